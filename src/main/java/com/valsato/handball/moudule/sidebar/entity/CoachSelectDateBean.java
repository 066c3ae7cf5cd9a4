package com.valsato.handball.moudule.sidebar.entity;

/**
 * One day of CustomCalendar: mmTime is the day in ms, time the same day as "yyyy-MM-dd" (set for
 * the days the user picks), unRead marks a day with applications the coach has not yet handled.
 */
public class CoachSelectDateBean {

    private long mmTime;
    /**
     * Stays null for days the user has not picked, so readers must allow for null before
     * formatting or comparing it.
     */
    private String time;
    private boolean unRead;

    public long getMmTime() {
        return mmTime;
    }

    public void setMmTime(long mmTime) {
        this.mmTime = mmTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
