/*
 * Connects NationalDetailsFragment's annotated fields and click handlers to views in the inflated
 * layout. The constructor looks up each id under source, casts it to the field's type and, for the
 * four clickable views, keeps the view in a field and sets a listener that calls the matching
 * handler on target. unbind nulls every bound field on target and then removes those four
 * listeners, and it can run only once.
 */
package com.valsato.handball.moudule.national.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class NationalDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a second call.
     */
    private NationalDetailsFragment target;

    /**
     * Kept here so unbind can remove the listener after the target's own field has been nulled.
     */
    private View lookIntroductionClickedView;
    private View lookNewsClickedView;
    private View manListClickedView;
    private View womenListClickedView;

    @UiThread
    public NationalDetailsFragment_ViewBinding(final NationalDetailsFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first so the same instance can be
        // cast into the field and also given a listener.
        View view;
        target.viewFragmentNationalDetailsIntroductionBackground = Utils.findRequiredView(source, R.id.view_fragmentNationalDetails_introduction_background, "field 'viewFragmentNationalDetailsIntroductionBackground'");
        target.viewFragmentNationalDetailsIntroduction = Utils.findRequiredView(source, R.id.view_fragmentNationalDetails_introduction, "field 'viewFragmentNationalDetailsIntroduction'");
        view = Utils.findRequiredView(source, R.id.tv_fragmentNationalDetails_lookIntroduction, "field 'tvFragmentNationalDetailsLookIntroduction' and method 'onTvFragmentNationalDetailsLookIntroductionClicked'");
        target.tvFragmentNationalDetailsLookIntroduction = Utils.castView(view, R.id.tv_fragmentNationalDetails_lookIntroduction, "field 'tvFragmentNationalDetailsLookIntroduction'", TextView.class);
        lookIntroductionClickedView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the
        // introduction screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured here, so the listener holds
                // the fragment until unbind removes it.
                target.onTvFragmentNationalDetailsLookIntroductionClicked();
            }
        });
        target.tvFragmentNationalDetailsIntroductionContent = Utils.findRequiredViewAsType(source, R.id.tv_fragmentNationalDetails_IntroductionContent, "field 'tvFragmentNationalDetailsIntroductionContent'", TextView.class);
        target.viewFragmentNationalDetailsNewsBackground = Utils.findRequiredView(source, R.id.view_fragmentNationalDetails_news_background, "field 'viewFragmentNationalDetailsNewsBackground'");
        target.viewFragmentNationalDetailsNews = Utils.findRequiredView(source, R.id.view_fragmentNationalDetails_news, "field 'viewFragmentNationalDetailsNews'");
        view = Utils.findRequiredView(source, R.id.tv_fragmentNationalDetails_lookNews, "field 'tvFragmentNationalDetailsLookNews' and method 'onTvFragmentNationalDetailsLookNewsClicked'");
        target.tvFragmentNationalDetailsLookNews = Utils.castView(view, R.id.tv_fragmentNationalDetails_lookNews, "field 'tvFragmentNationalDetailsLookNews'", TextView.class);
        lookNewsClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvFragmentNationalDetailsLookNewsClicked();
            }
        });
        target.rvFragmentNationalDetailsNews = Utils.findRequiredViewAsType(source, R.id.rv_fragmentNationalDetails_news, "field 'rvFragmentNationalDetailsNews'", RecyclerView.class);
        target.viewFragmentNationalDetailsListBackground = Utils.findRequiredView(source, R.id.view_fragmentNationalDetails_list_background, "field 'viewFragmentNationalDetailsListBackground'");
        target.viewFragmentNationalDetailsList = Utils.findRequiredView(source, R.id.view_fragmentNationalDetails_list, "field 'viewFragmentNationalDetailsList'");
        target.tvFragmentNationalDetailsNewsHint = Utils.findRequiredViewAsType(source, R.id.tv_fragmentNationalDetails_newsHint, "field 'tvFragmentNationalDetailsNewsHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fragmentNationalDetails_manList, "field 'llFragmentNationalDetailsManList' and method 'onLlFragmentNationalDetailsManListClicked'");
        // The two list containers are bound as LinearLayout, while the men and women labels bound
        // at the end are TextViews.
        target.llFragmentNationalDetailsManList = Utils.castView(view, R.id.ll_fragmentNationalDetails_manList, "field 'llFragmentNationalDetailsManList'", LinearLayout.class);
        manListClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlFragmentNationalDetailsManListClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragmentNationalDetails_womenList, "field 'llFragmentNationalDetailsWomenList' and method 'onLlFragmentNationalDetailsWomenListClicked'");
        target.llFragmentNationalDetailsWomenList = Utils.castView(view, R.id.ll_fragmentNationalDetails_womenList, "field 'llFragmentNationalDetailsWomenList'", LinearLayout.class);
        womenListClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlFragmentNationalDetailsWomenListClicked();
            }
        });
        target.llFragmentNationalDetailsMen = Utils.findRequiredViewAsType(source, R.id.ll_fragmentNationalDetails_men, "field 'llFragmentNationalDetailsMen'", TextView.class);
        target.llFragmentNationalDetailsWomen = Utils.findRequiredViewAsType(source, R.id.ll_fragmentNationalDetails_women, "field 'llFragmentNationalDetailsWomen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NationalDetailsFragment target = this.target;
        // A second call throws because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFragmentNationalDetailsIntroductionBackground = null;
        target.viewFragmentNationalDetailsIntroduction = null;
        target.tvFragmentNationalDetailsLookIntroduction = null;
        target.tvFragmentNationalDetailsIntroductionContent = null;
        target.viewFragmentNationalDetailsNewsBackground = null;
        target.viewFragmentNationalDetailsNews = null;
        target.tvFragmentNationalDetailsLookNews = null;
        target.rvFragmentNationalDetailsNews = null;
        target.viewFragmentNationalDetailsListBackground = null;
        target.viewFragmentNationalDetailsList = null;
        target.tvFragmentNationalDetailsNewsHint = null;
        target.llFragmentNationalDetailsManList = null;
        target.llFragmentNationalDetailsWomenList = null;
        target.llFragmentNationalDetailsMen = null;
        target.llFragmentNationalDetailsWomen = null;

        // Detaching the listeners stops them, and the fragment they hold, from being reached
        // through the views after unbind.
        lookIntroductionClickedView.setOnClickListener(null);
        lookIntroductionClickedView = null;
        lookNewsClickedView.setOnClickListener(null);
        lookNewsClickedView = null;
        manListClickedView.setOnClickListener(null);
        manListClickedView = null;
        womenListClickedView.setOnClickListener(null);
        womenListClickedView = null;
    }
}
