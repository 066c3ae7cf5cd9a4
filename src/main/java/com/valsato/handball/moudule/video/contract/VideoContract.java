/*
 * Defines the roles for loading one page of videos: the presenter passes category, subcategory and
 * paging values to the model, and the outcome reaches one of the view's three callbacks.
 */
package com.valsato.handball.moudule.video.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface VideoContract {
    interface View{
        //请求视频成功
        void getVideoSuccess(ResponseBean mresponseBean);
        //请求视频，接口定义错误
        void onErrorVideo(ResponseBean mresponseBean);

        //网络错误
        void onNetError();
    }
    interface Model{
        void getVideo(int cfId, int csId, int pageNum, int pageSize,BaseCallBack mcallBack);
    }
    interface Presenter{
        void getVideo(int cfId, int csId, int pageNum, int pageSize);
    }
}
