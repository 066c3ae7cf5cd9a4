/*
 * Finds the WebView and title bar of a TeensColleagueWebViewActivity by id and stores them on its
 * fields; unbind later clears both fields. A missing id, or a view of the wrong type, makes the
 * lookup throw during construction. A second unbind throws IllegalStateException, because target
 * is already null by then.
 */
package com.valsato.handball.moudule.teens.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class TeensColleagueWebViewActivity_ViewBinding implements Unbinder {
    private TeensColleagueWebViewActivity target;

    @UiThread
    public TeensColleagueWebViewActivity_ViewBinding(TeensColleagueWebViewActivity target) {
        // Searches the activity's whole decor view, so the content view must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeensColleagueWebViewActivity_ViewBinding(TeensColleagueWebViewActivity target,
                                                     View source) {
        this.target = target;

        target.webviewClubDetails = Utils.findRequiredViewAsType(source, R.id.webview_club_details, "field 'webviewClubDetails'", WebView.class);
        target.topBarElegantdemernour = Utils.findRequiredViewAsType(source, R.id.topBar_elegantdemernour, "field 'topBarElegantdemernour'", TopTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeensColleagueWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewClubDetails = null;
        target.topBarElegantdemernour = null;
    }
}
