/*
 * Connects SearchActivity's annotated fields and its two click handlers to views, in the form of
 * Butter Knife binding code. The constructor looks up each id under a root view and assigns the
 * result to the activity, and unbind reverses this. The activity's fields hold views only between
 * construction and unbind.
 */
package com.valsato.handball.moudule.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the binding as cleared.
   */
  private SearchActivity target;

  /**
   * Kept so that unbind can remove the listeners from these two views.
   */
  private View tvAcSearchNewMoreView;
  private View tvAcSearchAnnounceMoreView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is absent, or,
    // for typed lookups, if the view has another type, instead of leaving a null.
    target.topBarAcSearch = Utils.findRequiredViewAsType(source, R.id.topBar_acSearch, "field 'topBarAcSearch'", TopTitleBar.class);
    target.rvAcSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_acSearch_history, "field 'rvAcSearchHistory'", RecyclerView.class);
    target.rvAcSearchSearchNews = Utils.findRequiredViewAsType(source, R.id.rv_acSearch_searchNews, "field 'rvAcSearchSearchNews'", RecyclerView.class);
    target.llAcSearchNewsResults = Utils.findRequiredViewAsType(source, R.id.ll_acSearch_newsResults, "field 'llAcSearchNewsResults'", RelativeLayout.class);
    target.rvAcSearchSearchAnnounce = Utils.findRequiredViewAsType(source, R.id.rv_acSearch_searchAnnounce, "field 'rvAcSearchSearchAnnounce'", RecyclerView.class);
    target.llAcSearchAnnounceResults = Utils.findRequiredViewAsType(source, R.id.ll_acSearch_AnnounceResults, "field 'llAcSearchAnnounceResults'", RelativeLayout.class);
    target.rvAcSearchSearchMatch = Utils.findRequiredViewAsType(source, R.id.rv_acSearch_searchMatch, "field 'rvAcSearchSearchMatch'", RecyclerView.class);
    target.llAcSearchMatchResults = Utils.findRequiredViewAsType(source, R.id.ll_acSearch_matchResults, "field 'llAcSearchMatchResults'", RelativeLayout.class);
    target.llAcSearchResults = Utils.findRequiredViewAsType(source, R.id.ll_acSearch_results, "field 'llAcSearchResults'", ScrollView.class);
    target.noDataLayout = Utils.findRequiredView(source, R.id.rl_layout_no_data_rootLayout, "field 'noDataLayout'");
    view = Utils.findRequiredView(source, R.id.tv_acSearch_newMore, "method 'onTvAcSearchNewMoreClicked'");
    tvAcSearchNewMoreView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then calls
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAcSearchNewMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acSearch_AnnounceMore, "method 'onTvAcSearchAnnounceMoreClicked'");
    tvAcSearchAnnounceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAcSearchAnnounceMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAcSearch = null;
    target.rvAcSearchHistory = null;
    target.rvAcSearchSearchNews = null;
    target.llAcSearchNewsResults = null;
    target.rvAcSearchSearchAnnounce = null;
    target.llAcSearchAnnounceResults = null;
    target.rvAcSearchSearchMatch = null;
    target.llAcSearchMatchResults = null;
    target.llAcSearchResults = null;
    target.noDataLayout = null;

    // Removing the listeners stops these views from reaching the activity through the handler
    // objects.
    tvAcSearchNewMoreView.setOnClickListener(null);
    tvAcSearchNewMoreView = null;
    tvAcSearchAnnounceMoreView.setOnClickListener(null);
    tvAcSearchAnnounceMoreView = null;
  }
}
