package com.solrelin.wywl.dxy.module.pagehome;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Breakers: a moulded-case breaker's screen books a remote trip at a time of day (the server runs
 * it as the device's countdown); booking needs a time, and a booking can be cancelled; its event
 * log lists today's protection trips and opens one's details; a fault-arc detector shows the alarm
 * it raises by itself and its current, is silenced and reset, its silencing set in its parameters
 * is saved on the device, its alarm log opens (empty: the screen lists only operation pages), and
 * the project's list, pulled down, shows each detector's alarm as reported; a breaker's voltage alarm
 * turned off in its parameters is saved on the device; a lock's alarm records list what it raised,
 * and a day picked there lists that day's.
 * An offline breaker's screen says it is offline, and its 故障帮助 tells what to check.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakersTest {

    private MccbAppointmentActivity booking(StandInServer server, String name) {
        HomeDeviceFlow.device(server, "MB1M3", name);
        MCCBActivity breaker = HomeDeviceFlow.open(name, MCCBActivity.class);
        return AppDriver.tap(breaker, R.id.tv_yykz, MccbAppointmentActivity.class);
    }

    private static void pickTime(MccbAppointmentActivity screen, int hour, int minute) {
        AppDriver.click(screen, R.id.lt_time);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** The device's running countdown on the server, or null. */
    private static JsonObject running(StandInServer server, String name) {
        String devNo = server.store().find("devices", "devName", name).get("devNo").getAsString();
        for (JsonObject countdown : server.store().findAll("countdowns", "devNo", devNo)) {
            if ("userStart".equals(countdown.get("status").getAsString())) {
                return countdown;
            }
        }
        return null;
    }

    @Test
    public void bookedTripIsShownAndRunsOnTheServer() {
        StandInServer server = HomeDeviceFlow.backend();
        MccbAppointmentActivity screen = booking(server, "厨房微断");
        TextView booked = screen.findViewById(R.id.tv_yyzx);

        pickTime(screen, 23, 30);
        AppDriver.click(screen, R.id.bt_click);

        await(() -> booked.getText().toString().endsWith("23:30 远程脱扣"));
        JsonObject countdown = running(server, "厨房微断");
        assertEquals("TurnOff", countdown.get("todo").getAsString());
    }

    @Test
    public void bookingNeedsATimeAndCanBeCancelled() {
        StandInServer server = HomeDeviceFlow.backend();
        MccbAppointmentActivity screen = booking(server, "客厅微断");
        TextView booked = screen.findViewById(R.id.tv_yyzx);

        AppDriver.click(screen, R.id.bt_click);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        AppDriver.click(screen, R.id.cb_ychz);
        pickTime(screen, 6, 0);
        AppDriver.click(screen, R.id.bt_click);
        await(() -> booked.getText().toString().endsWith("06:00 远程合闸"));
        AppDriver.click(screen, R.id.tv_cancel_time);

        await(() -> "暂无预约".contentEquals(booked.getText()));
        assertNull(running(server, "客厅微断"));
    }

    @Test
    public void offlineBreakerSaysSoAndItsHelpExplains() {
        StandInServer server = HomeDeviceFlow.backend();
        HomeDeviceFlow.device(server, "MB1M3", "阁楼微断").getAsJsonObject("states").addProperty("connected", 0);
        MCCBActivity breaker = HomeDeviceFlow.open("阁楼微断", MCCBActivity.class);
        await(() -> HomeDeviceFlow.shows(breaker.findViewById(R.id.include_outline), "设备离线"));

        UnlinehelpActivity help = AppDriver.tap(breaker, R.id.tv_help, UnlinehelpActivity.class);
        assertTrue(HomeDeviceFlow.shows(help.getWindow().getDecorView(), "请检查设备电源和网络是否正常，网关是否在线。"));
    }

    @Test
    public void eventLogListsTodaysTripAndItsDetails() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject device = HomeDeviceFlow.device(server, "MB1M3", "配电房微断");
        JsonObject trip = HomeDeviceFlow.recordedToday(server, device);
        trip.addProperty("eventtype", "bft");
        trip.addProperty("bftripphase", 2);
        trip.addProperty("bftripreason", 3);
        trip.addProperty("bftripavol", 23012);
        trip.addProperty("bftriptime", System.currentTimeMillis() / 1000);
        MCCBActivity breaker = HomeDeviceFlow.open("配电房微断", MCCBActivity.class);
        DeviceSettingActivity settings = AppDriver.tap(breaker, R.id.title_image_right, DeviceSettingActivity.class);
        MccbEventLogActivity events = AppDriver.tap(settings, R.id.lt_mccb_shijian, MccbEventLogActivity.class);
        MccbBHQTZHistoryActivity trips = AppDriver.tap(events, R.id.lt_bhqtz, MccbBHQTZHistoryActivity.class);

        HomeDeviceFlow.tapRow(trips, "B相");
        MccbTZZJdetailActivity detail = AppDriver.open(MccbTZZJdetailActivity.class);
        HomeDeviceFlow.awaitRow(detail, "短路");
        HomeDeviceFlow.awaitRow(detail, "230.12V");
    }

    @Test
    public void faultArcDetectorShowsItsAlarmAndSavesSilencing() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject detector = HomeDeviceFlow.device(server, "FAD", "故障电弧探测器");
        // Another detector is listed beside it.
        JsonObject balcony = HomeDeviceFlow.device(server, "FAD", "阳台电弧探测器");
        ProjectSquareActivity project = DeviceControlSupport.project();
        HomeDeviceFlow.tapRow(project, "故障电弧探测器");
        FaultArcActivity screen = AppDriver.open(FaultArcActivity.class);

        // The detector raises its alarm by itself: the screen shows it as it comes.
        String alarm = "{\"category\":\"FAD\",\"state\":0,\"connected\":1,\"warning\":\"1\",\"electricity\":1234}";
        DeviceControlSupport.reports(detector, alarm);
        await(() -> "异常".contentEquals(((TextView) screen.findViewById(R.id.tv_state)).getText()));
        assertEquals("12.34A", ((TextView) screen.findViewById(R.id.tv_liuliang)).getText().toString());
        // Silenced, then reset: the detector reports its alarm gone.
        java.util.List<String> sent = DeviceControlSupport.commands();
        DeviceControlSupport.sends(sent, screen, R.id.tv_zijian, "soundoff");
        DeviceControlSupport.sends(sent, screen, R.id.tv_fuwei, "reset");
        await(() -> "在线".contentEquals(((TextView) screen.findViewById(R.id.tv_state)).getText()));
        DeviceSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, DeviceSettingActivity.class);
        FaultArcParametActivity parameters = AppDriver.tap(settings, R.id.lt_parameterset_w3z, FaultArcParametActivity.class);
        AppDriver.click(parameters, R.id.cb_checkbox);
        AppDriver.click(parameters, R.id.title_right);

        await(parameters::isFinishing);
        assertEquals("{\"silencing\":1}", detector.get("devParams").getAsString());
        OperationLogActivity alarmLog = AppDriver.tap(settings, R.id.lt_geaalarmlog, OperationLogActivity.class);
        await(() -> HomeDeviceFlow.shows(alarmLog.getWindow().getDecorView(), "暂无日志"));

        // Back on the project, the device list pulled down shows each detector as it reports itself:
        // the other one has raised its alarm meanwhile.
        DeviceControlSupport.reports(balcony, alarm);
        RegionUi.back(alarmLog, project);
        SwipeRefreshLayout list = project.findViewById(R.id.swip_refresh);
        View before = HomeDeviceFlow.awaitRow(project, "故障电弧探测器");
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        assertTrue(list.isRefreshing());
        // The spinner's animation ends on a drawn frame (none is drawn here); then the list reloads.
        ReflectionHelpers.callInstanceMethod(list.getChildAt(list.getChildCount() - 1), "onAnimationEnd");
        await(() -> !list.isRefreshing() && HomeDeviceFlow.awaitRow(project, "故障电弧探测器") != before);
        assertFalse(HomeDeviceFlow.shows(HomeDeviceFlow.awaitRow(project, "故障电弧探测器"), "异常"));
        assertTrue(HomeDeviceFlow.shows(HomeDeviceFlow.awaitRow(project, "阳台电弧探测器"), "异常"));
    }

    @Test
    public void breakerVoltageAlarmTurnedOffIsSaved() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "E1", "照明回路");
        breaker.addProperty("protoInfo", "E1-63");
        breaker.addProperty("devParams", "{\"voltage\":{\"switcher\":1,\"value\":[180,250],\"unit\":\"V\"},"
                + "\"current\":{\"switcher\":1,\"value\":[40],\"unit\":\"A\"}}");
        SwitchActivity screen = HomeDeviceFlow.open("照明回路", SwitchActivity.class);
        // Offline a while, then back: its switch works again.
        DeviceControlSupport.reports(breaker, "{\"category\":\"E1\",\"state\":1,\"connected\":0}");
        await(() -> !screen.findViewById(R.id.iv_switch).isEnabled());
        DeviceControlSupport.reports(breaker, "{\"category\":\"E1\",\"state\":1,\"connected\":1}");
        await(() -> screen.findViewById(R.id.iv_switch).isEnabled());
        DeviceSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, DeviceSettingActivity.class);
        ParameteSettingActivity parameters = AppDriver.tap(settings, R.id.lt_parameterset_w3z, ParameteSettingActivity.class);

        AppDriver.click(parameters, R.id.cb_dy);
        AppDriver.click(parameters, R.id.title_right);

        await(parameters::isFinishing);
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(breaker.get("devParams").getAsString()).getAsJsonObject();
        assertEquals(0, saved.getAsJsonObject("voltage").get("switcher").getAsInt());
        assertEquals(1, saved.getAsJsonObject("current").get("switcher").getAsInt());
    }

    @Test
    public void faultArcScreenOpensWithoutItsDevice() {
        HomeDeviceFlow.backend();
        FaultArcActivity screen = org.robolectric.Robolectric.buildActivity(FaultArcActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void lockAlarmRecordsListWhatItRaised() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject lock = HomeDeviceFlow.device(server, "ZIDL", "入户门锁");
        JsonObject warning = new JsonObject();
        warning.add("devno", lock.get("devNo"));
        warning.addProperty("title", "门锁报警");
        warning.addProperty("subTitle", "多次试错报警");
        warning.addProperty("content", "多次试错报警");
        warning.addProperty("time", System.currentTimeMillis() / 1000);
        server.store().insert("warnings", warning);
        SwitchLockActivity screen = HomeDeviceFlow.open("入户门锁", SwitchLockActivity.class);

        LockWarnRecordActivity records = AppDriver.tap(screen, R.id.rt_todaynum, LockWarnRecordActivity.class);
        HomeDeviceFlow.awaitRow(records, "多次试错报警");
        // A day picked in the title lists that day's alarms in place of those shown: none that day.
        AppDriver.click(records, R.id.title_right);
        android.app.DatePickerDialog day = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2020, 0, 1);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ((com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter<?>) ((androidx.recyclerview.widget.RecyclerView)
                records.findViewById(R.id.lv_listview)).getAdapter()).getmDatas().isEmpty());
    }
}
