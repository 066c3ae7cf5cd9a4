/*
 * Two requests, sending an SMS code and resetting the password, each pass their arguments to the
 * model with a new BaseCallBack. Success goes to a view method per request, a server refusal to
 * onError and a failed request to onNetError. The presenter keeps no state of its own, so the view
 * decides when the reset may follow the code.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.ForgetPasswordContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * SMS-code and reset requests for ForgetPasswordActivity. The arguments go to the model in the
 * order they came: the activity passes (phone, password, password, code, phone), which the model
 * reads as (phone, enterPassword, confirmPassword, code, typeid).
 */
public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {

    private ForgetPasswordContract.Model mModel;
    private ForgetPasswordContract.View mView;

    public ForgetPasswordPresenter(ForgetPasswordContract.Model model, ForgetPasswordContract.View view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void sendMessageCode(String phone, String code) {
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
    public void findPassword(String phone, String enterPassword, String confirmPassword, String code, String typeid) {
        // Both passwords go through separately; nothing here compares them or checks that they are
        // non-empty.
        mModel.findPassword(phone, enterPassword, confirmPassword, code, typeid, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.onFindPasswordSuccess(responseBean);
            }

            // A refused reset and a refused code share onError, so the view shows either message
            // the same way.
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
