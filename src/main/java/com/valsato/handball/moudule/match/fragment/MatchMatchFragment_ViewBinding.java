/*
 * Binds MatchMatchFragment's single RecyclerView field to its layout view and clears it again on
 * unbind.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MatchMatchFragment_ViewBinding implements Unbinder {
  private MatchMatchFragment target;

  @UiThread
  public MatchMatchFragment_ViewBinding(MatchMatchFragment target, View source) {
    this.target = target;

    // Looks the view up by id and casts it to RecyclerView, throwing with this description if it
    // is missing or of the wrong type.
    target.recyMatchMatch = Utils.findRequiredViewAsType(source, R.id.recy_match_match, "field 'recyMatchMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMatchFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMatchMatch = null;
  }
}
