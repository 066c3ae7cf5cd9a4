/*
 * Declares the discussion list's three roles. Each Presenter method has a Model counterpart with
 * the same arguments plus a BaseCallBack, and a View success method that takes a ResponseBean. One
 * onError is shared by all four actions.
 */
package com.valsato.handball.moudule.work.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface DiscussContract {

    interface Presenter {

        void initDiscuss(int deptId, int pageNum);

        void deleteDiscussion(int postId);

        void thumb(int thumedId, int thumbType);

        void cancelThumb(int cancelId, int cancelThumbType);
    }

    interface View {

        void initDiscussSuccess(ResponseBean response);

        void deleteDiscussSuccess(ResponseBean response);

        void thumbSuccess(ResponseBean response);

        void cancelThumbSuccess(ResponseBean response);

        void onError(ResponseBean response);
    }

    /**
     * Model methods return nothing; a result reaches the caller only through the BaseCallBack
     * argument.
     */
    interface Model {

        void initDiscuss(int deptId, int pageNum, BaseCallBack back);

        void deleteDiscussion(int postId, BaseCallBack back);

        void thumb(int thumedId, int thumbType, BaseCallBack back);

        void cancelThumb(int cancelId, int cancelThumbType, BaseCallBack back);

    }
}
