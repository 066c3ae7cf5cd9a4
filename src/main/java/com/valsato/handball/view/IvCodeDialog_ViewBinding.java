/*
 * Binds the views of an IvCodeDialog's layout onto the dialog's fields, wires four click targets
 * to its methods, and undoes all of it in unbind. The constructor looks up each required view by
 * id under the source view and casts it to the field's type. It keeps each clickable view in this
 * object's own fields so unbind can detach its listener later. The code image and the change-code
 * text both call changeCode. unbind may run only once, and a second call throws.
 */
package com.valsato.handball.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class IvCodeDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind. Null here is the marker that the bindings have been
   * cleared.
   */
  private IvCodeDialog target;

  /**
   * Clicked views are kept here, apart from the dialog's fields, because unbind nulls those fields
   * before it removes the listeners.
   */
  private View ivCodeView;
  private View cancelDialogView;
  private View okDialogView;
  private View tvChangeCodeView;

  @UiThread
  public IvCodeDialog_ViewBinding(IvCodeDialog target) {
    // Lookups search under the dialog window's decor view, so the dialog's layout must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvCodeDialog_ViewBinding(final IvCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_codeTitle, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_codeHint, "field 'tvCodeHint'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // If the id is missing, Utils throws, and its error message includes this description naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'changeCode'");
    target.ivCode = Utils.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so changeCode
    // is not fired twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCode();
      }
    });
    target.viewlin = Utils.findRequiredView(source, R.id.viewlin, "field 'viewlin'");
    view = Utils.findRequiredView(source, R.id.cancel_dialog, "field 'cancelDialog' and method 'onCancelDialogClicked'");
    target.cancelDialog = Utils.castView(view, R.id.cancel_dialog, "field 'cancelDialog'", Button.class);
    cancelDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDialogClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_dialog, "field 'okDialog' and method 'onOkDialogClicked'");
    target.okDialog = Utils.castView(view, R.id.ok_dialog, "field 'okDialog'", Button.class);
    okDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkDialogClicked();
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // tv_changeCode has no field on the dialog, only a click handler, so tvChangeCodeView is the
    // only reference kept to that view.
    view = Utils.findRequiredView(source, R.id.tv_changeCode, "method 'changeCode'");
    tvChangeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IvCodeDialog target = this.target;
    // This guard makes a second unbind fail at once instead of dereferencing view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeTitle = null;
    target.tvCodeHint = null;
    target.edtCode = null;
    target.ivCode = null;
    target.viewlin = null;
    target.cancelDialog = null;
    target.okDialog = null;
    target.llButton = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listeners.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    cancelDialogView.setOnClickListener(null);
    cancelDialogView = null;
    okDialogView.setOnClickListener(null);
    okDialogView = null;
    tvChangeCodeView.setOnClickListener(null);
    tvChangeCodeView = null;
  }
}
