/*
 * Declares two independent requests, a collection list for an int id and a news search by a title
 * String. Each Presenter call has a matching Model call that takes a BaseCallBack, and a View
 * success and error pair.
 */
package com.valsato.handball.moudule.match.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface MatchReplayContract {
    interface View {
        void getGameCollectionListSuccess(ResponseBean response);

        void getGameCollectionListError(ResponseBean response);

        void findByTitleGetNewsSuccess(ResponseBean response);

        void findByTitleGetNewsError(ResponseBean response);
    }

    interface Model {
        void getGameCollectionList(int id, BaseCallBack baseCallBack);

        void findByTitleGetNews(String title, BaseCallBack baseCallBack);
    }

    interface Presenter {
        void getGameCollectionList(int id);

        void findByTitleGetNews(String title);
    }
}
