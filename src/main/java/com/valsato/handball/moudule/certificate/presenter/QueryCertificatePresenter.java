/*
 * Connects the certificate query view to its model. Both presenter methods forward their arguments
 * to the model with an anonymous BaseCallBack. On success, the callback hands the ResponseBean to
 * the view's success method. On either error callback, it calls the view's error method and then
 * closes the LodDialogClass circle progress dialog. onRequesting is empty, and success does not
 * close the dialog. View and model are set once through the constructor.
 */
package com.valsato.handball.moudule.certificate.presenter;

import com.valsato.handball.moudule.certificate.contract.QueryCertificateContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.utils.LodDialogClass;

public class QueryCertificatePresenter implements QueryCertificateContract.Presenter {

    private QueryCertificateContract.View view;
    private QueryCertificateContract.Model model;

    public QueryCertificatePresenter(QueryCertificateContract.View view, QueryCertificateContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getQueryCertificateList(String name, int pid, int type, int pageSize, int pageNum) {
        // All five arguments, type included, are handed to the model as given.
        model.getQueryCertificateList(name, pid, type, pageSize, pageNum, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean data) {
                view.getQueryCertificateListSuccess(data);
            }

            @Override
            public void onError(ResponseBean errorResponse) {
                // onError and onErrorForOthers share this handling: notify the view first, then
                // close the progress dialog.
                view.getQueryCertificateListError(errorResponse);
                LodDialogClass.closeCustomCircleProgressDialog();
            }

            @Override
            public void onErrorForOthers(ResponseBean errorResponse) {
                view.getQueryCertificateListError(errorResponse);
                LodDialogClass.closeCustomCircleProgressDialog();
            }
        });
    }

    @Override
    public void getQueryCertificate(int pid) {
        // pid is forwarded unchanged, and the response goes to the view's certificate methods, not
        // the list methods.
        model.getQueryCertificate(pid, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean data) {
                view.getQueryCertificateSuccess(data);
            }

            @Override
            public void onError(ResponseBean errorResponse) {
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
}
