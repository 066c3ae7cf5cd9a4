/*
 * Stands in for PictureSelector's com.luck.picture.lib.config.PictureMimeType; the served
 * PictureSelector builds need AndroidX and lack isVideo, createImageType and createVideoType. A
 * small working replacement written for this project: which media the gallery lists (ofAll,
 * ofImage) and mime types ("image/png", "video/mp4"...) made from a file's extension.
 */
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The gallery lists images and videos. */
    public static int ofAll() {
        return 0;
    }

    /** The gallery lists images only. */
    public static int ofImage() {
        return 1;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType.startsWith("video");
    }

    public static String createImageType(String path) {
        String ext = extension(path);
        if (ext.isEmpty() || ext.equals("jpg")) {
            return "image/jpeg";
        }
        return "image/" + ext;
    }

    public static String createVideoType(String path) {
        String ext = extension(path);
        return ext.isEmpty() ? "video/mp4" : "video/" + ext;
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
