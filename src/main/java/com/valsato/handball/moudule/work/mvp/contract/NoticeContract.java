/*
 * Declares the notice screen's roles. The Model adds a BaseCallBack to each Presenter call, and
 * the View has a success method per action plus onError and onNetError, both of which receive a
 * ResponseBean.
 */
package com.valsato.handball.moudule.work.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface NoticeContract {

    interface Model {

        void clearNotice(int noticeId, BaseCallBack back);

        void initNoticeData(int deptId, int pageNum, BaseCallBack back);
    }

    interface View {

        void clearNoticeSuccess(ResponseBean response);

        void initNoticeDataSuccess(ResponseBean response);

        void onError(ResponseBean response);

        void onNetError(ResponseBean response);
    }

    interface Presenter {

        void clearNotice(int noticeId);

        void initNoticeData(int deptId, int pageNum);

    }
}
