/*
 * Binds MatchMatchFragmentV2's annotated view fields to the views in its inflated layout and sends
 * clicks on the year label to onViewClicked. unbind reverses all of it and must run only once.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MatchMatchFragmentV2_ViewBinding implements Unbinder {
  private MatchMatchFragmentV2 target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View yearView;

  @UiThread
  public MatchMatchFragmentV2_ViewBinding(final MatchMatchFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.vFragmentMatchV2 = Utils.findRequiredView(source, R.id.v_fragmentMatchV2, "field 'vFragmentMatchV2'");
    // One lookup serves both the field and the click target; the description string appears in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_fragmentMatchV2_year, "field 'tvFragmentMatchV2Year' and method 'onViewClicked'");
    target.tvFragmentMatchV2Year = Utils.castView(view, R.id.tv_fragmentMatchV2_year, "field 'tvFragmentMatchV2Year'", TextView.class);
    yearView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvFragmentMatchV2Match = Utils.findRequiredViewAsType(source, R.id.rv_fragmentMatchV2_match, "field 'rvFragmentMatchV2Match'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMatchFragmentV2 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFragmentMatchV2 = null;
    target.tvFragmentMatchV2Year = null;
    target.rvFragmentMatchV2Match = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
