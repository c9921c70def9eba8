/*
 * Robolectric tests that each start a backend through HomeDeviceFlow (MeshDeviceFlow for the
 * presence sensor), add one device with chosen states and today's recorded reports, open that
 * device's screen and check what it shows or what it writes back. The device objects the flow
 * helpers return are edited in place before the screen opens, so the values set here are what the
 * screen reads. Two tests read those objects again afterwards to see what the screen saved.
 * Screens load asynchronously, so checks wait through await and AppDriver. The last test builds a
 * chart directly, with no backend.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Meters and sensors: an energy meter shows its readings (scaled from the device's raw values) and
 * all of them on demand, an offline meter says so, and a temperature sensor opens its day, week and
 * month charts; a contact sensor counts today's triggers and lists them in its history; an input
 * module's trigger type chosen in its settings is saved; a light
 * sensor and an air-quality sensor show their readings and today's readings in their histories; a
 * card power switch turns the power on through the device; a breaker's energy use is totalled by
 * day and by week; a human-presence sensor shows what it reports over the mesh and turns its LED on;
 * a meter's readings chart opens on its last readings.
 */
@RunWith(RobolectricTestRunner.class)
public class MetersAndSensorsTest {

    /**
     * Builds a single-phase meter whose raw readings are integers in fixed scales; connected 1 or
     * 0 is the one input that picks the state text, "正常运行" or "离线".
     */
    private static JsonObject meter(StandInServer server, String name, int connected) {
        JsonObject meter = HomeDeviceFlow.device(server, "DDSU1PNMLR1", name);
        JsonObject states = meter.getAsJsonObject("states");
        states.addProperty("connected", connected);
        // Read in hundredths: 12345 is expected on screen as "123.45度", and peakPow's 2000 matches
        // the "20.0度" checked below.
        states.addProperty("power", "12345");
        states.addProperty("tipPow", "1000");
        states.addProperty("peakPow", "2000");
        states.addProperty("flatPow", "3000");
        states.addProperty("valleyPow", "4000");
        // Voltage is in tenths (2201 is read as 220.1); current and active power are in hundredths
        // (523 is 5.23A, 11500 is 115.0W).
        states.addProperty("voltage", 2201);
        states.addProperty("electric", 523);
        states.addProperty("powerrate", 11500);
        states.addProperty("time", 1700000000);
        return meter;
    }

    @Test
    public void meterShowsItsReadingsAndAllOfThemOnDemand() {
        StandInServer server = HomeDeviceFlow.backend();
        meter(server, "单相电表", 1);
        DDSU1PNML1Activity screen = HomeDeviceFlow.open("单相电表", DDSU1PNML1Activity.class);

        assertEquals("123.45度", ((TextView) screen.findViewById(R.id.tv_data_num1)).getText().toString());
        assertEquals("20.0度", ((TextView) screen.findViewById(R.id.tv_data_num3)).getText().toString());
        assertEquals("正常运行", ((TextView) screen.findViewById(R.id.device_state)).getText().toString());

        screen.findViewById(R.id.tv_see_all).performClick();
        // The see-all sheet is a DialogFragment tagged "dialog" that is added asynchronously, so
        // the lookup is repeated until it exists before its view is taken.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View sheet = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        // Waits for both the label and its value, because the sheet fills its rows after it is
        // shown.
        await(() -> DeviceControlSupport.shows(sheet, "电压") && DeviceControlSupport.shows(sheet, "220.1"));
        assertEquals("5.23A", reading(sheet, "电流"));
        assertEquals("115.0W", reading(sheet, "有功功率"));
        // Turned while the sheet shows: the screen is made again, sheet and all.
        screen.recreate();
        // No assertion follows: the recreation with the sheet open must simply run to idle without
        // throwing.
        com.solrelin.wywl.dxy.testsupport.AppDriver.idle();
    }

    /** The reading the sheet shows under the name, with its unit. */
    private static String reading(View sheet, String name) {
        // Each reading row is the parent of its name label, and it holds a number view and a unit
        // view.
        View row = (View) com.solrelin.wywl.dxy.module.region.RegionUi.text(sheet, name).getParent();
        // The empty string makes the first + a String concatenation, so the two CharSequences
        // join; for example "5.23" and "A" give "5.23A".
        return ((TextView) row.findViewById(R.id.tv_num)).getText() + "" + ((TextView) row.findViewById(R.id.tv_unit)).getText();
    }

    @Test
    public void offlineMeterSaysSo() {
        StandInServer server = HomeDeviceFlow.backend();
        meter(server, "车库电表", 0);
        DDSU1PNML1Activity screen = HomeDeviceFlow.open("车库电表", DDSU1PNML1Activity.class);

        assertEquals("离线", ((TextView) screen.findViewById(R.id.device_state)).getText().toString());
    }

    /** Waits for the screen's chart to plot today's 24 hours, one of them the value. */
    private static void plots(ZSPlinechartActivity screen, int chart, float value) {
        lecho.lib.hellocharts.view.LineChartView view = screen.findViewById(chart);
        // A match needs a line of exactly 24 points (one per hour) with a point equal to the
        // value; the equality is exact, so the value must be exactly representable as a float,
        // which 21.75 and 45 are.
        await(() -> view.getLineChartData().getLines().stream().anyMatch(line -> line.getValues().size() == 24
                && line.getValues().stream().anyMatch(v -> v.getY() == value)));
    }

    @Test
    public void temperatureSensorOpensDayWeekAndMonthCharts() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject sensor = HomeDeviceFlow.device(server, "ZST", "温湿度传感器");
        // Two temperature reports give a mean of (2150 + 2200) / 2 = 2175 hundredths, which is
        // 21.75℃; the one humidity report, 4500, gives 45%.
        reported(server, sensor, "temperature", "2150");
        reported(server, sensor, "temperature", "2200");
        reported(server, sensor, "humidity", "4500");
        ZSPlinechartActivity screen = HomeDeviceFlow.open("温湿度传感器", ZSPlinechartActivity.class);
        ViewPager pages = screen.findViewById(R.id.vp_viewpager);

        // Three pages, for day, week and month; page 1's title is "周".
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("周", pages.getAdapter().getPageTitle(1).toString());
        assertTrue(pages.getAdapter().instantiateItem(pages, 0) instanceof ZspItemFragmentLine);
        // Today's charts: the mean of this hour's recorded readings (in hundredths), in ℃ and %.
        plots(screen, R.id.line_chart, 21.75f);
        plots(screen, R.id.line_chart2, 45);
    }

    @Test
    public void doorSensorChartCountsItsOpenings() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject sensor = HomeDeviceFlow.device(server, "ZSD", "门窗传感器");
        // Reports of 1, 0, 1 contain two 1s, so the expected count is 2.
        reported(server, sensor, "state", "1");
        reported(server, sensor, "state", "0");
        reported(server, sensor, "state", "1");
        ZSPlinechartActivity screen = HomeDeviceFlow.open("门窗传感器", ZSPlinechartActivity.class);
        TextView today = screen.findViewById(R.id.tv_num);
        // The count is followed by the app's "times" string, so the check builds the same text
        // from the resource.
        await(() -> (2 + screen.getString(R.string.times)).contentEquals(today.getText()));
    }

    /** A state the device reported today, as the backend records it. */
    static void reported(StandInServer server, JsonObject device, String field, String value) {
        HomeDeviceFlow.recordedToday(server, device).addProperty(field, value);
    }

    @Test
    public void sensorCountsTodaysTriggersAndListsThem() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject sensor = HomeDeviceFlow.device(server, "IN4", "门磁传感器");
        reported(server, sensor, "state", "1");
        reported(server, sensor, "state", "0");
        reported(server, sensor, "state", "1");
        IN4Activity screen = HomeDeviceFlow.open("门磁传感器", IN4Activity.class);
        TextView today = screen.findViewById(R.id.tv_todaynum);

        // The same 1, 0, 1 reports as above give two triggers.
        await(() -> "今日触发: 2次".contentEquals(today.getText()));
        In4HistoryActivity history = com.solrelin.wywl.dxy.testsupport.AppDriver.tap(screen, R.id.tv_history, In4HistoryActivity.class);
        // Each history row's text begins with a space; the 1s read as "触发" and the 0 as "正常".
        HomeDeviceFlow.awaitRow(history, " 检测到状态变为: 触发");
        android.view.View row = HomeDeviceFlow.awaitRow(history, " 检测到状态变为: 正常");
        // Each row takes its own height, not the whole list's.
        assertTrue(row.getHeight() < ((android.view.View) row.getParent()).getHeight() / 2);
    }

    @Test
    public void inputModuleTriggerTypeChosenInItsSettingsIsSaved() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject module = HomeDeviceFlow.device(server, "W3GI2", "消防输入模块");
        // With icon "in4" the module opens on IN4Activity; devParams is a JSON string nested
        // inside the device, starting with ioTriggerType 0.
        module.addProperty("icon", "in4");
        module.addProperty("devParams", "{\"ioTriggerType\":0}");
        IN4Activity screen = HomeDeviceFlow.open("消防输入模块", IN4Activity.class);
        DeviceSettingActivity settings = com.solrelin.wywl.dxy.testsupport.AppDriver.tap(screen, R.id.title_image_right, DeviceSettingActivity.class);
        // Opens the trigger-type row, opens its chooser, picks "1计为触发" in the popup, then saves
        // with the title's right button.
        com.solrelin.wywl.dxy.testsupport.AppDriver.click(settings, R.id.lt_chufaleixing);
        com.solrelin.wywl.dxy.testsupport.AppDriver.click(settings, R.id.tv_right);
        ProjectFlow.tapPopupText("1计为触发");
        com.solrelin.wywl.dxy.testsupport.AppDriver.click(settings, R.id.title_right);
        // Reads the same device object the test put into the backend, where the saved devParams
        // string is expected to land with the type set to 1.
        await(() -> module.get("devParams").getAsString().contains("\"ioTriggerType\":1"));
    }

    @Test
    public void lightSensorShowsItsLuxAndItsHistory() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject sensor = HomeDeviceFlow.device(server, "LIS", "光照传感器");
        // The live state (320) is what the screen shows; the recorded report (120) is what the
        // history lists, rated "中亮".
        sensor.getAsJsonObject("states").addProperty("light", 320);
        reported(server, sensor, "light", "120");
        LisActivity screen = HomeDeviceFlow.open("光照传感器", LisActivity.class);

        assertTrue(DeviceControlSupport.shows(screen.getWindow().getDecorView(), "320\tLux"));
        LisHistoryActivity history = com.solrelin.wywl.dxy.testsupport.AppDriver.tap(screen, R.id.tv_history, LisHistoryActivity.class);
        HomeDeviceFlow.awaitRow(history, "光照亮度：120Lux,中亮");
    }

    @Test
    public void airQualitySensorShowsItsReadingsAndItsHistoryTabByTab() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject sensor = HomeDeviceFlow.device(server, "AQD", "空气质量检测仪");
        sensor.getAsJsonObject("states").addProperty("PM25", "35");
        // Temperature is in hundredths: 2650 is 26.5, and the screen is expected to show the whole
        // part only, "26°C".
        sensor.getAsJsonObject("states").addProperty("temperature", "2650");
        reported(server, sensor, "PM25", "42");
        // Adds the temperature to the device's first stored state record, so the history's
        // temperature tab has 2400, shown as "24℃".
        server.store().findAll("states", "devno", sensor.get("devNo").getAsString()).get(0).addProperty("temperature", "2400");
        AqdActivity screen = HomeDeviceFlow.open("空气质量检测仪", AqdActivity.class);

        assertEquals("35\tug/m³", ((TextView) screen.findViewById(R.id.tv_pm25)).getText().toString());
        assertEquals("26°C", ((TextView) screen.findViewById(R.id.tv_wd)).getText().toString());
        AqdHistoryActivity history = com.solrelin.wywl.dxy.testsupport.AppDriver.tap(screen, R.id.tv_history, AqdHistoryActivity.class);
        HomeDeviceFlow.awaitRow(history, "PM2.5：42ug/m³");
        // The day's one page is all there is: reaching its end lists no reading twice.
        com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter<?> rows = (com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter<?>)
                ((androidx.recyclerview.widget.RecyclerView) history.findViewById(R.id.lv_listview)).getAdapter();
        int listed = rows.getmDatas().size();
        // Gives the list three seconds to change size after reaching its end; until returning
        // false means no extra page was appended.
        assertFalse(com.solrelin.wywl.dxy.testsupport.AppDriver.until(() -> rows.getmDatas().size() != listed, 3000));
        // The tab strip's first child holds one view per tab; child 1 is the temperature tab.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) history.findViewById(R.id.smart_tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        HomeDeviceFlow.awaitRow(history, "温度：24℃");
    }

    @Test
    public void cardSwitchTurnsThePowerOn() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject device = HomeDeviceFlow.device(server, "MAG", "客房取电开关");
        JsonObject states = device.getAsJsonObject("states");
        // Power and card both off, so the button offers "取电".
        states.addProperty("state", 0);
        states.addProperty("cardSta", 0);
        MAGActivity screen = HomeDeviceFlow.open("客房取电开关", MAGActivity.class);
        TextView button = screen.findViewById(R.id.bt_open);
        assertEquals("取电", button.getText().toString());

        com.solrelin.wywl.dxy.testsupport.AppDriver.click(screen, R.id.bt_open);
        await(() -> "断电".contentEquals(button.getText()));
        assertEquals("取电中", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        // The click reaches the device state in the backend, which now reads 1.
        assertEquals(1, states.get("state").getAsInt());
    }

    @Test
    public void breakerEnergyIsTotalledByDayAndWeek() {
        StandInServer server = HomeDeviceFlow.backend();
        HomeDeviceFlow.device(server, "QF1", "二楼空开").getAsJsonObject("states").addProperty("state", 1);
        SwitchActivity breaker = HomeDeviceFlow.open("二楼空开", SwitchActivity.class);
        DeviceSettingActivity settings = com.solrelin.wywl.dxy.testsupport.AppDriver.tap(breaker, R.id.title_image_right, DeviceSettingActivity.class);
        EnergyStatisticsActivity energy = com.solrelin.wywl.dxy.testsupport.AppDriver.tap(settings, R.id.lt_nenghao, EnergyStatisticsActivity.class);
        TextView total = energy.findViewById(R.id.tv_timetitle);

        // The day and week totals come from the backend's energy data for this breaker; the screen
        // shows them to two decimals.
        await(() -> "今日用电(kW·h)：2.40".contentEquals(total.getText()));
        // Tapped twice before its answers come, the week shows its total once.
        energy.findViewById(R.id.tv_week).performClick();
        com.solrelin.wywl.dxy.testsupport.AppDriver.click(energy, R.id.tv_week);
        await(() -> "本周用电(kW·h)：0.70".contentEquals(total.getText()));
        // After all pending work settles, the total must still read the week's value, once and not
        // overwritten.
        await(com.solrelin.wywl.dxy.testsupport.AppDriver::settled);
        assertEquals("本周用电(kW·h)：0.70", total.getText().toString());
    }

    @Test
    public void presenceSensorShowsItsReadingsAndTurnsItsLedOn() {
        StandInServer server = com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow.backend();
        // Adds a mesh presence sensor under the given address, which is also the one used to open
        // its screen.
        com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow.meshDevice(server, "EXISTB", "人体存在传感器", "A4C138000701");
        HumanExistTouchActivity screen = com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow.open("人体存在传感器", HumanExistTouchActivity.class, "A4C138000701");
        TextView led = screen.findViewById(R.id.tv_tvoc);

        await(() -> "存在状态".contentEquals(((TextView) screen.findViewById(R.id.tv_1)).getText()));
        assertEquals("120Lux", ((TextView) screen.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("1分钟", ((TextView) screen.findViewById(R.id.tv_jq)).getText().toString());
        assertEquals("关", led.getText().toString());
        screen.findViewById(R.id.tv333).performClick();
        // The mode button sends its setting over the mesh; the check is that a SceneHumanModeSet
        // message was handed to the mesh service.
        await(() -> com.telink.ble.mesh.foundation.MeshService.getInstance().handedOver().stream()
                .anyMatch(m -> m instanceof com.solrelin.wywl.dxy.mesh.sensor.SceneHumanModeSet));
        screen.findViewById(R.id.iv_qipao).performClick();
        // The LED toggle flips its label from "关" to "开".
        await(() -> "开".contentEquals(led.getText()));
    }

    @Test
    public void meterReadingsChartOpensOnItsLastReadings() {
        lecho.lib.hellocharts.view.LineChartView chart = new lecho.lib.hellocharts.view.LineChartView(org.robolectric.RuntimeEnvironment.getApplication());
        java.util.List<com.solrelin.wywl.dxy.bean.HeartRateBean> volts = new java.util.ArrayList<>();
        // Ten points of 220 to 229 volts, labelled "10:00" to "10:09", at x 0 to 9.
        for (int i = 0; i < 10; i++) volts.add(new com.solrelin.wywl.dxy.bean.HeartRateBean(220 + i, "10:0" + i));
        com.solrelin.wywl.dxy.utils.HelloChartLineTools.setChartViewDataScroll(volts, chart, 0);
        // Gives the chart two seconds of main-looper time for its viewport to settle.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        lecho.lib.hellocharts.model.Viewport shown = chart.getCurrentViewport();
        // The viewport shows the last six points, x 4 to 9, while the y range covers every value
        // from 220 to 229.
        assertEquals("4.0..9.0 220.0..229.0", shown.left + ".." + shown.right + " " + shown.bottom + ".." + shown.top);
    }
}
