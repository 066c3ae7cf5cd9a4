package com.valsato.handball.moudule.sidebar.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

/**
 * <br>类的说明：
 * <p>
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
public interface PerfectUserInfoConstract {

    interface Model {
        /**
         * Every argument is a String. The model adds the device fields itself, so callers pass
         * only the account data.
         */
        void registerThired(String id, String typeid, String headpic, String nickName, String phone, String password,BaseCallBack callBack);
    }

    interface View {
        /**
         * There is a single success callback because this contract has only one request.
         */
        void onSuccess(ResponseBean response);
        void onError(ResponseBean response);
        void onNetError(ResponseBean response);
    }

    interface Presenter {
        void registerThiredPresenter(String id, String typeid, String headpic, String nickName, String phone, String password);
    }
}
