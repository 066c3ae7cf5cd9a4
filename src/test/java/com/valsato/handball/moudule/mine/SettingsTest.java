/*
 * Robolectric tests drive the settings, feedback, change-phone, account-binding and security
 * screens against the local API server. Each test signs in through SignedIn, then uses screens
 * opened by the Screens rule as a user would. Where a screen talks to the server, the test waits
 * for a toast, a closed dialog or a finishing screen. It then checks the server's records, the
 * device's stored login and the next started intent. Codes the app must type, such as image and
 * SMS codes, are read back from the server's account store.
 */
package com.valsato.handball.moudule.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.mine.activity.AboutUsActivity;
import com.valsato.handball.moudule.mine.activity.ChangePhoneActivity;
import com.valsato.handball.moudule.mine.activity.FeedBackActivity;
import com.valsato.handball.moudule.mine.activity.SecurityManagerActivity;
import com.valsato.handball.moudule.mine.activity.SettingActivity;
import com.valsato.handball.moudule.mine.activity.ThirdSettingActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;
import com.valsato.handball.utils.ChatUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import handball.huayu.com.coorlib.rsa.RSAUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import stubserver.Account;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * This number differs from SignedIn.PHONE. It serves as a well-formed number in the
     * input-check test and as the target of the phone change.
     */
    private static final String NEW_PHONE = "13900000002";

    @Rule
    public LocalApi api = new LocalApi();
    @Rule
    public Screens screens = new Screens();

    /** S3 with I1's chat log-out: the server session ends, the device forgets the user. */
    @Test
    public void logOutClearsTheUserAndOpensTheLoginChooser() throws Exception {
        Account account = SignedIn.signIn(api.server());
        // The part of the account token before the first ':' is decrypted with the private key and
        // used as the chat login.
        ChatUtils.loginChat(RSAUtils.decryByPrivateKey(account.token.split(":")[0]));
        // Chat must be logged in first so that the check at the end shows log-out changed its
        // status.
        Wait.until(() -> ChatUtils.getImConnectStatus() == ChatEvent.TYPE_CHAT_LOGIN_SUCCESS);
        SettingActivity setting = screens.open(SettingActivity.class);
        setting.findViewById(R.id.setting_btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog).performClick();
        Wait.until(setting::isFinishing);

        // A null token on the server account shows the server ended the session, not just the
        // device.
        assertNull(account.token);
        assertFalse(UserPropertyUtils.isLogin());
        assertEquals(ChatEvent.TYPE_CHAT_LOGIN_OUT, ChatUtils.getImConnectStatus());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        // The login chooser is expected to get isExit set to true.
        assertTrue(next.getBooleanExtra("isExit", false));
    }

    /** S4 and S6's checks: nothing goes out for a bad feedback length, phone or unsent code. */
    @Test
    public void settingsChecksStopBadInputBeforeTheServer() throws Exception {
        SignedIn.signIn(api.server());
        FeedBackActivity feedback = screens.open(FeedBackActivity.class);
        // Two bad inputs are tried: whitespace only, and 200 copies of one character (200 NUL
        // chars replaced). The feedbackIsSent Javadoc gives 199 as the limit, and both inputs must
        // give the same toast.
        for (String content : new String[]{"  ", new String(new char[200]).replace('\0', '好')}) {
            ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText(content);
            feedback.findViewById(R.id.feedback_btn_submit).performClick();
            assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        }

        ChangePhoneActivity change = screens.open(ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.changePhone_et_mobile)).setText(NEW_PHONE);
        ((EditText) change.findViewById(R.id.changePhone_et_vertification)).setText("123456");
        // No code was ever requested for this phone, so the typed code is rejected on the device.
        change.findViewById(R.id.changePhone_tv_go).performClick();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.changePhone_et_mobile)).setText("1390000000");
        change.findViewById(R.id.changePhone_tv_getCode).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        Wait.until(() -> true);
        // The feedback screen is still open, the server holds no feedback, and it issued no image
        // code for the short number. Together these show none of the three requests went out.
        assertFalse(feedback.isFinishing());
        assertTrue(api.server().mine().feedback().isEmpty());
        assertNull(api.server().accounts().imageCode("1390000000"));
    }

    /** S4: feedback of 1–199 characters reaches the server and the screen closes. */
    @Test
    public void feedbackIsSent() throws Exception {
        SignedIn.signIn(api.server());
        FeedBackActivity feedback = screens.open(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText(" 比分更新太慢 ");
        feedback.findViewById(R.id.feedback_btn_submit).performClick();
        Wait.until(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("比分更新太慢", api.server().mine().feedback().get(0));
    }

    /** S5: 关于我们 shows the app's name and version; 账号与安全 opens the security screen. */
    @Test
    public void settingsRowsOpenAboutAndSecurity() throws Exception {
        SignedIn.signIn(api.server());
        SettingActivity setting = screens.open(SettingActivity.class);
        setting.findViewById(R.id.setting_tv_aboutUs).performClick();
        // The about screen is started from the intent settings queued, so it gets whatever extras
        // settings put in.
        Intent about = shadowOf(setting).getNextStartedActivity();
        Activity aboutUs = screens.start(AboutUsActivity.class, about).get();
        assertEquals("版本 1.0", ((TextView) aboutUs.findViewById(R.id.aboutUs_tv_version)).getText().toString());
        setting.findViewById(R.id.setting_tv_safety).performClick();
        assertEquals(SecurityManagerActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    /** S6: the new phone, proven by the SMS code it got, replaces the bound one. */
    @Test
    public void phoneChangesWithTheSmsCodeSentToIt() throws Exception {
        Account account = SignedIn.signIn(api.server());
        SecurityManagerActivity security = screens.open(SecurityManagerActivity.class);
        security.findViewById(R.id.security_rl_phone).performClick();
        // The change screen is started for a result. Its intent is kept so the result can be
        // delivered back to the security screen later.
        Intent toChange = shadowOf(security).getNextStartedActivityForResult().intent;
        ChangePhoneActivity change = screens.start(ChangePhoneActivity.class, toChange).get();
        ((EditText) change.findViewById(R.id.changePhone_et_mobile)).setText(NEW_PHONE);
        // Asking for an SMS code first opens an image-code dialog, and the server records an image
        // code for the phone.
        change.findViewById(R.id.changePhone_tv_getCode).performClick();
        Dialog imageCode = ShadowDialog.getLatestDialog();
        Wait.until(() -> api.server().accounts().imageCode(NEW_PHONE) != null);
        ((EditText) imageCode.findViewById(R.id.edt_code)).setText(api.server().accounts().imageCode(NEW_PHONE));
        imageCode.findViewById(R.id.ok_dialog).performClick();
        Wait.until(() -> !imageCode.isShowing());
        ((EditText) change.findViewById(R.id.changePhone_et_vertification)).setText(api.server().accounts().smsCode(NEW_PHONE, "1"));
        change.findViewById(R.id.changePhone_tv_go).performClick();
        Wait.until(change::isFinishing);

        assertEquals(NEW_PHONE, account.phone);
        // The change screen's result intent is handed back with result code 1, as the system would
        // on return. The security screen then shows the new number and stores it.
        shadowOf(security).receiveResult(toChange, 1, shadowOf(change).getResultIntent());
        assertEquals(NEW_PHONE, ((TextView) security.findViewById(R.id.security_tv_phone)).getText().toString());
        assertEquals(NEW_PHONE, UserPropertyUtils.getPhone(security));
    }

    /** S7: QQ is bound through the sign-in stand-in; a bound account can't be unbound. */
    @Test
    public void qqIsBoundAndStaysBound() throws Exception {
        Account account = SignedIn.signIn(api.server());
        // The client's package is registered with the package manager so that the app finds it
        // installed and starts binding.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.tencent.mobileqq"));
        ThirdSettingActivity third = screens.open(ThirdSettingActivity.class);
        third.findViewById(R.id.thirdSetting_tv_qqBind).performClick();
        Wait.until(third::isFinishing);
        // The uid from the sign-in flow is stored on the server account.
        assertEquals("qq-standin-uid", account.info.getString("qqUid"));

        // A fresh screen loads the account with the binding in place, so the same click now only
        // shows a toast.
        third = screens.open(ThirdSettingActivity.class);
        third.findViewById(R.id.thirdSetting_tv_qqBind).performClick();
        assertEquals("账号不可解绑", ShadowToast.getTextOfLatestToast());
    }

    /** S8: the password changes after the old one is checked; deactivation ends the account. */
    @Test
    public void passwordChangesAndTheAccountIsDeactivated() throws Exception {
        Account account = SignedIn.signIn(api.server());
        SecurityManagerActivity security = screens.open(SecurityManagerActivity.class);
        security.findViewById(R.id.security_tv_password).performClick();
        // The password form is an AlertDialog, so submission goes through its positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.changePwd_et_old)).setText("wrongpass1");
        ((EditText) dialog.findViewById(R.id.changePwd_et_new)).setText("newpassword");
        ((EditText) dialog.findViewById(R.id.changePwd_et_confirm)).setText("newpassword");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The old password is checked by the server, so the test waits for the toast. The dialog
        // stays open, which lets the same fields be reused with the right password.
        Wait.until(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.changePwd_et_old)).setText(SignedIn.PASSWORD);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> !dialog.isShowing());
        assertTrue(account.checkPassword("newpassword"));

        security.findViewById(R.id.security_tv_stopUser).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog).performClick();
        Wait.until(security::isFinishing);
        // No account left under the phone shows that deactivation removed it on the server.
        assertNull(api.server().accounts().byPhone(SignedIn.PHONE));
        assertFalse(UserPropertyUtils.isLogin());
        assertEquals(LoginMainActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Only packageName is set, which is all the install call needs to register the package.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
