/*
 * Declares the game-list roles with no parameters: the Presenter starts the load, the Model
 * reports through a BaseCallBack, and the View receives success or error.
 */
package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface MatchMatchContract {
    interface View {
        void getGameListSuccess(ResponseBean response);

        void getGameListError(ResponseBean response);
    }

    interface Model {
        void getGameList(BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getGameList();
    }
}
