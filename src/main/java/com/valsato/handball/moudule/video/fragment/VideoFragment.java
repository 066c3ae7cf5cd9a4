/*
 * Shows the video section as tabbed pages, one page per category. On creation it checks
 * connectivity and, if online, asks VideoClassifyPresenter for the categories; the presenter
 * reports back through getTypeSuccess, onErrorType or onNetError. A non-empty result builds one
 * VideoNewsFragment per category, hands the titles to the hosting MainActivity's tab layout and
 * links that tab layout to the local ViewPager. The retry button on the no-network layout runs the
 * same request path again.
 */
package com.valsato.handball.moudule.video.fragment;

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
import com.valsato.handball.moudule.match.adapter.VideoFragmentPagerAdapter;
import com.valsato.handball.moudule.video.contract.VideoClassifyContract;
import com.valsato.handball.moudule.video.entity.VideoClassifyEntity;
import com.valsato.handball.moudule.video.model.VideoClassifyModel;
import com.valsato.handball.moudule.video.presenter.VideoClassifyPresenter;

import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.NetStatusUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频界面Fragment
 */
public class VideoFragment extends BaseFragment implements VideoClassifyContract.View {


    private Button btn_no_network;
    private VideoClassifyPresenter mPresenter;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Categories from the latest successful response; on each success the field is pointed at the
     * new response list.
     */
    private List<VideoClassifyEntity> mListVideo = new ArrayList<>();
    private RelativeLayout rela_no_network_layout;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    private XTabLayout xTabLayout;
    private VideoFragmentPagerAdapter mAdapetr;

    @Override
    protected View getLayoutInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competition,null);
    }

    @Override
    protected void initView(View view) {
        rela_no_network_layout = view.findViewById(R.id.rela_no_network_layout);
        btn_no_network = view.findViewById(R.id.btn_no_network);
        // When offline no request is sent and only the no-network layout shows; the retry button
        // wired in bindListener is then the only way to start loading.
        if (NetStatusUtils.isConnected(context)) {
            questData();
            rela_no_network_layout.setVisibility(View.GONE);
        } else {
            rela_no_network_layout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 请求数据
     * */
    private void questData() {
        // The progress dialog opened here is closed by whichever of the three callbacks answers.
        LodDialogClass.showCustomCircleProgressDialog(getContext());

        // A fresh presenter is built on every call, including each retry tap.
        mPresenter = new VideoClassifyPresenter(this,new VideoClassifyModel());
        mPresenter.getType();
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化FragmentViewPager
     * */
    private void initFragment(List<VideoClassifyEntity> mlist){
        fragments = new ArrayList<>();
        fragments.clear();
        // titles and fragments are filled at the same index, so tab i shows the name of the
        // category whose page is fragment i.
        String[] titles = new String[mlist.size()];
        for (int i=0;i<mlist.size();i++){
            VideoClassifyEntity item = mlist.get(i);
            titles[i] = item.getCfName();
            fragments.add(VideoNewsFragment.getInstance(item.getCfId(),item.getClassifySeconds()));
        }
        if(titles.length == 0){
            return ;
        }
        // 标题交给MainActivity的XTabLayout显示
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.initVideoTitle(titles);
        xTabLayout = mainActivity.getVideoXTabLayout();
        mAdapetr = new VideoFragmentPagerAdapter(getChildFragmentManager(),fragments,context,titles);
        mViewPager.setAdapter(mAdapetr);
        // Using the tab count as the offscreen limit keeps every category page alive, e.g. with 4
        // categories no page is destroyed when switching between tabs.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setCurrentItem(0);
        xTabLayout.setxTabDisplayNum(titles.length);
        xTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(pageListener);
    }
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

        }
    };
    @Override
    protected void bindListener() {
        btn_no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questData();
            }
        });
    }

    /**
     * 请求种类回调
     * */
    @Override
    public void getTypeSuccess(ResponseBean mresponseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        rela_no_network_layout.setVisibility(View.GONE);
        // The old list is cleared before the field is pointed at the response data; a null or
        // empty result shows the empty layout and hides the pager instead of building tabs.
        mListVideo.clear();
        mListVideo = (List<VideoClassifyEntity>) mresponseBean.pullData();
        if (mListVideo == null || mListVideo.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            initFragment(mListVideo);
        }
    }

    @Override
    public void onErrorType(ResponseBean mresponseBean) {
        // The server's message is shown as a toast; the no-network layout and any existing pages
        // are left as they were.
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),mresponseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    public void onDestroy() {
        // Cancels a category request still in flight, keyed by its request address, before the
        // fragment is torn down.
        HttpExecutor.cancleRequest("http://api.handball.example/handball_api/video/selectAllClassify.do?");
        super.onDestroy();
    }
}
