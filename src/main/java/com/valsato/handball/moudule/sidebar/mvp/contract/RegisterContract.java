/*
 * Declares the sign-up contract. The Model registers a phone number with a message code, a type
 * and a password entered twice, and it also sends that code separately; both report through a
 * BaseCallBack. The View has one success callback per request, plus onError and onNetError.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface RegisterContract {
    interface Model {
        void register(String phone, String code, String type, String enterPassword, String confirmPassword, BaseCallBack callBack);
        void sendMessageCode(String phone, String code, BaseCallBack callBack);
    }

    interface View {
        void onRegisterSuccess(ResponseBean response);
        void onSendMessageCodeSuccess(ResponseBean response);

        void onError(ResponseBean response);
        void onNetError(ResponseBean response);

    }

    interface Presenter {
        void register(String phone, String code, String type, String enterPassword, String confirmPassword);
        void sendMessageCode(String phone, String code);
    }
}
