/*
 * Implements the points-review Model. initStudent pages through the points requests awaiting
 * review for a lesson and checkApalyTime, decoding them into ScoreManageEntity. applyScore posts a
 * playAndIntegration string for that lesson and time, decoded as String. Both use
 * HttpBean.getResDatatypeBeanlist() and pass the bean with the caller's BaseCallBack to
 * HttpExecutor.execute, keeping no state between calls.
 */
package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.entity.ScoreManageEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ScoreManageContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明：   积分Model
 * 处理所有数据的封装、获取
 */
public class ScoreManageModel implements ScoreManageContract.Model {

    //待处理的积分申请
    @Override
    public void initStudent(int lessonId, String checkApalyTime, int pageNum, int pageSize,BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<ScoreManageEntity>();
        // ApplyManageModel and TSManageModel fix the page size at 20, but this passes the caller's
        // pageSize through. For example, pageNum 2 with pageSize 10 asks for the second block of
        // ten.
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/selectLessonPlayerIntegrationOfWait.do")
                .setaClass(ScoreManageEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist())
                .addReqBody("lessonId", lessonId)
                .addReqBody("pageNum", pageNum)
                .addReqBody("pageSize", pageSize)
                .addReqBody("checkApalyTime", checkApalyTime);
        HttpExecutor.execute(builder.build(), callBack);
    }

    @Override
    public void applyScore(String checkApalyTime, String playAndIntegration, int lessonId, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        // playAndIntegration is sent unchanged as one string, so packing several entries into it
        // is left to the caller.
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/updateLessonPlayerIntegration.do")
                .setaClass(String.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist())
                .addReqBody("checkApalyTime", checkApalyTime)
                .addReqBody("lessonId", lessonId)
                .addReqBody("playAndIntegration",playAndIntegration);
        HttpExecutor.execute(builder.build(), callBack);
    }
}
