/*
 * Binds CameraActivity's cancel and take TextViews by resource id, searching the window's decor
 * view when no source view is given; unbind sets both fields back to null.
 * Utils.findRequiredViewAsType fails at bind time if either view is missing or is not a TextView.
 */
package com.valsato.handball.moudule.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.tvActivityCameraCancel = Utils.findRequiredViewAsType(source, R.id.tv_activityCamera_cancel, "field 'tvActivityCameraCancel'", TextView.class);
    target.tvActivityCameraTake = Utils.findRequiredViewAsType(source, R.id.tv_activityCamera_take, "field 'tvActivityCameraTake'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // target serves as the "still bound" marker: it is cleared before the fields, so a second
    // unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityCameraCancel = null;
    target.tvActivityCameraTake = null;
  }
}
