/*
 * Connects NetDiscFragment's pull-to-refresh list field to the view with id rv_fragmentNetDisc in
 * the inflated layout, and clears it again on unbind.
 */
package com.valsato.handball.moudule.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

public class NetDiscFragment_ViewBinding implements Unbinder {
  private NetDiscFragment target;

  @UiThread
  public NetDiscFragment_ViewBinding(NetDiscFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view is not a PullToRefreshRecyclerView, so the
    // field is set whenever construction succeeds.
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragmentNetDisc, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetDiscFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshRecyclerView = null;
  }
}
