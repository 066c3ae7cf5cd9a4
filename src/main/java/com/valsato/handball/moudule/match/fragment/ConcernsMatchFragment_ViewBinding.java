/*
 * Connects the fragment's annotated fields and its refresh click handler to views in an inflated
 * layout, then clears them on unbind. The constructor looks up each required view by id, stores it
 * in the matching target field, and keeps the refresh view in view2131297469 so unbind can detach
 * its listener.
 */
package com.valsato.handball.moudule.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;

public class ConcernsMatchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private ConcernsMatchFragment target;

    private View view2131297469;

    @UiThread
    public ConcernsMatchFragment_ViewBinding(final ConcernsMatchFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that message.
        target.lvCompetitionData = Utils.findRequiredViewAsType(source, R.id.lv_competition_data, "field 'lvCompetitionData'", PullToRefreshRecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
        target.realCompetitionData = Utils.findRequiredViewAsType(source, R.id.real_competition_data, "field 'realCompetitionData'", RelativeLayout.class);
        target.relaRootView = Utils.findRequiredViewAsType(source, R.id.rela_root_view, "field 'relaRootView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_activity_postBar_details_refresh, "field 'tvActivityPostBarDetailsRefresh' and method 'onViewClicked'");
        target.tvActivityPostBarDetailsRefresh = Utils.castView(view, R.id.tv_activity_postBar_details_refresh, "field 'tvActivityPostBarDetailsRefresh'", TextView.class);
        view2131297469 = view;
        // Butterknife's debouncing listener drops repeat clicks arriving in quick succession
        // before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConcernsMatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCompetitionData = null;
        target.tvTime = null;
        target.suspensionBar = null;
        target.realCompetitionData = null;
        target.relaRootView = null;
        target.tvActivityPostBarDetailsRefresh = null;

        // Removing the listener keeps the view from holding the fragment through the captured
        // target after unbinding.
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
    }
}
