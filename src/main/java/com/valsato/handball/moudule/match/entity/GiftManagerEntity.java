package com.valsato.handball.moudule.match.entity;

/**
 * A gift received in the live room: who sent it (name, portrait), which gift (id, name, image)
 * and how many.
 */
public class GiftManagerEntity {
    private int giftId;
    private String giftName;
    private String giftImage;
    /**
     * The count is kept as text, like the image and portrait addresses; parse it before any
     * arithmetic.
     */
    private String giftNum;
    private String userName;
    private String userPic;

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
