/*
 * Holds one global search result as two lists, announcements and news items, whose getters never
 * return null, so callers can loop over them without checks.
 */
package com.valsato.handball.moudule.main.entity;

import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.entity.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索的entity
 */
public class SearchResultEntity {

    private List<CarouselHotMatchEntity.Announcement> afficheList;

    private List<NewsBean> informationList;

    /**
     * Like getInformationList, a null field yields a new empty ArrayList that is not stored, so
     * items added to the returned list are lost; use the setter to keep a list.
     */
    public List<CarouselHotMatchEntity.Announcement> getAfficheList() {
        if (afficheList == null)
            return new ArrayList<>();
        return afficheList;
    }

    public void setAfficheList(List<CarouselHotMatchEntity.Announcement> afficheList) {
        this.afficheList = afficheList;
    }

    public List<NewsBean> getInformationList() {
        if (informationList == null)
            return new ArrayList<>();
        return informationList;
    }

    public void setInformationList(List<NewsBean> informationList) {
        this.informationList = informationList;
    }
}
