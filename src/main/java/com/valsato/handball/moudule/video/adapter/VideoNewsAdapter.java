/*
 * Renders NewsBean items as rows of the item_video_news layout for a BaseQuickAdapter list. Each
 * row's holder binds its views in its constructor, and convert copies a bean's title, source,
 * issue date and picture into them.
 */
package com.valsato.handball.moudule.video.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class VideoNewsAdapter extends BaseQuickAdapter<NewsBean,VideoNewsAdapter.VideoNewsViewHoler>{
    public VideoNewsAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.item_video_news, data);
    }

    @Override
    protected void convert(VideoNewsViewHoler helper, NewsBean item) {
        helper.itemSingleTitleTxt.setText(item.getNewTitle());
        // The issue time is formatted by StringUtils.getYearMothDay2 and shown after a " | "
        // prefix.
        helper.itemSingleCommentTxt.setText(" | "+ StringUtils.getYearMothDay2(item.getIssueTime()));
        // Loads the picture at item.getPicUrl() into the thumbnail using mContext, the adapter's
        // context.
        ImageUtils.load_186_146_Image(mContext,item.getPicUrl(),helper.itemSingleShowPic);
        helper.itemSingleCommentFrom.setText(item.getNewFrom());
    }
    class VideoNewsViewHoler extends BaseViewHolder {
        @BindView(R.id.item_single_show_pic)
        ImageView itemSingleShowPic;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.rela_background_video)
        RelativeLayout relaBackgroundVideo;
        @BindView(R.id.item_single_title_txt)
        TextView itemSingleTitleTxt;
        @BindView(R.id.item_single_content_txt)
        TextView itemSingleContentTxt;
        @BindView(R.id.item_single_comment_from)
        TextView itemSingleCommentFrom;
        @BindView(R.id.item_single_comment_txt)
        TextView itemSingleCommentTxt;


        public VideoNewsViewHoler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
