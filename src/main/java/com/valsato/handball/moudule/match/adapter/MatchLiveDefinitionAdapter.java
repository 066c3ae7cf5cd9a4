/*
 * Binds a list of strings to rows of a single-text layout, writing each string unchanged into the
 * row's text view; the adapter keeps no state beyond the list it is given.
 */
package com.valsato.handball.moudule.match.adapter;

import android.support.annotation.Nullable;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class MatchLiveDefinitionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MatchLiveDefinitionAdapter(@Nullable List<String> data) {
        super(R.layout.item_match_live_definition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_matchLive_definition, item);
    }

}
