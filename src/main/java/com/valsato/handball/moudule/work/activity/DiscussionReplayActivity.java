/*
 * Shows one discussion comment as a list header and pages through its replies below it, letting
 * the user like or unlike the comment or any reply, delete a reply and open the reply composer.
 * initData relies on the RecyclerView and header view that initView creates, so initView must run
 * first; bindListener then wires the adapter and pull-to-refresh. Each request shows a progress
 * dialog and goes to the presenter, whose callbacks (initReplyDataSuccess, thumbSuccess,
 * cancelThumbSuccess, deleteReplySuccess, onError) close it and update mData, the header views and
 * the adapter. The fields pageNum, thumbComment, mPosition and mPositionDelete carry a pending
 * request's context to its callback, so each is set before its presenter call.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.PublishSuccessEvent;
import com.valsato.handball.moudule.work.adapter.DiscussImagesAdapter;
import com.valsato.handball.moudule.work.adapter.DiscussionReplyAdapter;
import com.valsato.handball.moudule.work.entity.DiscussionCommentEntity;
import com.valsato.handball.moudule.work.entity.DiscussionCommentReplyEntity;
import com.valsato.handball.moudule.work.entity.DiscussionReplyEntity;
import com.valsato.handball.moudule.work.mvp.contract.DiscussReplyContract;
import com.valsato.handball.moudule.work.mvp.model.DiscussReplyModel;
import com.valsato.handball.moudule.work.mvp.presenter.DiscussReplyPresenter;
import com.valsato.handball.view.PopupWindowPostDetailsReply;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscussionReplayActivity extends BaseEmptyActivity implements DiscussReplyContract.View{

    @BindView(R.id.topBar_activityDiscussionReply)
    TopTitleBar topBarActivityDiscussionReply;
    @BindView(R.id.rv_activityDiscussionReply)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    /**
     * Not bound by annotation; initView fills it with the inner RecyclerView of the
     * pull-to-refresh wrapper.
     */
    RecyclerView rvActivityDiscussionReply;
    @BindView(R.id.view_activityDiscussionReply_background)
    View viewActivityDiscussionReplyBackground;
    @BindView(R.id.view_activityDiscussionReply)
    View viewActivityDiscussionReply;
    /**
     * Page asked for by the next or pending initReplyData call; when it is 1, a successful load
     * replaces mData instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Last page that was loaded into mData.
     */
    private int mLoadedPage = 1;
    private DiscussionReplyAdapter mAdapter;
    private List<DiscussionReplyEntity> mData;
    private DiscussReplyPresenter mPresenter;
    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    private int commentId;
    private int deptId;
    private View mHeadView;
    private TextView tvItemActivityDiscussionDetailsUserName, tvItemActivityDiscussionDetailsTime, tvItemActivityDiscussionDetailsLikeNum,
            tvItemActivityDiscussionDetailsCommentContent, tvItemActivityDiscussionDetailsReplyNum;
    private ImageView ivItemActivityDiscussionDetailsUserImage;
    private RecyclerView rvItemActivityDiscussionDetailsCommentImages;
    /**
     * Comment shown in the header, taken from the latest successful load; null until the first
     * page arrives, and reply() and the header like click do nothing while it is null.
     */
    private DiscussionCommentEntity mPostComments;
    /**
     * Index into mData, as handed to the long-click listener, of the reply whose deletion is
     * pending; read by deleteReplySuccess.
     */
    private int mPositionDelete;
    /**
     * True when the pending like or unlike targets the header comment, false when it targets the
     * reply at mPosition; thumbSuccess and cancelThumbSuccess branch on it.
     */
    private boolean thumbComment;
    /**
     * mThumbNum is the header like count on screen, seeded by setCommentData and moved by one in
     * each like callback; mPosition is the mData index of the reply being liked.
     */
    private int mThumbNum, mPosition;
    private PopupWindowPostDetailsReply mPopupWindow;
    private ConstraintLayout cLayoutItemActivityDiscussionDetails;
    private View layoutNoData;

    @Override
    protected void initView() {
        rvActivityDiscussionReply = mPullToRefreshRecyclerView.getRefreshableView();
        // Change animations are turned off so the row redrawn by notifyItemChanged after a like
        // updates in place without the change animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvActivityDiscussionReply.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        topBarActivityDiscussionReply.setIsShowBac(true);
        topBarActivityDiscussionReply.setTitle(R.string.reply);
        initHeadView();
    }

    private void initHeadView() {
        // Inflated with no parent because the adapter attaches it later through addHeaderView; the
        // no-data view and the reply count in this header are hidden.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_discussion_reply, null);
        cLayoutItemActivityDiscussionDetails = (ConstraintLayout) mHeadView.findViewById(R.id.cLayout_item_activityDiscussionDetails);
        layoutNoData = mHeadView.findViewById(R.id.layout_item_activityDiscussionDetails_noData);
        layoutNoData.setVisibility(View.GONE);
        ivItemActivityDiscussionDetailsUserImage = ((ImageView) mHeadView.findViewById(R.id.iv_item_activityDiscussionDetails_userImage));
        tvItemActivityDiscussionDetailsUserName = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscussionDetails_userName);
        tvItemActivityDiscussionDetailsTime = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscussionDetails_time);
        tvItemActivityDiscussionDetailsLikeNum = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscussionDetails_likeNum);
        tvItemActivityDiscussionDetailsCommentContent = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscussionDetails_commentContent);
        rvItemActivityDiscussionDetailsCommentImages = (RecyclerView) mHeadView.findViewById(R.id.rv_item_activityDiscussionDetails_commentImages);
        tvItemActivityDiscussionDetailsReplyNum = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscussionDetails_replyNum);
        tvItemActivityDiscussionDetailsReplyNum.setVisibility(View.GONE);
        tvItemActivityDiscussionDetailsLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPostComments==null){
                    return;
                }
                thumbComment =true;
                LodDialogClass.showCustomCircleProgressDialog(context);
                // thumbState 1 means already liked, so the click unlikes; the second argument 2
                // marks the target as a comment, while reply likes pass 3.
                if(mPostComments.getThumbState()==1){
                    mPresenter.cancelThumb(mPostComments.getCommentid(),2);
                }else{
                    mPresenter.thumb(mPostComments.getCommentid(),2);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discussion_replay;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        commentId = getIntent().getIntExtra("commentId", 0);
        deptId = getIntent().getIntExtra("deptId", 0);
        mPresenter = new DiscussReplyPresenter(new DiscussReplyModel(), this);
        mData = new ArrayList<>();
        mAdapter = new DiscussionReplyAdapter(mData);
        // Lets the header stay visible together with the empty view when there are no replies.
        mAdapter.setHeaderAndEmpty(true);
        rvActivityDiscussionReply.setLayoutManager(new LinearLayoutManager(this));
        rvActivityDiscussionReply.setAdapter(mAdapter);
        // The RecyclerView is bound before setEmptyView because the empty layout is inflated by
        // layout id against the bound list.
        mAdapter.bindToRecyclerView(rvActivityDiscussionReply);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        mAdapter.addHeaderView(mHeadView);
        initReplyData();
    }

    /**
     * Asks for page pageNum; the result arrives in initReplyDataSuccess or onError, which close
     * the dialog shown here.
     */
    private void initReplyData() {
        LodDialogClass.showCustomCircleProgressDialog(this);
        mPresenter.initReplyData(commentId, pageNum);
    }

    @Override
    protected void bindListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // A child click on a reply row toggles that reply's like: thumbState 0 sends thumb,
        // anything else cancelThumb, with target type 3.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                thumbComment = false;
                LodDialogClass.showCustomCircleProgressDialog(context);
                DiscussionReplyEntity discussionReplyEntity = mData.get(position);
                if(discussionReplyEntity.getThumbState()==0){
                    mPresenter.thumb(discussionReplyEntity.getReplyid(),3);
                }else{
                    mPresenter.cancelThumb(discussionReplyEntity.getReplyid(),3);
                }
            }
        });

        // BOTH enables pull-down to reload from page 1 and pull-up to load the next page.
        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Page 1 makes the success callback clear mData before adding the fresh replies.
                pageNum = 1;
                initReplyData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The next page follows the last page loaded, so a failed load-more is asked for
                // again.
                pageNum = mLoadedPage + 1;
                // Example: after pages 1 and 2 load, mLoadedPage is 2 and a pull-up asks for page
                // 3; if that fails mLoadedPage stays 2, so the next pull-up asks for page 3 again.
                initReplyData();
            }
        });
        // The delete popup is offered only when the current user wrote the header comment or the
        // pressed reply; returning true consumes the long press in both cases.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final DiscussionReplyEntity entity = mData.get(position);
                if(mPostComments.getUserid()== UserPropertyUtils.getUid()
                        ||entity.getUserid()==UserPropertyUtils.getUid()){
                    int height = view.getHeight();
                    int width = view.getWidth();
                    mPopupWindow = new PopupWindowPostDetailsReply(context);
                    mPopupWindow.setDeleteListeners(new PopupWindowPostDetailsReply.DeleteListeners() {
                        @Override
                        public void delete() {
                            // The position is stored only when delete is chosen, so
                            // deleteReplySuccess removes the row the user actually confirmed.
                            mPositionDelete = position;
                            LodDialogClass.showCustomCircleProgressDialog(context);
                            mPresenter.deleteReply(entity.getReplyid());
                        }
                    });
                    // Offsets anchor the popup at the row's horizontal middle, raised by half its
                    // height; a 1080 by 200 row gives offsets 540 and -100.
                    mPopupWindow.showAsDropDown(view,width/2,-height/2);
                }
                return true;
            }
        });
    }

    @Override
    public void initReplyDataSuccess(ResponseBean details) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        DiscussionCommentReplyEntity commentReplyEntity = (DiscussionCommentReplyEntity) details.pullData();
        if (commentReplyEntity == null) {
            return;
        }
        if (pageNum == 1) {
            mData.clear();
        }
        mPostComments = commentReplyEntity.getPostComments();
        List<DiscussionReplyEntity> postReplys = commentReplyEntity.getPostReplys();
        setCommentData();
        if (postReplys.size() > 0) {
            mData.addAll(postReplys);
        }
        mLoadedPage = pageNum;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteReplySuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mData.remove(mPositionDelete);
        mAdapter.notifyItemRemoved(mPositionDelete+mAdapter.getHeaderLayoutCount());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header from mPostComments; commentPic is parsed as a JSON array of strings, and a
     * null or empty result hides the image grid. Otherwise the images show in a three-column grid
     * of small cells, 15-pixel side margins are set, and tapping one opens PhotoViewActivity at
     * that index with the full list.
     */
    private void setCommentData() {
        tvItemActivityDiscussionDetailsCommentContent.setText(mPostComments.getComments());
        // Reset from the server value on each load, which replaces any local count changes from
        // earlier like callbacks.
        mThumbNum = mPostComments.getThumbNum();
        tvItemActivityDiscussionDetailsLikeNum.setText(mThumbNum+"");
        tvItemActivityDiscussionDetailsTime.setText(StringUtils.getYearMothDay2(mPostComments.getReplyTime()));
        tvItemActivityDiscussionDetailsUserName.setText(mPostComments.getName());
        if(mPostComments.getThumbState()==1){
            tvItemActivityDiscussionDetailsLikeNum.setTextColor(getResources().getColor(R.color.handBallColor));
            TextDrawableUtils.setDrawableLeft(this,tvItemActivityDiscussionDetailsLikeNum,R.mipmap.ic_work_discuss_like_check);
        }else{
            tvItemActivityDiscussionDetailsLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
            TextDrawableUtils.setDrawableLeft(this,tvItemActivityDiscussionDetailsLikeNum,R.mipmap.ic_work_discuss_like);
        }
        ImageUtils.loadCircleImage(this, mPostComments.getHeadpic(), ivItemActivityDiscussionDetailsUserImage, false);
        final List<String> strings = JSON.parseArray(mPostComments.getCommentPic(), String.class);
        if (strings != null && strings.size() != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvItemActivityDiscussionDetailsCommentImages.getLayoutParams();
            layoutParams.setMargins(15,0,15,0);
            rvItemActivityDiscussionDetailsCommentImages.setLayoutParams(layoutParams);
            rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            rvItemActivityDiscussionDetailsCommentImages.setLayoutManager(gridLayoutManager);
            DiscussImagesAdapter discussImagesAdapter = new DiscussImagesAdapter(strings);
            discussImagesAdapter.setSmall(true);
            rvItemActivityDiscussionDetailsCommentImages.setAdapter(discussImagesAdapter);
            discussImagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    // Copied into an ArrayList so the list can be put into the intent as a
                    // Serializable extra.
                    intent.putExtra("urls", new ArrayList(strings));
                    startActivity(intent);
                }
            });
        } else {
            rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.GONE);
        }
    }

    @Override
    public void thumbSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        if(thumbComment){
            // The header count is adjusted by one locally, not re-read from the server.
            // mPostComments.thumbState is updated here, so the next click on the header
            // toggles the like back.
            mPostComments.setThumbState(1);
            mThumbNum+=1;
            tvItemActivityDiscussionDetailsLikeNum.setText(mThumbNum+"");
            tvItemActivityDiscussionDetailsLikeNum.setTextColor(getResources().getColor(R.color.handBallColor));
            TextDrawableUtils.setDrawableLeft(this,tvItemActivityDiscussionDetailsLikeNum,R.mipmap.ic_work_discuss_like_check);
        }else{
            LodDialogClass.closeCustomCircleProgressDialog();
            // Reply branch: with one header row and mPosition 2, the changed adapter item is 3.
            DiscussionReplyEntity entity = mData.get(mPosition);
            entity.setThumbState(1);
            entity.setThumbNum(entity.getThumbNum()+1);
            mAdapter.notifyItemChanged(mPosition+mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void cancelThumbSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        if(thumbComment){
            mPostComments.setThumbState(0);
            mThumbNum-=1;
            tvItemActivityDiscussionDetailsLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
            tvItemActivityDiscussionDetailsLikeNum.setText(mThumbNum+"");
            TextDrawableUtils.setDrawableLeft(this,tvItemActivityDiscussionDetailsLikeNum,R.mipmap.ic_work_discuss_like);
        }else{
            LodDialogClass.closeCustomCircleProgressDialog();
            DiscussionReplyEntity entity = mData.get(mPosition);
            entity.setThumbState(0);
            entity.setThumbNum(entity.getThumbNum()-1);
            mAdapter.notifyItemChanged(mPosition+mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(),responseBean.getMsg());
    }

    @OnClick(R.id.view_activityDiscussionReply)
    public void reply(){
        if (mPostComments == null) {
            return;
        }
        Intent intent = new Intent(context, PublishDiscussionActivity.class);
        intent.putExtra("deptid", deptId);
        intent.putExtra("publishType", 2);
        intent.putExtra("postId", mPostComments.getPostid());
        intent.putExtra("commentId", mPostComments.getCommentid());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(PublishSuccessEvent event) {
        pageNum= 1;
        initReplyData();
    }
}
