/*
 * Holds one lesson's summary together with two counts, applyLessonNoNum and applyIntegrationNoNum,
 * both 0 when never set. The lesson is a nested LessonEntity that carries six of
 * CoachCourseEntity's fields but not its status or its two counts. Every member is a plain getter
 * or setter with no checks.
 */
package com.valsato.handball.moudule.sidebar.entity;

public class CourseScoreEntity {

    private LessonEntity lesson;
    private int applyLessonNoNum;
    private int applyIntegrationNoNum;

    public int getApplyIntegrationNoNum() {
        return applyIntegrationNoNum;
    }

    public void setApplyIntegrationNoNum(int applyIntegrationNoNum) {
        this.applyIntegrationNoNum = applyIntegrationNoNum;
    }

    public int getApplyLessonNoNum() {
        return applyLessonNoNum;
    }

    public void setApplyLessonNoNum(int applyLessonNoNum) {
        this.applyLessonNoNum = applyLessonNoNum;
    }

    /**
     * Null unless setLesson was called, so callers must check before reading lesson fields.
     */
    public LessonEntity getLesson() {
        return lesson;
    }

    public void setLesson(LessonEntity lesson) {
        this.lesson = lesson;
    }

    /**
     * Static nested, so instances need no enclosing CourseScoreEntity and keep no reference to
     * one. It is a separate type from CoachCourseEntity, so converting between the two means
     * copying field by field.
     */
    public static class LessonEntity {

        private int lessonId;
        private int coachId;
        private String lessonName;
        private String lessonDescription;
        /**
         * Start and end are longs with no unit or order enforced. A zero means the value was never
         * set or was set to zero.
         */
        private long lessonStarttime;
        private long lessonEndtime;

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
    }
}
