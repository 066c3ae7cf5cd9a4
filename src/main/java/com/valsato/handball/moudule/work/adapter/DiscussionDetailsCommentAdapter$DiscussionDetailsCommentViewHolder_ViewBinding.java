/*
 * Fills the view fields of DiscussionDetailsCommentAdapter's row holder from one inflated row, and
 * later clears them. The constructor finds each of the nine views by resource id inside the given
 * source view and casts it to the field's type. unbind releases the same nine fields. The holder's
 * ButterKnife.bind call reaches this class, so these ids must stay in step with the @BindView
 * annotations and the row layout.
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

public class DiscussionDetailsCommentAdapter$DiscussionDetailsCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DiscussionDetailsCommentAdapter.DiscussionDetailsCommentViewHolder target;

  @UiThread
  public DiscussionDetailsCommentAdapter$DiscussionDetailsCommentViewHolder_ViewBinding(
      DiscussionDetailsCommentAdapter.DiscussionDetailsCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class. A layout change that drops or retypes a view therefore
    // fails when the row is created rather than leaving a null field.
    target.ivItemActivityDiscussionDetailsUserImage = Utils.findRequiredViewAsType(source, R.id.iv_item_activityDiscussionDetails_userImage, "field 'ivItemActivityDiscussionDetailsUserImage'", ImageView.class);
    target.tvItemActivityDiscussionDetailsUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_userName, "field 'tvItemActivityDiscussionDetailsUserName'", TextView.class);
    target.tvItemActivityDiscussionDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_time, "field 'tvItemActivityDiscussionDetailsTime'", TextView.class);
    target.tvItemActivityDiscussionDetailsLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_likeNum, "field 'tvItemActivityDiscussionDetailsLikeNum'", TextView.class);
    target.tvItemActivityDiscussionDetailsCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_commentContent, "field 'tvItemActivityDiscussionDetailsCommentContent'", TextView.class);
    target.rvItemActivityDiscussionDetailsCommentImages = Utils.findRequiredViewAsType(source, R.id.rv_item_activityDiscussionDetails_commentImages, "field 'rvItemActivityDiscussionDetailsCommentImages'", RecyclerView.class);
    target.tvItemActivityDiscussionDetailsReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_activityDiscussionDetails_replyNum, "field 'tvItemActivityDiscussionDetailsReplyNum'", TextView.class);
    // The placeholder is the only view fetched without a type check, matching its plain View
    // field, so any view class can serve as it.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_item_activityDiscussionDetails_noData, "field 'layoutNoData'");
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cLayout_item_activityDiscussionDetails, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsCommentAdapter.DiscussionDetailsCommentViewHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference means the holder no longer reaches the row's views after unbinding.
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
