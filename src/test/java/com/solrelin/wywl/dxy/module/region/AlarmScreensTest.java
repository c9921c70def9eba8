/*
 * Walks a signed-in user from the home's project screen into its alarm, message and device
 * screens, and checks both what those screens show and what the server's store holds after each
 * action. Each test starts from AppDriver.signIn, and the project screens are reached through
 * RegionUi.openMyHome. RegionUi helpers find, tap and wait for rows by their text. Alarm rows in
 * the warns table are changed by these tests, so alarmRulesNothingPicked first resets taskid on
 * the alarms it needs. Two private helpers open the work order screen with one alarm picked and
 * hand its result code back to the alarm log.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagemine.MessaAlarmActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A project's alarms as its user meets them: the alarm log, one alarm's records, a work order
 * made from the alarms picked, alarms cancelled with a reason; an alarm message's detail; and the
 * project's rooms, device search, scenes and power data screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest {

    @Test
    public void alarmLogRecordsWorkOrderAndCancel() {
        // The store is kept so tickets and warns can be checked directly after the UI actions.
        Store store = TestServer.start().store();
        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        // The log shows one row per alarm type with its count in brackets, as in 过载预警(2).
        BaojingLogActivity log = AppDriver.tap(project, R.id.baojingjilu, BaojingLogActivity.class);

        // Outside pick mode, tapping a row opens that type's records.
        RegionUi.tapRow(log, R.id.lv_recyclerview, "过载预警(2)");
        BaojingDetailLogActivity records = AppDriver.open(BaojingDetailLogActivity.class);
        View list = records.findViewById(R.id.lv_recyclerview);
        // Waits up to 10 seconds for a view reading 2 in the records list before the device name
        // is checked.
        assertTrue(AppDriver.until(() -> RegionUi.text(list, "2") != null, 10000));
        assertEquals("智能插座", ((TextView) records.findViewById(R.id.device_name)).getText().toString());
        RegionUi.back(records, log);

        // title_right switches the log to picking, so the next tap selects the row instead of
        // opening it.
        AppDriver.click(log, R.id.title_right);
        RegionUi.tapRow(log, R.id.lv_recyclerview, "过载预警(2)");
        CreateGongDanActivity create = AppDriver.tap(log, R.id.tv_create_gongdan, CreateGongDanActivity.class);
        AppDriver.click(create, R.id.gongdan_chuliren);
        View handlers = RegionUi.popup();
        // The handler popup fills from a server reply, so the wait comes before picking the entry.
        assertTrue(AppDriver.until(() -> RegionUi.text(handlers, "张师傅(13900000001)") != null, 10000));
        RegionUi.clickRowOf(RegionUi.text(handlers, "张师傅(13900000001)"));
        assertEquals("张师傅(13900000001)", ((TextView) create.findViewById(R.id.gongdan_chuliren_tv)).getText().toString());
        AppDriver.click(create, R.id.create_gongdan_button);
        assertTrue(RegionUi.toasted("生成成功"));
        // The last ticket findAll returns for receiver id 1001 is taken as the one just made.
        List<JsonObject> tickets = store.findAll("tickets", "recieverId", 1001);
        JsonObject ticket = tickets.get(tickets.size() - 1);
        assertEquals(1, ticket.get("ticketType").getAsInt());
        assertEquals(4, ticket.get("ticketLevelNum").getAsInt());
        // Each alarm id listed in the ticket must now carry the ticket's id in taskid, which ties
        // the alarms to the work order.
        for (JsonElement id : ticket.getAsJsonArray("warningIds")) {
            assertEquals(ticket.get("id"), store.find("warns", "id", id.getAsString()).get("taskid"));
        }
        // Hands the work order screen's result code to the log as if it had returned, then goes
        // back to the log.
        shadowResult(log, create);

        AppDriver.click(log, R.id.title_right);
        // The alarms now in the work order can't be picked again, so cancelling leaves them alone.
        RegionUi.tapRow(log, R.id.lv_recyclerview, "过载预警(2)");
        RegionUi.tapRow(log, R.id.lv_recyclerview, "漏电故障(1)");
        // Both rows are tapped, but only 漏电故障 can be picked, so the cancel and its reason reach
        // that alarm alone.
        AppDriver.click(log, R.id.tv_cancle_alarm);
        ((EditText) RegionUi.popup().findViewById(R.id.et_reason)).setText("误报");
        RegionUi.popup().findViewById(R.id.pop_confirm).performClick();
        // A cancelled alarm gets opStatus 2 and the reason in opReason, while the 过载预警 alarms keep
        // opStatus 0.
        assertTrue(AppDriver.until(() -> store.find("warns", "warnTp", "漏电故障").get("opStatus").getAsInt() == 2, 10000));
        assertEquals("误报", store.find("warns", "warnTp", "漏电故障").get("opReason").getAsString());
        assertEquals(0, store.find("warns", "warnTp", "过载预警").get("opStatus").getAsInt());
    }

    @Test
    public void alarmLogLoadsMoreThanAPageOfTheMonth() {
        Store store = TestServer.start().store();
        // With the three seeded, 21 more a day ago make 23 rows: a page of 20 and three more.
        for (int i = 0; i <= 20; i++) {
            // Each copy drops its id so insert assigns a new one, and gets its own warnTp so it
            // forms its own row.
            JsonObject w = store.find("warns", "warnTp", "漏电故障").deepCopy();
            w.remove("id");
            w.addProperty("warnTp", "测试" + i);
            store.insert("warns", w);
        }
        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        BaojingLogActivity log = AppDriver.tap(project, R.id.baojingjilu, BaojingLogActivity.class);
        // Finding this row is the test's evidence that the log loads rows beyond its first page.
        assertNotNull(RegionUi.row(log.findViewById(R.id.lv_recyclerview), "测试20(1)"));
    }

    @Test
    public void alarmRulesNothingPicked() {
        // The alarm picked below is one not in a work order (the other test may have put it in one).
        for (JsonObject w : TestServer.start().store().findAll("warns", "warnTp", "过载预警")) {
            // taskid 0 puts each of these alarms back outside any work order.
            w.addProperty("taskid", 0);
        }
        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        BaojingLogActivity log = AppDriver.tap(project, R.id.baojingjilu, BaojingLogActivity.class);
        assertTrue(RegionUi.shows(log, "过载预警(2)"));
        AppDriver.click(log, R.id.title_right);
        // In pick mode with nothing picked, tv_create_gongdan must refuse with the 请选择 toast.
        AppDriver.click(log, R.id.tv_create_gongdan);
        assertTrue(RegionUi.toasted("请选择"));
        // This time one alarm is picked, so the work order screen opens, and submitting it without
        // a handler gives 请选择工单处理人.
        CreateGongDanActivity create = startCreateWithoutHandler(log);
        AppDriver.click(create, R.id.create_gongdan_button);
        assertTrue(RegionUi.toasted("请选择工单处理人"));
    }

    @Test
    public void anAlarmMessageOpensItsDetail() throws Exception {
        MainActivity main = AppDriver.signIn();
        // The alarm messages open from the main screen's iv_message icon.
        MessaAlarmActivity messages = AppDriver.tap(main, R.id.iv_message, MessaAlarmActivity.class);
        RegionUi.tapRow(messages, R.id.lv_recyclerview, "过载预警");
        BaojingDetailActivity detail = AppDriver.open(BaojingDetailActivity.class);
        assertEquals("智能插座", ((TextView) detail.findViewById(R.id.device_name)).getText().toString());
        assertEquals("默认区域", ((TextView) detail.findViewById(R.id.device_area)).getText().toString());
        // The socket is one of the home's devices, in its room; the alarm is timed on the device's clock, as the logs are (minutes ago).
        assertEquals("默认房间", ((TextView) detail.findViewById(R.id.device_room)).getText().toString());
        // The shown time is parsed with this pattern and subtracted from now: an alarm 5 minutes
        // old gives 300000 ms, inside the open range from 0 to 3600000, one hour.
        long ago = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse(((TextView) detail.findViewById(R.id.alarm_time)).getText().toString()).getTime();
        assertTrue(String.valueOf(ago), ago > 0 && ago < 3600000);
        AppDriver.click(detail, R.id.tv_details);
        // tv_details opens a dialog, and its views must include the text 13.1A.
        assertNotNull(RegionUi.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13.1A"));
    }

    @Test
    public void roomsDeviceSearchScenesAndPowerData() throws Exception {
        MainActivity main = AppDriver.signIn();
        // A device is added to home 1 through RetrofitManager directly, without the UI.
        String body = "{\"homeId\":1,\"category\":\"SK10T\",\"categoryName\":\"智能插座\",\"devName\":\"卧室台灯\",\"devNo\":\"LAMP0001\"}";
        // execute() runs the call on the test thread and blocks, so the device exists before the
        // project screen opens.
        assertNotNull(RetrofitManager.getInstance().addDevice(PostBody.toBody(body)).execute().body());
        ProjectSquareActivity project = RegionUi.openMyHome(main);
        // The room pages come once the project's devices and rooms have loaded.
        assertTrue(AppDriver.until(() -> project.findViewById(R.id.home_recycleview) != null, 10000));
        assertNotNull(RegionUi.row(project.findViewById(R.id.home_recycleview), "卧室台灯"));

        SearchDeviceActivity search = AppDriver.tap(project, R.id.lt_search, SearchDeviceActivity.class);
        // A kind's chip searches by kind; a name typed after it is searched by name again.
        android.view.ViewGroup kinds = search.findViewById(R.id.pinlei_flow);
        // The kind chips are added after they load, so the wait comes before the first one is
        // tapped.
        assertTrue(AppDriver.until(() -> kinds.getChildCount() > 0, 10000));
        kinds.getChildAt(0).performClick();
        RegionUi.type(search, R.id.et_search, "台灯");
        // After tv_cancle is tapped, the results frame must be visible and list the device added
        // above.
        AppDriver.click(search, R.id.tv_cancle);
        View results = search.findViewById(R.id.device_list_framelayout);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertNotNull(RegionUi.row(results.findViewById(R.id.home_recycleview), "卧室台灯"));
        RegionUi.back(search, project);

        SmartSceneActivity scenes = AppDriver.tap(project, R.id.tv_scene, SmartSceneActivity.class);
        // The scenes screen must hold exactly one fragment.
        assertEquals(1, scenes.getSupportFragmentManager().getFragments().size());
        RegionUi.back(scenes, project);

        YongDianDataActivity power = AppDriver.tap(project, R.id.tv_electric, YongDianDataActivity.class);
        assertTrue(RegionUi.shows(power, "能耗统计"));
    }

    private static CreateGongDanActivity startCreateWithoutHandler(BaojingLogActivity log) {
        // Called with pick mode already on, so this tap picks 过载预警 and tv_create_gongdan opens the
        // work order screen with it.
        RegionUi.tapRow(log, R.id.lv_recyclerview, "过载预警(2)");
        return AppDriver.tap(log, R.id.tv_create_gongdan, CreateGongDanActivity.class);
    }

    private static void shadowResult(BaojingLogActivity log, CreateGongDanActivity create) {
        // Only the result code, read from the create screen's shadow, is passed on; the intent
        // just names CreateGongDanActivity and no data is sent.
        shadowOf(log).receiveResult(new Intent(log, CreateGongDanActivity.class), shadowOf(create).getResultCode(), null);
        RegionUi.back(create, log);
    }
}
