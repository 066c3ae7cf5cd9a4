/*
 * Fills one list row per TeensDetailsFragmentEntity with the department's name, intro and logo.
 * The base adapter receives the item_fragment_teens_details layout and the list. convert writes
 * one item into a TeensDetailsViewHolder, whose fields are bound by ButterKnife when the holder is
 * built.
 */
package com.valsato.handball.moudule.teens.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.teens.entity.TeensDetailsFragmentEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

public class TeensDetailsAdapter extends BaseQuickAdapter<TeensDetailsFragmentEntity, TeensDetailsAdapter.TeensDetailsViewHolder> {

    /**
     * The data list may be null, as the annotation allows.
     */
    public TeensDetailsAdapter(@Nullable List<TeensDetailsFragmentEntity> data) {
        super(R.layout.item_fragment_teens_details, data);
    }

    @Override
    protected void convert(TeensDetailsViewHolder holder, TeensDetailsFragmentEntity item) {
        // Name and intro are passed through unchanged; this entity's getters do not turn null into
        // an empty string.
        holder.tvItemFragmentTeensDetailsSchoolName.setText(item.getDeptName());
        holder.tvItemFragmentTeensDetailsSchoolSign.setText(item.getDeptIntro());
        // mContext comes from the base adapter; the logo string is used as the image URL.
        ImageUtils.loadNormalImage(mContext,item.getDeptLogo(),holder.ivItemFragmentTeensDetailsSchoolPic);
    }

    public static class TeensDetailsViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_fragmentTeensDetails_schoolPic)
        ImageView ivItemFragmentTeensDetailsSchoolPic;
        @BindView(R.id.tv_item_fragmentTeensDetails_schoolName)
        TextView tvItemFragmentTeensDetailsSchoolName;
        @BindView(R.id.tv_item_fragmentTeensDetails_schoolSign)
        TextView tvItemFragmentTeensDetailsSchoolSign;
        /**
         * Bound like the other three fields, but convert does not write to it.
         */
        @BindView(R.id.view_item_fragmentTeensDetails_bottomLine)
        View viewItemFragmentTeensDetailsBottomLine;

        public TeensDetailsViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every annotated field before convert first runs on
            // this holder.
            ButterKnife.bind(this, view);
        }
    }
}
