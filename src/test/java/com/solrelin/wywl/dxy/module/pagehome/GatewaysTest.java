package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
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
import com.solrelin.wywl.dxy.module.region.P15Ui;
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
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gateways: found on the local network (the stand-in gateway answers the UDP seek) and added; then
 * listed, opened and renamed, its power fingerprint and its W3 temperature limits set and read back,
 * and deleted in its settings;
 * added by a scanned code: an MB breaker gateway, whose two breakers are named in the page's
 * checkbox popup and listed, and named in 电力指纹, by those names and with their rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaysTest {

    @Test
    public void findAGatewayOnTheNetworkAndAddIt() {
        StandInGateway.start();
        AddNewDeviceActivity add = P7Flow.addNewDevice();
        Store store = TestServer.start().store();
        P7Flow.onWifi();
        // The second page, 自动发现, looks for gateways as soon as it shows.
        AddNewDeviceActivity.viewpager.setCurrentItem(1);
        AppDriver.idle();
        P7Flow.tapRow(add, R.id.lv_listview, 0);
        AddGatewayActivity found = AppDriver.open(AddGatewayActivity.class);
        assertEquals(StandInGateway.ID, ((TextView) found.findViewById(R.id.tv_devno)).getText().toString());
        AppDriver.tap(found, R.id.tv_delete, GatewayDetailActivity.class);
        JsonObject gateway = store.find("gateways", "devNo", StandInGateway.ID);
        assertNotNull(gateway);
        assertEquals(1, gateway.get("homeId").getAsInt());
    }

    @Test
    public void withoutWifiTheSearchAsksForIt() {
        AddNewDeviceActivity add = P7Flow.addNewDevice();
        AddNewDeviceActivity.viewpager.setCurrentItem(1);
        AppDriver.idle();
        assertEquals(View.VISIBLE, add.findViewById(R.id.rt_nowifi).getVisibility());
        assertEquals(add.getString(R.string.shezhiwifi), ((TextView) add.findViewById(R.id.tv_againfind)).getText().toString());
    }

    @Test
    public void renameAndDeleteAGatewayInItsSettings() {
        Store store = TestServer.start().store();
        StandInDevices.start(TestBroker.start());
        // Bound before the project opens, so that the project listens to the gateway.
        P7Flow.bindGateway(store, "GW3000000001");
        ProjectSettingAcitvity settings = P7Flow.projectSettings();
        P7Flow.tapText(settings, settings.getString(R.string.p15_device_manage));
        DeviceManageActivity manage = AppDriver.open(DeviceManageActivity.class);
        P7Flow.tapRow(manage, R.id.gv_gridview, 0);
        GatewayActivity gateway = AppDriver.open(GatewayActivity.class);
        // scrolled down, its devices page lays the devices not yet added out in a grid
        ((RecyclerView) gateway.findViewById(R.id.home_recycleview)).scrollToPosition(2);
        assertTrue(AppDriver.until(() -> P10Flow.shows(gateway.getWindow().getDecorView(), "智能断路器1"), 10000));
        GatewaySettingActivity setting = AppDriver.tap(gateway, R.id.title_image_right, GatewaySettingActivity.class);
        assertTrue(AppDriver.until(() -> "W3智能网关".contentEquals(((TextView) setting.findViewById(R.id.tv_name)).getText()), 10000));

        EditorRoomNameActivity editor = AppDriver.tap(setting, R.id.lt_name, EditorRoomNameActivity.class);
        P7Flow.type(editor, R.id.et_name, "配电间网关");
        AppDriver.click(editor, R.id.title_right);
        P7Flow.returnResult(setting, editor);
        assertTrue(AppDriver.until(() -> "配电间网关".equals(store.find("gateways", "devNo", "GW3000000001").get("devName").getAsString()), 10000));

        // 电力指纹: two of the gateway's circuits are marked for earth-fault checks, the gateway reads them back.
        DianLiZhiWenActivity fingerprint = AppDriver.tap(setting, R.id.dianlizhiwen, DianLiZhiWenActivity.class);
        TextView earth = fingerprint.findViewById(R.id.tv_dixian_count);
        assertTrue(AppDriver.until(() -> "0个设备".contentEquals(earth.getText()), 10000));
        DianLiZhiWenSettingActivity circuits = AppDriver.tap(fingerprint, R.id.ll_dixian, DianLiZhiWenSettingActivity.class);
        P7Flow.tapRow(circuits, R.id.recyclerview, 0);
        // A slip: the second one ticked, unticked and ticked again.
        for (int i = 0; i < 3; i++) P7Flow.tapRow(circuits, R.id.recyclerview, 1);
        AppDriver.click(circuits, R.id.title_right);
        assertTrue(AppDriver.until(circuits::isFinishing, 10000));
        P15Ui.back(circuits, fingerprint);
        assertTrue(AppDriver.until(() -> "2个设备".contentEquals(earth.getText()), 10000));
        assertEquals("0个设备", ((TextView) fingerprint.findViewById(R.id.tv_chongdian_count)).getText().toString());

        // W3 参数设置: the gateway's own groups. 电流, opened by a slip, is left unsaved; the
        // temperature fault and warning values are lowered, saved and read back.
        W3SettingActivity w3 = AppDriver.tap(setting, R.id.lt_w3, W3SettingActivity.class);
        P10Flow.tapRow(w3, "电流");
        P15Ui.back(AppDriver.open(MeshElectricActivity.class), w3);
        P10Flow.tapRow(w3, "温度");
        MeshTemperatureActivity temperature = AppDriver.open(MeshTemperatureActivity.class);
        for (int id : new int[]{R.id.meshFault, R.id.meshWarning}) {
            MeshDataSetView limit = temperature.findViewById(id);
            assertTrue(AppDriver.until(() -> limit.getCurrentValue() > 0, 10000));
            ((SeekBar) limit.findViewById(R.id.meshDataSetSeekBar)).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        ShadowToast.reset();
        AppDriver.click(temperature, R.id.title_right);
        assertTrue(AppDriver.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        P15Ui.back(temperature, w3);
        P10Flow.tapRow(w3, "温度");
        MeshTemperatureActivity reread = AppDriver.open(MeshTemperatureActivity.class);
        assertTrue(AppDriver.until(() -> ((MeshDataSetView) reread.findViewById(R.id.meshFault)).getCurrentValue() == 75
                && ((MeshDataSetView) reread.findViewById(R.id.meshWarning)).getCurrentValue() == 70, 10000));

        AppDriver.click(setting, R.id.tv_delete);
        AppDriver.click(setting, R.id.tv_right);
        assertTrue(AppDriver.until(setting::isFinishing, 10000));
        assertTrue(store.findAll("gateways", "devNo", "GW3000000001").isEmpty());
    }

    @Test
    public void anMbGatewayAddedByItsLabelHasItsBreakersNamedInTheCheckboxPopup() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        Store store = TestServer.start().store();
        JsonObject room = new JsonObject();
        room.addProperty("homeId", 1);
        room.addProperty("roomName", "配电间");
        room.addProperty("category", 16);
        store.insert("rooms", room);
        AddNewDeviceActivity add = P7Flow.addNewDevice();
        DefinedActivity scan = AppDriver.tap(add, R.id.iv_qrcode, DefinedActivity.class);
        scan.handleDecode(new HmsScan("GT GMB1 GMB1000000001"));
        MBQrcodeResultActivity result = AppDriver.open(MBQrcodeResultActivity.class);
        assertTrue(AppDriver.until(() -> "ID:GMB1000000001".contentEquals(((TextView) result.findViewById(R.id.tv_devno)).getText()), 10000));
        AppDriver.click(result, R.id.tv_commit);
        GatewayActivity gateway = AppDriver.open(GatewayActivity.class);
        assertEquals("GMB1", store.find("gateways", "devNo", "GMB1000000001").get("category").getAsString());

        addNamed(gateway, "塑壳断路器1", "配电柜总开关", true);
        addNamed(gateway, "塑壳断路器2", "进线柜开关", false);
        assertEquals("配电间", store.find("devices", "devNo", "MB1000000001").get("roomName").getAsString());
        assertEquals("进线柜开关", store.find("devices", "devNo", "MB1000000002").get("devName").getAsString());
        assertTrue(AppDriver.until(() -> cell(gateway, "配电柜总开关") != null && cell(gateway, "进线柜开关") != null, 10000));
        assertEquals("配电间", ((TextView) cell(gateway, "配电柜总开关").findViewById(R.id.tv_roomname)).getText().toString());
        assertEquals("默认房间", ((TextView) cell(gateway, "进线柜开关").findViewById(R.id.tv_roomname)).getText().toString());

        // 电力指纹's circuits are the breakers under their names.
        GatewaySettingActivity setting = AppDriver.tap(gateway, R.id.title_image_right, GatewaySettingActivity.class);
        assertTrue(AppDriver.until(() -> setting.findViewById(R.id.dianlizhiwen).getVisibility() == View.VISIBLE, 10000));
        DianLiZhiWenActivity fingerprint = AppDriver.tap(setting, R.id.dianlizhiwen, DianLiZhiWenActivity.class);
        DianLiZhiWenSettingActivity circuits = AppDriver.tap(fingerprint, R.id.ll_dixian, DianLiZhiWenSettingActivity.class);
        P10Flow.awaitRow(circuits, "配电柜总开关");
        P10Flow.awaitRow(circuits, "进线柜开关");
    }

    /**
     * Adds the breaker from its cell's checkbox popup under a typed name, first to 配电间 (and confirmed
     * once by a slip while the name is still open), else to the default room.
     */
    private static void addNamed(GatewayActivity gateway, String shelfName, String name, boolean toRoom) {
        assertTrue(AppDriver.until(() -> cell(gateway, shelfName) != null, 10000));
        ShadowToast.reset();
        cell(gateway, shelfName).findViewById(R.id.iv_adds).performClick();
        AppDriver.idle();
        popupRow().findViewById(R.id.iv_editor).performClick();
        ((EditText) popupRow().findViewById(R.id.et_title)).setText(name);
        if (toRoom) {
            P7Flow.tapPopupText("确定");
            P7Flow.awaitToast("请确认名称后再添加");
            P7Flow.tapPopupText("默认");
            SelectRoomsActivity rooms = AppDriver.open(SelectRoomsActivity.class);
            P10Flow.tapRow(rooms, "配电间");
            P7Flow.returnResult(gateway, rooms);
        }
        popupRow().findViewById(R.id.iv_ok).performClick();
        AppDriver.idle();
        ((CheckBox) popupRow().findViewById(R.id.check_view)).setChecked(true);
        P7Flow.tapPopupText("确定");
        P7Flow.awaitToast("添加成功");
    }

    /** The one row of the latest popup's list, laid out as on a screen. */
    private static View popupRow() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return ((RecyclerView) content.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    /** The cell of the gateway's device grids that names the device, or null. */
    private static View cell(GatewayActivity gateway, String name) {
        RecyclerView page = gateway.findViewById(R.id.home_recycleview);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        for (int row = 0; row < page.getChildCount(); row++) {
            GridView grid = page.getChildAt(row).findViewById(R.id.grid_view1);
            for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                if (name.contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                    return cell;
                }
            }
        }
        return null;
    }
}
