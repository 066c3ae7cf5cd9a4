/*
 * Holds one news item and its attachments, and maps its type and display mode to one of four list
 * view types through getItemType. The same data goes into a Parcel and comes back out:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Four string getters and the attachment getter return an empty value in place of
 * null. The other getters return the raw field.
 */
package com.valsato.handball.moudule.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import handball.huayu.com.coorlib.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsBean implements MultiItemEntity, Parcelable {

    private String author;
    private String editorInfo;
    private long issueTime;
    private String issuer;
    private String mainBody;
    private String newFrom;
    private int newId;
    private String newTitle;
    private int newType;
    private String picUrl;
    private int showmode;
    private String videoUrl;
    /**
     * The getters for these four strings turn null into an empty string. The getters for the
     * earlier strings, author through picUrl, return null as it is.
     */
    private String shortIntroduce;
    private String picCollections;
    private String shareTemplate;

    // item view types returned by getItemType()
    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 1;
    public static final int TYPE_3 = 2;
    /**
     * Only a newType of 4 produces TYPE_4.
     */
    public static final int TYPE_4 = 3;

    /**
     * Stays null until it is set, but it is never null after the Parcel constructor runs.
     */
    private List<FilesBean> newsAttachment;

    public String getShareTemplate() {
        return shareTemplate == null ? "" : shareTemplate;
    }

    public void setShareTemplate(String shareTemplate) {
        this.shareTemplate = shareTemplate;
    }

    public String getPicCollections() {
        return picCollections == null ? "" : picCollections;
    }

    public void setPicCollections(String picCollections) {
        this.picCollections = picCollections;
    }

    public String getShortIntroduce() {
        return shortIntroduce == null ? "" : shortIntroduce;
    }

    public void setShortIntroduce(String shortIntroduce) {
        this.shortIntroduce = shortIntroduce;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    /**
     * On null, returns a new empty list that is not stored in the field, so anything added to it
     * does not reach this bean. Otherwise it returns the field's own list.
     */
    public List<FilesBean> getNewsAttachment() {
        if (newsAttachment == null) {
            return new ArrayList<>();
        }
        return newsAttachment;
    }

    public void setNewsAttachment(List<FilesBean> newsAttachment) {
        this.newsAttachment = newsAttachment;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEditorInfo() {
        return editorInfo;
    }

    public void setEditorInfo(String editorInfo) {
        this.editorInfo = editorInfo;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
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

    public int getNewId() {
        return newId;
    }

    public void setNewId(int newId) {
        this.newId = newId;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getShowmode() {
        return showmode;
    }

    public void setShowmode(int showmode) {
        this.showmode = showmode;
    }

    /**
     * Checks newType first, and checks showmode only when newType is 1. For example, newType 1
     * with showmode 2 gives TYPE_2 (1), newType 1 with showmode 5 gives TYPE_3 (2), and newType 0
     * gives TYPE_2 whatever the showmode is.
     */
    @Override
    public int getItemType() {
        if (1 == getNewType()) {
            if (1 == getShowmode()) {
                return TYPE_1;
            } else if (2 == getShowmode()) {
                return TYPE_2;
            } else {
                return TYPE_3;
            }
        } else if (2 == getNewType()) {
            return TYPE_3;
        } else if (getNewType() == 0) {
            return TYPE_2;
        } else if (4 == getNewType()) {
            return TYPE_4;
        }
        // Any other newType, such as 3 or a negative value, ends here as TYPE_1.
        return TYPE_1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the reads in the Parcel constructor field for field. A
     * new field has to go in at the same position in both methods, or every value after it is read
     * wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.author);
        dest.writeString(this.editorInfo);
        dest.writeLong(this.issueTime);
        dest.writeString(this.issuer);
        dest.writeString(this.mainBody);
        dest.writeString(this.newFrom);
        dest.writeInt(this.newId);
        dest.writeString(this.newTitle);
        dest.writeInt(this.newType);
        dest.writeString(this.picUrl);
        dest.writeInt(this.showmode);
        dest.writeString(this.videoUrl);
        dest.writeString(this.shortIntroduce);
        dest.writeString(this.picCollections);
        dest.writeString(this.shareTemplate);
        // writeList records each element's class; FilesBean is Serializable, which Parcel writes.
        dest.writeList(this.newsAttachment);
    }

    /**
     * Leaves every field at its default: strings null and ints 0. Because newType is 0,
     * getItemType then returns TYPE_2.
     */
    public NewsBean() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    protected NewsBean(Parcel in) {
        this.author = in.readString();
        this.editorInfo = in.readString();
        this.issueTime = in.readLong();
        this.issuer = in.readString();
        this.mainBody = in.readString();
        this.newFrom = in.readString();
        this.newId = in.readInt();
        this.newTitle = in.readString();
        this.newType = in.readInt();
        this.picUrl = in.readString();
        this.showmode = in.readInt();
        this.videoUrl = in.readString();
        this.shortIntroduce = in.readString();
        this.picCollections = in.readString();
        this.shareTemplate = in.readString();
        // readList adds elements to a list it is given, so the list must exist first. This also
        // means the field is non-null after unparceling.
        this.newsAttachment = new ArrayList<FilesBean>();
        in.readList(this.newsAttachment, FilesBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable machinery looks up this static field to rebuild instances.
     * createFromParcel passes the work on to the protected constructor.
     */
    public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
