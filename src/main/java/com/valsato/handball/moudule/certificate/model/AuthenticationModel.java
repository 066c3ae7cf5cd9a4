/*
 * Builds the two HTTP requests for the authentication screen and gives each to
 * HttpExecutor.executeWithCache along with the caller's BaseCallBack. Each method sets a URL and
 * request body fields. It also names the entity class the response is parsed into and selects
 * HttpBean's bean-list response data type. The model keeps no state of its own.
 */
package com.valsato.handball.moudule.certificate.model;

import com.valsato.handball.moudule.certificate.contract.AuthenticationContract;
import com.valsato.handball.moudule.certificate.entity.AuthenticationCardEntity;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class AuthenticationModel implements AuthenticationContract.Model {
    @Override
    public void getQueryCertificate(String type, BaseCallBack baseCallBack) {
        HttpBean.Builder<AuthenticationCardEntity> httpBean = new HttpBean.Builder<>();
        // type is the only body field, and responses are parsed as AuthenticationCardEntity.
        httpBean.setUrl("https://api.handball.example/handball_api/certificate/dictionaryList.do")
                .addReqBody("type", type)
                .setaClass(AuthenticationCardEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(httpBean.build(), baseCallBack);
    }

    @Override
    public void getCheckCardMsg(String cardNum, int cardType, int id, BaseCallBack baseCallBack) {
        HttpBean.Builder<CompetitionMatchMainEntity> httpBean = new HttpBean.Builder<>();
        // Sends cardNum, cardType and id as body fields. The response class is
        // CompetitionMatchMainEntity from the match module, not a certificate entity.
        httpBean.setUrl("https://api.handball.example/handball_api/certificate/checkCardMsg.do?")
                .addReqBody("cardNum", cardNum)
                .addReqBody("cardType", cardType)
                .addReqBody("id", id)
                .setaClass(CompetitionMatchMainEntity.class)
                .setResDataType(HttpBean.getResDatatypeBeanlist());
        HttpExecutor.executeWithCache(httpBean.build(), baseCallBack);
    }
}
