/*
 * Declares the parent-menu contract: the Model method takes a BaseCallBack, the Presenter's takes
 * nothing, and the View gets separate success and error calls with the ResponseBean.
 */
package com.valsato.handball.moudule.news.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface HomeContract {
    interface Model{
        void getParentMenu(BaseCallBack callBack);
    }
    interface Presenter{
        void getParentMenu();
    }
    interface View{
        void getParentMenuSuccess(ResponseBean data);
        void getParentMenuError(ResponseBean data);
    }
}
