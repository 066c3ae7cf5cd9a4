/*
 * Connects DiscussionReplayActivity's annotated view fields and its reply() click handler to views
 * found under a given root, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup requires the view to exist, and typed lookups also
 * require the view to have the expected type. The clickable view is kept in its own field so
 * unbind can detach its listener; a second unbind throws IllegalStateException.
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

public class DiscussionReplayActivity_ViewBinding implements Unbinder {
  private DiscussionReplayActivity target;

  private View viewActivityDiscussionReplyClickable;

  @UiThread
  public DiscussionReplayActivity_ViewBinding(DiscussionReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussionReplayActivity_ViewBinding(final DiscussionReplayActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBarActivityDiscussionReply = Utils.findRequiredViewAsType(source, R.id.topBar_activityDiscussionReply, "field 'topBarActivityDiscussionReply'", TopTitleBar.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activityDiscussionReply, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_activityDiscussionReply, "field 'viewActivityDiscussionReply' and method 'reply'");
    target.viewActivityDiscussionReply = view;
    viewActivityDiscussionReplyClickable = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap calls reply() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reply();
      }
    });
    target.viewActivityDiscussionReplyBackground = Utils.findRequiredView(source, R.id.view_activityDiscussionReply_background, "field 'viewActivityDiscussionReplyBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionReplayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields so that any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.topBarActivityDiscussionReply = null;
    target.mPullToRefreshRecyclerView = null;
    target.viewActivityDiscussionReply = null;
    target.viewActivityDiscussionReplyBackground = null;

    viewActivityDiscussionReplyClickable.setOnClickListener(null);
    viewActivityDiscussionReplyClickable = null;
  }
}
