/*
 * Binds five views of CoachCourseDetailsActivity's layout to the activity's fields by id, with
 * ButterKnife's Utils checking each one's type, and unbind() clears them again. A binding is used
 * once: after unbind() its target is null and a second unbind() throws.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;
import com.valsato.handball.view.CustomCalendar;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class CoachCourseDetailsActivity_ViewBinding implements Unbinder {
  private CoachCourseDetailsActivity target;

  @UiThread
  public CoachCourseDetailsActivity_ViewBinding(CoachCourseDetailsActivity target) {
    // With no view given, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachCourseDetailsActivity_ViewBinding(CoachCourseDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.courseContent = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'courseContent'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
    target.courseApply = Utils.findRequiredViewAsType(source, R.id.course_apply, "field 'courseApply'", TextView.class);
    target.customCalendar = Utils.findRequiredViewAsType(source, R.id.course_dateView, "field 'customCalendar'", CustomCalendar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCourseDetailsActivity target = this.target;
    // Guards against a second unbind(); the target is dropped before its fields are cleared, so
    // the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.courseContent = null;
    target.courseTime = null;
    target.courseApply = null;
    target.customCalendar = null;
  }
}
