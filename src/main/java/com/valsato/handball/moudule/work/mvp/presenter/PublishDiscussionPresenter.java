package com.valsato.handball.moudule.work.mvp.presenter;

import com.valsato.handball.moudule.work.mvp.contract.PublishDiscussionContract;
import com.valsato.handball.moudule.work.mvp.model.PublishDiscussionModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * All three publish actions report success through the same publishSuccess, so the view must know
 * which one it started.
 */
public class PublishDiscussionPresenter implements PublishDiscussionContract.Presenter{

    private PublishDiscussionContract.View mView;
    private PublishDiscussionModel mModel;

    public PublishDiscussionPresenter(PublishDiscussionModel model, PublishDiscussionContract.View view) {
        mModel = model;
        mView = view;
    }

    /**
     * All eight values go to the model in the order received and none are checked here; anno and
     * extra are passed through as they are.
     */
    @Override
    public void publishDiscussion(String title, String remark, String content, int typeId, int userId, int categoryId, int anno, String extra) {
        mModel.publishDiscussion(title, remark, content, typeId, userId, categoryId, anno, extra, new BaseCallBack() {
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
     * Shares publishSuccess with publishDiscussion and publishReply, so the result alone does not
     * say a comment was posted.
     */
    @Override
    public void publishComment(String title, int typeid, String discussionTitle, int userId) {
        mModel.publishComment(title, typeid, discussionTitle, userId, new BaseCallBack() {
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
     * The reply is sent with both the target user's id and name, plus the sender id; nothing here
     * checks that the name and id agree.
     */
    @Override
    public void publishReply(int discussId, String toUserName, int fromUserId, String title, int toUserId) {
        mModel.publishReply(discussId, toUserName, fromUserId, title, toUserId, new BaseCallBack() {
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

            // Other failures go to onNetError with the response, apart from the onError used for
            // server-reported errors.
            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onNetError(mResponseBean);
            }
        });
    }
}
