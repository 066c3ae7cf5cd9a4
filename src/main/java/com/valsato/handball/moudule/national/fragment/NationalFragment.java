/*
 * Hosts the national-team tabs: initData loads the tab titles from nationalTitles and requests the
 * team class list, and onSuccess builds one NationalDetailsFragment per returned entry and
 * attaches them to the ViewPager and XTabLayout. Each child gets its entry's nncId as "index" and
 * its 1-based position as "classify", so the order of entries in the response decides which title
 * and roster labels a page shows. The progress dialog opened in initData is closed on every
 * callback path.
 */
package com.valsato.handball.moudule.national.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.moudule.national.entity.NationalTeamEntity;

import handball.huayu.com.coorlib.adapter.FragmentPagerWithTitleAdapter;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseFragment;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NationalFragment extends BaseFragment implements BaseApiVersionContract.View {

    @BindView(R.id.tab_fragmentTeens)
    XTabLayout tabFragmentTeens;
    @BindView(R.id.vp_fragmentTeens)
    ViewPager vpFragmentTeens;
    private BaseApiVersionPresenter mPresenter=null;
    private FragmentPagerWithTitleAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    protected View getLayoutInflateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_teens, container,
            false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void initData() {
        mPresenter=new BaseApiVersionPresenter(new BaseApiVersionModel(),this);
        mTitles = new ArrayList<>();
        // Titles come from resources rather than from the response, so the tab labels follow the
        // array's order.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.nationalTitles));
        // No query parameters are sent; the body is parsed as a list of NationalTeamEntity.
        mPresenter.initData("http://api.sportsfed.example/handball_api/nationteam/nteamNclassList.do",null, NationalTeamEntity.class,255,null);
        LodDialogClass.showCustomCircleProgressDialog(getActivity());
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());

    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        // Unchecked cast to the list type the presenter was given; null only closes the dialog.
        List<NationalTeamEntity> data= (List<NationalTeamEntity>) responseBean.pullData();
        if (data == null) {
            LodDialogClass.closeCustomCircleProgressDialog();
            return;
        }
        initAdapter(data);
        LodDialogClass.closeCustomCircleProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Must match the URL in initData for the cancel to find the request.
        HttpExecutor.cancleRequest("http://api.sportsfed.example/handball_api/nationteam/nteamNclassList.do");
        super.onDestroy();
    }

    private void initAdapter(List<NationalTeamEntity> data) {
        mFragments = new ArrayList<>();
        // The page count follows the response size; for example the third entry gets classify 3.
        for (int i = 0; i < data.size(); i++) {
            Bundle bundle=new Bundle();
            NationalDetailsFragment fragment = new NationalDetailsFragment();
            bundle.putInt("index",data.get(i).getNncId());
            bundle.putInt("classify",i+1);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // The child fragment manager is used because these pages live inside this fragment.
        mAdapter = new FragmentPagerWithTitleAdapter(getChildFragmentManager(), mFragments, mTitles);
        vpFragmentTeens.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        vpFragmentTeens.setOffscreenPageLimit(4);
        tabFragmentTeens.setupWithViewPager(vpFragmentTeens);
    }
}
