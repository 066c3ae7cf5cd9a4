/*
 * Shows one discussion post with a paged list of its comments, and lets the user like, reply to
 * and delete the post or its comments. The post is drawn into a header view, and the comments are
 * held in mData and shown through DiscussionDetailsCommentAdapter, with a footer view that loads
 * the next page when tapped. Every request goes through DiscussionDetailsPresenter, and its result
 * comes back through the DiscussionDetailsContract.View callbacks, which close the progress dialog
 * and update the header or the list in place. Fields carry state from a request to its callback:
 * pageNum and mLoadedPage for paging, isLikeDiscussion and mPosition for likes, and
 * mPositionDelete for deletion. initView must run before initData, which needs the inner
 * RecyclerView, and both must run before bindListener, which uses the footer, the header views and
 * the adapter.
 */
package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.PublishSuccessEvent;
import com.valsato.handball.moudule.work.adapter.DiscussImagesAdapter;
import com.valsato.handball.moudule.work.adapter.DiscussionDetailsCommentAdapter;
import com.valsato.handball.moudule.work.entity.DiscussionCommentEntity;
import com.valsato.handball.moudule.work.entity.DiscussionDetailsEntity;
import com.valsato.handball.moudule.work.entity.DiscussionEntity;
import com.valsato.handball.moudule.work.mvp.contract.DiscussionDetailsContract;
import com.valsato.handball.moudule.work.mvp.model.DiscussionDetailsModel;
import com.valsato.handball.moudule.work.mvp.presenter.DiscussionDetailsPresenter;
import com.valsato.handball.view.CommonDialog;
import com.valsato.handball.view.PopupWindowPostDetailsReply;
import com.valsato.handball.view.SharePopupWindow;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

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

/**
 * Acts as the View side of the discussion-details contract, so the presenter calls back into the
 * success and error methods below.
 */
public class DiscussionDetailsActivity extends BaseEmptyActivity implements DiscussionDetailsContract.View {
    private static final String TAG = DiscussionDetailsActivity.class.getSimpleName();
    @BindView(R.id.topBar_activityDiscussionDetails)
    TopTitleBar topBarActivityDiscussionDetails;
    @BindView(R.id.rv_activityDiscussionDetails)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    /**
     * The RecyclerView inside the pull-to-refresh wrapper, fetched in initView; all list setup is
     * done on this inner view.
     */
    RecyclerView rvActivityDiscussionDetails;


    private CommonDialog mDialog;
    private SharePopupWindow mSharePopupWindow;
    /**
     * Inflated once and handed to the adapter as header and footer; the footer is removed and
     * re-added as pages come in.
     */
    private View mFootView, mHeadView;

    private DiscussionDetailsPresenter mPresenter;

    private DiscussionDetailsCommentAdapter mAdapter;
    /**
     * Comment list handed to the adapter; positions from adapter callbacks are used directly as
     * indexes into it.
     */
    private List<DiscussionCommentEntity> mData;
    /**
     * Null until the first successful load; listeners that need it return early while it is still
     * null.
     */
    private DiscussionEntity mPostInfo;

    private TextView tvItemActivityDiscussTitle, tvLayoutHeadDiscussionDetails;
    private ImageView ivItemActivityDiscussUserPic;
    private TextView tvItemActivityDiscussUserName, tvItemActivityDiscussLikeNum;
    private TextView tvItemActivityDiscussContent, tvItemActivityDiscussAllContent;
    private TextView tvItemActivityDiscussTime, tvItemActivityDiscussCommentNum, tvItemActivityDiscussDelete;
    private RelativeLayout rlItemActivityDiscussVideoImages;
    private RecyclerView rvItemActivityDiscussImages;
    private JCVideoPlayerStandard jVideoItemActivityDiscuss;
    @BindView(R.id.view_activityDiscussionDetails_background)
    View viewActivityDiscussionDetailsBackground;
    @BindView(R.id.view_activityDiscussionDetails_comment)
    View viewActivityDiscussionDetailsComment;

    /**
     * Id of the post shown, read from the "postid" intent extra, defaulting to 0.
     */
    private int postId;

    /**
     * Page asked for by the most recent request; set to 1 for a reload or to mLoadedPage + 1 for
     * the next page.
     */
    private int pageNum = 1;
    /**
     * Last page that was loaded into mData.
     */
    private int mLoadedPage = 1;
    /**
     * Tells the shared thumb callbacks whether the pending like targets the post header (true) or
     * a comment row (false).
     */
    private boolean isLikeDiscussion;
    /**
     * Header like count kept locally so like and unlike can adjust it without reloading.
     */
    private int mThumbNum;
    /**
     * Indexes into mData recorded when a comment like or delete is sent, and read back in the
     * matching success callback.
     */
    private int mPosition, mPositionDelete;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discussion_details;
    }

    @Override
    protected void initView() {
        // Turning off change animations lets notifyItemChanged after a comment like redraw the row
        // without a cross-fade.
        rvActivityDiscussionDetails = mPullToRefreshRecyclerView.getRefreshableView();
        ((SimpleItemAnimator) rvActivityDiscussionDetails.getItemAnimator()).setSupportsChangeAnimations(false);
        topBarActivityDiscussionDetails.setTitle(R.string.details);
        topBarActivityDiscussionDetails.setIsShowBac(true);
        initHeadLayout();
        initFootLayout();
    }

    private void initFootLayout() {
        // Inflated with no parent because the adapter attaches it as a footer.
        mFootView = LayoutInflater.from(this).inflate(R.layout.layout_foot_discussion_details, null);
    }

    private void initHeadLayout() {
        // Caches the header's child views so initPostInfoData can refill them after every load.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_discussion_details, null);
        mHeadView.findViewById(R.id.layout_item_activityDiscussionDetails_noData);
        tvItemActivityDiscussLikeNum = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_likeNum);
        rlItemActivityDiscussVideoImages = (RelativeLayout) mHeadView.findViewById(R.id.rl_item_activityDiscuss_videoImages);
        jVideoItemActivityDiscuss = (JCVideoPlayerStandard) mHeadView.findViewById(R.id.jVideo_item_activityDiscuss);
        ivItemActivityDiscussUserPic = (ImageView) mHeadView.findViewById(R.id.iv_item_activityDiscuss_userPic);
        tvItemActivityDiscussUserName = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_userName);
        tvItemActivityDiscussTitle = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_title);
        tvItemActivityDiscussContent = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_content);
        tvItemActivityDiscussAllContent = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_allContent);
        rvItemActivityDiscussImages = (RecyclerView) mHeadView.findViewById(R.id.rv_item_activityDiscuss_images);
        tvItemActivityDiscussTime = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_time);
        tvItemActivityDiscussCommentNum = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_commentNum);
        tvItemActivityDiscussDelete = (TextView) mHeadView.findViewById(R.id.tv_item_activityDiscuss_delete);
        tvLayoutHeadDiscussionDetails = (TextView) mHeadView.findViewById(R.id.tv_layoutHead_discussionDetails);

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; publishSuccess is the subscriber.
        EventBus.getDefault().register(this);

        postId = getIntent().getIntExtra("postid", 0);
        mPresenter = new DiscussionDetailsPresenter(new DiscussionDetailsModel(), this);
        mData = new ArrayList<>();
        mAdapter = new DiscussionDetailsCommentAdapter(mData);
        rvActivityDiscussionDetails.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setHeaderAndEmpty(true);
        rvActivityDiscussionDetails.setAdapter(mAdapter);
        // Binding must happen before the empty, header and footer views are set below.
        mAdapter.bindToRecyclerView(rvActivityDiscussionDetails);
        mAdapter.setEmptyView(R.layout.layout_no_data_layout);
        mAdapter.addHeaderView(mHeadView);
        mAdapter.addFooterView(mFootView);

        // First load, with pageNum still at its initial value of 1.
        initDiscussComment();
    }

    private void initDiscussComment() {
        // The progress dialog shown here is closed by whichever success or error callback answers
        // the request.
        LodDialogClass.showCustomCircleProgressDialog(this);
        mPresenter.initDiscussComment(postId, pageNum);
    }

    @Override
    protected void bindListener() {
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the page after the last one loaded, not after the last one requested:
                // with page 2 loaded this asks for 3, and if that fails mLoadedPage stays 2, so
                // the next tap asks for 3 again.
                pageNum = mLoadedPage + 1;
                initDiscussComment();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPostInfo == null) {
                    return;
                }
                Intent intent = new Intent(context, PublishDiscussionActivity.class);
                intent.putExtra("deptid", mPostInfo.getDeptId());
                intent.putExtra("publishType", 2);
                intent.putExtra("postId", mPostInfo.getPostid());
                intent.putExtra("commentId", mData.get(position).getCommentid());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPostInfo == null) {
                    return;
                }
                DiscussionCommentEntity discussionCommentEntity = mData.get(position);
                // The like counter in a row toggles the like; a tap on any other child view opens
                // that comment's replies.
                switch (view.getId()) {
                    case R.id.tv_item_activityDiscussionDetails_likeNum:
                        // Records the target before the request so thumbSuccess or
                        // cancelThumbSuccess can find the row again.
                        isLikeDiscussion = false;
                        mPosition = position;
                        LodDialogClass.showCustomCircleProgressDialog(context);
                        // A thumb state of 1 means already liked, so a tap unlikes; the second
                        // argument is 2 for a comment here and 1 for the post in the header
                        // listener.
                        if (discussionCommentEntity.getThumbState() == 1) {
                            mPresenter.cancelThumb(discussionCommentEntity.getCommentid(), 2);
                        } else {
                            mPresenter.thumb(discussionCommentEntity.getCommentid(), 2);
                        }
                        break;
                    default:
                        Intent intent = new Intent(context, DiscussionReplayActivity.class);
                        intent.putExtra("commentId", discussionCommentEntity.getCommentid());
                        intent.putExtra("deptId", mPostInfo.getDeptId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Both directions are enabled: pulling down reloads from page 1 and pulling up fetches the
        // next page.
        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Page 1 makes initDiscussCommentSuccess clear mData before adding, so the list is
                // replaced.
                pageNum = 1;
                initDiscussComment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNum = mLoadedPage + 1;
                initDiscussComment();
            }
        });

        // Like toggle for the post itself; it uses postId from the intent, not the id inside
        // mPostInfo.
        tvItemActivityDiscussLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostInfo == null) {
                    return;
                }
                LodDialogClass.showCustomCircleProgressDialog(context);
                isLikeDiscussion = true;
                if (mPostInfo.getThumbState() == 1) {
                    mPresenter.cancelThumb(postId, 1);
                } else {
                    mPresenter.thumb(postId, 1);
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                Log.e(TAG, "onItemLongClick: ");
                // The delete popup is offered only when the current user wrote the post or wrote
                // this comment.
                if (mPostInfo.getUserid() == UserPropertyUtils.getUid() || mData.get(position).getUserid() == UserPropertyUtils.getUid()) {
                    int measuredHeight = view.getHeight();
                    int measuredWidth = view.getWidth();
                    mPopupWindow = new PopupWindowPostDetailsReply(context);
                    mPopupWindow.setDeleteListeners(new PopupWindowPostDetailsReply.DeleteListeners() {
                        @Override
                        public void delete() {
                            // The position is captured when delete is chosen, and
                            // deleteCommentSuccess removes that index.
                            mPositionDelete = position;
                            LodDialogClass.showCustomCircleProgressDialog(context);
                            mPresenter.deleteComment(mData.get(position).getCommentid());
                        }
                    });
                    // Offsets the popup from the row's bottom-left by half its width and half its
                    // height upward; for a 300×120 row that is (150, -60), near the row's centre.
                    mPopupWindow.showAsDropDown(view, measuredWidth / 2, -measuredHeight / 2);
                }
                // Returning true reports the long press as handled even when no popup was shown.
                return true;
            }
        });


        tvItemActivityDiscussDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostInfo == null) {
                    return;
                }
                // A new dialog is built on each tap; the ensure button dismisses it and then asks
                // the presenter to delete the post.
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
                        LodDialogClass.showCustomCircleProgressDialog(context);
                        mPresenter.deleteDiscussion(mPostInfo.getPostid());
                    }
                });
                mDialog.show();
            }
        });
    }

    @Override
    public void thumbSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        if (isLikeDiscussion) {
            mPostInfo.setThumbState(1);
            mThumbNum++;
            tvItemActivityDiscussLikeNum.setText("" + mThumbNum);
            tvItemActivityDiscussLikeNum.setTextColor(getResources().getColor(R.color.handBallColor));
            TextDrawableUtils.setDrawableLeft(this, tvItemActivityDiscussLikeNum, R.mipmap.ic_work_discuss_like_check);
        } else {
            DiscussionCommentEntity discussionCommentEntity = mData.get(mPosition);
            discussionCommentEntity.setThumbState(1);
            discussionCommentEntity.setThumbNum(discussionCommentEntity.getThumbNum() + 1);
            // Adapter positions count header rows, so the mData index is shifted; with one header,
            // comment 0 is adapter position 1.
            mAdapter.notifyItemChanged(mPosition + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void cancelThumbSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        if (isLikeDiscussion) {
            mPostInfo.setThumbState(0);
            mThumbNum--;
            tvItemActivityDiscussLikeNum.setText("" + mThumbNum);
            tvItemActivityDiscussLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
            TextDrawableUtils.setDrawableLeft(this, tvItemActivityDiscussLikeNum, R.mipmap.ic_work_discuss_like);
        } else {
            DiscussionCommentEntity discussionCommentEntity = mData.get(mPosition);
            discussionCommentEntity.setThumbState(0);
            discussionCommentEntity.setThumbNum(discussionCommentEntity.getThumbNum() - 1);
            mAdapter.notifyItemChanged(mPosition + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void deleteDiscussionSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // The post no longer exists, so the screen closes.
        finish();
    }


    @Override
    public void deleteCommentSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Removes the row recorded at long-press time and notifies with the same header shift used
        // for likes.
        mData.remove(mPositionDelete);
        mAdapter.notifyItemRemoved(mPositionDelete + mAdapter.getHeaderLayoutCount());
    }

    @Override
    public void deleteReplySuccess(ResponseBean responseBean) {

    }

    @Override
    public void initDiscussCommentSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        DiscussionDetailsEntity detailsEntity = (DiscussionDetailsEntity) responseBean.pullData();
        // A null payload leaves the list and header as they were; the dialog and spinner have
        // already been closed above.
        if (detailsEntity == null) {
            return;
        }
        mPostInfo = detailsEntity.getPostInfo();
        initPostInfoData();
        List<DiscussionCommentEntity> mDiscussionData = detailsEntity.getPostComments();
        // Only page 1 clears the list; later pages append to what is already shown.
        if (pageNum == 1) {
            mData.clear();
        }
        mData.addAll(mDiscussionData);
        // The loaded page moves forward only on success, which is what lets a failed next-page
        // request be retried.
        mLoadedPage = pageNum;
        // A page with fewer than 10 comments is taken as the last and the footer is dropped; a
        // full page of 10 puts it back if a previous short page removed it, for example after a
        // refresh.
        if (mDiscussionData.size() < 10) {
            mAdapter.removeAllFooterView();
        } else {
            if (mAdapter.getFooterLayoutCount() == 0) {
                mAdapter.addFooterView(mFootView);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the cached header views from mPostInfo; it can run many times, so every view is set in
     * both its shown and hidden cases.
     */
    private void initPostInfoData() {
        tvItemActivityDiscussTitle.setText(mPostInfo.getPosttitle());

        tvItemActivityDiscussAllContent.setVisibility(View.GONE);
        final String postcontent = mPostInfo.getPostcontent();
        if (TextUtils.isEmpty(postcontent)) {
            tvItemActivityDiscussContent.setVisibility(View.GONE);
        } else {
            tvItemActivityDiscussContent.setVisibility(View.VISIBLE);
            tvItemActivityDiscussContent.setText(postcontent);
        }
        tvItemActivityDiscussUserName.setText(mPostInfo.getName());
        tvItemActivityDiscussTime.setText(StringUtils.getYearMothDay2(mPostInfo.getPosttime()));
        // The delete button shows when ishide is 1 or when the current user wrote the post.
        if (mPostInfo.getIshide() == 1 || mPostInfo.getUserid() == UserPropertyUtils.getUid()) {
            tvItemActivityDiscussDelete.setVisibility(View.VISIBLE);
        } else {
            tvItemActivityDiscussDelete.setVisibility(View.GONE);
        }
        tvItemActivityDiscussCommentNum.setText("" + mPostInfo.getReplyNum());

        // Reseeds the local counter from the server on each load; the thumb callbacks then adjust
        // it by one.
        mThumbNum = mPostInfo.getThumbNum();
        tvItemActivityDiscussLikeNum.setText("" + mThumbNum);
        if (mPostInfo.getThumbState() == 1) {
            tvItemActivityDiscussLikeNum.setTextColor(getResources().getColor(R.color.handBallColor));
            TextDrawableUtils.setDrawableLeft(this, tvItemActivityDiscussLikeNum, R.mipmap.ic_work_discuss_like_check);
        } else {
            tvItemActivityDiscussLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
            TextDrawableUtils.setDrawableLeft(this, tvItemActivityDiscussLikeNum, R.mipmap.ic_work_discuss_like);
        }

        ImageUtils.loadCircleImage(this, mPostInfo.getHeadpic(), ivItemActivityDiscussUserPic, false);
        // When the post has a video URL, the image grid is treated as the video's cover, and a tap
        // plays the video instead of opening the photo viewer.
        final boolean isVideo = !TextUtils.isEmpty(mPostInfo.getVideourl());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvItemActivityDiscussImages.getLayoutParams();
        // postpicUrl holds a JSON array of image URL strings; a null or empty result hides the
        // grid.
        final List<String> strings = JSON.parseArray(mPostInfo.getPostpicUrl(), String.class);
        if (strings == null || strings.size() == 0) {
            rvItemActivityDiscussImages.setVisibility(View.GONE);
        } else {
            final int size = strings.size();
            // Vertical scrolling is disabled so the grid lays out all its cells inside the header
            // and the outer list does the scrolling.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Columns follow the image count: 1 gives one column, 2 and 4 give two wrap-width
            // columns (4 forms a 2×2 grid), and 3 or more than 4 give three columns across the
            // full width.
            switch (size) {
                case 0:
                    break;
                case 1:
                    gridLayoutManager.setSpanCount(1);
                    layoutParams.width = layoutParams.WRAP_CONTENT;
                    layoutParams.setMargins(15, 0, 0, 0);
                    break;
                case 2:
                    gridLayoutManager.setSpanCount(2);
                    layoutParams.width = layoutParams.WRAP_CONTENT;
                    layoutParams.setMargins(15, 0, 0, 0);
                    break;
                case 3:
                    gridLayoutManager.setSpanCount(3);
                    layoutParams.width = layoutParams.MATCH_PARENT;
                    layoutParams.setMargins(15, 0, 15, 0);
                    layoutParams.setMargins(15, 0, 0, 0);
                    break;
                case 4:
                    gridLayoutManager.setSpanCount(2);
                    layoutParams.width = layoutParams.WRAP_CONTENT;
                    layoutParams.setMargins(15, 0, 0, 0);
                    break;
                default:
                    gridLayoutManager.setSpanCount(3);
                    layoutParams.width = layoutParams.MATCH_PARENT;
                    layoutParams.setMargins(15, 0, 15, 0);
                    break;
            }
            rvItemActivityDiscussImages.setLayoutManager(gridLayoutManager);
            rvItemActivityDiscussImages.setLayoutParams(layoutParams);
            DiscussImagesAdapter imagesAdapter = new DiscussImagesAdapter(strings, isVideo);
            if (isVideo) {
                // The video's width and height from the post are passed to the adapter only in
                // video mode.
                imagesAdapter.setVideoWidthHeight(mPostInfo.getWidthSize(), mPostInfo.getHeightSize());
            }
            rvItemActivityDiscussImages.setAdapter(imagesAdapter);
            imagesAdapter.bindToRecyclerView(rvItemActivityDiscussImages);
            imagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Video mode opens the full-screen player with the formatted video URL;
                    // otherwise the photo viewer opens at the tapped index with the full URL list.
                    if (isVideo) {
                        JCVideoPlayerSimple.startFullscreen(DiscussionDetailsActivity.this,
                                JCVideoPlayerSimple.class, StringUtils.formatImageUrl(mPostInfo.getVideourl()), true);
                    } else {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        intent.putExtra("currentPosition", i);
                        // Copied into an ArrayList so the list can travel as a Serializable intent
                        // extra.
                        intent.putExtra("urls", new ArrayList<>(strings));
                        startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A true result means the video player used the back press, such as leaving full screen,
        // so nothing else happens.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        // Back first closes an open delete popup before it leaves the screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // The pull-to-refresh spinner is ended on failure too. Otherwise it would keep spinning.
        // The next pull-up follows the last page loaded, so a page that failed is asked for again.
        mPullToRefreshRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        mPullToRefreshRecyclerView.onRefreshComplete();
        ToastUtils.showShort(BaseApplication.getInstance(), R.string.network_error);
    }

    @OnClick(R.id.view_activityDiscussionDetails_comment)
    public void publishComment() {
        if (mPostInfo == null) {
            return;
        }
        Intent intent = new Intent(this, PublishDiscussionActivity.class);
        intent.putExtra("deptid", mPostInfo.getDeptId());
        intent.putExtra("publishType", 1);
        intent.putExtra("postId", mPostInfo.getPostid());
        startActivity(intent);
    }

    /**
     * The most recent delete popup; onBackPressed checks it.
     */
    PopupWindowPostDetailsReply mPopupWindow;

    @Override
    protected void onDestroy() {
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(PublishSuccessEvent publishSuccessEvent) {
        pageNum = 1;
        initDiscussComment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 5, any denied permission shows a toast and stops; other request codes
        // are only passed to the superclass.
        if (requestCode == 5) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort(context, "授权失败,无法分享");
                    return;
                }
            }
        }
    }
}
