/*
 * Asks the model for the competition list once per call and returns the answer to the view.
 * Success reaches getGameListSuccess. A server error and any other failure both reach
 * getGameListError with the bean as received.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.MatchMatchContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads the competitions grouped by code; both error kinds reach the view's one error method.
 */
public class MatchMatchPresenter implements MatchMatchContract.Presenter {

    private MatchMatchContract.View view;
    private MatchMatchContract.Model model;

    public MatchMatchPresenter(MatchMatchContract.View view, MatchMatchContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getGameList() {
        // Takes no arguments, so each call fetches the whole grouped list again; paging or
        // filtering is not done here.
        model.getGameList(new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getGameListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getGameListError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getGameListError(responseBean);
            }
        });
    }
}
