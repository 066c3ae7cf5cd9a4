/*
 * Passes one schedule page request to the model: competition gameId, a flag and a date cursor. The
 * answer goes to the view. Success reaches getTeamFightListSuccess, and both failure kinds reach
 * getTeamFightListError with the same bean.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.MatchScheduleContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads one page of a competition's schedule around a date cursor; both error kinds reach the
 * view's one error method.
 */
public class MatchSchedulePresenter implements MatchScheduleContract.Presenter {

    private MatchScheduleContract.View view;
    private MatchScheduleContract.Model model;

    public MatchSchedulePresenter(MatchScheduleContract.View view, MatchScheduleContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getTeamFightList(int gameId, int flag, String date) {
        // All three arguments pass through unchanged, so paging direction and position depend
        // entirely on what the caller sends as flag and date.
        model.getTeamFightList(gameId, flag, date, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getTeamFightListSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getTeamFightListError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getTeamFightListError(responseBean);
            }
        });
    }
}
