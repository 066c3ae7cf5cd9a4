/*
 * Groups four lists: matches, home news, slideshow entries and announcements. When a list field is
 * null, its getter returns a new empty ArrayList, so callers can loop without a null check. That
 * substitute is not stored, so anything added to it is lost. The nested SlideShowBean and
 * Announcement are Parcelable: each writes its fields in a fixed order that its Parcel constructor
 * reads back in the same order. Announcement also reports a list item type derived from picStatus.
 */
package com.valsato.handball.moudule.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;

import handball.huayu.com.coorlib.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CarouselHotMatchEntity {
    private List<CompetitionMatchMainEntity> matchList;

    private List<NewsBean> homeNews;

    /**
     * Holds entries of the nested SlideShowBean type below.
     */
    private List<SlideShowBean> slideshow;

    private List<CarouselHotMatchEntity.Announcement> announcement;

    public List<CompetitionMatchMainEntity> getMatchList() {
        // A null field gives a different new list on every call. Only setMatchList makes a list
        // stick.
        return matchList ==null ? new ArrayList<>() : matchList;
    }

    public void setMatchList(List<CompetitionMatchMainEntity> matchList) {
        this.matchList = matchList;
    }

    public List<NewsBean> getHomeNews() {
        // Same null rule as getMatchList; setHomeNews(null) makes later calls return empty lists
        // again.
        return homeNews ==null ? new ArrayList<>() : homeNews;
    }

    public void setHomeNews(List<NewsBean> homeNews) {
        this.homeNews = homeNews;
    }

    public List<SlideShowBean> getSlideshow() {
        return slideshow ==null ? new ArrayList<>() : slideshow;
    }

    public void setSlideshow(List<SlideShowBean> slideshow) {
        this.slideshow = slideshow;
    }

    public List<CarouselHotMatchEntity.Announcement> getAnnouncement() {
        return announcement ==null ? new ArrayList<>() : announcement;
    }

    public void setAnnouncement(List<CarouselHotMatchEntity.Announcement> announcement) {
        this.announcement = announcement;
    }
    /**
     * Slideshow entry. Only four getters turn null into an empty string: announceTitle, links,
     * picUrl and shortIntroduce. The other String getters can return null, and setAnnounceTitle is
     * the only setter that converts null on the way in.
     */
    public static class SlideShowBean implements Parcelable {
        private int canShare;
        private int comefrom;
        private long issueTime;
        private String mainBody;
        private String newFrom;
        private String newTitle;
        private int newType;
        private int newsId;
        private String picCollections;
        private String pictures;
        private String shareTemplate;
        private int slideshowid;
        private String title;
        private String videoUrl;
        private String links;
        private String picUrl;
        private String shortIntroduce;
        private int roomid;
        private String announceTitle;

        public String getAnnounceTitle() {
            return announceTitle == null ? "" : announceTitle;
        }

        public void setAnnounceTitle(String announceTitle) {
            // Storing "" instead of null means a bean set this way still holds "" after a parcel
            // round trip; the other String setters keep null.
            this.announceTitle = announceTitle == null ? "" : announceTitle;
        }

        /**
         * Returns the same static CREATOR declared below.
         */
        public static Creator<CarouselHotMatchEntity.SlideShowBean> getCREATOR() {
            return CREATOR;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getLinks() {
            return links ==null ? "" : links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        public String getPicUrl() {
            return picUrl ==null ? "" : picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getShortIntroduce() {
            return shortIntroduce == null ? "" : shortIntroduce;
        }

        public void setShortIntroduce(String shortIntroduce) {
            this.shortIntroduce = shortIntroduce;
        }

        public int getCanShare() {
            return canShare;
        }

        public void setCanShare(int canShare) {
            this.canShare = canShare;
        }

        public int getComefrom() {
            return comefrom;
        }

        public void setComefrom(int comefrom) {
            this.comefrom = comefrom;
        }

        public long getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(long issueTime) {
            this.issueTime = issueTime;
        }

        public String getMainBody() {
            return mainBody;
        }

        public void setMainBody(String mainBody) {
            this.mainBody = mainBody;
        }

        public String getNewFrom() {
            return newFrom;
        }

        public void setNewFrom(String newFrom) {
            this.newFrom = newFrom;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public void setNewTitle(String newTitle) {
            this.newTitle = newTitle;
        }

        public int getNewType() {
            return newType;
        }

        public void setNewType(int newType) {
            this.newType = newType;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getPicCollections() {
            return picCollections;
        }

        public void setPicCollections(String picCollections) {
            this.picCollections = picCollections;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getShareTemplate() {
            return shareTemplate;
        }

        public void setShareTemplate(String shareTemplate) {
            this.shareTemplate = shareTemplate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSlideshowid() {
            return slideshowid;
        }

        public void setSlideshowid(int slideshowid) {
            this.slideshowid = slideshowid;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Leaves every field at its default: 0 for the ints and issueTime, null for the Strings.
         */
        public SlideShowBean() {
        }


        /**
         * Returning 0 declares no special contents, such as file descriptors, in the flattened
         * form.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.canShare);
            dest.writeInt(this.comefrom);
            dest.writeLong(this.issueTime);
            dest.writeString(this.mainBody);
            dest.writeString(this.newFrom);
            dest.writeString(this.newTitle);
            dest.writeInt(this.newType);
            dest.writeInt(this.newsId);
            dest.writeString(this.picCollections);
            dest.writeString(this.pictures);
            dest.writeString(this.shareTemplate);
            dest.writeInt(this.slideshowid);
            dest.writeString(this.title);
            dest.writeString(this.videoUrl);
            dest.writeString(this.links);
            dest.writeString(this.picUrl);
            dest.writeString(this.shortIntroduce);
            dest.writeInt(this.roomid);
            dest.writeString(this.announceTitle);
        }

        /**
         * Assigns fields directly rather than through setters, so a null String written by
         * writeToParcel comes back as null. The four null-safe getters still return "" for the
         * fields they cover.
         */
        protected SlideShowBean(Parcel in) {
            this.canShare = in.readInt();
            this.comefrom = in.readInt();
            this.issueTime = in.readLong();
            this.mainBody = in.readString();
            this.newFrom = in.readString();
            this.newTitle = in.readString();
            this.newType = in.readInt();
            this.newsId = in.readInt();
            this.picCollections = in.readString();
            this.pictures = in.readString();
            this.shareTemplate = in.readString();
            this.slideshowid = in.readInt();
            this.title = in.readString();
            this.videoUrl = in.readString();
            this.links = in.readString();
            this.picUrl = in.readString();
            this.shortIntroduce = in.readString();
            this.roomid = in.readInt();
            this.announceTitle = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR when unparcelling;
         * createFromParcel passes the parcel to the protected constructor.
         */
        public static final Creator<CarouselHotMatchEntity.SlideShowBean> CREATOR = new Creator<CarouselHotMatchEntity.SlideShowBean>() {
            @Override
            public CarouselHotMatchEntity.SlideShowBean createFromParcel(Parcel source) {
                return new CarouselHotMatchEntity.SlideShowBean(source);
            }

            @Override
            public CarouselHotMatchEntity.SlideShowBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new CarouselHotMatchEntity.SlideShowBean[size];
            }
        };
    }

    /**
     * Announcement entry. Every String getter and setter turns null into "", and getItemType lets
     * a multi-type list choose a layout for each announcement.
     */
    public static class Announcement implements Parcelable, MultiItemEntity {
        private int announceid;
        private String comefrom;
        private String contents;
        private int deAnStatus;
        private long issueTime;
        private String issuer;
        private String mainBody;
        private String picUrl;
        private String shortIntroduce;
        private String title;
        private int picStatus;//为2时显示图标 为1时不显示

        private String shareTemplate;//分享链接


        public String getShareTemplate() {
            return shareTemplate == null?"":shareTemplate;
        }

        public void setShareTemplate(String shareTemplate) {
            this.shareTemplate = shareTemplate == null ? "" : shareTemplate;
        }

        public int getPicStatus() {
            return picStatus;
        }

        public void setPicStatus(int picStatus) {
            this.picStatus = picStatus;
        }

        /**
         * Returns the static CREATOR declared below.
         */
        public static Parcelable.Creator<CarouselHotMatchEntity.Announcement> getCREATOR() {
            return CREATOR;
        }

        public int getAnnounceid() {
            return announceid;
        }

        public void setAnnounceid(int announceid) {
            this.announceid = announceid;
        }

        public String getComefrom() {
            return comefrom == null? "" : comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom == null? "" : comefrom;
        }

        public String getContents() {
            return contents == null? "" : contents;
        }

        public void setContents(String contents) {
            this.contents = contents == null? "" : contents;
        }

        public int getDeAnStatus() {
            return deAnStatus;
        }

        public void setDeAnStatus(int deAnStatus) {
            this.deAnStatus = deAnStatus;
        }

        public long getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(long issueTime) {
            this.issueTime = issueTime;
        }

        public String getIssuer() {
            return issuer == null? "" : issuer;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer == null? "" : issuer;
        }

        public String getMainBody() {
            return mainBody == null? "" : mainBody;
        }

        public void setMainBody(String mainBody) {
            this.mainBody = mainBody == null? "" : mainBody;
        }

        public String getPicUrl() {
            return picUrl == null? "" : picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl == null? "" : picUrl;
        }

        public String getShortIntroduce() {
            return shortIntroduce == null? "" : shortIntroduce;
        }

        public void setShortIntroduce(String shortIntroduce) {
            this.shortIntroduce = shortIntroduce == null? "" : shortIntroduce;
        }

        public String getTitle() {
            return title == null? "" : title;
        }

        public void setTitle(String title) {
            this.title = title == null? "" : title;
        }

        public Announcement() {
        }

        /**
         * Maps picStatus to a layout index: 2 gives 0, and anything else gives 1. That includes 0
         * for an announcement whose picStatus was never set, and values such as 3.
         */
        @Override
        public int getItemType() {
            if (2 == getPicStatus()){
                //有图
                return 0;
            }
            //无图
            return 1;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve values by position, matched one for one by the Parcel constructor; flags
         * is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.announceid);
            dest.writeString(this.comefrom);
            dest.writeString(this.contents);
            dest.writeInt(this.deAnStatus);
            dest.writeLong(this.issueTime);
            dest.writeString(this.issuer);
            dest.writeString(this.mainBody);
            dest.writeString(this.picUrl);
            dest.writeString(this.shortIntroduce);
            dest.writeString(this.title);
            dest.writeInt(this.picStatus);
            dest.writeString(this.shareTemplate);
        }

        /**
         * Reads the twelve values in write order straight into the fields, skipping the setters. A
         * null String therefore stays null in its field, even though its getter returns "".
         */
        protected Announcement(Parcel in) {
            this.announceid = in.readInt();
            this.comefrom = in.readString();
            this.contents = in.readString();
            this.deAnStatus = in.readInt();
            this.issueTime = in.readLong();
            this.issuer = in.readString();
            this.mainBody = in.readString();
            this.picUrl = in.readString();
            this.shortIntroduce = in.readString();
            this.title = in.readString();
            this.picStatus = in.readInt();
            this.shareTemplate = in.readString();
        }

        /**
         * Required by Parcelable under the name CREATOR; rebuilds an Announcement through the
         * protected constructor.
         */
        public static final Parcelable.Creator<CarouselHotMatchEntity.Announcement> CREATOR = new Parcelable.Creator<CarouselHotMatchEntity.Announcement>() {
            @Override
            public CarouselHotMatchEntity.Announcement createFromParcel(Parcel source) {
                return new CarouselHotMatchEntity.Announcement(source);
            }

            @Override
            public CarouselHotMatchEntity.Announcement[] newArray(int size) {
                return new CarouselHotMatchEntity.Announcement[size];
            }
        };
    }

}
