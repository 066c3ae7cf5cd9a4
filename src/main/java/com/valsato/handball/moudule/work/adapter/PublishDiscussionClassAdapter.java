/*
 * Shows picked images or a video as thumbnails, built directly on RecyclerView.Adapter, with a
 * trailing add tile while more images may be added. getItemCount decides whether that tile exists,
 * and isShowAddItem places it just past the data. onBindViewHolder shows either a thumbnail with
 * its delete icon or the add tile, and sends clicks to the OnPreviewDeleteListener given through
 * setListener. The caller's list object is stored as is, so the caller's later changes show up
 * once the adapter is notified.
 */
package com.valsato.handball.moudule.work.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

public class PublishDiscussionClassAdapter extends RecyclerView.Adapter<PublishDiscussionClassAdapter.PublishDiscussionViewHolder> {


    private Context mContext;
    private List<LocalMedia> mData;
    /**
     * This is the cap on images: at 9 or more, no add tile is counted.
     */
    private int selectMax = 9;

    public PublishDiscussionClassAdapter(Context context, List<LocalMedia> mData) {
        this.mContext = context;

        this.mData = mData;
    }

    @Override
    public PublishDiscussionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_activity_publish_discuss_adapter, null);
        PublishDiscussionViewHolder holder = new PublishDiscussionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PublishDiscussionViewHolder holder, final int position) {
        // Example with three images: positions 0 to 2 load thumbnails from mData, and position 3
        // equals mData.size(), so only the add tile is visible there.
        if(isShowAddItem(position)){
            holder.ivItemActivityPublishDiscussionShowPic.setVisibility(View.GONE);
            holder.ivItemActivityPublishDiscussionDeletePic.setVisibility(View.GONE);
            holder.rlItemActivityPublishDiscussionAddPic.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemActivityPublishDiscussionDeletePic.setVisibility(View.VISIBLE);
            holder.ivItemActivityPublishDiscussionShowPic.setVisibility(View.VISIBLE);
            holder.rlItemActivityPublishDiscussionAddPic.setVisibility(View.GONE);
            ImageUtils.loadNormalImage(mContext, mData.get(position).getPath(), holder.ivItemActivityPublishDiscussionShowPic);
        }

        // Each listener keeps the position from this bind and reads mListener only when clicked. A
        // listener set after binding still gets clicks, and with none set, clicks do nothing.
        holder.ivItemActivityPublishDiscussionDeletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onDelete(position);
                }
            }
        });

        holder.ivItemActivityPublishDiscussionShowPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onPreview(position);
                }
            }
        });

        holder.rlItemActivityPublishDiscussionAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.addPicOrVideo();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, not even the add tile.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else {
            // Only the first item's type is checked. If it is a video, the count is just the list
            // size and no add tile appears, so one video gives one row.
            if (PictureMimeType.isVideo(mData.get(0).getPictureType())){
                return mData.size();
            }else {
                // Examples for images: 3 items give 4 rows with the add tile last, and 9 items
                // give 9 rows.
                if (mData.size() < selectMax) {
                    return mData.size() + 1;
                } else {
                    return mData.size();
                }
            }
        }
    }

    /**
     * 是否在该位置显示最后的添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Null data never shows the tile. Otherwise only the index equal to the list size does,
        // and getItemCount counts that index only for images below the cap.
        if (mData == null) {
            return false;
        } else {
            if (position == mData.size()) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * RecyclerView.Adapter returns 0 here, so every row shares one view type and one holder
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public static class PublishDiscussionViewHolder extends RecyclerView.ViewHolder {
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

    private OnPreviewDeleteListener mListener;

    public void setListener(OnPreviewDeleteListener listener){
        this.mListener = listener;
    }

    /**
     * Callbacks for a thumbnail tap and a delete tap, each given the bound row position, and for a
     * tap on the add tile.
     */
    public interface OnPreviewDeleteListener{
        void onPreview(int position);
        void onDelete(int position);
        void addPicOrVideo();
    }
}
