/*
 * Implements sign-up in two independent requests. sendMessageCode asks the login service to send a
 * code to the phone. register then posts the phone, that code and both password entries, and
 * decodes the reply into UserInfoEntity. register also attaches the push id from UserPropertyUtils
 * and a device id computed from the application instance. Each call hands its HttpBean and the
 * caller's BaseCallBack to HttpExecutor.execute.
 */
package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.entity.MessageCodeEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.RegisterContract;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class RegisterModel implements RegisterContract.Model {

    /**
     * 用户注册，用户类型固定传入1
     *
     * @param phone           String
     * @param code            String
     * @param type            String
     * @param enterPassword   String
     * @param confirmPassword String
     * @param callBack
     */
    @Override
    public void register(String phone, String code, String type, String enterPassword, String confirmPassword, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<UserInfoEntity>();
        // jiguangid and phoneid are looked up at call time on every request; this class keeps
        // nothing between calls.
        builder.setUrl("http://api.sports-platform.example/handball_api/login/userRegist.do")
                .setaClass(UserInfoEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("phone", phone)
                .addReqBody("code", code)
                .addReqBody("enterPassword", enterPassword)
                .addReqBody("confirmPassword", confirmPassword)
                .addReqBody("type", "1")
                .addReqBody("jiguangid", UserPropertyUtils.getUserJpushId())
                .addReqBody("phoneid", StringUtils.getUniqueDeviceId(BaseApplication.getInstance()));
        HttpExecutor.execute(builder.build(), callBack);
    }

    /**
     * 发送短信
     *
     * @param phone    String
     * @param code     String
     * @param callBack
     */
    @Override
    public void sendMessageCode(String phone, String code, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<MessageCodeEntity>();
        // The body is the same as the code requests in BindingPhoneModel and ChangePhoneMode,
        // including typeid "1", while the password-recovery flow sends "2".
        builder.setUrl("http://api.sports-platform.example/handball_api/login/sendMessage.do")
                .setaClass(MessageCodeEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("typeid", "1")
                .addReqBody("code", code)
                .addReqBody("phone", phone);
        HttpExecutor.execute(builder.build(), callBack);
    }
}
