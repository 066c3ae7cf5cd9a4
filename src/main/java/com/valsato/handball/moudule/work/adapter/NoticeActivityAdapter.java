/*
 * Shows one notice for each NoticeEntity in an item_activity_notice row. convert writes the title,
 * the publish time formatted by StringUtils.getYearMothDay2, and the body parsed from HTML, into
 * views that the NoticeActivityViewHolder constructor binds with ButterKnife.
 */
package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.work.entity.NoticeEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class NoticeActivityAdapter extends BaseQuickAdapter<NoticeEntity,NoticeActivityAdapter.NoticeActivityViewHolder> {
    public NoticeActivityAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.item_activity_notice, data);
    }

    @Override
    protected void convert(NoticeActivityViewHolder helper, NoticeEntity item) {
        // Html.fromHtml turns the stored markup into styled text, so tags in the content show as
        // formatting instead of appearing as literal text.
        helper.tvItemActivityNoticeContent.setText(Html.fromHtml(item.getContents()));
        helper.tvItemActivityNoticeTitle.setText(item.getTitle());
        helper.tvItemActivityNoticeTime.setText(StringUtils.getYearMothDay2(item.getPublishTime()));
    }

    /**
     * Its four TextView fields are filled by ButterKnife.bind in the constructor, before convert
     * first uses them.
     */
    public static class NoticeActivityViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item_activityNotice_time)
        TextView tvItemActivityNoticeTime;
        @BindView(R.id.tv_item_activityNotice_title)
        TextView tvItemActivityNoticeTitle;
        @BindView(R.id.tv_item_activityNotice_content)
        TextView tvItemActivityNoticeContent;
        @BindView(R.id.tv_item_activityNotice_lookDetails)
        TextView tvItemActivityNoticeLookDetails;

        public NoticeActivityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
