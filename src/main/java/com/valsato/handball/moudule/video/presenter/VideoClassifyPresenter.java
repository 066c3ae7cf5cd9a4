/*
 * Connects a VideoClassifyContract view to its model; getType starts the category request and
 * sends each callback outcome to exactly one view method.
 */
package com.valsato.handball.moudule.video.presenter;

import com.valsato.handball.moudule.video.contract.VideoClassifyContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads the video categories through the model: a server-reported error goes to onErrorType, a
 * failed request to onNetError.
 */
public class VideoClassifyPresenter implements VideoClassifyContract.Presenter {

    private VideoClassifyContract.View view;
    private VideoClassifyContract.Model model;

    public VideoClassifyPresenter(VideoClassifyContract.View view, VideoClassifyContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getType() {
        // onRequesting is left empty, so the view gets no signal when the request starts.
        model.getType(new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getTypeSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.onErrorType(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                // The ResponseBean given here is not passed on, because the view's onNetError
                // takes no argument, so any message it carries is lost.
                view.onNetError();
            }
        });
    }
}
