/*
 * Holds the home-page and news endpoint addresses on ConstantUtils.URL_BASE. All sit under
 * '/handball_api/news' except the announcement list, which uses '/handball_api/announcement'. For
 * example, URL_GETHOME_DATA resolves to URL_BASE + '/handball_api/news/getHomeData.do'.
 */
package com.valsato.handball.constants;

public class NewsUrls {

    /**
     * 获取 首页面顶部数据初始化
     */
    public static final String URL_GETHOME_CHANNEL = ConstantUtils.URL_BASE +"/handball_api/news" + "/getHomeClass.do";
    /**
     * 获取新闻列表数据  轮播图
     */
    public static final String URL_GETHOME_DATA = ConstantUtils.URL_BASE +"/handball_api/news" + "/getHomeData.do";
    /**
     * 获取新闻列表数据  公告
     */
    public static final String URL_GETHOME_AnnouncementList = ConstantUtils.URL_BASE +"/handball_api/announcement" + "/getAnnouncementList.do";
    /**
     * 获取新闻列表数据  新闻、通知、深度
     */
    public static final String URL_GETHOME_NEWSLIST = ConstantUtils.URL_BASE +"/handball_api/news" + "/getNewsList.do";
    /**
     * 新闻搜索
     */
    public static final String URL_GETHOME_FindByTitleGetNews = ConstantUtils.URL_BASE +"/handball_api/news" + "/findByTitleGetNews.do";
}
