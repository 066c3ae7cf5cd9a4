/*
 * Lists coaches in rows using the item_coachlist layout, showing each CoachEntity's name next to
 * an image loaded from its certificate URL. Unlike the other holders here,
 * ElegantDemeanourViewHolder finds its two views itself with findViewById in its constructor.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.CoachEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;

import java.util.List;

public class BindCoachAdapter extends BaseQuickAdapter<CoachEntity, BindCoachAdapter.ElegantDemeanourViewHolder> {

    public BindCoachAdapter(@Nullable List<CoachEntity> data) {
        super(R.layout.item_coachlist, data);
    }

    @Override
    protected void convert(ElegantDemeanourViewHolder helper, CoachEntity item) {
        helper.item_coachName.setText(item.getName());
        // The image comes from getCoachCertificatesUrl through ImageUtils.loadRoundImg, with
        // default_720_360 passed for both drawable arguments.
        ImageUtils.loadRoundImg(helper.item_elegantDemeanour, item.getCoachCertificatesUrl(),
                R.drawable.default_720_360, R.drawable.default_720_360, 10);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ElegantDemeanourViewHolder extends BaseViewHolder {

        ImageView item_elegantDemeanour;
        TextView  item_coachName;

        public ElegantDemeanourViewHolder(View view) {
            super(view);
            // The image field is filled from R.id.item_coachImage, an id that does not match the
            // field's own name.
            item_elegantDemeanour = (ImageView) view.findViewById(R.id.item_coachImage);
            item_coachName = (TextView) view.findViewById(R.id.item_coachName);
        }
    }
}
