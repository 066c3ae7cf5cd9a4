/*
 * Connects MyGrowActivity's view fields to views found by id under a root view, and wires three
 * click handlers. It then undoes all of this in unbind. The two-argument constructor does the
 * lookups and casts each view to its field's type. The one-argument form uses the activity
 * window's decor view as the root. The three views with listeners are also kept in this object's
 * fields so unbind can detach them. unbind may run only once, because it clears target and a
 * second call finds it null.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class MyGrowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held until unbind; null afterwards marks the bindings as cleared and
   * makes a repeat unbind throw.
   */
  private MyGrowActivity target;

  /**
   * Same object as target.ivActivityGrowBack, kept here so unbind can still reach it after the
   * target's fields are nulled.
   */
  private View backClickView;

  private View coachMedalsClickView;

  private View playerMedalsClickView;

  @UiThread
  public MyGrowActivity_ViewBinding(MyGrowActivity target) {
    // Searching from the decor view reaches every id in the activity's content, but the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGrowActivity_ViewBinding(final MyGrowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.ivActivityGrowBackground = Utils.findRequiredViewAsType(source, R.id.iv_activityGrow_background, "field 'ivActivityGrowBackground'", ImageView.class);
    target.vActivityGrowStatus = Utils.findRequiredView(source, R.id.v_activityGrow_status, "field 'vActivityGrowStatus'");
    View view;
    // Looked up as a plain View first because the same reference is needed three times: for the
    // typed field, for the listener, and to be stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activityGrow_back, "field 'ivActivityGrowBack' and method 'onViewClicked'");
    target.ivActivityGrowBack = Utils.castView(view, R.id.iv_activityGrow_back, "field 'ivActivityGrowBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivActivityGrowUserPic = Utils.findRequiredViewAsType(source, R.id.iv_activityGrow_userPic, "field 'ivActivityGrowUserPic'", ImageView.class);
    target.tvActivityGrowMedal = Utils.findRequiredViewAsType(source, R.id.tv_activityGrow_medal, "field 'tvActivityGrowMedal'", TextView.class);
    target.vActivityGrowCoach = Utils.findRequiredView(source, R.id.v_activityGrow_coach, "field 'vActivityGrowCoach'");
    // Same pattern as the back button: one reference serves as the field, the stored view and the
    // holder of the click handler.
    view = Utils.findRequiredView(source, R.id.iv_activityGrowCoachMedals, "field 'ivActivityGrowCoachMedals' and method 'onIvActivityGrowCoachMedalClicked'");
    target.ivActivityGrowCoachMedals = Utils.castView(view, R.id.iv_activityGrowCoachMedals, "field 'ivActivityGrowCoachMedals'", ImageView.class);
    coachMedalsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvActivityGrowCoachMedalClicked();
      }
    });
    target.ivActivityGrowCoachMedal = Utils.findRequiredViewAsType(source, R.id.iv_activityGrow_coachMedal, "field 'ivActivityGrowCoachMedal'", ImageView.class);
    target.tvActivityGrowCoachMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_activityGrow_coachMedalNum, "field 'tvActivityGrowCoachMedalNum'", TextView.class);
    target.vActivityGrowCoachP1 = Utils.findRequiredView(source, R.id.v_activityGrow_coachP1, "field 'vActivityGrowCoachP1'");
    target.vActivityGrowCoachP2 = Utils.findRequiredView(source, R.id.v_activityGrow_coachP2, "field 'vActivityGrowCoachP2'");
    target.rvActivityGrowCoachMedal = Utils.findRequiredViewAsType(source, R.id.rv_activityGrow_coachMedal, "field 'rvActivityGrowCoachMedal'", RecyclerView.class);
    target.cvActivityGrowCoach = Utils.findRequiredViewAsType(source, R.id.cv_activityGrow_coach, "field 'cvActivityGrowCoach'", CardView.class);
    target.vActivityGrowPlayer = Utils.findRequiredView(source, R.id.v_activityGrow_player, "field 'vActivityGrowPlayer'");
    // Player counterpart of the coach medals view; its click goes to
    // onIvActivityGrowPlayerMedalsClicked.
    view = Utils.findRequiredView(source, R.id.iv_activityGrowPlayerMedals, "field 'ivActivityGrowPlayerMedals' and method 'onIvActivityGrowPlayerMedalsClicked'");
    target.ivActivityGrowPlayerMedals = Utils.castView(view, R.id.iv_activityGrowPlayerMedals, "field 'ivActivityGrowPlayerMedals'", ImageView.class);
    playerMedalsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvActivityGrowPlayerMedalsClicked();
      }
    });
    target.ivActivityGrowPlayerMedal = Utils.findRequiredViewAsType(source, R.id.iv_activityGrow_playerMedal, "field 'ivActivityGrowPlayerMedal'", ImageView.class);
    target.tvActivityGrowPlayerMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_activityGrow_playerMedalNum, "field 'tvActivityGrowPlayerMedalNum'", TextView.class);
    target.vActivityGrowP1 = Utils.findRequiredView(source, R.id.v_activityGrow_p1, "field 'vActivityGrowP1'");
    target.vActivityGrowP2 = Utils.findRequiredView(source, R.id.v_activityGrow_p2, "field 'vActivityGrowP2'");
    target.rvActivityGrowPlayerMedal = Utils.findRequiredViewAsType(source, R.id.rv_activityGrow_playerMedal, "field 'rvActivityGrowPlayerMedal'", RecyclerView.class);
    target.cvActivityGrowPlayer = Utils.findRequiredViewAsType(source, R.id.cv_activityGrow_player, "field 'cvActivityGrowPlayer'", CardView.class);
    target.tvActivityGrowCoachProgress = Utils.findRequiredViewAsType(source, R.id.tv_activityGrow_coachProgress, "field 'tvActivityGrowCoachProgress'", TextView.class);
    target.tvActivityGrowPlayerProgress = Utils.findRequiredViewAsType(source, R.id.tv_activityGrow_playerProgress, "field 'tvActivityGrowPlayerProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared at once and the fields
    // below can still be nulled through the copy.
    MyGrowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree once bindings are
    // cleared.
    target.ivActivityGrowBackground = null;
    target.vActivityGrowStatus = null;
    target.ivActivityGrowBack = null;
    target.ivActivityGrowUserPic = null;
    target.tvActivityGrowMedal = null;
    target.vActivityGrowCoach = null;
    target.ivActivityGrowCoachMedals = null;
    target.ivActivityGrowCoachMedal = null;
    target.tvActivityGrowCoachMedalNum = null;
    target.vActivityGrowCoachP1 = null;
    target.vActivityGrowCoachP2 = null;
    target.rvActivityGrowCoachMedal = null;
    target.cvActivityGrowCoach = null;
    target.vActivityGrowPlayer = null;
    target.ivActivityGrowPlayerMedals = null;
    target.ivActivityGrowPlayerMedal = null;
    target.tvActivityGrowPlayerMedalNum = null;
    target.vActivityGrowP1 = null;
    target.vActivityGrowP2 = null;
    target.rvActivityGrowPlayerMedal = null;
    target.cvActivityGrowPlayer = null;
    target.tvActivityGrowCoachProgress = null;
    target.tvActivityGrowPlayerProgress = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable; the stored views are then released too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    coachMedalsClickView.setOnClickListener(null);
    coachMedalsClickView = null;
    playerMedalsClickView.setOnClickListener(null);
    playerMedalsClickView = null;
  }
}
