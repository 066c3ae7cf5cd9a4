/*
 * Renders course rows using the item_activity_course_score layout, one CourseScoreEntity each.
 * convert writes the lesson title, the description and a start-end date line, and registers the
 * three action pairs for clicks. It then decides the two number badges from the entity's counts. A
 * single flag for the whole adapter, set by setShowHint, turns the hint area off, and convert
 * reads it only when a row is bound.
 */
package com.valsato.handball.moudule.sidebar.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.handball.R;
import com.valsato.handball.moudule.sidebar.entity.CourseScoreEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class CourseScoreAdapter extends BaseQuickAdapter<CourseScoreEntity, CourseScoreAdapter.CourseScoreViewHolder> {
    /**
     * Defaults to true, so hints appear unless setShowHint(false) is called.
     */
    private boolean isShowHint = true;

    public CourseScoreAdapter(@Nullable List<CourseScoreEntity> data) {
        super(R.layout.item_activity_course_score, data);
    }


    /**
     * Nothing is redrawn here; rows already on screen pick up the new value only when convert runs
     * for them again.
     */
    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }

    @Override
    protected void convert(CourseScoreViewHolder helper, CourseScoreEntity item) {
        int applyIntegrationNoNum = item.getApplyIntegrationNoNum();
        int applyLessonNoNum = item.getApplyLessonNoNum();

        // Every item needs a lesson object, because its getters are called below with no null
        // check.
        CourseScoreEntity.LessonEntity courseInfo = item.getLesson();
        helper.tvItemActivityCourseTitle.setText(courseInfo.getLessonName());
        helper.tvItemActivityCourseName.setText(courseInfo.getLessonDescription());//课程描述
        // Both dates go through StringUtils.getYearMothDayDot and are joined with a hyphen after
        // the fixed prefix.
        String timeText = "起始时间:" + StringUtils.getYearMothDayDot(courseInfo.getLessonStarttime())
                + "-" + StringUtils.getYearMothDayDot(courseInfo.getLessonEndtime());
        helper.tvItemActivityCourseTime.setText(timeText);

        // Each of the three actions has a View and a TextView, and the ids of both are registered
        // for all three pairs.
        helper.addOnClickListener(R.id.v_itemActivityCourse1)
                .addOnClickListener(R.id.tv_itemActivityCourse1)
                .addOnClickListener(R.id.v_itemActivityCourse2)
                .addOnClickListener(R.id.tv_itemActivityCourse2)
                .addOnClickListener(R.id.v_itemActivityCourse3)
                .addOnClickListener(R.id.tv_itemActivityCourse3);


        helper.mGroup.setVisibility(isShowHint ? View.VISIBLE : View.GONE);
        // Each badge follows its own count: zero hides it, and any other value, negative included,
        // is shown as text. For example, applyLessonNoNum 3 and applyIntegrationNoNum 0 give hint2
        // visible with "3" and hint3 gone.
        if (isShowHint) {
            if (applyLessonNoNum == 0) {
                helper.tvItemActivityCourseHint2.setVisibility(View.GONE);
            } else {
                helper.tvItemActivityCourseHint2.setVisibility(View.VISIBLE);
                helper.tvItemActivityCourseHint2.setText(String.valueOf(applyLessonNoNum));
            }

            if (applyIntegrationNoNum == 0) {
                helper.tvItemActivityCourseHint3.setVisibility(View.GONE);
            } else {
                helper.tvItemActivityCourseHint3.setVisibility(View.VISIBLE);
                helper.tvItemActivityCourseHint3.setText(String.valueOf(applyIntegrationNoNum));
            }
        } else {
            // Both badges are set on every bind, so a reused row never shows counts left over from
            // an earlier item, even while hints are off.
            helper.tvItemActivityCourseHint2.setVisibility(View.GONE);
            helper.tvItemActivityCourseHint3.setVisibility(View.GONE);
        }
    }


    public static class CourseScoreViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_itemActivityCourse_title)
        TextView tvItemActivityCourseTitle;
        @BindView(R.id.tv_itemActivityCourse_name)
        TextView tvItemActivityCourseName;
        @BindView(R.id.tv_itemActivityCourse_time)
        TextView tvItemActivityCourseTime;
        @BindView(R.id.v_itemActivityCourse3)
        View vItemActivityCourse3;
        @BindView(R.id.tv_itemActivityCourse3)
        TextView tvItemActivityCourse3;
        @BindView(R.id.tv_itemActivityCourse_hint3)
        TextView tvItemActivityCourseHint3;
        @BindView(R.id.v_itemActivityCourse2)
        View     vItemActivityCourse2;
        @BindView(R.id.tv_itemActivityCourse2)
        TextView tvItemActivityCourse2;
        @BindView(R.id.tv_itemActivityCourse_hint2)
        TextView tvItemActivityCourseHint2;
        @BindView(R.id.v_itemActivityCourse1)
        View     vItemActivityCourse1;
        @BindView(R.id.tv_itemActivityCourse1)
        TextView tvItemActivityCourse1;
        @BindView(R.id.gp_itemActivityCourse)
        Group    mGroup;

        public CourseScoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
