/*
 * Connects the tab strip and pager views of a TeensFragment's layout to its fields, failing on a
 * missing or wrongly typed view, and clears them on unbind.
 */
package com.valsato.handball.moudule.teens.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;

public class TeensFragment_ViewBinding implements Unbinder {
  private TeensFragment target;

  @UiThread
  public TeensFragment_ViewBinding(TeensFragment target, View source) {
    this.target = target;

    target.tabFragmentTeens = Utils.findRequiredViewAsType(source, R.id.tab_fragmentTeens, "field 'tabFragmentTeens'", XTabLayout.class);
    target.vpFragmentTeens = Utils.findRequiredViewAsType(source, R.id.vp_fragmentTeens, "field 'vpFragmentTeens'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeensFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tabFragmentTeens = null;
    target.vpFragmentTeens = null;
  }
}
