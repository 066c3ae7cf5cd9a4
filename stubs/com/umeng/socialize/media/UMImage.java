/*
 * Plain stand-in for the Umeng share SDK 6.x (com.umeng.socialize.media.UMImage); the SDK is not
 * served here. The thumbnail of a share: a drawable resource or an image address, kept as given.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private int resId;
    private String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
