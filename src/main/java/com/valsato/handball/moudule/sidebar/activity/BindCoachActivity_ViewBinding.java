/*
 * Connects BindCoachActivity's four view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. unbind can run
 * once, after which the fields are null.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class BindCoachActivity_ViewBinding implements Unbinder {
  private BindCoachActivity target;

  @UiThread
  public BindCoachActivity_ViewBinding(BindCoachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCoachActivity_ViewBinding(BindCoachActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist; the quoted field name is used in
    // the failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TopTitleBar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.bing_coach_searchview, "field 'mSearchView'", SearchView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.coach_recycler, "field 'mPullToRefresh'", PullToRefreshRecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCoachActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mSearchView = null;
    target.mPullToRefresh = null;
    target.line = null;
  }
}
