package com.solrelin.wywl.dxy.module.pagehome;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.adddevice.AddDeviceContainerActivity;
import com.solrelin.wywl.dxy.module.adddevice.AddPjLinkActivity;
import com.solrelin.wywl.dxy.module.adddevice.CompletePjlinkActivity;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxUi;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.view.SuperEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding devices from the catalogue: a projector by its address, then its settings; a device that pairs through a
 * gateway, first without one in the project, then with one; a wrong address; a Wi-Fi gateway in
 * reach, first given a wrong password, then asking for the location permission, and a camera, first
 * left while it is looked up; a Wi-Fi gateway configured over Bluetooth,
 * first given a wrong password, then named and put in a room; a camera shown a QR code, first of a
 * wrong password, then named and listed in the home.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDevicesTest {

    private static void typeAddress(android.app.Activity screen, String... parts) {
        ViewGroup boxes = (SuperEditText) screen.findViewById(R.id.iptext);
        int part = 0;
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(parts[part++]);
            }
        }
        AppDriver.idle();
    }

    @Test
    public void addAProjectorByItsAddress() {
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        Store store = TestServer.start().store();
        ProjectFlow.tapItemWithText(add, "投影仪");
        AddPjLinkActivity pjlink = AppDriver.open(AddPjLinkActivity.class);
        // The address boxes are labelled.
        assertTrue(HomeDeviceFlow.shows((ViewGroup) pjlink.findViewById(R.id.iptext).getParent(), "IP地址"));
        typeAddress(pjlink, "127", "0", "0", "20");
        CompletePjlinkActivity done = AppDriver.tap(pjlink, R.id.tv_confirm, CompletePjlinkActivity.class);
        JsonObject projector = store.find("devices", "category", "OHP");
        assertNotNull(projector);
        assertEquals("{\"ip\":\"127.0.0.20\"}", projector.get("devParams").getAsString());

        // Its settings, reached from the home's list, name the row that links it to a gateway.
        MainActivity main = AppDriver.tap(done, R.id.tv_next_cancle, MainActivity.class);
        PjLinkDeviceSettingActivity settings = AppDriver.tap(DeviceControlSupport.open(RegionUi.openMyHome(main), "投影仪", PjLinkActivity.class),
                R.id.title_image_right, PjLinkDeviceSettingActivity.class);
        assertTrue(HomeDeviceFlow.shows(settings.findViewById(R.id.lt_caozuo), "关联网关"));
        // A wrong address typed there is refused; the saved one stays.
        PjlinkSetIpActivity address = AppDriver.tap(settings, R.id.lt_address, PjlinkSetIpActivity.class);
        typeAddress(address, "127", "0", "0", "300");
        AppDriver.click(address, R.id.tv_confirm);
        ProjectFlow.awaitToast("请输入正确的IP地址");
        assertEquals("{\"ip\":\"127.0.0.20\"}", projector.get("devParams").getAsString());
    }

    @Test
    public void aWrongAddressIsRefused() {
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        ProjectFlow.tapItemWithText(add, "投影仪");
        AddPjLinkActivity pjlink = AppDriver.open(AddPjLinkActivity.class);
        typeAddress(pjlink, "127", "0", "0", "300");
        AppDriver.click(pjlink, R.id.tv_confirm);
        ProjectFlow.awaitToast("请输入正确的IP地址");
        assertNull(TestServer.start().store().find("devices", "category", "OHP"));
    }

    @Test
    public void aWifiGatewayInReachJoinsOnceGivenItsNetworksPassword() throws Exception {
        onHomeWifi();
        com.espressif.iot.esptouch.EsptouchTask.putInReach("18fe34000001", java.net.InetAddress.getByName("127.0.0.1"), "我的家WiFi", "12345678");
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        ProjectFlow.tapItemWithText(add, "G4智能网关");
        // The screen asks for fine location too: granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AddWifiContainerActivity steps = AppDriver.open(AddWifiContainerActivity.class);

        // A wrong password: no device answers.
        pair(steps, "1234", FailActivity.class);

        // The location permission taken back before the last step: pairing asks for it and goes on once it is granted.
        AppDriver.click(steps, R.id.tv_confirm);
        ProjectFlow.type(steps, R.id.et_password, "12345678");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver.click(steps, R.id.tv_confirm);
        assertTrue(AppDriver.until(() -> shadowOf(steps).getLastRequestedPermission() != null, 10000));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(steps).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        steps.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        CompleteActivity done = AppDriver.open(CompleteActivity.class);
        // Found, the countdown stops: its seconds no longer drop (at 0 it would open the failure page).
        TextView seconds = steps.findViewById(R.id.tv_timecount);
        String shown = seconds.getText().toString();
        assertFalse(AppDriver.until(() -> !shown.equals(seconds.getText().toString()), 2000));
        assertEquals("G4智能网关", ((android.widget.TextView) done.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(TestServer.start().store().find("gateways", "devNo", "G4000000001"));

        // Left while the camera is being looked up, the lookup then failing (the stand-in held past the client's
        // 10 s read timeout): the gone page asks no more.
        ProjectFlow.tapItemWithText(add, "摄像头");
        org.robolectric.android.controller.ActivityController<AddWifiContainerActivity> left = DeviceControlSupport.start(AddWifiContainerActivity.class);
        AppDriver.click(left.get(), R.id.tv_confirm);
        ProjectFlow.type(left.get(), R.id.et_password, "12345678");
        AppDriver.click(left.get(), R.id.tv_confirm);
        assertTrue(AppDriver.until(() -> left.get().findViewById(R.id.include_step2).isShown(), 10000));
        synchronized (TestServer.start().store()) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            left.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            left.pause().stop().destroy();
            assertTrue(AppDriver.until(AppDriver::settled, 15000));
        }

        // A camera paired the same way joins the home as a device.
        ProjectFlow.tapItemWithText(add, "摄像头");
        done = pair(AppDriver.open(AddWifiContainerActivity.class), "12345678", CompleteActivity.class);
        assertEquals("摄像头", ((android.widget.TextView) done.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(TestServer.start().store().find("devices", "category", "CAM"));
    }

    /** The phone is on the Wi-Fi 我的家WiFi and may read its name. */
    private static void onHomeWifi() {
        ProjectFlow.onWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("我的家WiFi");
        shadowOf(wifi).setBSSID("a4:c1:38:00:00:01");
        shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @Test
    public void aWifiGatewayConfiguredOverBluetoothIsAddedAndSaved() {
        onHomeWifi();
        BleWifiGateway gateway = new BleWifiGateway("GW3W00000001", "我的家WiFi", "12345678");
        Store store = TestServer.start().store();
        JsonObject room = new JsonObject();
        room.addProperty("homeId", 1);
        room.addProperty("roomName", "配电间");
        room.addProperty("roomImg", "");
        room.addProperty("category", 16);
        store.insert("rooms", room);
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        ProjectFlow.tapItemWithText(add, "W3智能网关(WiFi版)");
        AddDeviceContainerActivity steps = AppDriver.open(AddDeviceContainerActivity.class);

        // A wrong password: the gateway refuses it, and once the countdown ends the failure page shows.
        configure(steps, gateway, "1234");
        assertTrue(AppDriver.until(() -> HomeDeviceFlow.shows(steps.getWindow().getDecorView(), "添加失败"), 120000));
        assertNull(store.find("gateways", "devNo", "GW3W00000001"));
        assertEquals("重试", ((android.widget.TextView) steps.findViewById(R.id.tv_next)).getText().toString());
        assertFalse(steps.findViewById(R.id.tv_nexts).isShown());
        AppDriver.click(steps, R.id.tv_next);

        configure(steps, gateway, "12345678");
        // Each part goes 3 s after the last was acknowledged.
        assertTrue(AppDriver.until(() -> store.find("gateways", "devNo", "GW3W00000001") != null, 30000));
        CompleteActivity done = AppDriver.open(CompleteActivity.class);
        EditorRoomNameActivity editor = AppDriver.tap(done, R.id.lt_devicename, EditorRoomNameActivity.class);
        ProjectFlow.type(editor, R.id.et_name, "配电间网关");
        AppDriver.click(editor, R.id.title_right);
        ProjectFlow.returnResult(done, editor);
        SelectRoomsActivity rooms = AppDriver.tap(done, R.id.lt_deviceroom, SelectRoomsActivity.class);
        HomeDeviceFlow.tapRow(rooms, "配电间");
        ProjectFlow.returnResult(done, rooms);
        MainActivity main = AppDriver.tap(done, R.id.title_right, MainActivity.class);

        ProjectFlow.tapRow(main, R.id.reycleview, 0);
        ProjectFlow.tapRow(AppDriver.open(RegionSquareActivity.class), R.id.reycleview, 0);
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        ElectricBoxUi.projectTab(project, 2);
        ElectricBoxUi.tapGateway(project, "配电间网关");
        assertEquals("配电间", store.find("gateways", "devNo", "GW3W00000001").get("roomName").getAsString());

        // Picked again, the gateway is told to be in the account's own home, held by no other account.
        ProjectFlow.tapItemWithText(add, "W3智能网关(WiFi版)");
        pick(AppDriver.open(AddDeviceContainerActivity.class), gateway);
        TextView[] told = new TextView[1];
        assertTrue(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null
                && (told[0] = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)) != null, 10000));
        assertEquals("设备已属于家庭：我的家", told[0].getText().toString());
    }

    @Test
    public void aCameraShownTheAppsCodeJoinsOnceTheCodeHoldsItsNetworksPassword() {
        onHomeWifi();
        Store store = TestServer.start().store();
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();

        // A wrong password: the camera cannot join, the backend never finds it, and once the countdown ends the step fails.
        AddWifiContainerActivity steps = showCamera(add, store, "1234");
        assertTrue(AppDriver.until(() -> HomeDeviceFlow.shows(steps.getWindow().getDecorView(), "0s"), 100000));
        AppDriver.open(FailActivity.class);

        showCamera(add, store, "12345678");
        CompleteActivity done = AppDriver.open(CompleteActivity.class);
        EditorRoomNameActivity editor = AppDriver.tap(done, R.id.lt_devicename, EditorRoomNameActivity.class);
        ProjectFlow.type(editor, R.id.et_name, "门口摄像头");
        AppDriver.click(editor, R.id.title_right);
        ProjectFlow.returnResult(done, editor);
        AppDriver.tap(done, R.id.title_right, MainActivity.class);
        SwitchVideoPlayActivity camera = DeviceControlSupport.open(DeviceControlSupport.project(), "门口摄像头", SwitchVideoPlayActivity.class);
        assertEquals("CAM6C0000000001", camera.getIntent().getStringExtra("devno"));
    }

    /**
     * Picks the camera, gives the network's password, reads the code the app then shows (Wi-Fi s, password p, t: region,
     * token and secret) as the camera would, and goes on. The camera joins when the code names its network and password,
     * telling the backend the token.
     */
    private static AddWifiContainerActivity showCamera(AddNewDeviceActivity add, Store store, String password) {
        ProjectFlow.tapItemWithText(add, "云台摄像头");
        AddWifiContainerActivity steps = AppDriver.open(AddWifiContainerActivity.class);
        AppDriver.click(steps, R.id.tv_confirm);
        ProjectFlow.type(steps, R.id.et_password, password);
        AppDriver.click(steps, R.id.tv_confirm);
        AppDriver.click(steps, R.id.tv_confirm);
        android.widget.ImageView code = steps.findViewById(R.id.iv_stepwifi);
        assertTrue(AppDriver.until(() -> code.getDrawable() != null, 10000));
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap();
        JsonObject read = com.google.gson.JsonParser.parseString(com.huawei.hms.hmsscankit.ScanUtil
                .decodeWithBitmap(steps, picture, null)[0].getOriginalValue()).getAsJsonObject();
        String t = read.get("t").getAsString();
        if ("我的家WiFi".equals(read.get("s").getAsString()) && "12345678".equals(read.get("p").getAsString())) {
            store.find("tuyatokens", "token", t.substring(2, t.length() - 4)).addProperty("devId", "CAM6C0000000001");
        }
        AppDriver.click(steps, R.id.tv_confirm);
        return steps;
    }

    @Test
    public void aDeviceNamedWithPartOfTheGatewaysNameIsNotListed() {
        onHomeWifi();
        BleWifiGateway gateway = new BleWifiGateway("GW3W00000001", "我的家WiFi", "12345678");
        android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter();
        android.bluetooth.BluetoothDevice other = adapter.getRemoteDevice("A4:C1:38:00:0B:02");
        shadowOf(other).setName("GW3W");
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        ProjectFlow.tapItemWithText(add, "W3智能网关(WiFi版)");
        AddDeviceContainerActivity steps = AppDriver.open(AddDeviceContainerActivity.class);
        AppDriver.click(steps, R.id.tv_confirm);
        gateway.advertise();
        for (android.bluetooth.BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(other, -50, new byte[0]);
        }
        AppDriver.idle();
        assertEquals(1, ((ListView) steps.findViewById(R.id.lv_listview)).getCount());
    }

    /** From the guide: scans, picks the gateway found, gives the Wi-Fi's password and sends it. */
    private static void configure(AddDeviceContainerActivity steps, BleWifiGateway gateway, String password) {
        pick(steps, gateway);
        assertTrue(AppDriver.until(() -> steps.findViewById(R.id.et_password) != null, 10000));
        ProjectFlow.type(steps, R.id.et_password, password);
        AppDriver.click(steps, R.id.tv_confirm);
    }

    /** From the guide: scans and picks the gateway found. */
    private static void pick(AddDeviceContainerActivity steps, BleWifiGateway gateway) {
        AppDriver.click(steps, R.id.tv_confirm);
        gateway.advertise();
        ListView found = steps.findViewById(R.id.lv_listview);
        assertTrue(AppDriver.until(() -> found.getCount() == 1, 10000));
        found.getAdapter().getView(0, null, found).findViewById(R.id.itemBluetoothCheck).performClick();
    }

    /** Goes on from the first step, gives the network's password and waits for the screen pairing ends on. */
    private static <T extends android.app.Activity> T pair(AddWifiContainerActivity steps, String password, Class<T> end) {
        AppDriver.click(steps, R.id.tv_confirm);
        ProjectFlow.type(steps, R.id.et_password, password);
        AppDriver.click(steps, R.id.tv_confirm);
        return AppDriver.open(end);
    }

    @Test
    public void aDeviceThatPairsThroughAGatewayNeedsOne() {
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        // No gateway of the kind it needs in the project: the popup lists the gateway to add first.
        ProjectFlow.tapItemWithText(add, "一路开关");
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull(ProjectFlow.textInPopup("GW3网关"));

        // With one bound, the popup offers it and picking it opens that gateway's screen.
        ProjectFlow.bindGateway(TestServer.start().store(), "GW3000000001");
        add.finish();
        AddNewDeviceActivity again = ProjectFlow.addNewDevice();
        // The screen reads the home's gateways as it opens: once they are in, the popup offers it.
        assertTrue(AppDriver.until(() -> {
            ProjectFlow.tapItemWithText(again, "一路开关");
            if (ProjectFlow.textInPopup("W3智能网关") != null) return true;
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            return false;
        }, 10000));
        ProjectFlow.tapPopupText("W3智能网关");
        GatewayActivity gateway = AppDriver.open(GatewayActivity.class);
        assertEquals("GW3000000001", gateway.getIntent().getStringExtra("devno"));
    }
}
