/*
 * Shows a pull-to-refresh, paged list of videos for one category and lets the user narrow it by
 * subcategory. getInstance stores the category id and subcategory list as arguments; initData
 * reads them, sets up the list and requests page 1 through VideoPresenter. Pull-down, pull-up and
 * the subcategory picker change pageNum, csId or flag and then call initVideoData, and the
 * presenter answers through getVideoSuccess, onErrorVideo or onNetError. pageNum and flag are
 * state shared between the refresh handlers and these callbacks. Tapping an item opens
 * NewsDetailsActivity with that item's fields.
 */
package com.valsato.handball.moudule.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.entity.NewsBean;
import com.valsato.handball.moudule.video.adapter.VideoNewsAdapter;
import com.valsato.handball.moudule.video.contract.VideoContract;
import com.valsato.handball.moudule.video.entity.VideoClassifyEntity;
import com.valsato.handball.moudule.video.model.VideoModel;
import com.valsato.handball.moudule.video.presenter.VideoPresenter;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.fragment.BaseLazyFragment;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener,VideoContract.View{


    @BindView(R.id.rv_fragmentVideo)
    PullToRefreshRecyclerView rvFragmentVideo;
    @BindView(R.id.v_fragmentVideo)
    View vFragmentVideo;
    @BindView(R.id.tv_fragmentVideo_type)
    TextView tvFragmentVideoType;
    /**
     * 1-based page index sent with each request; the error callbacks step it back after a failed
     * pull-up.
     */
    private int pageNum = 1;
    private final int PAGESIZE = 10;
    private VideoPresenter mPresenter = null;
    /**
     * Backing list for the adapter; a page 1 response replaces its contents and later pages are
     * appended.
     */
    private List<NewsBean> mListData = new ArrayList<>();
    private VideoNewsAdapter mAdapter;
    private RecyclerView rvFragmentTeemsDetails;
    private int cfId;
    /**
     * Subcategories received as an argument, with a "全部" entry put at index 0 by initGetType so
     * they stay index-aligned with mClassify.
     */
    private List<VideoClassifyEntity.ClassifySecondsBean> classifySeconds;
    /**
     * Subcategory id sent with each request; it starts at 0, the id given to the "全部" entry.
     */
    private int csId;
    private List<String> mClassify = new ArrayList<>();
    private WheelChooseUtils chooseClassify;
    private int position = 0;
    /**
     * Set when the last page returned fewer than PAGESIZE items, and passed with the list view to
     * PullfreshIndicator.
     */
    private boolean flag = false;/**是否没数据*/

    public static VideoNewsFragment getInstance(int cfId, List<VideoClassifyEntity.ClassifySecondsBean> classifySeconds) {
        VideoNewsFragment videoNewsFragment = new VideoNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cfId",cfId);
        // The cast requires the caller's list to be an ArrayList, otherwise it throws
        // ClassCastException.
        bundle.putParcelableArrayList("classifySeconds", (ArrayList<? extends Parcelable>) classifySeconds);
        videoNewsFragment.setArguments(bundle);

        return videoNewsFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    protected void initData() {
        // 传递过来的种类id和二级种类
        cfId = getArguments().getInt("cfId");
        classifySeconds = getArguments().getParcelableArrayList("classifySeconds");
        mAdapter = new VideoNewsAdapter(mListData);
        rvFragmentTeemsDetails = rvFragmentVideo.getRefreshableView();
        // Mode BOTH enables pull-down to reload and pull-up to load the next page, both handled in
        // bindListener.
        rvFragmentVideo.setMode(PullToRefreshBase.Mode.BOTH);
        rvFragmentTeemsDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFragmentTeemsDetails.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvFragmentTeemsDetails);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        mAdapter.setOnItemClickListener(this);
        mPresenter = new VideoPresenter(this,new VideoModel());
        // initGetType must run before any use of the picker, since it builds mClassify and the
        // index alignment the picker relies on.
        initGetType();
        initVideoData();
    }
    /**
     * 把全部加入第一个
     * */
    private void initGetType() {
        VideoClassifyEntity.ClassifySecondsBean videoBean = new VideoClassifyEntity.ClassifySecondsBean();
        videoBean.setCsId(0);
        videoBean.setCsName("全部");
        // Inserting at 0 shifts the received entries by one, e.g. [A, B] becomes [全部, A, B] and
        // mClassify gets the same three names in that order.
        classifySeconds.add(0,videoBean);
        for (int i = 0; i < classifySeconds.size(); i++) {
            VideoClassifyEntity.ClassifySecondsBean item = classifySeconds.get(i);
            mClassify.add(item.getCsName());
        }
    }
    private void initVideoData() {
        LodDialogClass.showCustomCircleProgressDialog(getContext());
        // Sends the current cfId, csId, pageNum and PAGESIZE; the progress dialog opened above is
        // closed by whichever callback answers.
        mPresenter.getVideo(cfId,csId,pageNum,PAGESIZE);
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mListData, the list the adapter was built with.
        NewsBean item = mListData.get(position);
       Intent intent = new Intent();
        intent.setClass(mContext,NewsDetailsActivity.class);
        intent.putExtra("item",item.getNewType());
        intent.putExtra("picUrl",item.getPicUrl());
        intent.putExtra("videoUrl",item.getVideoUrl());
        // shortIntroduce is always sent as an empty string from this screen.
        intent.putExtra("shortIntroduce","");
        intent.putExtra("mainBody",item.getMainBody());
        intent.putExtra("shareTemplate",item.getShareTemplate());
        intent.putExtra("newTitle",item.getNewTitle());
        intent.putExtra("newId",item.getNewId());
        startActivity(intent);
    }
    @Override
    protected void bindListener() {
        rvFragmentVideo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts at page 1 and clears the no-more-data flag, so
                // getVideoSuccess will replace the list rather than append to it.
                pageNum = 1;
                flag = false;
                PullfreshIndicator.initIndicator(rvFragmentVideo,flag);
                initVideoData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page, e.g. after page 2 it requests page 3; if that
                // fails the error callbacks step back to 2.
                pageNum = pageNum + 1;
                PullfreshIndicator.initIndicator(rvFragmentVideo,flag);
                initVideoData();
            }
        });
    }
    @Override
    protected void onInvisible() {

    }

    /**
     * 全部数据回调
     * */
    @Override
    public void getVideoSuccess(ResponseBean mresponseBean) {
        // If the list view is already null, e.g. after the views were unbound, the response is
        // ignored.
        if(rvFragmentVideo==null){
            return;
        }
        rvFragmentVideo.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        List<NewsBean> mlistData = (List<NewsBean>) mresponseBean.pullData();
        // A null payload ends the refresh and closes the dialog without changing the list.
        if(mlistData==null){
            flag = false;
            return;
        }
        if(pageNum==1){
            mListData.clear();
            flag = false;
        }
        // A short page marks the end of the data, e.g. page 3 returning 7 items with PAGESIZE 10
        // sets flag to true, while a full page of 10 keeps it false.
        if(mlistData.size()<PAGESIZE){
            flag = true;
        }else{
            flag = false;
        }
        mListData.addAll(mlistData);
        mAdapter.notifyDataSetChanged();
        PullfreshIndicator.initIndicator(rvFragmentVideo,flag);
    }

    @Override
    public void onErrorVideo(ResponseBean mresponseBean) {
        // Undoes the increment from a failed pull-up so the next pull-up requests the same page
        // again; pageNum never drops below 1.
        if(pageNum>1){
            pageNum = pageNum - 1;
        }
        rvFragmentVideo.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),mresponseBean.getMsg());
    }

    @Override
    public void onNetError() {
        if(pageNum>1){
            pageNum = pageNum - 1;
        }
        // The list view may already be unbound here, so it is checked before ending the refresh.
        if(rvFragmentVideo!=null){
            rvFragmentVideo.onRefreshComplete();
        }
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
    }

    @OnClick(R.id.tv_fragmentVideo_type)
    public void onViewClicked() {
        // With no subcategories there is nothing to pick, so the picker is not shown.
        if(classifySeconds == null || classifySeconds.size()==0){
            return ;
        }
        chooseClassify = new WheelChooseUtils(getActivity());
        chooseClassify.showOneDataPicker(getActivity(), mClassify);
        chooseClassify.setListener(new WheelChooseUtils.OnSelectListener() {
            @Override
            public void selectItem(int item) {
                //我添加了全部在第一位置
                position = item;
                // The picked index is valid for both mClassify and classifySeconds because
                // initGetType built them in the same order; index 0 sets csId to 0 for "全部".
                String strResult = mClassify.get(position);
                tvFragmentVideoType.setText(strResult);
                LodDialogClass.showCustomCircleProgressDialog(mContext);
                csId = classifySeconds.get(position).getCsId();
                // Resetting to page 1 makes getVideoSuccess replace the list with the new
                // subcategory's first page.
                pageNum = 1;
                initVideoData();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Cancels a video request still in flight, keyed by its request address, before teardown.
        HttpExecutor.cancleRequest("http://api.handball.example/handball_api/video/selectVideos.do?");
        super.onDestroy();
    }
}
