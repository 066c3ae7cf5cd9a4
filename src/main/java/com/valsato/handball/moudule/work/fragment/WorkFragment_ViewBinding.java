/*
 * Connects WorkFragment's background image, module grid and pull-to-refresh scroll view fields to
 * their views in the inflated layout, and sets them back to null on unbind.
 */
package com.valsato.handball.moudule.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshScrollView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a constructor that
    // returns has set all three fields.
    target.ivFragmentWorkBackground = Utils.findRequiredViewAsType(source, R.id.iv_fragmentWork_background, "field 'ivFragmentWorkBackground'", ImageView.class);
    target.rvFragmentWork = Utils.findRequiredViewAsType(source, R.id.rv_fragmentWork, "field 'rvFragmentWork'", RecyclerView.class);
    target.mPullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.sv_fragmentWork, "field 'mPullToRefreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above, before the fields are touched.
    this.target = null;

    // Fragment code that reads these fields after unbind, such as a late onSuccess, finds them
    // null.
    target.ivFragmentWorkBackground = null;
    target.rvFragmentWork = null;
    target.mPullToRefreshScrollView = null;
  }
}
