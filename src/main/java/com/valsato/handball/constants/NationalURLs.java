/*
 * Mixes two kinds of constant. The first kind is full API addresses on ConstantUtils.URL_BASE, for
 * national-team data and for several '/handball_api/login' account operations. The second is
 * relative HTML page paths for the youngsters, national-team and work pages. The page paths carry
 * no host or leading slash, so a base ending in '/', such as ConstantUtils.BASE_URL_H5, can be put
 * in front of them directly.
 */
package com.valsato.handball.constants;

public class NationalURLs {
    /**
     * 国家队 状态接口
     */
    public static final String URL_NATIONAL_FRAGMENT = ConstantUtils.URL_BASE +"/handball_api/nationteam/nteamNclass" + "/home.do";

    /**
     * Equal to URL_BASE, so URL_NATIONAL_FRAGMENT above, which uses URL_BASE directly, reaches the
     * same host as the constants below.
     */
    private static final String URL_NTEAM_BASE = ConstantUtils.URL_BASE;
    /**
     * 获取 国家队分类名称 列表
     */
    public static final String URL_NTEAM_LIST = URL_NTEAM_BASE +"/handball_api/nationteam" + "/nteamNclassList.do";

    /**
     * 获取 国家队 新闻列表
     */
    public static final String URL_NEWS_LISET = URL_NTEAM_BASE +"/handball_api/nationteam" + "/newsList.do";

    /**
     * 修改密码
     */
    public static final String URL_CHANGE_PASSWORD = URL_NTEAM_BASE +"/handball_api/login" + "/changePassword.do";

    /**
     * 意见反馈
     */
    public static final String URL_FEEDBACK = URL_NTEAM_BASE +"/handball_api/login" + "/feedBack.do";

    /**
     * 绑定第三方账号
     */
    public static final String URL_BINDTHRID = URL_NTEAM_BASE +"/handball_api/login" + "/bindThrid.do";

    /**
     * 青少年部门页面
     */
    public static final String URL_YOUNGSTERS = "html/youngsters/youngsters.html";
    /**
     * 青少年部门  部门简介
     */
    public static final String URL_INTRODUTION = "html/youngsters/introduction.html";
    /**
     * 青少年部门  风采
     */
    public static final String URL_ELEGANTEDENMEANOUR = "html/youngsters/students.html";
    /**
     * 青少年部门  教练
     */
    public static final String URL_COACH = "html/youngsters/goldcoach.html";
    public static final String URL_COACH_DETAILS = "html/youngsters/coach-detail.html";


    /**
     * 国家队  队名 classify name
     */
    public static final String URL_CLASSFITY_NAME = "html/nation-team/name-list.html";
    /**
     * 国家队  介绍 简介
     */
    public static final String URL_INTRO = "html/nation-team/nation-team-info.html";

    /**
     * This page sits under html/work rather than the youngsters or nation-team folders.
     */
    public static final String URL_NOTIFY = "html/work/notification-details.html";
}
