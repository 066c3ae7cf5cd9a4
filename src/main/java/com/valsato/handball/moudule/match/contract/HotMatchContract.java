package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for the hot match list; it is paged by a direction flag and a date cursor String.
 */
public interface HotMatchContract {
    interface View {
        void getHotTeamFightListSuccess(ResponseBean response);

        void getHotTeamFightListError(ResponseBean response);
    }

    interface Model {
        void getHotTeamFightList(int flag, String date, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getHotTeamFightList(int flag, String date);
    }
}
