/*
 * Keeps mData, the adapter's list, in step with a paged discussion feed and with actions on single
 * posts, all through DiscussPresenter. Loads go through initDiscuss with pageNum.
 * initDiscussSuccess replaces or appends posts and records mLoadedPage, so a failed pull-up needs
 * no rollback. Like, unlike and delete store the post's index in mPosition before the request, and
 * their success callbacks update only that index. EventBus registration in initData and
 * unregistration in onDestroy bracket the PublishSuccessEvent subscription.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.PublishSuccessEvent;
import com.valsato.handball.moudule.work.adapter.DiscussActivityAdapter;
import com.valsato.handball.moudule.work.entity.DiscussionEntity;
import com.valsato.handball.moudule.work.mvp.contract.DiscussContract;
import com.valsato.handball.moudule.work.mvp.model.DiscussModel;
import com.valsato.handball.moudule.work.mvp.presenter.DiscussPresenter;
import com.valsato.handball.view.CommonDialog;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The department's discussion board (extra "deptid"), ten posts a page. A post opens its details,
 * its like count likes or unlikes it, its delete (shown to its author) removes it after a
 * confirmation, and "发表" opens PublishDiscussionActivity; a publish anywhere reloads page 1.
 */
public class DiscussActivity extends BaseEmptyActivity implements DiscussContract.View {

    @BindView(R.id.topBar_activityDiscuss)
    TopTitleBar topBarActivityDiscuss;
    @BindView(R.id.rv_activityDiscuss)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    /**
     * Not bound by annotation; initView takes it from the pull-to-refresh wrapper, and it is the
     * view that receives the layout manager and adapter.
     */
    RecyclerView rvActivityDiscuss;

    private DiscussPresenter mPresenter;
    private DiscussActivityAdapter mAdapter;
    /**
     * Created in initData and handed to the adapter, then only changed in place, so notify calls
     * reflect it.
     */
    private List<DiscussionEntity> mData;
    private CommonDialog mDialog;
    /**
     * From the "deptid" extra, 0 when absent; sent with every load and passed on to the publish
     * screen.
     */
    private int deptid;
    /**
     * Page asked for by the latest load; pulls and publish events set it before initDiscuss runs.
     */
    private int pageNum = 1;
    /**
     * Last page that was loaded into mData.
     */
    private int mLoadedPage = 1;
    /**
     * Index in mData of the post whose like or delete request is out.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initView() {
        topBarActivityDiscuss.setTitle("讨论");
        topBarActivityDiscuss.setIsShowBac(true);
        topBarActivityDiscuss.setRightText(getString(R.string.fabiao));
        rvActivityDiscuss = mPullToRefreshRecyclerView.getRefreshableView();
    }

    @Override
    protected void initData() {
        // publishSuccess is called only between this register and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        deptid = getIntent().getIntExtra("deptid", 0);
        mPresenter = new DiscussPresenter(new DiscussModel(), this);
        mData = new ArrayList<>();
        mAdapter = new DiscussActivityAdapter(mData);
        rvActivityDiscuss.setLayoutManager(new LinearLayoutManager(this));
        rvActivityDiscuss.setAdapter(mAdapter);
        // setEmptyView receives a layout id, so the adapter is bound to this RecyclerView first.
        mAdapter.bindToRecyclerView(rvActivityDiscuss);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        initDiscuss();
    }

    private void initDiscuss() {
        // Every load, including pulls, shows the dialog; success and error each close it.
        LodDialogClass.showCustomCircleProgressDialog(this);
        mPresenter.initDiscuss(deptid, pageNum);
    }

    @Override
    protected void bindListener() {
        topBarActivityDiscuss.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublishDiscussionActivity.class);
                intent.putExtra("deptid", deptid);
                intent.putExtra("publishType", 0);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, DiscussionDetailsActivity.class);
                // The tapped post's postid is the only extra the detail screen gets.
                intent.putExtra("postid", mData.get(position).getPostid());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final DiscussionEntity discussion = mData.get(position);
                switch (view.getId()) {
                    case R.id.tv_item_activityDiscuss_likeNum:
                        // Recorded for thumbSuccess or cancelThumbSuccess, which read it when the
                        // reply arrives.
                        mPosition = position;
                        LodDialogClass.showCustomCircleProgressDialog(context);
                        // thumbType 1 is a post; thumbState 1 means this user already liked it.
                        if (discussion.getThumbState() == 1) {
                            mPresenter.cancelThumb(discussion.getPostid(), 1);
                        } else {
                            mPresenter.thumb(discussion.getPostid(), 1);
                        }
                        break;
                    case R.id.tv_item_activityDiscuss_delete:
                        // A new dialog for each tap; the ensure listener captures this tap's
                        // position and discussion.
                        mDialog = new CommonDialog(context);
                        mDialog.setContent("是否删除该讨论");
                        mDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                // Set only on confirm, so cancelling the dialog leaves mPosition
                                // as it was.
                                mPosition = position;
                                LodDialogClass.showCustomCircleProgressDialog(context);
                                mPresenter.deleteDiscussion(discussion.getPostid());
                            }
                        });
                        mDialog.show();
                        break;
                }
            }
        });

        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down always asks for page 1, which clears mData when it succeeds.
                pageNum = 1;
                initDiscuss();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The next page comes from the last page that loaded, not from pageNum. With pages
                // 1 and 2 loaded, a failed page 3 leaves mLoadedPage at 2, so the next pull-up
                // asks for 3 again.
                pageNum = mLoadedPage + 1;
                initDiscuss();
            }
        });
    }

    @Override
    public void initDiscussSuccess(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        List<DiscussionEntity> discussions = (List<DiscussionEntity>) response.pullData();
        // A null list leaves mData and mLoadedPage untouched.
        if (discussions == null) {
            return;
        }
        // Page 1 replaces the list, later pages append; a page shorter than 10 is the last.
        if (pageNum == 1) {
            mData.clear();
        }
        mData.addAll(discussions);
        // Set only here on success, which is what makes the pull-up arithmetic safe after errors.
        mLoadedPage = pageNum;
        mAdapter.notifyDataSetChanged();
        // 10 posts keep pull-up open; 4 posts mark the end.
        PullfreshIndicator.initIndicator(mPullToRefreshRecyclerView, discussions.size() < 10);
    }

    @Override
    public void deleteDiscussSuccess(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Removes by the index stored when the delete was confirmed; the response body is not
        // read.
        mData.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void thumbSuccess(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        DiscussionEntity discussion = mData.get(mPosition);
        discussion.setThumbState(1);
        discussion.setThumbNum(discussion.getThumbNum() + 1);
        // Adapter positions include header rows, so the data index is shifted by the header count:
        // index 2 with one header refreshes row 3.
        mAdapter.notifyItemChanged(mPosition + mAdapter.getHeaderLayoutCount());
    }

    @Override
    public void cancelThumbSuccess(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        DiscussionEntity discussion = mData.get(mPosition);
        discussion.setThumbState(0);
        // Mirrors thumbSuccess: clears the liked state and takes one off the count for the same
        // index.
        discussion.setThumbNum(discussion.getThumbNum() - 1);
        mAdapter.notifyItemChanged(mPosition + mAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onError(ResponseBean response) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // A single error path for loads, likes and deletes. pageNum is left as it is because a
        // pull-up recomputes it from mLoadedPage.
        mPullToRefreshRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), response.getMsg());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivers the event on the UI thread, which the progress dialog and adapter updates
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(PublishSuccessEvent publishSuccessEvent) {
        pageNum = 1;
        initDiscuss();
    }
}
