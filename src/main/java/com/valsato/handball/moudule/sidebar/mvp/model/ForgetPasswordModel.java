/*
 * Implements password recovery in two requests. sendMessageCode sends a code with typeid "2", and
 * findPassword submits the phone, the code and both password entries to reset the password. Both
 * go through HttpExecutor.execute with the caller's BaseCallBack and
 * HttpBean.getResDatatypeBean(). The code request comes first, so the user has a code to enter.
 */
package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ForgetPasswordContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public void sendMessageCode(String phone, String code, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MessageCodeEntity>();
        builder.setUrl("http://api.sports-platform.example/handball_api/login/sendMessage.do")
                .setaClass(MessageCodeEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("typeid", "2")
                .addReqBody("code", code)
                .addReqBody("phone", phone);

        HttpExecutor.execute(builder.build(), callBack);
    }

    @Override
    public void findPassword(String phone, String enterPassword, String confirmPassword, String code, String typeid, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        // typeid is the literal "2", matching the value this class uses when sending the code, and
        // the reply is decoded as String. Both password entries are sent as given; nothing here
        // compares them.
        builder.setUrl("http://api.sports-platform.example/handball_api/login/findPassword.do")
                .setaClass(String.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("typeid", "2")
                .addReqBody("confirmPassword", confirmPassword)
                .addReqBody("enterPassword", enterPassword)
                .addReqBody("code", code)
                .addReqBody("phone", phone);

        HttpExecutor.execute(builder.build(), callBack);
    }

}
