package com.solrelin.wywl.dxy.module.pagemine;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.AccountRoutes;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account, from 个人信息: password, phone, cancellation and the bound sign-in accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final StandInServer server = TestServer.start();
    /**
     * Looked up by phone when the test instance is created; restoreAccount resets the phone
     * afterwards so the next instance finds the row again.
     */
    private final JsonObject account = server.store().find("users", "phone", AccountRoutes.PHONE);

    /** The tests share one stand-in: the account is put back as it was. */
    @After
    public void restoreAccount() {
        account.addProperty("phone", AccountRoutes.PHONE);
        account.addProperty("password", AccountRoutes.PASSWORD);
        // Looked up by id rather than phone, because a phone change or cancellation means the
        // phone no longer finds it; the same object is re-inserted.
        if (server.store().find("users", "id", account.get("id").getAsString()) == null) {
            server.store().insert("users", account);
        }
    }

    /** Fills in 修改密码 and taps 保存. */
    private static void submit(ModifyPasswordActivity modify, String old, String password, String again) {
        MineTestSupport.type(modify, R.id.et_oldpassword, old);
        MineTestSupport.type(modify, R.id.et_newpassword, password);
        MineTestSupport.type(modify, R.id.et_newaginpassword, again);
        // title_right acts as the save button on this screen.
        AppDriver.click(modify, R.id.title_right);
    }

    @Test
    public void changePasswordSignsOut() {
        ModifyPasswordActivity modify = AppDriver.tap(MineTestSupport.person(), R.id.lt_password, ModifyPasswordActivity.class);
        // A successful change ends on LoginActivity, and the stored row then holds the new
        // password.
        submit(modify, AccountRoutes.PASSWORD, "654321", "654321");
        AppDriver.open(LoginActivity.class);
        assertEquals("654321", account.get("password").getAsString());
    }

    @Test
    public void passwordRulesAndServerMessage() {
        ModifyPasswordActivity modify = AppDriver.tap(MineTestSupport.person(), R.id.lt_password, ModifyPasswordActivity.class);
        // Mismatched new passwords are rejected in the app with string_twodifferent, before any
        // request is sent.
        submit(modify, AccountRoutes.PASSWORD, "654321", "654320");
        assertEquals(modify.getString(R.string.string_twodifferent), ShadowToast.getTextOfLatestToast());
        // A wrong old password reaches the server, whose message is shown; the stored password
        // stays unchanged.
        submit(modify, "111111", "654321", "654321");
        assertTrue(AppDriver.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(AccountRoutes.PASSWORD, account.get("password").getAsString());
    }

    @Test
    public void changePhoneByCode() {
        ResetPhoneActivity reset = AppDriver.tap(MineTestSupport.person(), R.id.lt_phone, ResetPhoneActivity.class);
        ResetPhone2Activity newPhone = AppDriver.tap(reset, R.id.bt_commit, ResetPhone2Activity.class);
        MineTestSupport.type(newPhone, R.id.et_phone, "13900000000");
        InputPCodeResetPhoneActivity code = AppDriver.tap(newPhone, R.id.bt_commit, InputPCodeResetPhoneActivity.class);
        ((VerificationCodeView) code.findViewById(R.id.scv_edittext)).setInputData(AccountRoutes.SMS_CODE);
        // Tapping bt_login with the expected code ends on LoginActivity, after the server has
        // stored the new phone.
        AppDriver.tap(code, R.id.bt_login, LoginActivity.class);
        assertEquals("13900000000", account.get("phone").getAsString());
    }

    @Test
    public void cancelAccountByCode() {
        AccountcancellationActivity cancel = AppDriver.tap(MineTestSupport.person(), R.id.lt_cancelaccount, AccountcancellationActivity.class);
        InputPCodeCancleAccountActivity code = AppDriver.tap(cancel, R.id.bt_commit, InputPCodeCancleAccountActivity.class);
        // The screen asks for the code itself on entry.
        assertTrue(AppDriver.until(() -> server.store().find("verifycodes", "type", "accountcancel") != null, 10000));
        ((VerificationCodeView) code.findViewById(R.id.scv_edittext)).setInputData(AccountRoutes.SMS_CODE);
        AppDriver.tap(code, R.id.bt_login, LoginActivity.class);
        // The row is gone after cancellation; restoreAccount re-inserts it for the tests that
        // follow.
        assertNull(server.store().find("users", "phone", AccountRoutes.PHONE));
    }

    @Test
    public void signInSettingsUnbindWeixin() {
        JsonObject weixin = new JsonObject();
        weixin.addProperty("nickname", "微信昵称");
        // The binding is added to the stored row before the settings screen opens, so the screen
        // loads the nickname from it.
        account.add("weixin", weixin);
        AuthLoginSetingActivity settings = AppDriver.tap(MineTestSupport.person(), R.id.lt_authlogin, AuthLoginSetingActivity.class);
        TextView name = settings.findViewById(R.id.tv_name_wx);
        assertEquals("微信昵称", name.getText().toString());
        AppDriver.click(settings, R.id.lt_wx);
        // lt_wx starts the unbinding and tv_right confirms it; the server then drops the weixin
        // field and the label falls back to string_nobind.
        AppDriver.click(settings, R.id.tv_right);
        assertTrue(AppDriver.until(() -> !account.has("weixin"), 10000));
        assertTrue(AppDriver.until(() -> settings.getString(R.string.string_nobind).equals(name.getText().toString()), 10000));
    }
}
