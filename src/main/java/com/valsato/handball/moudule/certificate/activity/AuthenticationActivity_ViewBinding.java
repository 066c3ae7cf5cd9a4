/*
 * Attaches AuthenticationActivity's view fields to their layout views and routes clicks on the
 * type label and the request button to onViewClicked. The two clickable views are kept in fields
 * so that unbind can remove their listeners. The one-argument constructor searches from the
 * activity window's decor view. unbind can succeed only once, because target is nulled first and a
 * second call throws IllegalStateException.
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;

    /**
     * These keep the clickable views reachable after binding, so unbind can clear their listeners
     * even though the activity fields are nulled.
     */
    private View view2131297640;
    private View view2131296341;

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
        // The view is looked up as a plain View first, so the listener can be attached to it, and
        // then cast for the typed field; a missing id or a wrong type throws.
        view = Utils.findRequiredView(source, R.id.tv_queryCentificate, "field 'tvQueryCentificate' and method 'onViewClicked'");
        target.tvQueryCentificate = Utils.castView(view, R.id.tv_queryCentificate, "field 'tvQueryCentificate'", TextView.class);
        view2131297640 = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCertificatetype = Utils.findRequiredViewAsType(source, R.id.tv_certificatetype, "field 'tvCertificatetype'", TextView.class);
        target.tvQueryCentificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_queryCentificateNumber, "field 'tvQueryCentificateNumber'", EditText.class);
        target.tvCertificatenumType = Utils.findRequiredViewAsType(source, R.id.tv_certificatenum_type, "field 'tvCertificatenumType'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        // The request button is handled the same way as the type label: looked up, cast, stored
        // and given a debounced click listener.
        view = Utils.findRequiredView(source, R.id.btn_certificate_request, "field 'btnCertificateRequest' and method 'onViewClicked'");
        target.btnCertificateRequest = Utils.castView(view, R.id.btn_certificate_request, "field 'btnCertificateRequest'", Button.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind is caught by the check above.
        this.target = null;

        target.toolbar = null;
        target.tvQueryCentificate = null;
        target.tvCertificatetype = null;
        target.tvQueryCentificateNumber = null;
        target.tvCertificatenumType = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.btnCertificateRequest = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the activity, once bindings are cleared.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
