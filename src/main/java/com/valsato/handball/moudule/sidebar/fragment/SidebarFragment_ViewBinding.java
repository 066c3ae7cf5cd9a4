/*
 * Wires the sidebar fragment to its layout. The constructor looks up each required view in the
 * given root view, casts it to its widget type and stores it in a field of the fragment. For
 * fourteen of those views it also installs a click listener that forwards to the fragment's single
 * onClick method. It keeps those fourteen views in its own fields so that unbind can later detach
 * the listeners. The order of calls is: construct once with the inflated root, then call unbind
 * exactly once; a second unbind throws.
 */
package com.valsato.handball.moudule.sidebar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

public class SidebarFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private SidebarFragment target;

    /**
     * This field and the thirteen below hold the views that received a click listener in the
     * constructor. They exist only so that unbind can reach the same view objects again and clear
     * their listeners.
     */
    private View view2131755365;

    private View view2131755530;

    private View view2131755532;

    private View view2131755534;

    private View view2131755536;

    private View view2131755538;

    private View view2131755539;

    private View view2131755541;

    private View view2131755543;

    private View view2131755545;

    private View view2131755547;

    private View view2131755549;

    private View view2131755551;

    private View view2131755553;

    @UiThread
    public SidebarFragment_ViewBinding(final SidebarFragment target, View source) {
        this.target = target;

        // Reused scratch reference for views that need both a typed field and a listener. It is
        // overwritten by each such lookup.
        View view;
        // Stored as a plain View, so no type check is needed and any widget with this id is
        // accepted.
        target.viewFragmentSidebar = Utils.findRequiredView(source, R.id.view_fragmentSidebar, "field 'viewFragmentSidebar'");
        // The view is fetched untyped first so the same reference can be cast into the fragment's
        // field, kept in view2131755365 and given a listener. The description mentions both the
        // field and onClick so a failure names both uses.
        view = Utils.findRequiredView(source, R.id.iv_fragmentSidebar_userImage, "field 'ivFragmentSidebarUserImage' and method 'onClick'");
        target.ivFragmentSidebarUserImage = Utils.castView(view, R.id.iv_fragmentSidebar_userImage, "field 'ivFragmentSidebarUserImage'", ImageView.class);
        view2131755365 = view;
        // Each listener is a new anonymous object that captures target. That reference chain is
        // why unbind must remove the listeners and not only null the fields. The debouncing base
        // class drops a click that arrives while another click is still pending, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method with itself as argument. The
                // fragment therefore has to tell the sources apart by the passed view, for example
                // by its id.
                target.onClick(v);
            }
        });
        // Views without a listener use the combined lookup-and-cast call, because nothing else
        // needs the untyped reference.
        target.rlFragmentSidebarUserImages = Utils.findRequiredViewAsType(source, R.id.rl_fragmentSidebar_userImages, "field 'rlFragmentSidebarUserImages'", RelativeLayout.class);
        target.tvFragmentSidebarUserName = Utils.findRequiredViewAsType(source, R.id.tv_fragmentSidebar_userName, "field 'tvFragmentSidebarUserName'", TextView.class);
        target.tvFragmentSidebarUserSign = Utils.findRequiredViewAsType(source, R.id.tv_fragmentSidebar_userSign, "field 'tvFragmentSidebarUserSign'", TextView.class);
        target.tvFragmentSidebarLogin = Utils.findRequiredViewAsType(source, R.id.tv_fragmentSidebar_login, "field 'tvFragmentSidebarLogin'", TextView.class);
        // The order icon only gets a field and no listener; clicks are taken by the enclosing row
        // bound next, so tapping the icon still reaches onClick through the row.
        target.ivFragmentSidebarMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_fragmentSidebar_myOrder, "field 'ivFragmentSidebarMyOrder'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_fragmentSidebar_myOrder, "field 'rlFragmentSidebarMyOrder' and method 'onClick'");
        target.rlFragmentSidebarMyOrder = Utils.castView(view, R.id.rl_fragmentSidebar_myOrder, "field 'rlFragmentSidebarMyOrder'", RelativeLayout.class);
        view2131755530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the order row: plain icon field, then a clickable row stored in
        // view2131755532.
        target.ivFragmentSidebarMyCourse = Utils.findRequiredViewAsType(source, R.id.iv_fragmentSidebar_myCourse, "field 'ivFragmentSidebarMyCourse'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_fragmentSidebar_myCourse, "field 'rlFragmentSidebarMyCourse' and method 'onClick'");
        target.rlFragmentSidebarMyCourse = Utils.castView(view, R.id.rl_fragmentSidebar_myCourse, "field 'rlFragmentSidebarMyCourse'", RelativeLayout.class);
        view2131755532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same icon-plus-clickable-row pattern, with the row kept in view2131755534.
        target.ivFragmentSidebarMyGrowtProcess = Utils.findRequiredViewAsType(source, R.id.iv_fragmentSidebar_myGrowtProcess, "field 'ivFragmentSidebarMyGrowtProcess'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_fragmentSidebar_myGrowtProcess, "field 'rlFragmentSidebarMyGrowtProcess' and method 'onClick'");
        target.rlFragmentSidebarMyGrowtProcess = Utils.castView(view, R.id.rl_fragmentSidebar_myGrowtProcess, "field 'rlFragmentSidebarMyGrowtProcess'", RelativeLayout.class);
        view2131755534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last icon-plus-row pair; the row is kept in view2131755536.
        target.ivFragmentSidebarMyTeam = Utils.findRequiredViewAsType(source, R.id.iv_fragmentSidebar_myTeam, "field 'ivFragmentSidebarMyTeam'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_fragmentSidebar_myTeam, "field 'rlFragmentSidebarMyTeam' and method 'onClick'");
        target.rlFragmentSidebarMyTeam = Utils.castView(view, R.id.rl_fragmentSidebar_myTeam, "field 'rlFragmentSidebarMyTeam'", RelativeLayout.class);
        view2131755536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the text entries are themselves the click targets. Each gets a TextView
        // field, a stored reference and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_shenban_match, "field 'txtFragmentSidebarShenbanMatch' and method 'onClick'");
        target.txtFragmentSidebarShenbanMatch = Utils.castView(view, R.id.txt_fragmentSidebar_shenban_match, "field 'txtFragmentSidebarShenbanMatch'", TextView.class);
        view2131755538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_signup_match, "field 'txtFragmentSidebarSignupMatch' and method 'onClick'");
        target.txtFragmentSidebarSignupMatch = Utils.castView(view, R.id.txt_fragmentSidebar_signup_match, "field 'txtFragmentSidebarSignupMatch'", TextView.class);
        view2131755539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_individual_payment, "field 'txtFragmentSidebarIndividualPayment' and method 'onClick'");
        target.txtFragmentSidebarIndividualPayment = Utils.castView(view, R.id.txt_fragmentSidebar_individual_payment, "field 'txtFragmentSidebarIndividualPayment'", TextView.class);
        view2131755541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_score_match, "field 'txtFragmentSidebarScoreMatch' and method 'onClick'");
        target.txtFragmentSidebarScoreMatch = Utils.castView(view, R.id.txt_fragmentSidebar_score_match, "field 'txtFragmentSidebarScoreMatch'", TextView.class);
        view2131755543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_individual_statistics, "field 'txtFragmentSidebarIndividualStatistics' and method 'onClick'");
        target.txtFragmentSidebarIndividualStatistics = Utils.castView(view, R.id.txt_fragmentSidebar_individual_statistics, "field 'txtFragmentSidebarIndividualStatistics'", TextView.class);
        view2131755545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_binding_coach, "field 'txtFragmentSidebarBindingCoach' and method 'onClick'");
        target.txtFragmentSidebarBindingCoach = Utils.castView(view, R.id.txt_fragmentSidebar_binding_coach, "field 'txtFragmentSidebarBindingCoach'", TextView.class);
        view2131755547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_course_score, "field 'txtFragmentSidebarCourseScore' and method 'onClick'");
        target.txtFragmentSidebarCourseScore = Utils.castView(view, R.id.txt_fragmentSidebar_course_score, "field 'txtFragmentSidebarCourseScore'", TextView.class);
        view2131755549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_setting, "field 'txtFragmentSidebarSetting' and method 'onClick'");
        target.txtFragmentSidebarSetting = Utils.castView(view, R.id.txt_fragmentSidebar_setting, "field 'txtFragmentSidebarSetting'", TextView.class);
        view2131755551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Final binding. After it, all twenty-three fragment fields are non-null and all fourteen
        // stored views carry listeners.
        view = Utils.findRequiredView(source, R.id.txt_fragmentSidebar_messages, "field 'txtFragmentSidebarMessages' and method 'onClick'");
        target.txtFragmentSidebarMessages = Utils.castView(view, R.id.txt_fragmentSidebar_messages, "field 'txtFragmentSidebarMessages'", TextView.class);
        view2131755553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor. The fragment's view fields become null and every installed
     * listener is removed. Subclasses that override it must call this version, as the annotation
     * requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. If
        // clearing fails partway, a repeated call still throws instead of running twice on
        // half-cleared state.
        SidebarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops the fragment from keeping the old view hierarchy
        // reachable. Code in the fragment must not use these fields after unbind without binding
        // again.
        target.viewFragmentSidebar = null;
        target.ivFragmentSidebarUserImage = null;
        target.rlFragmentSidebarUserImages = null;
        target.tvFragmentSidebarUserName = null;
        target.tvFragmentSidebarUserSign = null;
        target.tvFragmentSidebarLogin = null;
        target.ivFragmentSidebarMyOrder = null;
        target.rlFragmentSidebarMyOrder = null;
        target.ivFragmentSidebarMyCourse = null;
        target.rlFragmentSidebarMyCourse = null;
        target.ivFragmentSidebarMyGrowtProcess = null;
        target.rlFragmentSidebarMyGrowtProcess = null;
        target.ivFragmentSidebarMyTeam = null;
        target.rlFragmentSidebarMyTeam = null;
        target.txtFragmentSidebarShenbanMatch = null;
        target.txtFragmentSidebarSignupMatch = null;
        target.txtFragmentSidebarIndividualPayment = null;
        target.txtFragmentSidebarScoreMatch = null;
        target.txtFragmentSidebarIndividualStatistics = null;
        target.txtFragmentSidebarBindingCoach = null;
        target.txtFragmentSidebarCourseScore = null;
        target.txtFragmentSidebarSetting = null;
        target.txtFragmentSidebarMessages = null;

        // Clearing each listener breaks the link from the view back to target through the
        // anonymous listener. The stored field is then nulled, so this object itself keeps no view
        // either.
        view2131755365.setOnClickListener(null);
        view2131755365 = null;
        view2131755530.setOnClickListener(null);
        view2131755530 = null;
        view2131755532.setOnClickListener(null);
        view2131755532 = null;
        view2131755534.setOnClickListener(null);
        view2131755534 = null;
        view2131755536.setOnClickListener(null);
        view2131755536 = null;
        view2131755538.setOnClickListener(null);
        view2131755538 = null;
        view2131755539.setOnClickListener(null);
        view2131755539 = null;
        view2131755541.setOnClickListener(null);
        view2131755541 = null;
        view2131755543.setOnClickListener(null);
        view2131755543 = null;
        view2131755545.setOnClickListener(null);
        view2131755545 = null;
        view2131755547.setOnClickListener(null);
        view2131755547 = null;
        view2131755549.setOnClickListener(null);
        view2131755549 = null;
        view2131755551.setOnClickListener(null);
        view2131755551 = null;
        // Last of the fourteen pairs. Every view that got a listener in the constructor has one
        // clear-and-null pair here, and adding a clickable view means adding a pair as well.
        view2131755553.setOnClickListener(null);
        view2131755553 = null;
    }
}
