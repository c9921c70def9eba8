/*
 * Each test seeds a W3QF1 breaker in the backend, opens its W3DeviceTestActivity and follows
 * tv_dingshi to TimingActivity. countDownPage switches that screen's ViewPager to item 1 and
 * returns the fragment's view, where the span buttons and bt_ok are clicked. The assertions read
 * countdowns and timers rows straight from the server store, or from the inserted object itself.
 * Each is awaited with AppDriver.until rather than read once.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A device's countdown page (its timing screen's second tab): a picked span runs on the server and
 * counts down on screen until stopped; an offline device's countdown cannot be started; its first
 * tab lists the device's timings, and one switched off there is off on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownTest {

    /**
     * The AppDriver.idle after setCurrentItem lets the second page's fragment be created, so
     * getItem(1).getView() returns its view.
     */
    private static View countDownPage(String name) {
        W3DeviceTestActivity screen = HomeDeviceFlow.open(name, W3DeviceTestActivity.class);
        TimingActivity timing = AppDriver.tap(screen, R.id.tv_dingshi, TimingActivity.class);
        ViewPager pages = timing.findViewById(R.id.vp_viewpager);
        pages.setCurrentItem(1);
        AppDriver.idle();
        return ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
    }

    @Test
    public void pickedSpanRunsOnTheServerUntilStopped() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF1", "五楼断路器");
        View page = countDownPage("五楼断路器");
        View running = page.findViewById(R.id.fl_countdown);

        // Picking lt_threem and confirming with bt_ok must leave a countdowns row for this breaker
        // with timespan 180.
        page.findViewById(R.id.lt_threem).performClick();
        page.findViewById(R.id.bt_ok).performClick();

        assertTrue(AppDriver.until(running::isShown, 10000));
        JsonObject countdown = server.store().find("countdowns", "devNo", breaker.get("devNo").getAsString());
        assertEquals(180, countdown.get("timespan").getAsInt());
        // A second click on bt_ok, while fl_countdown is shown, stops the countdown. fl_countdown
        // hides, and the same row's status becomes userStop.
        page.findViewById(R.id.bt_ok).performClick();
        assertTrue(AppDriver.until(() -> !running.isShown(), 10000));
        assertEquals("userStop", countdown.get("status").getAsString());
    }

    @Test
    public void offlineDeviceCannotStartOne() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF1", "六楼断路器");
        // connected 0 in the device's states marks it offline, and it is set before the screen
        // opens.
        breaker.getAsJsonObject("states").addProperty("connected", 0);
        View page = countDownPage("六楼断路器");

        page.findViewById(R.id.lt_onem).performClick();
        page.findViewById(R.id.bt_ok).performClick();
        AppDriver.idle();

        // The offline device gets the deviceoutline_cannotoperation toast, and no countdowns row
        // may exist for its devNo.
        assertEquals(page.getContext().getString(R.string.deviceoutline_cannotoperation), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().findAll("countdowns", "devNo", breaker.get("devNo").getAsString()).isEmpty());
    }

    @Test
    public void timingListedIsSwitchedOffOnTheServer() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF1", "七楼断路器");
        // The timer row is inserted before the timing screen opens, so its first tab lists it by
        // the 07:45 start and the 工作日 days.
        JsonObject timer = new JsonObject();
        timer.addProperty("uid", "timer1");
        timer.add("devNo", breaker.get("devNo"));
        timer.addProperty("category", "W3QF1");
        timer.addProperty("timeOfBegin", "07:45");
        timer.addProperty("actionBegin", "TurnOn");
        timer.addProperty("weekDetail", "工作日");
        timer.addProperty("enabled", 1);
        server.store().insert("timers", timer);
        W3DeviceTestActivity screen = HomeDeviceFlow.open("七楼断路器", W3DeviceTestActivity.class);
        TimingActivity timing = AppDriver.tap(screen, R.id.tv_dingshi, TimingActivity.class);

        View row = HomeDeviceFlow.awaitRow(timing, "07:45");
        assertTrue(HomeDeviceFlow.shows(row, "工作日"));
        // Clicking cb_select on the listed row must set enabled to 0 on the very object inserted
        // above.
        row.findViewById(R.id.cb_select).performClick();
        assertTrue(AppDriver.until(() -> timer.get("enabled").getAsInt() == 0, 10000));
    }
}
