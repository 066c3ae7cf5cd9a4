/*
 * Combines one CoachCourseEntity with an int status for the player and a list of apply dates held
 * as longs.
 */
package com.valsato.handball.moudule.sidebar.entity;

import java.util.List;

public class CourseDetailsEntity {

    private CoachCourseEntity lesson;
    private int playerLessonStatus;
    private List<Long> applyDateList;

    public CoachCourseEntity getLesson() {
        return lesson;
    }

    public void setLesson(CoachCourseEntity lesson) {
        this.lesson = lesson;
    }

    public int getPlayerLessonStatus() {
        return playerLessonStatus;
    }

    public void setPlayerLessonStatus(int playerLessonStatus) {
        this.playerLessonStatus = playerLessonStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity. It is null if
     * never set.
     */
    public List<Long> getApplyDateList() {
        return applyDateList;
    }

    public void setApplyDateList(List<Long> applyDateList) {
        this.applyDateList = applyDateList;
    }

}
