package com.solrelin.wywl.dxy.module.mesh;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitApi;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.ScanManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDevice0Activity;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDeviceActivity;
import com.solrelin.wywl.dxy.module.mesh.scan.BluetoothActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddNewDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.pagehome.ProjectFlow;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.util.Arrays;
import com.telink.ble.mesh.util.FileSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's mesh and adding mesh devices as a user does it: signed in, the project opened from
 * the home tab (its mesh is made from the keys the server gives), its "+" and the Bluetooth mesh
 * entry, the scan, the devices heard listed, provisioned, bound and posted to the server. The
 * Telink stand-in hears the devices the test puts in reach of the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshAddDeviceTest {

    private static final String MAC = "A4:C1:38:00:00:01";
    /** flags, the provisioning service (0x1827) with the device's UUID, then company 5759, product 0401 (a breaker), 16 A */
    private static final byte[] BREAKER_RECORD = {
            0x02, 0x01, 0x06,
            0x15, 0x16, 0x27, 0x18, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F, 0x00, 0x00,
            0x06, (byte) 0xFF, 0x57, 0x59, 0x04, 0x01, 0x10};
    /** the breaker's composition data: one element with the on/off and time servers */
    private static final String BREAKER_CPS = "575904016400200003000000020000100012";

    private StandInServer server;

    @Before
    public void bluetoothOnAndGranted() {
        server = HomeDeviceFlow.backend();
        // as in a new process: the scan manager listens to this test's application
        ReflectionHelpers.setStaticField(ScanManager.class, "scanManager", null);
        bluetoothOn();
    }

    /** Bluetooth is on and the app may use it (the project screen then starts the home's mesh). */
    static void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void outOfReach() {
        MeshService.getInstance().takeOutOfReach(MAC);
    }

    @Test
    public void theProjectsMeshIsMadeFromTheServersKeysAndKept() {
        RegionSquareActivity region = openRegion();
        ProjectSquareActivity project = openProject(region);
        JsonObject keys = server.store().find("meshkeys", "homeId", ConstantData.HOOMID);
        MeshInfo mesh = stored(ConstantData.HOOMID);
        assertArrayEquals(Arrays.hexToBytes(keys.get("netKey").getAsString()), mesh.networkKey);
        assertArrayEquals(Arrays.hexToBytes(keys.get("appKey").getAsString()), mesh.appKey);
        assertArrayEquals(mesh.networkKey, TelinkMeshApplication.getInstance().getMesh().networkKey);

        // the next visit takes the kept mesh, not new keys
        keys.addProperty("netKey", "000102030405060708090A0B0C0D0E0F");
        project.finish();
        openProject(region);
        assertArrayEquals(mesh.networkKey, TelinkMeshApplication.getInstance().getMesh().networkKey);
    }

    @Test
    public void aDeviceInReachIsAddedAndPostedToTheServer() {
        // the home's gateways are online
        for (JsonObject gateway : server.store().table("gateways")) {
            JsonObject states = new JsonObject();
            states.addProperty("connected", 1);
            gateway.add("states", states);
        }
        MeshService.getInstance().putInReach(breaker(), CompositionData.from(Arrays.hexToBytes(BREAKER_CPS)));
        AddMeshDevice0Activity add = openScan();

        assertTrue("the device in reach was not listed",
                AppDriver.until(() -> nav(add).getCurrentDestination().getId() == R.id.scan_result, 5000));
        View list = current(add).getView();
        RecyclerView devices = list.findViewById(R.id.rlv_scan_devices);
        AppDriver.until(() -> devices.getLayoutManager().findViewByPosition(0) != null, 2000);
        View row = devices.getLayoutManager().findViewByPosition(0);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertEquals(MAC, ((TextView) row.findViewById(R.id.itemBluetoothAddress)).getText().toString());
        assertEquals("W3智能漏电保护断路器1P+N-16A(蓝牙版)", ((TextView) row.findViewById(R.id.itemBluetoothType)).getText().toString());

        list.findViewById(R.id.bt_bind_devices).performClick();
        assertTrue("the added device did not reach the result screen",
                AppDriver.until(() -> nav(add).getCurrentDestination().getId() == R.id.bind_result, 10000));
        JsonObject posted = server.store().find("devices", "devNo", "A4C138000001");
        assertNotNull("the added device was not posted", posted);
        assertEquals(TelinkMeshApplication.getInstance().getMesh().homeId, posted.get("homeId").getAsInt());
        assertEquals(1, TelinkMeshApplication.getInstance().getMesh().nodes.size());
        assertEquals("0401", TelinkMeshApplication.getInstance().getMesh().nodes.get(0).pid);
        // once told where to publish, the breaker reported its state: off
        assertEquals(0, TelinkMeshApplication.getInstance().getMesh().nodes.get(0).getOnOff());

        // link it to the home's gateway, chosen from the ones it can use
        Fragment result = current(add);
        AppDriver.until(() -> ReflectionHelpers.getField(result, "gateways") != null, 5000);
        result.getView().findViewById(R.id.bt_link).performClick();
        ListView gateways = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_listview);
        String chosen = (String) gateways.getAdapter().getItem(0);
        gateways.performItemClick(gateways.getAdapter().getView(0, null, gateways), 0, 0);
        AppDriver.idle();
        assertEquals(R.id.link_gateway, nav(add).getCurrentDestination().getId());
        current(add).getView().findViewById(R.id.bt_link_gateway).performClick();
        assertTrue("the linking screen did not close", AppDriver.until(add::isFinishing, 10000));
        JsonObject linked = server.store().find("gateways", "devNo", server.store().find("devices", "devNo", "A4C138000001").get("gatewayNo").getAsString());
        assertEquals(chosen, linked.get("devName").getAsString());

        // the mesh configuration uploaded with it reads back from the mesh-config address, here
        AppDriver.until(() -> server.store().find("meshconfigs", "homeId", posted.get("homeId").getAsInt()) != null, 5000);
        RetrofitApi api = ReflectionHelpers.getField(RetrofitManager.getInstance(), "api");
        String config = call(() -> api.loadMeshConfig(posted.get("homeId").getAsString(), 0).execute().body());
        assertTrue(config, config.contains("\"macAddress\":\"A4:C1:38:00:00:01\"") && config.contains("\"pid\":\"0401\""));
    }

    @Test
    public void aScanThatHearsNothingSaysSoAndADeviceThatLeavesIsReportedFailed() {
        // this time from the catalogue's Bluetooth breaker: its guide, then "next"
        AddNewDeviceActivity addNew = AppDriver.tap(openProject(openRegion()), R.id.title_image_right, AddNewDeviceActivity.class);
        ProjectFlow.tapItemWithText(addNew, "蓝牙断路器");
        AddMeshDeviceActivity guide = AppDriver.open(AddMeshDeviceActivity.class);
        assertEquals("按说明操作设备后点击下一步", ((TextView) guide.findViewById(R.id.tv_tip_des)).getText().toString());
        AddMeshDeviceActivity add = AppDriver.tap(guide, R.id.add_ble_tip_next, AddMeshDeviceActivity.class);
        assertTrue("nothing was found, yet nothing said so", waitScanTimeout());
        BluetoothActivity none = AppDriver.open(BluetoothActivity.class);
        assertEquals("未发现设备", ((TextView) none.findViewById(R.id.tv_no_device)).getText().toString());

        // scan again: now a device is heard, and moves out of reach before it is added
        MeshService.getInstance().putInReach(breaker(), null);
        none.findViewById(R.id.add_bluetooth_mesh_scan).performClick();
        assertTrue(none.isFinishing());
        assertTrue("the device was not listed",
                AppDriver.until(() -> nav(add).getCurrentDestination().getId() == R.id.scan_result, 10000));
        MeshService.getInstance().takeOutOfReach(MAC);
        current(add).getView().findViewById(R.id.bt_bind_devices).performClick();
        assertTrue(AppDriver.until(() -> nav(add).getCurrentDestination().getId() == R.id.bind_failed, 5000));
        assertEquals(add.getString(R.string.string_mesh_add_fail),
                ((TextView) current(add).getView().findViewById(R.id.title_middle)).getText().toString());
        assertTrue(TelinkMeshApplication.getInstance().getMesh().nodes.isEmpty());
    }

    /** Signs in and opens the home tab's region. */
    private static RegionSquareActivity openRegion() {
        MainActivity main = AppDriver.signIn();
        HomeDeviceFlow.tapRow(main, "默认区域");
        return AppDriver.open(RegionSquareActivity.class);
    }

    /**
     * Opens the account's project from the region: its mesh is loaded, or made and kept. A mesh
     * made on this first visit may come after the device list put the home's nodes into the one
     * before: the project is then opened again, as a user would, and its kept mesh takes them (so a
     * new device gets the next free address).
     */
    private static ProjectSquareActivity openProject(RegionSquareActivity region) {
        boolean first = stored(ConstantData.HOOMID) == null;
        Object before = ConstantData.gatewaysOfHome;
        HomeDeviceFlow.tapRow(region, "我的家");
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        assertTrue("no mesh kept for the project", AppDriver.until(() -> stored(ConstantData.HOOMID) != null, 5000));
        // this visit's device list too: read late, it would take back the nodes added meanwhile
        assertTrue("the device list was not read", AppDriver.until(() -> ConstantData.gatewaysOfHome != before, 15000));
        if (first) {
            Object listed = ConstantData.gatewaysOfHome;
            HomeDeviceFlow.tapRow(region, "我的家");
            project = AppDriver.open(ProjectSquareActivity.class);
            assertTrue("the device list was not read", AppDriver.until(() -> ConstantData.gatewaysOfHome != listed, 15000));
        }
        return project;
    }

    /** The project's "+", then the Bluetooth mesh entry: the scan starts. */
    static AddMeshDevice0Activity openScan() {
        ProjectSquareActivity project = openProject(openRegion());
        AddNewDeviceActivity addNew = AppDriver.tap(project, R.id.title_image_right, AddNewDeviceActivity.class);
        return AppDriver.tap(addNew, R.id.mesh_search, AddMeshDevice0Activity.class);
    }

    /** The scan screen counts 30 s down before it gives up. */
    private static boolean waitScanTimeout() {
        for (int i = 0; i < 310 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            AppDriver.idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static AdvertisingDevice breaker() {
        return new AdvertisingDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC), -60, BREAKER_RECORD);
    }

    private static MeshInfo stored(int homeId) {
        return (MeshInfo) FileSystem.readAsObject(RuntimeEnvironment.getApplication(), MeshInfo.STORAGE_NAME + homeId);
    }

    static NavController nav(FragmentActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_one_fragment);
    }

    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_one_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private interface Io<T> {
        T get() throws Exception;
    }

    private static <T> T call(Io<T> io) {
        try {
            return io.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
