/*
 * Passes the coach's applicant-list and agree-or-reject requests from the view to ApplyManageModel
 * and routes each BaseCallBack outcome back to the view. Each call builds its own anonymous
 * callback, so nothing is kept between requests beyond the model and view set in the constructor.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.ApplyManageContract;
import com.valsato.handball.moudule.sidebar.mvp.model.ApplyManageModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * The coach's review of a lesson's applications: one page of applicants, and agreeing to or
 * rejecting a set of them. Both kinds of failure reach the view's error.
 */
public class ApplyManagePresenter implements ApplyManageContract.Presenter {

    private ApplyManageContract.View mView;
    private ApplyManageModel mModel;

    /**
     * Model and view are set once here and never replaced, so every reply reports to this one
     * view.
     */
    public ApplyManagePresenter(ApplyManageModel model, ApplyManageContract.View view) {
        mModel = model;
        mView = view;
    }

    @Override
    public void initStudent(int lessonId, int lessonplayerStatus, int pageNum) {
        // lessonplayerStatus is passed through as given and picks which rows the page holds. The
        // ResponseBean goes to initStudentSuccess unchanged.
        mModel.initStudent(lessonId, lessonplayerStatus, pageNum, new BaseCallBack() {
            // onRequesting is empty, so the presenter shows nothing while the request runs.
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
        // lessonplayerIdList is one string carrying the whole set, so a single request acts on
        // every chosen applicant at once.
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
