/*
 * Connects HotMatchFragment's annotated fields to views found by id under the given root and
 * routes clicks on the refresh text to onViewClicked. unbind nulls those fields and removes the
 * click listener, and it can succeed only once.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

public class HotMatchFragment_ViewBinding implements Unbinder {
  private HotMatchFragment target;

  /**
   * Holds the refresh view so that unbind can detach its click listener.
   */
  private View view2131297469;

  @UiThread
  public HotMatchFragment_ViewBinding(final HotMatchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout change shows up at bind time.
    target.lvCompetitionData = Utils.findRequiredViewAsType(source, R.id.lv_competition_data, "field 'lvCompetitionData'", PullToRefreshRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
    target.realCompetitionData = Utils.findRequiredViewAsType(source, R.id.real_competition_data, "field 'realCompetitionData'", RelativeLayout.class);
    target.relaRootView = Utils.findRequiredViewAsType(source, R.id.rela_root_view, "field 'relaRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_postBar_details_refresh, "field 'tvActivityPostBarDetailsRefresh' and method 'onViewClicked'");
    target.tvActivityPostBarDetailsRefresh = Utils.castView(view, R.id.tv_activity_postBar_details_refresh, "field 'tvActivityPostBarDetailsRefresh'", TextView.class);
    view2131297469 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap triggers
    // a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCompetitionData = null;
    target.tvTime = null;
    target.suspensionBar = null;
    target.realCompetitionData = null;
    target.relaRootView = null;
    target.tvActivityPostBarDetailsRefresh = null;

    // Removing the listener stops a later click from calling into the unbound fragment.
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
  }
}
