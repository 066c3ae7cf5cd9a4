/*
 * Shows a list of games as rows with a circular logo, the game name and a start time formatted by
 * StringUtils.getMothDay2. Row views come from MatchMatchViewHolder, whose fields ButterKnife
 * fills when the holder is created, so convert only writes data into them.
 */
package com.valsato.handball.moudule.match.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class MatchMatchAdapterV2 extends BaseQuickAdapter<MatchMatchEntity.GamesBean, MatchMatchAdapterV2.MatchMatchViewHolder> {

    public MatchMatchAdapterV2(@Nullable List<MatchMatchEntity.GamesBean> data) {
        super(R.layout.item_match_v2, data);
    }

    @Override
    protected void convert(MatchMatchViewHolder helper, MatchMatchEntity.GamesBean item) {
        helper.tvItemMatchV2MatchTitle.setText(item.getGameName());
        helper.tvItemMatchV2MatchTime.setText(StringUtils.getMothDay2(item.getBeginTime()));
        ImageUtils.loadCircleImage(mContext, item.getGameLogo(), helper.ivItemMatchV2MatchPic, true);
    }


    public static class MatchMatchViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_itemMatchV2_matchPic)
        ImageView ivItemMatchV2MatchPic;
        @BindView(R.id.tv_itemMatchV2_matchTitle)
        TextView tvItemMatchV2MatchTitle;
        @BindView(R.id.tv_itemMatchV2_matchTime)
        TextView tvItemMatchV2MatchTime;

        /**
         * Binding in the constructor sets all three fields before convert first uses them; a
         * missing view id fails here, at holder creation, rather than when a row is bound.
         */
        public MatchMatchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
