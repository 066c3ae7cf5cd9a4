/*
 * Holds one department's details and can be carried inside an Android Parcel. Every string getter
 * returns an empty string in place of null, while the parcel form keeps nulls as they are.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because a
 * Parcel is read back by position.
 */
package com.valsato.handball.moudule.teens.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ColleagueDetailsEntity implements Parcelable {

    private int deptId;
    private String deptName;
    private int deptPid;
    private int depttId;
    private String deptLogo;
    private String deptBg;
    private String deptDesc;
    private String deptIntro;
    private int isOn;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        // Null becomes "" only in the returned value; the field itself stays null, and the other
        // string getters follow the same rule.
        return deptName==null?"":deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getDeptPid() {
        return deptPid;
    }

    public void setDeptPid(int deptPid) {
        this.deptPid = deptPid;
    }

    public int getDepttId() {
        return depttId;
    }

    public void setDepttId(int depttId) {
        this.depttId = depttId;
    }

    public String getDeptLogo() {
        return deptLogo==null?"":deptLogo;
    }

    public void setDeptLogo(String deptLogo) {
        this.deptLogo = deptLogo;
    }

    public String getDeptBg() {
        return deptBg==null?"":deptBg;
    }

    public void setDeptBg(String deptBg) {
        this.deptBg = deptBg;
    }

    public String getDeptDesc() {
        return deptDesc==null?"":deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getDeptIntro() {
        return deptIntro==null?"":deptIntro;
    }

    public void setDeptIntro(String deptIntro) {
        this.deptIntro = deptIntro;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is deptId, deptName, deptPid, depttId, deptLogo, deptBg, deptDesc,
        // deptIntro, isOn; a new field must go in the same place in the Parcel constructor.
        dest.writeInt(this.deptId);
        dest.writeString(this.deptName);
        dest.writeInt(this.deptPid);
        dest.writeInt(this.depttId);
        dest.writeString(this.deptLogo);
        dest.writeString(this.deptBg);
        dest.writeString(this.deptDesc);
        dest.writeString(this.deptIntro);
        dest.writeInt(this.isOn);
    }

    /**
     * Lets an instance start empty and be filled through setters.
     */
    public ColleagueDetailsEntity() {
    }

    /**
     * Reads in write order; a mismatch would put values into the wrong fields, for example
     * deptName's string into deptLogo.
     */
    protected ColleagueDetailsEntity(Parcel in) {
        this.deptId = in.readInt();
        this.deptName = in.readString();
        this.deptPid = in.readInt();
        this.depttId = in.readInt();
        this.deptLogo = in.readString();
        this.deptBg = in.readString();
        this.deptDesc = in.readString();
        this.deptIntro = in.readString();
        this.isOn = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ColleagueDetailsEntity> CREATOR = new Creator<ColleagueDetailsEntity>() {
        @Override
        public ColleagueDetailsEntity createFromParcel(Parcel source) {
            return new ColleagueDetailsEntity(source);
        }

        @Override
        public ColleagueDetailsEntity[] newArray(int size) {
            return new ColleagueDetailsEntity[size];
        }
    };
}
