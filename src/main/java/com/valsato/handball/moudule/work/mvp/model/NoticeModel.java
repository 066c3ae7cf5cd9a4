/*
 * Builds the request that fetches notices for a deptId a page at a time, parsed into NoticeEntity,
 * and hands it with the caller's callback to HttpExecutor.execute.
 */
package com.valsato.handball.moudule.work.mvp.model;

import com.valsato.handball.moudule.work.entity.NoticeEntity;
import com.valsato.handball.moudule.work.mvp.contract.NoticeContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class NoticeModel implements NoticeContract.Model {
    @Override
    public void clearNotice(int noticeId, BaseCallBack back) {
        // Sends nothing: no endpoint for clearing notices is named anywhere in the app, and no
        // screen calls this.
    }

    @Override
    public void initNoticeData(int deptId, int pageNum, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<NoticeEntity>();
        builder.setResDataType(255)
                .setUrl("http://api.service.example/handball_api/notice/getNotice.do")
                .setaClass(NoticeEntity.class)
                .addReqBody("deptId", deptId)
                .addReqBody("pageNum", pageNum)
                .addReqBody("pageSize", "10");
        HttpExecutor.execute(builder.build(), back);
    }

}
