package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for the schedule list, filtered by type, season and a String of class types.
 */
public interface MatchScheduleContract {
    interface View {
        void getTeamFightListSuccess(ResponseBean response);

        void getTeamFightListError(ResponseBean response);
    }

    interface Model {
        void getTeamFightList(int type, int season, String classTypes, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getTeamFightList(int type, int season, String classTypes);
    }
}
