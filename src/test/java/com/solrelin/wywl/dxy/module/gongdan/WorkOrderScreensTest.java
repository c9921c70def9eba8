/*
 * Drives the app's work order screens under Robolectric against a TestServer, then checks the rows
 * that its Store keeps in the tickets, handlelogs, warns and users tables. The first test creates
 * its order on screen. The other two create orders straight through the app's Retrofit API with
 * the warn and order helpers, so they drive only the later screens. Rows come back as JsonObjects
 * found by one field's value, and the tests poll those same objects while the app works through
 * the server.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Work orders: a new installation order for the project, handed to the signed-in user, found in
 * the work order tab, handled and approved; an order's cancellation with a reason; a worker's own
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderScreensTest {

    @Test
    public void newInstallOrderHandledAndApproved() {
        Store store = TestServer.start().store();
        MainActivity main = AppDriver.signIn();
        ProjectSquareActivity project = RegionUi.openMyHome(main);
        // Each tap helper opens the next activity from the one before, so the screens stack up as
        // a user leaves them: project, orders, then the new order form.
        ProjectGongDanActivity orders = AppDriver.tap(project, R.id.tv_gateway, ProjectGongDanActivity.class);
        NewGongDanActivity create = AppDriver.tap(orders, R.id.title_image_right, NewGongDanActivity.class);

        AppDriver.click(create, R.id.select_gongdan_dengji);
        RegionUi.popup().findViewById(R.id.teji).performClick();
        assertEquals("特急", ((TextView) create.findViewById(R.id.gongdan_dengji_tv)).getText().toString());
        AppDriver.click(create, R.id.select_gongdan_chuliren);
        View handlers = RegionUi.popup();
        // The handler list fills from the server after the popup opens, so the row is awaited for
        // up to 10 s before it is clicked.
        assertTrue(AppDriver.until(() -> RegionUi.text(handlers, "用户0000(13800000000)") != null, 10000));
        RegionUi.clickRowOf(RegionUi.text(handlers, "用户0000(13800000000)"));
        AppDriver.click(create, R.id.add_device);
        View categories = RegionUi.popup();
        assertTrue(AppDriver.until(() -> RegionUi.text(categories, "智能插座") != null, 10000));
        RegionUi.clickRowOf(RegionUi.text(categories, "智能插座"));
        RegionUi.clickRowOf(RegionUi.text(categories, "16A插座"));
        AppDriver.click(create, R.id.add_device);
        RegionUi.tapRow(categories.findViewById(R.id.recyclerview), "网关", false);
        RegionUi.tapRow(categories.findViewById(R.id.recyclerview), "WiFi网关", false);
        RecyclerView devices = create.findViewById(R.id.recyclerview);
        // The second device row shows only after both picks, and the typed counts need both rows:
        // 2 goes into row 0 (the socket) and 3 into row 1 (the gateway).
        assertTrue(AppDriver.until(() -> RegionUi.text(devices, "网关/WiFi网关") != null, 5000));
        ((EditText) devices.getChildAt(0).findViewById(R.id.category_count_edite)).setText("2");
        ((EditText) devices.getChildAt(1).findViewById(R.id.category_count_edite)).setText("3");
        RegionUi.type(create, R.id.beizhu_info, "尽快安装");
        AppDriver.click(create, R.id.tijiao_gongdan);
        assertTrue(RegionUi.toasted("生成成功"));
        // The order is found by the remark typed on the form. The checks then read the level,
        // status and type stored for it, and the device content with the first row's count of 2.
        JsonObject order = store.find("tickets", "Remarks", "尽快安装");
        assertEquals(4, order.get("ticketType").getAsInt());
        assertEquals(1, order.get("ticketLevelNum").getAsInt());
        assertEquals(1, order.get("statusNum").getAsInt());
        assertTrue(order.get("content").getAsString().contains("\"inNumber\":2"));

        // The work order tab lists it under 待处理; its detail hands it on to be handled.
        RegionUi.back(create, orders);
        RegionUi.back(orders, main);
        AppDriver.click(main, R.id.rb_main_workorder);
        AllWorkOrderFragment all = RegionUi.fragment(main, AllWorkOrderFragment.class);
        // The tab's fragment is settled before its tab_two filter is clicked, so the click lands
        // on a fragment with a view.
        RegionUi.settle();
        all.getView().findViewById(R.id.tab_two).performClick();
        AppDriver.idle();
        RegionUi.tapRow(all.getView().findViewById(R.id.recyclerview), "设备安装", true);
        GongDanAnZhuangDetailActivity detail = AppDriver.open(GongDanAnZhuangDetailActivity.class);
        // Its devices show with the counts typed in.
        for (String[] device : new String[][]{{"智能插座/16A插座", "2"}, {"网关/WiFi网关", "3"}}) {
            View row = (View) RegionUi.row(detail.findViewById(R.id.recyclerview), device[0]).getParent();
            assertEquals(device[1], ((TextView) row.findViewById(R.id.device_num)).getText().toString());
        }
        ChuliDanDetailAnzhuangActivity handle = AppDriver.tap(detail, R.id.chuligongdan, ChuliDanDetailAnzhuangActivity.class);
        RegionUi.type(handle, R.id.edittext_3, "已安装两只插座");
        // Handled by remote diagnosis, as picked on the screen.
        AppDriver.click(handle, R.id.rb_yuanchengzhenduan);
        AppDriver.click(handle, R.id.handle_wancheng);
        assertTrue(RegionUi.toasted("数据提交成功"));
        // The order object found before is polled here, so the wait sees statusNum move to 3 only
        // when that object itself changes after the handling is submitted.
        assertTrue(AppDriver.until(() -> order.get("statusNum").getAsInt() == 3, 5000));
        // The handling log is tied to the order through pticketId, which equals the order's id.
        JsonObject handled = store.find("handlelogs", "pticketId", order.get("id").getAsInt());
        assertEquals("已安装两只插座", handled.get("presults").getAsString());
        assertEquals(2, handled.get("handletype").getAsInt());

        // Back in the list, the order waits for review under 已处理; its detail approves it.
        detail.finish();
        RegionUi.back(handle, main);
        RegionUi.settle();
        all.getView().findViewById(R.id.tab_four).performClick();
        RecyclerView list = all.getView().findViewById(R.id.recyclerview);
        // The adapter's data list is read once and polled. The wait needs at least one row, and
        // the first must be at status 3, before the row is tapped.
        List<?> rows = ((CommonRecyclerViewAdapter<?>) list.getAdapter()).getmDatas();
        assertTrue(AppDriver.until(() -> !rows.isEmpty()
                && ((WarnsListNetBean.DataDto) rows.get(0)).getStatusNum() == 3, 10000));
        RegionUi.tapRow(list, "设备安装", true);
        GongDanAnZhuangDetailActivity review = AppDriver.open(GongDanAnZhuangDetailActivity.class);
        // The review section is expected to be shown for an order that is waiting for review.
        assertEquals(View.VISIBLE, review.findViewById(R.id.daishebhe_chuli_ll).getVisibility());
        // Approved once the order's details (its remark) have loaded.
        assertTrue(AppDriver.until(() -> "尽快安装".equals(((TextView) review.findViewById(R.id.beizhu_info)).getText().toString()), 10000));
        AppDriver.click(review, R.id.shenhetongguo_tv);
        // Approving moves the same order to status 4.
        assertTrue(AppDriver.until(() -> order.get("statusNum").getAsInt() == 4, 10000));
    }

    @Test
    public void anAlarmOrderHandledThenCancelledWithItsReason() throws Exception {
        Store store = TestServer.start().store();
        MainActivity main = AppDriver.signIn();
        // An order of a device's two temperature alarms, as the alarm log's 生成工单 leaves it.
        order(store, "[" + warn(store, "温度预警") + "," + warn(store, "温度预警") + "]", 1001);
        ProjectSquareActivity project = RegionUi.openMyHome(main);
        ProjectGongDanActivity orders = AppDriver.tap(project, R.id.tv_gateway, ProjectGongDanActivity.class);
        // The order's row shows the alarm type with the count of its alarms, here 2.
        RegionUi.tapRow(orders.findViewById(R.id.recyclerview), "温度预警(2)", true);
        GongDanDetailActivity detail = AppDriver.open(GongDanDetailActivity.class);
        assertTrue(AppDriver.until(() -> RegionUi.text(detail.findViewById(R.id.recyclerview), "温度预警(2)") != null, 10000));
        // The handler writes down what was found so far and saves it.
        ChuliDanDetailActivity handle = AppDriver.tap(detail, R.id.chuligongdan, ChuliDanDetailActivity.class);
        RegionUi.type(handle, R.id.edittext_1, "空调插座负载过高");
        RegionUi.type(handle, R.id.edittext_2, "插座温度偏高");
        AppDriver.click(handle, R.id.handle_save);
        assertTrue(RegionUi.toasted("数据提交成功"));
        // Saving, as opposed to completing, leaves the ticket at status 2 (completion in the first
        // test gives 3).
        JsonObject saved = store.find("handlelogs", "causeAnalysis", "空调插座负载过高");
        assertEquals(2, store.find("tickets", "id", saved.get("pticketId").getAsInt()).get("statusNum").getAsInt());
        RegionUi.back(handle, detail);
        // Back on the detail screen, the saved cause analysis is reloaded into edittext_1.
        assertTrue(AppDriver.until(() -> "空调插座负载过高".equals(((TextView) detail.findViewById(R.id.edittext_1)).getText().toString()), 10000));
        // Then the order is called off.
        AppDriver.click(detail, R.id.quxiaogongdan);
        ((EditText) RegionUi.popup().findViewById(R.id.et_reason)).setText("客户取消");
        RegionUi.popup().findViewById(R.id.pop_confirm).performClick();
        assertTrue(RegionUi.toasted("已取消"));
        JsonObject reason = store.find("handlelogs", "presults", "客户取消");
        // The cancel reason is stored as a handling log, and the ticket it points to gets IsCancel
        // 1.
        assertEquals(1, store.find("tickets", "id", reason.get("pticketId").getAsInt()).get("IsCancel").getAsInt());
    }

    @Test
    public void aWorkerSeesTheOrdersHandedToThem() throws Exception {
        Store store = TestServer.start().store();
        JsonObject user = store.find("users", "phone", AppDriver.PHONE);
        // The role is set on the stored user before sign-in, so the signed-in app shows
        // MyWorkOrderFragment in the work order tab. The finally block clears it whether or not
        // the assertions pass.
        user.addProperty("roletype", "worker");
        try {
            MainActivity main = AppDriver.signIn();
            // The order is made after sign-in and handed to this user's own id, so it appears in
            // the worker's tab_two list with the user as handler.
            order(store, "[" + warn(store, "过压预警") + "]", user.get("id").getAsInt());
            AppDriver.click(main, R.id.rb_main_workorder);
            MyWorkOrderFragment mine = RegionUi.fragment(main, MyWorkOrderFragment.class);
            RegionUi.settle();
            mine.getView().findViewById(R.id.tab_two).performClick();
            assertTrue(AppDriver.until(() -> RegionUi.text(mine.getView(), "处理人：用户0000(13800000000)") != null, 10000));
        } finally {
            user.addProperty("roletype", "");
        }
    }

    /** An alarm a device of the project raises now; its id. */
    private static int warn(Store store, String type) {
        JsonObject warn = new JsonObject();
        warn.addProperty("homeId", 1);
        warn.addProperty("devno", "DEV0009");
        warn.addProperty("devname", "空调插座");
        warn.addProperty("roomname", "卧室");
        warn.addProperty("kind", "alarm");
        warn.addProperty("opStatus", 0);
        warn.addProperty("taskid", 0);
        warn.addProperty("warnTp", type);
        warn.addProperty("noticeContent", type + ":电流10A");
        // The time is the current local time in the system zone, in the pattern yyyy-MM-dd
        // HH:mm:ss.
        warn.addProperty("time", LocalDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The id is the one the store gives the inserted row.
        return store.insert("warns", warn).get("id").getAsInt();
    }

    /** Makes an order of the project's alarms with these ids, handed to the worker, through the app's API. */
    private static void order(Store store, String warningIds, int workerId) throws Exception {
        // warningIds is placed into the body as it is, unquoted, so callers must pass a JSON array
        // such as [5,6].
        String body = "{\"homeId\":1,\"warningIds\":" + warningIds + ",\"ticketType\":2,\"ticketLevel\":3,"
                + "\"DoUserType\":2,\"WorkerId\":" + workerId + "}";
        // The call is run on this thread with execute(), and only HTTP success is asserted.
        assertTrue(RetrofitManager.getInstance().CreateOrder(PostBody.toBody(body)).execute().isSuccessful());
    }
}
