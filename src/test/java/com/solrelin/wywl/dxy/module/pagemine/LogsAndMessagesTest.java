package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceStateBean;
import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.MeshDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.pagehome.SwitchSocketActivity;
import com.solrelin.wywl.dxy.module.region.BaojingDetailActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logs and messages: the sign-in log from 个人信息, and the message screen of the home tab
 * (alarms, notices and the three logs); the push switches are kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsAndMessagesTest {

    private final StandInServer server = TestServer.start();

    /** Signs in and opens 消息 from the home tab, on the page of the tab (0 alarms, 1 notices, 2 logs). */
    private static MessaAlarmActivity messages(int page) {
        MineTestSupport.rearmClicks();
        MainActivity main = AppDriver.signIn();
        MessaAlarmActivity messages = AppDriver.tap(main, R.id.iv_message, MessaAlarmActivity.class);
        ((ViewPager) messages.findViewById(R.id.vp_viewpager)).setCurrentItem(page);
        AppDriver.idle();
        return messages;
    }

    private static boolean shows(android.app.Activity screen, String text) {
        return AppDriver.until(() -> HomeDeviceFlow.shows(screen.getWindow().getDecorView(), text), 10000);
    }

    @Test
    public void signInLogListsSignInsAndOpensOne() {
        LoginLogActivity log = AppDriver.tap(MineTestSupport.person(), R.id.lt_loginlog, LoginLogActivity.class);
        MineTestSupport.firstRow(log.findViewById(R.id.lv_listview), R.id.tv_title).performClick();
        LoginLogDetailActivity detail = AppDriver.open(LoginLogDetailActivity.class);
        assertTrue(shows(detail, "密码登录"));
    }

    /** The screen's list, which sits inside its refresh layout. */
    private static RecyclerView refreshedList(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.lv_recyclerview);
        assertSame(screen.findViewById(R.id.swip_refresh), list.getParent());
        return list;
    }

    /** Opens the log of the name from the message screen's log tab, and its first entry. */
    private static <T extends android.app.Activity> T logEntry(String log, Class<T> entry) {
        HomeDeviceFlow.tapRow(messages(2), log);
        LogActivity list = AppDriver.open(LogActivity.class);
        MineTestSupport.firstRow(refreshedList(list), View.NO_ID).performClick();
        return AppDriver.open(entry);
    }

    @Test
    public void aSocketSwitchedOnAndOffShowsInTheLogsAndNotices() {
        // The socket was offline when the app listed it; it answers the first command online.
        JsonObject socket = HomeDeviceFlow.device(HomeDeviceFlow.backend(), "ZIP", "阳台插座");
        socket.getAsJsonObject("states").addProperty("connected", 0);
        SwitchSocketActivity screen = HomeDeviceFlow.open("阳台插座", SwitchSocketActivity.class);
        TextView label = screen.findViewById(R.id.tv_switch);
        AppDriver.click(screen, R.id.lt_switch);
        assertTrue(AppDriver.until(() -> screen.getString(R.string.close).contentEquals(label.getText()), 10000));
        AppDriver.click(screen, R.id.lt_switch);
        assertTrue(AppDriver.until(() -> screen.getString(R.string.open).contentEquals(label.getText()), 10000));
        // Newest first.
        assertTrue(shows(logEntry("操作日志", OperationLogActivity.class), "关闭阳台插座"));
        assertTrue(shows(logEntry("设备状态日志", DeviceStatesLogActivity.class), "关闭"));
        MessaAlarmActivity messages = messages(1);
        DeviceStatesActivity states = AppDriver.tap(messages, R.id.state, DeviceStatesActivity.class);
        MineTestSupport.firstRow(refreshedList(states), View.NO_ID).performClick();
        assertTrue(shows(AppDriver.open(DeviceStateLogActivity.class), "阳台插座已关闭"));
        DisconnectActivity offline = AppDriver.tap(messages, R.id.disconnect, DisconnectActivity.class);
        MineTestSupport.firstRow(refreshedList(offline), View.NO_ID).performClick();
        assertTrue(shows(AppDriver.open(DisconnectLogActivity.class), "阳台插座"));
    }

    /** The server's envelopes carry its time in milliseconds (unixtsms), past an int. */
    @Test
    public void logAndAlarmPagesReadTheServersMillisecondTime() {
        String page = "{\"code\":200,\"unixtsms\":1700000000000,\"data\":[]}";
        assertEquals(1700000000000L, (long) JsonUtils.parseJsonToBean(page, DeviceStateBean.class).getUnixtsms());
        assertEquals(1700000000000L, (long) JsonUtils.parseJsonToBean(page, OperationtoareaLogBean.class).getUnixtsms());
        assertEquals(1700000000000L, (long) JsonUtils.parseJsonToBean(page, InformationBean.class).getUnixtsms());
    }

    @Test
    public void signInLogOfTheMessageScreenOpensAnEntry() {
        // The three logs show together, each row its own height.
        assertEquals(3, ((ViewGroup) HomeDeviceFlow.awaitRow(messages(2), "登录日志").getParent()).getChildCount());
        logEntry("登录日志", SceneDetailsActivity.class);
    }

    @Test
    public void aDevicesOperationRecordsOpenAnEntry() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "BRCB1", "蓝牙断路器");
        breaker.addProperty("devNo", "A1B2C3D4E5F6");
        breaker.addProperty("devParams", "{\"mac\":\"A1B2C3D4E5F6\",\"meshid\":\"5\"}");
        JsonObject op = new JsonObject();
        op.addProperty("devno", "A1B2C3D4E5F6");
        op.add("homeId", breaker.get("homeId"));
        op.addProperty("devName", "蓝牙断路器");
        op.addProperty("operationType", "设备控制");
        op.addProperty("time", System.currentTimeMillis() / 1000);
        server.store().insert("operationlogs", op);
        MeshDeviceActivity device = HomeDeviceFlow.open("蓝牙断路器", MeshDeviceActivity.class);
        MeshDeviceSettingActivity settings = AppDriver.tap(device, R.id.title_image_right, MeshDeviceSettingActivity.class);
        DeviceDayLogActivity records = AppDriver.tap(settings, R.id.meshSettingEnergyOperationRecords, DeviceDayLogActivity.class);
        View row = MineTestSupport.firstRow(records.findViewById(R.id.lv_listview), R.id.tv_title);
        assertTrue(HomeDeviceFlow.shows(row, "设备控制-蓝牙断路器"));
        row.performClick();
        AppDriver.open(LoginLogDetailActivity.class);
    }

    @Test
    public void noticesOfScenes() {
        MessaAlarmActivity messages = messages(1);
        SceneActivity scenes = AppDriver.tap(messages, R.id.scene, SceneActivity.class);
        MineTestSupport.firstRow(refreshedList(scenes), View.NO_ID).performClick();
        assertTrue(shows(AppDriver.open(SceneDetailsActivity2.class), "回家"));
    }

    /** The latest day's alarms of the message screen (a fresh one), newest first, once they are in. */
    private static ListView latestAlarms() {
        RecyclerView days = refreshedList(messages(0));
        ListView day = MineTestSupport.firstRow(days, R.id.alarm_list).findViewById(R.id.alarm_list);
        assertTrue(AppDriver.until(() -> day.getAdapter() != null && day.getAdapter().getCount() > 0, 10000));
        return day;
    }

    @Test
    public void alarmListOpensAnAlarmAndMarksItRead() {
        // The newest of the home's alarms (WarnRoutes) is tapped.
        ListView day = latestAlarms();
        day.performItemClick(null, 0, 0);
        AppDriver.open(BaojingDetailActivity.class);
        JsonObject warn = server.store().find("warns", "noticeContent", "过载预警:电流13.1A 有功功率2880W");
        assertTrue(AppDriver.until(() -> warn.has("Viewed"), 10000));
        // The list, opened again, shows it read; the other overload alarm stays unread.
        ListView again = latestAlarms();
        assertEquals(View.INVISIBLE, again.getAdapter().getView(0, null, again).findViewById(R.id.spot).getVisibility());
        assertFalse(server.store().find("warns", "noticeContent", "过载预警:电流12.5A 有功功率2750W").has("Viewed"));
    }

    /**
     * 消息设置 has no way in: the message screen's settings icon is kept hidden (GONE) by the code,
     * so the screen is started here as that icon would start it.
     */
    @Test
    public void alarmPushSwitchIsSaved() {
        // Tapped while the settings are unread (signed out, the server refuses them), a switch does nothing.
        MessageSettingsActivity unread = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        assertTrue(AppDriver.until(AppDriver::settled, 10000));
        AppDriver.click(unread, R.id.im_earlywarning);
        MineTestSupport.signedIn();
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        // The switches show the server's settings (1: push off) before a tap can change one.
        ImageView alarm = settings.findViewById(R.id.im_earlywarning);
        assertTrue(AppDriver.until(() -> alarm.getDrawable() != null
                && shadowOf(alarm.getDrawable()).getCreatedFromResId() == R.mipmap.checkboxclosess, 10000));
        AppDriver.click(settings, R.id.im_earlywarning);
        assertTrue(AppDriver.until(() -> server.store().find("pushsettings", "userId", "1")
                .get("PushDeviceAlarmToApp").getAsInt() == 0, 10000));
    }
}
