/*
 * Holds the twenty fields of one discussion record as get/set properties and flattens them through
 * Android Parcels. Twelve are ints, one is a long and seven are Strings. The fields carry no
 * validation, and nothing converts or checks them. The only logic is the paired writeToParcel and
 * Parcel constructor, which must list the fields in identical order with identical types.
 * DiscussionDetailsEntity embeds one instance as postInfo and rebuilds it through this class's
 * CREATOR.
 */
package com.valsato.handball.moudule.work.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionEntity implements Parcelable {
    /**
     * deptId : 0
     * headpic :
     * heightSize : 0
     * ishide : 0
     * linkType : 0
     * name :
     * postcontent :
     * postid : 0
     * postissuer : 0
     * postpicUrl :
     * posttime : 0
     * posttitle :
     * replyNum : 0
     * sex : 0
     * shareUrl :
     * thumbNum : 0
     * thumbState : 0
     * userid : 0
     * videourl :
     * widthSize : 0
     */

    private int deptId;
    private String headpic;
    private int heightSize;
    private int ishide;
    private int linkType;
    private String name;
    private String postcontent;
    private int postid;
    private int postissuer;
    private String postpicUrl;
    /**
     * posttime is the single long field. writeLong and readLong keep all 64 bits, whereas an int
     * round trip would drop the upper half for values above 2147483647.
     */
    private long posttime;
    private String posttitle;
    private int replyNum;
    private int sex;
    private String shareUrl;
    private int thumbNum;
    private int thumbState;
    private int userid;
    private String videourl;
    private int widthSize;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getHeightSize() {
        return heightSize;
    }

    public void setHeightSize(int heightSize) {
        this.heightSize = heightSize;
    }

    public int getIshide() {
        return ishide;
    }

    public void setIshide(int ishide) {
        this.ishide = ishide;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostcontent() {
        return postcontent;
    }

    public void setPostcontent(String postcontent) {
        this.postcontent = postcontent;
    }

    public int getPostid() {
        return postid;
    }

    public void setPostid(int postid) {
        this.postid = postid;
    }

    public int getPostissuer() {
        return postissuer;
    }

    public void setPostissuer(int postissuer) {
        this.postissuer = postissuer;
    }

    public String getPostpicUrl() {
        return postpicUrl;
    }

    public void setPostpicUrl(String postpicUrl) {
        this.postpicUrl = postpicUrl;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public String getPosttitle() {
        return posttitle;
    }

    public void setPosttitle(String posttitle) {
        this.posttitle = posttitle;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getWidthSize() {
        return widthSize;
    }

    public void setWidthSize(int widthSize) {
        this.widthSize = widthSize;
    }

	/**
	 * These twenty writes form the wire layout: values sit back to back with no names, so the
	 * reader finds each one only by its position. For example, adding writeInt(x) after deptId
	 * without a matching read would make the constructor treat x's bytes as the start of headpic
	 * and misread every field after it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.deptId);
		dest.writeString(this.headpic);
		dest.writeInt(this.heightSize);
		dest.writeInt(this.ishide);
		dest.writeInt(this.linkType);
		dest.writeString(this.name);
		dest.writeString(this.postcontent);
		dest.writeInt(this.postid);
		dest.writeInt(this.postissuer);
		dest.writeString(this.postpicUrl);
		dest.writeLong(this.posttime);
		dest.writeString(this.posttitle);
		dest.writeInt(this.replyNum);
		dest.writeInt(this.sex);
		dest.writeString(this.shareUrl);
		dest.writeInt(this.thumbNum);
		dest.writeInt(this.thumbState);
		dest.writeInt(this.userid);
		dest.writeString(this.videourl);
		dest.writeInt(this.widthSize);
	}

	/**
	 * Every int and posttime start at 0 and every String starts null until the setters fill them.
	 */
	public DiscussionEntity() {
	}

	/**
	 * Mirrors writeToParcel line for line, reading each field with the same typed call that wrote
	 * it. CREATOR is the caller.
	 */
	protected DiscussionEntity(Parcel in) {
		this.deptId = in.readInt();
		this.headpic = in.readString();
		this.heightSize = in.readInt();
		this.ishide = in.readInt();
		this.linkType = in.readInt();
		this.name = in.readString();
		this.postcontent = in.readString();
		this.postid = in.readInt();
		this.postissuer = in.readInt();
		this.postpicUrl = in.readString();
		this.posttime = in.readLong();
		this.posttitle = in.readString();
		this.replyNum = in.readInt();
		this.sex = in.readInt();
		this.shareUrl = in.readString();
		this.thumbNum = in.readInt();
		this.thumbState = in.readInt();
		this.userid = in.readInt();
		this.videourl = in.readString();
		this.widthSize = in.readInt();
	}

	@Override
	public int describeContents() {
		// 0 signals that no file descriptors are inside the flattened data.
		return 0;
	}

	/**
	 * readParcelable in DiscussionDetailsEntity reaches this object to rebuild postInfo, so it
	 * must stay public, static, final and named CREATOR.
	 */
	public static final Parcelable.Creator<DiscussionEntity> CREATOR = new Parcelable.Creator<DiscussionEntity>() {
		@Override
		public DiscussionEntity createFromParcel(Parcel source) {
			return new DiscussionEntity(source);
		}

		@Override
		public DiscussionEntity[] newArray(int size) {
			return new DiscussionEntity[size];
		}
	};
}
