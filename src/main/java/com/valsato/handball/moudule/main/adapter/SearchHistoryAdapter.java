/*
 * Shows each search-history string as one row: the base adapter inflates item_ac_search_history
 * for every entry and calls convert, which writes the string into the tv_searchhistory text view.
 */
package com.valsato.handball.moudule.main.adapter;

import android.support.annotation.Nullable;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_ac_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_searchhistory, item);
    }
}
