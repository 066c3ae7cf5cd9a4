/*
 * Fills a pop-up list with strings, one per row, setting each into the row's text view that
 * MyViewHolder finds once.
 */
package com.valsato.handball.moudule.match.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class MatchMonthPopAdapter extends BaseQuickAdapter<String, MatchMonthPopAdapter.MyViewHolder> {

    public MatchMonthPopAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_mtach_month, data);
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {
        helper.item_txt_match_month.setText(item);
    }

    public static class MyViewHolder extends BaseViewHolder {
        TextView item_txt_match_month;

        /**
         * The holder keeps the text view so convert does no view lookup on each bind.
         */
        public MyViewHolder(View view) {
            super(view);
            item_txt_match_month = (TextView) view.findViewById(R.id.item_txt_match_month);
        }
    }

}
