/*
 * Tests the match live screen against the local API server. open builds the screen for one match
 * id, records its controller so tearDown can pause, stop and destroy each screen opened, and waits
 * until the private teamFightEntity field is set. Several checks read private fields through
 * ReflectionHelpers (the player's mPath, the pages list mFragments, pages' mData, the danmaku
 * list), so renaming those fields breaks these tests. network sets the active connection type, and
 * must run before open or before a connectivity broadcast for the screen to see it. The ids 1014
 * to 1017 pick matches the server holds in different states: finished, live and not yet started.
 */
package com.valsato.handball.moudule.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pili.pldroid.player.widget.PLVideoView;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchLiveActivity;
import com.valsato.handball.moudule.match.entity.MatchReplayEntity;
import com.valsato.handball.moudule.work.activity.DownLoadActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import io.rong.message.TextMessage;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import stubserver.Account;

/**
 * The live screen against the local server: the status cards and the player (G7), the chat room
 * with danmaku (G8), replays switching the player's source (G9), the data sheets (G10), sharing
 * (G11).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveTest {

    /**
     * A new rule for each test method, as JUnit builds a new test instance for each.
     */
    @Rule
    public LocalApi api = new LocalApi();

    /**
     * Every screen opened in a test, in order, so tearDown can take each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncing re-arm before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // leaves EventBus and the chat room
        for (ActivityController<?> controller : started) {
            // Steps each screen through pause, stop and destroy in the order a real exit uses.
            controller.pause().stop().destroy();
        }
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // type is a ConnectivityManager.TYPE_ constant; the network is reported as connected and
        // available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The live screen of a match, once the match has loaded. */
    private MatchLiveActivity open(int teamFightId) throws Exception {
        // The match id goes in the teamfightid extra.
        Intent intent = new Intent(BaseApplication.getInstance(), MatchLiveActivity.class).putExtra("teamfightid", teamFightId);
        ActivityController<MatchLiveActivity> controller = Robolectric.buildActivity(MatchLiveActivity.class, intent).setup();
        started.add(controller);
        MatchLiveActivity activity = controller.get();
        // The field is set once the match data has arrived, so the wait ends on load rather than
        // after a fixed time.
        Wait.until(() -> ReflectionHelpers.getField(activity, "teamFightEntity") != null);
        // Runs the main-thread work queued after loading, so views reflect the loaded match.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int visibility(MatchLiveActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String path(PLVideoView player) {
        // Null while no source has been set, as the not-started case checks.
        return ReflectionHelpers.getField(player, "mPath");
    }

    private static int tabs(MatchLiveActivity activity) {
        // The number of pages in the screen's pager: one for the live match, three for a finished
        // one.
        return ((ViewPager) activity.findViewById(R.id.vp_activityMatchLive)).getAdapter().getCount();
    }

    /**
     * The cast is unchecked; the caller's target type fixes F.
     */
    private static <F extends Fragment> F page(MatchLiveActivity activity, int index) {
        List<Fragment> fragments = ReflectionHelpers.getField(activity, "mFragments");
        return (F) fragments.get(index);
    }

    /**
     * Creates and logs in the account on the server, then saves the same user on the device
     * through a JSON round trip, so both sides agree on who is logged in.
     */
    private static void login(LocalApi api) {
        Account account = api.server().accounts().add("13800000002", "secret");
        account.info.put("name", "张三");
        api.server().accounts().login(account);
        UserPropertyUtils.saveData(BaseApplication.getInstance(), JSON.parseObject(account.entity().toJSONString(), UserInfoEntity.class));
    }

    @Test
    public void liveNotStartedAndFinishedMatchesShowTheirCardAndPlayerState() throws Exception {
        // Wi-Fi must be set before opening, or the stream waits for the user.
        network(ConnectivityManager.TYPE_WIFI);
        MatchLiveActivity live = open(1016);
        PLVideoView player = live.findViewById(R.id.pv_activityMatchLive);
        assertEquals(View.GONE, visibility(live, R.id.layout_activityMatchLive_notStartOrWifi));
        assertEquals("rtmp://pili-live-rtmp.handball-app.example/handball/tf1016", path(player));
        Wait.until(player::isPlaying);
        assertEquals(1, tabs(live));

        MatchLiveActivity notStarted = open(1017);
        assertEquals(View.VISIBLE, visibility(notStarted, R.id.layout_activityMatchLive_notStartOrWifi));
        assertEquals(View.VISIBLE, visibility(notStarted, R.id.cLayout_mediaPlayerNotStart_notStart));
        assertEquals("辽宁男子手球队  VS  湖北男子手球队",
                ((TextView) notStarted.findViewById(R.id.tv_layout_mediaPlayerNotStart_matchTitle)).getText().toString());
        // The expected time text is computed from the loaded match with the same formatter, rather
        // than fixed in the test.
        String mTime = ReflectionHelpers.<com.valsato.handball.moudule.match.entity.TeamFightEntity>getField(notStarted, "teamFightEntity").getMTime();
        assertEquals(StringUtils.formatMMddHHmm(mTime),
                ((TextView) notStarted.findViewById(R.id.tv_layout_mediaPlayerNotStart_time)).getText().toString());
        assertNull(path(notStarted.findViewById(R.id.pv_activityMatchLive)));
        assertFalse(((PLVideoView) notStarted.findViewById(R.id.pv_activityMatchLive)).isPlaying());
        // reserving takes a logged-in user; the server's refusal is shown
        notStarted.findViewById(R.id.iv_layout_mediaPlayerNotStart_subscribe).performClick();
        Wait.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        MatchLiveActivity finished = open(1015);
        PLVideoView vod = finished.findViewById(R.id.pv_activityMatchLive);
        assertEquals(View.GONE, visibility(finished, R.id.layout_activityMatchLive_notStartOrWifi));
        assertEquals("http://res.handball-app.example/match/playback/tf1015.mp4", path(vod));
        Wait.until(vod::isPlaying);
        assertEquals(3, tabs(finished));

        // losing Wi-Fi pauses the live stream until the user goes on
        network(ConnectivityManager.TYPE_MOBILE);
        live.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, visibility(live, R.id.gp_layout_mediaPlayerNotStart_noWifi));
        // Going on without Wi-Fi resumes the paused stream and hides the overlay.
        live.findViewById(R.id.tv_layout_mediaPlayerNotStart_withoutWifi).performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, visibility(live, R.id.layout_activityMatchLive_notStartOrWifi));

        // opened off Wi-Fi, the stream waits for the user's go-ahead
        MatchLiveActivity offWifi = open(1016);
        assertEquals(View.VISIBLE, visibility(offWifi, R.id.gp_layout_mediaPlayerNotStart_noWifi));
        assertFalse(((PLVideoView) offWifi.findViewById(R.id.pv_activityMatchLive)).isPlaying());
    }

    @Test
    public void aChatMessageSentInTheRoomComesBackInTheListAndAsDanmaku() throws Exception {
        // Logged in before opening, so the screen joins the chat room as this user.
        login(api);
        network(ConnectivityManager.TYPE_WIFI);
        MatchLiveActivity live = open(1016);
        Fragment chat = page(live, 0);
        // The page's view and its message list must both exist before the list is read.
        Wait.until(() -> chat.getView() != null && ReflectionHelpers.getField(chat, "mData") != null);
        List<TextMessage> messages = ReflectionHelpers.getField(chat, "mData");
        // the room's hint, then the welcome the room echoes back
        Wait.until(() -> messages.size() == 2);
        assertEquals(live.getString(R.string.initChatRoomHint), messages.get(0).getContent());
        assertEquals("欢迎 张三 进入直播间", messages.get(1).getContent());

        chat.getView().findViewById(R.id.ll_fragmentMatchChat_edit).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.tv_dialogInputTextMsg_send).performClick();
        // An empty message is refused with a toast and the dialog stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_dialogInputTextMsg)).setText("加油！");
        input.findViewById(R.id.tv_dialogInputTextMsg_send).performClick();
        // Sending a message closes the input dialog.
        assertFalse(input.isShowing());

        // The message comes back from the room as the third entry.
        Wait.until(() -> messages.size() == 3);
        assertEquals("加油！", messages.get(2).getContent());
        List<BaseDanmaku> danmakus = ReflectionHelpers.getField(live.findViewById(R.id.dv_activityMatchLive), "mDanmakus");
        Wait.until(() -> {
            // Locks the list itself while reading its size.
            synchronized (danmakus) {
                return danmakus.size() == 1;
            }
        });
        assertEquals("加油！", danmakus.get(0).text.toString());
    }

    @Test
    public void aReplayChosenFromTheListSwitchesThePlayersSource() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // A finished match, so the player starts on the match playback.
        MatchLiveActivity finished = open(1014);
        PLVideoView player = finished.findViewById(R.id.pv_activityMatchLive);
        assertEquals("http://res.handball-app.example/match/playback/tf1014.mp4", path(player));
        Fragment replay = page(finished, 0);
        Wait.until(() -> replay.getView() != null);
        List<MatchReplayEntity> clips = ReflectionHelpers.getField(replay, "mData");
        // The replay page lists two clips.
        Wait.until(() -> clips.size() == 2);

        // Choosing the second clip switches the player to its source.
        clickRow(replay, 1);
        assertEquals("http://res.handball-app.example/match/collection/tf1014_h2.mp4", path(player));
        // a clip in one quality: no danmaku, no quality choice
        assertEquals(View.GONE, visibility(finished, R.id.dv_activityMatchLive));
        // The chosen clip is marked as checked.
        assertTrue(clips.get(1).isCheck());
        Wait.until(player::isPlaying);

        // Back on the first clip, the danmaku view shows again.
        clickRow(replay, 0);
        assertEquals("http://res.handball-app.example/match/collection/tf1014_h1.mp4", path(player));
        assertEquals(View.VISIBLE, visibility(finished, R.id.dv_activityMatchLive));
    }

    @Test
    public void aFinishedMatchOpensItsDataSheetsAndIsShared() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        MatchLiveActivity finished = open(1014);
        // The data sheets are the third page of a finished match.
        Fragment data = page(finished, 2);
        data.getView().findViewById(R.id.txt_match_ftr).performClick();
        Intent download = shadowOf(finished).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), download.getComponent().getClassName());
        // The sheet's address goes to the download screen in the url extra.
        assertEquals("http://res.handball-app.example/match/report/ftr.pdf", download.getStringExtra("url"));

        // sharing waits for the storage permission, then offers the match page
        finished.share();
        // Without the permissions no share popup is created.
        assertNull(ReflectionHelpers.getField(finished, "mSharePopupWindow"));
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        finished.share();
        assertTrue(ReflectionHelpers.<PopupWindow>getField(finished, "mSharePopupWindow").isShowing());
    }

    /**
     * Idles the main looper first so the rows are laid out; findViewHolderForAdapterPosition
     * returns null for a row not yet bound.
     */
    private static void clickRow(Fragment page, int position) {
        RecyclerView rv = page.getView().findViewById(R.id.rv_fragmentMatchReplay);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
