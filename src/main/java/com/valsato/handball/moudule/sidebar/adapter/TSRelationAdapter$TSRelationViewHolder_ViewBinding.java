/*
 * Connects a TS-relation row holder's five view fields, four text views and one image view, to the
 * views of an inflated row, and later disconnects them. The constructor looks up each field by id
 * in source. unbind detaches the holder and then nulls the same five fields. A second unbind
 * throws because target is already null.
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

public class TSRelationAdapter$TSRelationViewHolder_ViewBinding implements Unbinder {
  private TSRelationAdapter.TSRelationViewHolder target;

  @UiThread
  public TSRelationAdapter$TSRelationViewHolder_ViewBinding(
      TSRelationAdapter.TSRelationViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name.
    // Mismatches between the layout and the holder therefore surface when the row is bound.
    target.tvItemACTSRelationAllChoose = Utils.findRequiredViewAsType(source, R.id.tv_itemACTSRelation_allChoose, "field 'tvItemACTSRelationAllChoose'", TextView.class);
    target.ivItemACTSRelationAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_itemACTSRelation_allChoose, "field 'ivItemACTSRelationAllChoose'", ImageView.class);
    target.tvItemACTSRelationName = Utils.findRequiredViewAsType(source, R.id.tv_itemACTSRelation_name, "field 'tvItemACTSRelationName'", TextView.class);
    target.tvItemACTSRelationTime = Utils.findRequiredViewAsType(source, R.id.tv_itemACTSRelation_time, "field 'tvItemACTSRelationTime'", TextView.class);
    target.tvItemACTSRelationReject = Utils.findRequiredViewAsType(source, R.id.tv_itemACTSRelation_reject, "field 'tvItemACTSRelationReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSRelationAdapter.TSRelationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above instead
    // of nulling fields again.
    this.target = null;

    target.tvItemACTSRelationAllChoose = null;
    target.ivItemACTSRelationAllChoose = null;
    target.tvItemACTSRelationName = null;
    target.tvItemACTSRelationTime = null;
    target.tvItemACTSRelationReject = null;
  }
}
