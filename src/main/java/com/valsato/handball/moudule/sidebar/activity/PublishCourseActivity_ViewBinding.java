/*
 * Connects PublishCourseActivity's @BindView fields and @OnClick methods to the views of its
 * layout. The constructor looks up fifteen views by id under a root and casts each one whose field
 * type is narrower than View. It attaches debounced listeners to four of them: the two time fields
 * open their pickers, and both submit views call the same submit method. unbind, valid once, nulls
 * every field and detaches the four listeners.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class PublishCourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding can no longer be used.
   */
  private PublishCourseActivity target;

  /**
   * Kept only so unbind can remove their listeners; these are the four clickable views.
   */
  private View edtActivityPublishCourseStartTimeView;
  private View edtActivityPublishCourseEndTimeView;
  private View vActivityPublishCourseSubmitView;
  private View tvActivityPublishCourseSubmitView;

  @UiThread
  public PublishCourseActivity_ViewBinding(PublishCourseActivity target) {
    // Uses the decor view as the root, so the content view must already be set or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCourseActivity_ViewBinding(final PublishCourseActivity target, View source) {
    this.target = target;

    View view;
    target.topBarActivityPublishCourse = Utils.findRequiredViewAsType(source, R.id.topBar_activityPublishCourse, "field 'topBarActivityPublishCourse'", TopTitleBar.class);
    target.tvActivityPublishCourseNameHint = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_nameHint, "field 'tvActivityPublishCourseNameHint'", TextView.class);
    target.edtActivityPublishCourseName = Utils.findRequiredViewAsType(source, R.id.edt_activityPublishCourse_name, "field 'edtActivityPublishCourseName'", EditText.class);
    target.tvActivityPublishCourseDetailsHint = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_detailsHint, "field 'tvActivityPublishCourseDetailsHint'", TextView.class);
    target.edtActivityPublishCourseDetails = Utils.findRequiredViewAsType(source, R.id.edt_activityPublishCourse_details, "field 'edtActivityPublishCourseDetails'", EditText.class);
    target.tvActivityPublishCourseStartTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_startTimeHint, "field 'tvActivityPublishCourseStartTimeHint'", TextView.class);
    // The start-time field is a TextView, not an EditText, so it is a tappable display that opens
    // the picker instead of taking typed input.
    view = Utils.findRequiredView(source, R.id.edt_activityPublishCourse_startTime, "field 'edtActivityPublishCourseStartTime' and method 'onEdtActivityPublishCourseStartTimeClicked'");
    target.edtActivityPublishCourseStartTime = Utils.castView(view, R.id.edt_activityPublishCourse_startTime, "field 'edtActivityPublishCourseStartTime'", TextView.class);
    edtActivityPublishCourseStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdtActivityPublishCourseStartTimeClicked();
      }
    });
    target.tvActivityPublishCourseEndTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_endTimeHint, "field 'tvActivityPublishCourseEndTimeHint'", TextView.class);
    // Same pattern for the end time. The activity itself refuses to open this picker until a start
    // time exists.
    view = Utils.findRequiredView(source, R.id.edt_activityPublishCourse_endTime, "field 'edtActivityPublishCourseEndTime' and method 'onEdtActivityPublishCourseEndTimeClicked'");
    target.edtActivityPublishCourseEndTime = Utils.castView(view, R.id.edt_activityPublishCourse_endTime, "field 'edtActivityPublishCourseEndTime'", TextView.class);
    edtActivityPublishCourseEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdtActivityPublishCourseEndTimeClicked();
      }
    });
    target.tvActivityPublishCourseCourseNumHint = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_courseNumHint, "field 'tvActivityPublishCourseCourseNumHint'", TextView.class);
    target.edtActivityPublishCourseCourseNum = Utils.findRequiredViewAsType(source, R.id.edt_activityPublishCourse_courseNum, "field 'edtActivityPublishCourseCourseNum'", EditText.class);
    target.tvActivityPublishCourseCoursePeopleHint = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_coursePeopleHint, "field 'tvActivityPublishCourseCoursePeopleHint'", TextView.class);
    // The people field's id begins with tv_ but is cast to EditText to match its field type. A
    // different widget under that id fails the cast check.
    target.edtActivityPublishCourseCoursePeople = Utils.findRequiredViewAsType(source, R.id.tv_activityPublishCourse_coursePeople, "field 'edtActivityPublishCourseCoursePeople'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_activityPublishCourse_submit, "field 'vActivityPublishCourseSubmit' and method 'onVActivityPublishCourseSubmitClicked'");
    // Needs no cast because the field is declared as a plain View.
    target.vActivityPublishCourseSubmit = view;
    vActivityPublishCourseSubmitView = view;
    // Debouncing ignores repeat taps on one view before the next frame. Taps on the two submit
    // views still each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVActivityPublishCourseSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityPublishCourse_submit, "field 'tvActivityPublishCourseSubmit' and method 'onVActivityPublishCourseSubmitClicked'");
    target.tvActivityPublishCourseSubmit = Utils.castView(view, R.id.tv_activityPublishCourse_submit, "field 'tvActivityPublishCourseSubmit'", TextView.class);
    tvActivityPublishCourseSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVActivityPublishCourseSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCourseActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityPublishCourse = null;
    target.tvActivityPublishCourseNameHint = null;
    target.edtActivityPublishCourseName = null;
    target.tvActivityPublishCourseDetailsHint = null;
    target.edtActivityPublishCourseDetails = null;
    target.tvActivityPublishCourseStartTimeHint = null;
    target.edtActivityPublishCourseStartTime = null;
    target.tvActivityPublishCourseEndTimeHint = null;
    target.edtActivityPublishCourseEndTime = null;
    target.tvActivityPublishCourseCourseNumHint = null;
    target.edtActivityPublishCourseCourseNum = null;
    target.tvActivityPublishCourseCoursePeopleHint = null;
    target.edtActivityPublishCourseCoursePeople = null;
    target.vActivityPublishCourseSubmit = null;
    target.tvActivityPublishCourseSubmit = null;

    // Removing these listeners drops their captured reference to the activity, so the views stop
    // keeping it reachable.
    edtActivityPublishCourseStartTimeView.setOnClickListener(null);
    edtActivityPublishCourseStartTimeView = null;
    edtActivityPublishCourseEndTimeView.setOnClickListener(null);
    edtActivityPublishCourseEndTimeView = null;
    vActivityPublishCourseSubmitView.setOnClickListener(null);
    vActivityPublishCourseSubmitView = null;
    tvActivityPublishCourseSubmitView.setOnClickListener(null);
    tvActivityPublishCourseSubmitView = null;
  }
}
