/*
 * Robolectric tests for signing out on a stale session, for push registration and notification
 * handling, and for opening chat, all run against the stub API from LocalApi. Screens are started
 * through the Screens rule. Results are checked through Robolectric shadows (broadcasts, started
 * activities, dialogs and log lines) and polled with Wait.until. One test replaces a server route
 * with a wrapper that records a request parameter and then hands the request to the saved handler.
 */
package com.valsato.handball.moudule.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valsato.android.module_im.ui.activity.ConversationActivity;
import com.valsato.android.module_im.utils.StartChat;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.MatchLiveActivity;
import com.valsato.handball.moudule.mine.activity.MineActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;
import com.valsato.handball.utils.ChatUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;
import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.ipc.RongExceptionHandler;
import stubserver.Account;
import stubserver.ApiServer;
import stubserver.ServerKeys;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {

    @Rule
    public LocalApi api = new LocalApi();
    /**
     * Provides start, which returns the controller, and open, which returns the activity.
     */
    @Rule
    public Screens screens = new Screens();

    /**
     * B4: a second login elsewhere makes this session's next request show the signed-in-elsewhere
     * dialog; once the account's session has ended, the next request broadcasts tokenOut, whose
     * receiver in the screen in front opens the login chooser.
     */
    @Test
    public void staleTokenSignsTheUserOut() throws Exception {
        // The account is kept so it can be logged in elsewhere and later logged out on the server.
        Account account = SignedIn.signIn(api.server());
        ActivityController<MineActivity> mine = screens.start(MineActivity.class, new Intent());
        // Waits for the latest dialog to close, so the screen's first load is done before the
        // session changes.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        // A second server login for the same account makes this session stale.
        api.server().accounts().login(account);
        // Pausing and resuming makes the screen send its next request, which then meets the stale
        // session.
        mine.pause().resume();
        Wait.until(() -> "您的账号已在其他设备登录,您已下线!".equals(message(ShadowDialog.getLatestDialog())));

        api.server().accounts().logout(account);
        mine.pause().resume();
        // Exactly two broadcasts are expected, and the second must have the action tokenOut.
        Wait.until(() -> {
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            return sent.size() == 2 && "tokenOut".equals(sent.get(1).getAction());
        });
        // peek leaves the intent in place, so polling does not consume the intent that
        // getNextStartedActivity reads below.
        Wait.until(() -> shadowOf(mine.get()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(mine.get()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), chooser.getComponent().getClassName());
        assertTrue(chooser.getBooleanExtra("tokenOut", false));
        // The sign-out is also stored in shared preferences under the key tokenOut.
        assertTrue((boolean) SharedPreferencesUtils.get(mine.get(), "tokenOut", false));
    }

    /** P1: the registration id the push SDK broadcasts is kept and sent with the next login. */
    @Test
    public void pushRegistrationIdIsSentAtLogin() throws Exception {
        api.server().accounts().add(SignedIn.PHONE, SignedIn.PASSWORD);
        AtomicReference<String> sent = new AtomicReference<>();
        String path = "/handball_api/login/userLogin.do";
        ApiServer.Route login = api.server().route(path);
        // The wrapper records jiguangid and then calls the original handler, so the login itself
        // still succeeds.
        api.server().route(path, req -> {
            sent.set(req.param("jiguangid"));
            return login.handle(req);
        });
        // The registration broadcast is sent before the login screen opens, so the id is already
        // stored when login runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .addCategory("com.valsato.handball").putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a"));

        Activity activity = screens.open(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.edt_activityLogin_user)).setText(SignedIn.PHONE);
        ((EditText) activity.findViewById(R.id.edt_activityLogin_password)).setText(SignedIn.PASSWORD);
        ((CheckBox) activity.findViewById(R.id.register_cb_showPwd)).setChecked(true);
        activity.findViewById(R.id.btn_activityLogin_login).performClick();
        // Waits until the login request reaches the wrapper.
        Wait.until(() -> sent.get() != null);
        assertEquals("1a0018970a", sent.get());
    }

    /** P2: an opened notification's extras are read into JPushEntity while the app shows it is loading. */
    @Test
    public void openedNotificationIsHandled() throws Exception {
        // Fields missing from the JSON (position2, raceid, roundid) appear as 0 in the logged
        // entity below.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("com.valsato.handball")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":{\"pushType\":1,\"position1\":1,\"item\":\"news\",\"articleId\":\"7\"}}"));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        boolean parsed = false;
        // Scans every line logged under the HandBall tag; |= keeps the result true once any line
        // matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HandBall")) {
            parsed |= item.msg.equals("推送数据======JPushEntity{pushType=1, position1=1, position2=0, item='news', articleId='7', raceid=0, roundid=0}");
        }
        assertTrue(parsed);
    }

    /** I1 and I2: the app carries the chat set-up; StartChat opens the conversation it names. */
    @Test
    public void startChatOpensTheConversation() throws Exception {
        // Checked first: the app installs the chat library's uncaught-exception handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof RongExceptionHandler);
        SignedIn.signIn(api.server());
        Activity mine = screens.open(MineActivity.class);
        StartChat.getInstance().startPrivateChat(mine, "7", "王教练");
        Intent intent = shadowOf(mine).getNextStartedActivity();
        // Robolectric does not launch started intents, so the conversation screen is built from
        // the recorded intent.
        ConversationActivity chat = screens.start(ConversationActivity.class, intent).get();
        ConversationFragment fragment = (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation);
        // The URI names a private conversation with target id 7.
        assertEquals("rong://com.valsato.handball/conversation/private?targetId=7", fragment.getUri().toString());
        assertTrue(SignedIn.text(chat.findViewById(R.id.toolbar), "王教练") != null);
    }

    /** I3: when the chat refuses the session's chat token, the live screen offers to sign in again. */
    @Test
    public void refusedChatTokenOffersReLogin() throws Exception {
        SignedIn.signIn(api.server());
        // Replaces the saved token with one the chat connection refuses.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "token", ServerKeys.encryptForApp("no-user-part") + ":x");
        // Ends any current chat connection, so the live screen has to connect again with the
        // replaced token.
        ChatUtils.loginOut();
        screens.start(MatchLiveActivity.class, new Intent()
                .putExtra("roomid", 3).putExtra("links", "rtmp://live.example/a").putExtra("title", "决赛"));
        Wait.until(() -> "聊天连接失败".equals(message(ShadowDialog.getLatestDialog())));
    }

    /**
     * Returns the msg_dialog text only while the dialog is showing. It returns null when there is
     * no dialog, no such view, or the dialog is hidden, so Wait.until can compare it with equals
     * without a null check.
     */
    private static String message(Dialog dialog) {
        TextView msg = dialog == null ? null : (TextView) dialog.findViewById(R.id.msg_dialog);
        return msg == null || !dialog.isShowing() ? null : msg.getText().toString();
    }
}
