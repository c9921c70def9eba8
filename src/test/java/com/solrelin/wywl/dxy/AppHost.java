package com.solrelin.wywl.dxy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solrelin.wywl.dxy.testsupport.TestBroker;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.devices.StandInDevices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: Robolectric stands in for the device. It starts the application from the
 * manifest and its launcher activity, runs the main looper, opens each activity the app starts and
 * prints it. Views named in the system property dxy.tap (comma-separated id names, e.g. tv_agree)
 * are tapped, in order, when they show in a dialog or the current screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        TestServer.start();
        // The devices are handed the broker that was just started, so the broker has to come up
        // before them.
        StandInDevices.start(TestBroker.start());
        Application app = RuntimeEnvironment.getApplication();
        List<String> taps = new ArrayList<>();
        // An unset property gives "", whose split is a single empty name, which the trim check
        // drops.
        for (String t : System.getProperty("dxy.tap", "").split(",")) {
            if (!t.trim().isEmpty()) taps.add(t.trim());
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> opened = new ArrayList<>();
        for (int step = 0; next != null && step < 20; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            opened.add(cls.getSimpleName());
            System.out.println("[host] opened " + cls.getName());
            idle();
            // A tap can start work or open a dialog, so the looper is idled again before the next
            // id is looked for.
            while (tap(activity, taps)) {
                idle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[host] dialog showing on " + cls.getSimpleName());
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("[host] " + String.join(" -> ", opened));
    }

    /**
     * Ten steps of 500 ms carry the main looper through five seconds of posted and delayed work.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * The latest dialog is searched first, only while it is showing, then the activity; a view
     * found in neither leaves the id queued and returns false.
     */
    private static boolean tap(Activity activity, List<String> taps) {
        if (taps.isEmpty()) return false;
        int id = activity.getResources().getIdentifier(taps.get(0), "id", activity.getPackageName());
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) view = dialog.findViewById(id);
        if (view == null) view = activity.findViewById(id);
        if (view == null) return false;
        System.out.println("[host] tap " + taps.remove(0));
        view.performClick();
        return true;
    }
}
