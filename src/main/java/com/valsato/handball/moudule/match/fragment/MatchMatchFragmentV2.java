/*
 * A lazy-loading fragment that lists matches for one year at a time and lets the user switch years
 * with a wheel picker. initData builds the presenter and adapter, opens a progress dialog and asks
 * for the list of years. getYearSuccess stores the years, shows the first one and requests its
 * matches. getMatchListSuccess closes the dialog and swaps the new matches into the list the
 * adapter already holds. The year label opens a picker whose index selects from two parallel
 * lists, and tapping a match opens MatchScheduleActivity for it.
 */
package com.valsato.handball.moudule.match.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchScheduleActivity;
import com.valsato.handball.moudule.match.adapter.MatchMatchAdapterV2;
import com.valsato.handball.moudule.match.contract.MatchFragmentV2Contract;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;
import com.valsato.handball.moudule.match.model.MatchFragmentV2Model;
import com.valsato.handball.moudule.match.presenter.MatchFragmentV2Presenter;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;

import java.util.ArrayList;
import java.util.List;

public class MatchMatchFragmentV2 extends BaseLazyFragment implements MatchFragmentV2Contract.View {
    @BindView(R.id.v_fragmentMatchV2)
    View vFragmentMatchV2;
    @BindView(R.id.tv_fragmentMatchV2_year)
    TextView tvFragmentMatchV2Year;
    @BindView(R.id.rv_fragmentMatchV2_match)
    RecyclerView rvFragmentMatchV2Match;
    /**
     * Receives the results through getYearSuccess, getMatchListSuccess, netError and error on this
     * view.
     */
    private MatchFragmentV2Presenter mPresenter;
    private MatchMatchAdapterV2 mAdapter;
    /**
     * The adapter holds this same list, so every update clears and refills it in place instead of
     * assigning a new list.
     */
    private List<MatchMatchEntity.GamesBean> mData;
    /**
     * mYears and mYearString run in parallel: picker index i shows mYearString.get(i) and requests
     * mYears.get(i).
     */
    private List<Integer> mYears;
    private List<String> mYearString;
    /**
     * Created again on every click of the year label.
     */
    private WheelChooseUtils chooseYear;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_match_v2, container, false);
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        mPresenter = new MatchFragmentV2Presenter(new MatchFragmentV2Model(), this);
        mData = new ArrayList<>();
        mYears = new ArrayList<>();
        mYearString = new ArrayList<>();
        mAdapter = new MatchMatchAdapterV2(mData);
        rvFragmentMatchV2Match.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentMatchV2Match.setAdapter(mAdapter);
        // The adapter is bound to the RecyclerView before the empty view is set from a layout id.
        mAdapter.bindToRecyclerView(rvFragmentMatchV2Match);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);

        // The dialog closes in getYearSuccess when there are no years, in getMatchListSuccess, or
        // in netError or error.
        LodDialogClass.showCustomCircleProgressDialog(mContext);
        mPresenter.getYear();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, the same list the adapter displays.
                MatchMatchEntity.GamesBean gamesBean = mData.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, MatchScheduleActivity.class);
                intent.putExtra("gameid", gamesBean.getGameID());
                // The whole bean goes in as an extra, which needs GamesBean to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("match_report", gamesBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void netError() {
        // Only closes the dialog; whatever list is on screen stays.
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void error(ResponseBean error) {
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void getYearSuccess(ResponseBean bean) {
        // An empty or null year list closes the dialog here, because no match request follows.
        List<Integer> years = (List<Integer>) bean.pullData();
        if (years != null && years.size() != 0) {
            mYears.clear();
            mYears.addAll(years);
            // The first entry becomes the default: for years [2019, 2018] the label shows 2019
            // with a fixed suffix, and matches for 2019 are requested.
            tvFragmentMatchV2Year.setText(mYears.get(0) + "年");
            // The dialog stays open until the match list callback or an error closes it.
            mPresenter.getMatchList(mYears.get(0));

            for (int i = 0; i < mYears.size(); i++) {
                mYearString.add(String.valueOf(mYears.get(i)));
            }
        } else {
            LodDialogClass.closeCustomCircleProgressDialog();
        }
    }

    @Override
    public void getMatchListSuccess(ResponseBean bean) {
        // Closed before the null check, so a null result still dismisses the dialog.
        LodDialogClass.closeCustomCircleProgressDialog();
        List<MatchMatchEntity.GamesBean> data = (List<MatchMatchEntity.GamesBean>) bean.pullData();
        // Null keeps the previous matches; an empty list clears them and the empty layout shows
        // instead.
        if (data == null) {
            return;
        }
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_fragmentMatchV2_year})
    public void onViewClicked() {
        // Until the years arrive, a tap on the label does nothing.
        if (mYearString == null || mYearString.size() == 0) {
            return;
        }
        chooseYear = new WheelChooseUtils(getActivity());
        chooseYear.showOneDataPicker(getActivity(), mYearString);
        chooseYear.setListener(new WheelChooseUtils.OnSelectListener() {
            @Override
            public void selectItem(int index) {
                tvFragmentMatchV2Year.setText(mYearString.get(index) + "年");
                LodDialogClass.showCustomCircleProgressDialog(mContext);
                // The same index reads both lists, which holds only while they stay parallel; the
                // reopened dialog closes in getMatchListSuccess or on error.
                mPresenter.getMatchList(mYears.get(index));
            }
        });
    }
}
