package com.valsato.handball.constants;

public class NationalURLs {
    /**
     * 国家队 状态接口
     */
    public static final String URL_NATIONAL_FRAGMENT = ConstantUtils.URL_BASE +"/handball_api/nationteam/nteamNclass" + "/home.do";
}
