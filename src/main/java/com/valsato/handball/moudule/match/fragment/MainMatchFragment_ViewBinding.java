/*
 * Assigns MainMatchFragment's view pager from the given root view, throwing if it is missing or of
 * another type, and clears it again in unbind.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MainMatchFragment_ViewBinding implements Unbinder {
  private MainMatchFragment target;

  @UiThread
  public MainMatchFragment_ViewBinding(MainMatchFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMatchFragment target = this.target;
    // target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
