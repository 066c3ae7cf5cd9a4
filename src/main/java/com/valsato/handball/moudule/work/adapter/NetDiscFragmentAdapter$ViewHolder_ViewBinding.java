/*
 * Holds the view lookups for NetDiscFragmentAdapter.ViewHolder, which ButterKnife.bind reaches by
 * this class's name. The constructor fills the holder's four view fields from the row view. unbind
 * clears them again, after which this binding cannot be used again.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class NetDiscFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NetDiscFragmentAdapter.ViewHolder target;

  @UiThread
  public NetDiscFragmentAdapter$ViewHolder_ViewBinding(NetDiscFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row view lacks that id or the view there
    // is not of the given type, so the row layout must contain all four views.
    target.ivItemFragmentNetDisc = Utils.findRequiredViewAsType(source, R.id.iv_item_fragmentNetDisc, "field 'ivItemFragmentNetDisc'", ImageView.class);
    target.tvItemFragmentNetDiscTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_fragmentNetDisc_title, "field 'tvItemFragmentNetDiscTitle'", TextView.class);
    target.tvItemFragmentNetDiscInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_fragmentNetDisc_info, "field 'tvItemFragmentNetDiscInfo'", TextView.class);
    target.ivItemFragmentNetDiscMore = Utils.findRequiredViewAsType(source, R.id.iv_item_fragmentNetDisc_more, "field 'ivItemFragmentNetDiscMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetDiscFragmentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFragmentNetDisc = null;
    target.tvItemFragmentNetDiscTitle = null;
    target.tvItemFragmentNetDiscInfo = null;
    target.ivItemFragmentNetDiscMore = null;
  }
}
