/*
 * Plain data holder for one coach's course: ids, name, description, start and end times, two
 * counts, and a lessonplayerStatus value. Each field is reached only through a getter and setter
 * pair that does no checks or conversion.
 */
package com.valsato.handball.moudule.sidebar.entity;

public class CoachCourseEntity {

    /**
     * Left at 0 when never set, like every int field here. The string fields stay null, so callers
     * of those getters must handle null, unlike CoachEntity's getters, which return an empty
     * string.
     */
    private int lessonplayerStatus;

    public int getLessonplayerStatus() {
        return lessonplayerStatus;
    }

    public void setLessonplayerStatus(int lessonplayerStatus) {
        this.lessonplayerStatus = lessonplayerStatus;
    }

    private int lessonId;
    private int coachId;
    private String lessonName;
    private String lessonDescription;
    /**
     * Kept as long so values beyond the int range fit. The class attaches no unit or ordering
     * rule, so a start after the end is accepted.
     */
    private long lessonStarttime;
    private long lessonEndtime;
    private int lessonNum;
    private int lessonStudentsnum;


    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonDescription() {
        return lessonDescription;
    }

    public void setLessonDescription(String lessonDescription) {
        this.lessonDescription = lessonDescription;
    }

    public long getLessonStarttime() {
        return lessonStarttime;
    }

    public void setLessonStarttime(long lessonStarttime) {
        this.lessonStarttime = lessonStarttime;
    }

    public long getLessonEndtime() {
        return lessonEndtime;
    }

    public void setLessonEndtime(long lessonEndtime) {
        this.lessonEndtime = lessonEndtime;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public int getLessonStudentsnum() {
        return lessonStudentsnum;
    }

    public void setLessonStudentsnum(int lessonStudentsnum) {
        this.lessonStudentsnum = lessonStudentsnum;
    }


}
