/*
 * Robolectric tests that drive the app's gateway screens through the shared AppDriver,
 * ProjectFlow, HomeDeviceFlow and MeshDeviceFlow helpers, and check each step both on screen and
 * in the server's stored JSON records. Each test first starts what it needs (TestServer with its
 * Store, TestBroker with StandInDevices, StandInGateway, or HomeDeviceFlow's StandInServer) and
 * only then opens screens, so the pages read a backend that already holds the data. Almost every
 * wait goes through AppDriver.until with a 10000 limit, and its result is asserted. The private
 * helpers cell and popupRow lay views out at a 1080-pixel width so that RecyclerView children
 * exist when they are searched.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.gateway.BluGatewayBindListActivity;
import com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.module.region.ProjectSettingAcitvity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestBroker;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.devices.StandInDevices;
import standin.devices.StandInGateway;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gateways: found on the local network (the stand-in gateway answers the UDP seek) and added; then
 * listed, opened and renamed, its power fingerprint and its W3 temperature limits set and read back,
 * and deleted in its settings;
 * added by a scanned code: an MB breaker gateway, whose two breakers are named in the page's
 * checkbox popup and listed, and named in 电力指纹, by those names and with their rooms;
 * from the project's 网关 tab: a mesh gateway linking two breakers and unlinking one, a Bluetooth
 * gateway's linked lights, one unlinked, and a gateway's controllers, one adding its circuit.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaysTest {

    @Test
    public void findAGatewayOnTheNetworkAndAddIt() {
        // Started before any page opens, so StandInGateway is already running when the 自动发现 page
        // begins its search below.
        StandInGateway.start();
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        // The Store is where the server keeps its records; the test reads the new gateway from it
        // at the end, so the add is checked on the server and not only on screen.
        Store store = TestServer.start().store();
        // Without this the search page shows its no-wifi panel instead of searching, as the next
        // test shows.
        ProjectFlow.onWifi();
        // The second page, 自动发现, looks for gateways as soon as it shows.
        AddNewDeviceActivity.viewpager.setCurrentItem(1);
        // Lets the search's queued work run, so row 0 of the result list exists before it is
        // tapped.
        AppDriver.idle();
        ProjectFlow.tapRow(add, R.id.lv_listview, 0);
        AddGatewayActivity found = AppDriver.open(AddGatewayActivity.class);
        // The detail page must show StandInGateway's own ID, which proves that the tapped row is
        // that gateway.
        assertEquals(StandInGateway.ID, ((TextView) found.findViewById(R.id.tv_devno)).getText().toString());
        // On AddGatewayActivity, tapping tv_delete is the step that adds the gateway: the test
        // expects GatewayDetailActivity next and then looks for the record in the store.
        AppDriver.tap(found, R.id.tv_delete, GatewayDetailActivity.class);
        JsonObject gateway = store.find("gateways", "devNo", StandInGateway.ID);
        assertNotNull(gateway);
        // homeId 1 is also the home id that the MB breaker test gives its 配电间 room.
        assertEquals(1, gateway.get("homeId").getAsInt());
    }

    @Test
    public void withoutWifiTheSearchAsksForIt() {
        // No TestServer and no onWifi here, so the search page shows rt_nowifi and puts the
        // shezhiwifi string on the tv_againfind button.
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        AddNewDeviceActivity.viewpager.setCurrentItem(1);
        AppDriver.idle();
        assertEquals(View.VISIBLE, add.findViewById(R.id.rt_nowifi).getVisibility());
        assertEquals(add.getString(R.string.shezhiwifi), ((TextView) add.findViewById(R.id.tv_againfind)).getText().toString());
    }

    @Test
    public void renameAndDeleteAGatewayInItsSettings() {
        Store store = TestServer.start().store();
        // StandInDevices gets the broker, so the gateway's device reports reach the app through
        // it; awaitReports below depends on this.
        StandInDevices.start(TestBroker.start());
        // Bound before the project opens, so that the project listens to the gateway.
        ProjectFlow.bindGateway(store, "GW3000000001");
        ProjectSettingAcitvity settings = ProjectFlow.projectSettings();
        ProjectFlow.tapText(settings, settings.getString(R.string.region_device_manage));
        DeviceManageActivity manage = AppDriver.open(DeviceManageActivity.class);
        // Waits for the W3智能网关 reports before tapping the grid, so cell 0 is that gateway when it
        // is tapped.
        HomeDeviceFlow.awaitReports("W3智能网关");
        ProjectFlow.tapRow(manage, R.id.gv_gridview, 0);
        GatewayActivity gateway = AppDriver.open(GatewayActivity.class);
        // scrolled down, its devices page lays the devices not yet added out in a grid
        ((RecyclerView) gateway.findViewById(R.id.home_recycleview)).scrollToPosition(2);
        // until returns whether the condition became true within 10000 ms; the not-yet-added
        // breaker appears only once the gateway's data has arrived.
        assertTrue(AppDriver.until(() -> HomeDeviceFlow.shows(gateway.getWindow().getDecorView(), "智能断路器1"), 10000));
        // 全部添加 → 模板 → 管理: with no template yet the list holds no 编辑 or 删除.
        BatchAddDeviceActivity batch = AppDriver.tap(gateway, R.id.tv_alladd, BatchAddDeviceActivity.class);
        AppDriver.click(batch, R.id.tv_mould);
        // mShareDialog is only set after the click, so the wait covers both null and
        // not-yet-showing before its views are used.
        assertTrue(AppDriver.until(() -> batch.mShareDialog != null && batch.mShareDialog.isShowing(), 10000));
        batch.mShareDialog.findViewById(R.id.tv_manage).performClick();
        MoudleDeviceActivity templates = AppDriver.open(MoudleDeviceActivity.class);
        assertEquals("模板管理", ((TextView) templates.findViewById(R.id.title_middle)).getText().toString());
        // Either word on the page fails the test: an empty template list shows neither 编辑 nor 删除.
        assertFalse(HomeDeviceFlow.shows(templates.getWindow().getDecorView(), "编辑") || HomeDeviceFlow.shows(templates.getWindow().getDecorView(), "删除"));
        RegionUi.back(templates, gateway);
        GatewaySettingActivity setting = AppDriver.tap(gateway, R.id.title_image_right, GatewaySettingActivity.class);
        // The name loads asynchronously. contentEquals compares against the CharSequence that
        // getText returns without converting it first.
        assertTrue(AppDriver.until(() -> "W3智能网关".contentEquals(((TextView) setting.findViewById(R.id.tv_name)).getText()), 10000));

        EditorRoomNameActivity editor = AppDriver.tap(setting, R.id.lt_name, EditorRoomNameActivity.class);
        ProjectFlow.type(editor, R.id.et_name, "配电间网关");
        AppDriver.click(editor, R.id.title_right);
        // The editor's result is handed back to the settings page. The store is polled because the
        // new name reaches the server only after that.
        ProjectFlow.returnResult(setting, editor);
        assertTrue(AppDriver.until(() -> "配电间网关".equals(store.find("gateways", "devNo", "GW3000000001").get("devName").getAsString()), 10000));

        // 电力指纹: two of the gateway's circuits are marked for earth-fault checks, the gateway reads them back.
        DianLiZhiWenActivity fingerprint = AppDriver.tap(setting, R.id.dianlizhiwen, DianLiZhiWenActivity.class);
        TextView earth = fingerprint.findViewById(R.id.tv_dixian_count);
        // The count must start at 0个设备, so the 2个设备 check later can only come from this test's
        // save.
        assertTrue(AppDriver.until(() -> "0个设备".contentEquals(earth.getText()), 10000));
        DianLiZhiWenSettingActivity circuits = AppDriver.tap(fingerprint, R.id.ll_dixian, DianLiZhiWenSettingActivity.class);
        // Row 0 is ticked once and row 1 three times; an odd number of taps leaves row 1 ticked,
        // so two circuits are saved.
        ProjectFlow.tapRow(circuits, R.id.recyclerview, 0);
        // A slip: the second one ticked, unticked and ticked again.
        for (int i = 0; i < 3; i++) ProjectFlow.tapRow(circuits, R.id.recyclerview, 1);
        AppDriver.click(circuits, R.id.title_right);
        // title_right saves, and the page finishing shows the save completed before the test
        // returns to 电力指纹.
        assertTrue(AppDriver.until(circuits::isFinishing, 10000));
        RegionUi.back(circuits, fingerprint);
        assertTrue(AppDriver.until(() -> "2个设备".contentEquals(earth.getText()), 10000));
        // Only the earth-fault list was edited, so the charging count stays at 0个设备.
        assertEquals("0个设备", ((TextView) fingerprint.findViewById(R.id.tv_chongdian_count)).getText().toString());

        // W3 参数设置: the gateway's own groups. 电流, opened by a slip, is left unsaved; the
        // temperature fault and warning values are lowered, saved and read back.
        W3SettingActivity w3 = AppDriver.tap(setting, R.id.lt_w3, W3SettingActivity.class);
        HomeDeviceFlow.tapRow(w3, "电流");
        // 电流 is left by back without saving, so the temperature group is the only one changed.
        RegionUi.back(AppDriver.open(MeshElectricActivity.class), w3);
        HomeDeviceFlow.tapRow(w3, "温度");
        MeshTemperatureActivity temperature = AppDriver.open(MeshTemperatureActivity.class);
        for (int id : new int[]{R.id.meshFault, R.id.meshWarning}) {
            MeshDataSetView limit = temperature.findViewById(id);
            // Waits for a value read from the gateway, so the key press lowers the real limit and
            // not an unloaded 0.
            assertTrue(AppDriver.until(() -> limit.getCurrentValue() > 0, 10000));
            ((SeekBar) limit.findViewById(R.id.meshDataSetSeekBar)).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        // Clears earlier toasts, so 保存成功 can only match the toast from this save.
        ShadowToast.reset();
        AppDriver.click(temperature, R.id.title_right);
        assertTrue(AppDriver.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        RegionUi.back(temperature, w3);
        HomeDeviceFlow.tapRow(w3, "温度");
        // A fresh page reads the limits again, and 75 and 70 are the values it must show after the
        // one-step decreases were saved.
        MeshTemperatureActivity reread = AppDriver.open(MeshTemperatureActivity.class);
        assertTrue(AppDriver.until(() -> ((MeshDataSetView) reread.findViewById(R.id.meshFault)).getCurrentValue() == 75
                && ((MeshDataSetView) reread.findViewById(R.id.meshWarning)).getCurrentValue() == 70, 10000));

        // tv_delete asks for confirmation and tv_right accepts it; after that the page finishes.
        AppDriver.click(setting, R.id.tv_delete);
        AppDriver.click(setting, R.id.tv_right);
        assertTrue(AppDriver.until(setting::isFinishing, 10000));
        // findAll must be empty, so no record with that devNo is left at all.
        assertTrue(store.findAll("gateways", "devNo", "GW3000000001").isEmpty());
    }

    @Test
    public void aMeshGatewayLinksTwoBreakersAndUnlinksOne() {
        // The checks after binding read these same JsonObjects, so the test expects the server to
        // change them in place.
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject gateway = HomeDeviceFlow.gateway(server, "GBGS3", "蓝牙Mesh网关");
        // devParams is a JSON string holding the gateway's mac and meshid.
        gateway.addProperty("devParams", "{\"mac\":\"A4:C1:38:00:09:01\",\"meshid\":\"9\"}");
        JsonObject[] breakers = {HomeDeviceFlow.device(server, "BRCB1", "断路器甲"), HomeDeviceFlow.device(server, "BRCB1", "断路器乙")};
        for (JsonObject breaker : breakers) {
            // notbind marks a breaker as free; the unlink step must set this value again.
            breaker.addProperty("gatewayNo", "notbind");
        }
        RegionSquareActivity region = HomeDeviceFlow.region();
        GatewayMeshActivity page = HomeDeviceFlow.gatewayScreen(region, "蓝牙Mesh网关", "断路器甲", GatewayMeshActivity.class);
        MeshGatewayAddActivity add = AppDriver.tap(manage(page), R.id.meshManagerAdd, MeshGatewayAddActivity.class);
        // A slip: 绑定 with nothing ticked.
        AppDriver.click(add, R.id.meshGatewayBind);
        // Read without waiting: binding with nothing ticked must raise 请选择子设备 at once.
        assertEquals("请选择子设备", ShadowToast.getTextOfLatestToast());
        MeshDeviceFlow.tapInRow(add, R.id.meshGatewayChildList, "断路器甲", R.id.item_mesh_device_container);
        MeshDeviceFlow.tapInRow(add, R.id.meshGatewayChildList, "断路器乙", R.id.item_mesh_device_container);
        AppDriver.click(add, R.id.meshGatewayBind);
        assertTrue(AppDriver.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        for (JsonObject breaker : breakers) {
            // Both breakers take the gateway's category GBGS3 once bound.
            assertEquals("GBGS3", breaker.get("gatewayCategory").getAsString());
        }
        RegionUi.back(add, page);
        HomeDeviceFlow.awaitRow(page, "断路器乙");

        // The project opened again knows the links: one is removed.
        RegionUi.back(page, region);
        // The screen is opened again from the region, so the links shown come from the backend and
        // not from the previous page's state.
        GatewayMeshActivity again = HomeDeviceFlow.gatewayScreen(region, "蓝牙Mesh网关", "断路器甲", GatewayMeshActivity.class);
        MeshGatewayDeleteActivity delete = AppDriver.tap(manage(again), R.id.meshManagerDelete, MeshGatewayDeleteActivity.class);
        MeshDeviceFlow.tapInRow(delete, R.id.meshGatewayChildList, "断路器甲", R.id.item_mesh_device_container);
        AppDriver.click(delete, R.id.meshGatewayDelete);
        assertTrue(AppDriver.until(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Only the unlinked breaker goes back to notbind; the other keeps the gateway's devNo.
        assertEquals("notbind", breakers[0].get("gatewayNo").getAsString());
        assertEquals(gateway.get("devNo"), breakers[1].get("gatewayNo"));
        RegionUi.back(delete, again);
        // The unlinked breaker must leave the list, and 断路器乙 must still be shown.
        assertTrue(AppDriver.until(() -> !HomeDeviceFlow.shows(again.getWindow().getDecorView(), "断路器甲"), 10000));
        HomeDeviceFlow.awaitRow(again, "断路器乙");
    }

    @Test
    public void aBluetoothGatewayListsItsLightsAndUnlinksOne() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject gateway = HomeDeviceFlow.gateway(server, "GMLT", "蓝牙网关");
        JsonObject[] lights = {HomeDeviceFlow.device(server, "DP2B", "客厅灯"), HomeDeviceFlow.device(server, "DP2B", "卧室灯")};
        for (JsonObject light : lights) {
            // Each light carries the gateway's devNo and category GMLT before the screen opens, so
            // the page lists both.
            light.add("gatewayNo", gateway.get("devNo"));
            light.addProperty("gatewayCategory", "GMLT");
        }
        BluGatewayBindListActivity page = HomeDeviceFlow.gatewayScreen(HomeDeviceFlow.region(), "蓝牙网关", "客厅灯", BluGatewayBindListActivity.class);
        // 取消 on the question keeps the light linked; asked again, it is unlinked.
        MeshDeviceFlow.tapInRow(page, R.id.apadChildList, "客厅灯", R.id.apadChildRemove);
        AppDriver.click(page, R.id.tv_left);
        MeshDeviceFlow.tapInRow(page, R.id.apadChildList, "客厅灯", R.id.apadChildRemove);
        AppDriver.click(page, R.id.tv_right);
        assertTrue(AppDriver.until(() -> "取消关联成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // For this gateway an unlinked light's gatewayNo becomes the empty string, unlike the mesh
        // gateway's notbind.
        assertEquals("", lights[0].get("gatewayNo").getAsString());
        assertEquals(gateway.get("devNo"), lights[1].get("gatewayNo"));
        // Checked without waiting: once the success toast has appeared, the row must already be
        // gone.
        assertTrue(!HomeDeviceFlow.shows(page.getWindow().getDecorView(), "客厅灯"));
        HomeDeviceFlow.awaitRow(page, "卧室灯");
    }

    @Test
    public void aGatewaysControllersAreListedAndOneAddsItsCircuit() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject gateway = HomeDeviceFlow.gateway(server, "G4S", "G4S网关");
        // Each row is addr, category, name, chipId and version, in that order, which the loop
        // below reads by index.
        String[][] controllers = {{"1", "OUT4", "输出控制器", "C00000001", "V201"}, {"2", "IN4", "输入控制器", "C00000002", "V100"}};
        for (String[] c : controllers) {
            JsonObject controller = new JsonObject();
            controller.add("gatewayNo", gateway.get("devNo"));
            controller.addProperty("addr", Integer.parseInt(c[0]));
            controller.addProperty("category", c[1]);
            controller.addProperty("name", c[2]);
            controller.addProperty("chipId", c[3]);
            controller.addProperty("version", c[4]);
            controller.addProperty("totalRoad", 4);
            controller.addProperty("marketCode", c[1] + "-G");
            controller.addProperty("icon", "");
            server.store().insert("controllers", controller);
            // Two circuits per controller are stored, even though totalRoad says 4.
            for (int road = 1; road <= 2; road++) {
                JsonObject circuit = new JsonObject();
                circuit.add("gatewayNo", gateway.get("devNo"));
                circuit.addProperty("gatewayCategory", "G4S");
                circuit.addProperty("chipId", c[3]);
                circuit.addProperty("category", c[1]);
                // Name from the first two characters plus the road: 输出控制器 with road 1 gives 输出1路.
                circuit.addProperty("devName", c[2].substring(0, 2) + road + "路");
                // devNo is chipId plus road: C00000001 and 1 give C000000011, the record looked up
                // after adding.
                circuit.addProperty("devNo", c[3] + road);
                circuit.addProperty("tag", road + "路");
                circuit.addProperty("icon", "");
                circuit.add("states", new JsonObject());
                // connected is 1, so each circuit is stored in a connected state.
                circuit.getAsJsonObject("states").addProperty("connected", 1);
                server.store().insert("factorydevices", circuit);
            }
        }
        GatewayActivity page = HomeDeviceFlow.gatewayScreen(HomeDeviceFlow.region(), "G4S网关", "G4S网关", GatewayActivity.class);
        // Waits for the second controller, so the list has loaded before the first is tapped.
        HomeDeviceFlow.awaitRow(page, "输入控制器");
        HomeDeviceFlow.tapRow(page, "输出控制器");
        GatewayControlerActivity controller = AppDriver.open(GatewayControlerActivity.class);
        HomeDeviceFlow.awaitRow(controller, "输出2路");
        // A slip: 添加 with none ticked; then the first circuit ticked and added.
        AppDriver.click(controller, R.id.tv_alladd);
        ProjectFlow.tapPopupText("确定");
        // 确定 with nothing ticked must give 请勾选需要添加的设备.
        assertTrue(AppDriver.until(() -> "请勾选需要添加的设备".equals(ShadowToast.getTextOfLatestToast()), 10000));
        AppDriver.click(controller, R.id.tv_alladd);
        ((View) ProjectFlow.textInPopup("输出1路").getParent()).findViewById(R.id.check_view).performClick();
        ProjectFlow.tapPopupText("确定");
        assertTrue(AppDriver.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("输出1路", server.store().find("devices", "devNo", "C000000011").get("devName").getAsString());
        // Road 2 was not ticked, so no device record exists for C000000012.
        assertNull(server.store().find("devices", "devNo", "C000000012"));
    }

    /** 管理 on the mesh gateway's screen, once the gateway is read. */
    private static GateMeshHandlerActivity manage(GatewayMeshActivity page) {
        // The title shows the gateway's name once it has been read; tapping 管理 earlier could open
        // the page without gateway data.
        assertTrue(AppDriver.until(() -> "蓝牙Mesh网关".contentEquals(((TextView) page.findViewById(R.id.title_middle)).getText()), 10000));
        return AppDriver.tap(page, R.id.meshGatewayManager, GateMeshHandlerActivity.class);
    }

    @Test
    public void anMbGatewayAddedByItsLabelHasItsBreakersNamedInTheCheckboxPopup() {
        // Granted up front, so the scan and network steps are not held up by permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        Store store = TestServer.start().store();
        JsonObject room = new JsonObject();
        room.addProperty("homeId", 1);
        room.addProperty("roomName", "配电间");
        room.addProperty("category", 16);
        store.insert("rooms", room);
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        DefinedActivity scan = AppDriver.tap(add, R.id.iv_qrcode, DefinedActivity.class);
        // The decode result is passed in directly; the text carries the category GMB1 and devNo
        // GMB1000000001 that the next checks expect.
        scan.handleDecode(new HmsScan("GT GMB1 GMB1000000001"));
        MBQrcodeResultActivity result = AppDriver.open(MBQrcodeResultActivity.class);
        assertTrue(AppDriver.until(() -> "ID:GMB1000000001".contentEquals(((TextView) result.findViewById(R.id.tv_devno)).getText()), 10000));
        AppDriver.click(result, R.id.tv_commit);
        GatewayActivity gateway = AppDriver.open(GatewayActivity.class);
        assertEquals("GMB1", store.find("gateways", "devNo", "GMB1000000001").get("category").getAsString());

        addNamed(gateway, "塑壳断路器1", "配电柜总开关", true);
        addNamed(gateway, "塑壳断路器2", "进线柜开关", false);
        // The first breaker, added to 配电间, has that room stored. The second one's record carries
        // its typed name.
        assertEquals("配电间", store.find("devices", "devNo", "MB1000000001").get("roomName").getAsString());
        assertEquals("进线柜开关", store.find("devices", "devNo", "MB1000000002").get("devName").getAsString());
        assertTrue(AppDriver.until(() -> cell(gateway, "配电柜总开关") != null && cell(gateway, "进线柜开关") != null, 10000));
        assertEquals("配电间", ((TextView) cell(gateway, "配电柜总开关").findViewById(R.id.tv_roomname)).getText().toString());
        // The breaker not moved to a room shows 默认房间 in its cell.
        assertEquals("默认房间", ((TextView) cell(gateway, "进线柜开关").findViewById(R.id.tv_roomname)).getText().toString());

        // 电力指纹's circuits are the breakers under their names.
        GatewaySettingActivity setting = AppDriver.tap(gateway, R.id.title_image_right, GatewaySettingActivity.class);
        // dianlizhiwen becomes visible only once the gateway has been read, so the wait must come
        // before the tap.
        assertTrue(AppDriver.until(() -> setting.findViewById(R.id.dianlizhiwen).getVisibility() == View.VISIBLE, 10000));
        DianLiZhiWenActivity fingerprint = AppDriver.tap(setting, R.id.dianlizhiwen, DianLiZhiWenActivity.class);
        DianLiZhiWenSettingActivity circuits = AppDriver.tap(fingerprint, R.id.ll_dixian, DianLiZhiWenSettingActivity.class);
        HomeDeviceFlow.awaitRow(circuits, "配电柜总开关");
        HomeDeviceFlow.awaitRow(circuits, "进线柜开关");
    }

    /**
     * Adds the breaker from its cell's checkbox popup under a typed name, first to 配电间 (and confirmed
     * once by a slip while the name is still open), else to the default room.
     */
    private static void addNamed(GatewayActivity gateway, String shelfName, String name, boolean toRoom) {
        // The cell exists only after the gateway's data arrives. The toast reset lets awaitToast
        // match only this add's toasts.
        assertTrue(AppDriver.until(() -> cell(gateway, shelfName) != null, 10000));
        ShadowToast.reset();
        cell(gateway, shelfName).findViewById(R.id.iv_adds).performClick();
        AppDriver.idle();
        // iv_editor opens the name for typing; popupRow is fetched again each time, so it lays out
        // the popup's current content.
        popupRow().findViewById(R.id.iv_editor).performClick();
        ((EditText) popupRow().findViewById(R.id.et_title)).setText(name);
        if (toRoom) {
            // Confirming while the name is still open must be refused with 请确认名称后再添加.
            ProjectFlow.tapPopupText("确定");
            ProjectFlow.awaitToast("请确认名称后再添加");
            ProjectFlow.tapPopupText("默认");
            SelectRoomsActivity rooms = AppDriver.open(SelectRoomsActivity.class);
            HomeDeviceFlow.tapRow(rooms, "配电间");
            // The chosen room comes back to the gateway page as an activity result.
            ProjectFlow.returnResult(gateway, rooms);
        }
        // iv_ok closes the name editor; idle lets the popup row update before its checkbox is set.
        popupRow().findViewById(R.id.iv_ok).performClick();
        AppDriver.idle();
        ((CheckBox) popupRow().findViewById(R.id.check_view)).setChecked(true);
        ProjectFlow.tapPopupText("确定");
        ProjectFlow.awaitToast("添加成功");
    }

    /** The one row of the latest popup's list, laid out as on a screen. */
    private static View popupRow() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Width exactly 1080, height at most 1920, then laid out to the measured height; the
        // RecyclerView only holds children after layout.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        // The first laid-out row; null if the popup's list has no rows.
        return ((RecyclerView) content.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    /** The cell of the gateway's device grids that names the device, or null. */
    private static View cell(GatewayActivity gateway, String name) {
        RecyclerView page = gateway.findViewById(R.id.home_recycleview);
        // Only rows that fit in the laid-out 1080 by 1920 area are searched.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        for (int row = 0; row < page.getChildCount(); row++) {
            // Rows without grid_view1 give null, and the loop condition skips them.
            GridView grid = page.getChildAt(row).findViewById(R.id.grid_view1);
            for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
                // getView with a null convertView makes a new cell from the adapter, so the view
                // returned is not one already attached to the grid.
                View cell = grid.getAdapter().getView(i, null, grid);
                if (name.contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                    return cell;
                }
            }
        }
        // No cell on any laid-out row carries the name yet; the callers poll until one does.
        return null;
    }
}
