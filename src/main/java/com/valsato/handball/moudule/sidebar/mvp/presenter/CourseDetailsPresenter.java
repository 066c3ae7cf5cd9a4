/*
 * Three player requests share one shape: the view's arguments go straight to CourseDetailsModel
 * with a new BaseCallBack. On success the matching view method is called, a server refusal calls
 * error, and a failed request calls netError. Nothing is stored between calls, so each reply
 * reaches the view on its own, in whatever order the requests finish.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.CourseDetailsContract;
import com.valsato.handball.moudule.sidebar.mvp.model.CourseDetailsModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Course details for a player: the lesson with the player's status on it, applying for the
 * course and applying for course points. Arguments go to the model in the order the view gives
 * them (lesson id, player id, date text); failures of the request itself go to netError.
 */
public class CourseDetailsPresenter implements CourseDetailsContract.Presenter {

    private CourseDetailsContract.View mView;
    /**
     * Typed as the concrete CourseDetailsModel rather than a contract interface, so the
     * constructor needs that class.
     */
    private CourseDetailsModel mModel;

    public CourseDetailsPresenter(CourseDetailsModel model, CourseDetailsContract.View view) {
        mModel = model;
        mView = view;
    }

    @Override
    public void applyCourse(int lessonId, int playerId) {
        // applyCourse carries only the lesson and player ids, while initStatus and applyScore add
        // the date text as a third argument.
        mModel.applyCourse(lessonId, playerId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.applyCourseSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.error(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.netError(mResponseBean);
            }
        });
    }

    @Override
    public void initStatus(int lessonId, int playerId, String applyTime) {
        // applyTime is passed as given; the presenter neither formats nor checks it, so an empty
        // or null string reaches the model unchanged.
        mModel.initStatus(lessonId, playerId, applyTime, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.initStatusSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.error(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.netError(mResponseBean);
            }
        });
    }

    @Override
    public void applyScore(int lessonId, int playerId, String applyTime) {
        // Shares error and netError with the other two requests, so those handlers get no sign of
        // which request failed.
        mModel.applyScore(lessonId, playerId, applyTime, new BaseCallBack() {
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
                mView.netError(mResponseBean);
            }
        });
    }
}
