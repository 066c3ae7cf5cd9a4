/*
 * Binds HomeAnnounceActivity's title bar and pull-to-refresh list by id from a root view, the
 * decor view by default. unbind releases both fields once; a second unbind throws
 * IllegalStateException.
 */
package com.valsato.handball.moudule.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class HomeAnnounceActivity_ViewBinding implements Unbinder {
  private HomeAnnounceActivity target;

  @UiThread
  public HomeAnnounceActivity_ViewBinding(HomeAnnounceActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAnnounceActivity_ViewBinding(HomeAnnounceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    // Throws if recy_home_notice is missing or is not a PullToRefreshRecyclerView.
    target.recyHomeNotice = Utils.findRequiredViewAsType(source, R.id.recy_home_notice, "field 'recyHomeNotice'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAnnounceActivity target = this.target;
    // Guards against clearing the activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyHomeNotice = null;
  }
}
