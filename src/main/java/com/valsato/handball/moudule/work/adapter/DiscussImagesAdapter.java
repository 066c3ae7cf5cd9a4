/*
 * Sizes and loads each cell of a post's picture grid, one URL per cell. Picture cells are square
 * and sized from the screen width and the list length. In video mode the play icon shows, and
 * cells take 40% of the size given to setVideoWidthHeight.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;

import java.util.List;

public class DiscussImagesAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean isVideo = false;

    private boolean small;
    /**
     * Zero until setVideoWidthHeight runs; at zero, video cells get zero size.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    public DiscussImagesAdapter(@Nullable List<String> data) {
        super(R.layout.item_activity_discuss_image, data);
    }

    public void setVideoWidthHeight(int width, int height) {
        this.mVideoHeight = height;
        this.mVideoWidth = width;
    }

    public DiscussImagesAdapter(@Nullable List<String> data, boolean isVideo) {
        super(R.layout.item_activity_discuss_image, data);
        this.isVideo = isVideo;
    }

    /**
     * When true, every picture cell is 30% of the screen width, whatever the count.
     */
    public void setSmall(boolean small) {
        this.small = small;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int width = ScreenUtils.getScreenWidth(mContext);
        int height;
        int cellWidth;
        // Videos are scaled from their own size; images are square, sized from the screen width
        if (isVideo) {
            helper.getView(R.id.iv_item_activityDiscussImages_start).setVisibility(View.VISIBLE);
            height = (int) (mVideoHeight * 0.4);
            // For example, a 1280×720 video gives a cell 512 px wide and 288 px high.
            cellWidth = (int) (mVideoWidth * 0.4);

        } else {
            helper.getView(R.id.iv_item_activityDiscussImages_start).setVisibility(View.GONE);
            if (small) {
                height = (int) (width * 0.3);
            } else {
                // A single picture gets a larger cell. On a 1080 px wide screen that is 648 px
                // alone, or 324 px when there are several.
                if (mData.size() == 1) {
                    height = (int) (width * 0.6);
                } else {
                    height = (int) (width * 0.3);
                }
            }
            cellWidth = height;
        }
        ImageView imageView = helper.getView(R.id.iv_item_activityDiscussImages);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = height;
        lp.width = cellWidth;
        imageView.setLayoutParams(lp);
        // The image is requested at the cell width in both dimensions, even when a video cell is
        // not square.
        ImageUtils.loadOpenNormalImage(mContext, item, imageView, cellWidth, cellWidth);
        helper.addOnClickListener(R.id.iv_item_activityDiscussImages).addOnClickListener(R.id.iv_item_activityDiscussImages_start);
    }
}
