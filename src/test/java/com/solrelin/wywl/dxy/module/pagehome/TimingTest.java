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

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Timings and countdowns of a switch: a timing added shows in the list; a countdown started shows
 * on the switch; its live readings; and the rules they rest on. A panel's key timings and
 * countdowns, a scene's times and an air conditioner companion's timing, in one session.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingTest {

    /** A switch of its own for each test (the tests of a class share one backend). */
    private SwitchActivity openSwitch(StandInServer server, JsonObject[] device, String name) {
        // The created row is handed back through the one-element array so the caller can edit its
        // JSON or read its devNo after the screen has opened.
        device[0] = HomeDeviceFlow.device(server, "SWT", name);
        return HomeDeviceFlow.open(name, SwitchActivity.class);
    }

    /**
     * Builds a row for direct insertion into the store's "timers" collection. The uid is "T" plus
     * the time, so "00:00" gives "T00:00", which is the key the rules test later deletes by.
     */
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
        StandInServer server = HomeDeviceFlow.backend();
        SwitchActivity device = openSwitch(server, new JsonObject[1], "走廊开关");
        AppDriver.click(device, R.id.iv_dingshi);
        // start returns a controller rather than the activity so the test can later pause and
        // resume the list.
        ActivityController<TimingActicity> list = DeviceControlSupport.start(TimingActicity.class);

        AppDriver.click(list.get(), R.id.title_image_right);
        AddTimingActivity add = AppDriver.open(AddTimingActivity.class);
        ((NumberPickerView) add.findViewById(R.id.picker_hour)).setValue(7);
        ((NumberPickerView) add.findViewById(R.id.picker_minute)).setValue(45);
        // Tapping lt_do before saving flips the action from the default on to off, which the label
        // assertion at the end checks.
        AppDriver.click(add, R.id.lt_do);
        AppDriver.click(add, R.id.tv_save);
        // Saving completes asynchronously; waiting for the add screen to finish means the backend
        // has the timing before the list is checked again.
        await(add::isFinishing);
        // Cycling the list through pause and resume lets it reload on resume, so the newly saved
        // timing can appear.
        list.pause().resume();

        TimingActicity screen = list.get();
        await(() -> screen.adapter.getCount() == 1);
        // A null convertView makes the adapter build a fresh row, so its text can be read without
        // the ListView being laid out.
        View row = screen.adapter.getView(0, null, screen.lvlistview);
        assertEquals("07:45", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // lt_do turned the default "on" into "off".
        assertEquals(screen.getString(R.string.close), ((TextView) row.findViewById(R.id.tv_lable)).getText().toString());
    }

    @Test
    public void startedCountdownShowsOnTheSwitch() {
        StandInServer server = HomeDeviceFlow.backend();
        SwitchActivity device = openSwitch(server, new JsonObject[1], "卧室开关");
        AppDriver.click(device, R.id.iv_timedown);
        CountDownActivity countdown = AppDriver.open(CountDownActivity.class);

        // A span must be picked before bt_ok; the rules test shows that bt_ok alone only raises a
        // toast.
        AppDriver.click(countdown, R.id.lt_threem);
        AppDriver.click(countdown, R.id.bt_ok);

        View running = countdown.findViewById(R.id.fl_countdown);
        // The running panel appears only once the countdown has started; the remaining time of a
        // short span is expected to begin with a zero digit.
        await(() -> running.getVisibility() == View.VISIBLE);
        assertTrue(((android.widget.TextView) countdown.findViewById(R.id.tv_timestop)).getText().toString().startsWith("0"));
    }

    @Test
    public void switchShowsItsLiveReadings() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject[] row = new JsonObject[1];
        SwitchActivity device = openSwitch(server, row, "车库开关");
        // Edits the row handed back by openSwitch, before the readings screen opens, so that
        // screen is expected to show this voltage.
        row[0].getAsJsonObject("states").addProperty("voltage", "221.5");

        AppDriver.click(device, R.id.iv_data);
        WDateTimingActivity readings = AppDriver.open(WDateTimingActivity.class);

        // The main circuit's current, voltage, temperature and power.
        GridView grid = readings.findViewById(R.id.grid_view1);
        // Four cells are expected. Voltage is the second, so it is read at position 1, and
        // startsWith allows for text after the number.
        await(() -> grid.getAdapter().getCount() == 4);
        View voltage = grid.getAdapter().getView(1, null, grid);
        assertTrue(((TextView) voltage.findViewById(R.id.tv_num)).getText().toString().startsWith("221.5"));
    }

    @Test
    public void timingAndCountdownRules() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject[] row = new JsonObject[1];
        SwitchActivity device = openSwitch(server, row, "门厅开关");
        String devNo = row[0].get("devNo").getAsString();

        // A countdown needs a span: nothing starts without one.
        AppDriver.click(device, R.id.iv_timedown);
        CountDownActivity countdown = AppDriver.open(CountDownActivity.class);
        AppDriver.click(countdown, R.id.bt_ok);
        assertEquals(countdown.getString(R.string.control_pick_span), ShadowToast.getTextOfLatestToast());
        // No countdown row may exist for this devNo, showing the toast came without any request
        // reaching the backend.
        assertTrue(server.store().findAll("countdowns", "devNo", devNo).isEmpty());

        // Five timings are the most: the list does not open the add screen for a sixth.
        for (int i = 0; i < 5; i++) {
            // "0" + i + ":00" gives 00:00 through 04:00: five rows with uids T00:00 to T04:00,
            // filling the limit.
            server.store().insert("timers", timing(devNo, "0" + i + ":00"));
        }
        AppDriver.click(device, R.id.iv_dingshi);
        ActivityController<TimingActicity> list = DeviceControlSupport.start(TimingActicity.class);
        // Waiting for all five rows means the list has loaded the seeded timers before the add
        // button is tried.
        await(() -> ((ListView) list.get().findViewById(R.id.lv_listview)).getAdapter().getCount() == 5);
        AppDriver.click(list.get(), R.id.title_image_right);
        assertEquals("最多支持添加5个定时", ShadowToast.getTextOfLatestToast());

        // A timing removed meanwhile cannot be saved: the server's message shows.
        DeviceControlSupport.tapRow(list.get(), "00:00");
        AddTimingActivity edit = AppDriver.open(AddTimingActivity.class);
        // Deleting the row after the edit screen has opened leaves that screen holding a timing
        // the server no longer has, so saving reaches the server and gets its error back.
        server.store().delete("timers", "uid", "T00:00");
        AppDriver.click(edit, R.id.tv_save);
        await(() -> "定时不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void panelKeysAndScenesKeepTheirTimes() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject panel = HomeDeviceFlow.device(server, "ZELP", "客厅三键面板");
        // The companion's devParams is stored as a JSON string rather than a nested object, in the
        // form its screen reads.
        JsonObject mate = HomeDeviceFlow.device(server, "AirMateML", "空调伴侣");
        mate.addProperty("devParams", "{\"brand\":\"格力\",\"kfid\":\"1\",\"mode\":\"0\",\"model\":\"G1\","
                + "\"onoffState\":\"0\",\"temperature\":\"26\",\"windSpeed\":\"0\",\"rType\":\"1\"}");
        // The command list is taken at the start and searched at the end for the companion's timer
        // message.
        java.util.List<String> sent = DeviceControlSupport.commands();
        JsonObject timer = timing(panel.get("devNo").getAsString(), "06:30");
        timer.addProperty("category", "ZELP");
        // Category ZELP and header key1 tie this timer to the panel's first key, so the by-key
        // screen lists that key with "1个定时".
        timer.addProperty("header", "key1");
        server.store().insert("timers", timer);
        com.solrelin.wywl.dxy.module.region.ProjectSquareActivity project = DeviceControlSupport.project();
        SwitchZelpPadActivity zelp = DeviceControlSupport.open(project, "客厅三键面板", SwitchZelpPadActivity.class);

        // The panel's timings by key: the first key's timing is listed on its own screen.
        AppDriver.click(zelp, R.id.tv_times);
        ZelpTimingActivity timings = AppDriver.open(ZelpTimingActivity.class);
        DeviceControlSupport.tapRow(timings, "1个定时");
        TimingActicity keyTimings = AppDriver.open(TimingActicity.class);
        await(() -> keyTimings.adapter.getCount() == 1);

        // A countdown started on the first key runs on the backend for that key.
        AppDriver.click(zelp, R.id.tv_countdown);
        ZelpCountDownActivity countdowns = AppDriver.open(ZelpCountDownActivity.class);
        DeviceControlSupport.tapRow(countdowns, "按键1");
        CountDownActivity countdown = AppDriver.open(CountDownActivity.class);
        // The key's own countdown (its title and actions) has come.
        await(() -> DeviceControlSupport.shows(countdown.findViewById(R.id.title_middle), "按键1"));
        AppDriver.click(countdown, R.id.lt_threem);
        AppDriver.click(countdown, R.id.bt_ok);
        View running = countdown.findViewById(R.id.fl_countdown);
        await(() -> running.getVisibility() == View.VISIBLE);
        assertTrue(server.store().findAll("countdowns", "devNo", panel.get("devNo").getAsString()).get(0)
                .get("todo").getAsString().startsWith("key1:"));

        // A scene's time, every day, is listed among the scene's times.
        com.solrelin.wywl.dxy.module.pagesmart.AddScenseActivity scene = AppDriver.tap(SmartSceneFlow.smartScenes(project),
                R.id.tv_addscense, com.solrelin.wywl.dxy.module.pagesmart.AddScenseActivity.class);
        AppDriver.click(scene, R.id.lt_time);
        ActivityController<TimesClockActivity> times = DeviceControlSupport.start(TimesClockActivity.class);
        AppDriver.click(times.get(), R.id.title_image_right);
        AddTimingSceneActivity time = AppDriver.open(AddTimingSceneActivity.class);
        AppDriver.click(time, R.id.lt_do);
        DoNumberActivity repeat = AppDriver.open(DoNumberActivity.class);
        DeviceControlSupport.tapRow(repeat, repeat.getString(R.string.do_everyday));
        AppDriver.click(repeat, R.id.title_right);
        // Hands the repeat screen's result back to the time screen, standing in for what the
        // framework delivers when a launched screen finishes.
        DeviceControlSupport.returnResult(time, repeat);
        assertEquals(time.getString(R.string.do_everyday), ((TextView) time.findViewById(R.id.tv_todo)).getText().toString());
        AppDriver.click(time, R.id.tv_save);
        DeviceControlSupport.returnResult(times.get(), time);
        ListView list = times.get().findViewById(R.id.swipeMenu_listView);
        assertEquals(1, list.getAdapter().getCount());
        // A time from Monday to Saturday is listed with those six days.
        AppDriver.click(times.get(), R.id.title_image_right);
        AddTimingSceneActivity sixDays = AppDriver.open(AddTimingSceneActivity.class);
        AppDriver.click(sixDays, R.id.lt_do);
        DoNumberActivity custom = AppDriver.open(DoNumberActivity.class);
        DeviceControlSupport.tapRow(custom, custom.getString(R.string.do_custom));
        AppDriver.click(custom, R.id.title_right);
        // The week's days, Monday first, tapped by position: the list shows four at a time.
        ListView week = custom.findViewById(R.id.lv_listview);
        // Days Monday to Saturday in list order, so position i matches weekdays[i]. days
        // concatenates their labels, for example Mon followed by Tue and so on, which the new
        // row's week text must equal exactly.
        int[] weekdays = {R.string.Mon, R.string.Tue, R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat};
        String days = "";
        for (int i = 0; i < weekdays.length; i++) {
            // Clicking by position with a null view needs no rendered row, so days beyond the four
            // visible ones can still be selected.
            week.performItemClick(null, i, i);
            days += custom.getString(weekdays[i]);
        }
        AppDriver.click(custom, R.id.title_right);
        DeviceControlSupport.returnResult(sixDays, custom);
        AppDriver.click(sixDays, R.id.tv_save);
        DeviceControlSupport.returnResult(times.get(), sixDays);
        // Position 1 is the second time saved, after the every-day one.
        assertEquals(days, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_week)).getText().toString());

        // An air conditioner companion keeps its timings itself: one added goes to it over MQTT.
        com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerActivity conditioner = DeviceControlSupport.open(project, "空调伴侣",
                com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerActivity.class);
        AppDriver.click(conditioner, R.id.tv_dingshi);
        com.solrelin.wywl.dxy.module.adddevice.TimingTestActicity mateTimes = AppDriver.open(com.solrelin.wywl.dxy.module.adddevice.TimingTestActicity.class);
        AppDriver.click(mateTimes, R.id.iv_set);
        AddTimingActivity2 mateTime = AppDriver.open(AddTimingActivity2.class);
        AppDriver.click(mateTime, R.id.tv_save);
        // The awaited message must start with the companion's execute topic, built from its devNo,
        // and carry a "timer" field.
        String topic = "execute/AirMateML/" + mate.get("devNo").getAsString();
        await(() -> sent.stream().anyMatch(m -> m.startsWith(topic) && m.contains("\"timer\"")));
    }
}
