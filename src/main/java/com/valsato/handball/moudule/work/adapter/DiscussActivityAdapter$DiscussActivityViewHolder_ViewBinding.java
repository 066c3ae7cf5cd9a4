/*
 * Fills and clears the view fields of a discussion row holder. The constructor finds each required
 * view in the row's source view by id, casts it to the field's type and stores it on the target
 * holder. unbind later nulls those same fields and drops the target, so it can run only once.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class DiscussActivityAdapter$DiscussActivityViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is null once unbind has run, which is how a second
     * unbind is detected.
     */
    private DiscussActivityAdapter.DiscussActivityViewHolder target;

    /**
     * Must run on the UI thread. source is the inflated row whose children carry the ids below.
     */
    @UiThread
    public DiscussActivityAdapter$DiscussActivityViewHolder_ViewBinding(DiscussActivityAdapter.DiscussActivityViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted field name is used only in that error message.
        target.ivItemActivityDiscussUserPic = Utils.findRequiredViewAsType(source, R.id.iv_item_activityDiscuss_userPic, "field 'ivItemActivityDiscussUserPic'", ImageView.class);
        target.tvItemActivityDiscussUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_userName, "field 'tvItemActivityDiscussUserName'", TextView.class);
        target.tvItemActivityDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_title, "field 'tvItemActivityDiscussTitle'", TextView.class);
        target.tvItemActivityDiscussContent = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_content, "field 'tvItemActivityDiscussContent'", TextView.class);
        target.tvItemActivityDiscussAllContent = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_allContent, "field 'tvItemActivityDiscussAllContent'", TextView.class);
        target.rvItemActivityDiscussImages = Utils.findRequiredViewAsType(source, R.id.rv_item_activityDiscuss_images, "field 'rvItemActivityDiscussImages'", RecyclerView.class);
        target.tvItemActivityDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_time, "field 'tvItemActivityDiscussTime'", TextView.class);
        target.tvItemActivityDiscussCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_commentNum, "field 'tvItemActivityDiscussCommentNum'", TextView.class);
        target.tvItemActivityDiscussLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_likeNum, "field 'tvItemActivityDiscussLikeNum'", TextView.class);
        target.tvItemActivityDiscussDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscuss_delete, "field 'tvItemActivityDiscussDelete'", TextView.class);
        target.jVideoItemActivityDiscuss = Utils.findRequiredViewAsType(source, R.id.jVideo_item_activityDiscuss, "field 'jVideoItemActivityDiscuss'", JCVideoPlayerStandard.class);
    }

    /**
     * Releases the view references so the holder no longer holds them. Subclasses that override
     * this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiscussActivityAdapter.DiscussActivityViewHolder target = this.target;
        // A second call throws instead of quietly clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemActivityDiscussUserPic = null;
        target.tvItemActivityDiscussUserName = null;
        target.tvItemActivityDiscussTitle = null;
        target.tvItemActivityDiscussContent = null;
        target.tvItemActivityDiscussAllContent = null;
        target.rvItemActivityDiscussImages = null;
        target.tvItemActivityDiscussTime = null;
        target.tvItemActivityDiscussCommentNum = null;
        target.tvItemActivityDiscussLikeNum = null;
        target.tvItemActivityDiscussDelete = null;
        target.jVideoItemActivityDiscuss = null;
    }
}
