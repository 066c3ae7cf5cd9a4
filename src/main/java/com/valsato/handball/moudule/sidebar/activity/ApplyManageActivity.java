/*
 * Shows the applications for one lesson and lets the user tick entries and approve or reject them,
 * one at a time or in bulk. The list is paged through a pull-to-refresh wrapper. Requests go
 * through the presenter, and results come back through initStudentSuccess, applyRejectSuccess or
 * error. mData backs the adapter and carries each entry's check flag. mCheckData holds the targets
 * of the current approve or reject action from the click until the success callback removes them.
 * initData and bindListener use the RecyclerView and header views found in initView, and
 * bindListener also uses the adapter built in initData.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.event.ScoreApplyEvent;
import com.valsato.handball.moudule.sidebar.adapter.ApplyManageAdapter;
import com.valsato.handball.moudule.sidebar.entity.ApplyManageEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.ApplyManageContract;
import com.valsato.handball.moudule.sidebar.mvp.model.ApplyManageModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.ApplyManagePresenter;
import com.valsato.handball.view.CommonDialog;

import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.PullfreshIndicator;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyManageActivity extends BaseAdaptationActivity implements ApplyManageContract.View {

    @BindView(R.id.tv_itemACApplyManage_name)
    TextView tvItemACApplyManageName;
    @BindView(R.id.tv_itemACApplyManage_time)
    TextView tvItemACApplyManageTime;
    /**
     * Not bound by annotation. It is the inner RecyclerView taken from mRecyclerView in initView.
     */
    RecyclerView rvAcApplyManage;
    @BindView(R.id.topBar_acApplyManage)
    TopTitleBar topBarAcApplyManage;
    @BindView(R.id.tv_itemACApplyManage_allChoose)
    TextView tvItemACApplyManageAllChoose;
    @BindView(R.id.iv_itemACApplyManage_allChoose)
    ImageView ivItemACApplyManageAllChoose;
    /**
     * These two live in the title bar's inflated right view rather than the activity layout, so
     * they are looked up on mRightUpView.
     */
    private TextView tvAllAgree;
    private TextView tvAllReject;
    @BindView(R.id.v_acApplyManage)
    View vAcApplyManage;
    @BindView(R.id.rv_acApplyManage)
    PullToRefreshRecyclerView mRecyclerView;



    private ApplyManagePresenter mPresenter;
    private ApplyManageAdapter mAdapter;
    private List<ApplyManageEntity> mData;
    /**
     * Targets of the pending approve or reject. It is cleared at the start of each action and read
     * again in applyRejectSuccess to count and remove the handled rows.
     */
    private List<ApplyManageEntity> mCheckData;
    private View mRightUpView;
    private int mCourseId;//课时id
    //处理确认信息弹窗
    private CommonDialog mDialog;
    /**
     * Page being requested. It is set to 1 on pull-down and to mLoadedPage + 1 on pull-up.
     */
    private int pageNum = 1;
    /**
     * Last page that was loaded into mData.
     */
    private int mLoadedPage = 1;
    /**
     * A response with fewer rows than this marks the last page.
     */
    private int pageSize = 20;
    private boolean isNoMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_manage;
    }

    /**
     * Tracks whether every row is ticked and drives the select-all icon.
     */
    private boolean allChoose;


    @Override
    protected void initView() {
        rvAcApplyManage =mRecyclerView.getRefreshableView();
        topBarAcApplyManage.setIsShowBac(true);
        topBarAcApplyManage.setTitle("申请管理");
        mRightUpView = LayoutInflater.from(this).inflate(R.layout.layout_ac_apply_manage_right_up, null);
        topBarAcApplyManage.setRightView(mRightUpView);
        ((SimpleItemAnimator) rvAcApplyManage.getItemAnimator()).setSupportsChangeAnimations(false);

        tvAllAgree = mRightUpView.findViewById(R.id.tv_layoutACApplyManage_agree);
        tvAllReject = mRightUpView.findViewById(R.id.tv_layoutACApplyManage_reject);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the starter passed no course id.
        mCourseId = getIntent().getIntExtra("courseId", 0);
        mPresenter = new ApplyManagePresenter(new ApplyManageModel(), this);
        mData = new ArrayList<>();
        mCheckData = new ArrayList<>();
        mAdapter = new ApplyManageAdapter(mData);
        rvAcApplyManage.setLayoutManager(new LinearLayoutManager(this));
        rvAcApplyManage.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvAcApplyManage);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        queryStudent();

    }

    /**
     * Shows the blocking progress dialog, which initStudentSuccess or error closes, then requests
     * page pageNum for the current course.
     */
    private void queryStudent() {
        LodDialogClass.showCustomCircleProgressDialog(this);
        mPresenter.initStudent(mCourseId, 0, pageNum);
    }



    @Override
    protected void bindListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row's own agree or reject button acts on that row only, whatever its check
                // state.
                switch (view.getId()) {
                    case R.id.tv_itemACApplyManage_agree://同意
                        agreeStudent(position);
                        break;
                    case R.id.tv_itemACApplyManage_reject://拒绝
                        rejectStudent(position);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row toggles its check flag, redraws only that row and recomputes the
                // select-all state.
                ApplyManageEntity bean = mData.get(position);
                bean.setCheck(!bean.isCheck());
                mAdapter.notifyItemChanged(position);
                //是否全选
                judageAll();
            }
        });
        tvAllAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells agreeStudent to act on every checked row instead of one position.
                agreeStudent(-1);
            }
        });
        tvAllReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectStudent(-1);
            }
        });

        // BOTH enables pull-down refresh and pull-up paging.
        mRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNum = 1;
                queryStudent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The last page is already loaded, so the spinner is stopped without sending a
                // request.
                if (isNoMore) {
                    mRecyclerView.onRefreshComplete();
                    return;
                }
                // Based on the last page that actually loaded, so a failed page is asked for
                // again. After page 2 loads and a request for page 3 fails, the next pull-up asks
                // for page 3 again.
                pageNum = mLoadedPage + 1;
                queryStudent();
            }
        });

    }

    /**
     * 是否全选
     */
    private void judageAll() {
        //是否全选
        for (ApplyManageEntity mDatum : mData) {
            // One unchecked row is enough to clear select-all. If mData is empty the loop never
            // runs and select-all ends up true.
            if (!mDatum.isCheck()) {
                allChoose = false;
                setAllChoose();
                return;
            }
        }
        allChoose = true;
        setAllChoose();
    }

    private void setAllChoose() {
        if (allChoose) {
            ivItemACApplyManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_choose);
        } else {
            ivItemACApplyManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_un_choose);
        }
    }

    /**
     * 拒绝学员
     */
    private void rejectStudent(int position) {
        // Collects the targets first, then asks for confirmation. Rejection is the only action
        // behind a dialog.
        mCheckData.clear();
        if (position == -1) {
            chooseCheckData();
        } else {
            ApplyManageEntity bean = mData.get(position);
            mCheckData.add(bean);
        }
        // Only the bulk path can leave this empty, when no row is ticked.
        if (mCheckData.size() == 0) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请选择人员");
            return;
        }
        // The dialog is built once and reused. Its confirm handler reads mCheckData when pressed,
        // so it rejects the entries collected by the latest call.
        if (mDialog == null) {
            mDialog = new CommonDialog(this);
            mDialog.setContent("确认拒绝申请");
            mDialog.setOnClickListenerCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                }
            });
            mDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                    rejectStudent();
                }
            });
        }
        mDialog.show();
    }

    /**
     * Appends every checked row in list order. Callers clear mCheckData first.
     */
    private void chooseCheckData() {
        for (int i = 0; i < mData.size(); i++) {
            ApplyManageEntity bean = mData.get(i);
            if (bean.isCheck()) {
                mCheckData.add(bean);
            }
        }
    }

    private void rejectStudent() {
        int size = mCheckData.size();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ids.add(mCheckData.get(i).getPlayerid());
        }
        // Player ids are sent as a JSON array string: three rows with ids 5, 8 and 9 become
        // "[5,8,9]". Action code 2 here is what separates rejection from approval's 1.
        mPresenter.applyReject(JSON.toJSONString(ids), 2, mCourseId);
    }

    /**
     * 同意学员
     */
    private void agreeStudent(int position) {
        mCheckData.clear();
        if (position == -1) {
            chooseCheckData();
        } else {
            ApplyManageEntity bean = mData.get(position);
            mCheckData.add(bean);
        }
        agreeStudent();
    }

    /**
     * Approval goes straight to the request without a confirmation dialog. The empty check here
     * mirrors the one in rejectStudent(int).
     */
    private void agreeStudent() {
        int size = mCheckData.size();
        if (size == 0) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请选择人员");
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ids.add(mCheckData.get(i).getPlayerid());
        }
        mPresenter.applyReject(JSON.toJSONString(ids), 1, mCourseId);
    }


    @OnClick({R.id.tv_itemACApplyManage_allChoose, R.id.iv_itemACApplyManage_allChoose})
    public void onViewClicked(View view) {
        // Select-all sets every row's flag to the new value. Because judageAll keeps allChoose
        // false while any row is unticked, a partly ticked list becomes fully ticked on the first
        // tap.
        allChoose = !allChoose;
        if (allChoose) {
            ivItemACApplyManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_choose);
        } else {
            ivItemACApplyManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_un_choose);
        }
        for (int i = 0; i < mData.size(); i++) {
            if (allChoose) {
                mData.get(i).setCheck(true);
            } else {
                mData.get(i).setCheck(false);
            }
        }
        // Refreshes the whole list because every row's check may have changed.
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void initStudentSuccess(ResponseBean responseBean) {
        mRecyclerView.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        List<ApplyManageEntity> subTab = (List<ApplyManageEntity>) responseBean.pullData();
        // A null result leaves the list unchanged. Both loading indicators were already stopped
        // above, so loading still ends.
        if (subTab == null) return;
        // Page 1 replaces the list, and any later page is appended.
        if (pageNum == 1) {
            mData.clear();
        }
        // With pageSize 20, a page of 20 rows keeps paging open. A page of 13 rows sets isNoMore,
        // and later pull-ups send no request.
        isNoMore = subTab.size() >= pageSize ? false : true;
        //设置刷新控制器
        PullfreshIndicator.initIndicator(mRecyclerView, isNoMore);
        mData.addAll(subTab);
        // Recorded only after a successful load, which is what lets a failed next page be retried.
        mLoadedPage = pageNum;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void applyRejectSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Posts the course id and the number of handled applications on the EventBus for
        // subscribers, then drops those rows from the list.
        ScoreApplyEvent event = new ScoreApplyEvent();
        event.setCourseId(mCourseId);
        event.setApplyNum(mCheckData.size());
        EventBus.getDefault().post(event);
        mData.removeAll(mCheckData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(ResponseBean responseBean) {
        // Stops both the pull-to-refresh spinner and the progress dialog, then shows the response
        // message.
        mRecyclerView.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the confirmation dialog if it was ever created, then cancels outstanding
        // requests for the two listed URLs.
        if (mDialog != null) {
            mDialog.cancel();
        }
        HttpExecutor.cancleRequest("http://api.handball.example/handball_training_api/lesson/getlessonplayers.do",
                "http://api.handball.example/handball_training_api/lesson/updatelessonplayer.do");
    }
}
