/*
 * Declares the roles for a comment's reply list. The Model takes the Presenter's arguments plus a
 * BaseCallBack, and the View has a success method for each of the four actions plus a shared
 * onError.
 */
package com.valsato.handball.moudule.work.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface DiscussReplyContract {

    interface Model {

        void thumb(int thumedId, int thumbType, BaseCallBack back);

        void deleteReply(int replyId, BaseCallBack back);

        void cancelThumb(int cancelId, int cancelThumbType, BaseCallBack back);

        /**
         * DiscussReplyModel sends commendId under the request field commentid.
         */
        void initReplyData(int commendId, int pageNum, BaseCallBack back);
    }

    interface View {

        void onError(ResponseBean response);

        void thumbSuccess(ResponseBean response);

        void deleteReplySuccess(ResponseBean response);

        void cancelThumbSuccess(ResponseBean response);

        void initReplyDataSuccess(ResponseBean response);
    }

    interface Presenter {

        void thumb(int thumedId, int thumbType);

        void deleteReply(int replyId);

        void cancelThumb(int cancelId, int cancelThumbType);

        void initReplyData(int commendId, int pageNum);
    }
}
