/*
 * Bridges the change-phone view and model. Each method hands its arguments unchanged to the model
 * together with a fresh BaseCallBack, and each callback calls exactly one view method. Successes
 * land on view methods named after their request, sendMessageCode and changePhone, so the view can
 * tell the two replies apart while both share onError and onNetError.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.ChangePhoneContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Sends the SMS code request and the phone change through the model and hands each outcome to
 * the view: server refusals to onError, failed requests to onNetError.
 */
public class ChangePhonePresenter implements ChangePhoneContract.Presenter {

    private ChangePhoneContract.Model mModel;
    private ChangePhoneContract.View mView;

    public ChangePhonePresenter(ChangePhoneContract.Model model, ChangePhoneContract.View view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void sendMessageCode(String phone, String code) {
        mModel.sendMessageCode(phone, code, new BaseCallBack() {
            // onRequesting does nothing, so any loading indicator is the view's job.
            @Override
            public void onRequesting() {
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.sendMessageCode(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                mView.onError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                mView.onNetError(responseBean);
            }
        });
    }

    @Override
    public void changePhone(String userId, String newPhone, String code, String offical) {
        // All four arguments are positional strings, so swapping userId and newPhone here would
        // still compile and send the wrong values; the model must read them in this order.
        mModel.changePhone(userId, newPhone, code, offical, new BaseCallBack() {
            @Override
            public void onRequesting() {
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.changePhone(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                mView.onError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                mView.onNetError(responseBean);
            }
        });
    }
}
