package com.valsato.handball.moudule.sidebar.mvp.model;

import com.valsato.handball.moudule.sidebar.mvp.contract.PerfectUserInfoConstract;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

/**
 * <br>类的说明：
 * <p/>
 * mvp
 * C 控制层 ,M 数据层 ,V 展示层
 * V 必须有的回调
 * dialog loading   <——————C   Toast 数据的账单
 * |
 * |
 * |
 * V  <- -—>  C  <—-—> M    M    M    M
 * V  <- -—>  C  <—-—> M    M    M    M
 * V  <- -—>  C  <—-—> M    M    M    M
 */
public class PerfectUserInfoModel implements PerfectUserInfoConstract.Model {

    @Override
    public void registerThired(String id, String typeid, String headpic, String nickName, String phone, String password, BaseCallBack callBack) {
        HttpBean.Builder builder = new HttpBean.Builder<UserInfoEntity>();
        builder.setUrl("http://api.sports-platform.example/handball_api/login/userThridRegist.do")
                .setaClass(UserInfoEntity.class)
                .setResDataType(HttpBean.getResDatatypeBean())
                .addReqBody("id", id)
                .addReqBody("typeid", typeid)
                .addReqBody("headpic", headpic)
                .addReqBody("name", nickName)
                .addReqBody("phone", phone)
                .addReqBody("password", password)
                //默认都是安卓的Type
                .addReqBody("phoneType", "1")
                .addReqBody("jiguangid", UserPropertyUtils.getUserJpushId())
                .addReqBody("phoneid", StringUtils.getUniqueDeviceId(BaseApplication.getInstance()));
        HttpExecutor.execute(builder.build(), callBack);
    }
}
