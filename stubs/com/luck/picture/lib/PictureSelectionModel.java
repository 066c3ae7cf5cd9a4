/*
 * Stands in for PictureSelector's com.luck.picture.lib.PictureSelectionModel; the served
 * PictureSelector builds need AndroidX and lack sizeMultiplier. A small working replacement
 * written for this project from PublishDiscussionActivity.choosePic: the settings of one pick,
 * then forResult opens PictureSelectorActivity. This picker has no camera, crop, compression or
 * preview of its own, so the settings for those are taken and have no effect.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final int mMimeType;
    private int mMaxSelectNum = 9;
    private int mSpanCount = 4;
    private boolean mGif;
    private int mVideoMinSecond;
    private int mVideoMaxSecond;
    private List<LocalMedia> mSelection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mSpanCount = imageSpanCount;
        return this;
    }

    /**
     * This picker always lets several items be chosen (PictureConfig.MULTIPLE).
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        mGif = gif;
        return this;
    }

    /**
     * The media shown as already chosen when the picker opens.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelection = selectionMedia;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        mVideoMinSecond = videoMinSecond;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        mVideoMaxSecond = videoMaxSecond;
        return this;
    }

    // Settings with no effect here (no preview, camera, crop or compression in this picker).

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    /**
     * Opens the picker; the caller's onActivityResult gets requestCode and, with RESULT_OK, the
     * chosen media (PictureSelector.obtainMultipleResult).
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PICK);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mMimeType);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, mMaxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN, mSpanCount);
        intent.putExtra(PictureSelectorActivity.EXTRA_GIF, mGif);
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MIN, mVideoMinSecond);
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX, mVideoMaxSecond);
        intent.putExtra(PictureSelectorActivity.EXTRA_MEDIA, new ArrayList<>(mSelection));
        mActivity.startActivityForResult(intent, requestCode);
    }
}
