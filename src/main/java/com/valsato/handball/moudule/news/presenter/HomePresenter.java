/*
 * Asks the model for the parent menu and passes the asynchronous result to the view. It holds only
 * the view and model given at construction.
 */
package com.valsato.handball.moudule.news.presenter;

import com.valsato.handball.moudule.news.contract.HomeContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class HomePresenter implements HomeContract.Presenter{

    private HomeContract.View view;
    private HomeContract.Model model;

    public HomePresenter(HomeContract.View view, HomeContract.Model model) {
        this.view=view;
        this.model=model;
    }

    @Override
    public void getParentMenu() {
        model.getParentMenu(new BaseCallBack() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getParentMenuSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getParentMenuError(responseBean);
            }

            @Override
            public void onRequesting() {

            }

            // Handled the same way as onError, so the view gets one error callback for both
            // failure paths. onRequesting is ignored.
            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getParentMenuError(responseBean);
            }
        });
    }
}
