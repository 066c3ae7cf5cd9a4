/*
 * Finds the toolbar and the pull-to-refresh list of a WorkMessageActivity by resource id and
 * stores them in its fields. unbind clears those fields, and a second unbind throws
 * IllegalStateException.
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

public class WorkMessageActivity_ViewBinding implements Unbinder {
  private WorkMessageActivity target;

  @UiThread
  public WorkMessageActivity_ViewBinding(WorkMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMessageActivity_ViewBinding(WorkMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.recyWorkMessage = Utils.findRequiredViewAsType(source, R.id.recy_work_message, "field 'recyWorkMessage'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkMessageActivity target = this.target;
    // The first unbind nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyWorkMessage = null;
  }
}
