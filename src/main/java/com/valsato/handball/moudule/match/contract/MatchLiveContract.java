/*
 * Groups the roles for one match, keyed by an int teamFightId: the Presenter can both load the
 * match and subscribe to it, the Model runs each request through a BaseCallBack, and the View gets
 * the loaded match as success or error.
 */
package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for a live match; the view callback for subscription receives the whole response.
 */
public interface MatchLiveContract {
    interface View {
        void getTeamFightSuccess(ResponseBean response);

        void getTeamFightError(ResponseBean response);

        void subscribeSuccess(ResponseBean response);
    }

    interface Model {

        void getTeamFight(int teamFightId, BaseCallBack baseCallBack);

        void subscribeMatch(int teamFightId, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getTeamFight(int teamFightId);

        void subscribeMatch(int teamFightId);
    }
}
