/*
 * Connects MatchLiveDataFragment's annotated fields to views in its layout. It gives the four
 * document labels (FTR, MTR, PbP, OMR) click listeners that all call onViewClicked with the
 * clicked view. The constructor fills every field, failing if a required id is missing from the
 * layout. unbind nulls the fields, detaches the four listeners and can run only once.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MatchLiveDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which marks the binding as released.
   */
  private MatchLiveDataFragment target;

  /**
   * The clicked views are stored so unbind can detach exactly the listeners set here.
   */
  private View ftrClickedView;
  private View mtrClickedView;
  private View pbpClickedView;
  private View omrClickedView;

  @UiThread
  public MatchLiveDataFragment_ViewBinding(final MatchLiveDataFragment target, View source) {
    this.target = target;

    View view;
    target.imgMatchLogoTeama = Utils.findRequiredViewAsType(source, R.id.img_match_logo_teama, "field 'imgMatchLogoTeama'", ImageView.class);
    target.txtMatchTeama = Utils.findRequiredViewAsType(source, R.id.txt_match_teama, "field 'txtMatchTeama'", TextView.class);
    target.txtMatchTime = Utils.findRequiredViewAsType(source, R.id.txt_match_time, "field 'txtMatchTime'", TextView.class);
    target.txtMatchState = Utils.findRequiredViewAsType(source, R.id.txt_match_state, "field 'txtMatchState'", TextView.class);
    target.txtMatchScore = Utils.findRequiredViewAsType(source, R.id.txt_match_score, "field 'txtMatchScore'", TextView.class);
    target.txtMatchTitle = Utils.findRequiredViewAsType(source, R.id.txt_match_title, "field 'txtMatchTitle'", TextView.class);
    target.imgMatchLogoTeamb = Utils.findRequiredViewAsType(source, R.id.img_match_logo_teamb, "field 'imgMatchLogoTeamb'", ImageView.class);
    target.txtMatchTeamb = Utils.findRequiredViewAsType(source, R.id.txt_match_teamb, "field 'txtMatchTeamb'", TextView.class);
    // Each of the four labels follows the same three steps: look up the view, cast it to TextView
    // for the field, keep the view and attach a listener.
    view = Utils.findRequiredView(source, R.id.txt_match_ftr, "field 'txtMatchFtr' and method 'onViewClicked'");
    target.txtMatchFtr = Utils.castView(view, R.id.txt_match_ftr, "field 'txtMatchFtr'", TextView.class);
    ftrClickedView = view;
    // Debouncing ignores a click that follows a handled one too closely, so one tap does not start
    // two download screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked selects the document with a switch
        // on its id.
        target.onViewClicked(p0);
      }
    });
    // The surrounding layouts are bound only as fields and get no listener, so taps count only on
    // the label text.
    target.relaMatchFtr = Utils.findRequiredViewAsType(source, R.id.rela_match_ftr, "field 'relaMatchFtr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_match_mtr, "field 'txtMatchMtr' and method 'onViewClicked'");
    target.txtMatchMtr = Utils.castView(view, R.id.txt_match_mtr, "field 'txtMatchMtr'", TextView.class);
    mtrClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaMatchMtr = Utils.findRequiredViewAsType(source, R.id.rela_match_mtr, "field 'relaMatchMtr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_match_pbp, "field 'txtMatchPbp' and method 'onViewClicked'");
    target.txtMatchPbp = Utils.castView(view, R.id.txt_match_pbp, "field 'txtMatchPbp'", TextView.class);
    pbpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaMatchPbp = Utils.findRequiredViewAsType(source, R.id.rela_match_pbp, "field 'relaMatchPbp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_match_omr, "field 'txtMatchOmr' and method 'onViewClicked'");
    target.txtMatchOmr = Utils.castView(view, R.id.txt_match_omr, "field 'txtMatchOmr'", TextView.class);
    omrClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaMatchOmr = Utils.findRequiredViewAsType(source, R.id.rela_match_omr, "field 'relaMatchOmr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLiveDataFragment target = this.target;
    // Guards against a second unbind, which would otherwise work on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.imgMatchLogoTeama = null;
    target.txtMatchTeama = null;
    target.txtMatchTime = null;
    target.txtMatchState = null;
    target.txtMatchScore = null;
    target.txtMatchTitle = null;
    target.imgMatchLogoTeamb = null;
    target.txtMatchTeamb = null;
    target.txtMatchFtr = null;
    target.relaMatchFtr = null;
    target.txtMatchMtr = null;
    target.relaMatchMtr = null;
    target.txtMatchPbp = null;
    target.relaMatchPbp = null;
    target.txtMatchOmr = null;
    target.relaMatchOmr = null;

    // The four stored views have their listeners removed so they no longer point back to the
    // fragment.
    ftrClickedView.setOnClickListener(null);
    ftrClickedView = null;
    mtrClickedView.setOnClickListener(null);
    mtrClickedView = null;
    pbpClickedView.setOnClickListener(null);
    pbpClickedView = null;
    omrClickedView.setOnClickListener(null);
    omrClickedView = null;
  }
}
