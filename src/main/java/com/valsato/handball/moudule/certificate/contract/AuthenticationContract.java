/*
 * Defines the three roles of the certificate authentication screen. The presenter forwards card
 * checks and certificate dictionary queries to the model along with a BaseCallBack. The outcomes
 * then reach the view through paired success and error methods.
 */
package com.valsato.handball.moudule.certificate.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface AuthenticationContract {
    interface View {
        /**
         * 根据证件信息，查询用户信息
         *
         * @param bean
         */
        void getCheckCardMsSuccess(ResponseBean bean);

        void getCheckCardMsError(ResponseBean bean);

        /**
         * 获取查询证书接口列表
         */
        void getQueryCertificateSuccess(ResponseBean bean);

        void getQueryCertificateError(ResponseBean bean);

    }

    interface Presenter {
        /**
         * The arguments pass in the same order to Model.getCheckCardMsg, whose name has one more
         * letter.
         */
        void getCheckCardMs(String cardNum, int cardType, int id);

        void getQueryCertificate(String type);
    }

    interface Model {
        void getCheckCardMsg(String cardNum, int cardType, int id, BaseCallBack baseCallBack);

        void getQueryCertificate(String type, BaseCallBack baseCallBack);

    }
}
