package com.valsato.handball.moudule.news.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * MVP contract for the paged announcement list. The Model reports back through BaseCallBack, and
 * the Presenter passes the result on to one of the View methods.
 */
public interface HomeAnnounceContract {
    interface Model{
        void getAnnouncementList(int pageSize, int pageNum, BaseCallBack callBack);
    }
    /**
     * Takes the page size and page number only; the Presenter supplies its own callback to the
     * Model.
     */
    interface Presenter{
        void getAnnouncementList(int pageSize, int pageNum);
    }
    interface View{
        void getAnnouncementListSuccess(ResponseBean data);
        void getAnnouncementListError(ResponseBean data);
    }
}
