/*
 * Adapter for FilesBean rows, built on the library BaseQuickAdapter with the item_news_file_down
 * layout; its holder type looks up the file-name text view once, when it is constructed.
 */
package com.valsato.handball.moudule.news.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.entity.FilesBean;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class HomeNewsFilesAdapter extends BaseQuickAdapter<FilesBean, HomeNewsFilesAdapter.MyViewHolder> {

    public HomeNewsFilesAdapter(@Nullable List<FilesBean> data) {
        super(R.layout.item_news_file_down, data);
    }

    @Override
    protected void convert(MyViewHolder helper, FilesBean item) {
    }

    /**
     * A non-static inner holder, so each instance keeps a reference to the adapter that owns it.
     */
    public class MyViewHolder extends BaseViewHolder {

        TextView txt_news_file_down_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_news_file_down_name = itemView.findViewById(R.id.txt_news_file_down_name);
        }
    }
}
