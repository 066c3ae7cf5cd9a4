/*
 * Carries RegisterActivity's register and send-code requests to the model, each with its own
 * anonymous BaseCallBack. A success goes to a view method named for its request, while both
 * requests share onError for server refusals and onNetError for failed requests. No state is kept,
 * so the view controls the order of code and registration.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.RegisterContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Register and SMS-code requests for RegisterActivity. The arguments go to the model in the order
 * they came: RegisterActivity passes (phone, code, phone, password, password), which the model
 * reads as (phone, code, type, enterPassword, confirmPassword).
 */
public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.Model mModel;
    private RegisterContract.View mView;

    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void register(String phone, String code, String type, String enterPassword, String confirmPassword) {
        // type rides third, between code and the passwords; the two passwords are passed through
        // and not compared here.
        mModel.register(phone, code, type, enterPassword, confirmPassword, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.onRegisterSuccess(responseBean);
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
    public void sendMessageCode(String phone, String code) {
        // Routed like register, differing only in the success method, so the view can tell a sent
        // code from a finished registration.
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
}
