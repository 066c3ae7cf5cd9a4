/*
 * Plain stand-in for the Umeng share SDK 6.x (com.umeng.socialize.media.UMWeb); the SDK is not
 * served here. A web page to share: its address, title, description and thumbnail, kept as given.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
