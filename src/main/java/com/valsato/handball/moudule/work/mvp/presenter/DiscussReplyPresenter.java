/*
 * Forwards reply-level actions to DiscussReplyModel, namely thumbing, cancelling a thumb, deleting
 * a reply and loading a page of replies, and passes each answer to the view. Each request gets its
 * own anonymous BaseCallBack: success calls the view method for that action, and both failure
 * kinds go to the single mView.onError with the response. Only the model and view set at
 * construction are kept, so the presenter places no order on its calls and overlapping requests
 * answer independently.
 */
package com.valsato.handball.moudule.work.mvp.presenter;

import com.valsato.handball.moudule.work.mvp.contract.DiscussReplyContract;
import com.valsato.handball.moudule.work.mvp.model.DiscussReplyModel;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class DiscussReplyPresenter implements DiscussReplyContract.Presenter{

    private DiscussReplyContract.View mView;

    private DiscussReplyModel mModel;

    /**
     * Takes the model first and the view second, like the other discussion presenters but the
     * reverse of NoticePresenter.
     */
    public DiscussReplyPresenter(DiscussReplyModel model, DiscussReplyContract.View view) {
        mModel = model;
        mView = view;
    }
    /**
     * The id and thumbType go to the model unchanged; no check is made that the id is positive or
     * exists.
     */
    @Override
    public void thumb(int id, int thumbType) {
        mModel.thumb(id, thumbType, new BaseCallBack() {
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

            // Non-business failures reach the view through the same onError as business errors,
            // carrying the response object.
            @Override
            public void onErrorForOthers(ResponseBean mResponseBean) {
                mView.onError(mResponseBean);
            }
        });
    }

    @Override
    public void deleteReply(int id) {
        mModel.deleteReply(id, new BaseCallBack() {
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
                mView.onError(mResponseBean);
            }
        });
    }

    @Override
    public void cancelThumb(int id, int thumbType) {
        mModel.cancelThumb(id, thumbType, new BaseCallBack() {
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
    public void initReplyData(int id, int page) {
        mModel.initReplyData(id, page, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            // The view receives the raw ResponseBean for the requested page; the page number is
            // not kept or returned here, so the view has to remember which page it asked for.
            @Override
            public void onSuccess(ResponseBean mResponseBean) {
                mView.initReplyDataSuccess(mResponseBean);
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
