/*
 * ButterKnife view binding for CommonDialog. The constructor finds six views by id and assigns
 * them to the dialog's fields, and unbind sets those fields back to null. After one unbind the
 * binding is cleared, and a second call throws IllegalStateException.
 */
package com.valsato.handball.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must already be
    // set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view has a different type.
    target.titleDialog = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'titleDialog'", TextView.class);
    target.msgDialog = Utils.findRequiredViewAsType(source, R.id.msg_dialog, "field 'msgDialog'", TextView.class);
    target.viewlin = Utils.findRequiredView(source, R.id.viewlin, "field 'viewlin'");
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", Button.class);
    target.okDialog = Utils.findRequiredViewAsType(source, R.id.ok_dialog, "field 'okDialog'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.titleDialog = null;
    target.msgDialog = null;
    target.viewlin = null;
    target.cancelDialog = null;
    target.okDialog = null;
    target.llButton = null;
  }
}
