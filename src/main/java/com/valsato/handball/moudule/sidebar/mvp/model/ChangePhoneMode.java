/*
 * Implements the phone-change Model. sendMessageCode requests a code for a number, and changePhone
 * submits the user id, the new number and that code. Both build an HttpBean, decode the reply into
 * MessageCodeEntity with HttpBean.getResDatatypeBean(), and pass it with the caller's BaseCallBack
 * to HttpExecutor.execute. The class has no fields, so each call stands on its own.
 */
package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ChangePhoneContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class ChangePhoneMode implements ChangePhoneContract.Model {

    @Override
    public void sendMessageCode(String phone, String code, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MessageCodeEntity>();
        builder.setUrl("http://api.sports-platform.example/handball_api/login/sendMessage.do")
                .setaClass(MessageCodeEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("typeid", "1")
                .addReqBody("code", code)
                .addReqBody("phone", phone);

        HttpExecutor.execute(builder.build(), callBack);
    }

    @Override
    public void changePhone(String userId, String newPhone, String code, String offical, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MessageCodeEntity>();
        // The new number is sent twice, under both the newPhone key and the phone key, so both
        // keys always carry the same value in this body.
        builder.setUrl("http://api.sports-platform.example/handball_api/login/changePhone.do")
                .setaClass(MessageCodeEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("userid", userId)
                .addReqBody("newPhone", newPhone)
                .addReqBody("phone", newPhone)
                .addReqBody("code", code);

        HttpExecutor.execute(builder.build(), callBack);
    }
}
