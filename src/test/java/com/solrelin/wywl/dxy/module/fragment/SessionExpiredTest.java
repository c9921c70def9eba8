package com.solrelin.wywl.dxy.module.fragment;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    /** When the stand-in no longer knows the sign-in, the home tab's reload sends the user back to login. */
    @Test
    public void anExpiredSignInLeadsBackToLogin() {
        Store store = TestServer.start().store();
        MainActivity main = Tabs.signIn();
        synchronized (store) {
            store.table("tokens").clear();
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppDriver.open(LoginActivity.class);
        assertEquals("认证信息失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertTrue(SPutils.get("userinfo") == null || SPutils.get("userinfo").isEmpty());
    }
}
