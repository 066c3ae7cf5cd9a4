/*
 * Fetches the home channel list from the server and passes the parsed result to the given callback
 * without caching.
 */
package com.valsato.handball.moudule.news.model;

import com.valsato.handball.moudule.news.contract.HomeContract;
import com.valsato.handball.moudule.news.entity.HomeChannelEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class HomeModel implements HomeContract.Model {

    @Override
    public void getParentMenu(BaseCallBack callback) {
        HttpBean.Builder<HomeChannelEntity> builder = new HttpBean.Builder<>();
        // The response is declared as a list of HomeChannelEntity, which HomeFragment's cast to
        // List<HomeChannelEntity> depends on.
        builder.setUrl("http://api.handball.example/handball_api/news/getHomeClass.do").setResDataType(HttpBean.getResDatatypeBeanlist()).setaClass(HomeChannelEntity.class);
        HttpExecutor.execute(builder.build(), callback);
    }

}
