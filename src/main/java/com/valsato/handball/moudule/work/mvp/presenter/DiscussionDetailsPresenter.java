/*
 * Drives a discussion's detail screen through DiscussionDetailsModel: thumbing and unthumbing,
 * deleting the discussion, one of its comments or a reply, and loading a page of comments. Every
 * action wraps the model call in an anonymous BaseCallBack and maps success to its own view
 * method. Failure handling is split the same way in every method: onError hands the response to
 * mView.onError, while onErrorForOthers drops it and calls mView.onNetError with no argument. No
 * state is kept beyond the two references from the constructor.
 */
package com.valsato.handball.moudule.work.mvp.presenter;

import com.valsato.handball.moudule.work.mvp.contract.DiscussionDetailsContract;
import com.valsato.handball.moudule.work.mvp.model.DiscussionDetailsModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class DiscussionDetailsPresenter implements DiscussionDetailsContract.Presenter {

    private DiscussionDetailsContract.View mView;

    private DiscussionDetailsModel mModel;

    /**
     * Model and view are stored unchecked; a null view surfaces only when the first answer
     * arrives.
     */
    public DiscussionDetailsPresenter(DiscussionDetailsModel model, DiscussionDetailsContract.View view) {
        mModel = model;
        mView = view;
    }

    /**
     * Both values go to the model unchanged, with no range or existence check.
     */
    @Override
    public void thumb(int thumedId, int thumbType) {
        mModel.thumb(thumedId, thumbType, new BaseCallBack() {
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

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                // The ResponseBean is discarded here, so any message it carries never reaches the
                // view for this kind of failure.
                mView.onNetError();
            }
        });
    }

    /**
     * Same argument shape as thumb under other names; success is told apart by cancelThumbSuccess.
     */
    @Override
    public void cancelThumb(int cancelId, int cancelThumbType) {
        mModel.cancelThumb(cancelId, cancelThumbType, new BaseCallBack() {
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
                mView.onNetError();
            }
        });
    }

    @Override
    public void deleteDiscussion(int discussId) {
        mModel.deleteDiscussion(discussId, new BaseCallBack() {
            // No loading state is reported while the request is pending.
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.deleteDiscussionSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError();
            }
        });
    }

    /**
     * Three separate delete paths exist, for the discussion, a comment and a reply, each with its
     * own success call, so the view can tell which kind of item was removed.
     */
    @Override
    public void deleteComment(int commentId) {
        mModel.deleteComment(commentId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.deleteCommentSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError();
            }
        });
    }


    @Override
    public void deleteReply(int replyId) {
        mModel.deleteReply(replyId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.deleteReplySuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError();
            }
        });
    }

    @Override
    public void initDiscussComment(int discussId, int page) {
        mModel.initDiscussComment(discussId, page, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            // The comment page reaches the view as a raw ResponseBean; the page number is not
            // echoed back.
            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.initDiscussCommentSuccess(mResponseBean);
            }

            @Override
            public void onError(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError();
            }
        });
    }

}
