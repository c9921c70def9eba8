package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: by password into MainActivity, the server's message for a wrong one, and the rules before any request. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passwordSignInOpensMain() throws Exception {
        TestServer.start();
        LoginActivity login = MineTestSupport.typeAndLogin(AccountRoutes.PHONE, AccountRoutes.PASSWORD, true);
        MineTestSupport.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPutils.get("token").isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        TestServer.start();
        MineTestSupport.typeAndLogin(AccountRoutes.PHONE, "000000", true);
        MineTestSupport.await(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void agreementAndPhoneAreCheckedBeforeAnyRequest() throws Exception {
        TestServer.start();
        MineTestSupport.typeAndLogin(AccountRoutes.PHONE, AccountRoutes.PASSWORD, false);
        assertEquals("登录前请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        LoginActivity badPhone = MineTestSupport.typeAndLogin("12345", AccountRoutes.PASSWORD, true);
        Thread.sleep(300);
        MineTestSupport.await(() -> true);
        assertFalse(badPhone.isFinishing());
        assertNull(nextStarted());
    }
}
