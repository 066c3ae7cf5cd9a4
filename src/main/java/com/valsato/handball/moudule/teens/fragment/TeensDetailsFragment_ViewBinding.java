/*
 * Attaches the views of a TeensDetailsFragment's layout to its two view fields and later releases
 * them. The constructor looks each one up by id and checks its type, failing if it is absent.
 * unbind nulls both fields and the stored target.
 */
package com.valsato.handball.moudule.teens.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

public class TeensDetailsFragment_ViewBinding implements Unbinder {
  private TeensDetailsFragment target;

  @UiThread
  public TeensDetailsFragment_ViewBinding(TeensDetailsFragment target, View source) {
    this.target = target;

    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragmentTeemsDetails, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.nationalView = Utils.findRequiredViewAsType(source, R.id.nationalView, "field 'nationalView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeensDetailsFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshRecyclerView = null;
    target.nationalView = null;
  }
}
