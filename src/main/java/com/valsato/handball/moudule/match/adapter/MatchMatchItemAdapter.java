/*
 * Shows games as rows with a circular logo, the name and a start time formatted by
 * StringUtils.getYearMothDay. The tag given at construction decides, for every row alike, whether
 * the time text carries a right-hand drawable. MyViewHolder looks up the three row views once so
 * convert only sets data on them.
 */
package com.valsato.handball.moudule.match.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.TextDrawableUtils;

import java.util.List;

public class MatchMatchItemAdapter extends BaseQuickAdapter<MatchMatchEntity.GamesBean, MatchMatchItemAdapter.MyViewHolder> {
    /**
     * Fixed for the adapter's life: 1 puts the right-hand drawable on each time text, while any
     * other value clears its drawables. MatchMatchMainAdapter passes 0.
     */
    private int tag;

    public MatchMatchItemAdapter(@Nullable List<MatchMatchEntity.GamesBean> data, int tag) {
        super(R.layout.item_item_match_match, data);
        this.tag = tag;
    }

    @Override
    protected void convert(MyViewHolder helper, MatchMatchEntity.GamesBean item) {
        // The tag is checked on every bind rather than once, so each reused row gets its drawable
        // state set explicitly.
        if (tag == 1) {
            TextDrawableUtils.setDrawableRight(this.mContext, helper.txt_match_match_time_item_item, R.mipmap.img_match_matcg_cut_more);
        } else {
            TextDrawableUtils.clearDrawables(helper.txt_match_match_time_item_item);
        }
        ImageUtils.loadCircleImage(mContext, item.getGameLogo(), helper.img_match_match_item_item, true);
        helper.txt_match_match_name_item_item.setText(item.getGameName());
        helper.txt_match_match_time_item_item.setText(StringUtils.getYearMothDay(item.getBeginTime()));
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView img_match_match_item_item;
        private TextView txt_match_match_name_item_item;
        private TextView txt_match_match_time_item_item;

        /**
         * Views are found once per holder; a cast fails here, at construction, if an id resolves
         * to a view of another type.
         */
        public MyViewHolder(View view) {
            super(view);
            img_match_match_item_item = (ImageView) view.findViewById(R.id.img_match_match_item_item);
            txt_match_match_name_item_item = (TextView) view.findViewById(R.id.txt_match_match_name_item_item);
            txt_match_match_time_item_item = (TextView) view.findViewById(R.id.txt_match_match_time_item_item);
        }
    }

}
