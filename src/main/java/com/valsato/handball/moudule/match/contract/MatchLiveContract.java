package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for a live match; the view callback for subscription receives the whole response
 * despite its parameter name.
 */
public interface MatchLiveContract {
    interface View {
        void getTeamFightSuccess(ResponseBean response);

        void getTeamFightError(ResponseBean response);

        void subscribeSuccess(ResponseBean id);
    }

    interface Model {

        void getTeamFight(int gameId, BaseCallBack baseCallBack);

        void subscribeMatch(int gameId, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getTeamFight(int gameId);

        /**
         * The presenter takes teamId while the model method takes gameId; whatever is passed here
         * is what the model receives.
         */
        void subscribeMatch(int teamId);
    }
}
