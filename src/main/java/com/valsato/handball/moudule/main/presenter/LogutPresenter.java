/*
 * Connects the logout view to its model. onLogout passes the user id to the model with a callback
 * that sends success to the view's onLogoutSuccess and both kinds of error to onLogoutError. The
 * view and the model are fixed in the constructor and shared by every request.
 */
package com.valsato.handball.moudule.main.presenter;

import com.valsato.handball.moudule.main.contract.LogoutContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class LogutPresenter implements LogoutContract.Presenter {
    LogoutContract.View mView;
    LogoutContract.Model mModel;

    public LogutPresenter(LogoutContract.View mView, LogoutContract.Model mModel) {
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public void onLogout(Integer userId) {
        // A new anonymous callback per request, holding this presenter's view, so each reply goes
        // back to the same view.
        mModel.onLogout(userId, new BaseCallBack() {
            @Override
            public void onRequesting() {
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.onLogoutSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                mView.onLogoutError(responseBean);
            }

            // Routed to the same handler as onError, so the view cannot tell the two error kinds
            // apart.
            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                mView.onLogoutError(responseBean);
            }
        });
    }

}
