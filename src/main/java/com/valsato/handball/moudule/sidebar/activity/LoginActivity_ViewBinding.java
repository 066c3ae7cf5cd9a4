/*
 * Binds LoginActivity's views and click handlers and undoes both. The constructor finds each
 * required view by id, sets it on the activity, and for clickable views attaches a debouncing
 * listener that calls the activity's handler method. The four clickable views are also kept here
 * so unbind() can detach their listeners after clearing the activity's fields. unbind() works once
 * per binding.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References kept only so unbind() can remove the click listeners; the two agreement links have
   * no field on the activity.
   */
  private View btnLoginView;

  private View tvForgetPasswordView;

  private View txtInfoFirstView;

  private View txtInfoSecondView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.topBarActivityLogin = Utils.findRequiredViewAsType(source, R.id.topBar_activityLogin, "field 'topBarActivityLogin'", TopTitleBar.class);
    target.edtActivityLoginUser = Utils.findRequiredViewAsType(source, R.id.edt_activityLogin_user, "field 'edtActivityLoginUser'", EditText.class);
    target.edtActivityLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_activityLogin_password, "field 'edtActivityLoginPassword'", EditText.class);
    // The view is found once, then cast for the field, so the same instance gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_activityLogin_login, "field 'btnActivityLoginLogin' and method 'onBtnActivityLoginLoginClicked'");
    target.btnActivityLoginLogin = Utils.castView(view, R.id.btn_activityLogin_login, "field 'btnActivityLoginLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
    // fast double tap triggers one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnActivityLoginLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityLogin_forgetPassword, "field 'tvActivityLoginForgetPassword' and method 'onTvActivityLoginForgetPasswordClicked'");
    target.tvActivityLoginForgetPassword = Utils.castView(view, R.id.tv_activityLogin_forgetPassword, "field 'tvActivityLoginForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvActivityLoginForgetPasswordClicked();
      }
    });
    target.registerCbShowPwd = Utils.findRequiredViewAsType(source, R.id.register_cb_showPwd, "field 'registerCbShowPwd'", CheckBox.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.txt_info_first, "method 'onViewClicked'");
    txtInfoFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can choose the page by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_info_second, "method 'onViewClicked'");
    txtInfoSecondView = view;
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
    LoginActivity target = this.target;
    // Calling unbind() twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityLogin = null;
    target.edtActivityLoginUser = null;
    target.edtActivityLoginPassword = null;
    target.btnActivityLoginLogin = null;
    target.tvActivityLoginForgetPassword = null;
    target.registerCbShowPwd = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    txtInfoFirstView.setOnClickListener(null);
    txtInfoFirstView = null;
    txtInfoSecondView.setOnClickListener(null);
    txtInfoSecondView = null;
  }
}
