/*
 * Declares the interfaces for changing an account's phone number. One request sends a message
 * code; the other submits the user id, the new number, the code and an offical value. The View has
 * a callback for each request plus two failure callbacks.
 */
package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface ChangePhoneContract {
    interface Model {
        void sendMessageCode(String phone, String code, BaseCallBack callBack);

        void changePhone(String userId, String newPhone, String code, String offical,BaseCallBack callBack);

    }

    interface View {
        void sendMessageCode(ResponseBean response);
        void changePhone(ResponseBean response);

        void onError(ResponseBean response);
        void onNetError(ResponseBean response);
    }

    interface Presenter {
        void sendMessageCode(String phone, String code);
        void changePhone( String userId, String newPhone, String code, String offical);
    }
}
