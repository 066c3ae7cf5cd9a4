package com.valsato.handball.moudule.news.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * MVP contract for the news home screen. Home data and the paged news list are loaded separately,
 * and each has its own success and error callbacks.
 */
public interface NewsContract {
    interface Model{
        void getHomeData(BaseCallBack callBack);
        /**
         * pageSize and pageNum control paging, and ncid selects which news list is loaded. All
         * three are passed through unchanged to the request.
         */
        void getNewsList(int pageSize, int pageNum, int ncid, BaseCallBack callBack);
    }
    interface Presenter{
        void getHomeData();
        void getNewsList(int pageSize, int pageNum, int ncid);
    }
    interface View{
        void getHomeDataSuccess(ResponseBean data);
        void getHomeDataError(ResponseBean data);
        void getNewsListSuccess(ResponseBean data);
        void getNewsListError(ResponseBean data);
    }
}
