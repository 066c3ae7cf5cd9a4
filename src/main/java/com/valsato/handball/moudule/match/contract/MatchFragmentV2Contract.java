package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * Contract for the match screen: years load first, then matches for a chosen year; netError
 * carries no response.
 */
public interface MatchFragmentV2Contract {
    interface View {
        void getYearSuccess(ResponseBean response);

        void getMatchListSuccess(ResponseBean response);

        void error(ResponseBean response);

        void netError();
    }

    interface Model {
        void getYear(BaseCallBack baseCallBack);

        void getMatchList(int year, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getYear();

        void getMatchList(int year);
    }
}
