/*
 * Connects CourseScoreActivity's annotated fields and its onViewClicked handler to views in the
 * layout. The constructor looks up each view in source, which is the window's decor view by
 * default, and stores it in the activity. It also gives the two submit views debouncing click
 * listeners that forward to onViewClicked, and it keeps those two views here so unbind can detach
 * their listeners. unbind clears the activity fields and the listeners, and it throws if called a
 * second time. rvActivityCourseScore is not bound here; the activity fills it in itself.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class CourseScoreActivity_ViewBinding implements Unbinder {
  private CourseScoreActivity target;

  private View vSubmitView;
  private View tvSubmitView;

  @UiThread
  public CourseScoreActivity_ViewBinding(CourseScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScoreActivity_ViewBinding(final CourseScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.topBarActivityCourseScore = Utils.findRequiredViewAsType(source, R.id.topBar_activityCourseScore, "field 'topBarActivityCourseScore'", TopTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activityCourseScore, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_activityCourseScore_submit, "field 'vActivityCourseScoreSubmit' and method 'onViewClicked'");
    target.vActivityCourseScoreSubmit = view;
    vSubmitView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityCourseScore_submit, "field 'tvActivityCourseScoreSubmit' and method 'onViewClicked'");
    // The listener is set on the raw view, while the field receives that view cast to TextView.
    target.tvActivityCourseScoreSubmit = Utils.castView(view, R.id.tv_activityCourseScore_submit, "field 'tvActivityCourseScoreSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityCourseScore = null;
    target.mRecyclerView = null;
    target.vActivityCourseScoreSubmit = null;
    target.tvActivityCourseScoreSubmit = null;

    // Listeners are removed through the views kept at bind time, because the activity fields were
    // already nulled above.
    vSubmitView.setOnClickListener(null);
    vSubmitView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
