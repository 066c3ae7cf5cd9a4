/*
 * Builds and sends three publish requests: a discussion post, a comment on a post, and a reply
 * carrying a commentid. Each method maps its arguments onto request-body fields of an
 * HttpBean.Builder and asks for the result as a String under type code 207. It then passes the
 * bean and the caller's BaseCallBack to HttpExecutor.execute.
 */
package com.valsato.handball.moudule.work.mvp.model;

import com.valsato.handball.moudule.work.mvp.contract.PublishDiscussionContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class PublishDiscussionModel implements PublishDiscussionContract.Model {

    @Override
    public void publishDiscussion(String title, String content, String picUrl, int deptId,
                                  int linkType, int widthSize, int heightSize, String videoUrl, BaseCallBack back) {

        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postInfo/addPostInfo.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("posttitle", title)
                .addReqBody("postcontent", content)
                .addReqBody("postpicUrl", picUrl)
                .addReqBody("deptid", deptId)
                .addReqBody("linkType", linkType)
                .addReqBody("widthSize", widthSize)
                .addReqBody("heightSize", heightSize)
                .addReqBody("postissuer", UserPropertyUtils.getUid())
                .addReqBody("videourl", videoUrl);
        HttpExecutor.execute(builder.build(), back);
    }

    @Override
    public void publishComment(String comments, int commenterId, String commentPic, int postId, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postComment/addPostComment.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("comments", comments)
                .addReqBody("commenterid", commenterId)
                .addReqBody("commentPic", commentPic)
                .addReqBody("postid", postId);
        HttpExecutor.execute(builder.build(),back);
    }


    @Override
    public void publishReply(int replyUserId, String replyBody, int commentId, String replyPic, int postId, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<String>();
        builder.setUrl("http://api.service.example/handball_api/postReplys/addPostReplys.do")
                .setResDataType(207)
                .setaClass(String.class)
                .addReqBody("replyUserid", replyUserId)
                .addReqBody("replyBody", replyBody)
                .addReqBody("commentid", commentId)
                .addReqBody("replyPic", replyPic)
                .addReqBody("postid", postId);
        HttpExecutor.execute(builder.build(), back);
    }
}
