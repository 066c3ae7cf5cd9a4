/*
 * Holds a coach's profile and implements Parcelable so it can travel between Android components in
 * a Parcel. writeToParcel and the Parcel constructor handle the same nine fields in the same
 * order, and CREATOR calls that constructor, so a written coach is read back field for field. Two
 * string getters turn null into an empty string. getSex turns the stored code into display text,
 * while the Parcel still carries the raw code.
 */
package com.valsato.handball.moudule.sidebar.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachEntity implements android.os.Parcelable {

    private int coachId;
    private String name;
    private String sex;
    private int age;
    private String coachIdcard;
    private int coachLevel;
    private String coachLevelName;
    private String zone;
    private String coachCertificatesUrl;

    /**
     * Returns "" instead of null so callers can show or compare the level name without a null
     * check. The setter stores null as given.
     */
    public String getCoachLevelName() {
        return coachLevelName == null ? "" : coachLevelName;
    }

    public void setCoachLevelName(String coachLevelName) {
        this.coachLevelName = coachLevelName;
    }

    public String getCoachCertificatesUrl() {
        return coachCertificatesUrl == null ? "" : coachCertificatesUrl;
    }

    public void setCoachCertificatesUrl(String coachCertificatesUrl) {
        this.coachCertificatesUrl = coachCertificatesUrl;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the exact string "1" yields "男". Any other value, including null, "0" or "2", yields
     * "女".
     */
    public String getSex() {
        return "1".equals(sex) ? "男" : "女";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCoachIdcard() {
        return coachIdcard;
    }

    public void setCoachIdcard(String coachIdcard) {
        this.coachIdcard = coachIdcard;
    }

    public int getCoachLevel() {
        return coachLevel;
    }

    public void setCoachLevel(int coachLevel) {
        this.coachLevel = coachLevel;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in CoachEntity(Parcel). A new field has to be added
        // at the same position in both, or every later field is read from the wrong slot.
        dest.writeInt(this.coachId);
        dest.writeString(this.name);
        // The raw sex code is written, not the getSex text, so a round trip keeps "1" rather than
        // "男".
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.coachIdcard);
        dest.writeInt(this.coachLevel);
        dest.writeString(this.coachLevelName);
        dest.writeString(this.zone);
        dest.writeString(this.coachCertificatesUrl);
    }

    public CoachEntity() {
    }

    protected CoachEntity(Parcel in) {
        this.coachId = in.readInt();
        this.name = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.coachIdcard = in.readString();
        this.coachLevel = in.readInt();
        this.coachLevelName = in.readString();
        this.zone = in.readString();
        this.coachCertificatesUrl = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel. newArray
     * only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<CoachEntity> CREATOR = new Parcelable.Creator<CoachEntity>() {
        @Override
        public CoachEntity createFromParcel(Parcel source) {
            return new CoachEntity(source);
        }

        @Override
        public CoachEntity[] newArray(int size) {
            return new CoachEntity[size];
        }
    };
}
