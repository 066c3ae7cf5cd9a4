/*
 * Binds DiscussionDetailsActivity's title bar, list, background view and comment view from its
 * view tree, and routes a click on the comment view to publishComment. The comment view is also
 * kept in a field of this object, so unbind can still detach the listener after it has cleared the
 * activity's fields and dropped target.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

/**
 * Binds the views and the comment click of DiscussionDetailsActivity. Call unbind once to drop
 * those references.
 */
public class DiscussionDetailsActivity_ViewBinding implements Unbinder {
  private DiscussionDetailsActivity target;

  /**
   * Held apart from target so the listener can be removed in unbind after target has already been
   * set to null.
   */
  private View viewActivityDiscussionDetailsCommentClickable;

  @UiThread
  public DiscussionDetailsActivity_ViewBinding(DiscussionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussionDetailsActivity_ViewBinding(final DiscussionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBarActivityDiscussionDetails = Utils.findRequiredViewAsType(source, R.id.topBar_activityDiscussionDetails, "field 'topBarActivityDiscussionDetails'", TopTitleBar.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activityDiscussionDetails, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.viewActivityDiscussionDetailsBackground = Utils.findRequiredView(source, R.id.view_activityDiscussionDetails_background, "field 'viewActivityDiscussionDetailsBackground'");
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.view_activityDiscussionDetails_comment, "field 'viewActivityDiscussionDetailsComment' and method 'publishComment'");
    target.viewActivityDiscussionDetailsComment = view;
    viewActivityDiscussionDetailsCommentClickable = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls publishComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.publishComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityDiscussionDetails = null;
    target.mPullToRefreshRecyclerView = null;
    target.viewActivityDiscussionDetailsBackground = null;
    target.viewActivityDiscussionDetailsComment = null;

    // Clearing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    viewActivityDiscussionDetailsCommentClickable.setOnClickListener(null);
    viewActivityDiscussionDetailsCommentClickable = null;
  }
}
