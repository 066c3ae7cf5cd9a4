/*
 * Binds the views of the forgot-password screen into the fields of a ForgetPasswordActivity and
 * clears them again. The constructor looks up each view by resource id under a root view and
 * stores it on the activity. unbind() resets those fields so the activity no longer holds the
 * views, and it may run only once per binding.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and reset to null by unbind(), which uses the null to detect a second
   * unbind call.
   */
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source, or ButterKnife throws and names
    // the field in its message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", TopTitleBar.class);
    target.mFindPwdEtMobile = Utils.findRequiredViewAsType(source, R.id.findPwd_et_mobile, "field 'mFindPwdEtMobile'", EditText.class);
    target.mFindPwdTvSend = Utils.findRequiredViewAsType(source, R.id.findPwd_btn_send, "field 'mFindPwdTvSend'", TextView.class);
    target.mFindPwdEtCode = Utils.findRequiredViewAsType(source, R.id.findPwd_et_code, "field 'mFindPwdEtCode'", EditText.class);
    target.mFindPwdEtNewPwd = Utils.findRequiredViewAsType(source, R.id.findPwd_et_newPwd, "field 'mFindPwdEtNewPwd'", EditText.class);
    target.mFindPwdEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.findPwd_et_confirmPwd, "field 'mFindPwdEtConfirmPwd'", EditText.class);
    target.mFindPwdBtnGo = Utils.findRequiredViewAsType(source, R.id.findPwd_btn_go, "field 'mFindPwdBtnGo'", Button.class);
    target.mActivityFindPassword = Utils.findRequiredViewAsType(source, R.id.activity_find_password, "field 'mActivityFindPassword'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.statusView = Utils.findRequiredView(source, R.id.view_activityForgetPassword, "field 'statusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind() fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears every field it set on the activity.
    this.target = null;

    target.mTitleBar = null;
    target.mFindPwdEtMobile = null;
    target.mFindPwdTvSend = null;
    target.mFindPwdEtCode = null;
    target.mFindPwdEtNewPwd = null;
    target.mFindPwdEtConfirmPwd = null;
    target.mFindPwdBtnGo = null;
    target.mActivityFindPassword = null;
    target.statusView = null;
  }
}
