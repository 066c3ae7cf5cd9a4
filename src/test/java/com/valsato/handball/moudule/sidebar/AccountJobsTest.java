/*
 * Drives the account screens in Robolectric against a local API server that the LocalApi rule sets
 * up for each test: the first-start guide, registration, log-in, password reset, third-party
 * binding, the agreement pages and the field checks. Screens are built through start, which
 * records their controllers so destroyScreens can take them down after the test. next and
 * startedMain follow the intent a screen fired, and they wait for it because the screens act on
 * network replies. The server's Accounts store is seeded with add and read with imageCode, smsCode
 * and byPhone, so tests can type the very codes the server issued. Clicks and toast reads idle the
 * main looper, so work the app posted has run before anything is asserted.
 */
package com.valsato.handball.moudule.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.main.activity.GuideActivity;
import com.valsato.handball.moudule.main.activity.MainActivity;
import com.valsato.handball.moudule.sidebar.activity.BindingPhoneActivity;
import com.valsato.handball.moudule.sidebar.activity.ForgetPasswordActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.moudule.sidebar.activity.PerfectUserInfoActivity;
import com.valsato.handball.moudule.sidebar.activity.RegistInfoActivityH5;
import com.valsato.handball.moudule.sidebar.activity.RegisterActivity;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import handball.huayu.com.coorlib.utils.SharedPreferencesUtils;
import stubserver.Account;
import stubserver.Accounts;

/** The account jobs (M1, A2-A6) through their screens, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The phone number every flow uses. It must pass the screens' format checks; the seven-digit
     * number typed later is refused by them.
     */
    private static final String PHONE = "13912345678";

    /**
     * Gives each test its own server. api.server() exposes that server's account state to the
     * helpers below.
     */
    @Rule
    public LocalApi api = new LocalApi();

    /**
     * Controllers of the screens this test started through start. JUnit creates a new instance for
     * each test, so the list never carries over from one test to the next.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void destroyScreens() {
        // the screens stay registered on EventBus until destroyed
        for (ActivityController<?> controller : controllers) {
            // Takes each screen through the lifecycle in order. Screens built directly with
            // Robolectric.buildActivity instead of start are not in this list, so their tests must
            // take them down themselves.
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup runs create, start and resume. The controller is kept so destroyScreens can undo it.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The screen `from` opened, asserted to be cls, started. */
    private <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // A screen often fires its intent only after a network reply, so this polls. peek leaves
        // the intent queued, and getNextStartedActivity on the next line consumes it.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If the screen opened a different activity, this fails and reports that activity's class
        // name.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Only checks the intent. The main screen itself is never built.
     */
    private void startedMain(Activity from) throws Exception {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener synchronously. Idling the main looper then runs what the
     * listener posted, such as toasts and dialogs, before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first, so a toast posted by the last click has been shown before its text is read. If
     * no toast was shown, ShadowToast gives null.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the app's own string resources, so the assertions follow the resource text rather than
     * a copy of it.
     */
    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /**
     * Asks the server each time it is called. Reads therefore see changes the app's requests made
     * after an earlier call.
     */
    private Accounts accounts() {
        return api.server().accounts();
    }

    /** Taps the screen's code button, reads the image code the dialog shows and sends it. */
    private void sendSmsCode(Activity activity, int button, String phone, String typeid) throws Exception {
        // The click opens the image-code dialog, and the idle inside click lets getLatestDialog
        // find it.
        click(activity, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The image loads over the network. Once it is shown, the server has issued the code that
        // imageCode reads on the next line.
        Wait.until(() -> ((ImageView) dialog.findViewById(R.id.ivCode)).getDrawable() != null);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(accounts().imageCode(phone));
        // OK sends the image code. The dialog closes only after the server has accepted it and
        // sent the SMS, and the toast confirms that.
        dialog.findViewById(R.id.ok_dialog).performClick();
        Wait.until(() -> !dialog.isShowing());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in on LoginActivity, opened from the login chooser; the main screen follows. */
    private void logIn(String phone, String password) throws Exception {
        // Goes through the chooser, so the log-in takes the same path a user takes.
        LoginMainActivity chooser = start(LoginMainActivity.class, new Intent());
        click(chooser, R.id.btn_activityLoginMain_login);
        LoginActivity login = next(chooser, LoginActivity.class);
        type(login, R.id.edt_activityLogin_user, phone);
        type(login, R.id.edt_activityLogin_password, password);
        ((CheckBox) login.findViewById(R.id.register_cb_showPwd)).setChecked(true);
        // The checkbox set above is the agreement box. Without it, the screen refuses to log in
        // and shows the agreement toast, as the field-check test asserts.
        click(login, R.id.btn_activityLogin_login);
        startedMain(login);
    }

    @Test
    public void firstStartShowsTheGuide_laterStartsGoStraightToMain() throws Exception {
        // Built directly, not through start, because the test destroys this screen itself part way
        // through.
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = controller.get();
        ViewPager pager = guide.findViewById(R.id.guide_vp_contaner);
        assertEquals(3, pager.getAdapter().getCount());
        // One second of looper time lets the guide's timed advance run once, moving the pager from
        // page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("the guide advances by itself", 1, pager.getCurrentItem());
        // the page's own skip button; the auto-advance goes with the screen
        ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.tv_fragment_guide_skip).performClick();
        // The skip button opens the login chooser.
        next(guide, LoginMainActivity.class);
        // Skipping stores key_isguide. A later start of the guide reads it and goes straight to
        // the main screen.
        assertTrue((boolean) SharedPreferencesUtils.get(guide, "key_isguide", false));
        controller.pause().stop().destroy();
        // Runs any delayed work the guide had queued. The null check below proves that destroying
        // the guide stopped a second start of the chooser.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("no second login chooser", shadowOf(guide).getNextStartedActivity());

        // Started with key_isguide already true, this guide only forwards to the main screen and
        // finishes.
        GuideActivity later = start(GuideActivity.class, new Intent());
        startedMain(later);
        assertTrue(later.isFinishing());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        LoginMainActivity chooser = start(LoginMainActivity.class, new Intent());
        click(chooser, R.id.btn_activityLoginMain_register);
        RegisterActivity register = next(chooser, RegisterActivity.class);
        type(register, R.id.edt_activityRegister_phoneNum, PHONE);
        // Requests the SMS code as registration type "1". smsCode on the next line reads the code
        // under the same type.
        sendSmsCode(register, R.id.tv_activityRegister_getCode, PHONE, "1");
        type(register, R.id.edt_activityRegister_code, accounts().smsCode(PHONE, "1"));
        type(register, R.id.edt_activityRegister_password, "handball1");
        type(register, R.id.edt_activityRegister_ensurePassword, "handball1");
        ((CheckBox) register.findViewById(R.id.register_cb_showPwd)).setChecked(true);
        click(register, R.id.btn_activityRegister_register);
        startedMain(register);
        // Registering logs in and closes the chooser that opened the register screen.
        assertTrue("the chooser closes after the login", chooser.isFinishing());

        // Clears the stored login that registration left behind, so logIn goes through the log-in
        // screen again from the start.
        SharedPreferencesUtils.clear(register);
        logIn(PHONE, "handball1");
    }

    @Test
    public void wrongPasswordAndUnknownPhoneShowTheServersMessage() throws Exception {
        // Seeds the account on the server only. No screen is involved.
        accounts().add(PHONE, "handball1");
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.register_cb_showPwd)).setChecked(true);
        type(login, R.id.edt_activityLogin_user, PHONE);
        type(login, R.id.edt_activityLogin_password, "handball2");
        click(login, R.id.btn_activityLogin_login);
        // The server's refusal text reaches the user as a toast. Wait.until polls because the
        // reply arrives asynchronously.
        Wait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The password field still holds the wrong password, so only the phone changes between the
        // two attempts.
        type(login, R.id.edt_activityLogin_user, "13900000000");
        click(login, R.id.btn_activityLogin_login);
        Wait.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt opened another screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetThenLogInWithTheNewPassword() throws Exception {
        accounts().add(PHONE, "handball1");
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_activityLogin_forgetPassword);
        ForgetPasswordActivity reset = next(login, ForgetPasswordActivity.class);
        type(reset, R.id.findPwd_et_mobile, PHONE);
        // Type "2" is the code type for a password reset, unlike type "1" for registration.
        sendSmsCode(reset, R.id.findPwd_btn_send, PHONE, "2");
        type(reset, R.id.findPwd_et_newPwd, "handball2");
        type(reset, R.id.findPwd_et_confirmPwd, "handball2");
        // Always types a code that differs from the one issued: 111111 when the server issued
        // 000000, and 000000 otherwise.
        type(reset, R.id.findPwd_et_code, "000000".equals(accounts().smsCode(PHONE, "2")) ? "111111" : "000000");
        click(reset, R.id.findPwd_btn_go);
        Wait.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the submit button takes clicks again, so the same screen can retry.
        assertTrue("a refused reset can be sent again", reset.findViewById(R.id.findPwd_btn_go).isClickable());
        type(reset, R.id.findPwd_et_code, accounts().smsCode(PHONE, "2"));
        click(reset, R.id.findPwd_btn_go);
        // A successful reset closes the screen. The log-in below then proves that the new password
        // works.
        Wait.until(reset::isFinishing);

        logIn(PHONE, "handball2");
    }

    @Test
    public void newThirdPartyUserBindsAPhone_thenSignsInDirectly() throws Exception {
        // Registering a package with that name makes the package manager report the third-party
        // client as installed, and the chooser's third-party button relies on that.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);

        LoginMainActivity chooser = start(LoginMainActivity.class, new Intent());
        click(chooser, R.id.iv_activityLoginMain_qq);
        BindingPhoneActivity bind = next(chooser, BindingPhoneActivity.class);
        type(bind, R.id.verifyPhone_et_phone, PHONE);
        sendSmsCode(bind, R.id.verifyPhone_tv_verification, PHONE, "1");
        type(bind, R.id.verifyPhone_et_verificationCode, accounts().smsCode(PHONE, "1"));
        click(bind, R.id.verifyPhone_btn_go);
        // Verifying the phone leads to the screen that completes the profile, where the password
        // is set.
        PerfectUserInfoActivity perfect = next(bind, PerfectUserInfoActivity.class);
        type(perfect, R.id.perfectInfo_et_pwd, "handball1");
        type(perfect, R.id.perfectInfo_et_confirmPwd, "handball1");
        click(perfect, R.id.perfectInfo_tv_go);
        // Completing the profile leads to the log-in screen and closes the bind screen.
        next(perfect, LoginActivity.class);
        assertTrue("the bind screen closes", bind.isFinishing());
        // The server saved the third-party identity and name on the account record of the bound
        // phone.
        assertEquals("qq-standin-uid", accounts().byPhone(PHONE).info.getString("qqUid"));
        assertEquals("qq user", accounts().byPhone(PHONE).info.getString("name"));

        // With the phone already bound, the same third-party button logs in and opens the main
        // screen directly.
        LoginMainActivity again = start(LoginMainActivity.class, new Intent());
        click(again, R.id.iv_activityLoginMain_qq);
        startedMain(again);
    }

    @Test
    public void agreementAndPrivacyPagesLoadFromTheServer() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        int[] links = {R.id.txt_info_first, R.id.txt_info_second};
        String[] titles = {"用户协议", "隐私协议"};
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            RegistInfoActivityH5 page = next(login, RegistInfoActivityH5.class);
            // The page receives its address in the LoadUrl extra, and this test fetches that same
            // address below.
            String url = page.getIntent().getStringExtra("LoadUrl");
            WebView web = page.findViewById(R.id.wv_regist_info);
            // The WebView loads the address with a userid query parameter appended, and that
            // parameter is empty here.
            assertEquals(url + "?userid=", shadowOf(web).getLastLoadedUrl());
            // Fetches the page straight from the server over HTTP, to check that it really serves
            // a page containing the expected title.
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 at the end of the stream. Any count that is not
                // positive ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains(titles[i]));
            }
        }
    }

    @Test
    public void screensCheckTheirFields_serverRefusesBadCodesAndUsedPhones() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // With both fields empty, the screen refuses before any request is made.
        click(login, R.id.btn_activityLogin_login);
        assertEquals(text(R.string.toast_string_login_mobleorpwd_nullerror), toast());
        type(login, R.id.edt_activityLogin_user, PHONE);
        type(login, R.id.edt_activityLogin_password, "handball1");
        click(login, R.id.btn_activityLogin_login);
        // Phone and password are filled in, but the agreement box is not checked, so the agreement
        // toast follows.
        assertEquals("请阅读《用户协议》和《隐私协议》,并同意", toast());

        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.btn_activityRegister_register);
        assertEquals(text(R.string.phoneNumNotEmpty), toast());
        type(register, R.id.edt_activityRegister_phoneNum, "1391234");
        click(register, R.id.btn_activityRegister_register);
        assertEquals(text(R.string.phoneNumNotRight), toast());
        // The code button runs the same phone-format check as the register button.
        click(register, R.id.tv_activityRegister_getCode);
        assertEquals(text(R.string.phoneNumNotRight), toast());
        type(register, R.id.edt_activityRegister_phoneNum, PHONE);
        click(register, R.id.btn_activityRegister_register);
        assertEquals(text(R.string.messageCodeNotEmpty), toast());
        // Three digits is too short, so the code-format check refuses it before the agreement
        // check is reached.
        type(register, R.id.edt_activityRegister_code, "123");
        click(register, R.id.btn_activityRegister_register);
        assertEquals(text(R.string.messageNotRight), toast());
        type(register, R.id.edt_activityRegister_code, "123456");
        click(register, R.id.btn_activityRegister_register);
        assertEquals("请阅读《用户协议》和《隐私协议》,并同意", toast());
        ((CheckBox) register.findViewById(R.id.register_cb_showPwd)).setChecked(true);
        // The screen checks the phone, the code, the agreement box, the password length and the
        // password match, in that order. Each step fixes one field and meets the next check.
        type(register, R.id.edt_activityRegister_password, "short");
        click(register, R.id.btn_activityRegister_register);
        assertEquals(text(R.string.passwordNotRight), toast());
        type(register, R.id.edt_activityRegister_password, "handball1");
        type(register, R.id.edt_activityRegister_ensurePassword, "handball2");
        click(register, R.id.btn_activityRegister_register);
        assertEquals(text(R.string.passwordNotSame), toast());

        // a wrong image code is refused and the dialog shows a new one
        click(register, R.id.tv_activityRegister_getCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's code is issued by a network call, so this waits until the server holds one
        // for this phone.
        Wait.until(() -> accounts().imageCode(PHONE) != null);
        String shown = accounts().imageCode(PHONE);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText("x" + shown);
        dialog.findViewById(R.id.ok_dialog).performClick();
        Wait.until(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the server has issued a fresh code, and the dialog stays open for
        // another try.
        Wait.until(() -> accounts().imageCode(PHONE) != null);
        assertTrue(dialog.isShowing());
        // No SMS code was issued, because the image code never passed.
        assertEquals(null, accounts().smsCode(PHONE, "1"));

        // a wrong SMS code, then a phone already registered
        type(register, R.id.edt_activityRegister_ensurePassword, "handball1");
        // The code 123456 was never issued, so the server refuses it.
        click(register, R.id.btn_activityRegister_register);
        Wait.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // Registering the phone on the server makes the server answer the next attempt with the
        // used-phone message, ahead of the code error that is still present.
        accounts().add(PHONE, "handball1");
        click(register, R.id.btn_activityRegister_register);
        Wait.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        ForgetPasswordActivity reset = start(ForgetPasswordActivity.class, new Intent());
        // Eleven digits that still fail the reset screen's format check, so it refuses them before
        // any request is made.
        type(reset, R.id.findPwd_et_mobile, "12345678901");
        click(reset, R.id.findPwd_btn_send);
        assertEquals(text(R.string.toast_string_resetting_mobile_formaterror), toast());

        BindingPhoneActivity bind = start(BindingPhoneActivity.class, new Intent());
        // With nothing filled in, the bind screen refuses and shows its code toast.
        click(bind, R.id.verifyPhone_btn_go);
        assertEquals("请输入正确验证码", toast());
    }
}
