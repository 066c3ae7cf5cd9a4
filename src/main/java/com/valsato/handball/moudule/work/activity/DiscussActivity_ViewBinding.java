/*
 * Fills DiscussActivity's title bar and pull-to-refresh list fields from the given view tree, and
 * unbind sets both back to null so the binding holds no views afterwards.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class DiscussActivity_ViewBinding implements Unbinder {
  private DiscussActivity target;

  @UiThread
  public DiscussActivity_ViewBinding(DiscussActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across everything the
    // activity has put in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussActivity_ViewBinding(DiscussActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch shows up when binding.
    target.topBarActivityDiscuss = Utils.findRequiredViewAsType(source, R.id.topBar_activityDiscuss, "field 'topBarActivityDiscuss'", TopTitleBar.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activityDiscuss, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussActivity target = this.target;
    // A second unbind throws rather than passing quietly, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityDiscuss = null;
    target.mPullToRefreshRecyclerView = null;
  }
}
