/*
 * Holds work-module endpoint addresses on ConstantUtils.URL_BASE: notices, the department folder
 * list, a network-drive listing, and the post feature with its comments, replies and likes. Each
 * post action sits under its own path segment: postInfo for posts, postComment for comments,
 * postReplys for replies and postThums for likes. All end in '.do' and none in '?'.
 * URL_DISCUSS_DELETE_COMMENT puts the slash at the end of its first part instead of the start of
 * its second, yet still resolves to '/handball_api/postComment/delPostComments.do'.
 */
package com.valsato.handball.constants;

public class WorkUrls {

    public static final String URL_NOTICE_LIST = ConstantUtils.URL_BASE +"/handball_api/notice" + "/getNotice.do";

    /**
     * 工作  文件夹列表
     */
    public static final String URL_WORD_FRAGMENT = ConstantUtils.URL_BASE +"/handball_api/login" + "/selectDeptment.do";

    /**
     * 点赞
     */
    public static final String URL_DISCUSS_THUMB = ConstantUtils.URL_BASE +"/handball_api/postThums" + "/addThumbs.do";

    /**
     * 取消点赞
     */
    public static final String URL_DISCUSS_CANCEL_THUMB = ConstantUtils.URL_BASE +"/handball_api/postThums" + "/deleteThumbs.do";

    /**
     * 说说 列表
     */
    public static final String URL_DISCUSS_LIST = ConstantUtils.URL_BASE +"/handball_api/postInfo" + "/getPostInfo.do";

    /**
     * 删除说说
     */
    public static final String URL_DISCUSS_DELETE_DISCUSS = ConstantUtils.URL_BASE +"/handball_api/postInfo" + "/deletePostInfo.do";

    /**
     * 删除说说 的评论
     */
    public static final String URL_DISCUSS_DELETE_COMMENT = ConstantUtils.URL_BASE +"/handball_api/postComment/" + "delPostComments.do";

    /**
     * 删除评论 的回复
     */
    public static final String URL_DISCUSS_DELETE_REPLY = ConstantUtils.URL_BASE +"/handball_api/postReplys" + "/delPostReplys.do";


    /**
     * 说说 详情
     */
    public static final String URL_DISCUSS_DETAILS = ConstantUtils.URL_BASE +"/handball_api/postInfo" + "/getPostInfoDetails.do";

    /**
     * 发布说说
     */
    public static final String URL_DISCUSS_PUBLISH_DISCUSS = ConstantUtils.URL_BASE +"/handball_api/postInfo" + "/addPostInfo.do";
    /**
     * 发布 评论
     */
    public static final String URL_DISCUSS_PUBLISH_COMMENT = ConstantUtils.URL_BASE +"/handball_api/postComment" + "/addPostComment.do";

    /**
     * 发布 回复
     */
    public static final String URL_DISCUSS_PUBLISH_REPLY = ConstantUtils.URL_BASE +"/handball_api/postReplys" + "/addPostReplys.do";

    /**
     * 评论  回复 列表 (这里的回复代表 评论)
     */
    public static final String URL_DISCUSS_COMMENT_REPLY = ConstantUtils.URL_BASE +"/handball_api/postComment" + "/getPostCommentDetails.do";





    /**
     * Unlike the others, it folds the '/skydrive' segment into the operation part, giving URL_BASE
     * + '/handball_api/skydrive/getWangPan.do'.
     */
    public static final String URL_NET_DISC_LIST = ConstantUtils.URL_BASE +"/handball_api" + "/skydrive/getWangPan.do";






}
