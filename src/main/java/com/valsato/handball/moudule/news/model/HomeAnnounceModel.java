/*
 * Requests one page of announcements and hands the parsed list to the caller's callback. It goes
 * through executeWithCache, unlike the other models, which call execute.
 */
package com.valsato.handball.moudule.news.model;

import com.valsato.handball.moudule.news.contract.HomeAnnounceContract;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * 首页公告
 */
public class HomeAnnounceModel implements HomeAnnounceContract.Model{
    @Override
    public void getAnnouncementList(int pageSize, int pageNum, BaseCallBack callback) {
        HttpBean.Builder<CarouselHotMatchEntity.Announcement> builder= new HttpBean.Builder<>();
        // pageNum and pageSize go into the request body. The response is parsed as a list of
        // CarouselHotMatchEntity.Announcement.
        builder.setUrl("http://api.handball.example/handball_api/announcement/getAnnouncementList.do").addReqBody("pageNum",pageNum).addReqBody("pageSize",pageSize).
                setaClass(CarouselHotMatchEntity.Announcement.class).setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(builder.build(),callback);
    }
}
