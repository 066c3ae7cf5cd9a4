/*
 * Shows the students linked to one course as a pull-to-refresh list, lets the user check rows
 * singly or all at once, and removes the relation for one row or for every checked row after a
 * confirmation dialog. initData builds the presenter and an adapter over the shared mData list,
 * then queryStudent asks the presenter for page pageNum. The presenter answers through
 * initStudentSuccess, applyRejectSuccess or error. mCheckData carries the rows chosen for removal
 * from deleteStudent(int) to the request and then to applyRejectSuccess. initView must run before
 * initData, which needs rvAcTSRelation, and initData before bindListener, which needs mAdapter.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.moudule.sidebar.adapter.TSRelationAdapter;
import com.valsato.handball.moudule.sidebar.entity.ApplyManageEntity;
import com.valsato.handball.moudule.sidebar.mvp.contract.TSManageContract;
import com.valsato.handball.moudule.sidebar.mvp.model.TSManageModel;
import com.valsato.handball.moudule.sidebar.mvp.presenter.TSManagePresenter;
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

/**
 * 功能描述：教师管理关系
 */
public class TeacherStudentActivity extends BaseAdaptationActivity implements TSManageContract.View {

    @BindView(R.id.topBar_acTSRelation)
    TopTitleBar topBarAcTSRelation;
    @BindView(R.id.v_acTSRelation)
    View vAcTSRelation;
    @BindView(R.id.tv_itemACTSRelation_allChoose)
    TextView tvItemACTSRelationAllChoose;
    @BindView(R.id.iv_itemACTSRelation_allChoose)
    ImageView ivItemACTSRelationAllChoose;
    @BindView(R.id.tv_itemACTSRelation_name)
    TextView tvItemACTSRelationName;
    @BindView(R.id.tv_itemACTSRelation_time)
    TextView tvItemACTSRelationTime;
    @BindView(R.id.rv_acTSRelation)
    PullToRefreshRecyclerView mRecyclerView;
    /**
     * Inner RecyclerView of the pull-to-refresh wrapper; it stays null until initView takes it.
     */
    RecyclerView rvAcTSRelation;

    private TSRelationAdapter mAdapter;
    private List<ApplyManageEntity> mData;
    /**
     * Rows targeted by the pending removal: refilled by deleteStudent(int), turned into ids by
     * deleteStudent(), and removed from mData in applyRejectSuccess.
     */
    private List<ApplyManageEntity> mCheckData;
    /**
     * Sent with every list and removal request; it is 0 when the intent has no courseId extra.
     */
    private int mCourseId;
    /**
     * 1-based page index. Pull-down resets it to 1 and pull-up adds one, and queryStudent sends
     * it as the second argument to initStudent.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this marks the end of the list: 20 rows keeps pull-up enabled, while 7
     * rows sets isNoMore.
     */
    public static final int PAGE_SIZE = 20;
    private CommonDialog mDialog;
    /**
     * Set from the size of the last page received; while it is true, pull-up ends without a
     * request.
     */
    private boolean isNoMore;
    private TSManagePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_student;
    }

    @Override
    protected void initView() {
        rvAcTSRelation = mRecyclerView.getRefreshableView();
        topBarAcTSRelation.setIsShowBac(true);
        topBarAcTSRelation.setTitle("师生关系");
        topBarAcTSRelation.setRightText("批量解除");
        ((SimpleItemAnimator) rvAcTSRelation.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initData() {
        mCourseId = getIntent().getIntExtra("courseId", 0);
        mPresenter = new TSManagePresenter(new TSManageModel(), this);
        mData = new ArrayList<>();
        mCheckData = new ArrayList<>();
        mAdapter = new TSRelationAdapter(mData);
        rvAcTSRelation.setLayoutManager(new LinearLayoutManager(this));
        rvAcTSRelation.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvAcTSRelation);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);

        queryStudent();
    }

    /**
     * Closes any progress dialog, then requests the current page; the result arrives later through
     * initStudentSuccess or error.
     */
    private void queryStudent() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPresenter.initStudent(mCourseId, pageNum);
    }

    @Override
    protected void bindListener() {

        topBarAcTSRelation.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means act on every checked row instead of a single position.
                deleteStudent(-1);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCheckData.add(mData.get(position));
                deleteStudent(position);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyManageEntity applyManageEntity = mData.get(position);
                // Toggles one row, redraws only that position, then recomputes the header state so
                // the icon matches the rows.
                applyManageEntity.setCheck(!applyManageEntity.isCheck());
                mAdapter.notifyItemChanged(position);
                judageAll();
            }
        });

        mRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With pageNum back at 1, initStudentSuccess clears mData before adding the new
                // rows.
                pageNum = 1;
                queryStudent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // At the end of the list the gesture is closed without a request, so pageNum never
                // moves past the last page.
                if (isNoMore) {
                    mRecyclerView.onRefreshComplete();
                    return;
                }
                pageNum++;
                queryStudent();
            }
        });
    }

    /**
     * allChoose becomes false at the first unchecked row, otherwise true; with no rows the loop
     * finds nothing unchecked and the header shows as chosen.
     */
    private void judageAll() {
        for (ApplyManageEntity applyManageEntity : mData) {
            if (!applyManageEntity.isCheck()) {
                allChoose = false;
                setAllChoose();
                return;
            }
        }
        allChoose = true;
        setAllChoose();
    }

    /**
     * With -1 it collects every checked row, and with nothing checked it shows a toast and returns
     * before any dialog; any other value targets only the row at that position.
     */
    private void deleteStudent(int pos) {
        mCheckData.clear();
        if (pos == -1) {
            for (int i = 0; i < mData.size(); i++) {
                ApplyManageEntity applyManageEntity = mData.get(i);
                if (applyManageEntity.isCheck()) {
                    mCheckData.add(applyManageEntity);
                }
            }

        } else {
            mCheckData.clear();
            mCheckData.add(mData.get(pos));
        }
        if (pos == -1 && mCheckData.isEmpty()) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请选人员");
            return;
        }

        // Built once and reused; its confirm listener reads mCheckData when clicked, so later
        // calls only refill mCheckData and show the dialog again.
        if (mDialog == null) {
            mDialog = new CommonDialog(this);
            mDialog.setContent("确认解除师生关系");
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
                    deleteStudent();
                }
            });
        }
        mDialog.show();
    }

    /**
     * Sends the player ids in mCheckData as a JSON array string, so ids 5 and 9 become [5,9],
     * together with 3 and the course id. The progress dialog opened here is closed in
     * applyRejectSuccess or error.
     */
    private void deleteStudent() {
        LodDialogClass.showCustomCircleProgressDialog(this);
        int size = mCheckData.size();
        List<Integer> temp = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            temp.add(mCheckData.get(i).getPlayerid());
        }
        mPresenter.applyReject(JSON.toJSONString(temp), 3, mCourseId);
    }

    /**
     * Header select-all state. onViewClicked flips it, judageAll recomputes it, and setAllChoose
     * shows it as an icon.
     */
    private boolean allChoose;

    @OnClick({R.id.tv_itemACTSRelation_allChoose, R.id.iv_itemACTSRelation_allChoose})
    public void onViewClicked(View view) {
        // Flips the header, then forces every row to match. A partly checked list therefore
        // becomes fully checked on the first click.
        allChoose = !allChoose;
        setAllChoose();

        for (int i = 0; i < mData.size(); i++) {
            if (allChoose) {
                mData.get(i).setCheck(true);
            } else {
                mData.get(i).setCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setAllChoose() {
        if (allChoose) {
            ivItemACTSRelationAllChoose.setImageResource(R.mipmap.ic_ac_apply_choose);
        } else {
            ivItemACTSRelationAllChoose.setImageResource(R.mipmap.ic_ac_apply_un_choose);
        }
    }

    @Override
    public void initStudentSuccess(ResponseBean responseBean) {
        mRecyclerView.onRefreshComplete();
        LodDialogClass.closeCustomCircleProgressDialog();

        // The payload is cast without a check to a list of ApplyManageEntity. A null payload
        // leaves the list as it is, although the refresh and progress indicators are already
        // closed above.
        List<ApplyManageEntity> applyManageEntities = (List<ApplyManageEntity>) responseBean.pullData();
        if (applyManageEntities == null) return;

        // Page 1 replaces the list; later pages are appended.
        if (pageNum == 1) {
            mData.clear();
        }
        isNoMore = applyManageEntities.size() >= PAGE_SIZE ? false : true;
        PullfreshIndicator.initIndicator(mRecyclerView, isNoMore);
        mData.addAll(applyManageEntities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void applyRejectSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Drops the rows just removed on the server, using the same mCheckData that built the
        // request.
        mData.removeAll(mCheckData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mRecyclerView.onRefreshComplete();
        // Shows the message carried by the failed response.
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the confirmation dialog if it was ever created, then asks HttpExecutor to cancel
        // outstanding list and update requests.
        if (mDialog != null) {
            mDialog.cancel();
        }
        HttpExecutor.cancleRequest("http://api.training-service.example/training_api/lesson/getlessonplayers.do",
                "http://api.training-service.example/training_api/lesson/updatelessonplayer.do");
    }
}
