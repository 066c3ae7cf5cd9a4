/*
 * Holds the fourteen fields of one reply as get/set properties and flattens them through Android
 * Parcels. Thirteen are ints or Strings and one is a long. DiscussionCommentReplyEntity keeps a
 * list of these, and its readList call rebuilds each element through this class's CREATOR.
 * writeToParcel and the Parcel constructor must list the fields in the same order with the same
 * types. The class has no other logic, and the setters accept any value, including null Strings.
 */
package com.valsato.handball.moudule.work.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionReplyEntity implements Parcelable {
    /**
     * commentid : 0
     * headpic :
     * name :
     * postid : 0
     * replyBody :
     * replyPic :
     * replyTime : 0
     * replyType : 0
     * replyUserid : 0
     * replyid : 0
     * sex : 0
     * thumbNum : 0
     * thumbState : 0
     * userid : 0
     */

    private int commentid;
    private String headpic;
    private String name;
    private int postid;
    private String replyBody;
    private String replyPic;
    /**
     * replyTime is the only long, written and read with the long calls; an int call on either side
     * would misalign every field after it.
     */
    private long replyTime;
    private int replyType;
    /**
     * replyUserid and userid are both ints. If their write or read positions were swapped on only
     * one side, the two values would silently trade places, because nothing in the Parcel checks
     * which int is which.
     */
    private int replyUserid;
    private int replyid;
    private int sex;
    private int thumbNum;
    private int thumbState;
    private int userid;

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostid() {
        return postid;
    }

    public void setPostid(int postid) {
        this.postid = postid;
    }

    public String getReplyBody() {
        return replyBody;
    }

    public void setReplyBody(String replyBody) {
        this.replyBody = replyBody;
    }

    public String getReplyPic() {
        return replyPic;
    }

    public void setReplyPic(String replyPic) {
        this.replyPic = replyPic;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public int getReplyUserid() {
        return replyUserid;
    }

    public void setReplyUserid(int replyUserid) {
        this.replyUserid = replyUserid;
    }

    public int getReplyid() {
        return replyid;
    }

    public void setReplyid(int replyid) {
        this.replyid = replyid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public int getThumbState() {
        return thumbState;
    }

    public void setThumbState(int thumbState) {
        this.thumbState = thumbState;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the layout the Parcel constructor expects: commentid first, userid
		// last. Inserting a write anywhere needs the matching read at the same position.
		dest.writeInt(this.commentid);
		dest.writeString(this.headpic);
		dest.writeString(this.name);
		dest.writeInt(this.postid);
		dest.writeString(this.replyBody);
		dest.writeString(this.replyPic);
		dest.writeLong(this.replyTime);
		dest.writeInt(this.replyType);
		dest.writeInt(this.replyUserid);
		dest.writeInt(this.replyid);
		dest.writeInt(this.sex);
		dest.writeInt(this.thumbNum);
		dest.writeInt(this.thumbState);
		dest.writeInt(this.userid);
	}

	/**
	 * Ints and replyTime start at 0 and Strings start null.
	 */
	public DiscussionReplyEntity() {
	}

	/**
	 * Consumes values in the order writeToParcel emits them. When a list is read, this runs once
	 * per element, in list order.
	 */
	protected DiscussionReplyEntity(Parcel in) {
		this.commentid = in.readInt();
		this.headpic = in.readString();
		this.name = in.readString();
		this.postid = in.readInt();
		this.replyBody = in.readString();
		this.replyPic = in.readString();
		this.replyTime = in.readLong();
		this.replyType = in.readInt();
		this.replyUserid = in.readInt();
		this.replyid = in.readInt();
		this.sex = in.readInt();
		this.thumbNum = in.readInt();
		this.thumbState = in.readInt();
		this.userid = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Located by name during unmarshalling, including for list elements, so its name and modifiers
	 * must not change.
	 */
	public static final Parcelable.Creator<DiscussionReplyEntity> CREATOR = new Parcelable.Creator<DiscussionReplyEntity>() {
		@Override
		public DiscussionReplyEntity createFromParcel(Parcel source) {
			return new DiscussionReplyEntity(source);
		}

		@Override
		public DiscussionReplyEntity[] newArray(int size) {
			return new DiscussionReplyEntity[size];
		}
	};
}
