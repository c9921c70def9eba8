/*
 * Exercises the sign-in, register and password-reset screens through Robolectric against a local
 * test server that each test starts. Screens are built by login() or MineTestSupport.typeAndLogin,
 * filled with MineTestSupport.type, and moved through with AppDriver.tap, which returns the next
 * activity. Results are then read from SPutils, toasts, dialogs and the server's store. askCode is
 * the shared step for the flows that need an SMS code. nextStarted pops started intents one at a
 * time, so a null result shows that nothing was launched.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.AccountRoutes;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in by password and by SMS code into MainActivity, the server's message for a wrong password,
 * token expiry, register, forgotten password and a first password; the rules checked before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Each call removes and returns the oldest started intent not yet read, or null when there is
     * none.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static LoginActivity login() {
        // Re-arms Butter Knife's click debounce, which an earlier test can leave off, before the
        // screen is built and taken through setup.
        MineTestSupport.rearmClicks();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the phone and asks for a code on the screen; waits until the stand-in has issued it. */
    private static void askCode(StandInServer server, android.app.Activity screen, String phone) {
        // Works on any screen that has et_phone, cdb_getcode and et_phonecode: the login, register
        // and forgotten password screens all use these ids.
        MineTestSupport.type(screen, R.id.et_phone, phone);
        AppDriver.click(screen, R.id.cdb_getcode);
        // The code is typed only once the verifycodes table has a row for this phone, so the
        // following request cannot overtake the code request.
        assertTrue(AppDriver.until(() -> server.store().find("verifycodes", "phone", phone) != null, 10000));
        // Callers may overwrite this field afterwards to try a wrong code.
        MineTestSupport.type(screen, R.id.et_phonecode, AccountRoutes.SMS_CODE);
    }

    @Test
    public void passwordSignInOpensMain() throws Exception {
        // Only starts the server; nothing is read from the store here.
        TestServer.start();
        LoginActivity login = MineTestSupport.typeAndLogin(AccountRoutes.PHONE, AccountRoutes.PASSWORD, true);
        // await runs the main looper for up to 10 seconds until the screen finishes after a
        // successful reply.
        MineTestSupport.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPutils.get("token").isEmpty());
    }

    @Test
    public void smsCodeSignInOpensMain() {
        StandInServer server = TestServer.start();
        LoginActivity login = login();
        // Password mode is the default, so the code button stays hidden until tv_loginType
        // switches to SMS mode.
        assertFalse(login.findViewById(R.id.cdb_getcode).isShown());
        AppDriver.click(login, R.id.tv_loginType);
        assertTrue(login.findViewById(R.id.cdb_getcode).isShown());
        askCode(server, login, AccountRoutes.PHONE);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // A mistyped code is refused in words that fit it.
        MineTestSupport.type(login, R.id.et_phonecode, "000000");
        // A six-digit code the server never issued must be refused in a dialog, not a toast.
        AppDriver.click(login, R.id.bt_login);
        assertTrue(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow
                .shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号未注册或验证码错误，请核对后重试"), 10000));
        // Closes the error dialog before the retry with the correct code.
        ShadowDialog.getLatestDialog().dismiss();
        MineTestSupport.type(login, R.id.et_phonecode, AccountRoutes.SMS_CODE);
        AppDriver.tap(login, R.id.bt_login, MainActivity.class);
        assertFalse(SPutils.get("token").isEmpty());
    }

    @Test
    public void accountWithoutPasswordSetsOneAfterSmsSignIn() {
        StandInServer server = TestServer.start();
        // An account with an empty password and nickname: SMS sign-in opens PasswordActivity for
        // it instead of MainActivity.
        JsonObject user = MineTestSupport.user(server, "13700000001", "", "");
        LoginActivity login = login();
        AppDriver.click(login, R.id.tv_loginType);
        askCode(server, login, "13700000001");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        PasswordActivity password = AppDriver.tap(login, R.id.bt_login, PasswordActivity.class);
        // On PasswordActivity the new password goes into et_phone and the confirmation into
        // et_password; abc123 and abc124 differ only in the last character, so saving shows 密码不一致.
        MineTestSupport.type(password, R.id.et_phone, "abc123");
        MineTestSupport.type(password, R.id.et_password, "abc124");
        AppDriver.click(password, R.id.bt_login);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        MineTestSupport.type(password, R.id.et_password, "abc123");
        AppDriver.tap(password, R.id.bt_login, MainActivity.class);
        assertEquals("abc123", user.get("password").getAsString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        TestServer.start();
        // 000000 is not the account's password, and the toast must carry the server's message
        // text.
        MineTestSupport.typeAndLogin(AccountRoutes.PHONE, "000000", true);
        MineTestSupport.await(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void agreementAndPhoneAreCheckedBeforeAnyRequest() throws Exception {
        TestServer.start();
        // With agree false the toast is read right after the click with no waiting, which shows
        // the agreement rule is applied before any request.
        MineTestSupport.typeAndLogin(AccountRoutes.PHONE, AccountRoutes.PASSWORD, false);
        assertEquals("登录前请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        // 12345 has only five digits and must be refused before a request is made.
        LoginActivity badPhone = MineTestSupport.typeAndLogin("12345", AccountRoutes.PASSWORD, true);
        // The sleep gives any request that was sent time to be answered, and await with a
        // condition that always holds runs the main looper once so such a reply would be handled
        // before the checks.
        Thread.sleep(300);
        MineTestSupport.await(() -> true);
        assertFalse(badPhone.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void expiredTokenBringsBackSignIn() {
        StandInServer server = TestServer.start();
        MainActivity main = AppDriver.signIn();
        // Clearing the tokens table makes the token saved at sign-in unknown to the server, so the
        // mine tab's next request is refused.
        server.store().table("tokens").clear();
        AppDriver.click(main, R.id.rb_main_mine);
        // Once LoginActivity is up, the saved token must have been reset to the empty string.
        AppDriver.open(LoginActivity.class);
        assertEquals("", SPutils.get("token"));
    }

    @Test
    public void registerThenSignInWithTheNewAccount() {
        StandInServer server = TestServer.start();
        RegisterActivity register = AppDriver.tap(login(), R.id.tv_register, RegisterActivity.class);
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        askCode(server, register, "13911112222");
        // A mistyped code is refused there: the password step doesn't open.
        MineTestSupport.type(register, R.id.et_phonecode, "000000");
        AppDriver.click(register, R.id.bt_login);
        // The wrong code gives the 验证码错误 toast, and a null nextStarted shows the password step did
        // not open.
        assertTrue(AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(nextStarted());
        MineTestSupport.type(register, R.id.et_phonecode, AccountRoutes.SMS_CODE);
        // With the right code RegisterSetPasswordActivity opens, and both its password fields get
        // the same value.
        RegisterSetPasswordActivity set = AppDriver.tap(register, R.id.bt_login, RegisterSetPasswordActivity.class);
        MineTestSupport.type(set, R.id.et_password, "abc123");
        MineTestSupport.type(set, R.id.et_password2, "abc123");
        AppDriver.tap(set, R.id.bt_login, LoginActivity.class);
        // The new account is in the users table with the chosen password.
        assertEquals("abc123", server.store().find("users", "phone", "13911112222").get("password").getAsString());
    }

    /** 用户协议 and 隐私政策 on sign-in and on register open the pages the stand-in serves. */
    @Test
    public void agreementAndPrivacyPagesOpen() throws Exception {
        TestServer.start();
        LoginActivity login = login();
        // The same two links are checked on both screens, and each page must contain its heading.
        assertTrue(AppDriver.page(login, R.id.tv_agreement).contains("<h1>用户协议</h1>"));
        assertTrue(AppDriver.page(login, R.id.tv_agreementsecret).contains("<h1>隐私政策</h1>"));
        RegisterActivity register = AppDriver.tap(login, R.id.tv_register, RegisterActivity.class);
        assertTrue(AppDriver.page(register, R.id.tv_agreement).contains("<h1>用户协议</h1>"));
        assertTrue(AppDriver.page(register, R.id.tv_agreementsecret).contains("<h1>隐私政策</h1>"));
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        StandInServer server = TestServer.start();
        ForgetPasswordActivity forget = AppDriver.tap(login(), R.id.tv_forgetpassword, ForgetPasswordActivity.class);
        askCode(server, forget, AccountRoutes.PHONE);
        // On the forgotten password screen, bt_login opens ResetPasswordActivity once the code is
        // filled in.
        ResetPasswordActivity reset = AppDriver.tap(forget, R.id.bt_login, ResetPasswordActivity.class);
        MineTestSupport.type(reset, R.id.et_password, "xyz789");
        MineTestSupport.type(reset, R.id.et_password2, "xyz789");
        AppDriver.tap(reset, R.id.bt_login, LoginActivity.class);
        JsonObject user = server.store().find("users", "phone", AccountRoutes.PHONE);
        assertEquals("xyz789", user.get("password").getAsString());
        // Puts back AccountRoutes.PASSWORD, which the other tests type to sign in.
        user.addProperty("password", AccountRoutes.PASSWORD);
    }
}
