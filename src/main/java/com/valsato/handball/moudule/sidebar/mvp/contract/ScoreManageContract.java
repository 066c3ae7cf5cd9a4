/*
 * Declares the points-review contract for a lesson. The Model pages through players for a lesson
 * and checkApalyTime, with pageNum and pageSize chosen by the caller. It also submits a
 * playAndIntegration string for that lesson and time. The View gets initStudentSuccess,
 * applyScoreSuccess or a single error callback.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明： 积分管理Contract
 */
public interface ScoreManageContract {

    /**
     * 默认必须有Model、View两个接口
     */
    interface Model {
        void initStudent(int lessonId, String checkApalyTime,int pageNum, int pageSize, BaseCallBack callBack);

        void applyScore(String checkApalyTime, String playAndIntegration, int lessonId, BaseCallBack callBack);
    }

    interface View {
        void initStudentSuccess(ResponseBean response);
        void applyScoreSuccess(ResponseBean response);
        void error(ResponseBean response);
    }

    interface Presenter {
        void initStudent(int lessonId, String checkApalyTime, int pageNum,int pageSize);
         //提交积分
       void applyScore(String checkApalyTime, String playAndIntegration, int lessonId);
    }
}
