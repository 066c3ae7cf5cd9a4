/*
 * Holds three int values, scoreApplyNum, courseId and applyNum, that travel together as one event.
 * Each stays 0 until its setter runs, and none of the setters validates its value.
 */
package com.valsato.handball.event;

public class ScoreApplyEvent {
    private int scoreApplyNum;
    private int courseId;
    private int applyNum;


    public int getScoreApplyNum() {
        return scoreApplyNum;
    }

    public void setScoreApplyNum(int scoreApplyNum) {
        this.scoreApplyNum = scoreApplyNum;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }
}
