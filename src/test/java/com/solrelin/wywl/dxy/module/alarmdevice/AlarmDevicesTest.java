/*
 * Drives the alarm-device screens against the backend from HomeDeviceFlow.backend(). Each test
 * first seeds a device row in the server store and, through DeviceWarnings.warn, a pending warning
 * for it. It then opens the device from the home's list and checks the text shown, the toasts and
 * the rows the server holds afterwards. The tests change the seeded rows after insertion, for
 * example adding the panel's version, and expect the app to see those changes. So every piece of
 * state must be in place before HomeDeviceFlow.open is called.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.devices.x1g.X1gActivity;
import com.solrelin.wywl.dxy.module.pagehome.DeviceSettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home's alarm devices, each opened from the project's device list: a smoke alarm shows its
 * state and its history lists the warnings it raised; an alarm is silenced; a fire monitor shows
 * its circuits' readings and a warning of its history opens its details; a panel's settings show
 * its information.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDevicesTest {

    /**
     * Seeds a BTGSMS1 device whose states carry the given smokeSensor value and a time, plus one
     * pending 烟雾报警 warning. All of this is written before the screen opens, so its first load
     * already reads it.
     */
    private static AddSmokeDeviceActivity smokeAlarm(String name, String state) {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject device = HomeDeviceFlow.device(server, "BTGSMS1", name);
        device.getAsJsonObject("states").addProperty("smokeSensor", state);
        device.getAsJsonObject("states").addProperty("time", 1767313800L);
        DeviceWarnings.warn(server.store(), device, "烟雾报警", "烟雾报警:烟雾浓度超标");
        return HomeDeviceFlow.open(name, AddSmokeDeviceActivity.class);
    }

    @Test
    public void smokeAlarmHistory() {
        // With smokeSensor set to "normal" the screen must show 正常, yet the history still lists
        // the seeded warning, so the history does not depend on the current state.
        AddSmokeDeviceActivity device = smokeAlarm("厨房烟感", "normal");
        assertTrue(RegionUi.shows(device, "正常"));
        AppDriver.click(device, R.id.tv_history);
        assertTrue(RegionUi.shows(device, "烟雾报警"));
    }

    @Test
    public void smokeAlarmSilenced() {
        AddSmokeDeviceActivity device = smokeAlarm("卧室烟感", "alarm");
        assertTrue(RegionUi.shows(device, "烟雾报警"));
        // Silencing needs a second click, on tv_right, before the success toast appears.
        AppDriver.click(device, R.id.silencing);
        AppDriver.click(device, R.id.tv_right);
        assertTrue(RegionUi.toasted("成功"));
        // The warning that DeviceWarnings.warn inserted with opStatus 0 must now hold 1.
        // TestServer.start() is used here to reach the same store the device was seeded in.
        assertEquals(1, TestServer.start().store().find("warns", "devname", "卧室烟感").get("opStatus").getAsInt());
    }

    /**
     * Builds an ELMML01 monitor with one circuit, 1号回路, in its realtime array. Both readings get
     * setval 30 from reading. Only the 漏电流 reading has a warnTitle, and its value 35 is above that
     * setval, while the temperature of 30 only equals it.
     */
    private static AddFireDeviceActivity fireMonitor(String name) {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject monitor = HomeDeviceFlow.device(server, "ELMML01", name);
        JsonArray states = new JsonArray();
        states.add(reading("温度", "30", null));
        states.add(reading("漏电流", "35", "漏电报警"));
        JsonObject circuit = new JsonObject();
        circuit.addProperty("name", "1号回路");
        circuit.add("states", states);
        JsonArray realtime = new JsonArray();
        realtime.add(circuit);
        monitor.add("realtime", realtime);
        DeviceWarnings.warn(server.store(), monitor, "漏电报警", "漏电报警:漏电流35mA");
        return HomeDeviceFlow.open(name, AddFireDeviceActivity.class);
    }

    @Test
    public void fireMonitorShowsItsCircuits() {
        AddFireDeviceActivity screen = fireMonitor("厨房配电监测");
        assertTrue(RegionUi.shows(screen, "1号回路"));
        // 35/30 is the leak-current reading's value 35 shown over its setval 30.
        assertTrue(RegionUi.shows(screen, "35/30"));
        assertTrue(RegionUi.shows(screen, "危险"));
        assertTrue(RegionUi.shows(screen, "漏电\n报警"));
        // offline, then online again: the offline mark goes
        com.solrelin.wywl.dxy.bean.DeviceObject event = new com.solrelin.wywl.dxy.bean.DeviceObject();
        // The new DeviceObject carries only the monitor's devNo. Posting it on the default
        // EventBus must make the screen show 离线.
        event.setDevno(TestServer.start().store().find("devices", "devName", "厨房配电监测").get("devNo").getAsString());
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        assertTrue(RegionUi.shows(screen, "离线"));
        // The same object, now with connected set to 1, is posted again, and tv_wifi must become
        // an empty string.
        event.setConnected(1);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.tv_wifi)).getText().toString());
    }

    @Test
    public void alarmDetailsOfAWarning() {
        AddFireDeviceActivity screen = fireMonitor("卧室配电监测");
        // A fire monitor's history opens the same AddSmokeDeviceActivity class that smoke alarms
        // use.
        AddSmokeDeviceActivity history = AppDriver.tap(screen, R.id.tv_history, AddSmokeDeviceActivity.class);
        RegionUi.tapRow(history, R.id.lv_recyclerview, "漏电报警");
        AlarmDetailsActivity details = AppDriver.open(AlarmDetailsActivity.class);
        assertTrue(RegionUi.shows(details, "漏电报警:漏电流35mA"));
        // 我的家 is the home that DeviceWarnings ties the seeded warning to.
        assertTrue(RegionUi.shows(details, "所属项目：我的家"));
        // its row (3 flames) reused for a level-1 warning keeps no extra flame
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.rv_recyclerview);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The item is changed in the activity's own warnLogs list, and the existing holder is
        // bound again without notifying the adapter. This repeats what happens when a recycled row
        // is bound to a lower-level warning.
        details.warnLogs.get(0).setAlarmLevel(1);
        ((androidx.recyclerview.widget.RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 0);
        assertEquals(null, row.itemView.findViewById(R.id.flames2).getBackground());
        // The readings of the warning: those out of bounds.
        details.findViewById(R.id.tv_electrical_data).performClick();
        // The readings open in a dialog, so the search runs over the latest dialog's decor view.
        // It looks for 35/30, the leak-current reading.
        View readings = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.until(() -> RegionUi.text(readings, "35/30") != null, 10000));
    }

    /**
     * Every reading gets scaleFactor 1, setval 30 and an empty unit. A null warnTitle is stored by
     * Gson's addProperty as a JSON null.
     */
    private static JsonObject reading(String name, String value, String warnTitle) {
        JsonObject state = new JsonObject();
        state.addProperty("name", name);
        state.addProperty("value", value);
        state.addProperty("scaleFactor", "1");
        state.addProperty("setval", "30");
        state.addProperty("unit", "");
        state.addProperty("warnTitle", warnTitle);
        return state;
    }

    @Test
    public void panelInformation() {
        // The version object is added to the device row after HomeDeviceFlow.device returns and
        // before the screen opens. The information screen must then show 2.0.1 next to the devNo.
        JsonObject panel = HomeDeviceFlow.device(HomeDeviceFlow.backend(), "X1GPAD", "配电面板");
        JsonObject version = new JsonObject();
        version.addProperty("version", "2.0.1");
        version.addProperty("ip", "127.0.0.1");
        panel.add("version", version);

        X1gActivity screen = HomeDeviceFlow.open("配电面板", X1gActivity.class);
        DeviceSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, DeviceSettingActivity.class);
        DeviceMessageActivity info = AppDriver.tap(settings, R.id.ll_device_message, DeviceMessageActivity.class);
        assertTrue(RegionUi.shows(info, panel.get("devNo").getAsString()));
        assertTrue(RegionUi.shows(info, "2.0.1"));
        // Tapping iv_copy must report the copy with the 已复制到粘贴板 toast.
        AppDriver.click(info, R.id.iv_copy);
        assertTrue(RegionUi.toasted("已复制到粘贴板"));
    }
}
