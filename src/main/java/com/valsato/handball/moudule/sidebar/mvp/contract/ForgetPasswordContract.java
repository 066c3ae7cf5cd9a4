/*
 * Declares the password-recovery contract. The Model sends a message code to a phone, then submits
 * the phone, the new password entered twice, the code and a typeid, reporting through a
 * BaseCallBack. The View has one success callback per request and separate onError and onNetError
 * failure callbacks.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface ForgetPasswordContract {
    interface Model {
        void sendMessageCode(String phone, String code, BaseCallBack callBack);

        void findPassword(String phone, String enterPassword, String confirmPassword,String code, String typeid, BaseCallBack callBack);

    }

    interface View {
        void onSendMessageCodeSuccess(ResponseBean response);
        void onFindPasswordSuccess(ResponseBean response);

        void onError(ResponseBean response);
        void onNetError(ResponseBean response);

    }

    interface Presenter {
        void sendMessageCode(String phone, String code);
        void findPassword( String phone, String enterPassword, String confirmPassword,String code, String typeid);

    }
}
