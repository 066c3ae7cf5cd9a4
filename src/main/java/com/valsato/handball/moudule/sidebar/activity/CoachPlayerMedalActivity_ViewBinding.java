/*
 * Binds CoachPlayerMedalActivity's title bar, medal count, medal grid and certification button by
 * id through ButterKnife's Utils, and routes clicks on the button to
 * onTvAcCoachPlayerMedalRzClicked. unbind() clears the fields and removes the listener again, and
 * it may run only once.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class CoachPlayerMedalActivity_ViewBinding implements Unbinder {
  private CoachPlayerMedalActivity target;

  /**
   * Kept only so that unbind() can remove the click listener set on it.
   */
  private View tvAcCoachPlayerMedalRzView;

  @UiThread
  public CoachPlayerMedalActivity_ViewBinding(CoachPlayerMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachPlayerMedalActivity_ViewBinding(final CoachPlayerMedalActivity target, View source) {
    this.target = target;

    View view;
    target.topBarAcCoachPlayerMedal = Utils.findRequiredViewAsType(source, R.id.topBar_acCoachPlayerMedal, "field 'topBarAcCoachPlayerMedal'", TopTitleBar.class);
    target.tvAcCoachPlayerMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_acCoachPlayerMedal_num, "field 'tvAcCoachPlayerMedalNum'", TextView.class);
    target.rvAcCoachPlayerMedal = Utils.findRequiredViewAsType(source, R.id.rv_acCoachPlayerMedal, "field 'rvAcCoachPlayerMedal'", RecyclerView.class);
    // Found once as a plain View, then cast to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_acCoachPlayerMedal_rz, "field 'tvAcCoachPlayerMedalRz' and method 'onTvAcCoachPlayerMedalRzClicked'");
    target.tvAcCoachPlayerMedalRz = Utils.castView(view, R.id.tv_acCoachPlayerMedal_rz, "field 'tvAcCoachPlayerMedalRz'", TextView.class);
    tvAcCoachPlayerMedalRzView = view;
    // DebouncingOnClickListener lets one click through and drops the others until it is
    // re-enabled, so a double tap does not open two certification screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAcCoachPlayerMedalRzClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachPlayerMedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAcCoachPlayerMedal = null;
    target.tvAcCoachPlayerMedalNum = null;
    target.rvAcCoachPlayerMedal = null;
    target.tvAcCoachPlayerMedalRz = null;

    // The listener captures target, so the view would keep the activity reachable until the
    // listener is removed.
    tvAcCoachPlayerMedalRzView.setOnClickListener(null);
    tvAcCoachPlayerMedalRzView = null;
  }
}
