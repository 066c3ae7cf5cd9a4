/*
 * Binds the title bar and the pull-to-refresh wrapper into a CourseRecordActivity and clears them
 * in unbind. The inner RecyclerView field is not touched here, because the activity takes it from
 * the wrapper itself.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  private CourseRecordActivity target;

  @UiThread
  public CourseRecordActivity_ViewBinding(CourseRecordActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRecordActivity_ViewBinding(CourseRecordActivity target, View source) {
    this.target = target;

    target.topBarActivityCourseRecord = Utils.findRequiredViewAsType(source, R.id.topBar_activityCourseRecord, "field 'topBarActivityCourseRecord'", TopTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activityCourseRecord, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordActivity target = this.target;
    // A second unbind throws, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityCourseRecord = null;
    target.mRecyclerView = null;
  }
}
