/*
 * Attaches ApplyCertificateActivity's four view fields to their views in the layout, and clears
 * them again. The one-argument constructor searches from the activity window's decor view; the
 * two-argument one takes any root view. unbind can succeed only once, because it nulls target
 * first and a second call then throws IllegalStateException.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class ApplyCertificateActivity_ViewBinding implements Unbinder {
    private ApplyCertificateActivity target;

    @UiThread
    public ApplyCertificateActivity_ViewBinding(ApplyCertificateActivity target) {
        // The layout must already be set on the activity, or the required lookups below find no
        // views and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCertificateActivity_ViewBinding(ApplyCertificateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
        target.btnCertificateSearch = Utils.findRequiredViewAsType(source, R.id.btn_certificate_search, "field 'btnCertificateSearch'", Button.class);
        target.tvQueryCentificate = Utils.findRequiredViewAsType(source, R.id.tv_queryCentificate, "field 'tvQueryCentificate'", TextView.class);
        target.etQueryName = Utils.findRequiredViewAsType(source, R.id.et_queryName, "field 'etQueryName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCertificateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is caught by the check above instead of
        // writing to the activity again.
        this.target = null;

        target.toolbar = null;
        target.btnCertificateSearch = null;
        target.tvQueryCentificate = null;
        target.etQueryName = null;
    }
}
