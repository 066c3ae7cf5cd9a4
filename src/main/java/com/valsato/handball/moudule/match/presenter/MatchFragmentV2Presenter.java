/*
 * Makes two separate requests, the competition years and the competitions of one year, each
 * answered through the view. This presenter tells the two failure kinds apart: onError hands the
 * server's bean to view.error, while onErrorForOthers calls view.netError with no argument. No
 * state is kept between calls, so the view decides the order, such as asking for a year's list
 * once the years are known.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.MatchFragmentV2Contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads the competition years and then one year's competitions; a server refusal reaches the view's
 * error, a failed transport its netError.
 */
public class MatchFragmentV2Presenter implements MatchFragmentV2Contract.Presenter {

    private MatchFragmentV2Contract.View view;
    private MatchFragmentV2Contract.Model model;

    /**
     * Takes the model first and the view second, the reverse of the other presenters in this
     * package, so swapped arguments will not compile.
     */
    public MatchFragmentV2Presenter(MatchFragmentV2Contract.Model model, MatchFragmentV2Contract.View view) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getYear() {
        model.getYear(new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getYearSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.error(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                // The bean is dropped here, so netError has no server message to show.
                view.netError();
            }
        });
    }

    @Override
    public void getMatchList(int year) {
        // year goes to the model as given, with no range check.
        model.getMatchList(year, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getMatchListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.error(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.netError();
            }
        });
    }
}
