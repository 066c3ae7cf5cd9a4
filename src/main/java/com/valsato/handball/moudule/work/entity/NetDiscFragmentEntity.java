/*
 * Holds seven fields as plain get/set properties. Unlike most entities in this package, it has no
 * parceling code, so moving it through a Parcel needs separate handling. Its setters only store
 * their arguments, with no checks or conversion. A new instance starts with the ints and
 * publishTime at 0 and the Strings null.
 */
package com.valsato.handball.moudule.work.entity;

public class NetDiscFragmentEntity {
    /**
     * deptid : 0
     * originalName :
     * publishTime : 0
     * taid : 0
     * titles :
     * type : 0
     * wangpanUrl :
     */

    private int deptid;
    private String originalName;
    /**
     * publishTime is the only long; the other fields are ints or Strings, and setters store
     * whatever they receive.
     */
    private long publishTime;
    private int taid;
    private String titles;
    private int type;
    private String wangpanUrl;

    public int getDeptid() {
        return deptid;
    }

    public void setDeptid(int deptid) {
        this.deptid = deptid;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getTaid() {
        return taid;
    }

    public void setTaid(int taid) {
        this.taid = taid;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWangpanUrl() {
        return wangpanUrl;
    }

    public void setWangpanUrl(String wangpanUrl) {
        this.wangpanUrl = wangpanUrl;
    }
}
