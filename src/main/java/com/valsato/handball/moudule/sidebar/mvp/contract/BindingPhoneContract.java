/*
 * Declares the interfaces for sending a message code to a phone number and then checking it, with
 * each Model call reporting through a BaseCallBack. The View has one success callback per request
 * and two separate failure callbacks. Presenter takes no callback, so whoever implements it
 * supplies the one the Model needs.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface BindingPhoneContract {
    interface Model {
        void sendMessageCode(String phone, String code, BaseCallBack callBack);
        void verifyMessageCode(String phone, String code, BaseCallBack callBack);
    }

    interface View {
        void onSendMessageCodeSuccess(ResponseBean response);
        void verifyMessageCode(ResponseBean response);
        void onError(ResponseBean response);
        void onNetError(ResponseBean response);

    }

    interface Presenter {
        void sendMessageCode(String phone, String code);
        /**
         * 验证验证码
         * @param phone
         * @param code
         */
        void verifyMessageCode(String phone, String code);
    }
}
