/*
 * Connects the four fields of a TeensDetailsViewHolder to views inside its row, and later releases
 * them. The constructor looks up each view by ID in source and assigns it, failing if a required
 * view is missing or has the wrong type. unbind nulls the same fields and may be called only once
 * for each binding.
 */
package com.valsato.handball.moudule.teens.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class TeensDetailsAdapter$TeensDetailsViewHolder_ViewBinding implements Unbinder {
  private TeensDetailsAdapter.TeensDetailsViewHolder target;

  @UiThread
  public TeensDetailsAdapter$TeensDetailsViewHolder_ViewBinding(TeensDetailsAdapter.TeensDetailsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its target field in the message, so a missing or mistyped ID reports which
    // field could not be bound.
    target.ivItemFragmentTeensDetailsSchoolPic = Utils.findRequiredViewAsType(source, R.id.iv_item_fragmentTeensDetails_schoolPic, "field 'ivItemFragmentTeensDetailsSchoolPic'", ImageView.class);
    target.viewItemFragmentTeensDetailsBottomLine = Utils.findRequiredView(source, R.id.view_item_fragmentTeensDetails_bottomLine, "field 'viewItemFragmentTeensDetailsBottomLine'");
    target.tvItemFragmentTeensDetailsSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_item_fragmentTeensDetails_schoolName, "field 'tvItemFragmentTeensDetailsSchoolName'", TextView.class);
    target.tvItemFragmentTeensDetailsSchoolSign = Utils.findRequiredViewAsType(source, R.id.tv_item_fragmentTeensDetails_schoolSign, "field 'tvItemFragmentTeensDetailsSchoolSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeensDetailsAdapter.TeensDetailsViewHolder target = this.target;
    // A second unbind throws because target is cleared just after the first one succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFragmentTeensDetailsSchoolPic = null;
    target.viewItemFragmentTeensDetailsBottomLine = null;
    target.tvItemFragmentTeensDetailsSchoolName = null;
    target.tvItemFragmentTeensDetailsSchoolSign = null;
  }
}
