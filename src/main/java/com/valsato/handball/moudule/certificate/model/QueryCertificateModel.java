/*
 * Builds the certificate list and certificate lookup requests and passes each to
 * HttpExecutor.executeWithCache with the callback it was given. Each builder sets the URL, body
 * fields and response entity class, plus HttpBean's bean-list data type. The class holds no state,
 * so one instance can serve repeated calls.
 */
package com.valsato.handball.moudule.certificate.model;

import com.valsato.handball.moudule.certificate.contract.QueryCertificateContract;
import com.valsato.handball.moudule.certificate.entity.CertificateQueryEntity;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class QueryCertificateModel implements QueryCertificateContract.Model {
    @Override
    public void getQueryCertificateList(String name, int pid, int type, int pageSize, int pageNum, BaseCallBack baseCallBack) {
        HttpBean.Builder<CompetitionMatchMainEntity> httpBean = new HttpBean.Builder<>();
        // The body carries pid, name, pageSize and pageNum, and the response is parsed into
        // CompetitionMatchMainEntity.
        httpBean.setUrl("https://api.handball.example/handball_api/certificate/queryCertificateList.do?")
                .addReqBody("pid", pid)
                .addReqBody("name", name)
                .addReqBody("pageSize", pageSize)
                .addReqBody("pageNum", pageNum)
                .setaClass(CompetitionMatchMainEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(httpBean.build(), baseCallBack);
    }

    @Override
    public void getQueryCertificate(int pid, BaseCallBack baseCallBack) {
        HttpBean.Builder<CertificateQueryEntity> httpBean = new HttpBean.Builder<>();
        // pid is the only body field, and results are parsed as CertificateQueryEntity.
        httpBean.setUrl("https://api.handball.example/handball_api/certificate/queryCertificate.do?")
                .addReqBody("pid", pid)
                .setaClass(CertificateQueryEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(httpBean.build(), baseCallBack);
    }
}
