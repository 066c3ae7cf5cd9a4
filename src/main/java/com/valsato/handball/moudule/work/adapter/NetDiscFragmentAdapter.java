/*
 * Fills one row of a file list for each NetDiscFragmentEntity, using the item_fragment_net_disc
 * layout and the views bound by the ViewHolder below. convert sets the title and the publish time
 * formatted by StringUtils.getYearMothDay2. It picks a file-type icon from the end of the original
 * name, and registers the more icon with addOnClickListener.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.work.entity.NetDiscFragmentEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class NetDiscFragmentAdapter extends BaseQuickAdapter<NetDiscFragmentEntity,NetDiscFragmentAdapter.ViewHolder> {
    public NetDiscFragmentAdapter(@Nullable List<NetDiscFragmentEntity> data) {
        super(R.layout.item_fragment_net_disc, data);
    }

    @Override
    protected void convert(ViewHolder helper, NetDiscFragmentEntity item) {
        helper.tvItemFragmentNetDiscTitle.setText(item.getTitles());
        helper.tvItemFragmentNetDiscInfo.setText(StringUtils.getYearMothDay2(item.getPublishTime()));
        helper.addOnClickListener(R.id.iv_item_fragmentNetDisc_more);
        // Lower-casing first lets the suffix checks match names in any case, so Report.PDF becomes
        // report.pdf and gets the pdf icon; getOriginalName must not return null, since
        // toLowerCase is called on it directly.
        String originalName = item.getOriginalName().toLowerCase();
        // The first matching suffix wins, and a name that matches none of them, such as notes.txt,
        // falls back to the same doc icon as .doc files.
        if (originalName.endsWith(".doc")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_doc);
        }else if (originalName.endsWith(".mp3")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_mp3);
        }else if (originalName.endsWith(".mp4")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_mp4);
        }else if (originalName.endsWith(".excel")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_excel);
        }else if (originalName.endsWith(".png")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_png);
        }else if (originalName.endsWith(".jpg")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_jpg);
        }else if (originalName.endsWith("ppt")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_ppt);
        }else if (originalName.endsWith(".pdf")){
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_pdf);
        }else {
            helper.ivItemFragmentNetDisc.setImageResource(R.mipmap.ic_work_doc);
        }

    }

    /**
     * Its four view fields are filled by ButterKnife.bind in the constructor, so they are set
     * before convert uses them for a row.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_fragmentNetDisc)
        ImageView ivItemFragmentNetDisc;
        @BindView(R.id.tv_item_fragmentNetDisc_title)
        TextView tvItemFragmentNetDiscTitle;
        @BindView(R.id.tv_item_fragmentNetDisc_info)
        TextView tvItemFragmentNetDiscInfo;
        @BindView(R.id.iv_item_fragmentNetDisc_more)
        ImageView ivItemFragmentNetDiscMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
