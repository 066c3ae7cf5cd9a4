/*
 * Connects a score-manage row holder's five view fields to the views of an inflated row, and later
 * disconnects them. The constructor looks up each field by id in the source view. unbind detaches
 * the holder from this object first and then nulls the same five fields, so the holder no longer
 * reaches the row's views through them.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class ScoreManageAdapter$ScoreManageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ScoreManageAdapter.ScoreManageViewHolder target;

  @UiThread
  public ScoreManageAdapter$ScoreManageViewHolder_ViewBinding(
      ScoreManageAdapter.ScoreManageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not in source or the
    // view has another type. A mismatch between layout and holder therefore shows up at bind time
    // rather than as a later null.
    target.ivItemACScoreManageAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_itemACScoreManage_allChoose, "field 'ivItemACScoreManageAllChoose'", ImageView.class);
    target.tvItemACScoreManageName = Utils.findRequiredViewAsType(source, R.id.tv_itemACScoreManage_name, "field 'tvItemACScoreManageName'", TextView.class);
    target.ivItemACScoreManageCut = Utils.findRequiredViewAsType(source, R.id.iv_itemACScoreManage_cut, "field 'ivItemACScoreManageCut'", ImageView.class);
    target.tvItemACScoreManageScore = Utils.findRequiredViewAsType(source, R.id.tv_itemACScoreManage_score, "field 'tvItemACScoreManageScore'", TextView.class);
    target.ivItemACScoreManageAdd = Utils.findRequiredViewAsType(source, R.id.iv_itemACScoreManage_add, "field 'ivItemACScoreManageAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreManageAdapter.ScoreManageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the exception above
    // instead of running again.
    this.target = null;

    target.ivItemACScoreManageAllChoose = null;
    target.tvItemACScoreManageName = null;
    target.ivItemACScoreManageCut = null;
    target.tvItemACScoreManageScore = null;
    target.ivItemACScoreManageAdd = null;
  }
}
