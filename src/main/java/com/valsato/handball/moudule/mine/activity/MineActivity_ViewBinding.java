/*
 * Binds MineActivity's annotated fields to views found under a source view, then wires click
 * listeners to the activity's handler methods. The one-argument constructor uses the window's
 * decor view as that source. Each clickable view is kept in its own field so unbind can remove its
 * listener; clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind nulls the target's fields and the listeners, and a second call throws.
 */
package com.valsato.handball.moudule.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it and uses it to detect a repeated call.
   */
  private MineActivity target;

  /**
   * Retained only so unbind can detach the click listeners from these views.
   */
  private View linMineMessageView;
  private View linMineSettingView;
  private View llMineBindCoachView;
  private View linMineClassView;
  private View linMineGrowingView;
  private View linMineZhengshuView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required id is absent or the view has the wrong type; the
    // description string names the field in that message.
    target.imgMineHead = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'imgMineHead'", ImageView.class);
    target.txtMineName = Utils.findRequiredViewAsType(source, R.id.txt_mine_name, "field 'txtMineName'", TextView.class);
    target.txtMineSignature = Utils.findRequiredViewAsType(source, R.id.txt_mine_signature, "field 'txtMineSignature'", TextView.class);
    // The message, setting and certificate entries all call onViewClicked with the clicked view,
    // which then switches on its id.
    view = Utils.findRequiredView(source, R.id.lin_mine_message, "field 'linMineMessage' and method 'onViewClicked'");
    target.linMineMessage = Utils.castView(view, R.id.lin_mine_message, "field 'linMineMessage'", LinearLayout.class);
    linMineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_setting, "field 'linMineSetting' and method 'onViewClicked'");
    target.linMineSetting = Utils.castView(view, R.id.lin_mine_setting, "field 'linMineSetting'", LinearLayout.class);
    linMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind-coach, class and growing handlers take no argument, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.ll_mine_bindCoach, "field 'llMineBindCoach' and method 'onLlMineBindCoachClicked'");
    target.llMineBindCoach = Utils.castView(view, R.id.ll_mine_bindCoach, "field 'llMineBindCoach'", LinearLayout.class);
    llMineBindCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineBindCoachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_class, "field 'linMineClass' and method 'onLinMineClassClicked'");
    target.linMineClass = Utils.castView(view, R.id.lin_mine_class, "field 'linMineClass'", LinearLayout.class);
    linMineClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinMineClassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_growing, "field 'linMineGrowing' and method 'onLinMineGrowingClicked'");
    target.linMineGrowing = Utils.castView(view, R.id.lin_mine_growing, "field 'linMineGrowing'", LinearLayout.class);
    linMineGrowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinMineGrowingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mine_zhengshu, "field 'linMineZhengshu' and method 'onViewClicked'");
    target.linMineZhengshu = Utils.castView(view, R.id.lin_mine_zhengshu, "field 'linMineZhengshu'", LinearLayout.class);
    linMineZhengshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBarActivityMine = Utils.findRequiredViewAsType(source, R.id.topBar_activityMine, "field 'topBarActivityMine'", TopTitleBar.class);
    // Declared as a plain View in the activity, so no type check or cast is needed.
    target.vActivityMineStatus = Utils.findRequiredView(source, R.id.v_activityMine_status, "field 'vActivityMineStatus'");
    target.mTextViewClassScore = Utils.findRequiredViewAsType(source, R.id.tv_ac_mine_classScore, "field 'mTextViewClassScore'", TextView.class);
    target.mImageViewClassScore = Utils.findRequiredViewAsType(source, R.id.iv_ac_mine_classScore, "field 'mImageViewClassScore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so a repeated call is caught at the check above.
    this.target = null;

    target.imgMineHead = null;
    target.txtMineName = null;
    target.txtMineSignature = null;
    target.linMineMessage = null;
    target.linMineSetting = null;
    target.llMineBindCoach = null;
    target.linMineClass = null;
    target.linMineGrowing = null;
    target.linMineZhengshu = null;
    target.topBarActivityMine = null;
    target.vActivityMineStatus = null;
    target.mTextViewClassScore = null;
    target.mImageViewClassScore = null;

    // Removing listeners keeps clicks from reaching a target whose fields are now null.
    linMineMessageView.setOnClickListener(null);
    linMineMessageView = null;
    linMineSettingView.setOnClickListener(null);
    linMineSettingView = null;
    llMineBindCoachView.setOnClickListener(null);
    llMineBindCoachView = null;
    linMineClassView.setOnClickListener(null);
    linMineClassView = null;
    linMineGrowingView.setOnClickListener(null);
    linMineGrowingView = null;
    linMineZhengshuView.setOnClickListener(null);
    linMineZhengshuView = null;
  }
}
