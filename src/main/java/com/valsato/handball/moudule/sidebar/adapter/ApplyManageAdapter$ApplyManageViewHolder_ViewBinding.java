/*
 * Wires the six views of an apply-management row into the fields of
 * ApplyManageAdapter.ApplyManageViewHolder and clears them again later. The constructor looks up
 * each view by id in the row and stores it on the holder. unbind drops its own reference first and
 * then nulls every field, so a second unbind is rejected.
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

public class ApplyManageAdapter$ApplyManageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ApplyManageAdapter.ApplyManageViewHolder target;

  @UiThread
  public ApplyManageAdapter$ApplyManageViewHolder_ViewBinding(
      ApplyManageAdapter.ApplyManageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted text names the field in that message.
    target.tvItemACApplyManageAllChoose = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_allChoose, "field 'tvItemACApplyManageAllChoose'", TextView.class);
    target.ivItemACApplyManageAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_itemACApplyManage_allChoose, "field 'ivItemACApplyManageAllChoose'", ImageView.class);
    target.tvItemACApplyManageName = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_name, "field 'tvItemACApplyManageName'", TextView.class);
    target.tvItemACApplyManageTime = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_time, "field 'tvItemACApplyManageTime'", TextView.class);
    target.tvItemACApplyManageAgree = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_agree, "field 'tvItemACApplyManageAgree'", TextView.class);
    target.tvItemACApplyManageReject = Utils.findRequiredViewAsType(source, R.id.tv_itemACApplyManage_reject, "field 'tvItemACApplyManageReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyManageAdapter.ApplyManageViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemACApplyManageAllChoose = null;
    target.ivItemACApplyManageAllChoose = null;
    target.tvItemACApplyManageName = null;
    target.tvItemACApplyManageTime = null;
    target.tvItemACApplyManageAgree = null;
    target.tvItemACApplyManageReject = null;
  }
}
