/*
 * Lists replay entries, showing each title in the highlight colour when the entry is checked and
 * in dark grey otherwise, plus a label shown only for entries that have a collection type.
 */
package com.valsato.handball.moudule.match.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.MatchReplayEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class MatchReplayAdapter extends BaseQuickAdapter<MatchReplayEntity, BaseViewHolder> {

    public MatchReplayAdapter(@Nullable List<MatchReplayEntity> data) {
        super(R.layout.item_fragment_match_replay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchReplayEntity item) {
        TextView tvTitle = helper.getView(R.id.tv_item_fragmentMatchReplay_title);
        TextView tvLabel = helper.getView(R.id.tv_item_fragmentMatchReplay_label);
        // Both colour branches are set on every bind, since a reused row would otherwise keep the
        // previous entry's colour.
        if (item.isCheck()) {
            tvTitle.setTextColor(this.mContext.getResources().getColor(R.color.handBallColor));
        } else {
            tvTitle.setTextColor(this.mContext.getResources().getColor(R.color.color_333333));
        }
        tvTitle.setText(item.getCollectionTitle());
        // A null or empty collection type hides the label with GONE, so it takes no space; any
        // other value shows it.
        if (TextUtils.isEmpty(item.getCollectionType())) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
        }
    }

}
