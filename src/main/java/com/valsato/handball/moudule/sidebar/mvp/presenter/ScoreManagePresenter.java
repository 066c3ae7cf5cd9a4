/*
 * Forwards the coach's point-list and point-grant requests to ScoreManageModel with a new
 * BaseCallBack each and hands the ResponseBean to the view. No state lives between calls, so a
 * grant does not refresh the list by itself; the view must request it again.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.ScoreManageContract;
import com.valsato.handball.moudule.sidebar.mvp.model.ScoreManageModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * The coach's course points for one date: the players waiting for points, and granting the
 * points the coach set. Both kinds of failure reach the view's error.
 */
public class ScoreManagePresenter implements ScoreManageContract.Presenter {

    private ScoreManageContract.View mView;
    private ScoreManageModel mModel;

    public ScoreManagePresenter(ScoreManageModel model, ScoreManageContract.View view) {
        mModel = model;
        mView = view;
    }

    @Override
    public void initStudent(int lessonId, String checkApalyTime, int pageNum, int pageSize) {
        // checkApalyTime is the date text choosing which day's waiting players to list; pageNum
        // and pageSize go through unchanged, so the view sets the paging.
        mModel.initStudent(lessonId, checkApalyTime, pageNum, pageSize, new BaseCallBack() {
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

    /**
     * playAndIntegration carries every chosen player with their points in one string, so a single
     * request grants the whole set for that date and lesson.
     */
    @Override
    public void applyScore(String checkApalyTime, String playAndIntegration, int lessonId) {
        mModel.applyScore(checkApalyTime, playAndIntegration, lessonId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.applyScoreSuccess(mResponseBean);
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
