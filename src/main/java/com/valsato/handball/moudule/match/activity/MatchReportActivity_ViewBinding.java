/*
 * Binds the report activity's toolbar and six report images from a root view and sends a click on
 * any of the six to onViewClicked(View). Each image is found by id, cast to ImageView, stored on
 * the activity, remembered here, and then given a debouncing listener that passes the clicked view
 * through. Because all six share one handler, the activity tells them apart only by view id.
 * unbind() clears the seven fields and detaches the six listeners, and can run only once.
 */
package com.valsato.handball.moudule.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class MatchReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared.
   */
  private MatchReportActivity target;

  /**
   * The six clickable views, kept only so unbind() can remove their listeners, which capture the
   * activity.
   */
  private View firstViewRef;
  private View secondViewRef;
  private View threeViewRef;
  private View fourViewRef;
  private View fiveViewRef;
  private View sixViewRef;

  @UiThread
  public MatchReportActivity_ViewBinding(MatchReportActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view that is not of the declared type makes the lookup throw
   * IllegalStateException naming the field, which stops binding at that point.
   */
  @UiThread
  public MatchReportActivity_ViewBinding(final MatchReportActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar only gets a field; it has no listener and so no view reference of its own.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_report_first, "field 'imgReportFirst' and method 'onViewClicked'");
    target.imgReportFirst = Utils.castView(view, R.id.img_report_first, "field 'imgReportFirst'", ImageView.class);
    firstViewRef = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the current one, so a double tap opens one download screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded because onViewClicked switches on its id to choose the
        // report.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report_second, "field 'imgReportSecond' and method 'onViewClicked'");
    target.imgReportSecond = Utils.castView(view, R.id.img_report_second, "field 'imgReportSecond'", ImageView.class);
    secondViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report_three, "field 'imgReportThree' and method 'onViewClicked'");
    target.imgReportThree = Utils.castView(view, R.id.img_report_three, "field 'imgReportThree'", ImageView.class);
    threeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report_four, "field 'imgReportFour' and method 'onViewClicked'");
    target.imgReportFour = Utils.castView(view, R.id.img_report_four, "field 'imgReportFour'", ImageView.class);
    fourViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report_five, "field 'imgReportFive' and method 'onViewClicked'");
    target.imgReportFive = Utils.castView(view, R.id.img_report_five, "field 'imgReportFive'", ImageView.class);
    fiveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report_six, "field 'imgReportSix' and method 'onViewClicked'");
    target.imgReportSix = Utils.castView(view, R.id.img_report_six, "field 'imgReportSix'", ImageView.class);
    sixViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchReportActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so later use of them fails with a
    // NullPointerException.
    target.toolbar = null;
    target.imgReportFirst = null;
    target.imgReportSecond = null;
    target.imgReportThree = null;
    target.imgReportFour = null;
    target.imgReportFive = null;
    target.imgReportSix = null;

    // Each listener is removed before its reference is dropped, so none of the views keeps the
    // activity reachable.
    firstViewRef.setOnClickListener(null);
    firstViewRef = null;
    secondViewRef.setOnClickListener(null);
    secondViewRef = null;
    threeViewRef.setOnClickListener(null);
    threeViewRef = null;
    fourViewRef.setOnClickListener(null);
    fourViewRef = null;
    fiveViewRef.setOnClickListener(null);
    fiveViewRef = null;
    sixViewRef.setOnClickListener(null);
    sixViewRef = null;
  }
}
