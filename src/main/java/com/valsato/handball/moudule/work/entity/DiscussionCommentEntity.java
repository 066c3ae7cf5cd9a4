/*
 * Holds the thirteen fields of one comment as get/set properties and lets the object cross Android
 * component boundaries as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor reads them back in that same order, so the two lists must change together
 * whenever a field is added, removed or retyped. CREATOR is how the framework rebuilds instances.
 * DiscussionCommentReplyEntity nests one of these, and DiscussionDetailsEntity keeps a list of
 * them.
 */
package com.valsato.handball.moudule.work.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionCommentEntity implements Parcelable {

    /**
     * commentPic :
     * commenterid : 0
     * commentid : 0
     * comments :
     * headpic :
     * name :
     * postid : 0
     * replyNum : 0
     * replyTime : 0
     * sex : 0
     * thumbNum : 0
     * thumbState : 0
     * userid : 0
     */

    private String commentPic;
    private int commenterid;
    private int commentid;
    private String comments;
    private String headpic;
    private String name;
    private int postid;
    private int replyNum;
    /**
     * replyTime is the only long here, so it must go through writeLong and readLong on both sides;
     * using an int call on either side would shift every later field by four bytes.
     */
    private long replyTime;
    private int sex;
    private int thumbNum;
    private int thumbState;
    private int userid;

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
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

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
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
		// Each write pairs with the read at the same position in the Parcel constructor. A null
		// String is recorded as null by writeString and comes back as null from readString, which
		// is distinct from an empty string.
		dest.writeString(this.commentPic);
		dest.writeInt(this.commenterid);
		dest.writeInt(this.commentid);
		dest.writeString(this.comments);
		dest.writeString(this.headpic);
		dest.writeString(this.name);
		dest.writeInt(this.postid);
		dest.writeInt(this.replyNum);
		dest.writeLong(this.replyTime);
		dest.writeInt(this.sex);
		dest.writeInt(this.thumbNum);
		dest.writeInt(this.thumbState);
		dest.writeInt(this.userid);
	}

	/**
	 * Leaves every int and the long at 0 and every String null until the setters are called.
	 */
	public DiscussionCommentEntity() {
	}

	/**
	 * CREATOR calls this, and it must consume exactly what writeToParcel produced. If the write
	 * order is changed without matching it here, values end up in the wrong fields.
	 */
	protected DiscussionCommentEntity(Parcel in) {
		this.commentPic = in.readString();
		this.commenterid = in.readInt();
		this.commentid = in.readInt();
		this.comments = in.readString();
		this.headpic = in.readString();
		this.name = in.readString();
		this.postid = in.readInt();
		this.replyNum = in.readInt();
		this.replyTime = in.readLong();
		this.sex = in.readInt();
		this.thumbNum = in.readInt();
		this.thumbState = in.readInt();
		this.userid = in.readInt();
	}

	@Override
	public int describeContents() {
		// Returning 0 tells the framework the flattened form holds no file descriptors.
		return 0;
	}

	/**
	 * The framework finds this field by name when unmarshalling, so it must stay public, static,
	 * final and called CREATOR.
	 */
	public static final Parcelable.Creator<DiscussionCommentEntity> CREATOR = new Parcelable.Creator<DiscussionCommentEntity>() {
		@Override
		public DiscussionCommentEntity createFromParcel(Parcel source) {
			return new DiscussionCommentEntity(source);
		}

		@Override
		public DiscussionCommentEntity[] newArray(int size) {
			return new DiscussionCommentEntity[size];
		}
	};
}
