/*
 * Holds three news-module addresses: news list, announcement list and title search. Each is built
 * from ConstantUtils.URL_BASE plus '/handball_api/news' and a '.do' operation.
 */
package com.valsato.handball.constants;

public class MainUrls {
    /**
     * 获取新闻 列表
     */
    public static final String URL_LIST_NEWS = ConstantUtils.URL_BASE +"/handball_api/news" + "/getinformationList.do";

    /**
     * 公告列表 (弹框)
     */
    public static final String URL_LIST_ANNOUNCE = ConstantUtils.URL_BASE +"/handball_api/news" + "/getafficheList.do";

    /**
     * 搜索
     */
    public static final String URL_SEARCH = ConstantUtils.URL_BASE +"/handball_api/news" + "/findByTitleGetaffiche.do";
}
