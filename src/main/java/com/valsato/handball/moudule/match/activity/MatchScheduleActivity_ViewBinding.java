/*
 * Binds the schedule activity's views from a source view into its fields and routes clicks on the
 * refresh text to onViewClicked. The constructor fills the fields and attaches the click listener;
 * unbind nulls them and detaches it, and it may run only once.
 */
package com.valsato.handball.moudule.match.activity;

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
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class MatchScheduleActivity_ViewBinding implements Unbinder {
  private MatchScheduleActivity target;

  private View tvActivityPostBarDetailsRefreshView;

  @UiThread
  public MatchScheduleActivity_ViewBinding(MatchScheduleActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchScheduleActivity_ViewBinding(final MatchScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or of another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.lvCompetitionData = Utils.findRequiredViewAsType(source, R.id.lv_competition_data, "field 'lvCompetitionData'", PullToRefreshRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
    target.realCompetitionData = Utils.findRequiredViewAsType(source, R.id.real_competition_data, "field 'realCompetitionData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_postBar_details_refresh, "field 'tvActivityPostBarDetailsRefresh' and method 'onViewClicked'");
    target.tvActivityPostBarDetailsRefresh = Utils.castView(view, R.id.tv_activity_postBar_details_refresh, "field 'tvActivityPostBarDetailsRefresh'", TextView.class);
    // Kept so unbind can detach the click listener from this exact view.
    tvActivityPostBarDetailsRefreshView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables, so
    // onViewClicked is not started twice by one rapid double tap.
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
    MatchScheduleActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvCompetitionData = null;
    target.tvTime = null;
    target.suspensionBar = null;
    target.realCompetitionData = null;
    target.tvActivityPostBarDetailsRefresh = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    tvActivityPostBarDetailsRefreshView.setOnClickListener(null);
    tvActivityPostBarDetailsRefreshView = null;
  }
}
