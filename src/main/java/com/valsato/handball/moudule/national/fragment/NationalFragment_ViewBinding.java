/*
 * Binds NationalFragment's tab layout and view pager fields to their views in source, and unbind
 * nulls both fields; a second unbind throws IllegalStateException because the first one clears
 * target.
 */
package com.valsato.handball.moudule.national.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;

public class NationalFragment_ViewBinding implements Unbinder {
    private NationalFragment target;


    @UiThread
    public NationalFragment_ViewBinding(NationalFragment target, View source) {
        this.target = target;


        // Each lookup throws if the id is absent or its view is not of the expected type.
        target.tabFragmentTeens = Utils.findRequiredViewAsType(source, R.id.tab_fragmentTeens, "field 'tabFragmentTeens'", XTabLayout.class);
        target.vpFragmentTeens = Utils.findRequiredViewAsType(source, R.id.vp_fragmentTeens, "field 'vpFragmentTeens'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NationalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabFragmentTeens = null;
        target.vpFragmentTeens = null;
    }
}
