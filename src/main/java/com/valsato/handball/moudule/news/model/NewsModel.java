/*
 * Serves the news screen's two server requests, the home data and a paged news list for one
 * channel. Each method builds an HttpBean for its endpoint and runs it without caching, with the
 * result going to the caller's callback.
 */
package com.valsato.handball.moudule.news.model;

import com.valsato.handball.moudule.news.contract.NewsContract;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class NewsModel implements NewsContract.Model{


    @Override
    public void getHomeData(BaseCallBack callback) {
        HttpBean.Builder<CarouselHotMatchEntity> builder = new HttpBean.Builder<>();
        // Declared as a single CarouselHotMatchEntity rather than a list, so the callback gets one
        // object.
        builder.setUrl("http://api.handball.example/handball_api/news/getHomeData.do").setaClass(CarouselHotMatchEntity.class).setResDataType(HttpBean.getResDatatypeBean());
        HttpExecutor.execute(builder.build(),callback);
    }

    @Override
    public void getNewsList(int pageSize, int pageNum,int ncid,BaseCallBack callBack) {
        HttpBean.Builder<NewsBean> builder = new HttpBean.Builder<>();
        // pageNum, pageSize and ncid go into the request body; ncid selects the channel. The
        // response is parsed as a list of NewsBean.
        builder.setUrl("http://api.handball.example/handball_api/news/getNewsList.do").addReqBody("pageNum",pageNum).addReqBody("pageSize",pageSize).addReqBody("ncid",ncid).
                setaClass(NewsBean.class).setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.execute(builder.build(),callBack);
    }
}
