/*
 * Holds the data shown alongside a news item: a collection flag, comments, sharing users, two
 * comment counts, recommended news and a vote count. The entity and its nested CommentBean can
 * both be written to a Parcel, and each constructor reads the fields back in the order they were
 * written. The comments list goes through writeTypedList and createTypedArrayList with
 * CommentBean.CREATOR. userShares and recommendNews go through writeList and readList with the
 * class loader of their element type. Only getRecommendNews replaces null with an empty list; the
 * other getters return fields as they are.
 */
package com.valsato.handball.moudule.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsCommentEntity implements Parcelable {

    /**
     * Goes into the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean collection;
    /**
     * Unlike the other two lists, the Parcel constructor does not create this one beforehand. It
     * takes whatever createTypedArrayList returns.
     */
    private List<CommentBean> comments;
    private List<UserSharesBean> userShares;
    private int commentNumber;
    private int commentAllNumber;
    private List<NewsBean> recommendNews;
    private int VoteNum;

    /**
     * Returns the field as it is, so the result is null until the list is set or unparceled.
     */
    public List<UserSharesBean> getUserShares() {
        return userShares;
    }
    /**
     * On null, returns a new empty list that is not stored, so changes to it do not reach this
     * entity.
     */
    public List<NewsBean> getRecommendNews() {
        if (recommendNews == null) {
            return new ArrayList<>();
        }
        return recommendNews;
    }
    public void setRecommendNews(List<NewsBean> recommendNews) {
        this.recommendNews = recommendNews;
    }

    /**
     * Returns the same shared CREATOR instance that the static field holds.
     */
    public static Creator<NewsCommentEntity> getCREATOR() {
        return CREATOR;
    }

    public void setUserShares(List<UserSharesBean> userShares) {
        this.userShares = userShares;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getCommentAllNumber() {
        return commentAllNumber;
    }

    public void setCommentAllNumber(int commentAllNumber) {
        this.commentAllNumber = commentAllNumber;
    }

    /**
     * May return null before the list is set, and may also return null after unparceling.
     */
    public List<CommentBean> getComments() {
        return comments;
    }
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public int getVoteNum() {
        return VoteNum;
    }

    public void setVoteNum(int voteNum) {
        VoteNum = voteNum;
    }

    public NewsCommentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These seven writes must stay in the same order as the reads in the Parcel constructor. A
     * change to one side needs the matching change on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.collection ? (byte) 1 : (byte) 0);
        // writeTypedList calls CommentBean.writeToParcel for each element without writing a class
        // name, so the reader must know the element type.
        dest.writeTypedList(this.comments);
        // writeList writes each element with writeValue, and UserSharesBean is Serializable, so
        // its elements are written as serialized objects.
        dest.writeList(this.userShares);
        dest.writeInt(this.commentNumber);
        dest.writeInt(this.commentAllNumber);
        // Each NewsBean is Parcelable, so writeList writes it through writeValue together with its
        // class name, and NewsBean.writeToParcel writes the fields.
        dest.writeList(this.recommendNews);
        dest.writeInt(this.VoteNum);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them: the flag byte, the comments,
     * the user shares, the two counts, the recommended news and the vote count.
     */
    protected NewsCommentEntity(Parcel in) {
        this.collection = in.readByte() != 0;
        this.comments = in.createTypedArrayList(CommentBean.CREATOR);
        // readList fills a list it is given, so both userShares and recommendNews are non-null
        // once this constructor finishes.
        this.userShares=new ArrayList<>();
        in.readList(this.userShares, UserSharesBean.class.getClassLoader());
        this.commentNumber = in.readInt();
        this.commentAllNumber = in.readInt();
        this.recommendNews=new ArrayList<>();
        // NewsBean's class loader is used to find that class when each element is read back.
        in.readList(this.recommendNews, NewsBean.class.getClassLoader());
        this.VoteNum = in.readInt();
    }

    /**
     * Also serves as the static CREATOR that Android requires for rebuilding this entity from a
     * Parcel.
     */
    public static final Parcelable.Creator<NewsCommentEntity> CREATOR = new Parcelable.Creator<NewsCommentEntity>() {
        @Override
        public NewsCommentEntity createFromParcel(Parcel source) {
            return new NewsCommentEntity(source);
        }

        @Override
        public NewsCommentEntity[] newArray(int size) {
            return new NewsCommentEntity[size];
        }
    };

    /**
     * Only a user's picture and id; it goes into a Parcel as a Serializable, unlike the other nested bean.
     */
    public static class UserSharesBean implements Serializable {
        private String userPic;
        private int userid;

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Shows both fields, with the picture string in single quotes.
         */
        @Override
        public String toString() {
            return "UserSharesBean{" +
                    "userPic='" + userPic + '\'' +
                    ", userid=" + userid +
                    '}';
        }
    }

    /**
     * One comment, with its author's name, head picture and vote state. It is written to and read
     * from a Parcel field by field, in a fixed order.
     */
    public static class CommentBean implements Parcelable {
        private int commenterid;
        private int commentid;
        private String comments;
        private int commentscore;
        private String commenttime;
        private int floorNum;
        private int newsId;
        private String picList;
        private int replyNum;
        private String userName;
        private boolean whetherVote;
        private String headpic;

        /**
         * Lists only the first nine fields; userName, whetherVote and headpic are left out.
         */
        @Override
        public String toString() {
            return "CommentBean{" +
                    "commenterid=" + commenterid +
                    ", commentid=" + commentid +
                    ", comments='" + comments + '\'' +
                    ", commentscore=" + commentscore +
                    ", commenttime='" + commenttime + '\'' +
                    ", floorNum=" + floorNum +
                    ", newsId=" + newsId +
                    ", picList='" + picList + '\'' +
                    ", replyNum=" + replyNum +
                    '}';
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getUserName() {
            return userName;
        }
        public void setUserName(String userName) {
            this.userName = userName;
        }
        public boolean isWhetherVote() {
            return whetherVote;
        }
        public void setWhetherVote(boolean whetherVote) {
            this.whetherVote = whetherVote;
        }
        /**
         * Returns the same shared CREATOR that createTypedArrayList uses in the outer entity.
         */
        public static Creator<CommentBean> getCREATOR() {
            return CREATOR;
        }

        public int getCommenterid() {
            return commenterid;
        }

        public void setCommenterid(int commenterid) {
            this.commenterid = commenterid;
        }

        public int getCommentid() {
            return commentid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public int getCommentscore() {
            return commentscore;
        }

        public void setCommentscore(int commentscore) {
            this.commentscore = commentscore;
        }

        public String getCommenttime() {
            return commenttime;
        }

        public void setCommenttime(String commenttime) {
            this.commenttime = commenttime;
        }

        public int getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(int floorNum) {
            this.floorNum = floorNum;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getPicList() {
            return picList;
        }

        public void setPicList(String picList) {
            this.picList = picList;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        /**
         * Leaves the ints at 0, the strings null and whetherVote false.
         */
        public CommentBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve values. whetherVote is written as a byte, and the read order in the Parcel
         * constructor must match this sequence exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.commenterid);
            dest.writeInt(this.commentid);
            dest.writeString(this.comments);
            dest.writeInt(this.commentscore);
            dest.writeString(this.commenttime);
            dest.writeInt(this.floorNum);
            dest.writeInt(this.newsId);
            dest.writeString(this.picList);
            dest.writeInt(this.replyNum);
            dest.writeString(this.userName);
            dest.writeByte(this.whetherVote ? (byte) 1 : (byte) 0);
            dest.writeString(this.headpic);
        }

        /**
         * Reads the twelve values back in the order writeToParcel wrote them.
         */
        protected CommentBean(Parcel in) {
            this.commenterid = in.readInt();
            this.commentid = in.readInt();
            this.comments = in.readString();
            this.commentscore = in.readInt();
            this.commenttime = in.readString();
            this.floorNum = in.readInt();
            this.newsId = in.readInt();
            this.picList = in.readString();
            this.replyNum = in.readInt();
            this.userName = in.readString();
            // Any non-zero byte reads back as true.
            this.whetherVote = in.readByte() != 0;
            this.headpic = in.readString();
        }

        /**
         * The outer entity passes this to createTypedArrayList to rebuild each comment through the
         * protected constructor.
         */
        public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
            @Override
            public CommentBean createFromParcel(Parcel source) {
                return new CommentBean(source);
            }

            @Override
            public CommentBean[] newArray(int size) {
                return new CommentBean[size];
            }
        };
    }
}
