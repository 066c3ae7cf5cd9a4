/*
 * Splits logout into three roles: the presenter takes a user id, the model runs the request and
 * reports through a BaseCallBack, and the view receives either a success or an error ResponseBean.
 */
package com.valsato.handball.moudule.main.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface LogoutContract {

    interface Model{

        void onLogout(Integer userId,BaseCallBack callBack);
    }

    interface View{

        void onLogoutSuccess(ResponseBean t);
        void onLogoutError(ResponseBean t);
    }

    interface Presenter{

        void onLogout(Integer userId);
    }
}
