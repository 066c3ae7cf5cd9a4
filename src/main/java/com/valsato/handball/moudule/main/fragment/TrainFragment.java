/*
 * Hosts the training screen as four pages in a NoScrollViewPager switched by a radio group.
 * initData gives PagerNoTitleAdapter the page classes in index order (activity, class, EX, query),
 * and bindListener maps each radio id to the same index. The @BindView fields are filled by
 * TrainFragment_ViewBinding, and initView does nothing.
 */
package com.valsato.handball.moudule.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.main.adapter.PagerNoTitleAdapter;

import handball.huayu.com.coorlib.ui.NoScrollViewPager;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练fragment
 */

public class TrainFragment extends BaseFragment {

    @BindView(R.id.view_fragmentTrain)
    View viewFragmentTrain;
    @BindView(R.id.rb_fragmentTrain_activity)
    RadioButton rbFragmentTrainActivity;
    @BindView(R.id.rb_fragmentTrain_class)
    RadioButton rbFragmentTrainClass;
    @BindView(R.id.rb_fragmentTrain_ex)
    RadioButton rbFragmentTrainEx;
    @BindView(R.id.rb_fragmentTrain_query)
    RadioButton rbFragmentTrainQuery;
    @BindView(R.id.rg_fragmentTrain)
    RadioGroup rgFragmentTrain;
    @BindView(R.id.vp_fragmentTrain)
    NoScrollViewPager vpFragmentTrain;
    /**
     * Holds page classes, not instances, for the adapter; the order fixes each page's index used
     * by the radio switch.
     */
    private List<Class> mData;
    private PagerNoTitleAdapter mAdapter;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train, container, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mData.add(TrainActivityFragment.class);
        mData.add(TrainClassFragment.class);
        mData.add(TrainEXFragment.class);
        mData.add(TrainQueryFragment.class);
        mAdapter = new PagerNoTitleAdapter(getChildFragmentManager(), mData);
        vpFragmentTrain.setAdapter(mAdapter);
        // A limit of 4 covers the three other pages, so none is dropped when switching tabs.
        vpFragmentTrain.setOffscreenPageLimit(4);
    }

    @Override
    protected void bindListener() {
        rgFragmentTrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the default setCurrentItem, which may animate. For example,
                // rb_fragmentTrain_ex selects index 2, TrainEXFragment; any id without a case
                // leaves the page as it is.
                switch (checkedId) {
                    case R.id.rb_fragmentTrain_activity:
                        vpFragmentTrain.setCurrentItem(0);
                        break;
                    case R.id.rb_fragmentTrain_class:
                        vpFragmentTrain.setCurrentItem(1);
                        break;
                    case R.id.rb_fragmentTrain_ex:
                        vpFragmentTrain.setCurrentItem(2);
                        break;
                    case R.id.rb_fragmentTrain_query:
                        vpFragmentTrain.setCurrentItem(3);
                        break;
                }
            }
        });


    }

}
