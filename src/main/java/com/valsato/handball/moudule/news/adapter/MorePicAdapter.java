/*
 * Fills a small strip of up to three thumbnails for one news item. Each thumbnail is sized from
 * the screen width minus a side margin: 60dp on the welcome screen and 45dp elsewhere. The result
 * is split into thirds unless full-screen mode is on. In atlas mode the last thumbnail shows the
 * total image count. Tapping an image opens either the news detail screen or the atlas screen,
 * filled from the NewsBean. The setters do not call notify, so flags must be set before the
 * adapter is attached.
 */
package com.valsato.handball.moudule.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.activity.AtlasActivity;
import com.valsato.handball.moudule.news.activity.NewsDetailsActivity;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.utils.DensityUtils;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;

import java.util.List;

public class MorePicAdapter extends RecyclerView.Adapter<MorePicAdapter.DynamicImageViewHolder> {

    private List<String> mData;
    private Context mContext;
    private NewsBean newsBean;
    private android.view.View.OnClickListener mOnClickListener;
    private boolean isFullScreen;   //是否是全屏展示图片
    /**
     * When true, the last thumbnail shows the total image count.
     */
    private boolean isAtlas;
    /**
     * Total number of images in the item, which can be larger than the number of thumbnails shown.
     */
    private int size;
    private boolean isWelcomeNews;// 是否是启动欢迎页的新闻

    public boolean isWelcomeNews() {
        return isWelcomeNews;
    }

    public void setWelcomeNews(boolean welcomeNews) {
        isWelcomeNews = welcomeNews;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setAtlas(boolean isAtlas) {
        this.isAtlas = isAtlas;
    }

    public MorePicAdapter(Context mContext, List<String> mData, NewsBean newsBean, int size) {
        this.mData = mData;
        this.newsBean = newsBean;
        this.mContext = mContext;
        this.size = size;
    }

    public void setmOnClickListener(android.view.View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public DynamicImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_* attributes from XML are not applied.
        // Sizing is done in onBindViewHolder instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_only_image_circle, null);
        return new DynamicImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DynamicImageViewHolder holder, final int position) {

        // Changes the image view's existing params; they are applied again with setLayoutParams
        // below.
        ViewGroup.LayoutParams layoutParams = holder.ivItemOnlyImageShowImage.getLayoutParams();
        float screenWidth = ScreenUtils.getScreenWidth(mContext);
        if (isWelcomeNews) {
            if (isFullScreen) {
                // Full-screen mode sets only the width and keeps the height from the layout.
                layoutParams.width = (int) (screenWidth - DensityUtils.dp2px(mContext, 60));
            } else {
                // The int cast happens before the division by three. For example, a 1080px screen
                // at density 3 gives 1080 - 180 = 900, a width of 300 and a height of 300 / 1.4 =
                // 214.
                layoutParams.width = (int) (screenWidth - DensityUtils.dp2px(mContext, 60)) / 3;
                double temp = (double) layoutParams.width;
                layoutParams.height = (int) (temp / 1.4);
                // Padding values are raw pixels, not dp.
                holder.rlItemOnlyRootLayout.setPadding(5, 0, 5, 2);
            }
        } else {
            if (isFullScreen) {
                layoutParams.width = (int) (screenWidth - DensityUtils.dp2px(mContext, 45));
            } else {
                // The same sizing with a 45dp margin. At density 3: 1080 - 135 = 945, so the width
                // is 315 and the height is 225.
                layoutParams.width = (int) (screenWidth - DensityUtils.dp2px(mContext, 45)) / 3;
                double temp = (double) layoutParams.width;
                layoutParams.height = (int) (temp / 1.4);
                holder.rlItemOnlyRootLayout.setPadding(5, 0, 5, 2);
            }
        }

        holder.ivItemOnlyImageShowImage.setLayoutParams(layoutParams);
        if (isFullScreen) {
            ImageUtils.loadNormalImageWidthHeightScale(mContext, mData.get(position), holder.ivItemOnlyImageShowImage);
        } else {
            ImageUtils.loadNormalImage(mContext, mData.get(position), holder.ivItemOnlyImageShowImage);
        }
        if (isAtlas) {
            // Only the last visible cell shows the count. For example, an atlas of 7 images shows
            // "7图" on the third thumbnail.
            if (getItemCount() == position + 1) {
                holder.tv_item_onlyImage_showMoreImageNum_remark.setVisibility(View.VISIBLE);
                holder.tv_item_onlyImage_showMoreImageNum_remark.setText(size + "图");
            } else {
                holder.tv_item_onlyImage_showMoreImageNum_remark.setVisibility(View.GONE);
            }
        } else {
            holder.tv_item_onlyImage_showMoreImageNum_remark.setVisibility(View.GONE);
        }

        // The optional root listener is separate from the image's own listener set below.
        if (mOnClickListener != null) {
            holder.rlItemOnlyRootLayout.setOnClickListener(mOnClickListener);
        }

        // News types 0 and 1 open the detail screen with the article fields. Type 2 opens the
        // atlas screen at the tapped position. Other types leave the intent without a target
        // class.
        holder.ivItemOnlyImageShowImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent();
                if (newsBean.getNewType() == 0 || 1 == newsBean.getNewType()) {
                    intent.setClass(mContext, NewsDetailsActivity.class);
                    intent.putExtra("item", newsBean.getNewType());
                    intent.putExtra("picUrl", newsBean.getPicUrl());
                    intent.putExtra("videoUrl", newsBean.getVideoUrl());
                    intent.putExtra("shortIntroduce", newsBean.getShortIntroduce());
                    intent.putExtra("mainBody", newsBean.getMainBody());
                    intent.putExtra("shareTemplate", newsBean.getShareTemplate());
                    intent.putExtra("newTitle", newsBean.getNewTitle());
                    intent.putExtra("newId", newsBean.getNewId());
                } else if (2 == newsBean.getNewType()) {
                    intent.setClass(mContext, AtlasActivity.class);
                    intent.putExtra("picCollections", newsBean.getPicCollections());
                    intent.putExtra("newId", newsBean.getNewId());
                    // Lets the atlas screen open at the image that was tapped.
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("item", newsBean.getNewType());
                    intent.putExtra("newsBean", newsBean);
                }

                mContext.startActivity(intent);
            }
        });
        holder.rlItemOnlyImageLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_image_line));
    }

    @Override
    public int getItemCount() {
        // Shows at most three items: 5 URLs give 3, 2 give 2, and a null list gives 0.
        return mData == null ? 0 : (mData.size() > 2) ? 3 : mData.size();
    }

    /**
     * Looks up the root layout, image frame, image and count label of one thumbnail cell.
     */
    public class DynamicImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItemOnlyImageLayout;
        ImageView ivItemOnlyImageShowImage;
        RelativeLayout rlItemOnlyRootLayout;//根布局
        TextView tv_item_onlyImage_showMoreImageNum_remark;

        public DynamicImageViewHolder(android.view.View itemView) {
            super(itemView);
            rlItemOnlyImageLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_onlyImage_showImage);
            ivItemOnlyImageShowImage = (ImageView) itemView.findViewById(R.id.iv_item_onlyImage_showImage);
            rlItemOnlyRootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_onlyImage_rootLayout);
            tv_item_onlyImage_showMoreImageNum_remark = (TextView) itemView.findViewById(R.id.tv_item_onlyImage_showMoreImageNum);
        }
    }
}
