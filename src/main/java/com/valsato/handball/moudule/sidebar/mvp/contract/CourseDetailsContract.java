/*
 * Declares the contract for one lesson's detail screen. The Model signs a player up for a lesson,
 * loads that player's lesson status for an applyTime, and files a points request for the same
 * player and time, each through a BaseCallBack. The View gets one success callback per request
 * plus error and netError. Presenter repeats the Model signatures without the callback.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明： 课程详情接口
 */
public interface CourseDetailsContract {

    /**
     * 默认必须有Model、View两个接口
     */
    interface Model {
        void applyCourse(int lessonId, int playerId,BaseCallBack callBack);
        void initStatus(int lessonId, int playerId, String applyTime,BaseCallBack callBack);
        void applyScore(int lessonId,int playerId, String applyTime,BaseCallBack callBack);
    }

    interface View {
        void applyCourseSuccess(ResponseBean response);
        void initStatusSuccess(ResponseBean response);
        void applyScoreSuccess(ResponseBean response);
        void error(ResponseBean response);
        void netError(ResponseBean response);
    }

    interface Presenter {
        void applyCourse(int lessonId, int playerId);
        void initStatus(int lessonId, int playerId, String applyTime);
        void applyScore(int lessonId,int playerId, String applyTime);
    }
}
