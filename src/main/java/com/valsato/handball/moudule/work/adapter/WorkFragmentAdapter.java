package com.valsato.handball.moudule.work.adapter;

import android.support.annotation.Nullable;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.entity.WorkFragmentEntity;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

/**
 * The department's work modules (通知, 讨论, 网盘) as cells of the work tab's grid, each showing
 * the module's name under the work icon.
 */
public class WorkFragmentAdapter extends BaseQuickAdapter<WorkFragmentEntity, BaseViewHolder> {

    public WorkFragmentAdapter(@Nullable List<WorkFragmentEntity> data) {
        super(R.layout.item_fragment_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkFragmentEntity item) {
        // Only the name is bound. The icon is fixed in item_fragment_work, so recycled cells need
        // no per-item code for it.
        helper.setText(R.id.tv_item_fragmentWork_name, item.getOmName());
    }
}
