/*
 * Binds the medal image and title views of a GrowPlayerMedal85Adapter row to the holder's fields
 * and nulls them again on unbind.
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

public class GrowPlayerMedal85Adapter$GrowPlayerMedalViewHolder_ViewBinding implements Unbinder {
  private GrowPlayerMedal85Adapter.GrowPlayerMedalViewHolder target;

  @UiThread
  public GrowPlayerMedal85Adapter$GrowPlayerMedalViewHolder_ViewBinding(
      GrowPlayerMedal85Adapter.GrowPlayerMedalViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view is of another type, and the
    // message names the field.
    target.ivItemMedal = Utils.findRequiredViewAsType(source, R.id.iv_itemMedal, "field 'ivItemMedal'", ImageView.class);
    target.tvItemMedalTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemMedal_title, "field 'tvItemMedalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowPlayerMedal85Adapter.GrowPlayerMedalViewHolder target = this.target;
    // The first unbind leaves target null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemMedal = null;
    target.tvItemMedalTitle = null;
  }
}
