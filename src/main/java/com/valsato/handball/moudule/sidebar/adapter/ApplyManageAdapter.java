/*
 * Shows a list of applications, one ApplyManageEntity per row, using the item_ac_apply_manage
 * layout. convert fills each row from its entity: an icon for selected or unselected based on
 * isCheck, the player name, and the formatted apply time. ButterKnife.bind fills the view fields
 * of ApplyManageViewHolder when the holder is built, so they are ready before convert reads them.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.ApplyManageEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class ApplyManageAdapter extends BaseQuickAdapter<ApplyManageEntity, ApplyManageAdapter.ApplyManageViewHolder> {
    public ApplyManageAdapter(@Nullable List<ApplyManageEntity> data) {
        super(R.layout.item_ac_apply_manage, data);
    }

    @Override
    protected void convert(ApplyManageViewHolder helper, ApplyManageEntity item) {
        // Agree and reject are registered again on every bind; what a tap on them does is up to
        // the listener set on the adapter.
        helper.addOnClickListener(R.id.tv_itemACApplyManage_agree)
                .addOnClickListener(R.id.tv_itemACApplyManage_reject);
        // Both branches set an image, so a reused row never keeps the icon of the entity it showed
        // before.
        if (item.isCheck()) {
            helper.ivItemACApplyManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_choose);
        } else {
            helper.ivItemACApplyManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_un_choose);
        }

        helper.tvItemACApplyManageName.setText(item.getPlayerName());
        // The apply time goes through StringUtils.getYearMothDay rather than being shown raw.
        helper.tvItemACApplyManageTime.setText(StringUtils.getYearMothDay(item.getLessonplayerApplytime()));
    }

    public static class ApplyManageViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_itemACApplyManage_allChoose)
        TextView tvItemACApplyManageAllChoose;
        @BindView(R.id.iv_itemACApplyManage_allChoose)
        ImageView ivItemACApplyManageAllChoose;
        @BindView(R.id.tv_itemACApplyManage_name)
        TextView tvItemACApplyManageName;
        @BindView(R.id.tv_itemACApplyManage_time)
        TextView tvItemACApplyManageTime;
        @BindView(R.id.tv_itemACApplyManage_agree)
        TextView tvItemACApplyManageAgree;
        @BindView(R.id.tv_itemACApplyManage_reject)
        TextView tvItemACApplyManageReject;


        public ApplyManageViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // ApplyManageAdapter$ApplyManageViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
