/*
 * Defines the view, model and presenter roles for loading video categories: the presenter's
 * getType asks the model, and the outcome reaches one of the view's three callbacks.
 */
package com.valsato.handball.moudule.video.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface VideoClassifyContract {
    interface View{
        //请求种类成功
        void getTypeSuccess(ResponseBean mresponseBean);
        //请求种类，接口定义错误
        void onErrorType(ResponseBean mresponseBean);

        //网络错误
        void onNetError();
    }
    interface Model{
        void getType(BaseCallBack mcallBack);
    }
    interface Presenter{
        void getType();
    }
}
