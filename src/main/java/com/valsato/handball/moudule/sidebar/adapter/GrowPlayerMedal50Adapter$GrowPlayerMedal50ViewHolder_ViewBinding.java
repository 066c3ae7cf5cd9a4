/*
 * Binds the one medal image of a GrowPlayerMedal50Adapter row to the holder's ivItemMedal field
 * and clears it on unbind; a repeated unbind throws.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class GrowPlayerMedal50Adapter$GrowPlayerMedal50ViewHolder_ViewBinding implements Unbinder {
  private GrowPlayerMedal50Adapter.GrowPlayerMedal50ViewHolder target;

  @UiThread
  public GrowPlayerMedal50Adapter$GrowPlayerMedal50ViewHolder_ViewBinding(
      GrowPlayerMedal50Adapter.GrowPlayerMedal50ViewHolder target, View source) {
    this.target = target;

    // Throws if iv_itemMedal is missing from source or is not an ImageView.
    target.ivItemMedal = Utils.findRequiredViewAsType(source, R.id.iv_itemMedal, "field 'ivItemMedal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowPlayerMedal50Adapter.GrowPlayerMedal50ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind sees null and fails.
    this.target = null;

    target.ivItemMedal = null;
  }
}
