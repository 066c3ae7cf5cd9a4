package com.valsato.handball.moudule.national.entity;

import com.valsato.handball.moudule.news.entity.NewsBean;

import java.util.List;

/**
 * A national team's home page (/handball_api/nationteam/nteamNclass/home.do): its class with the
 * introduction and its latest news.
 */
public class NationalDetailsFragmentEntity {

    private NationalClassEntity nteamNclass;
    /**
     * Both fields are null, not empty, until set. Check them before use.
     */
    private List<NewsBean> newsList;

    public NationalClassEntity getNteamNclass() {
        return nteamNclass;
    }

    public void setNteamNclass(NationalClassEntity nteamNclass) {
        this.nteamNclass = nteamNclass;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }
}
