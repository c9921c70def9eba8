package com.solrelin.wywl.dxy.module.fragment;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.solrelin.wywl.dxy.MQTT.MyServiceConnection;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Signed in: the four tabs switch, MQTT is bound, the update check runs, a new home and back twice. */
    @Test
    public void mainScreenTabsUpdateCheckNewHomeAndBackTwice() {
        int mqttTokens = TestServer.start().store().rows("mqtttokens").size();
        MyServiceConnection.mqttBinder = null;
        MainActivity main = AppDriver.signIn();
        assertTrue(Tabs.shown(main) instanceof HomeDXYFragment);
        AppDriver.click(main, R.id.rb_main_workorder);
        assertTrue(Tabs.shown(main) instanceof WorkOrderFragment);
        AppDriver.click(main, R.id.rb_main_fenlei);
        assertTrue(Tabs.shown(main) instanceof DataFragment);
        AppDriver.click(main, R.id.rb_main_mine);
        assertTrue(Tabs.shown(main) instanceof MineFragment);
        assertEquals(4, Tabs.tabs(main).size());
        // The MQTT service is bound: the connection holds its binder and the service got its MQTT credentials.
        assertNotNull(MyServiceConnection.mqttBinder);
        assertTrue(AppDriver.until(() -> TestServer.start().store().rows("mqtttokens").size() > mqttTokens, 5000));

        // Ten seconds after the start the app asks the stand-in for an update; none, so it reports the install.
        assertFalse("InstallOK".equals(SPutils.get("localVersion")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppDriver.until(() -> "InstallOK".equals(SPutils.get("localVersion")), 5000));

        // A new home (created, joined or accepted elsewhere) brings the home tab back when the screen returns.
        EventBus.getDefault().post(new NewHome());
        Tabs.pauseAndResume(main);
        AppDriver.idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_HomePage)).isChecked());
        assertTrue(Tabs.shown(main) instanceof HomeDXYFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** When the stand-in no longer knows the sign-in, the home tab's reload shows why and sends the user back to login. */
    @Test
    public void anExpiredSignInLeadsBackToLogin() {
        Store store = TestServer.start().store();
        MainActivity main = AppDriver.signIn();
        synchronized (store) {
            store.table("tokens").clear();
        }
        Tabs.pauseAndResume(main);
        AppDriver.open(LoginActivity.class);
        assertTrue(ShadowToast.showedToast("认证信息失效,请重新登录"));
        // The screens' refused requests say so too, as their answers come.
        assertTrue(AppDriver.until(() -> ShadowToast.showedToast("登录信息失效"), 10000));
        assertTrue(main.isFinishing());
        assertTrue(SPutils.get("userinfo") == null || SPutils.get("userinfo").isEmpty());
    }
}
