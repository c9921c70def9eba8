/*
 * Seeds W3QF1 breakers and an SK10T socket with log rows written straight into the server store.
 * operation writes operationlogs and devicestatelogs rows, and alarm writes warns rows. Each
 * device's log screen is then opened from tv_rizhi. page switches DeviceLogActivity2's ViewPager
 * to a tab and returns that tab's fragment view: tab 0 lists alarms, tab 1 state changes and tab 2
 * operations. Rows are found by their text through HomeDeviceFlow, and tapping a row opens its
 * details activity.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Device information and logs: a W3 breaker's log screen lists what was done to it, its state
 * changes and what it alarmed, tab by tab, and opens a record's details; a device with no alarms
 * says so; its information screen shows its number; a mesh socket's log screen lists what was done
 * to it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLogsTest {

    /** An operation on the device and the state it left, as the backend records them. */
    private static void operation(StandInServer server, JsonObject device, String content) {
        // One call writes two rows: an operationlogs row whose state equals its content, and a
        // copy in devicestatelogs whose state is 跳闸.
        JsonObject row = new JsonObject();
        row.add("devno", device.get("devNo"));
        row.add("homeId", device.get("homeId"));
        row.add("devName", device.get("devName"));
        row.addProperty("roomName", "默认房间");
        row.addProperty("operationType", "设备控制");
        row.addProperty("content", content);
        row.addProperty("state", content);
        // time is in epoch seconds, one minute back: 1700000060000 ms gives 1700000060 − 60 =
        // 1700000000.
        row.addProperty("time", System.currentTimeMillis() / 1000 - 60);
        server.store().insert("operationlogs", row);
        // deepCopy keeps the state row a separate object, so overwriting its state leaves the
        // operation row's state unchanged.
        JsonObject state = row.deepCopy();
        state.addProperty("state", "跳闸");
        server.store().insert("devicestatelogs", state);
    }

    /** An alarm of the device, as the backend records it (the warnings table). */
    private static void alarm(StandInServer server, JsonObject device, String title) {
        // Unlike DeviceWarnings.warn, this row carries no devname and no taskid, and both warnTp
        // and noticeContent hold the title.
        JsonObject row = new JsonObject();
        row.add("devno", device.get("devNo"));
        row.add("homeId", device.get("homeId"));
        row.addProperty("warnTp", title);
        row.addProperty("noticeContent", title);
        row.addProperty("time", "2026-01-02 03:04:05");
        row.addProperty("kind", "alarm");
        row.addProperty("opStatus", 0);
        row.addProperty("roomname", "默认房间");
        server.store().insert("warns", row);
    }

    /**
     * idle lets the selected tab's fragment be made before its view is read. The result is null
     * unless the adapter is a FragmentPagerAdapter.
     */
    private static View page(DeviceLogActivity2 logs, int tab) {
        ViewPager pages = logs.findViewById(R.id.vp_viewpager);
        pages.setCurrentItem(tab);
        AppDriver.idle();
        return pages.getAdapter() instanceof androidx.fragment.app.FragmentPagerAdapter
                ? ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView() : null;
    }

    @Test
    public void logScreenListsTheDevicesOperationsAndAlarms() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF1", "三楼断路器");
        operation(server, breaker, "关闭三楼断路器");
        alarm(server, breaker, "三楼断路器过载报警");
        W3DeviceTestActivity screen = HomeDeviceFlow.open("三楼断路器", W3DeviceTestActivity.class);
        DeviceLogActivity2 logs = AppDriver.tap(screen, R.id.tv_rizhi, DeviceLogActivity2.class);

        View alarms = page(logs, 0);
        assertTrue(AppDriver.until(() -> HomeDeviceFlow.shows(alarms, "三楼断路器过载报警"), 10000));
        // Tab 1 is selected only to bring up the state list. The 跳闸 row comes from the
        // devicestatelogs copy that operation made.
        page(logs, 1);
        HomeDeviceFlow.tapRow(logs, "跳闸");
        DeviceLogStateActivity state = AppDriver.open(DeviceLogStateActivity.class);
        // The state details must show the device name carried in the copied row.
        assertTrue(HomeDeviceFlow.shows(state.getWindow().getDecorView(), "三楼断路器"));
        View operations = page(logs, 2);
        assertTrue(AppDriver.until(() -> HomeDeviceFlow.shows(operations, "关闭三楼断路器"), 10000));
        HomeDeviceFlow.tapRow(logs, "关闭三楼断路器");
        DeviceLogOperationActivity operation = AppDriver.open(DeviceLogOperationActivity.class);
        // The operation details must show the row's operationType, 设备控制.
        assertTrue(HomeDeviceFlow.shows(operation.getWindow().getDecorView(), "设备控制"));
    }

    @Test
    public void deviceWithoutAlarmsSaysSoAndItsInformationShowsItsNumber() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF1", "四楼断路器");
        W3DeviceTestActivity screen = HomeDeviceFlow.open("四楼断路器", W3DeviceTestActivity.class);
        DeviceLogActivity2 logs = AppDriver.tap(screen, R.id.tv_rizhi, DeviceLogActivity2.class);
        View alarms = page(logs, 0);
        // This breaker has no warns rows, so the alarms tab must show ll_null.
        assertTrue(AppDriver.until(() -> alarms.findViewById(R.id.ll_null).isShown(), 10000));
        logs.finish();

        W3DeviceSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, W3DeviceSettingActivity.class);
        DeviceInformationActivity information = AppDriver.tap(settings, R.id.lt_devicedetail, DeviceInformationActivity.class);
        // The information screen must show the devNo that HomeDeviceFlow.device gave the breaker.
        assertTrue(HomeDeviceFlow.shows(information.getWindow().getDecorView(), breaker.get("devNo").getAsString()));
        // opened with the device's number alone, the settings find the device in the home's list
        W3DeviceSettingActivity byNumber = org.robolectric.Robolectric.buildActivity(W3DeviceSettingActivity.class,
                new android.content.Intent(screen, W3DeviceSettingActivity.class).putExtra("devno", breaker.get("devNo").getAsString())).setup().get();
        assertTrue(AppDriver.until(() -> "四楼断路器".contentEquals(((TextView) byNumber.findViewById(R.id.tv_name)).getText()), 10000));
    }

    @Test
    public void meshSocketLogListsItsOperations() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject socket = HomeDeviceFlow.device(server, "SK10T", "书房排插");
        // devParams is a JSON string holding meshid 7, and it is set on the row before the socket
        // screen opens.
        socket.addProperty("devParams", "{\"meshid\":\"7\"}");
        operation(server, socket, "打开书房排插");
        com.solrelin.wywl.dxy.module.mesh.socket.SocketActivity screen =
                HomeDeviceFlow.open("书房排插", com.solrelin.wywl.dxy.module.mesh.socket.SocketActivity.class);
        // The mesh socket's log screen is DeviceLogActivity, not DeviceLogActivity2, so page
        // cannot be used. Its ViewPager is switched to item 2 directly, and the operation row is
        // awaited there.
        DeviceLogActivity logs = AppDriver.tap(screen, R.id.tv_rizhi, DeviceLogActivity.class);

        ViewPager pages = logs.findViewById(R.id.vp_viewpager);
        pages.setCurrentItem(2);
        AppDriver.idle();
        HomeDeviceFlow.awaitRow(logs, "打开书房排插");
    }
}
