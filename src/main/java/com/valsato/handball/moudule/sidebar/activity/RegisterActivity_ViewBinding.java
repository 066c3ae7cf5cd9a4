/*
 * Wires RegisterActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that wiring in unbind. Each required lookup fails when the id is absent or the view
 * has the wrong type, and the quoted field or method name goes into the error message. The four
 * clickable views are kept in fields of their own because two of them have no field in the
 * activity, and unbind needs all four to remove their listeners. unbind may run only once.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View sendMessageCodeView;

  private View registerView;

  private View infoFirstView;

  private View infoSecondView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form binds against the window's decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topBarActivityRegister = Utils.findRequiredViewAsType(source, R.id.topBar_activityRegister, "field 'topBarActivityRegister'", TopTitleBar.class);
    target.edtActivityRegisterPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_activityRegister_phoneNum, "field 'edtActivityRegisterPhoneNum'", EditText.class);
    // findRequiredView and castView are separate steps, so the untyped view can be stored for
    // listener removal while the activity field still gets its TextView type.
    view = Utils.findRequiredView(source, R.id.tv_activityRegister_getCode, "field 'tvActivityRegisterGetCode' and method 'sendMessageCode'");
    target.tvActivityRegisterGetCode = Utils.castView(view, R.id.tv_activityRegister_getCode, "field 'tvActivityRegisterGetCode'", TextView.class);
    sendMessageCodeView = view;
    // The listener captures target and forwards each click that passes the debounce to
    // sendMessageCode, so it must be detached in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMessageCode();
      }
    });
    target.edtActivityRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_activityRegister_code, "field 'edtActivityRegisterCode'", EditText.class);
    target.edtActivityRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_activityRegister_password, "field 'edtActivityRegisterPassword'", EditText.class);
    target.edtActivityRegisterEnsurePassword = Utils.findRequiredViewAsType(source, R.id.edt_activityRegister_ensurePassword, "field 'edtActivityRegisterEnsurePassword'", EditText.class);
    target.edtActivityRegisterVip = Utils.findRequiredViewAsType(source, R.id.edt_activityRegister_vip, "field 'edtActivityRegisterVip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activityRegister_register, "field 'btnActivityRegisterRegister' and method 'register'");
    target.btnActivityRegisterRegister = Utils.castView(view, R.id.btn_activityRegister_register, "field 'btnActivityRegisterRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register();
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", RelativeLayout.class);
    target.edtActivityRegisterIvCode = Utils.findRequiredViewAsType(source, R.id.edt_activityRegister_ivCode, "field 'edtActivityRegisterIvCode'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.registerCbShowPwd = Utils.findRequiredViewAsType(source, R.id.register_cb_showPwd, "field 'registerCbShowPwd'", CheckBox.class);
    target.llActivityRegisterVip = Utils.findRequiredViewAsType(source, R.id.ll_activityRegister_vip, "field 'llActivityRegisterVip'", LinearLayout.class);
    // The agreement links have no field in the activity, only a click handler; one onViewClicked
    // receives either view and tells them apart by id.
    view = Utils.findRequiredView(source, R.id.txt_info_first, "method 'onViewClicked'");
    infoFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_info_second, "method 'onViewClicked'");
    infoSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind throw instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarActivityRegister = null;
    target.edtActivityRegisterPhoneNum = null;
    target.tvActivityRegisterGetCode = null;
    target.edtActivityRegisterCode = null;
    target.edtActivityRegisterPassword = null;
    target.edtActivityRegisterEnsurePassword = null;
    target.edtActivityRegisterVip = null;
    target.btnActivityRegisterRegister = null;
    target.activityRegister = null;
    target.edtActivityRegisterIvCode = null;
    target.ivCode = null;
    target.registerCbShowPwd = null;
    target.llActivityRegisterVip = null;

    // Listeners are removed through the saved views because the activity fields were just nulled
    // and the two links never had fields; otherwise the views would keep calling into the
    // activity.
    sendMessageCodeView.setOnClickListener(null);
    sendMessageCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    infoFirstView.setOnClickListener(null);
    infoFirstView = null;
    infoSecondView.setOnClickListener(null);
    infoSecondView = null;
  }
}
