/*
 * Connects a VideoContract view to its model; getVideo passes one page request through and sends
 * each callback outcome to exactly one view method.
 */
package com.valsato.handball.moudule.video.presenter;

import com.valsato.handball.moudule.video.contract.VideoContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads one page of videos through the model: a server-reported error goes to onErrorVideo, a
 * failed request to onNetError.
 */
public class VideoPresenter implements VideoContract.Presenter {

    private VideoContract.View view;
    private VideoContract.Model model;

    public VideoPresenter(VideoContract.View view, VideoContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getVideo(int cfId, int csId, int pageNum, int pageSize) {
        // The presenter keeps no paging state: category, sub-category, page and size come from the
        // caller on every call and reach the model unchanged.
        model.getVideo(cfId, csId, pageNum, pageSize, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getVideoSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.onErrorVideo(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                // The view's onNetError takes no argument, so the ResponseBean is dropped here.
                view.onNetError();
            }
        });
    }
}
