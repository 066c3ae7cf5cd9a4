/*
 * Fills NetDiscActivity's three @BindView fields from their view IDs and clears them again in
 * unbind, in the ButterKnife binding pattern.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class NetDiscActivity_ViewBinding implements Unbinder {
  private NetDiscActivity target;

  @UiThread
  public NetDiscActivity_ViewBinding(NetDiscActivity target) {
    // Looks the views up under the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetDiscActivity_ViewBinding(NetDiscActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // field name appears in that error.
    target.topBarActivityNetDisc = Utils.findRequiredViewAsType(source, R.id.topBar_activityNetDisc, "field 'topBarActivityNetDisc'", TopTitleBar.class);
    target.vpActivityNetDisc = Utils.findRequiredViewAsType(source, R.id.vp_activityNetDisc, "field 'vpActivityNetDisc'", ViewPager.class);
    target.tbActivityNetDisc = Utils.findRequiredViewAsType(source, R.id.tb_activityNetDisc, "field 'tbActivityNetDisc'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetDiscActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.topBarActivityNetDisc = null;
    target.vpActivityNetDisc = null;
    target.tbActivityNetDisc = null;
  }
}
