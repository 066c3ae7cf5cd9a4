/*
 * Lists lessons from CoachCourseEntity items in rows using the item_mycoach layout, writing each
 * item's name, description and start-end dates into three TextViews. It uses the plain
 * BaseViewHolder, so the views are looked up by id through getView on every bind instead of being
 * kept in fields.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.CoachCourseEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class MyCoachAdpter extends BaseQuickAdapter<CoachCourseEntity, BaseViewHolder> {

    public MyCoachAdpter(@Nullable List<CoachCourseEntity> data) {
        super(R.layout.item_mycoach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachCourseEntity item) {
        TextView title = helper.getView(R.id.item_mycoach_title);
        TextView content = helper.getView(R.id.item_coachContent);
        TextView time = helper.getView(R.id.item_coachTime);

        title.setText(item.getLessonName());
        content.setText(item.getLessonDescription());
        // The start and end times are each formatted by StringUtils.getYearMothDay and joined with
        // a hyphen, with no prefix.
        time.setText(StringUtils.getYearMothDay(item.getLessonStarttime()) + "-" + StringUtils.getYearMothDay(item.getLessonEndtime()));
    }


}
