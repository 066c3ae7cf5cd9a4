/*
 * Connects ApplyManageActivity's annotated fields to views found under a root view, and wires the
 * two select-all views to the activity's onViewClicked. The constructor looks up each view by id,
 * fails if it is absent, and assigns it to the target. unbind reverses every step, clearing the
 * fields and detaching the click listeners. A binding can be unbound only once: the target
 * reference is nulled on the first call, and a second call throws.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class ApplyManageActivity_ViewBinding implements Unbinder {
  private ApplyManageActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view7f080129;

  private View view7f080127;

  @UiThread
  public ApplyManageActivity_ViewBinding(ApplyManageActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyManageActivity_ViewBinding(final ApplyManageActivity target, View source) {
    this.target = target;

    target.topBarAcApplyManage = Utils.findRequiredViewAsType(source, R.id.topBar_acApplyManage, "field 'topBarAcApplyManage'", TopTitleBar.class);
    target.vAcApplyManage = Utils.findRequiredView(source, R.id.v_acApplyManage, "field 'vAcApplyManage'");
    View view;
    // findRequiredView throws when the id is missing from the layout. The message names both the
    // field and the method, so the failure can be traced.
    view = Utils.findRequiredView(source, R.id.tv_itemACApplyManage_allChoose, "field 'tvItemACApplyManageAllChoose' and method 'onViewClicked'");
    target.tvItemACApplyManageAllChoose = Utils.castView(view, R.id.tv_itemACApplyManage_allChoose, "field 'tvItemACApplyManageAllChoose'", TextView.class);
    view7f080129 = view;
    // The text and the icon call the same handler, so a tap on either toggles select-all once. The
    // debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_itemACApplyManage_allChoose, "field 'ivItemACApplyManageAllChoose' and method 'onViewClicked'");
    target.ivItemACApplyManageAllChoose = Utils.castView(view, R.id.iv_itemACApplyManage_allChoose, "field 'ivItemACApplyManageAllChoose'", ImageView.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItemACApplyManageName = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_name, "field 'tvItemACApplyManageName'", TextView.class);
    target.tvItemACApplyManageTime = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_time, "field 'tvItemACApplyManageTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acApplyManage, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyManageActivity target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAcApplyManage = null;
    target.vAcApplyManage = null;
    target.tvItemACApplyManageAllChoose = null;
    target.ivItemACApplyManageAllChoose = null;
    target.tvItemACApplyManageName = null;
    target.tvItemACApplyManageTime = null;
    target.mRecyclerView=null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
