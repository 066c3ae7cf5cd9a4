/*
 * Stands in for PictureSelector (com.luck.picture.lib.PictureSelector); the served PictureSelector
 * builds need AndroidX and lack openExternalPreview. A small working replacement written for this
 * project from PublishDiscussionActivity's calls: it opens PictureSelectorActivity to pick media
 * (through PictureSelectionModel), to page through chosen images, or to play a video, and reads
 * the picked media back from the result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Starts choosing media of the given kind (PictureMimeType.ofAll or ofImage).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /**
     * The theme the preview screen is shown in.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        mThemeStyle = themeStyleId;
        return this;
    }

    /**
     * Pages through the images of the list, starting at position.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, mThemeStyle);
        intent.putExtra(PictureSelectorActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureSelectorActivity.EXTRA_MEDIA, new ArrayList<>(medias));
        mActivity.startActivity(intent);
    }

    /**
     * Plays the video file at path.
     */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_VIDEO);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, mThemeStyle);
        intent.putExtra(PictureSelectorActivity.EXTRA_PATH, path);
        mActivity.startActivity(intent);
    }

    /**
     * The media chosen in the picker, in the order they were chosen; empty when there is no
     * result.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null || data.getSerializableExtra(PictureSelectorActivity.EXTRA_MEDIA) == null) {
            return new ArrayList<>();
        }
        return (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_MEDIA);
    }
}
