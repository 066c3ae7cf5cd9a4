/*
 * Shows picked media as thumbnails, followed by an add tile while fewer than selectMax items are
 * held. getItemCount counts the extra row, and isShowAddItem marks the position just past the data
 * as that tile. onBindViewHolder uses visibility on one shared layout to show either the thumbnail
 * with its delete icon or the add tile. Every bind registers the three child ids with
 * addOnClickListener.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.luck.picture.lib.entity.LocalMedia;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

@Deprecated
public class PublishDiscussionAdapter extends BaseQuickAdapter<LocalMedia, PublishDiscussionAdapter.PublishDiscussionViewHolder> {

    /**
     * This is the item cap: at this many entries or more, getItemCount adds no add tile.
     */
    private int selectMax = 9;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public PublishDiscussionAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_activity_publish_discuss_adapter, data);

    }

    @Override
    public PublishDiscussionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout passed to the super constructor is inflated here without a parent and
        // wrapped in a new holder.
        View view = View.inflate(mContext, R.layout.item_activity_publish_discuss_adapter, null);
        PublishDiscussionViewHolder holder = new PublishDiscussionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PublishDiscussionViewHolder holder, int position) {
        // Example with three items: rows 0 to 2 show thumbnails of mData 0 to 2, and row 3 equals
        // mData.size(), so it shows only the add tile.
        if(isShowAddItem(holder.getLayoutPosition())){
            holder.ivItemActivityPublishDiscussionShowPic.setVisibility(View.GONE);
            holder.ivItemActivityPublishDiscussionDeletePic.setVisibility(View.GONE);
            holder.rlItemActivityPublishDiscussionAddPic.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemActivityPublishDiscussionDeletePic.setVisibility(View.VISIBLE);
            holder.ivItemActivityPublishDiscussionShowPic.setVisibility(View.VISIBLE);
            holder.rlItemActivityPublishDiscussionAddPic.setVisibility(View.GONE);
            ImageUtils.loadNormalImage(mContext, mData.get(position).getPath(), holder.ivItemActivityPublishDiscussionShowPic);
        }
        // All three ids are registered on every row, including the views hidden by the branch
        // above.
        holder.addOnClickListener(R.id.iv_item_activity_publishDiscussion_showPic)
                .addOnClickListener(R.id.iv_item_activity_publishDiscussion_deletePic)
                .addOnClickListener(R.id.rl_item_activity_publishDiscussion_addPic);

    }

    /**
     * Left empty; rows are filled in onBindViewHolder above instead.
     */
    @Override
    protected void convert(PublishDiscussionViewHolder helper, LocalMedia item) {

    }

    @Override
    public int getItemCount() {
        // Examples: null data gives 0 rows, 3 items give 4 rows with the add tile last, and 9
        // items give 9 rows with no add tile.
        if (mData == null){
            return 0;
        }else {
            if (mData.size()<selectMax){
                return mData.size()+1;
            }else {
                return mData.size();
            }

        }
    }

    /**
     * 是否在该位置显示最后的添加按钮
     */
    private boolean isShowAddItem(int position) {
        // True only for the index one past the last item. With 9 items that index is never
        // counted, so no add tile appears, and null data never shows it.
        if (mData == null){
            return false;
        }else {
            if (position == mData.size()){
                return true;
            }else {
                return false;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public static class PublishDiscussionViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_activity_publishDiscussion_showPic)
        ImageView ivItemActivityPublishDiscussionShowPic;
        @BindView(R.id.iv_item_activity_publishDiscussion_deletePic)
        ImageView ivItemActivityPublishDiscussionDeletePic;
        @BindView(R.id.rl_item_activity_publishDiscussion_addPic)
        RelativeLayout rlItemActivityPublishDiscussionAddPic;

        public PublishDiscussionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
