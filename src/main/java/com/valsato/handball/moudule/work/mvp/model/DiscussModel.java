/*
 * Builds and sends the HTTP requests behind the discussion list: load a page of posts, delete a
 * post, and add or remove a thumb. Each method fills an HttpBean.Builder with a URL, a result-type
 * code, the class to parse into and request-body fields. It then hands the bean and the caller's
 * callback to HttpExecutor.execute, so results arrive only through that callback.
 */
package com.valsato.handball.moudule.work.mvp.model;

import com.valsato.handball.moudule.work.entity.DiscussionEntity;
import com.valsato.handball.moudule.work.mvp.contract.DiscussContract;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;

public class DiscussModel implements DiscussContract.Model {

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
    public void initDiscuss(int deptId, int pageNum, BaseCallBack back) {
        HttpBean.Builder builder = new HttpBean.Builder<DiscussionEntity>();
        builder.setUrl("http://api.service.example/handball_api/postInfo/getPostInfo.do")
                .setResDataType(255)
                .setaClass(DiscussionEntity.class)
                .addReqBody("pageNum", pageNum)
                .addReqBody("pageSize", 10)
                .addReqBody("deptid", deptId);
        HttpExecutor.execute(builder.build(), back);
    }
}
