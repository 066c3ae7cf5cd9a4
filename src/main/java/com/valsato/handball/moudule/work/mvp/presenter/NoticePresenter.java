/*
 * Loads pages of notices and clears a notice through NoticeModel, passing each answer to the view.
 * Both actions use an anonymous BaseCallBack: success calls the action's own view method, business
 * errors go to onError, and other failures go to onNetError with the response kept, unlike the
 * discussion detail presenter which drops it.
 */
package com.valsato.handball.moudule.work.mvp.presenter;

import com.valsato.handball.moudule.work.mvp.contract.NoticeContract;
import com.valsato.handball.moudule.work.mvp.model.NoticeModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class NoticePresenter implements NoticeContract.Presenter{

    private NoticeContract.View mView;
    private NoticeModel mModel;

    /**
     * Takes the view first and the model second, the reverse of the other presenters; swapping
     * them fails to compile because the parameter types differ.
     */
    public NoticePresenter(NoticeContract.View view, NoticeModel model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * deptId and pageNum go to the model as received; the view gets the raw page response without
     * the page number.
     */
    @Override
    public void initNoticeData(int deptId, int pageNum) {
        mModel.initNoticeData(deptId, pageNum, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.initNoticeDataSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError(mResponseBean);
            }
        });
    }

    /**
     * Clearing notices is keyed only by the notice id; success reaches the view through
     * clearNoticeSuccess.
     */
    @Override
    public void clearNotice(int noticeId) {
        mModel.clearNotice(noticeId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.clearNoticeSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError(mResponseBean);
            }
        });
    }
}
