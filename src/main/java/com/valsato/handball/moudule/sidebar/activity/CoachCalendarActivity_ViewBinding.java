/*
 * Attaches the three views of CoachCalendarActivity to its fields by id and clears them again on
 * unbind.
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

public class CoachCalendarActivity_ViewBinding implements Unbinder {
  private CoachCalendarActivity target;

  @UiThread
  public CoachCalendarActivity_ViewBinding(CoachCalendarActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachCalendarActivity_ViewBinding(CoachCalendarActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the stated type, and the quoted field name
    // identifies which binding failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.courseDateView = Utils.findRequiredViewAsType(source, R.id.course_dateView, "field 'courseDateView'", CustomCalendar.class);
    target.calendarMessage = Utils.findRequiredViewAsType(source, R.id.calendar_message, "field 'calendarMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCalendarActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.courseDateView = null;
    target.calendarMessage = null;
  }
}
