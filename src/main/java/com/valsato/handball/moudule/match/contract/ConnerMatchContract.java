/*
 * Splits the paged follow list into three roles: a Presenter takes page size and page number, a
 * Model fetches them with a BaseCallBack, and a View receives the ResponseBean as success or
 * error.
 */
package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface ConnerMatchContract {
    interface View {
        void getFollowTeamFightListSuccess(ResponseBean response);

        void getFollowTeamFightListError(ResponseBean response);
    }

    interface Model {
        void getFollowTeamFightList(int pageSize, int pageNumber, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getFollowTeamFightList(int pageSize, int pageNum);
    }
}
