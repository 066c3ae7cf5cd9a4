/*
 * Holds a medal's two image URLs, its level name and an int lit flag, and implements Parcelable so
 * it can be passed between Android components. The three string getters return "" for null.
 * writeToParcel writes the raw fields, so a null read back from a Parcel is still turned into ""
 * by the getter.
 */
package com.valsato.handball.moudule.sidebar.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalEntity implements Parcelable {

    private String medalLigthImgUrl;
    private String medalBackImgUrl;
    private String levelName;
    /**
     * Stored as an int, not a boolean. The class gives its values no meaning, so callers decide
     * which numbers count as lit.
     */
    private int isLighten;

    public String getMedalLigthImgUrl() {
        return medalLigthImgUrl == null ? "" : medalLigthImgUrl;
    }

    public void setMedalLigthImgUrl(String medalLigthImgUrl) {
        this.medalLigthImgUrl = medalLigthImgUrl;
    }

    public String getMedalBackImgUrl() {
        return medalBackImgUrl == null ? "" : medalBackImgUrl;
    }

    public void setMedalBackImgUrl(String medalBackImgUrl) {
        this.medalBackImgUrl = medalBackImgUrl;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getIsLighten() {
        return isLighten;
    }

    public void setIsLighten(int isLighten) {
        this.isLighten = isLighten;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in MedalEntity(Parcel): three strings, then the
        // int. Reordering one side alone would put URLs into the wrong fields.
        dest.writeString(this.medalLigthImgUrl);
        dest.writeString(this.medalBackImgUrl);
        dest.writeString(this.levelName);
        dest.writeInt(this.isLighten);
    }

    public MedalEntity() {
    }

    protected MedalEntity(Parcel in) {
        this.medalLigthImgUrl = in.readString();
        this.medalBackImgUrl = in.readString();
        this.levelName = in.readString();
        this.isLighten = in.readInt();
    }

    /**
     * Rebuilds medals through the Parcel constructor. newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<MedalEntity> CREATOR = new Creator<MedalEntity>() {
        @Override
        public MedalEntity createFromParcel(Parcel source) {
            return new MedalEntity(source);
        }

        @Override
        public MedalEntity[] newArray(int size) {
            return new MedalEntity[size];
        }
    };
}
