/*
 * Shows medal images in rows using the item_medal50 layout, one MedalEntity per row, with no
 * title. convert picks one of two image URLs based on whether the medal is lit, then hands it to
 * ImageUtils.loadNormalImage together with the adapter's mContext.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.MedalEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

public class GrowPlayerMedal50Adapter extends BaseQuickAdapter<MedalEntity, GrowPlayerMedal50Adapter.GrowPlayerMedal50ViewHolder> {
    public GrowPlayerMedal50Adapter(@Nullable List<MedalEntity> data) {
        super(R.layout.item_medal50, data);
    }

    @Override
    protected void convert(GrowPlayerMedal50ViewHolder helper, MedalEntity item) {
        // Only a getIsLighten() value of 1 selects the lit image; 0 or any other value uses
        // getMedalBackImgUrl.
        String medalPic = item.getIsLighten() == 1 ? item.getMedalLigthImgUrl() : item.getMedalBackImgUrl();
        ImageUtils.loadNormalImage(mContext, medalPic, helper.ivItemMedal);
    }

    public static class GrowPlayerMedal50ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_itemMedal)
        ImageView ivItemMedal;

        public GrowPlayerMedal50ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
