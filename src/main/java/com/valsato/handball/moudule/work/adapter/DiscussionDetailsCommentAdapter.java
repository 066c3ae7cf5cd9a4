/*
 * Binds discussion comments to list rows, where one shared row layout has three looks: a no-data
 * placeholder, a comment with name, time, text and counts, and an optional grid of attached
 * pictures. convert receives each DiscussionCommentEntity with its holder, whose view fields are
 * filled when the holder is built. Picture URLs arrive as a JSON array string and are parsed on
 * each bind into a list that feeds a nested DiscussImagesAdapter. Tapping a picture opens
 * PhotoViewActivity with the whole list and the tapped index.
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
import com.valsato.handball.moudule.work.entity.DiscussionCommentEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscussionDetailsCommentAdapter extends BaseQuickAdapter<DiscussionCommentEntity, DiscussionDetailsCommentAdapter.DiscussionDetailsCommentViewHolder> {
    /**
     * When true, convert hides the reply count on every real row. It is false by default. Rows
     * already on screen keep their old state until they are bound again.
     */
    private boolean isReply;

    public DiscussionDetailsCommentAdapter(@Nullable List<DiscussionCommentEntity> data) {
        // Every row inflates the comment layout, the same one DiscussionReplyAdapter uses.
        super(R.layout.item_activity_discussion_details_comment, data);
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    @Override
    protected void convert(DiscussionDetailsCommentViewHolder helper, DiscussionCommentEntity item) {
        // A commentid of 0 marks an entry that shows only the no-data view. The comment body is
        // hidden and none of its fields are set.
        if (item.getCommentid() == 0) {
            helper.layoutNoData.setVisibility(View.VISIBLE);
            helper.mConstraintLayout.setVisibility(View.GONE);
        } else {
            // Both visibilities are set on each branch because holders are reused. Without this, a
            // holder last used for a placeholder would keep its content hidden.
            helper.mConstraintLayout.setVisibility(View.VISIBLE);
            helper.layoutNoData.setVisibility(View.GONE);
            if (isReply) {
                helper.tvItemActivityDiscussionDetailsReplyNum.setVisibility(View.GONE);
            } else {
                // Example: replyNum 3 is passed as the string "3" into the allReply format and the
                // view shows. 0 hides the view.
                int replyNum = item.getReplyNum();
                if (replyNum == 0) {
                    helper.tvItemActivityDiscussionDetailsReplyNum.setVisibility(View.GONE);
                } else {
                    helper.tvItemActivityDiscussionDetailsReplyNum.setVisibility(View.VISIBLE);
                    helper.tvItemActivityDiscussionDetailsReplyNum.setText(String.format(mContext.getString(R.string.allReply), "" + replyNum));
                }
            }
            helper.tvItemActivityDiscussionDetailsUserName.setText(item.getName());
            helper.tvItemActivityDiscussionDetailsTime.setText(StringUtils.getYearMothDay2(item.getReplyTime()));
            String comments = item.getComments();
            // The text is set even when empty. Further down, the same string decides whether the
            // view shows.
            helper.tvItemActivityDiscussionDetailsCommentContent.setText(comments);
            String commentPic = item.getCommentPic();
            // An empty or null picture string hides the grid. Otherwise the string must be a JSON
            // array of strings, such as ["a.jpg","b.jpg"]. Malformed JSON makes the fastjson parse
            // throw.
            if (TextUtils.isEmpty(commentPic)) {
                helper.rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.GONE);
            } else {
                // Declared final so the click listener below can capture it.
                final List<String> list = JSON.parseArray(commentPic, String.class);
                if (null != list && list.size() > 0) {
                    int size = list.size();
                    // The cast assumes the grid's parent is a ConstraintLayout. Any other parent
                    // type would throw ClassCastException here.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.rvItemActivityDiscussionDetailsCommentImages.getLayoutParams();
                    // A new layout manager is built on each bind because the span count depends on
                    // this item's picture count.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止滑动
                            return false;
                        }
                    };
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    // The picture count picks the grid shape. With 1, 2 or 4 pictures the grid
                    // wraps its content with a 15px left margin, giving one column, a row of two,
                    // or a 2x2 block. With 3 or more (other than 4) it takes full width with 15px
                    // on both sides in rows of three. For example, 7 pictures fill rows of 3, 3
                    // and 1.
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
                    // The grid becomes visible once its shape is fixed. The setters below replace
                    // whatever params, manager and adapter a reused holder carried from its last
                    // item.
                    helper.rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.VISIBLE);
                    // The nested adapter is flagged with setSmall(true) before it is attached to
                    // the grid.
                    DiscussImagesAdapter discussImagesAdapter = new DiscussImagesAdapter(list);
                    discussImagesAdapter.setSmall(true);
                    helper.rvItemActivityDiscussionDetailsCommentImages.setLayoutParams(layoutParams);
                    helper.rvItemActivityDiscussionDetailsCommentImages.setLayoutManager(layoutManager);
                    helper.rvItemActivityDiscussionDetailsCommentImages.setAdapter(discussImagesAdapter);
                    discussImagesAdapter.bindToRecyclerView(helper.rvItemActivityDiscussionDetailsCommentImages);
                    //图片的点击事件
                    discussImagesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The list is copied into an ArrayList so it can travel in the Intent
                            // as a Serializable extra. position is the tapped index within that
                            // list, for example 2 for the third picture.
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putExtra("currentPosition", position);
                            intent.putExtra("urls", new ArrayList<>(list));
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // A parse result that is null or has no elements also hides the grid.
                    helper.rvItemActivityDiscussionDetailsCommentImages.setVisibility(View.GONE);
                }
            }
            helper.tvItemActivityDiscussionDetailsLikeNum.setText("" + item.getThumbNum());
            // thumbState 1 selects the checked icon and handBallColor. Any other value, including
            // 0, selects the plain icon and grey.
            if (item.getThumbState() == 1) {
                TextDrawableUtils.setDrawableLeft(mContext, helper.tvItemActivityDiscussionDetailsLikeNum, R.mipmap.ic_work_discuss_like_check);
                helper.tvItemActivityDiscussionDetailsLikeNum.setTextColor(mContext.getResources().getColor(R.color.handBallColor));
            } else {
                TextDrawableUtils.setDrawableLeft(mContext, helper.tvItemActivityDiscussionDetailsLikeNum, R.mipmap.ic_work_discuss_like);
                helper.tvItemActivityDiscussionDetailsLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            ImageUtils.loadCircleImage(mContext, item.getHeadpic(), helper.ivItemActivityDiscussionDetailsUserImage, false);
            // Content visibility is decided here from the comments string set above, so an empty
            // comment takes no space in the row.
            if (TextUtils.isEmpty(comments)) {
                helper.tvItemActivityDiscussionDetailsCommentContent.setVisibility(View.GONE);
            } else {
                helper.tvItemActivityDiscussionDetailsCommentContent.setVisibility(View.VISIBLE);
            }
            // Both child views are registered on every bind. The reply count is registered even
            // while it is hidden.
            helper.addOnClickListener(R.id.tv_item_activityDiscussionDetails_replyNum)
                    .addOnClickListener(R.id.tv_item_activityDiscussionDetails_likeNum);
        }

    }

    /**
     * Holder for one comment row. Its fields are package-private so the binding class in this
     * package can assign them.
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
            // Fills the annotated fields as soon as the base holder is built, so they are set
            // before any convert call uses them.
            ButterKnife.bind(this, view);
        }
    }
}
