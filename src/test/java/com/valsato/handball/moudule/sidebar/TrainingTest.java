/*
 * Drives the player and coach training screens in Robolectric against the local server. The
 * screens covered are certification from the medal wall, coach certification with pictures,
 * applying to a coach's lesson and its approval, points requests granted date by date, publishing
 * a course, a failed refresh, and removing a student. Server-side state is prepared directly:
 * account creates users, logIn writes a login to both the server and the device preferences, and
 * certifiedPlayer and enrolledPlayer post forms instead of using screens. Screen helpers build
 * activities through start (taken down in destroyScreens), follow intents with next, idle the
 * looper after clicks, and lay out RecyclerViews to reach their rows. CustomCalendar is driven
 * through reflection on its layout fields.
 */
package com.valsato.handball.moudule.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.alibaba.fastjson.JSONObject;
import com.valsato.handball.R;
import com.valsato.handball.moudule.mine.activity.MineActivity;
import com.valsato.handball.moudule.sidebar.activity.ApplyManageActivity;
import com.valsato.handball.moudule.sidebar.activity.BindCoachActivity;
import com.valsato.handball.moudule.sidebar.activity.CoachCalendarActivity;
import com.valsato.handball.moudule.sidebar.activity.CoachCourseDetailsActivity;
import com.valsato.handball.moudule.sidebar.activity.CoachDetailsActivity;
import com.valsato.handball.moudule.sidebar.activity.CoachPlayerMedalActivity;
import com.valsato.handball.moudule.sidebar.activity.CoachRZActivity;
import com.valsato.handball.moudule.sidebar.activity.CourseRecordActivity;
import com.valsato.handball.moudule.sidebar.activity.CourseScoreActivity;
import com.valsato.handball.moudule.sidebar.activity.MyCoachActivity;
import com.valsato.handball.moudule.sidebar.activity.MyGrowActivity;
import com.valsato.handball.moudule.sidebar.activity.PlayerRZActivity;
import com.valsato.handball.moudule.sidebar.activity.PublishCourseActivity;
import com.valsato.handball.moudule.sidebar.activity.ScoreManageActivity;
import com.valsato.handball.moudule.sidebar.activity.TeacherStudentActivity;
import com.valsato.handball.moudule.sidebar.entity.CoachSelectDateBean;
import com.valsato.handball.moudule.news.NewsTestSupport;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;
import com.valsato.handball.view.CustomCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.ImageOptionUtils;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import stubserver.Account;

/**
 * Player and coach training (jobs A7–A16) through the screens against the local server: the
 * seeded coach 林志远 (13800000101) with the lessons of stubs/data/training/coaches.json.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * Title of the seeded lesson whose id is 1. courseIntent opens it by that id, and courseRow
     * finds it by this title.
     */
    private static final String LESSON = "青少年手球基础训练营";

    /**
     * Gives each test its own server. The server is reached through api.server() for state and
     * api.url() for direct posts.
     */
    @Rule
    public LocalApi api = new LocalApi();

    /** The screens a test started, destroyed after it (several stay registered with EventBus). */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * FileProvider keeps its roots per authority for the process, while each test has storage
     * dirs of its own: they are forgotten before and after each test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflection on the support library's private static cache. If the field cannot be found,
        // setup throws and the test fails.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void destroyScreens() throws Exception {
        // Only destroy is called. The idle that follows runs anything the screens posted while
        // shutting down, before the provider roots are cleared again.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        forgetFileProviderRoots();
    }

    @Test
    public void playerCertifiesFromTheMedalWallAndIsUnderReview() throws Exception {
        // A new account with no player or coach role yet, so the growth screen shows the
        // not-started label.
        Account user = account("13900000001");
        MineActivity mine = enter(user);
        click(mine.findViewById(R.id.lin_mine_growing));
        MyGrowActivity grow = start(MyGrowActivity.class, next(mine));
        TextView progress = grow.findViewById(R.id.tv_activityGrow_playerProgress);
        assertEquals("未开启", progress.getText().toString());

        // the player's medal wall: every medal of the role, none lit yet, and the way to certify
        click(grow.findViewById(R.id.iv_activityGrowPlayerMedals));
        CoachPlayerMedalActivity wall = start(CoachPlayerMedalActivity.class, next(grow));
        RecyclerView medals = wall.findViewById(R.id.rv_acCoachPlayerMedal);
        // The expected medal count comes from the growth data that Mine stored, so the test
        // follows whatever the server seeded.
        int medalCount = JSON.parseObject((String) SharedPreferencesUtils.get(wall, "growUpData", ""))
                .getJSONObject("player").getJSONArray("playerMedalImgList").size();
        assertTrue(medalCount > 0);
        // One row per medal of the player role.
        assertEquals(medalCount, rows(medals));
        assertEquals("已获得勋章 0/" + medalCount, text(wall, R.id.tv_acCoachPlayerMedal_num));
        TextView certify = wall.findViewById(R.id.tv_acCoachPlayerMedal_rz);
        assertEquals("认证运动员", certify.getText().toString());

        click(certify);
        PlayerRZActivity form = start(PlayerRZActivity.class, next(wall));
        type(form, R.id.edt_activityRZPlayer_name, "王小明");
        // A ten-digit phone fails the form's own check, and the toast appears with no request
        // made.
        type(form, R.id.edt_activityRZPlayer_phoneNum, "1390000000");
        type(form, R.id.edt_activityRZPlayer_cardNum, "110101201001010015");
        click(form.findViewById(R.id.btn_activityRZPlayer));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_activityRZPlayer_phoneNum, "13900000001");
        click(form.findViewById(R.id.btn_activityRZPlayer));
        // The form finishes only after the server accepts the submission.
        Wait.until(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The wall and growth screens are still alive underneath, and both switch their labels to
        // the under-review text without being reopened.
        assertEquals("认证中", certify.getText().toString());
        assertEquals("认证中", progress.getText().toString());

        // Mine comes back to it from the server, and a second request waits for the first
        MineActivity again = enter(user);
        // Status 3 is what the server now stores for the player role, and it matches the
        // under-review label the screens show.
        assertEquals(3, growth(again).getJSONObject("player").getIntValue("playerIsAuthentication"));
        // A second certification request for the same player is answered with the server's
        // under-review message instead of being accepted.
        assertEquals("认证正在审核中", post(user, "/handball_training_api/growth/insertPeopleAuthentication.do",
                "type", "1", "name", "王小明", "phone", "13900000001", "idCard", "110101201001010015").getString("msg"));
    }

    /** The storage SDK's OkHttp finds its trust manager only with conscrypt off. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void coachCertifiesInlandWithPhotoAndIdCardPictures() throws Exception {
        Account user = account("13900000005");
        MineActivity mine = enter(user);
        click(mine.findViewById(R.id.lin_mine_growing));
        MyGrowActivity grow = start(MyGrowActivity.class, next(mine));
        click(grow.findViewById(R.id.iv_activityGrowCoachMedals));
        CoachPlayerMedalActivity wall = start(CoachPlayerMedalActivity.class, next(grow));
        TextView certify = wall.findViewById(R.id.tv_acCoachPlayerMedal_rz);
        assertEquals("认证教练员", certify.getText().toString());
        click(certify);
        CoachRZActivity form = start(CoachRZActivity.class, next(wall));
        type(form, R.id.edt_activityRZCoach_name1, "张建华");
        type(form, R.id.edt_activityRZCoach_age, "40");
        type(form, R.id.edt_activityRZCoach_area, "北京");
        type(form, R.id.edt_activityRZCoach_name, "北京市手球队");
        type(form, R.id.edt_activityRZCoach_phoneNum, "13900000005");
        type(form, R.id.edt_activityRZCoach_cardNum, "110101198201010015");
        click(form.findViewById(R.id.btn_activityRZCoach));
        // All text fields are filled, so the only refusal left is the missing photo.
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        // the coach's photo from the camera, the ID card's sides from the ID card camera
        click(form.findViewById(R.id.tv_activityRZCoach_uploadUserPic));
        // Picks the camera item from the photo-source sheet. The camera intent is only recorded,
        // not run.
        click(sheetItem("拍照"));
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // ImageOptionUtils keeps the camera's target file in a static field. Writing a 60×80 JPEG
        // there at quality 80 stands for the picture the camera would have taken.
        Field cameraFile = ImageOptionUtils.class.getDeclaredField("cameraFile");
        cameraFile.setAccessible(true);
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream((File) cameraFile.get(null))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Delivering RESULT_OK for the recorded intent makes the form read the file that was just
        // written.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        for (int side : new int[]{R.id.v_activityRZCoach_userCard1, R.id.v_activityRZCoach_userCard2}) {
            click(form.findViewById(side));
            click(sheetItem("拍照"));
            ShadowActivity.IntentForResult card = shadowOf(form).getNextStartedActivityForResult();
            // The ID-card camera is only created, and the result code it set during creation is
            // passed back to the form unchanged.
            Activity idCamera = Robolectric.buildActivity(CameraActivity.class, card.intent).create().get();
            shadowOf(form).receiveResult(card.intent, shadowOf(idCamera).getResultCode(), null);
        }
        click(form.findViewById(R.id.btn_activityRZCoach));
        // Allows up to 20 seconds, because the pictures upload through the storage SDK before the
        // form is submitted.
        Wait.until(form::isFinishing, 20000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("认证中", certify.getText().toString());
        // On the server, the account's coach role is now in status 3, the same value the player
        // certification gets.
        assertEquals(3, api.server().mine().role(user, true).status);
    }

    @Test
    public void certifiedPlayerFindsACoachAppliesAndTheCoachAgrees() throws Exception {
        // The player is certified and logged in before Mine opens, so the bind-coach entry leads
        // to the coach search.
        Account player = certifiedPlayer("13900000002");
        MineActivity mine = enter(player);
        click(mine.findViewById(R.id.ll_mine_bindCoach));
        BindCoachActivity find = start(BindCoachActivity.class, next(mine));
        RecyclerView coaches = list(find, R.id.coach_recycler);
        // Unfiltered, the search lists two coaches.
        Wait.until(() -> rows(coaches) == 2);
        SearchView search = find.findViewById(R.id.bing_coach_searchview);
        // Submitting the one-character query narrows the list to one coach.
        search.setQuery("林", true);
        Wait.until(() -> rows(coaches) == 1);
        // a cleared search lists every coach again
        search.setQuery("", false);
        Wait.until(() -> rows(coaches) == 2);
        search.setQuery("林", true);
        Wait.until(() -> rows(coaches) == 1);
        click(row(coaches, 0));
        CoachDetailsActivity coach = start(CoachDetailsActivity.class, next(find));
        assertEquals("林志远", text(coach, R.id.tv_acCoachDetails_name));
        RecyclerView lessons = list(coach, R.id.rv_acCoachDetails);
        // The coach has two lessons. The seeded lesson is the row at position 1.
        Wait.until(() -> rows(lessons) == 2);
        View lessonRow = row(lessons, 1);
        assertEquals(LESSON, ((TextView) lessonRow.findViewById(R.id.item_mycoach_title)).getText().toString());
        click(lessonRow);
        // The intent is kept, so the same course page can be reopened later as the player.
        Intent courseIntent = next(coach);
        CoachCourseDetailsActivity course = start(CoachCourseDetailsActivity.class, courseIntent);
        TextView apply = course.findViewById(R.id.course_apply);
        // The apply label first shows the apply-for-course text, and after the click it shows
        // under review.
        Wait.until(() -> "申请课程".contentEquals(apply.getText()));
        click(apply);
        Wait.until(() -> "审核中".contentEquals(apply.getText()));

        // the coach sees the application under the lesson and agrees
        Account seededCoach = coach();
        MineActivity coachMine = enter(seededCoach);
        click(coachMine.findViewById(R.id.lin_mine_class));
        CourseScoreActivity courses = start(CourseScoreActivity.class, next(coachMine));
        View courseRow = courseRow(courses, LESSON);
        // hint2 counts the lesson's pending applications, here exactly one.
        assertEquals("1", ((TextView) courseRow.findViewById(R.id.tv_itemActivityCourse_hint2)).getText().toString());
        click(courseRow.findViewById(R.id.tv_itemActivityCourse2));
        ApplyManageActivity review = start(ApplyManageActivity.class, next(courses));
        RecyclerView applicants = list(review, R.id.rv_acApplyManage);
        Wait.until(() -> rows(applicants) == 1);
        View applicant = row(applicants, 0);
        assertEquals("王小明", ((TextView) applicant.findViewById(R.id.tv_itemACApplyManage_name)).getText().toString());
        click(applicant.findViewById(R.id.tv_itemACApplyManage_agree));
        // The agreed applicant leaves the review list.
        Wait.until(() -> rows(applicants) == 0);
        // With nothing left pending, the count badge is hidden.
        assertEquals(View.GONE, courseRow(courses, LESSON).findViewById(R.id.tv_itemActivityCourse_hint2).getVisibility());

        // the player is enrolled: the coach is among the player's coaches, the lesson takes points
        logIn(player);
        Bundle tag = new Bundle();
        tag.putString("title", "我的教练");
        // Opened the way the player's own coaches list expects: a tag bundle carrying the title.
        MyCoachActivity mineCoaches = start(MyCoachActivity.class,
                new Intent(BaseApplication.getInstance(), MyCoachActivity.class).putExtra("tag", tag));
        RecyclerView myCoaches = list(mineCoaches, R.id.rv_acMyCoach);
        Wait.until(() -> rows(myCoaches) == 1);
        assertEquals("林志远", ((TextView) row(myCoaches, 0).findViewById(R.id.item_coachName)).getText().toString());
        // Reopening the lesson with the earlier intent, the apply button now asks for points,
        // which shows the player is enrolled.
        TextView applyAgain = start(CoachCourseDetailsActivity.class, courseIntent).findViewById(R.id.course_apply);
        Wait.until(() -> "申请积分".contentEquals(applyAgain.getText()));
    }

    @Test
    public void pointsAppliedOnTwoDatesAreGrantedByTheCoachDateByDate() throws Exception {
        Account player = enrolledPlayer("13900000003");
        CoachCourseDetailsActivity course = start(CoachCourseDetailsActivity.class, courseIntent());
        TextView apply = course.findViewById(R.id.course_apply);
        Wait.until(() -> "申请积分".contentEquals(apply.getText()));
        click(apply);
        // Without a chosen date, the apply button only shows this toast.
        assertEquals("请选择要申请积分的日期", ShadowToast.getTextOfLatestToast());
        // the 1st and 2nd of last month: both passed and inside the lesson
        CustomCalendar days = course.findViewById(R.id.course_dateView);
        // Goes to the previous month through the screen's own arrow handler, because the arrow has
        // no position in an undrawn calendar.
        previousMonth(days);
        tapDay(days, 1);
        tapDay(days, 2);
        // a tap below the last row leaves the choice as it is
        tapDay(days, 49);
        // Two days are chosen. The tap below the last row did not change the choice.
        assertEquals(2, days.getDateList().size());
        click(apply);
        // After a successful submission, the calendar's chosen days are cleared.
        Wait.until(() -> days.getDateList().isEmpty());

        Account coach = coach();
        logIn(coach);
        CourseScoreActivity courses = start(CourseScoreActivity.class,
                new Intent(BaseApplication.getInstance(), CourseScoreActivity.class));
        // hint3 counts the dates that are waiting for points, here the two dates just requested.
        assertEquals("2", text(courseRow(courses, LESSON), R.id.tv_itemActivityCourse_hint3));
        click(courseRow(courses, LESSON).findViewById(R.id.tv_itemActivityCourse3));
        ScoreManageActivity score = start(ScoreManageActivity.class, next(courses));
        click(score.findViewById(R.id.tv_acScoreManage_time));
        // The date picker is started for a result. Its intent is kept, both to build the picker
        // and to return its result to the score screen.
        Intent pick = shadowOf(score).getNextStartedActivityForResult().intent;
        CoachCalendarActivity calendar = start(CoachCalendarActivity.class, pick);
        CustomCalendar waiting = calendar.findViewById(R.id.course_dateView);
        previousMonth(waiting);
        // The picker marks both requested days as waiting, in date order, which the two asserts
        // below check.
        Wait.until(() -> unread(waiting).size() == 2);
        assertEquals(day(firstOfLastMonth(0)), day(unread(waiting).get(0)));
        assertEquals(day(firstOfLastMonth(1)), day(unread(waiting).get(1)));
        // Tapping the 1st picks that date and closes the picker.
        tapDay(waiting, 1);
        assertTrue(calendar.isFinishing());
        // Hands the picker's result intent to the score screen, the way the framework would on
        // return.
        shadowOf(score).receiveResult(pick, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        assertEquals(day(firstOfLastMonth(0)), text(score, R.id.tv_acScoreManage_time));

        RecyclerView players = list(score, R.id.rv_acScoreManage);
        Wait.until(() -> rows(players) == 1);
        View row = row(players, 0);
        // Two presses on add, then a tap on the name, then complete, which grants the points for
        // the chosen date.
        click(row.findViewById(R.id.iv_itemACScoreManage_add));
        click(row.findViewById(R.id.iv_itemACScoreManage_add));
        click(row.findViewById(R.id.tv_itemACScoreManage_name));
        click(score.findViewById(R.id.btn_acScoreManage_complete));
        // The granted player leaves the list for that date.
        Wait.until(() -> rows(players) == 0);
        // one date granted: one waits, and the player's growth value went up by the points
        assertEquals("1", text(courseRow(courses, LESSON), R.id.tv_itemActivityCourse_hint3));
        // After two presses on add, the player's stored growth value reads 2.
        assertEquals(2, api.server().mine().role(player, false).values);
        // Posting points again for the date already granted is refused, because nothing is waiting
        // on it any more.
        assertEquals("没有待审核的积分申请", post(coach, "/handball_training_api/lesson/updateLessonPlayerIntegration.do",
                "lessonId", "1", "checkApalyTime", day(firstOfLastMonth(0)),
                "playAndIntegration", "[{\"playerid\":" + playerId(player) + ",\"addIntegration\":5}]").getString("msg"));
    }

    @Test
    public void aCourseEndingBeforeItStartsIsRefusedAndAGoodOneIsListed() throws Exception {
        Account coach = coach();
        logIn(coach);
        PublishCourseActivity publish = start(PublishCourseActivity.class,
                new Intent(BaseApplication.getInstance(), PublishCourseActivity.class));
        type(publish, R.id.edt_activityPublishCourse_name, "体能训练课");
        type(publish, R.id.edt_activityPublishCourse_details, "力量与耐力");
        type(publish, R.id.edt_activityPublishCourse_courseNum, "10");
        type(publish, R.id.tv_activityPublishCourse_coursePeople, "12");
        // start some years on, then an end of today is refused
        click(publish.findViewById(R.id.edt_activityPublishCourse_startTime));
        // The picker is added to the activity's content, so it is found there rather than as a
        // dialog.
        View picker = picker(publish);
        View year = picker.findViewById(R.id.year);
        // A touch down and up at the bottom edge of the year column. The assert that follows shows
        // that the committed start date is later than today.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, year.getHeight() - 1, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, year.getHeight() - 1, 0));
        click(picker.findViewById(R.id.tv_timepicker_commit));
        String start = text(publish, R.id.edt_activityPublishCourse_startTime);
        // Dates in yyyy-MM-dd form compare as strings in date order, so a positive result means
        // the start is after today.
        assertTrue(start.compareTo(day(System.currentTimeMillis())) > 0);
        click(publish.findViewById(R.id.edt_activityPublishCourse_endTime));
        // Committing the end picker unchanged gives an end date earlier than the chosen start.
        click(picker(publish).findViewById(R.id.tv_timepicker_commit));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused end date is not kept in the field.
        assertEquals("", text(publish, R.id.edt_activityPublishCourse_endTime));
        // the server holds the same rule
        assertEquals("结束时间不能小于开始时间", post(coach, "/training_api/lesson/insertlesson.do",
                "coachId", String.valueOf(coachId(coach)), "lessonName", "体能训练课", "lessonDescription", "力量与耐力",
                "lessonStarttime", start, "lessonEndtime", day(System.currentTimeMillis()),
                "lessonNum", "10", "lessonStudentsnum", "12").getString("msg"));

        // an end on the start day is good: published and listed among the coach's courses
        click(publish.findViewById(R.id.edt_activityPublishCourse_endTime));
        // The same bottom-edge tap on a fresh end picker gives the same date as the start, which
        // the next assert checks.
        picker = picker(publish);
        year = picker.findViewById(R.id.year);
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, year.getHeight() - 1, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, year.getHeight() - 1, 0));
        click(picker.findViewById(R.id.tv_timepicker_commit));
        assertEquals(start, text(publish, R.id.edt_activityPublishCourse_endTime));
        click(publish.findViewById(R.id.tv_activityPublishCourse_submit));
        Wait.until(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        CourseScoreActivity courses = start(CourseScoreActivity.class,
                new Intent(BaseApplication.getInstance(), CourseScoreActivity.class));
        // The new course's row shows its description under the course name.
        assertEquals("力量与耐力", ((TextView) courseRow(courses, "体能训练课")
                .findViewById(R.id.tv_itemActivityCourse_name)).getText().toString());
    }

    @Test
    public void aFailedRefreshOfTheCourseRecordClosesItsStrip() throws Exception {
        logIn(coach());
        CourseRecordActivity record = start(CourseRecordActivity.class,
                new Intent(BaseApplication.getInstance(), CourseRecordActivity.class));
        PullToRefreshRecyclerView list = record.findViewById(R.id.rv_activityCourseRecord);
        // Waits for the first load's progress dialog to close, so the pull is not overlapped by
        // that first load.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        String path = "/handball_training_api/lesson/selectLessions.do";
        // From now on, the server fails requests on this path with the given message. The returned
        // flag is set once a failure has been sent.
        AtomicBoolean failed = api.failing(path, "服务器繁忙");
        // A downward pull from the top, which reloads the list.
        NewsTestSupport.pull(list, false);
        // scrollY returning to 0 means the refresh header has closed after the failure.
        Wait.until(() -> failed.get() && list.getScrollY() == 0);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAStudentTakesThemOffTheList() throws Exception {
        Account player = enrolledPlayer("13900000004");
        logIn(coach());
        TeacherStudentActivity students = start(TeacherStudentActivity.class,
                new Intent(BaseApplication.getInstance(), TeacherStudentActivity.class).putExtra("courseId", 1));
        RecyclerView list = list(students, R.id.rv_acTSRelation);
        Wait.until(() -> rows(list) == 1);
        assertEquals("王小明", ((TextView) row(list, 0).findViewById(R.id.tv_itemACTSRelation_name)).getText().toString());
        click(row(list, 0).findViewById(R.id.tv_itemACTSRelation_reject));
        // Removing a student needs a second tap, on the confirmation dialog's OK button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog));
        Wait.until(() -> rows(list) == 0);

        // off the lesson for the player too: it can be applied for again
        logIn(player);
        TextView apply = start(CoachCourseDetailsActivity.class, courseIntent()).findViewById(R.id.course_apply);
        // The player can apply again, so the enrolment is gone on the player's side too.
        Wait.until(() -> "申请课程".contentEquals(apply.getText()));
    }

    // ---- accounts and server state ----

    private Account account(String phone) {
        // Creates the user on the server with a fixed password. Name and sex are filled in, as a
        // completed profile would have them.
        Account account = api.server().accounts().add(phone, "secret123");
        account.info.put("name", "小明");
        account.info.put("sex", "1");
        return account;
    }

    private Account coach() {
        // The seeded coach's account, looked up by its phone number.
        return api.server().accounts().byPhone("13800000101");
    }

    private int playerId(Account account) {
        // The second argument selects the role record: false for the player role, true for the
        // coach role.
        return api.server().mine().role(account, false).id;
    }

    private int coachId(Account account) {
        return api.server().mine().role(account, true).id;
    }

    /** Logs the account in on the device, with its player and coach ids as Mine stores them. */
    private void logIn(Account account) {
        // Logs in on the server first, then writes the same login to the device's stored user
        // data.
        api.server().accounts().login(account);
        // Converts the server's entity to UserInfoEntity by a JSON round trip, because the two
        // types differ.
        UserPropertyUtils.saveData(BaseApplication.getInstance(),
                JSON.parseObject(account.entity().toJSONString(), UserInfoEntity.class));
        // Mine reads the player and coach ids from these preference keys.
        SharedPreferencesUtils.put(BaseApplication.getInstance(), "playerId", playerId(account));
        SharedPreferencesUtils.put(BaseApplication.getInstance(), "coachId", coachId(account));
    }

    /** Logs in and opens Mine, which loads the growth data. */
    private MineActivity enter(Account account) throws Exception {
        logIn(account);
        // Clears any earlier growth data, so the wait below ends only when this Mine has stored
        // data for this account.
        SharedPreferencesUtils.put(BaseApplication.getInstance(), "growUpData", "");
        MineActivity mine = start(MineActivity.class, new Intent(BaseApplication.getInstance(), MineActivity.class));
        Wait.until(() -> growth(mine) != null);
        return mine;
    }

    private static JSONObject growth(Activity activity) {
        return JSON.parseObject((String) SharedPreferencesUtils.get(activity, "growUpData", ""));
    }

    /** A player certified by the association, with the account logged in. */
    private Account certifiedPlayer(String phone) throws Exception {
        Account player = account(phone);
        logIn(player);
        // Msg code "0" is success. type "1" is the player certification, as the screen sends it.
        assertEquals("0", post(player, "/handball_training_api/growth/insertPeopleAuthentication.do", "type", "1",
                "name", "王小明", "sex", "1", "phone", phone, "idCard", "110101201001010015").getString("msgCode"));
        // The review is posted with no account, and pass "1" approves it.
        assertEquals("0", post(null, "/admin/training/review.do", "userid", String.valueOf(player.userid),
                "type", "1", "pass", "1").getString("msgCode"));
        return player;
    }

    /** A certified player whom the coach took on the first lesson, logged in. */
    private Account enrolledPlayer(String phone) throws Exception {
        Account player = certifiedPlayer(phone);
        // The player applies to lesson 1 by direct post.
        assertEquals("0", post(player, "/handball_training_api/lesson/insertlessonplayer.do",
                "lessonId", "1", "playerId", String.valueOf(playerId(player))).getString("msgCode"));
        Account coach = coach();
        // A server-side login only, so the coach's token in post is valid. The device stays
        // unchanged until the player logs in again.
        api.server().accounts().login(coach);
        // Status "1" on the player id list accepts the player into the lesson.
        assertEquals("0", post(coach, "/handball_training_api/lesson/updatelessonplayer.do", "lessonId", "1",
                "lessonplayerIdList", "[" + playerId(player) + "]", "lessonplayerStatus", "1").getString("msgCode"));
        logIn(player);
        return player;
    }

    /** A form request as the account (userid and token added), or as nobody. */
    private JSONObject post(Account account, String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Without an account, the form carries only the given parameters.
        if (account != null) {
            form.append("userid=").append(account.userid).append("&token=").append(URLEncoder.encode(account.token, "UTF-8"));
        }
        // Parameters come as name and value pairs. An odd count makes params[i + 1] throw.
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // NO_PROXY keeps any system proxy setting from routing the request away from the local
        // server.
        HttpURLConnection connection = (HttpURLConnection) new URL(api.url() + path).openConnection(Proxy.NO_PROXY);
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream sends the request and throws on an HTTP error status, so a failing post
        // fails the test.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    /** The first lesson's details as CoachDetailsActivity opens them. */
    private Intent courseIntent() {
        Bundle tag = new Bundle();
        tag.putString("title", LESSON);
        // Lesson id 1 with course status -1, the extras the course details screen reads from the
        // tag bundle.
        tag.putInt("courseId", 1);
        tag.putInt("courseStatus", -1);
        return new Intent(BaseApplication.getInstance(), CoachCourseDetailsActivity.class).putExtra("tag", tag);
    }

    // ---- screens ----

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static Intent next(Activity activity) {
        // Consumes the next started intent, or returns null if the activity started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A click, then the main looper idled (ButterKnife takes one click per frame). */
    private static void click(View view) {
        // Idles after the click, so the next click is not dropped and posted work has run before
        // the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        // These screens wrap their lists in PullToRefreshRecyclerView, and this returns the inner
        // RecyclerView.
        return ((PullToRefreshRecyclerView) activity.findViewById(id)).getRefreshableView();
    }

    /** The rows of data (not the empty view) in the list. */
    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View type 0 is a data row. Any other type, such as the empty view, is skipped, so an
            // adapter holding only the empty view gives 0.
            if (list.getAdapter().getItemViewType(i) == 0) {
                rows++;
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080×1920, so view holders exist for the rows on
        // screen. A row outside that area has no holder, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The course score row of the lesson with this name. */
    private static View courseRow(CourseScoreActivity courses, String name) throws Exception {
        RecyclerView list = list(courses, R.id.rv_activityCourseScore);
        // Waits for the first data, then scans every row and fails if no title matches.
        Wait.until(() -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_itemActivityCourse_title)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no course " + name);
    }

    /** An item of the photo source sheet (camera or album). */
    private static View sheetItem(String text) {
        // Looks for the item in the latest dialog's content, matching its text exactly.
        return find(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the date picker shown last. */
    private static View picker(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker is the content view's last child, and its first child holds the picker's own
        // views.
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    // ---- the calendar, a SurfaceView that draws nothing here ----

    /** The screen's handler of the left arrow (the arrow's place is known only once drawn). */
    private static void previousMonth(CustomCalendar calendar) throws Exception {
        ((CustomCalendar.onClickListeners) field(calendar, "listener")).onLeftRowClick();
    }

    /** A tap on the day of the shown month, where CustomCalendar lays its days out. */
    private static void tapDay(CustomCalendar calendar, int day) throws Exception {
        // firstIndex is the cell of the month's 1st. For example, with firstIndex 3, day 1 has
        // index 3 (column 3, row 0), and day 49 has index 51, which is row 7, below every day.
        int index = ((Number) field(calendar, "firstIndex")).intValue() + day - 1;
        // Aims at the middle of the column: for index 3, x = 3.5 × columWidth.
        float x = (index % 7 + 0.5f) * ((Number) field(calendar, "columWidth")).floatValue();
        float y = ((Number) field(calendar, "weekTitleHeight")).floatValue() + ((Number) field(calendar, "weekHeight")).floatValue()
                + (index / 7 + 0.5f) * ((Number) field(calendar, "oneHeight")).floatValue();
        // Only an ACTION_UP is sent; CustomCalendar acts on it alone.
        calendar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The days the calendar marks as waiting, in ms. */
    @SuppressWarnings("unchecked")
    private static List<Long> unread(CustomCalendar calendar) throws Exception {
        List<Long> days = new ArrayList<>();
        List<CoachSelectDateBean> beans = (List<CoachSelectDateBean>) field(calendar, "mUnReadList");
        // The list stays null until the calendar has received the waiting dates, so the result is
        // then empty.
        if (beans != null) {
            for (CoachSelectDateBean bean : beans) {
                days.add(bean.getMmTime());
            }
        }
        return days;
    }

    private static Object field(Object target, String name) throws Exception {
        // Always looks the field up on CustomCalendar, whatever the class of target.
        Field field = CustomCalendar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The day so many days after the 1st of last month. */
    private static long firstOfLastMonth(int plusDays) {
        Calendar day = Calendar.getInstance();
        // Setting the day to 1 before going back a month avoids clamping. For example, on March
        // 31, subtracting a month first would give the last day of February. From the 1st, the
        // same step gives February 1, and plusDays 1 then gives February 2. The time of day is
        // kept from now.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, -1);
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        return day.getTimeInMillis();
    }

    private static String day(long time) {
        // Formats epoch milliseconds as yyyy-MM-dd, the form the screens and server use for days.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }
}
