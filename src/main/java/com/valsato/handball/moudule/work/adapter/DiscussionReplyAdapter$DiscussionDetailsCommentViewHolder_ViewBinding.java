/*
 * Fills the view fields of DiscussionReplyAdapter's row holder from one inflated row, and releases
 * them on unbind. It looks up the same nine resource ids as the comment adapter's binding, because
 * both adapters inflate one row layout. Each id here has to match a @BindView annotation on the
 * holder and a view in that layout.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class DiscussionReplyAdapter$DiscussionDetailsCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set. It becomes null after unbind, and that null guards against a
   * repeated unbind.
   */
  private DiscussionReplyAdapter.DiscussionDetailsCommentViewHolder target;

  @UiThread
  public DiscussionReplyAdapter$DiscussionDetailsCommentViewHolder_ViewBinding(
      DiscussionReplyAdapter.DiscussionDetailsCommentViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message. A broken layout therefore shows up when the holder is built.
    target.ivItemActivityDiscussionDetailsUserImage = Utils.findRequiredViewAsType(source, R.id.iv_item_activityDiscussionDetails_userImage, "field 'ivItemActivityDiscussionDetailsUserImage'", ImageView.class);
    target.tvItemActivityDiscussionDetailsUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_userName, "field 'tvItemActivityDiscussionDetailsUserName'", TextView.class);
    target.tvItemActivityDiscussionDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_time, "field 'tvItemActivityDiscussionDetailsTime'", TextView.class);
    target.tvItemActivityDiscussionDetailsLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_likeNum, "field 'tvItemActivityDiscussionDetailsLikeNum'", TextView.class);
    target.tvItemActivityDiscussionDetailsCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_commentContent, "field 'tvItemActivityDiscussionDetailsCommentContent'", TextView.class);
    target.rvItemActivityDiscussionDetailsCommentImages = Utils.findRequiredViewAsType(source, R.id.rv_item_activityDiscussionDetails_commentImages, "field 'rvItemActivityDiscussionDetailsCommentImages'", RecyclerView.class);
    target.tvItemActivityDiscussionDetailsReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_replyNum, "field 'tvItemActivityDiscussionDetailsReplyNum'", TextView.class);
    // The no-data placeholder is taken as a plain View, so its layout element may be of any view
    // class.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_item_activityDiscussionDetails_noData, "field 'layoutNoData'");
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cLayout_item_activityDiscussionDetails, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionReplyAdapter.DiscussionDetailsCommentViewHolder target = this.target;
    // Unbinding twice is an error and throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder holds no references to the row's views.
    target.ivItemActivityDiscussionDetailsUserImage = null;
    target.tvItemActivityDiscussionDetailsUserName = null;
    target.tvItemActivityDiscussionDetailsTime = null;
    target.tvItemActivityDiscussionDetailsLikeNum = null;
    target.tvItemActivityDiscussionDetailsCommentContent = null;
    target.rvItemActivityDiscussionDetailsCommentImages = null;
    target.tvItemActivityDiscussionDetailsReplyNum = null;
    target.layoutNoData = null;
    target.mConstraintLayout = null;
  }
}
