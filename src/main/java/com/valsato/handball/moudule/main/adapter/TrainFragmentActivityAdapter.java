/*
 * Fills the rows of the training activity list from the item_frag_train_activity layout; each row
 * shows the same bundled default image with rounded corners, whatever entity it is given.
 */
package com.valsato.handball.moudule.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.main.entity.TrainFragActivityEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

public class TrainFragmentActivityAdapter extends BaseQuickAdapter<TrainFragActivityEntity, BaseViewHolder> {

    public TrainFragmentActivityAdapter(@Nullable List<TrainFragActivityEntity> data) {
        super(R.layout.item_frag_train_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainFragActivityEntity item) {
        ImageView mIvItemFragTrainActivity = helper.getView(R.id.iv_item_fragTrainActivity);
        // Uses the mContext held by the base adapter to load the default_300_270 mipmap with a
        // rounding value of 10 into the row's image view; the units of that value are set by
        // ImageUtils.
        ImageUtils.loadRoundRecImage(mContext, R.mipmap.default_300_270, 10, mIvItemFragTrainActivity);

    }
}
