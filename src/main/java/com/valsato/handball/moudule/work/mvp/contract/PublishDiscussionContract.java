/*
 * Declares the roles for publishing a discussion, a comment or a reply; each Model method takes
 * the Presenter's arguments plus a BaseCallBack.
 */
package com.valsato.handball.moudule.work.mvp.contract;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public interface PublishDiscussionContract {

    interface Presenter {

        void publishDiscussion(String title, String content, String picUrl, int deptId,
                              int linkType, int widthSize, int heightSize,  String videoUrl);

        void publishComment(String comments, int commenterId, String commentPic, int postId);

        /**
         * The reply is sent with both commentId and postId.
         */
        void publishReply(int replyUserId, String replyBody, int commentId, String replyPic, int postId);
    }


    /**
     * A single publishSuccess serves all three publish actions, so the method alone does not tell
     * the View which kind of item was published.
     */
    interface View {

        void publishSuccess(ResponseBean response);

        void onError(ResponseBean errorMsg);

        void onNetError(ResponseBean response);
    }

    interface Model {

        void publishDiscussion(String title, String content, String picUrl, int deptId,
                               int linkType, int widthSize, int heightSize,  String videoUrl, BaseCallBack back);

        void publishComment(String comments, int commenterId, String commentPic, int postId, BaseCallBack back);

        void publishReply(int replyUserId, String replyBody, int commentId, String replyPic, int postId, BaseCallBack back);
    }

}
