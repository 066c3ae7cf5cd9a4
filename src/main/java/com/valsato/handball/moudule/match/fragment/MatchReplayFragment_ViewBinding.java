/*
 * Binds each of MatchReplayFragment's annotated view fields to the matching view in its layout and
 * routes clicks on the two tab layouts to their handlers. unbind nulls those fields, detaches both
 * click listeners and can run only once. Each lookup throws an exception naming the field when its
 * view is missing or has the wrong type.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MatchReplayFragment_ViewBinding implements Unbinder {
  private MatchReplayFragment target;

  /**
   * Both tab views are kept here so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View amazingView;

  private View replayView;

  @UiThread
  public MatchReplayFragment_ViewBinding(final MatchReplayFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class in one step.
    target.llFragmentMatchReplay = Utils.findRequiredViewAsType(source, R.id.ll_fragmentMatchReplay, "field 'llFragmentMatchReplay'", LinearLayout.class);
    target.rvFragmentMatchReplay = Utils.findRequiredViewAsType(source, R.id.rv_fragmentMatchReplay, "field 'rvFragmentMatchReplay'", RecyclerView.class);
    target.viewFragmentMatchReplay = Utils.findRequiredView(source, R.id.view_fragmentMatchReplay, "field 'viewFragmentMatchReplay'");
    target.fragmentMatchReplayNewsHint = Utils.findRequiredViewAsType(source, R.id.fragmentMatchReplay_newsHint, "field 'fragmentMatchReplayNewsHint'", TextView.class);
    target.rvFragmentMatchReplayNews = Utils.findRequiredViewAsType(source, R.id.rv_fragmentMatchReplay_news, "field 'rvFragmentMatchReplayNews'", RecyclerView.class);
    // One lookup supplies both the field and the click target for this tab.
    view = Utils.findRequiredView(source, R.id.rl_fragmentMatchReplay_amazing, "field 'rlFragmentMatchReplayAmazing' and method 'onTvFragmentMatchReplayAmazingClicked'");
    target.rlFragmentMatchReplayAmazing = Utils.castView(view, R.id.rl_fragmentMatchReplay_amazing, "field 'rlFragmentMatchReplayAmazing'", RelativeLayout.class);
    amazingView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFragmentMatchReplayAmazingClicked();
      }
    });
    // The same pattern wires the replay tab to onTvFragmentMatchReplayReplayClicked.
    view = Utils.findRequiredView(source, R.id.rl_fragmentMatchReplay_replay, "field 'rlFragmentMatchReplayReplay' and method 'onTvFragmentMatchReplayReplayClicked'");
    target.rlFragmentMatchReplayReplay = Utils.castView(view, R.id.rl_fragmentMatchReplay_replay, "field 'rlFragmentMatchReplayReplay'", RelativeLayout.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFragmentMatchReplayReplayClicked();
      }
    });
    // The Group controls the visibility of the views it references, which the fragment toggles by
    // collection results.
    target.gpFragmentMatchReplay = Utils.findRequiredViewAsType(source, R.id.gp_fragmentMatchReplay, "field 'gpFragmentMatchReplay'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchReplayFragment target = this.target;
    // Nulling target below makes any second call to unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragmentMatchReplay = null;
    target.rvFragmentMatchReplay = null;
    target.viewFragmentMatchReplay = null;
    target.fragmentMatchReplayNewsHint = null;
    target.rvFragmentMatchReplayNews = null;
    target.rlFragmentMatchReplayAmazing = null;
    target.rlFragmentMatchReplayReplay = null;
    target.gpFragmentMatchReplay = null;

    // Detaching the listeners drops the views' references to the fragment held through the
    // anonymous classes.
    amazingView.setOnClickListener(null);
    amazingView = null;
    replayView.setOnClickListener(null);
    replayView = null;
  }
}
