/*
 * Lists games in a RecyclerView, filled through a presenter. initView builds an adapter over the
 * empty list mlist. initData creates the presenter with a model and asks for the game list. The
 * presenter then calls getGameListSuccess, which appends the response data to mlist and refreshes
 * the adapter, or getGameListError, which does nothing.
 */
package com.valsato.handball.moudule.match.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.adapter.MatchMatchMainAdapter;
import com.valsato.handball.moudule.match.contract.MatchMatchContract;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;
import com.valsato.handball.moudule.match.model.MatchMatchModel;
import com.valsato.handball.moudule.match.presenter.MatchMatchPresenter;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MatchMatchFragment extends BaseFragment implements MatchMatchContract.View {


    /**
     * The system re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public MatchMatchFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.recy_match_match)
    RecyclerView recyMatchMatch;

    private List<MatchMatchEntity> mlist;
    private MatchMatchMainAdapter matchMatchMainAdapter;
    private MatchMatchPresenter matchPresenter;

    @Override
    protected View getLayoutInflateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_match_match, null);
    }

    @Override
    protected void initView(View view) {
        mlist = new ArrayList<>();
        // The adapter keeps mlist as its data, so later updates add to this same list rather than
        // assigning a new one.
        matchMatchMainAdapter = new MatchMatchMainAdapter(mlist);
        recyMatchMatch.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyMatchMatch.setAdapter(matchMatchMainAdapter);
        matchMatchMainAdapter.bindToRecyclerView(recyMatchMatch);
    }

    @Override
    protected void initData() {
        // The presenter receives this fragment as its View and reports results through the two
        // callbacks below.
        matchPresenter = new MatchMatchPresenter(this, new MatchMatchModel());
        matchPresenter.getGameList();
    }

    @Override
    protected void bindListener() {

    }



    @Override
    public void getGameListSuccess(ResponseBean responseBean) {
        // The response payload is cast without a check, so it must be a collection of
        // MatchMatchEntity or the code fails when the items are used.
        Collection<MatchMatchEntity> collection= (Collection<MatchMatchEntity>) responseBean.pullData();
        // New results are appended to the list, not swapped in, so a second successful load shows
        // both sets.
        mlist.addAll(collection);
        matchMatchMainAdapter.notifyDataSetChanged();     //notifyDataSetChanged会刷新整个界面。
    }

    /**
     * A failed load changes nothing, and the list keeps whatever it already held.
     */
    @Override
    public void getGameListError(ResponseBean responseBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
