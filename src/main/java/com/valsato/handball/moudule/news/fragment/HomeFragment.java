/*
 * Builds the news home screen: a tab strip over a ViewPager that holds one NewsFragment per
 * channel. initView finds the views and registers with EventBus. initData creates the presenter
 * and asks it for the channel list. The presenter answers through getParentMenuSuccess or
 * getParentMenuError. On success the list is cached in SharedPreferences and turned into tabs and
 * pages. On a no-network error a retry layout appears, and its button repeats the request.
 * onDestroy empties the shared lists and unregisters from EventBus.
 */
package com.valsato.handball.moudule.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.moudule.news.adapter.NewsFragmentPagerAdapter;
import com.valsato.handball.moudule.news.contract.HomeContract;
import com.valsato.handball.moudule.news.entity.HomeChannelEntity;
import com.valsato.handball.moudule.news.model.HomeModel;
import com.valsato.handball.moudule.news.presenter.HomePresenter;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.LOG;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻页
 * <p/>
 * 页面布局由公用顶部和左右滑动的数据Fragment组成
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {


    /**
     * Static, so one value is shared by every HomeFragment instance; nothing in this class writes
     * it.
     */
    public static int currentPageNum = 0;
    private boolean isLogin;
    private RelativeLayout rela_no_network_layout;
    private Button btn_no_network;
    private int width;
    public ImageView shade_left;
    public ImageView shade_right;

    private ViewPager mViewPager;

    private XTabLayout homepager_tablayout;

    /**
     * One NewsFragment per channel, in the same order as userChannelList; rebuilt by initFragment
     * and set to null in onDestroy.
     */
    private ArrayList<Fragment> fragments;// viewPager
    /**
     * Replaced by the server's list in getParentMenuSuccess; it can become null there, and
     * onDestroy sets it to null.
     */
    private List<HomeChannelEntity> userChannelList = new ArrayList<>();// 用户栏目

    private HomePresenter homePresenter;

    private Context context;

    public HomeFragment() {
    }

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void initView(View view) {
        // Kept for the progress dialog calls and the SharedPreferences write, which run later in
        // callbacks.
        context = getActivity();
        /** 注册广播 */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rela_no_network_layout = (RelativeLayout) view.findViewById(R.id.rela_no_network_layout);
        btn_no_network = (Button) view.findViewById(R.id.btn_no_network);

        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        shade_left = (ImageView) view.findViewById(R.id.shade_left);
        shade_right = (ImageView) view.findViewById(R.id.shade_right);
        homepager_tablayout = (XTabLayout) view.findViewById(R.id.homepager_tablayout);
        //设置tab未选中和选中字体的颜色
        homepager_tablayout.setTabTextColors (getResources().getColor(R.color.text_black_color), getResources().getColor(R.color.common_red_lin));
        homepager_tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_red_lin));

        // Retry shows the progress dialog again and repeats the channel request through the
        // presenter created in initData.
        btn_no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LodDialogClass.showCustomCircleProgressDialog(context);
                // Skips the request once the list has been set to null, either by a null result or
                // by onDestroy.
                if (userChannelList != null) {
                    homePresenter.getParentMenu();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The dialog stays up until a response arrives; getParentMenuError is where it is closed.
        LodDialogClass.showCustomCircleProgressDialog(context);
        // The retry button's click handler uses this presenter, so it has to exist before that
        // button can be pressed.
        homePresenter = new HomePresenter(this, new HomeModel());
        homePresenter.getParentMenu();

    }

    @Override
    public void getParentMenuSuccess(ResponseBean bean) {
        // Hidden before the null check, so any successful response, even an empty one, removes the
        // no-network layout left by an earlier error.
        rela_no_network_layout.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }

        // Unchecked cast; it depends on HomeModel having asked for a bean list of
        // HomeChannelEntity.
        userChannelList = (List<HomeChannelEntity>) bean.pullData();
        LOG.d("父标签" + bean.getData());
        if (userChannelList != null) {
            // The raw data is stored under the key "ChannelItem" before the tabs and pages are
            // built from the parsed list.
            SharedPreferencesUtils.put(context, "ChannelItem", bean.getData());
            initTabColumn();
            initFragment();
        }
    }

    @Override
    public void getParentMenuError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();

        LOG.d("无网络======" + bean.getMsgCode());
        // Only message code "-1" shows the retry layout; any other error just closes the dialog
        // and leaves the screen as it was.
        if (bean.getMsgCode().equals("-1")) {  //无网络
            rela_no_network_layout.setVisibility(View.VISIBLE);
            return;
        }
    }


    /**
     * 初始化Tab
     */
    private void initTabColumn() {
        // Adds one placeholder tab per channel, labelled by index; with 3 channels the labels are
        // TAB0, TAB1 and TAB2.
        int count = userChannelList.size();
        for (int i = 0; i < count; i++) {
            homepager_tablayout.addTab(homepager_tablayout.newTab().setText("TAB" + i));
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Starts a new list, so fragments from an earlier call are no longer held.
        fragments = new ArrayList<Fragment>();
        fragments.clear();
        for (int i = 0; i < userChannelList.size(); i++) {

            HomeChannelEntity listBean = userChannelList.get(i);
            NewsFragment newsFragment = new NewsFragment();
            Bundle data = new Bundle();
            // Each page gets its channel's ncId as "moduleId" and its index as "currentPosition";
            // for example, the third channel gets currentPosition 2.
            data.putInt("moduleId", listBean.getNcId());
            data.putInt("currentPosition", i);
            newsFragment.setArguments(data);
            fragments.add(newsFragment);
        }

        // 适配器
        NewsFragmentPagerAdapter selectChannelAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(),
                fragments, userChannelList);
        // A limit equal to the channel count keeps every page alive; with 5 channels, all 5
        // NewsFragments stay in memory while swiping.
        mViewPager.setOffscreenPageLimit(userChannelList.size());
        mViewPager.setAdapter(selectChannelAdapter);
        // Called after setAdapter, so the tab strip is linked to a pager that already has its
        // pages.
        homepager_tablayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(pageListener);
        mViewPager.setCurrentItem(0);
    }

    /**
     * ViewPager切换监听方法
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {// position页面滑动
        }

        @Override
        public void onPageSelected(int position) {// position页面切换

        }
    };

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Clearing and then nulling both lists also makes the retry handler's null check skip any
        // request after destruction.
        if (userChannelList != null) {
            userChannelList.clear();
        }
        userChannelList = null;

        if (fragments != null) {
            fragments.clear();
        }
        fragments = null;
        /** 注销广播 */
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收广播
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(String event) {
    }
}
