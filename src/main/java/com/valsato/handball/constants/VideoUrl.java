/*
 * Holds the video list and category addresses; both end in '?' so query parameters follow
 * directly.
 */
package com.valsato.handball.constants;

public class VideoUrl {
    private static final String BaseUrl = ConstantUtils.URL_BASE + "/handball_api/video";
    public  static  final String VIDEO_LIST = BaseUrl + "/selectVideos.do?";
    public  static  final String VIDEO_TYPE = BaseUrl + "/selectAllClassify.do?";
}
