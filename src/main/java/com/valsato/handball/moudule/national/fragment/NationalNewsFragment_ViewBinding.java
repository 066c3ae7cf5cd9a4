/*
 * Connects the two bound view fields of NationalNewsFragment to the views in its layout, then
 * clears them again. The constructor looks up each view by id in the source view and casts it,
 * failing if the view is missing or of another type. unbind sets the fields to null and may be
 * called only once; a second call throws IllegalStateException.
 */
package com.valsato.handball.moudule.national.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

public class NationalNewsFragment_ViewBinding implements Unbinder {
  private NationalNewsFragment target;

  @UiThread
  public NationalNewsFragment_ViewBinding(NationalNewsFragment target, View source) {
    this.target = target;

    target.rvFragmentNationalNews = Utils.findRequiredViewAsType(source, R.id.rv_fragmentNationalNews, "field 'rvFragmentNationalNews'", PullToRefreshRecyclerView.class);
    target.nationalView = Utils.findRequiredViewAsType(source, R.id.nationalView, "field 'nationalView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationalNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentNationalNews = null;
    target.nationalView = null;
  }
}
