/*
 * Stands in for PictureSelector's com.luck.picture.lib.config.PictureConfig; the served
 * PictureSelector builds need AndroidX. A small working replacement written for this project: the
 * selection mode and the request code the app passes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 900;

    private PictureConfig() {
    }
}
