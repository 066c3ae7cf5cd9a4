package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for the schedule list of one game id, paged by a direction flag (1 earlier, 0 later)
 * and a date cursor String.
 */
public interface MatchScheduleContract {
    interface View {
        void getTeamFightListSuccess(ResponseBean response);

        void getTeamFightListError(ResponseBean response);
    }

    interface Model {
        void getTeamFightList(int gameId, int flag, String date, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getTeamFightList(int gameId, int flag, String date);
    }
}
