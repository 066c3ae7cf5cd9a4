/*
 * Connects VideoNewsFragment's fields to the views of its layout by id and routes taps on the
 * subcategory label to onViewClicked. The constructor fills the three fields and installs the
 * click listener; unbind nulls the fields and removes that listener, and it may be called only
 * once.
 */
package com.valsato.handball.moudule.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

public class VideoNewsFragment_ViewBinding implements Unbinder {
  private VideoNewsFragment target;

  /**
   * Keeps the label view so unbind can detach its click listener.
   */
  private View view2131297513;

  @UiThread
  public VideoNewsFragment_ViewBinding(final VideoNewsFragment target, View source) {
    this.target = target;

    View view;
    target.vFragmentVideo = Utils.findRequiredView(source, R.id.v_fragmentVideo, "field 'vFragmentVideo'");
    view = Utils.findRequiredView(source, R.id.tv_fragmentVideo_type, "field 'tvFragmentVideoType' and method 'onViewClicked'");
    target.tvFragmentVideoType = Utils.castView(view, R.id.tv_fragmentVideo_type, "field 'tvFragmentVideoType'", TextView.class);
    view2131297513 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvFragmentVideo = Utils.findRequiredViewAsType(source, R.id.rv_fragmentVideo, "field 'rvFragmentVideo'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNewsFragment target = this.target;
    // A second unbind call throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFragmentVideo = null;
    target.tvFragmentVideoType = null;
    target.rvFragmentVideo = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
