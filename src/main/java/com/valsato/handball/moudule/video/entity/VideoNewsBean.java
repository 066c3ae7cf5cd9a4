/*
 * Holds one video news item's id, title, type, body text and video address as plain fields that
 * are read and written through getters and setters.
 */
package com.valsato.handball.moudule.video.entity;

public class VideoNewsBean {

    private int newId;
    private String newTitle;
    private int newType;
    private String mainBody;
    private String videoUrl;

    /**
     * The empty constructor lets an instance be created first and filled afterwards through the
     * setters, with the ints starting at 0 and the strings at null.
     */
    public VideoNewsBean() {
    }

    public int getNewId() {
        return newId;
    }

    public void setNewId(int newId) {
        this.newId = newId;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    public String getMainBody() {
        return mainBody;
    }

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
