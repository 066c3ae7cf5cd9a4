/*
 * Binds the views of the details screen to the fields of a TeensColleagueDetailsActivity, and
 * later releases them. The constructor looks up each view by resource id under a source view,
 * casts it to the field's type and stores it on the activity. One view, the more-fast-news label,
 * also gets a debounced click handler that calls the activity's onViewClickedMoreFastNews, and it
 * is kept in a field so that unbind can detach the handler. unbind nulls every bound field and
 * clears that listener; a second call throws.
 */
package com.valsato.handball.moudule.teens.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class TeensColleagueDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays set until unbind, which sets it to null; a null value
     * means the bindings are already released.
     */
    private TeensColleagueDetailsActivity target;

    /**
     * The more-fast-news view, kept from the constructor so that unbind can remove the click
     * listener attached to it.
     */
    private View view2131297595;

    /**
     * Searches the activity's whole window decor view, so the activity's content view must already
     * be set when this runs, or the required lookups throw.
     */
    @UiThread
    public TeensColleagueDetailsActivity_ViewBinding(TeensColleagueDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in order from top to bottom. If a required id is missing under source, or a view has
     * the wrong type, the lookup throws and binding stops partway, and the fields assigned before
     * it stay set.
     */
    @UiThread
    public TeensColleagueDetailsActivity_ViewBinding(final TeensColleagueDetailsActivity target, View source) {
        this.target = target;

        // Holds the one view that needs both a typed field and a click listener.
        View view;
        // The quoted description is used only in the exception message when the id is not found or
        // the cast fails.
        target.ivLayoutTeensColleagueDetailsSchoolCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_layoutTeensColleagueDetails_schoolCoverPic, "field 'ivLayoutTeensColleagueDetailsSchoolCoverPic'", ImageView.class);
        target.ivLayoutTeensColleagueDetailsSchoolLogo = Utils.findRequiredViewAsType(source, R.id.iv_layoutTeensColleagueDetails_schoolLogo, "field 'ivLayoutTeensColleagueDetailsSchoolLogo'", ImageView.class);
        // The view with the schoolName id goes into the field named SchoolSignature.
        target.tvLayoutTeensColleagueDetailsSchoolSignature = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_schoolName, "field 'tvLayoutTeensColleagueDetailsSchoolSignature'", TextView.class);
        target.tvLayoutTeensColleagueDetailsFastNewsHint = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_fastNewsHint, "field 'tvLayoutTeensColleagueDetailsFastNewsHint'", TextView.class);
        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the
        // untyped View so that the listener can be attached to it after the typed field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_layoutTeensColleagueDetails_moreFastNews, "field 'tvLayoutTeensColleagueDetailsMoreFastNews' and method 'onViewClickedMoreFastNews'");
        target.tvLayoutTeensColleagueDetailsMoreFastNews = Utils.castView(view, R.id.tv_layoutTeensColleagueDetails_moreFastNews, "field 'tvLayoutTeensColleagueDetailsMoreFastNews'", TextView.class);
        view2131297595 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession after one
        // is taken, so rapid taps trigger the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter rather than this.target. The
                // handler therefore does not depend on this.target, which unbind sets to null.
                target.onViewClickedMoreFastNews();
            }
        });
        target.topBarActivityTeensColleagueDetails = Utils.findRequiredViewAsType(source, R.id.topBar_activityTeensColleagueDetails, "field 'topBarActivityTeensColleagueDetails'", TopTitleBar.class);
        target.appBarActivityTeensColleagueDetails = Utils.findRequiredViewAsType(source, R.id.appBar_activityTeensColleagueDetails, "field 'appBarActivityTeensColleagueDetails'", AppBarLayout.class);
        target.rvActivityTeensColleagueDetails = Utils.findRequiredViewAsType(source, R.id.rv_activityTeensColleagueDetails, "field 'rvActivityTeensColleagueDetails'", RecyclerView.class);
        target.viewLayoutTeensColleagueDetailsRelative = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_relative, "field 'viewLayoutTeensColleagueDetailsRelative'", RelativeLayout.class);
        target.viewLayoutTeensColleagueDetailsRelative1 = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_relative1, "field 'viewLayoutTeensColleagueDetailsRelative1'", RelativeLayout.class);
        target.tvLayoutTeensColleagueDetailsIntroductionContent = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_introductionContent, "field 'tvLayoutTeensColleagueDetailsIntroductionContent'", TextView.class);
        target.tvLayoutTeensColleagueDetailsIntroductionContentMore = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_introductionContentMore, "field 'tvLayoutTeensColleagueDetailsIntroductionContentMore'", TextView.class);
        target.tvLayoutTeensColleagueDetailsElegantDemeanour = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_elegantDemeanour, "field 'tvLayoutTeensColleagueDetailsElegantDemeanour'", TextView.class);
        target.tvLayoutTeensColleagueDetailsElegantDemeanourMore = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_elegantDemeanourMore, "field 'tvLayoutTeensColleagueDetailsElegantDemeanourMore'", TextView.class);
        target.viewLayoutTeensColleagueDetailsElegantDemeanour = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_elegantDemeanour, "field 'viewLayoutTeensColleagueDetailsElegantDemeanour'", RelativeLayout.class);
        // Although the field has a tv prefix, it is bound as a RecyclerView, so its declared type
        // on the activity must accept one.
        target.tvLayoutTeensColleagueDetailsElegantDemeanourPic = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_elegantDemeanourPic, "field 'tvLayoutTeensColleagueDetailsElegantDemeanourPic'", RecyclerView.class);
        target.tvLayoutTeensColleagueDetailsAdmissions = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_admissions, "field 'tvLayoutTeensColleagueDetailsAdmissions'", TextView.class);
        target.tvLayoutTeensColleagueDetailsAdmissionsMore = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_admissionsMore, "field 'tvLayoutTeensColleagueDetailsAdmissionsMore'", TextView.class);
        target.viewLayoutTeensColleagueDetailsAdmissions = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_admissions, "field 'viewLayoutTeensColleagueDetailsAdmissions'", RelativeLayout.class);
        // Bound with findRequiredView and no cast, so any view type with this id is accepted and
        // the field only needs to be a View.
        target.tvLayoutTeensColleagueDetailsAdmissionsLine = Utils.findRequiredView(source, R.id.tv_layoutTeensColleagueDetails_admissionsLine, "field 'tvLayoutTeensColleagueDetailsAdmissionsLine'");
        target.tvLayoutTeensColleagueDetailsAdmissionsContent = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_admissionsContent, "field 'tvLayoutTeensColleagueDetailsAdmissionsContent'", TextView.class);
        target.tvLayoutTeensColleagueDetailsCoachDemeanour = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_coachDemeanour, "field 'tvLayoutTeensColleagueDetailsCoachDemeanour'", TextView.class);
        target.tvLayoutTeensColleagueDetailsCoachMore = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_coachMore, "field 'tvLayoutTeensColleagueDetailsCoachMore'", TextView.class);
        target.viewLayoutTeensColleagueDetailsCoachDemeanour = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_coachDemeanour, "field 'viewLayoutTeensColleagueDetailsCoachDemeanour'", RelativeLayout.class);
        // This is another tv-prefixed field that is bound as a RecyclerView.
        target.tvLayoutTeensColleagueDetailsCoachPic = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_coachPic, "field 'tvLayoutTeensColleagueDetailsCoachPic'", RecyclerView.class);
        target.viewLayoutTeensColleagueDetailsLinearLayout = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_LinearLayout, "field 'viewLayoutTeensColleagueDetailsLinearLayout'", LinearLayout.class);
        target.tvLayoutTeensColleagueDetailsElegantLinearLayout = Utils.findRequiredViewAsType(source, R.id.tv_layoutTeensColleagueDetails_elegantLinearLayout, "field 'tvLayoutTeensColleagueDetailsElegantLinearLayout'", LinearLayout.class);
        target.viewLayoutTeensColleagueDetailsAdmissionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_admissionsLinearLayout, "field 'viewLayoutTeensColleagueDetailsAdmissionsLinearLayout'", LinearLayout.class);
        target.view_layoutTeensColleagueDetails_coachDemeanourLinearLayout = Utils.findRequiredViewAsType(source, R.id.view_layoutTeensColleagueDetails_coachDemeanourLinearLayout, "field 'view_layoutTeensColleagueDetails_coachDemeanourLinearLayout'", LinearLayout.class);
    }

    /**
     * Copies this.target into a local and nulls the field before doing any work. A repeated call
     * then fails fast with IllegalStateException instead of running the cleanup twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeensColleagueDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here. A binding added to the
        // constructor needs a matching line in this list, or the activity keeps holding that view.
        target.ivLayoutTeensColleagueDetailsSchoolCoverPic = null;
        target.ivLayoutTeensColleagueDetailsSchoolLogo = null;
        target.tvLayoutTeensColleagueDetailsSchoolSignature = null;
        target.tvLayoutTeensColleagueDetailsFastNewsHint = null;
        target.tvLayoutTeensColleagueDetailsMoreFastNews = null;
        target.topBarActivityTeensColleagueDetails = null;
        target.appBarActivityTeensColleagueDetails = null;
        target.rvActivityTeensColleagueDetails = null;
        target.viewLayoutTeensColleagueDetailsRelative = null;
        target.viewLayoutTeensColleagueDetailsRelative1 = null;
        target.tvLayoutTeensColleagueDetailsIntroductionContent = null;
        target.tvLayoutTeensColleagueDetailsIntroductionContentMore = null;
        target.tvLayoutTeensColleagueDetailsElegantDemeanour = null;
        target.tvLayoutTeensColleagueDetailsElegantDemeanourMore = null;
        target.viewLayoutTeensColleagueDetailsElegantDemeanour = null;
        target.tvLayoutTeensColleagueDetailsElegantDemeanourPic = null;
        target.tvLayoutTeensColleagueDetailsAdmissions = null;
        target.tvLayoutTeensColleagueDetailsAdmissionsMore = null;
        target.viewLayoutTeensColleagueDetailsAdmissions = null;
        target.tvLayoutTeensColleagueDetailsAdmissionsLine = null;
        target.tvLayoutTeensColleagueDetailsAdmissionsContent = null;
        target.tvLayoutTeensColleagueDetailsCoachDemeanour = null;
        target.tvLayoutTeensColleagueDetailsCoachMore = null;
        target.viewLayoutTeensColleagueDetailsCoachDemeanour = null;
        target.tvLayoutTeensColleagueDetailsCoachPic = null;
        target.viewLayoutTeensColleagueDetailsLinearLayout = null;
        target.tvLayoutTeensColleagueDetailsElegantLinearLayout = null;
        target.viewLayoutTeensColleagueDetailsAdmissionsLinearLayout = null;
        target.view_layoutTeensColleagueDetails_coachDemeanourLinearLayout = null;

        // Removing the listener drops the handler, which captured the activity. Afterwards the
        // view no longer refers back to the activity through it.
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
    }
}
