/*
 * Implements TSManageContract.Model against the same two lesson-player endpoints that
 * ApplyManageModel uses. initStudent sends type 2 instead of 1 and no status, and applyReject
 * decodes into ScoreManageEntity. Both set HttpBean.getResDatatypeBeanlist(), hand the bean and
 * the caller's BaseCallBack to HttpExecutor.execute, and keep no state.
 */
package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.entity.ApplyManageEntity;
import com.valsato.handball.moudule.sidebar.entity.ScoreManageEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.TSManageContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明： TS Model
 * 处理所有数据的封装、获取
 */
public class TSManageModel implements TSManageContract.Model {

    //初始化报名  待处理额 通过的
    @Override
    public void initStudent(int lessonId, int pageNum,BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<ApplyManageEntity>();
        // pageSize is fixed at 20, so callers page only by pageNum, and type is 2 where
        // ApplyManageModel sends 1 to this endpoint.
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/getlessonplayers.do")
                .setaClass(ApplyManageEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist())
                .addReqBody("lessonId", lessonId)
                .addReqBody("pageNum", pageNum)
                .addReqBody("pageSize", 20)
                .addReqBody("type", 2);
        HttpExecutor.execute(builder.build(), callBack);
    }

    @Override
    public void applyReject(String lessonplayerIdList, int lessonplayerStatus, int lessonId,BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<ScoreManageEntity>();
        // The body keys match ApplyManageModel.applyReject exactly, so the same id list, status
        // and lesson produce the same request; only the reply decoding differs.
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/updatelessonplayer.do")
                .setaClass(ScoreManageEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist())
                .addReqBody("lessonplayerIdList", lessonplayerIdList)
                .addReqBody("lessonplayerStatus", lessonplayerStatus)
                .addReqBody("lessonId", lessonId);
        HttpExecutor.execute(builder.build(), callBack);
    }
}
