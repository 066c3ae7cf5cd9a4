/*
 * Joins the authentication view to its model. Each presenter call forwards its arguments to the
 * model with an anonymous BaseCallBack. That callback passes the ResponseBean to the view's
 * matching success or error method. onError and onErrorForOthers act the same: they notify the
 * view and then close the shared circle progress dialog through LodDialogClass. The success path
 * leaves the dialog alone, and onRequesting does nothing. The view and model are fixed once in the
 * constructor.
 */
package com.valsato.handball.moudule.certificate.presenter;

import com.valsato.handball.moudule.certificate.contract.AuthenticationContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.utils.LodDialogClass;

public class AuthenticationPresenter implements AuthenticationContract.Presenter {
    private AuthenticationContract.View view;
    private AuthenticationContract.Model model;

    public AuthenticationPresenter(AuthenticationContract.View view, AuthenticationContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getQueryCertificate(String type) {
        // type goes to the model unchanged; only the result is routed back to the view.
        model.getQueryCertificate(type, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean data) {
                view.getQueryCertificateSuccess(data);
            }

            @Override
            public void onError(ResponseBean errorResponse) {
                // The view is told about the failure before the progress dialog is closed.
                view.getQueryCertificateError(errorResponse);
                LodDialogClass.closeCustomCircleProgressDialog();
            }

            @Override
            public void onErrorForOthers(ResponseBean errorResponse) {
                view.getQueryCertificateError(errorResponse);
                LodDialogClass.closeCustomCircleProgressDialog();
            }
        });
    }

    @Override
    public void getCheckCardMs(String cardNum, int cardType, int id) {
        // The three arguments pass to the model's getCheckCardMsg in the same order.
        model.getCheckCardMsg(cardNum, cardType, id, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean data) {
                view.getCheckCardMsSuccess(data);
            }

            @Override
            public void onError(ResponseBean errorResponse) {
                view.getCheckCardMsError(errorResponse);
                LodDialogClass.closeCustomCircleProgressDialog();
            }

            @Override
            public void onErrorForOthers(ResponseBean errorResponse) {
                view.getCheckCardMsError(errorResponse);
                LodDialogClass.closeCustomCircleProgressDialog();
            }
        });

    }
}
