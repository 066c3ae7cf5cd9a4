package com.valsato.handball.moudule.news.entity;

/**
 * One news channel of the home tab: its id (the ncid the channel's news list is asked for) and
 * the name shown on its tab.
 */
public class HomeChannelEntity {
    /**
     * Sent as the channel's ncid when its news list is requested; it is 0 until set.
     */
    private int ncId;
    private String ncName;

    public int getNcId() {
        return ncId;
    }

    public void setNcId(int ncId) {
        this.ncId = ncId;
    }

    public String getNcName() {
        return ncName;
    }

    public void setNcName(String ncName) {
        this.ncName = ncName;
    }
}
