/*
 * Looks up the certificate screen's title bar and image view inside a given view, which is the
 * activity's decor view by default, and stores them in the activity's fields. unbind nulls those
 * fields, and it can do so only once.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

/**
 * Binds the title bar and the certificate image by id and clears them again in unbind.
 */
public class ViewCertificateActivity_ViewBinding implements Unbinder {
    private ViewCertificateActivity target;

    @UiThread
    public ViewCertificateActivity_ViewBinding(ViewCertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewCertificateActivity_ViewBinding(ViewCertificateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewCertificateActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivImage = null;
    }
}
