/*
 * Binds the toolbar, text fields and submit button of SubmitInfoActivity by id, and sends clicks
 * on the button to onViewClicked. The button is also kept in its own field so that unbind can
 * remove its listener. unbind sets every bound field to null and may run only once.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class SubmitInfoActivity_ViewBinding implements Unbinder {
  private SubmitInfoActivity target;

  /**
   * Holds the submit button so unbind can detach its click listener, which refers back to the
   * activity.
   */
  private View view2131296341;

  @UiThread
  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitInfoActivity_ViewBinding(final SubmitInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
    target.tvApplicantName = Utils.findRequiredViewAsType(source, R.id.tv_applicantName, "field 'tvApplicantName'", EditText.class);
    target.tvApplicantType = Utils.findRequiredViewAsType(source, R.id.tv_applicant_type, "field 'tvApplicantType'", TextView.class);
    target.tvApplicantPhone = Utils.findRequiredViewAsType(source, R.id.tv_applicantPhone, "field 'tvApplicantPhone'", EditText.class);
    target.tvApplicantAddress = Utils.findRequiredViewAsType(source, R.id.tv_applicantAddress, "field 'tvApplicantAddress'", EditText.class);
    // The button is first looked up as a plain View because that one instance is needed both for
    // the click listener and for the stored field. It is then cast for the typed activity field.
    view = Utils.findRequiredView(source, R.id.btn_certificate_request, "field 'btnCertificateRequest' and method 'onViewClicked'");
    target.btnCertificateRequest = Utils.castView(view, R.id.btn_certificate_request, "field 'btnCertificateRequest'", Button.class);
    view2131296341 = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitInfoActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvApplicantName = null;
    target.tvApplicantType = null;
    target.tvApplicantPhone = null;
    target.tvApplicantAddress = null;
    target.btnCertificateRequest = null;

    // The listener captured target, so removing it here lets the activity be released.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
