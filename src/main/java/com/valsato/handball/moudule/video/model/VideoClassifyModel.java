/*
 * Requests every video category in one call, with no body parameters, and hands the callback a
 * list of VideoClassifyEntity.
 */
package com.valsato.handball.moudule.video.model;

import com.valsato.handball.moudule.video.contract.VideoClassifyContract;
import com.valsato.handball.moudule.video.entity.VideoClassifyEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class VideoClassifyModel implements VideoClassifyContract.Model {

    @Override
    public void getType(BaseCallBack mcallBack) {
        HttpBean.Builder<VideoClassifyEntity> builder = new HttpBean.Builder<>();
        // Written as VideoFragment cancels it in onDestroy, so the cancel finds this request.
        builder.setUrl("http://api.handball.example/handball_api/video/selectAllClassify.do?")
                .setaClass(VideoClassifyEntity.class).setResDataType(HttpBean.getResDatatypeBeanlist());
        // The callback is passed through unchanged; the presenter decides which view method each
        // outcome reaches.
        HttpExecutor.execute(builder.build(), mcallBack);
    }
}
