/*
 * Fills the twelve view fields of CourseScoreAdapter.CourseScoreViewHolder from a course row and
 * clears them again. The constructor looks up every view by id in source. The three
 * v_itemActivityCourse ids are kept as plain View, while the rest are cast to TextView or Group.
 * unbind nulls its own reference before clearing the holder's fields, so each binding supports
 * exactly one unbind.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class CourseScoreAdapter$CourseScoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null after that.
   */
  private CourseScoreAdapter.CourseScoreViewHolder target;

  @UiThread
  public CourseScoreAdapter$CourseScoreViewHolder_ViewBinding(
      CourseScoreAdapter.CourseScoreViewHolder target, View source) {
    this.target = target;

    // If an id is missing from source, or a view is of the wrong class, the lookup throws with the
    // quoted field name in its message, so the layout must contain all twelve ids.
    target.tvItemActivityCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse_title, "field 'tvItemActivityCourseTitle'", TextView.class);
    target.tvItemActivityCourseName = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse_name, "field 'tvItemActivityCourseName'", TextView.class);
    target.tvItemActivityCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse_time, "field 'tvItemActivityCourseTime'", TextView.class);
    // findRequiredView only checks that the view exists and does no cast, which matches the
    // View-typed field.
    target.vItemActivityCourse3 = Utils.findRequiredView(source, R.id.v_itemActivityCourse3, "field 'vItemActivityCourse3'");
    target.tvItemActivityCourse3 = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse3, "field 'tvItemActivityCourse3'", TextView.class);
    target.vItemActivityCourse2 = Utils.findRequiredView(source, R.id.v_itemActivityCourse2, "field 'vItemActivityCourse2'");
    target.tvItemActivityCourse2 = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse2, "field 'tvItemActivityCourse2'", TextView.class);
    target.vItemActivityCourse1 = Utils.findRequiredView(source, R.id.v_itemActivityCourse1, "field 'vItemActivityCourse1'");
    target.tvItemActivityCourse1 = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse1, "field 'tvItemActivityCourse1'", TextView.class);
    target.tvItemActivityCourseHint2 = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse_hint2, "field 'tvItemActivityCourseHint2'", TextView.class);
    target.tvItemActivityCourseHint3 = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityCourse_hint3, "field 'tvItemActivityCourseHint3'", TextView.class);
    // mGroup is a ConstraintLayout Group, which the adapter shows or hides as a whole according to
    // isShowHint.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.gp_itemActivityCourse, "field 'mGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScoreAdapter.CourseScoreViewHolder target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemActivityCourseTitle = null;
    target.tvItemActivityCourseName = null;
    target.tvItemActivityCourseTime = null;
    target.vItemActivityCourse3 = null;
    target.tvItemActivityCourse3 = null;
    target.vItemActivityCourse2 = null;
    target.tvItemActivityCourse2 = null;
    target.vItemActivityCourse1 = null;
    target.tvItemActivityCourse1 = null;
    target.tvItemActivityCourseHint2 = null;
    target.tvItemActivityCourseHint3 = null;
    target.mGroup = null;
  }
}
