/*
 * Holds the shared server host that the URL classes build on, the asset base for bundled HTML
 * pages, and a helper that builds the query string for those pages.
 */
package com.valsato.handball.constants;

import android.content.Context;

import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class ConstantUtils {

    public static final String URL_BASE = "http://api.chinahandball.org.cn";
    public static final String BASE_URL_H5 = "file:///android_asset/handball-app-1.0/";

    /**
     * Reads the stored uid and key from UserPropertyUtils and joins them as they are; a uid of 42
     * and key abc give '?userid=42&jqkey=abc'.
     */
    public static String GetBASEParamsH5(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        builder.append("userid=");
        builder.append(UserPropertyUtils.getUid(context));
        builder.append("&");
        builder.append("jqkey=");
        builder.append(UserPropertyUtils.getJqkey(context));
        return builder.toString();
    }

    /**
     * 新比赛模块的base url
     */
    public static final String URL_MATCH_BASE = URL_BASE + "/handball_api_game";



}
