/*
 * Robolectric tests that drive the match tab's screens against the stub API from the LocalApi
 * rule. They read each page's private lists by reflection and poll them with Wait.until, because
 * the loads finish asynchronously. setUp installs the OkHttp network framework, and every activity
 * a test starts is recorded in started so that tearDown can idle the main looper and then take
 * each one through pause, stop and destroy. Scroll gestures are sent as synthetic touch sequences.
 * Failures are injected by swapping a route for one from api.failing, and the saved route is put
 * back afterwards.
 */
package com.valsato.handball.moudule.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.lib.WheelView;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.AllMatchActivity;
import com.valsato.handball.moudule.match.activity.MatchReportActivity;
import com.valsato.handball.moudule.match.activity.MatchScheduleActivity;
import com.valsato.handball.moudule.match.entity.CompetitionMatchMainEntity;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;
import com.valsato.handball.moudule.match.fragment.ConcernsMatchFragment;
import com.valsato.handball.moudule.match.fragment.HotMatchFragment;
import com.valsato.handball.moudule.match.event.MatchSelectEvent;
import com.valsato.handball.moudule.match.fragment.MatchMatchFragment;
import com.valsato.handball.moudule.match.fragment.MatchMatchFragmentV2;
import com.valsato.handball.moudule.sidebar.activity.LoginActivity;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.network.manager.NetManager;
import handball.huayu.com.coorlib.network.okhttpframework.data.OKHttpPullRequest;
import handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl.OkHttpFramework;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import stubserver.Account;
import stubserver.ApiServer;

/**
 * The match tab's lists against the local server: competitions by year (G1), a competition's
 * schedule paged by date (G2), its report files (G3), following from the hot list and the
 * followed list (G4-G6), a series' games by month (G12).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule instance;
     * api.server() gives the tests access to accounts and routes.
     */
    @Rule
    public LocalApi api = new LocalApi();

    /**
     * A test that starts an activity must add its controller here; otherwise tearDown never
     * destroys it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs before each test, so the pages' network calls go through the OkHttp framework bound to
     * the application instance.
     */
    @Before
    public void setUp() {
        // as BaseEmptyActivity (MainActivity, the pages' host) does
        NetManager.getInstance().initNetFramework(new OkHttpFramework(new OKHttpPullRequest()), BaseApplication.getInstance());
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncing re-arm before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // the pages leave EventBus when destroyed
        for (ActivityController<?> controller : started) {
            // setup() left each activity resumed, so the lifecycle has to go down in Android's
            // order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Starts a bare FragmentActivity with setup (create, start, resume) and adds each fragment
     * into its content view. commitNow makes each fragment's view exist before this returns, so
     * callers can read its fields and find views at once.
     */
    private FragmentActivity host(Fragment... fragments) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        started.add(controller);
        for (Fragment fragment : fragments) {
            // Fragments are added, not replaced, so several pages (for example the hot page and
            // the followed page) stay live in one activity.
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        return controller.get();
    }

    @Test
    public void matchTabListsTheCompetitionsOfTheChosenYear() throws Exception {
        MatchMatchFragmentV2 fragment = new MatchMatchFragmentV2();
        FragmentActivity activity = host(fragment);
        // The fragment's list object is read once; later waits see new data only because the page
        // fills this same instance.
        List<MatchMatchEntity.GamesBean> games = ReflectionHelpers.getField(fragment, "mData");
        // The first load is asynchronous; this polls until rows arrive.
        Wait.until(() -> !games.isEmpty());
        TextView year = fragment.getView().findViewById(R.id.tv_fragmentMatchV2_year);
        // the latest year first
        List<String> years = ReflectionHelpers.getField(fragment, "mYearString");
        // The year label is the first entry of mYearString followed by 年.
        assertEquals(years.get(0) + "年", year.getText().toString());
        for (MatchMatchEntity.GamesBean game : games) {
            assertTrue(game.getBeginTime().startsWith(years.get(0)));
        }

        // a past season: the data's competitions of two years ago
        String past = String.valueOf(LocalDate.now().getYear() - 2);
        // Tapping the year label opens the picker; its wheel and confirm button are looked up
        // through the activity.
        year.performClick();
        WheelView wheel = activity.findViewById(R.id.options1);
        // This assumes the wheel's item positions follow the order of mYearString.
        wheel.setCurrentItem(years.indexOf(past));
        activity.findViewById(R.id.tv_address_view_commit).performClick();
        // The reload replaces the rows with the past year's two competitions, so the wait is for a
        // size of exactly 2.
        Wait.until(() -> games.size() == 2);
        assertEquals(past + "年", year.getText().toString());
        assertEquals(past + "年全国女子手球锦标赛", games.get(0).getGameName());
        assertEquals(past + "年全国男子手球锦标赛", games.get(1).getGameName());
        // The adapter count matching the data shows that the view itself was refreshed, not only
        // the list.
        assertEquals(2, ((RecyclerView) fragment.getView().findViewById(R.id.rv_fragmentMatchV2_match)).getAdapter().getItemCount());
    }

    @Test
    public void scheduleStartsAroundTodayAndPagesEarlierAndLaterByDate() throws Exception {
        // gameid 101 chooses the competition whose schedule the stub serves.
        Intent intent = new Intent(BaseApplication.getInstance(), MatchScheduleActivity.class).putExtra("gameid", 101);
        ActivityController<MatchScheduleActivity> controller = Robolectric.buildActivity(MatchScheduleActivity.class, intent).setup();
        started.add(controller);
        MatchScheduleActivity activity = controller.get();
        // mTotalList is the activity's running list, and each later or earlier page is merged into
        // it.
        List<CompetitionMatchMainEntity> rows = ReflectionHelpers.getField(activity, "mTotalList");
        Wait.until(() -> !rows.isEmpty());
        // whole days from today on, at least 10 rows
        LocalDate today = LocalDate.now();
        // The first page holds 10 rows from today through today+7, so some days have more than one
        // row: row 0 is today and row 9 is today+7.
        assertEquals(10, rows.size());
        assertEquals(today.toString(), day(rows.get(0)));
        assertEquals(today.plusDays(7).toString(), day(rows.get(9)));
        TextView header = activity.findViewById(R.id.tv_time);
        assertTrue(header.getText().length() > 0);

        PullToRefreshRecyclerView list = activity.findViewById(R.id.lv_competition_data);
        // A drag up from the bottom asks for later dates; it adds 5 rows (10 + 5 = 15), and the
        // last one is dated today+14.
        pull(list, false);
        Wait.until(() -> rows.size() == 15);
        assertEquals(today.plusDays(14).toString(), day(rows.get(14)));
        // nothing later: the list stays
        pull(list, false);
        // An empty later page sets the activity's flag field, and the row count stays at 15.
        Wait.until(() -> ReflectionHelpers.<Boolean>getField(activity, "flag"));
        assertEquals(15, rows.size());

        // a pull that fails closes its strip, so the next pull loads
        String path = "/handball_api_game/Game/getTeamFightList";
        // The real handler is kept so it can be restored after the failed pull.
        ApiServer.Route served = api.server().route(path);
        // The returned flag turns true once the failing route has been hit, and the wait below
        // relies on it.
        AtomicBoolean failed = api.failing(path, "服务器繁忙");
        pull(list, true);
        // A scrollY of 0 means the pulled strip has closed again, so the following pull can start.
        Wait.until(() -> failed.get() && list.getScrollY() == 0);
        api.server().route(path, served);
        pull(list, true);
        // A successful pull-down adds 10 earlier rows in front (15 + 10 = 25): row 0 is today−8,
        // row 9 is today−1, and the old first row (today) moves to index 10.
        Wait.until(() -> rows.size() == 25);
        assertEquals(today.minusDays(8).toString(), day(rows.get(0)));
        assertEquals(today.minusDays(1).toString(), day(rows.get(9)));
        assertEquals(today.toString(), day(rows.get(10)));
        // Each time must be no earlier than the one before. Lexical comparison is valid because
        // each time begins with a yyyy-MM-dd date, the same format day() checks against
        // LocalDate.toString().
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getMTime().compareTo(rows.get(i).getMTime()) <= 0);
        }

        // the refresh button starts again from today, also after a pull-down
        activity.findViewById(R.id.tv_activity_postBar_details_refresh).performClick();
        // Row 0 being today again shows that the earlier rows were dropped, not kept.
        Wait.until(() -> !rows.isEmpty());
        assertEquals(today.toString(), day(rows.get(0)));
    }

    /**
     * Runs every pending main-looper task, such as layout and posted scrolls, so views show the
     * latest change.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first 10 characters, the yyyy-MM-dd part, to compare with LocalDate.toString().
     */
    private static String day(CompetitionMatchMainEntity row) {
        return row.getMTime().substring(0, 10);
    }

    /** A finger drag from the list's top down (earlier) or from its bottom up (later). */
    private static void pull(PullToRefreshRecyclerView list, boolean down) {
        // The inner list is first scrolled to the edge the drag starts from, so the gesture begins
        // at that edge.
        RecyclerView rv = list.getRefreshableView();
        rv.scrollToPosition(down ? 0 : rv.getAdapter().getItemCount() - 1);
        idle();
        int h = list.getHeight();
        // The drag covers 80% of the height: with h = 1000, a pull-down runs from y 100 to 900 and
        // a pull-up from 900 to 100.
        float from = down ? h * 0.1f : h * 0.9f;
        float to = down ? h * 0.9f : h * 0.1f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Ten moves 10 ms apart in even steps; for a pull-down with h = 1000, step i = 5 lands at
        // 100 + 800·5/10 = 500.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        // The lift comes at t+120, 20 ms after the last move at t+100, at the final y and the same
        // x of 100.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void followingFromTheHotListNeedsLoginAndShowsUnderFollowedUntilUnfollowed() throws Exception {
        HotMatchFragment loggedOut = new HotMatchFragment();
        FragmentActivity activity = host(loggedOut);
        List<CompetitionMatchMainEntity> hot = ReflectionHelpers.getField(loggedOut, "mTotalList");
        Wait.until(() -> !hot.isEmpty());
        // rows from today on: the live match with a stream, the one without, those not started
        assertEquals("直播", status(loggedOut, 0));
        assertEquals("无直播源", status(loggedOut, 1));
        // The same index is reused on the signed-in page further down, which works only because
        // both pages load the same rows in the same order.
        int notStarted = firstNotStarted(hot);
        assertEquals("未开始", status(loggedOut, notStarted));
        // Signed out, a tap on the bell starts LoginActivity instead of following.
        bell(loggedOut, notStarted).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Creates and logs in an account on the stub, then stores its user entity locally through
        // a JSON round trip into UserInfoEntity, so the app treats the user as signed in.
        Account account = api.server().accounts().add("13800000001", "secret");
        api.server().accounts().login(account);
        UserPropertyUtils.saveData(BaseApplication.getInstance(), JSON.parseObject(account.entity().toJSONString(), UserInfoEntity.class));
        // New fragments are needed so they load as the signed-in user; hosting both in one
        // activity lets a follow on the hot page reach the followed page.
        HotMatchFragment hotPage = new HotMatchFragment();
        ConcernsMatchFragment followedPage = new ConcernsMatchFragment();
        host(hotPage, followedPage);
        List<CompetitionMatchMainEntity> rows = ReflectionHelpers.getField(hotPage, "mTotalList");
        List<CompetitionMatchMainEntity> followed = ReflectionHelpers.getField(followedPage, "mTotalList");
        Wait.until(() -> !rows.isEmpty());
        // This is the object the hot page holds, so changes to isFollow show up through it.
        CompetitionMatchMainEntity match = rows.get(notStarted);
        assertEquals(0, match.getIsFollow());

        bell(hotPage, notStarted).performClick();
        // The follow request succeeds when the followed page holds exactly one row.
        Wait.until(() -> followed.size() == 1);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals(match.getTeamFightID(), followed.get(0).getTeamFightID());
        assertEquals(1, match.getIsFollow());

        // MainActivity's filter button reaches the followed page as MatchSelectEvent
        EventBus.getDefault().post(new MatchSelectEvent(true));
        // The check comes right after post with no wait, so the subscriber must show the popup
        // before post returns.
        assertTrue(ReflectionHelpers.<PopupWindow>getField(followedPage, "popupWindow").isShowing());
        ReflectionHelpers.<PopupWindow>getField(followedPage, "popupWindow").dismiss();

        // The bell on the followed page unfollows the match.
        bell(followedPage, 0).performClick();
        Wait.until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for both effects: the followed list is empty and the hot page's row is back to
        // isFollow 0.
        Wait.until(() -> followed.isEmpty() && match.getIsFollow() == 0);
    }

    @Test
    public void reportsOpenTheDownloadScreenAndASeriesListsItsGamesByMonth() throws Exception {
        MatchMatchEntity.GamesBean game = new MatchMatchEntity.GamesBean();
        // With an empty summary, the first report button only shows a toast. The topTeam URL is
        // what the second button hands to DownLoadActivity.
        game.setSummary("");
        game.setTopTeam("http://res.handball-app.example/match/report/topteam.pdf");
        Intent report = new Intent(BaseApplication.getInstance(), MatchReportActivity.class).putExtra("match_report", game);
        ActivityController<MatchReportActivity> reports = Robolectric.buildActivity(MatchReportActivity.class, report).setup();
        started.add(reports);
        reports.get().findViewById(R.id.img_report_first).performClick();
        assertEquals("暂无报表", ShadowToast.getTextOfLatestToast());
        // Idling between the two taps lets the click debouncing reset, so the second tap is not
        // swallowed.
        idle();
        reports.get().findViewById(R.id.img_report_second).performClick();
        Intent download = shadowOf(reports.get()).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(game.getTopTeam(), download.getStringExtra("url"));

        // the series (v1 match page), then one series' games month by month
        MatchMatchFragment seriesPage = new MatchMatchFragment();
        host(seriesPage);
        List<MatchMatchEntity> series = ReflectionHelpers.getField(seriesPage, "mlist");
        // The v1 page lists three series; the first has codeID "1" and three games.
        Wait.until(() -> series.size() == 3);
        assertEquals("1", series.get(0).getCodeID());
        assertEquals(3, series.get(0).getGames().size());
        // Opens series 1's games screen with its codeid and Chinese name.
        Intent all = new Intent(BaseApplication.getInstance(), AllMatchActivity.class)
                .putExtra("codeid", "1").putExtra("matchName", series.get(0).getCodeName_CHN());
        ActivityController<AllMatchActivity> allGames = Robolectric.buildActivity(AllMatchActivity.class, all).setup();
        started.add(allGames);
        AllMatchActivity activity = allGames.get();
        List<MatchMatchEntity.GamesBean> games = ReflectionHelpers.getField(activity, "matchEntityList");
        ((View) ReflectionHelpers.<TextView>getField(activity, "txtYear").getParent()).performClick();
        List<String> years = ReflectionHelpers.getField(activity, "yearList");
        // the data's season of three years ago ran in January
        String past = String.valueOf(LocalDate.now().getYear() - 3);
        ((WheelView) activity.findViewById(R.id.options1)).setCurrentItem(years.indexOf(past));
        activity.findViewById(R.id.tv_address_view_commit).performClick();
        // After the past year is confirmed, the screen shows January and its single game.
        Wait.until(() -> games.size() == 1);
        assertEquals("1月", ((TextView) activity.findViewById(R.id.txt_all_match_month)).getText().toString());
        assertEquals(past + "年全国男子手球锦标赛", games.get(0).getGameName());
        idle();
        // The later-month arrow changes the label at once, while the list for February empties
        // asynchronously.
        activity.findViewById(R.id.img_later_month).performClick();
        assertEquals("2月", ((TextView) activity.findViewById(R.id.txt_all_match_month)).getText().toString());
        Wait.until(() -> games.isEmpty());
    }

    /**
     * Returns the first row that is not complete (isComplete 0) and has teamFightType 1. The loop
     * has no bound, so if no row matches, rows.get throws IndexOutOfBoundsException.
     */
    private static int firstNotStarted(List<CompetitionMatchMainEntity> rows) {
        for (int i = 0; ; i++) {
            if (rows.get(i).getIsComplete() == 0 && rows.get(i).getTeamFightType() == 1) {
                return i;
            }
        }
    }

    /** A list row's view, scrolled into view. */
    private static View row(Fragment page, int position) {
        // The hot page and the followed page both use the lv_competition_data id, so this helper
        // serves both.
        RecyclerView rv = ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.lv_competition_data)).getRefreshableView();
        rv.scrollToPosition(position);
        idle();
        // The view holder exists only after the scroll has been laid out by idle(); otherwise this
        // returns null.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bell (reserve) area of a list row. */
    private static View bell(Fragment page, int position) {
        return row(page, position).findViewById(R.id.lin_competion_order);
    }

    /**
     * Reads the row's status label, for example 直播 or 未开始.
     */
    private static String status(Fragment page, int position) {
        return ((TextView) row(page, position).findViewById(R.id.txt_status)).getText().toString();
    }
}
