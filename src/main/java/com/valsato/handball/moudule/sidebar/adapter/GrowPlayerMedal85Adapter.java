/*
 * Shows medals in rows using the item_medal85 layout, each with an image and its level name.
 * convert chooses the image URL from whether the medal is lit, loads it through
 * ImageUtils.loadNormalImage, and writes the title text.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.MedalEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

public class GrowPlayerMedal85Adapter extends BaseQuickAdapter<MedalEntity, GrowPlayerMedal85Adapter.GrowPlayerMedalViewHolder> {

    public GrowPlayerMedal85Adapter(@Nullable List<MedalEntity> data) {
        super(R.layout.item_medal85, data);
    }

    @Override
    protected void convert(GrowPlayerMedalViewHolder helper, MedalEntity item) {
        // A getIsLighten() value of 1 picks the lit URL; every other value, such as 0, picks
        // getMedalBackImgUrl.
        String medalPic = item.getIsLighten() == 1 ? item.getMedalLigthImgUrl() :
                item.getMedalBackImgUrl();
        ImageUtils.loadNormalImage(mContext, medalPic, helper.ivItemMedal);
        // Unlike GrowPlayerMedal50Adapter, this row also shows getLevelName as text.
        helper.tvItemMedalTitle.setText(item.getLevelName());
    }


    /**
     * ButterKnife.bind fills these fields in the constructor, through the matching _ViewBinding
     * class.
     */
    public static class GrowPlayerMedalViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_itemMedal)
        ImageView ivItemMedal;
        @BindView(R.id.tv_itemMedal_title)
        TextView  tvItemMedalTitle;

        public GrowPlayerMedalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
