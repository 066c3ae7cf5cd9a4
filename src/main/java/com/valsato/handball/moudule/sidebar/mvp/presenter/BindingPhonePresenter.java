/*
 * Forwards BindingPhoneActivity's two SMS-code requests to the model, one anonymous BaseCallBack
 * per call, and routes each outcome to a single view method. Sending a code splits failures: a
 * server refusal goes to onError and a failed request goes to onNetError.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.BindingPhoneContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * SMS-code requests for BindingPhoneActivity. The check's answer goes to verifyMessageCode
 * whatever its msgCode, as the view tells "0" from a refused code there.
 */
public class BindingPhonePresenter implements BindingPhoneContract.Presenter {

    private BindingPhoneContract.Model mModel;
    private BindingPhoneContract.View mView;

    /**
     * Model and view are held for the presenter's life; no other state exists, so the two requests
     * do not depend on each other's order.
     */
    public BindingPhonePresenter(BindingPhoneContract.Model model, BindingPhoneContract.View view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void sendMessageCode(String phone, String code) {
        // phone and code pass through untouched; the presenter neither checks nor reformats them.
        mModel.sendMessageCode(phone, code, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.onSendMessageCodeSuccess(responseBean);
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
    public void verifyMessageCode(String phone, String code) {
        mModel.verifyMessageCode(phone, code, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.verifyMessageCode(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                mView.verifyMessageCode(responseBean);
            }

            // Only a failed request leaves verifyMessageCode, going to onNetError as in
            // sendMessageCode.
            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                mView.onNetError(responseBean);
            }
        });
    }
}
