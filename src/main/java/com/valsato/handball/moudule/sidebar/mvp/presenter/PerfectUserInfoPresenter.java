/*
 * Passes the six registration fields to the model in the order received and turns the one
 * BaseCallBack into three view calls: onSuccess, onError for a server refusal and onNetError for a
 * failed request.
 */
package com.valsato.handball.moudule.sidebar.mvp.presenter;

import com.valsato.handball.moudule.sidebar.mvp.contract.PerfectUserInfoConstract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * The third-party registration request for PerfectUserInfoActivity; password is RSA-encrypted.
 */
public class PerfectUserInfoPresenter implements PerfectUserInfoConstract.Presenter {

    private PerfectUserInfoConstract.Model mModel;
    private PerfectUserInfoConstract.View mView;

    public PerfectUserInfoPresenter(PerfectUserInfoConstract.Model model, PerfectUserInfoConstract.View view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void registerThiredPresenter(String id, String typeid, String headpic, String nickName, String phone, String password) {
        // Every parameter is a positional string, so id and typeid, or phone and password, could
        // swap unnoticed; the model must read them in this order.
        mModel.registerThired(id, typeid, headpic, nickName, phone, password, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The whole ResponseBean goes to the view, which must take any account data from
                // it.
                mView.onSuccess(responseBean);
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
