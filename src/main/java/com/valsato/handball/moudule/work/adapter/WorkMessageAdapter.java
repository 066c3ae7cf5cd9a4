package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.Nullable;

import com.valsato.handball.R;
import com.valsato.handball.moudule.work.entity.WorkMessageEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

/**
 * The rows of the message list. WorkMessageEntity carries no data yet, so every row shows the
 * layout's fixed icon and text and convert has nothing to fill in.
 */
public class WorkMessageAdapter extends BaseQuickAdapter<WorkMessageEntity, BaseViewHolder> {

    public WorkMessageAdapter(@Nullable List<WorkMessageEntity> data) {
        super(R.layout.item_work_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkMessageEntity item) {
    }
}
