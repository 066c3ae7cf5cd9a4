/*
 * Sends three kinds of posts through PublishDiscussionModel: a new discussion with its picture and
 * video fields, a comment on a post, and a reply to a comment. Each method forwards its arguments
 * in order together with an anonymous BaseCallBack. All three success branches call the same
 * mView.publishSuccess, so the view cannot tell from that call which request finished. Business
 * errors go to onError and other failures to onNetError, both with the response.
 */
package com.valsato.handball.moudule.work.mvp.presenter;

import com.valsato.handball.moudule.work.mvp.contract.PublishDiscussionContract;
import com.valsato.handball.moudule.work.mvp.model.PublishDiscussionModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class PublishDiscussionPresenter implements PublishDiscussionContract.Presenter{

    private PublishDiscussionContract.View mView;
    private PublishDiscussionModel mModel;

    /**
     * Model first, view second; both are stored without checks.
     */
    public PublishDiscussionPresenter(PublishDiscussionModel model, PublishDiscussionContract.View view) {
        mModel = model;
        mView = view;
    }

    /**
     * All eight values go to the model in the order received and none are checked here; heightSize
     * and videoUrl are passed through as they are.
     */
    @Override
    public void publishDiscussion(String title, String content, String picUrl, int deptId, int linkType, int widthSize, int heightSize, String videoUrl) {
        mModel.publishDiscussion(title, content, picUrl, deptId, linkType, widthSize, heightSize, videoUrl, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.publishSuccess(mResponseBean);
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
     * Arguments are comment text, commenter id, picture and post id, kept in that order for the
     * model; publishReply uses a different order, so a call to one cannot be copied to the other
     * unchanged.
     */
    @Override
    public void publishComment(String comments, int commenterId, String commentPic, int postId) {
        mModel.publishComment(comments, commenterId, commentPic, postId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            // Same success call as the other two publish methods; a screen that issues more than
            // one kind must track which one it sent.
            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.publishSuccess(mResponseBean);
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
     * The reply is sent with the replying user's id, the reply body and picture, the comment id and
     * the post id; nothing here checks them.
     */
    @Override
    public void publishReply(int replyUserId, String replyBody, int commentId, String replyPic, int postId) {
        mModel.publishReply(replyUserId, replyBody, commentId, replyPic, postId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.publishSuccess(mResponseBean);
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
