/*
 * Connects ScoreManageActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each required view by id and assigns it to the activity field. It also
 * installs debounced click listeners: the overlay view and the date text call onViewClicked(View),
 * and the complete button calls onViewClicked(). unbind reverses all of this once; calling it a
 * second time throws.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class ScoreManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScoreManageActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View vAcScoreManageClickView;
  private View tvAcScoreManageTimeClickView;
  private View btnAcScoreManageCompleteClickView;

  @UiThread
  public ScoreManageActivity_ViewBinding(ScoreManageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreManageActivity_ViewBinding(final ScoreManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the description names the field in that error.
    target.topBarAcScoreManage = Utils.findRequiredViewAsType(source, R.id.topBar_acScoreManage, "field 'topBarAcScoreManage'", TopTitleBar.class);
    view = Utils.findRequiredView(source, R.id.v_acScoreManage, "field 'vAcScoreManage' and method 'onViewClicked'");
    target.vAcScoreManage = view;
    vAcScoreManageClickView = view;
    // The debouncing listener drops extra clicks that come in right after one, so a quick double
    // tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acScoreManage_time, "field 'tvAcScoreManageTime' and method 'onViewClicked'");
    target.tvAcScoreManageTime = Utils.castView(view, R.id.tv_acScoreManage_time, "field 'tvAcScoreManageTime'", TextView.class);
    tvAcScoreManageTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acScoreManage, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_acScoreManage_complete, "field 'btnAcScoreManageComplete' and method 'onViewClicked'");
    target.btnAcScoreManageComplete = Utils.castView(view, R.id.btn_acScoreManage_complete, "field 'btnAcScoreManageComplete'", Button.class);
    btnAcScoreManageCompleteClickView = view;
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
    ScoreManageActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAcScoreManage = null;
    target.vAcScoreManage = null;
    target.tvAcScoreManageTime = null;
    target.mRecyclerView = null;
    target.btnAcScoreManageComplete = null;

    // Listeners are removed so the views no longer hold the activity.
    vAcScoreManageClickView.setOnClickListener(null);
    vAcScoreManageClickView = null;
    tvAcScoreManageTimeClickView.setOnClickListener(null);
    tvAcScoreManageTimeClickView = null;
    btnAcScoreManageCompleteClickView.setOnClickListener(null);
    btnAcScoreManageCompleteClickView = null;
  }
}
