/*
 * Sends a logout request for one user to the stopUser endpoint and leaves all result handling to
 * the caller's callback. The builder puts the id in the request body as "userid", asks for a
 * ResponseBean reply, and hands the built request and the callback to HttpExecutor.execute.
 */
package com.valsato.handball.moudule.main.model;

import com.valsato.handball.moudule.main.contract.LogoutContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class LogoutModel implements LogoutContract.Model {
    @Override
    public void onLogout(Integer userId, BaseCallBack baseCallBack) {
        // A fresh builder per call, so no request settings carry over from an earlier logout.
        HttpBean.Builder builder = new HttpBean.Builder();

        builder.setUrl("http://api.league-portal.example/handball_api/login/stopUser.do")
                .addReqBody("userid", userId)
                .setaClass(ResponseBean.class)
                .setResDataType(HttpBean.getResDatatypeBean());

        // Only the server's own reply counts: a stored one must not report the account stopped.
        HttpExecutor.execute(builder.build(), baseCallBack);
    }
}
