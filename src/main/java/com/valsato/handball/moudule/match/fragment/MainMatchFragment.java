package com.valsato.handball.moudule.match.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.match.adapter.CompetitionFragmentPagerAdapter;
import com.valsato.handball.moudule.news.event.EventChooseHot;

import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.NetStatusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 赛事fragment 主赛事页面
 */

public class MainMatchFragment extends BaseFragment {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private RelativeLayout rela_no_network_layout;
    private Button btn_no_network;

    private ArrayList<Fragment> fragments;
    private CompetitionFragmentPagerAdapter mAdapetr;

    private XTabLayout xTabLayout=null;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competition, null);
    }


    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        rela_no_network_layout = (RelativeLayout) view.findViewById(R.id.rela_no_network_layout);
        btn_no_network = (Button) view.findViewById(R.id.btn_no_network);
        // Network state is checked when the view is created and again on retry.
        if (NetStatusUtils.isConnected(context)) {
            rela_no_network_layout.setVisibility(View.GONE);
        } else {
            rela_no_network_layout.setVisibility(View.VISIBLE);
        }

        // The host must be MainActivity, or this cast throws. The tab bar belongs to the activity,
        // not this fragment.
        xTabLayout=((MainActivity)getActivity()).getmXTabLayout();
    }

    @Override
    protected void initData() {
        //fragment 赛事 赛程 热门  关注顶部滑动
        initFragment();
    }

    /**
     * Page order matters: 0 is the match page, 1 is hot and 2 is concerns. EventChooseHot tag 1
     * selects index 1.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        // Also called from the retry button, which replaces the adapter and all three pages.
        fragments.clear();
        MatchMatchFragmentV2 matchFragment = new MatchMatchFragmentV2();
        HotMatchFragment hotMatchFragment = new HotMatchFragment();
        ConcernsMatchFragment concernsMatchFragment = new ConcernsMatchFragment();
        fragments.add(matchFragment);
        fragments.add(hotMatchFragment);
        fragments.add(concernsMatchFragment);
        mAdapetr = new CompetitionFragmentPagerAdapter(getChildFragmentManager(), fragments, context);
        mViewPager.setAdapter(mAdapetr);
        // With three pages and a limit of 3, every page stays created after it first loads, so
        // their lists survive tab switches.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The activity's shared tab bar is re-pointed at this pager each time the pages are built.
        xTabLayout.setxTabDisplayNum(3);
        xTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(pageListener);
    }

    @Override
    protected void bindListener() {
        btn_no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed by the pages' load callbacks, such as
                // HotMatchFragment's.
                LodDialogClass.showCustomCircleProgressDialog(context);
                if (NetStatusUtils.isConnected(context)) {
                    rela_no_network_layout.setVisibility(View.GONE);
                }
                initFragment();
            }
        });

    }


    /**
     * All callbacks are empty; page changes have no side effects here.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        /**
         * This method will be invoked when the current page is scrolled, either as part
         * of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed.
         *                             Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {

        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when the pager is automatically settling to the current page,
         * or when it is fully stopped/idle.
         *
         * @param state The new scroll state.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Subscribe
    public void onEventChooseHotThreadOrder(EventChooseHot data) {
        // Only tag 1 is handled. After switching to the hot page, the tab bar is re-attached to
        // the pager.
        if (data.getTag() == 1) {
            //去热门
            mViewPager.setCurrentItem(1);
            ((MainActivity) getActivity()).getmXTabLayout().setupWithViewPager(mViewPager);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy(), so no events are delivered while the fragment is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
