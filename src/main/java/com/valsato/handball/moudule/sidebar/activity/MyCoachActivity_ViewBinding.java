/*
 * Connects MyCoachActivity's title bar and pull-to-refresh fields to views found by id under a
 * root view, and clears them again on unbind.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class MyCoachActivity_ViewBinding implements Unbinder {
  private MyCoachActivity target;

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.topBar_acMyCoach, "field 'titleBar'", TopTitleBar.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.rv_acMyCoach, "field 'mPullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoachActivity target = this.target;
    // Only the first unbind clears the fields; any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mPullToRefresh = null;
  }
}
