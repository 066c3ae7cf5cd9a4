/*
 * Shows one player per row of a score-management list: the name, the current score, add and cut
 * icons whose images depend on the score, and a selection icon driven by the entity's check flag.
 * The adapter hands each ScoreManageEntity to convert together with a ScoreManageViewHolder, whose
 * fields ButterKnife fills from the row layout given to the super constructor. Clicks on the add,
 * cut, name and score views are passed to the holder's addOnClickListener. What those clicks do is
 * decided outside this class.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.ScoreManageEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class ScoreManageAdapter extends BaseQuickAdapter<ScoreManageEntity, ScoreManageAdapter.ScoreManageViewHolder> {

    public ScoreManageAdapter(@Nullable List<ScoreManageEntity> data) {
        // Every row inflates item_ac_score_manage. A null list is allowed by the annotation and
        // passed straight to the superclass.
        super(R.layout.item_ac_score_manage, data);
    }

    @Override
    protected void convert(ScoreManageViewHolder holder, ScoreManageEntity item) {
        holder.addOnClickListener(R.id.tv_itemACApplyManage_agree)
                .addOnClickListener(R.id.tv_itemACApplyManage_reject);
        // Both branches set the image, so a recycled holder never keeps the previous row's
        // selection icon.
        if (item.isCheck()) {
            holder.ivItemACScoreManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_choose);
        } else {
            holder.ivItemACScoreManageAllChoose.setImageResource(R.mipmap.ic_ac_apply_un_choose);
        }
        int score = item.getAddIntegration();
        // All three cases set both icons, so nothing is left over from a recycled row. A score of
        // 0 gives the red add icon and the plain cut icon. A score of 100 gives the plain add icon
        // and the red cut icon. Any other value, for example 50 or a negative number, gives both
        // red icons.
        if (score == 0) {
            holder.ivItemACScoreManageAdd.setImageResource(R.mipmap.ic_ac_score_manage_add_red);
            holder.ivItemACScoreManageCut.setImageResource(R.mipmap.ic_ac_score_manage_cut);
        } else if (score == 100) {
            holder.ivItemACScoreManageAdd.setImageResource(R.mipmap.ic_ac_score_manage_add);
            holder.ivItemACScoreManageCut.setImageResource(R.mipmap.ic_ac_score_manage_cut_red);
        } else {
            holder.ivItemACScoreManageAdd.setImageResource(R.mipmap.ic_ac_score_manage_add_red);
            holder.ivItemACScoreManageCut.setImageResource(R.mipmap.ic_ac_score_manage_cut_red);
        }
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id. A score of 50 shows as "50".
        holder.tvItemACScoreManageScore.setText(String.valueOf(score));
        holder.tvItemACScoreManageName.setText(item.getPlayerName());
        holder.addOnClickListener(R.id.iv_itemACScoreManage_add)
                .addOnClickListener(R.id.tv_itemACScoreManage_name)
                .addOnClickListener(R.id.tv_itemACScoreManage_score)
                .addOnClickListener(R.id.iv_itemACScoreManage_cut);
    }

    /**
     * Holder whose five view fields ButterKnife.bind fills in the constructor, through
     * ScoreManageAdapter$ScoreManageViewHolder_ViewBinding. The fields are package-private so that
     * the binding class can assign them.
     */
    public static class ScoreManageViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_itemACScoreManage_allChoose)
        ImageView ivItemACScoreManageAllChoose;
        @BindView(R.id.tv_itemACScoreManage_name)
        TextView tvItemACScoreManageName;
        @BindView(R.id.iv_itemACScoreManage_cut)
        ImageView ivItemACScoreManageCut;
        @BindView(R.id.tv_itemACScoreManage_score)
        TextView tvItemACScoreManageScore;
        @BindView(R.id.iv_itemACScoreManage_add)
        ImageView ivItemACScoreManageAdd;

        public ScoreManageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
