/*
 * Looks up the fragment's pager and empty-state views by id when bound and clears those fields
 * again on unbind; a required view missing from the layout makes the lookup throw.
 */
package com.valsato.handball.moudule.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.emptyLayout = null;
  }
}
