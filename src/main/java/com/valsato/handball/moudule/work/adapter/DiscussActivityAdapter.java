/*
 * Binds discussion posts to list rows. Each row shows the author, title, time, like and reply
 * counts, a text body that collapses when long, an optional delete view and a nested grid of
 * pictures. For each bind, convert parses the post's picture list from JSON and picks a column
 * count and width for the inner grid from the number of pictures. It then gives the grid a fresh
 * DiscussImagesAdapter, whose child taps open either a full-screen video player or the photo
 * viewer. Taps on the delete and like views are only registered here and reach whatever
 * child-click listener the owner sets on this adapter.
 */
package com.valsato.handball.moudule.work.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.moudule.work.activity.PhotoViewActivity;
import com.valsato.handball.moudule.work.entity.DiscussionEntity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscussActivityAdapter extends BaseQuickAdapter<DiscussionEntity, DiscussActivityAdapter.DiscussActivityViewHolder> {

    /**
     * Rows are inflated from item_activity_discuss, and the list may be null.
     */
    public DiscussActivityAdapter(@Nullable List<DiscussionEntity> data) {
        super(R.layout.item_activity_discuss, data);
    }

    /**
     * Rows are recycled, so each view changed for one post is also set back on the other branch
     * for posts without that state.
     */
    @Override
    protected void convert(DiscussActivityViewHolder helper, DiscussionEntity item) {
        // The cast requires the picture grid's parent to be a RelativeLayout. This same params
        // object is changed below and set back on the grid.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.rvItemActivityDiscussImages.getLayoutParams();
        // postpicUrl holds a JSON array of URL strings. A null result hides the grid in the else
        // branch.
        List<String> urls = JSON.parseArray(item.getPostpicUrl(), String.class);
        boolean isVideo;
        if (urls != null) {
            int size = urls.size();
            // A grid that never scrolls vertically, so it shows every cell and leaves scrolling to
            // the outer list. The span of 1 is replaced in the switch.
            GridLayoutManager manager = new GridLayoutManager(mContext, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(GridLayoutManager.VERTICAL);
            // Columns and width depend on the picture count, where -2 means wrap content and -1
            // means match parent. One picture gives one column, and 2 or 4 give two, so 4 forms a
            // 2×2 block. Three or more give three columns that fill the row, so 5 pictures make
            // rows of 3 and 2. Margins are in pixels.
            switch (size) {
                case 0:
                    break;
                case 1:
                    manager.setSpanCount(1);
                    lp.width = -2;
                    lp.setMargins(15, 0, 0, 0);
                    break;
                case 2:
                    manager.setSpanCount(2);
                    lp.width = -2;
                    lp.setMargins(15, 0, 0, 0);
                    break;
                case 3:
                    manager.setSpanCount(3);
                    lp.width = -1;
                    lp.setMargins(15, 0, 15, 0);
                    lp.setMargins(15, 0, 0, 0);
                    break;
                case 4:
                    manager.setSpanCount(2);
                    lp.width = -2;
                    lp.setMargins(15, 0, 0, 0);
                    break;
                default:
                    manager.setSpanCount(3);
                    lp.width = -1;
                    lp.setMargins(15, 0, 15, 0);
                    break;
            }
            // Height always wraps, so the non-scrolling grid grows with its rows.
            lp.height = -2;
            if (size == 0) {
                helper.rvItemActivityDiscussImages.setVisibility(View.GONE);
            } else {
                helper.rvItemActivityDiscussImages.setVisibility(View.VISIBLE);
                // A non-empty video URL marks the post as a video. Its cells then show a play
                // icon, and any tap plays the video instead of opening the photos.
                isVideo = !TextUtils.isEmpty(item.getVideourl());
                DiscussImagesAdapter adapter = new DiscussImagesAdapter(urls, isVideo);

                if (isVideo) {
                    // Video cells are sized from the video's own width and height instead of the
                    // screen.
                    adapter.setVideoWidthHeight(item.getWidthSize(), item.getHeightSize());
                }
                // A new manager and adapter are made on every bind, so nothing from the previous
                // post's grid carries over.
                helper.rvItemActivityDiscussImages.setLayoutManager(manager);
                helper.rvItemActivityDiscussImages.setAdapter(adapter);
                helper.rvItemActivityDiscussImages.setLayoutParams(lp);
                adapter.bindToRecyclerView(helper.rvItemActivityDiscussImages);
                // Fires for taps on a picture or on its play icon.
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isVideo) {
                            // Plays the post's video URL, after formatImageUrl, in full screen.
                            // The tapped position is not used here.
                            JCVideoPlayerSimple.startFullscreen(mContext, JCVideoPlayerSimple.class, StringUtils.formatImageUrl(item.getVideourl()), true);
                        } else {
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            // The viewer gets the tapped index and a copy of all URLs. The list is
                            // copied into an ArrayList so it can be passed as a serializable
                            // extra.
                            intent.putExtra("currentPosition", position);
                            intent.putExtra("urls", new ArrayList<>(urls));
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        } else {
            helper.rvItemActivityDiscussImages.setVisibility(View.GONE);
        }

        helper.tvItemActivityDiscussTitle.setText(item.getPosttitle());
        helper.tvItemActivityDiscussTime.setText(StringUtils.getYearMothDay2(item.getPosttime()));
        helper.tvItemActivityDiscussUserName.setText(item.getName());
        ImageUtils.loadCircleImage(mContext, item.getHeadpic(), helper.ivItemActivityDiscussUserPic, false);
        // Appending an empty string turns the count into text, so setText does not look it up as a
        // resource id.
        helper.tvItemActivityDiscussLikeNum.setText(item.getThumbNum() + "");

        // Only a state of 1 counts as liked and gets the brand colour and filled icon. Any other
        // value gets grey and the plain icon.
        if (item.getThumbState() == 1) {
            helper.tvItemActivityDiscussLikeNum.setTextColor(mContext.getResources().getColor(R.color.handBallColor));
            TextDrawableUtils.setDrawableLeft(mContext, helper.tvItemActivityDiscussLikeNum, R.mipmap.ic_work_discuss_like_check);
        } else {
            helper.tvItemActivityDiscussLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            TextDrawableUtils.setDrawableLeft(mContext, helper.tvItemActivityDiscussLikeNum, R.mipmap.ic_work_discuss_like);
        }
        helper.tvItemActivityDiscussCommentNum.setText(item.getReplyNum() + "");
        String content = item.getPostcontent();
        // Null or empty content hides both the body and the "all content" view.
        if (TextUtils.isEmpty(content)) {
            helper.tvItemActivityDiscussContent.setVisibility(View.GONE);
            helper.tvItemActivityDiscussAllContent.setVisibility(View.GONE);
        } else {
            helper.tvItemActivityDiscussContent.setVisibility(View.VISIBLE);
            // No limit while the text is laid out, so a recycled row's earlier limit does not cap
            // the count.
            helper.tvItemActivityDiscussContent.setMaxLines(Integer.MAX_VALUE);
            helper.tvItemActivityDiscussContent.setText(content);
            // Once the row is laid out, more than 4 lines collapses the text to 4 and shows the
            // "all content" view. Otherwise maxLines is set to the count, with a minimum of 1.
            helper.tvItemActivityDiscussContent.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = helper.tvItemActivityDiscussContent.getLineCount();
                    if (lineCount > 4) {
                        helper.tvItemActivityDiscussContent.setMaxLines(4);
                        helper.tvItemActivityDiscussAllContent.setVisibility(View.VISIBLE);
                    } else {
                        helper.tvItemActivityDiscussAllContent.setVisibility(View.GONE);
                        helper.tvItemActivityDiscussContent.setMaxLines(lineCount < 1 ? 1 : lineCount);
                    }
                }
            });
        }
        // Delete shows when ishide is 1 or the post belongs to the signed-in user. For example,
        // ishide 0 from another user hides it, and ishide 0 from the same user shows it.
        if (item.getIshide() != 1 && item.getUserid() != UserPropertyUtils.getUid()) {
            helper.tvItemActivityDiscussDelete.setVisibility(View.GONE);
        } else {
            helper.tvItemActivityDiscussDelete.setVisibility(View.VISIBLE);
        }
        // Only registers the view. The tap goes, with the row's position, to the child-click
        // listener that the owner sets on this adapter.
        helper.addOnClickListener(R.id.tv_item_activityDiscuss_delete);
        // Taps on the like count go there too, so the board can like and unlike a post.
        helper.addOnClickListener(R.id.tv_item_activityDiscuss_likeNum);
    }

    /**
     * Row holder whose fields are filled by the binding class when the holder is constructed.
     */
    public static class DiscussActivityViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_activityDiscuss_userPic)
        ImageView ivItemActivityDiscussUserPic;
        @BindView(R.id.tv_item_activityDiscuss_userName)
        TextView tvItemActivityDiscussUserName;
        @BindView(R.id.tv_item_activityDiscuss_title)
        TextView tvItemActivityDiscussTitle;
        @BindView(R.id.tv_item_activityDiscuss_content)
        TextView tvItemActivityDiscussContent;
        @BindView(R.id.tv_item_activityDiscuss_allContent)
        TextView tvItemActivityDiscussAllContent;
        @BindView(R.id.rv_item_activityDiscuss_images)
        RecyclerView rvItemActivityDiscussImages;
        @BindView(R.id.tv_item_activityDiscuss_time)
        TextView tvItemActivityDiscussTime;
        @BindView(R.id.tv_item_activityDiscuss_commentNum)
        TextView tvItemActivityDiscussCommentNum;
        @BindView(R.id.tv_item_activityDiscuss_likeNum)
        TextView tvItemActivityDiscussLikeNum;
        @BindView(R.id.tv_item_activityDiscuss_delete)
        TextView tvItemActivityDiscussDelete;
        @BindView(R.id.jVideo_item_activityDiscuss)
        JCVideoPlayerStandard jVideoItemActivityDiscuss;

        public DiscussActivityViewHolder(View view) {
            super(view);
            // The returned Unbinder is not kept, so the fields stay bound for the holder's whole
            // life.
            ButterKnife.bind(this, view);
        }
    }
}
