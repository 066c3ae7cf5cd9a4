/*
 * Stands in for PictureSelector's com.luck.picture.lib.entity.LocalMedia; the served
 * PictureSelector builds need AndroidX and lack members the app calls. A small working replacement
 * written for this project from PublishDiscussionActivity's calls: one chosen image or video, with
 * its file path, its mime type (pictureType, e.g. "image/jpeg" or "video/mp4") and, for a video,
 * the path of a JPEG of its first frame.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private String firstFrame;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }
}
