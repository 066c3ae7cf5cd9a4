/*
 * Sends the coach's enrolled-student list and removal requests to TSManageModel with a new
 * BaseCallBack each, and returns every reply to the view unchanged. The presenter holds only the
 * model and view from its constructor, so it keeps no paging or selection between calls.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.TSManageContract;
import com.valsato.handball.moudule.sidebar.mvp.model.TSManageModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * The coach's students of a lesson: the enrolled players, and removing a set of them from the
 * lesson. Both kinds of failure reach the view's error.
 */
public class TSManagePresenter implements TSManageContract.Presenter {

    private TSManageContract.View mView;
    private TSManageModel mModel;

    public TSManagePresenter(TSManageModel model, TSManageContract.View view) {
        mModel = model;
        mView = view;
    }

    @Override
    public void initStudent(int lessonId, int pageNum) {
        // Only the lesson and page go to the model here, with no status and no page size.
        mModel.initStudent(lessonId, pageNum, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.initStudentSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.error(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.error(mResponseBean);
            }
        });
    }

    @Override
    public void applyReject(String lessonplayerIdList, int lessonplayerStatus, int lessonId) {
        // lessonplayerIdList carries all chosen students in one string, and lessonplayerStatus is
        // passed through as given, so a single request covers the whole selection.
        mModel.applyReject(lessonplayerIdList, lessonplayerStatus, lessonId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.applyRejectSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.error(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.error(mResponseBean);
            }
        });
    }
}
