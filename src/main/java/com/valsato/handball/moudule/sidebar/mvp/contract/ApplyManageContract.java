/*
 * Declares the Model, View and Presenter interfaces for a lesson's sign-up list. The Model loads
 * one page of players and applies one status value to a list of players, each reporting through a
 * BaseCallBack. The View receives the ResponseBean on success or on error.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明： 报名管理Contract
 */
public interface ApplyManageContract {

    /**
     * 默认必须有Model、View两个接口
     */
    interface Model {
        void initStudent(int lessonId, int lessonplayerStatus, int pageNum, BaseCallBack callBack);

        /**
         * lessonplayerIdList travels as a single String, so several ids must already be joined
         * into it before this call.
         */
        void applyReject(String lessonplayerIdList, int lessonplayerStatus,int lessonId, BaseCallBack callBack);
    }

    interface View {
        void initStudentSuccess(ResponseBean response);
        void applyRejectSuccess(ResponseBean response);
        void error(ResponseBean response);
    }

    interface Presenter {
        //报名
         void initStudent(int lessonId, int lessonplayerStatus, int pageNum);
         //拒绝 通过 签到
         void applyReject(String lessonplayerIdList,int lessonplayerStatus, int lessonId);
    }
}
