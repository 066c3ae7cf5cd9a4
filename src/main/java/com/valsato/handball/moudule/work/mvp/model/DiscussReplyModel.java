/*
 * Sends the HTTP requests for a comment's replies: load a page of them, delete a reply, and add or
 * remove a thumb. Each method configures an HttpBean.Builder and passes the built bean with the
 * caller's BaseCallBack to HttpExecutor.execute, returning nothing itself.
 */
package com.valsato.handball.moudule.work.mvp.model;

import com.valsato.handball.moudule.work.entity.DiscussionCommentReplyEntity;
import com.valsato.handball.moudule.work.mvp.contract.DiscussReplyContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class DiscussReplyModel implements DiscussReplyContract.Model {

    @Override
    public void thumb(int thumedId, int thumbType, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postThums/addThumbs.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("thumbedid", thumedId)
                .addReqBody("thumbType", thumbType);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void deleteReply(int replyId, BaseCallBack back) {
        // Posts only replyid; the same request is built in DiscussionDetailsModel.deleteReply.
        HttpBean.Builder builder = new HttpBean.Builder<>();
        builder.setUrl("http://api.service.example/handball_api/postReplys/delPostReplys.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("replyid", replyId);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void cancelThumb(int cancelId, int cancelThumbType, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postThums/deleteThumbs.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("thumbedid", cancelId)
                .addReqBody("thumbType", cancelThumbType);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void initReplyData(int commendId, int pageNum, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<>();
        builder.setUrl("http://api.service.example/handball_api/postComment/getPostCommentDetails.do")
                .setResDataType(207)
                .setaClass(DiscussionCommentReplyEntity.class)
                .addReqBody("userid", UserPropertyUtils.getUid())
                .addReqBody("pageNum", pageNum)
                .addReqBody("pageSize", 10)
                .addReqBody("commentid", commendId);
        HttpExecutor.execute(builder.build(), back);
    }
}
