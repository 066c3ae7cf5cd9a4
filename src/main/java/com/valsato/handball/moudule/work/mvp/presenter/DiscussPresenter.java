/*
 * Passes discussion actions from a screen to DiscussModel and carries each answer back to the
 * view: adding a thumb, cancelling one, deleting a discussion and loading a page of discussions.
 * Every method builds an anonymous BaseCallBack whose success branch calls the view method named
 * for that action. Both failure branches, onError and onErrorForOthers, end in the same
 * mView.onError, so the view cannot tell the two kinds of failure apart. Nothing is kept besides
 * the model and view, and nothing tracks whether a request is already running.
 */
package com.valsato.handball.moudule.work.mvp.presenter;

import com.valsato.handball.moudule.work.mvp.contract.DiscussContract;
import com.valsato.handball.moudule.work.mvp.model.DiscussModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class DiscussPresenter implements DiscussContract.Presenter{

    private DiscussContract.View mView;

    private DiscussModel mModel;

    /**
     * Both references are stored as given with no null check; a null model fails on the first
     * action, a null view only when an answer comes back.
     */
    public DiscussPresenter(DiscussModel model, DiscussContract.View view) {
        mModel = model;
        mView = view;
    }

    @Override
    public void thumb(int discussionId, int thumbType) {
        mModel.thumb(discussionId, thumbType, new BaseCallBack() {
            // Nothing is reported to the view while the request is pending.
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.thumbSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            // Failures the model reports as other than a business error are merged into the same
            // view call as onError.
            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }
        });
    }

    @Override
    public void cancelThumb(int discussionId, int thumbType) {
        mModel.cancelThumb(discussionId, thumbType, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.cancelThumbSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }
        });
    }

    @Override
    public void deleteDiscussion(int discussionId) {
        mModel.deleteDiscussion(discussionId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.deleteDiscussSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }
        });
    }

    /**
     * The deptId is passed through unchanged and never checked on this side.
     */
    @Override
    public void initDiscuss(int deptId, int pageNum) {
        mModel.initDiscuss(deptId, pageNum, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            // The view receives the raw ResponseBean; pageNum is not handed back, so matching the
            // answer to a page is left to the view.
            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.initDiscussSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }
        });
    }
}
