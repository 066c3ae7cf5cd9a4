/*
 * Declares the roles for one discussion's detail screen: load it, delete the post, a comment or a
 * reply, and add or remove thumbs. Each of the six Presenter methods has a Model counterpart with
 * a trailing BaseCallBack and a View success method that takes a ResponseBean.
 */
package com.valsato.handball.moudule.work.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface DiscussionDetailsContract {

    interface Presenter {

        void initDiscussComment(int postId, int pageNum);

        void deleteDiscussion(int postId);

        void deleteComment(int commentId);

        void deleteReply(int replyId);

        void thumb(int thumedId, int thumbType);

        void cancelThumb(int cancelId, int cancelThumbType);

    }

    interface View {

        void onError(ResponseBean response);

        /**
         * Unlike onError, this takes no ResponseBean, so the View gets no response details for a
         * network failure.
         */
        void onNetError();

        void initDiscussCommentSuccess(ResponseBean response);

        void deleteDiscussionSuccess(ResponseBean response);

        void deleteCommentSuccess(ResponseBean response);

        void deleteReplySuccess(ResponseBean response);

        void thumbSuccess(ResponseBean response);

        void cancelThumbSuccess(ResponseBean response);
    }

    interface Model {

        void initDiscussComment(int postId, int pageNum, BaseCallBack back);

        void deleteDiscussion(int postId, BaseCallBack back);

        void deleteComment(int commentId, BaseCallBack back);

        void deleteReply(int replyId, BaseCallBack back);

        void thumb(int thumedId, int thumbType, BaseCallBack back);

        void cancelThumb(int cancelId, int cancelThumbType, BaseCallBack back);

    }
}
