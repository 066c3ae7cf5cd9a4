/*
 * Connects ChangePhoneActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one looks up each id in the given view. The view is cast to the field's type and
 * stored in the activity. unbind may succeed only once; after it, every bound field is null, which
 * the activity's countdown callbacks check for.
 */
package com.valsato.handball.moudule.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the view
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.changePhoneTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.changePhone_tv_phoneNum, "field 'changePhoneTvPhoneNum'", TextView.class);
    target.changePhoneEtMobile = Utils.findRequiredViewAsType(source, R.id.changePhone_et_mobile, "field 'changePhoneEtMobile'", EditText.class);
    target.changePhoneEtVertification = Utils.findRequiredViewAsType(source, R.id.changePhone_et_vertification, "field 'changePhoneEtVertification'", EditText.class);
    target.changePhoneTvGetCode = Utils.findRequiredViewAsType(source, R.id.changePhone_tv_getCode, "field 'changePhoneTvGetCode'", TextView.class);
    target.changePhoneTvGo = Utils.findRequiredViewAsType(source, R.id.changePhone_tv_go, "field 'changePhoneTvGo'", TextView.class);
    target.activityChangePhone2 = Utils.findRequiredViewAsType(source, R.id.activity_change_phone2, "field 'activityChangePhone2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.changePhoneTvPhoneNum = null;
    target.changePhoneEtMobile = null;
    target.changePhoneEtVertification = null;
    target.changePhoneTvGetCode = null;
    target.changePhoneTvGo = null;
    target.activityChangePhone2 = null;
  }
}
