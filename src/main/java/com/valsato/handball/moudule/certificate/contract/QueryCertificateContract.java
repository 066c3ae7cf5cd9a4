/*
 * Defines the view, presenter and model roles for certificate querying. A paged list request by
 * name and parent id, and a certificate request by parent id, go from presenter to model with a
 * BaseCallBack. Each has a success and an error method on the view.
 */
package com.valsato.handball.moudule.certificate.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface QueryCertificateContract {
    interface View {
        /**
         * 获取单位或者机构列表
         *
         * @param bean
         */
        void getQueryCertificateListSuccess(ResponseBean bean);

        void getQueryCertificateListError(ResponseBean bean);

        /**
         * 根据二级单位的id获取对应的证书
         *
         * @param bean
         */
        void getQueryCertificateSuccess(ResponseBean bean);

        void getQueryCertificateError(ResponseBean bean);

    }

    interface Presenter {
        /**
         * pageSize and pageNum are passed through for paging of the unit or organisation list.
         */
        void getQueryCertificateList(String name, int pid, int type, int pageSize, int pageNum);

        void getQueryCertificate(int pid);
    }

    interface Model {
        void getQueryCertificateList(String name, int pid, int type, int pageSize, int pageNum, BaseCallBack baseCallBack);

        void getQueryCertificate(int pid, BaseCallBack baseCallBack);

    }
}
