/*
 * Binds replies to a discussion comment into rows of the same layout the comment list uses. Each
 * row is either a placeholder or a reply with name, time, text, pictures and likes. convert reads
 * each DiscussionReplyEntity: the text comes from replyBody and the JSON array of picture URLs
 * from replyPic. The reply-count view is always hidden, and only the like count is registered for
 * taps. Pictures fill a nested DiscussImagesAdapter grid, and tapping one opens PhotoViewActivity
 * with the full URL list and the tapped index.
 */
package com.valsato.handball.moudule.work.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;
import com.valsato.handball.moudule.work.entity.DiscussionReplyEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own, so every row's look comes only from its entity.
 */
public class DiscussionReplyAdapter extends BaseQuickAdapter<DiscussionReplyEntity, DiscussionReplyAdapter.DiscussionDetailsCommentViewHolder> {
    public DiscussionReplyAdapter(@Nullable List<DiscussionReplyEntity> data) {
        // Uses the comment row layout, so the holder below binds the same view ids as the comment
        // adapter's holder.
        super(R.layout.item_activity_discussion_details_comment, data);

    }


    @Override
    protected void convert(DiscussionDetailsCommentViewHolder helper, DiscussionReplyEntity item) {
        // A commentid of 0 marks a placeholder entry. Only the no-data view shows and the entity's
        // other fields are not read.
        if (item.getCommentid() == 0) {
            helper.layoutNoData.setVisibility(View.VISIBLE);
            helper.mConstraintLayout.setVisibility(View.GONE);
        } else {
            // Both visibilities are reset on each bind because a reused holder may last have shown
            // the other state.
            helper.mConstraintLayout.setVisibility(View.VISIBLE);
            helper.layoutNoData.setVisibility(View.GONE);
            // Hidden on every real row, since nothing in this adapter reads a reply count.
            helper.tvItemActivityDiscussionDetailsReplyNum.setVisibility(View.GONE);
            helper.tvItemActivityDiscussionDetailsUserName.setText(item.getName());
            helper.tvItemActivityDiscussionDetailsTime.setText(StringUtils.getYearMothDay2(item.getReplyTime()));
            String replyBody = item.getReplyBody();
            // The text is set only when it is non-empty. When it is empty the content view is
            // hidden, so any stale text left from a reused row is never seen.
            if (TextUtils.isEmpty(replyBody)) {
                helper.tvItemActivityDiscussionDetailsCommentContent.setVisibility(View.GONE);
            } else {
                helper.tvItemActivityDiscussionDetailsCommentContent.setVisibility(View.VISIBLE);
                helper.tvItemActivityDiscussionDetailsCommentContent.setText(replyBody);
            }
            String replyPic = item.getReplyPic();
            // An empty or null replyPic hides the grid. Any other value is parsed as a JSON array
            // of URL strings, and a malformed one makes fastjson throw.
            if (TextUtils.isEmpty(replyPic)) {
                helper.rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.GONE);
            } else {
                // Declared final so the click listener below can capture the parsed list.
                final List<String> list = JSON.parseArray(replyPic, String.class);
                if (null != list && list.size() > 0) {
                    int size = list.size();
                    // The cast requires the grid's parent to be a ConstraintLayout. Otherwise it
                    // throws ClassCastException.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.rvItemActivityDiscussionDetailsCommentImages.getLayoutParams();
                    // A fresh manager per bind lets each item pick its own span count.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止滑动
                            return false;
                        }
                    };
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    // 1 picture gives one column, 2 give a row of two and 4 give a 2x2 block, each
                    // wrapped to content. 5 or more take full width in rows of three. For example,
                    // 6 pictures make two full rows.
                    switch (size) {
                        case 0:
                            break;
                        case 1:
                            layoutManager.setSpanCount(1);
                            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.setMargins(15, 0, 0, 0);
                            break;
                        case 2:
                            layoutManager.setSpanCount(2);
                            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.setMargins(15, 0, 0, 0);
                            break;
                        case 3:
                            layoutManager.setSpanCount(3);
                            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.setMargins(15, 0, 15, 0);
                            layoutParams.setMargins(15, 0, 0, 0);
                            break;
                        case 4:
                            layoutManager.setSpanCount(2);
                            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.setMargins(15, 0, 0, 0);
                            break;
                        default:
                            layoutManager.setSpanCount(3);
                            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.setMargins(15, 0, 15, 0);
                            break;
                    }
                    helper.rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.VISIBLE);
                    // A new nested adapter is built over this item's list on every bind, replacing
                    // any left from a reused holder.
                    DiscussImagesAdapter discussImagesAdapter = new DiscussImagesAdapter(list);
                    helper.rvItemActivityDiscussionDetailsCommentImages.setLayoutParams(layoutParams);
                    helper.rvItemActivityDiscussionDetailsCommentImages.setLayoutManager(layoutManager);
                    helper.rvItemActivityDiscussionDetailsCommentImages.setAdapter(discussImagesAdapter);
                    discussImagesAdapter.bindToRecyclerView(helper.rvItemActivityDiscussionDetailsCommentImages);
//图片的点击事件
                    discussImagesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The URL list is copied into an ArrayList so it fits the Intent's
                            // Serializable extra. position is the index of the tapped picture, for
                            // example 0 for the first.
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putExtra("currentPosition", position);
                            intent.putExtra("urls", new ArrayList<>(list));
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // A parse that gives null or an empty array, such as [], also hides the grid.
                    helper.rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.GONE);
                }
            }
            helper.tvItemActivityDiscussionDetailsLikeNum.setText("" + item.getThumbNum());
            // A thumbState of 1 gets the checked icon and handBallColor. Every other value gets
            // the plain icon and grey text.
            if (item.getThumbState() == 1) {
                TextDrawableUtils.setDrawableLeft(mContext, helper.tvItemActivityDiscussionDetailsLikeNum, R.mipmap.ic_work_discuss_like_check);
                helper.tvItemActivityDiscussionDetailsLikeNum.setTextColor(mContext.getResources().getColor(R.color.handBallColor));
            } else {
                TextDrawableUtils.setDrawableLeft(mContext, helper.tvItemActivityDiscussionDetailsLikeNum, R.mipmap.ic_work_discuss_like);
                helper.tvItemActivityDiscussionDetailsLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            ImageUtils.loadCircleImage(mContext, item.getHeadpic(), helper.ivItemActivityDiscussionDetailsUserImage, false);
            // The like view is the only child click target here. The reply-count view is never
            // registered.
            helper.addOnClickListener(R.id.tv_item_activityDiscussionDetails_likeNum);
        }

    }

    /**
     * Row holder for this adapter. It has the same name and fields as the comment adapter's
     * holder, and its fields stay package-private so the binding class can set them.
     */
    public static class DiscussionDetailsCommentViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_activityDiscussionDetails_userImage)
        ImageView ivItemActivityDiscussionDetailsUserImage;
        @BindView(R.id.tv_item_activityDiscussionDetails_userName)
        TextView tvItemActivityDiscussionDetailsUserName;
        @BindView(R.id.tv_item_activityDiscussionDetails_time)
        TextView tvItemActivityDiscussionDetailsTime;
        @BindView(R.id.tv_item_activityDiscussionDetails_likeNum)
        TextView tvItemActivityDiscussionDetailsLikeNum;
        @BindView(R.id.tv_item_activityDiscussionDetails_commentContent)
        TextView tvItemActivityDiscussionDetailsCommentContent;
        @BindView(R.id.rv_item_activityDiscussionDetails_commentImages)
        RecyclerView rvItemActivityDiscussionDetailsCommentImages;
        @BindView(R.id.tv_item_activityDiscussionDetails_replyNum)
        TextView tvItemActivityDiscussionDetailsReplyNum;
        @BindView(R.id.layout_item_activityDiscussionDetails_noData)
        View layoutNoData;
        @BindView(R.id.cLayout_item_activityDiscussionDetails)
        ConstraintLayout mConstraintLayout;

        public DiscussionDetailsCommentViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so every field is set before convert first reads
            // it.
            ButterKnife.bind(this, view);
        }
    }
}
