/*
 * Lists ApplyManageEntity items in rows inflated from item_ac_ts_relation. Each row shows a
 * selection icon from the entity's check flag, the player's name, and the apply time as text
 * produced by StringUtils.getYearMothDay. The adapter pairs each entity with a
 * TSRelationViewHolder whose fields ButterKnife fills. Only the reject view gets a click
 * registration, and handling that click is left to whoever listens on the adapter.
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

public class TSRelationAdapter extends BaseQuickAdapter<ApplyManageEntity, TSRelationAdapter.TSRelationViewHolder> {

    public TSRelationAdapter(@Nullable List<ApplyManageEntity> data) {
        super(R.layout.item_ac_ts_relation, data);
    }

    @Override
    protected void convert(TSRelationViewHolder holder, ApplyManageEntity item) {
        holder.addOnClickListener(R.id.tv_itemACTSRelation_reject);
        // The image is set in both branches, so a recycled holder shows this entity's state and
        // not the previous row's.
        if (item.isCheck()) {
            holder.ivItemACTSRelationAllChoose.setImageResource(R.mipmap.ic_ac_apply_choose);
        } else {
            holder.ivItemACTSRelationAllChoose.setImageResource(R.mipmap.ic_ac_apply_un_choose);
        }
        holder.tvItemACTSRelationName.setText(item.getPlayerName());
        // Turning the stored apply time into display text is done entirely by getYearMothDay.
        // Changing the shown date format means changing or replacing that call.
        holder.tvItemACTSRelationTime.setText(StringUtils.getYearMothDay(item.getLessonplayerApplytime()));
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * TSRelationAdapter$TSRelationViewHolder_ViewBinding. They must stay non-private for that
     * class to assign them.
     */
    public static class TSRelationViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_itemACTSRelation_allChoose)
        TextView tvItemACTSRelationAllChoose;
        @BindView(R.id.iv_itemACTSRelation_allChoose)
        ImageView ivItemACTSRelationAllChoose;
        @BindView(R.id.tv_itemACTSRelation_name)
        TextView tvItemACTSRelationName;
        @BindView(R.id.tv_itemACTSRelation_time)
        TextView tvItemACTSRelationTime;
        @BindView(R.id.tv_itemACTSRelation_reject)
        TextView tvItemACTSRelationReject;

        public TSRelationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
