/*
 * Looks up NewsFragment's list view and root layout by id and writes them into the fragment's
 * fields. Both lookups fail if a view is missing or has the wrong type. unbind sets both fields
 * back to null.
 */
package com.valsato.handball.moudule.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshListView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.newsFragmentListview = Utils.findRequiredViewAsType(source, R.id.news_fragment_listview, "field 'newsFragmentListview'", PullToRefreshListView.class);
    target.newsFragmentRoot = Utils.findRequiredViewAsType(source, R.id.news_fragment_root, "field 'newsFragmentRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsFragmentListview = null;
    target.newsFragmentRoot = null;
  }
}
