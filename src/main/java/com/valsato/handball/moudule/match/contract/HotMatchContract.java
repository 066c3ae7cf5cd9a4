package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for the hot match list; unlike the followed list, pageSize here is passed as a String.
 */
public interface HotMatchContract {
    interface View {
        void getHotTeamFightListSuccess(ResponseBean response);

        void getHotTeamFightListError(ResponseBean response);
    }

    interface Model {
        void getHotTeamFightList(int gameId, String pageSize, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getHotTeamFightList(int gameId, String pageSize);
    }
}
