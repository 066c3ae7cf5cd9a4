/*
 * Sends the HTTP requests behind a discussion's detail view: load the post's details a page at a
 * time, delete the post, a comment or a reply, and add or remove a thumb. Every method fills an
 * HttpBean.Builder with a URL, result-type code 207, a class to parse into and request-body
 * fields. It then passes the bean and the caller's BaseCallBack to HttpExecutor.execute; the
 * methods return nothing.
 */
package com.valsato.handball.moudule.work.mvp.model;

import com.valsato.handball.moudule.work.entity.DiscussionDetailsEntity;
import com.valsato.handball.moudule.work.mvp.contract.DiscussionDetailsContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class DiscussionDetailsModel implements DiscussionDetailsContract.Model {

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
    public void deleteDiscussion(int postId, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postInfo/deletePostInfo.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("postid", postId);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void deleteComment(int commentId, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postComment/delPostComments.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("commentid", commentId);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void deleteReply(int replyId, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<>();
        builder.setUrl("http://api.service.example/handball_api/postReplys/delPostReplys.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("replyid", replyId);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void initDiscussComment(int postId, int pageNum, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<DiscussionDetailsEntity>();
        builder.setUrl("http://api.service.example/handball_api/postInfo/getPostInfoDetails.do")
                .setResDataType(207)
                .setaClass(DiscussionDetailsEntity.class)
                .addReqBody("pageNum", pageNum)
                .addReqBody("pageSize", 10)
                .addReqBody("postid", postId);
        HttpExecutor.execute(builder.build(), back);
    }
}
