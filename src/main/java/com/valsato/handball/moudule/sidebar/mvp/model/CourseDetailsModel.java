/*
 * Implements the course-detail Model with three independent requests to the training lesson
 * service. They sign a player up for a lesson, load the lesson detail for a player at applyTime,
 * and file a points request for that player and time. Each builds an HttpBean with
 * HttpBean.getResDatatypeBean(), sets the class the reply is decoded into, and passes it with the
 * caller's BaseCallBack to HttpExecutor.execute.
 */
package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.entity.CourseDetailsEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.CourseDetailsContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明： 课程详情 接口
 */
public class CourseDetailsModel implements CourseDetailsContract.Model {

    //报名
    @Override
    public void applyCourse(int lessonId, int playerId, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        // The sign-up reply is decoded as a String rather than an entity, and only lessonId and
        // playerId go in the body.
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/insertlessonplayer.do")
                .setaClass(String.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("lessonId", lessonId)
                .addReqBody("playerId", playerId);
        HttpExecutor.execute(builder.build(), callBack);
    }

    //课程信息详情
    @Override
    public void initStatus(int lessonId, int playerId, String applyTime, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<CourseDetailsEntity>();
        // This sends the same three keys as applyScore. When the caller passes identical values,
        // the detail shown and the later points request refer to the same lesson, player and
        // applyTime.
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/selectLessonDetil.do")
                .setaClass(CourseDetailsEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("applyTime", applyTime)
                .addReqBody("lessonId", lessonId)
                .addReqBody("playerId", playerId);

        HttpExecutor.execute(builder.build(), callBack);
    }

    //申请积分
    @Override
    public void applyScore(int lessonId, int playerId, String applyTime, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<CourseDetailsEntity>();
        builder.setUrl("http://api.sports-platform.example/handball_training_api/lesson/insertLessonPlayerIntegration.do")
                .setaClass(String.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody( "applyTime",applyTime)
                .addReqBody( "lessonId",lessonId)
                .addReqBody( "playerId",playerId);

        HttpExecutor.execute(builder.build(), callBack);
    }
}
