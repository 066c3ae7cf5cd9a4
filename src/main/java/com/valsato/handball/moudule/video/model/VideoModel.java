/*
 * Requests one page of videos for first-level category cfId and second-level csId. All four
 * arguments go out as body fields, and the reply is parsed as a list of NewsBean for the caller's
 * callback.
 */
package com.valsato.handball.moudule.video.model;

import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.video.contract.VideoContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class VideoModel implements VideoContract.Model {

    @Override
    public void getVideo(int cfId, int csId, int pageNum, int pageSize, BaseCallBack mcallBack) {
        HttpBean.Builder<NewsBean> builder = new HttpBean.Builder<>();
        // csId 0 asks for every second-level category of cfId. The URL is written as
        // VideoNewsFragment cancels it in onDestroy.
        builder.setUrl("http://api.handball.example/handball_api/video/selectVideos.do?")
                .addReqBody("cfId", cfId).addReqBody("csId", csId)
                .addReqBody("pageNum", pageNum).addReqBody("pageSize", pageSize)
                .setaClass(NewsBean.class).setResDataType(HttpBean.getResDatatypeBeanlist());
        // For example, cfId 3, csId 0, pageNum 2 and pageSize 10 ask for the second ten videos
        // across all of category 3's second-level categories.
        HttpExecutor.execute(builder.build(), mcallBack);
    }
}
