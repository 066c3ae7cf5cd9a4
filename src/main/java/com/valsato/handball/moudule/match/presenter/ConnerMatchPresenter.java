/*
 * Passes a page request for followed matches to the model and relays the model's callback to the
 * view with the response unchanged. Success goes to the view's success method, and the requesting
 * callback does nothing.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.ConnerMatchContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads one page of the user's followed matches; both error kinds reach the view's one error
 * method.
 */
public class ConnerMatchPresenter implements ConnerMatchContract.Presenter {

    private ConnerMatchContract.View view;
    private ConnerMatchContract.Model model;

    public ConnerMatchPresenter(ConnerMatchContract.View view, ConnerMatchContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getFollowTeamFightList(int pageSize, int pageNum) {
        // The model takes page size before page number, in the same order as this method; swapping
        // them asks for the wrong page.
        model.getFollowTeamFightList(pageSize, pageNum, new BaseCallBack() {
            // This presenter shows no loading state while the request runs.
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getFollowTeamFightListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getFollowTeamFightListError(responseBean);
            }

            // The view cannot tell this error kind from the one above, since both hand the same
            // response to the same method.
            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getFollowTeamFightListError(responseBean);
            }
        });
    }
}
