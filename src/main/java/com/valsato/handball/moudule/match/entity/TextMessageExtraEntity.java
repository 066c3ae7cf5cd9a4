/*
 * Carries the extra attributes attached to a live-room bullet-comment message: a message type, the
 * sender's level and display colours, gift details, team id, title-image choice, bullet colour and
 * a free data string. A new instance fills level and three colours when it is constructed, taking
 * the level from UserPropertyUtils and each colour from its own ColorUtils call. It is Parcelable:
 * writeToParcel writes all fields as strings in one order, and the protected constructor reads
 * them back in that order.
 */
package com.valsato.handball.moudule.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsato.handball.utils.ColorUtils;

import handball.huayu.com.coorlib.utils.UserPropertyUtils;

/**
 * desc   :弹幕发送的extrabean
 */

public class TextMessageExtraEntity implements Parcelable {
    /**
     * messageType : 0
     * 0 普通消息
     * 1 送礼
     * 2 加入房间
     * 3 退出房间
     * 4 点赞
     * 5 战斗开始
     * 6 得分
     */
    public final static String TYPE_NORMAL = "0";
    /**
     * All type codes are Strings, so they must be compared with equals rather than ==.
     */
    public final static String TYPE_GIFT = "1";
    public final static String TYPE_GET_IN_ROOM = "2";
    public final static String TYPE_GET_OUT_ROOM = "3";
    public final static String TYPE_THUMB = "4";
    public final static String TYPE_GET_BATTLE = "5";
    public final static String TYPE_GET_SCORE = "6";



    /**
     * userLevel : level
     * userLevelBgColor : red
     * titleColor : red
     * giftIndex : index
     * liveIdentity :
     */
    //用户等级
    private String userLevel = UserPropertyUtils.getUserLevel()+"";
    //等级背景
    private String userLevelBgColor = ColorUtils.getRandomColorString();
    //昵称颜色
    private String titleColor = ColorUtils.getRandomColorString();
    //弹幕颜色
    private String detailColor = ColorUtils.getRandomColorString();
    /**
     * Has no initializer and no null mapping in its getter, so it can reach callers as null.
     */
    private String giftIndex;
    private String liveIdentity;

    /**
     * 1  主播 2 观众 3 系统
     */
    public final static String ROLE_ANCHOR = "1";
    public final static String ROLE_AUDIENCE = "2";
    public final static String ROLE_SYSTEM = "3";
    /**
     * Has no default value. It stays null until it is set or read from a parcel.
     */
    private String messageType;

    /**
     * Field initializers run before this body, so the level lookup and the three colour calls
     * still happen. Every read below then overwrites them, so an unparcelled message keeps the
     * sender's level and colours, not fresh ones.
     */
    protected TextMessageExtraEntity(Parcel in) {
        // Starts with messageType, matching writeToParcel. Parcel keeps no names, so the order of
        // reads is the only link to the writes.
        messageType = in.readString();
        userLevel = in.readString();
        userLevelBgColor = in.readString();
        titleColor = in.readString();
        detailColor = in.readString();
        giftIndex = in.readString();
        giftNumber = in.readString();
        giftId = in.readString();
        giftImage = in.readString();
        giftName = in.readString();
        liveIdentity = in.readString();
        teamId=in.readString();
        selectIndex=in.readString();
        danmuColor=in.readString();
        // data is the fifteenth and final string, matching the last write.
        data=in.readString();
    }

    public String getData() {
        return data==null?"":data;
    }

    public void setData(String data) {
        this.data = data;
    }

    //扩展字段

    private String data;

    /**
     * Falls back to "FFFFFF", the same as the field default, so setDanmuColor(null) still reads as
     * that value.
     */
    public String getDanmuColor() {
        return danmuColor==null?"FFFFFF":danmuColor;
    }

    public void setDanmuColor(String danmuColor) {
        this.danmuColor = danmuColor;
    }

    //弹幕颜色
    private String danmuColor = "FFFFFF";

    public String getSelectIndex() {
        return selectIndex==null?"":selectIndex;
    }

    public void setSelectIndex(String selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Returns the raw value, which may be null, unlike getGiftId, getGiftImage and getGiftName.
     */
    public String getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    /**
     * Defaults to "1", but after setSelectIndex(null) the getter returns "" rather than "1".
     */
    private String selectIndex=  "1";//选择标题图片  默认为1

    private String giftNumber;//礼物多少




    private String giftImage;//礼物图片

    public String getGiftId() {
        return giftId==null?"":giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftImage() {
        return giftImage==null?"":giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftName() {
        return giftName==null?"":giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    private String giftId;//礼物id
    private String giftName;//礼物名称

    /**
     * The userLevel initializer turns the level into text by appending "", so a level of 5 becomes
     * "5".
     */
    public TextMessageExtraEntity() {
    }

    /**
     * Returns the raw value, which may be null.
     */
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    private String teamId;

    /**
     * Prints only type, level, the three generated colours, giftIndex and liveIdentity. Gift
     * details, team, selectIndex, danmuColor and data do not appear.
     */
    @Override
    public String toString() {
        return "TextMessageExtraEntity{" +
                "detailColor='" + detailColor + '\'' +
                ", messageType='" + messageType + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", userLevelBgColor='" + userLevelBgColor + '\'' +
                ", titleColor='" + titleColor + '\'' +
                ", giftIndex='" + giftIndex + '\'' +
                ", liveIdentity='" + liveIdentity + '\'' +
                '}';
    }

    public String getLiveIdentity() {
        return liveIdentity;
    }

    public void setLiveIdentity(String liveIdentity) {
        this.liveIdentity = liveIdentity;
    }

    public String getDetailColor() {
        return detailColor;
    }

    public void setDetailColor(String detailColor) {
        this.detailColor = detailColor;
    }

    public String getGiftIndex() {
        return giftIndex;
    }

    public void setGiftIndex(String giftIndex) {
        this.giftIndex = giftIndex;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelBgColor() {
        return userLevelBgColor;
    }

    public void setUserLevelBgColor(String userLevelBgColor) {
        this.userLevelBgColor = userLevelBgColor;
    }

    /**
     * Writes all fifteen fields as strings. Null values travel as null and come back as null
     * through readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageType);
        dest.writeString(this.userLevel);
        dest.writeString(this.userLevelBgColor);
        dest.writeString(this.titleColor);
        dest.writeString(this.detailColor);
        dest.writeString(this.giftIndex);
        dest.writeString(this.giftNumber);
        dest.writeString(this.giftId);
        dest.writeString(this.giftImage);
        dest.writeString(this.giftName);
        dest.writeString(this.liveIdentity);
        dest.writeString(this.teamId);
        dest.writeString(this.selectIndex);
        dest.writeString(this.danmuColor);
        dest.writeString(this.data);
    }

    /**
     * A return of 0 means no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray returns an array of
     * nulls.
     */
    public static final Creator<TextMessageExtraEntity> CREATOR = new Creator<TextMessageExtraEntity>() {
        @Override
        public TextMessageExtraEntity createFromParcel(Parcel in) {
            return new TextMessageExtraEntity(in);
        }

        @Override
        public TextMessageExtraEntity[] newArray(int size) {
            return new TextMessageExtraEntity[size];
        }
    };
}
