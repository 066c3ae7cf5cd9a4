/*
 * One picture entry of a department: its own ID, the owning department's ID, an intro text and an
 * image URL, and it can be carried in a Parcel. Getters return fields unchanged, so the strings
 * may be null.
 */
package com.valsato.handball.moudule.teens.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ElegantDenmeanourEntity implements Parcelable {

    private int meId;
    private int deptId;
    private String imgIntroduce;
    private String imgUrl;


    /**
     * Protected, so code outside this package and its subclasses gets instances through the Parcel
     * creator.
     */
    protected ElegantDenmeanourEntity() {
    }

    /**
     * Reads meId, deptId, imgIntroduce, imgUrl, the same order writeToParcel uses.
     */
    protected ElegantDenmeanourEntity(Parcel in) {
        this.meId = in.readInt();
        this.deptId = in.readInt();
        this.imgIntroduce = in.readString();
        this.imgUrl = in.readString();
    }

    public int getMeId() {
        return meId;
    }

    public void setMeId(int meId) {
        this.meId = meId;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getImgIntroduce() {
        return imgIntroduce;
    }

    public void setImgIntroduce(String imgIntroduce) {
        this.imgIntroduce = imgIntroduce;
    }

    /**
     * ElegantDemeanourAdapter passes this value directly to the image loader.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public static final Creator<ElegantDenmeanourEntity> CREATOR = new Creator<ElegantDenmeanourEntity>() {
        @Override
        public ElegantDenmeanourEntity createFromParcel(Parcel source) {
            return new ElegantDenmeanourEntity(source);
        }

        @Override
        public ElegantDenmeanourEntity[] newArray(int size) {
            return new ElegantDenmeanourEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor's read order.
        dest.writeInt(this.meId);
        dest.writeInt(this.deptId);
        dest.writeString(this.imgIntroduce);
        dest.writeString(this.imgUrl);
    }
}
