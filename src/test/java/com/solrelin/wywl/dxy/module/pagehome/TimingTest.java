package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.P8TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Timings and countdowns of a switch: a timing added shows in the list; a countdown started shows
 * on the switch; its live readings; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingTest {

    /** A switch of its own for each test (the tests of a class share one backend). */
    private SwitchActivity openSwitch(StandInServer server, JsonObject[] device, String name) {
        device[0] = P10Flow.device(server, "SWT", name);
        return P10Flow.open(name, SwitchActivity.class);
    }

    private static JsonObject timing(String devNo, String time) {
        JsonObject timer = new JsonObject();
        timer.addProperty("uid", "T" + time);
        timer.addProperty("devNo", devNo);
        timer.addProperty("timeOfBegin", time);
        timer.addProperty("actionBegin", "TurnOn");
        timer.addProperty("weekDetail", "每天");
        timer.addProperty("enabled", 1);
        return timer;
    }

    @Test
    public void addedTimingShowsInTheList() {
        StandInServer server = P10Flow.backend();
        SwitchActivity device = openSwitch(server, new JsonObject[1], "走廊开关");
        AppDriver.click(device, R.id.iv_dingshi);
        ActivityController<TimingActicity> list = P8TestSupport.start(TimingActicity.class);

        AppDriver.click(list.get(), R.id.title_image_right);
        AddTimingActivity add = AppDriver.open(AddTimingActivity.class);
        ((NumberPickerView) add.findViewById(R.id.picker_hour)).setValue(7);
        ((NumberPickerView) add.findViewById(R.id.picker_minute)).setValue(45);
        AppDriver.click(add, R.id.lt_do);
        AppDriver.click(add, R.id.tv_save);
        await(add::isFinishing);
        list.pause().resume();

        TimingActicity screen = list.get();
        await(() -> screen.adapter.getCount() == 1);
        View row = screen.adapter.getView(0, null, screen.lvlistview);
        assertEquals("07:45", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // lt_do turned the default "on" into "off".
        assertEquals(screen.getString(R.string.close), ((TextView) row.findViewById(R.id.tv_lable)).getText().toString());
    }

    @Test
    public void startedCountdownShowsOnTheSwitch() {
        StandInServer server = P10Flow.backend();
        SwitchActivity device = openSwitch(server, new JsonObject[1], "卧室开关");
        AppDriver.click(device, R.id.iv_timedown);
        CountDownActivity countdown = AppDriver.open(CountDownActivity.class);

        AppDriver.click(countdown, R.id.lt_threem);
        AppDriver.click(countdown, R.id.bt_ok);

        View running = countdown.findViewById(R.id.fl_countdown);
        await(() -> running.getVisibility() == View.VISIBLE);
        assertTrue(((android.widget.TextView) countdown.findViewById(R.id.tv_timestop)).getText().toString().startsWith("0"));
    }

    @Test
    public void switchShowsItsLiveReadings() {
        StandInServer server = P10Flow.backend();
        JsonObject[] row = new JsonObject[1];
        SwitchActivity device = openSwitch(server, row, "车库开关");
        row[0].getAsJsonObject("states").addProperty("voltage", "221.5");

        AppDriver.click(device, R.id.iv_data);
        WDateTimingActivity readings = AppDriver.open(WDateTimingActivity.class);

        // The main circuit's current, voltage, temperature and power.
        GridView grid = readings.findViewById(R.id.grid_view1);
        await(() -> grid.getAdapter().getCount() == 4);
        View voltage = grid.getAdapter().getView(1, null, grid);
        assertTrue(((TextView) voltage.findViewById(R.id.tv_num)).getText().toString().startsWith("221.5"));
    }

    @Test
    public void timingAndCountdownRules() {
        StandInServer server = P10Flow.backend();
        JsonObject[] row = new JsonObject[1];
        SwitchActivity device = openSwitch(server, row, "门厅开关");
        String devNo = row[0].get("devNo").getAsString();

        // A countdown needs a span: nothing starts without one.
        AppDriver.click(device, R.id.iv_timedown);
        CountDownActivity countdown = AppDriver.open(CountDownActivity.class);
        AppDriver.click(countdown, R.id.bt_ok);
        assertEquals(countdown.getString(R.string.p8_pick_span), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().findAll("countdowns", "devNo", devNo).isEmpty());

        // Five timings are the most: the list does not open the add screen for a sixth.
        for (int i = 0; i < 5; i++) {
            server.store().insert("timers", timing(devNo, "0" + i + ":00"));
        }
        AppDriver.click(device, R.id.iv_dingshi);
        ActivityController<TimingActicity> list = P8TestSupport.start(TimingActicity.class);
        await(() -> ((ListView) list.get().findViewById(R.id.lv_listview)).getAdapter().getCount() == 5);
        AppDriver.click(list.get(), R.id.title_image_right);
        assertEquals("最多支持添加5个定时", ShadowToast.getTextOfLatestToast());

        // A timing removed meanwhile cannot be saved: the server's message shows.
        P8TestSupport.tapRow(list.get(), "00:00");
        AddTimingActivity edit = AppDriver.open(AddTimingActivity.class);
        server.store().delete("timers", "uid", "T00:00");
        AppDriver.click(edit, R.id.tv_save);
        await(() -> "定时不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
