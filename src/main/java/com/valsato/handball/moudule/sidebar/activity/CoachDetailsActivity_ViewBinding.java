/*
 * Binds the header views and the pull-to-refresh list of CoachDetailsActivity to its fields by id
 * through ButterKnife's Utils. Each view is required and checked for type, and unbind() clears
 * them again; it may run only once.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class CoachDetailsActivity_ViewBinding implements Unbinder {
  private CoachDetailsActivity target;

  @UiThread
  public CoachDetailsActivity_ViewBinding(CoachDetailsActivity target) {
    // Looks the views up under the window's decor view, which holds them only after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailsActivity_ViewBinding(CoachDetailsActivity target, View source) {
    this.target = target;

    target.topBarAcCoachDetails = Utils.findRequiredViewAsType(source, R.id.topBar_acCoachDetails, "field 'topBarAcCoachDetails'", TopTitleBar.class);
    target.ivAcCoachDetailsPic = Utils.findRequiredViewAsType(source, R.id.iv_acCoachDetails_pic, "field 'ivAcCoachDetailsPic'", ImageView.class);
    target.tvAcCoachDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_acCoachDetails_name, "field 'tvAcCoachDetailsName'", TextView.class);
    target.tvAcCoachDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_acCoachDetails_info, "field 'tvAcCoachDetailsInfo'", TextView.class);
    target.tvAcCoachDetailsLevel = Utils.findRequiredViewAsType(source, R.id.tv_acCoachDetails_level, "field 'tvAcCoachDetailsLevel'", TextView.class);
    // The list's id names the PullToRefreshRecyclerView wrapper; the inner RecyclerView field is
    // left for the activity to fill.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.rv_acCoachDetails, "field 'mPullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachDetailsActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there needs a matching line
    // here too.
    target.topBarAcCoachDetails = null;
    target.ivAcCoachDetailsPic = null;
    target.tvAcCoachDetailsName = null;
    target.tvAcCoachDetailsInfo = null;
    target.tvAcCoachDetailsLevel = null;
    target.mPullToRefresh = null;
  }
}
