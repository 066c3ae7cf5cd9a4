/*
 * Passes a request for one page of hot matches to the model and sends the answer back to the view.
 * getHotTeamFightListSuccess gets the successful bean. A server error and any other failure both
 * go to getHotTeamFightListError with the same bean, so the view cannot tell them apart by method.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.HotMatchContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads one page of the hot matches around a date cursor; both error kinds reach the view's one
 * error method.
 */
public class HotMatchPresenter implements HotMatchContract.Presenter {

    private HotMatchContract.View view;
    private HotMatchContract.Model model;

    /**
     * Keeps no state besides these two references, so one instance can serve any number of page
     * requests.
     */
    public HotMatchPresenter(HotMatchContract.View view, HotMatchContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getHotTeamFightList(int flag, String date) {
        // flag and date pass through unchanged; nothing is cached, so each call starts a new
        // request.
        model.getHotTeamFightList(flag, date, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getHotTeamFightListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getHotTeamFightListError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getHotTeamFightListError(responseBean);
            }
        });
    }
}
