/*
 * Relays two requests for one match, identified by teamFightId: loading its data and changing its
 * reservation. Both go through the model, and their callbacks report back to the view. A loaded
 * match reaches getTeamFightSuccess and a toggle reaches subscribeSuccess. Every failure of either
 * request, server error or otherwise, goes to getTeamFightError. No state is kept, so a toggle can
 * be sent before, after or without a load.
 */
package com.valsato.handball.moudule.match.presenter;

import com.valsato.handball.moudule.match.contract.MatchLiveContract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Loads a match for the live screen and toggles its reservation (follow); a failed toggle is
 * reported through getTeamFightError, which closes the progress dialog and toasts the message.
 */
public class MatchLivePresenter implements MatchLiveContract.Presenter {

    private MatchLiveContract.View view;
    private MatchLiveContract.Model model;

    public MatchLivePresenter(MatchLiveContract.View view, MatchLiveContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getTeamFight(int teamFightId) {
        // Both failure callbacks pass their bean unchanged, so the view's handler must accept
        // either kind.
        model.getTeamFight(teamFightId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.getTeamFightSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getTeamFightError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getTeamFightError(responseBean);
            }
        });
    }

    @Override
    public void subscribeMatch(int teamFightId) {
        // Shares the load's error method, so changing what getTeamFightError does also changes how
        // a failed reservation is shown.
        model.subscribeMatch(teamFightId, new BaseCallBack() {
            @Override
            public void onRequesting() {

            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                view.subscribeSuccess(responseBean);
            }

            @Override
            public void onError(ResponseBean responseBean) {
                view.getTeamFightError(responseBean);
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                view.getTeamFightError(responseBean);
            }
        });
    }
}
