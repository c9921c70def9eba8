/*
 * Checks where the splash screen leads under Robolectric. startSplash builds the activity through
 * setup and moves the main looper's clock on by 1500 ms so that its delayed start runs.
 * nextStarted reads the next intent the application started. A first start shows the privacy
 * dialog: agreeing stores the flags and opens login, and declining starts nothing. Stored flags
 * and a token lead straight to the main screen.
 */
package com.solrelin.wywl.dxy.module.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingOpensLogin() {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // SPutils keeps these flags as strings, so the checks compare "false" and "yes".
        assertEquals("false", SPutils.get("isfirst"));
        assertEquals("yes", SPutils.get("isYes"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningStaysOnSplash() {
        SplashActivity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null intent means that declining started no activity.
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void storedTokenAndPasswordFlagOpenMain() {
        // These values are stored before startSplash, so the splash reads them when it starts and
        // skips the privacy dialog.
        SPutils.put("isfirst", "false");
        SPutils.put("token", "t");
        SPutils.put("ISPASSWORD", "已设置密码");
        startSplash();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
