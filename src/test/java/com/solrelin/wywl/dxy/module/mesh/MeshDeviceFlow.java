package com.solrelin.wywl.dxy.module.mesh;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.WyPrivateDevice;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.ScanManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDevice0Activity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.telink.ble.mesh.core.message.Opcode;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.util.Arrays;

import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * Where the mesh device tests start: a mesh device added through the scan screens, as the server keeps it
 * (its MAC as device number, its mesh address in devParams, its keys and composition in devParams2,
 * from which the project's device list, opened again, puts the node into the phone's mesh), online
 * through the home's gateway and, until the test says otherwise, out of Bluetooth reach.
 */
public final class MeshDeviceFlow {

    private MeshDeviceFlow() {
    }

    /** The stand-in backend (HomeDeviceFlow's), with the phone's Bluetooth on and the app allowed to use it. */
    public static StandInServer backend() {
        // EventBus hands events to the main thread one handler message at a time; the looper is
        // cleared between tests, so one left pending by the last test would hold back every later one.
        org.robolectric.util.ReflectionHelpers.setField(
                org.robolectric.util.ReflectionHelpers.getField(org.greenrobot.eventbus.EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        StandInServer server = HomeDeviceFlow.backend();
        org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the app may use Bluetooth: the project screen then joins the home's mesh to the mesh service
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return server;
    }

    /**
     * Signs in and opens the named device's screen from the project's device list, once the list
     * has put the device's node into the phone's mesh; the devices of these MACs are in reach.
     */
    public static <T extends Activity> T open(String name, Class<T> screen, String... inReach) {
        Object listed = ConstantData.gatewaysOfHome;
        MainActivity main = AppDriver.signIn();
        HomeDeviceFlow.tapRow(main, "默认区域");
        HomeDeviceFlow.tapRow(AppDriver.open(RegionSquareActivity.class), "我的家");
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        // the device list, loaded again (its gateways last), puts the devices' nodes into the phone's mesh
        AppDriver.until(() -> ConstantData.gatewaysOfHome != listed, 15000);
        JsonObject device = TestServer.start().store().find("devices", "devName", name);
        if (device.has("devParams2")) {
            node(device.get("devNo").getAsString());
        }
        for (String mac : inReach) {
            inReach(mac);
        }
        HomeDeviceFlow.tapRow(project, name);
        return AppDriver.open(screen);
    }

    /**
     * The device of the category and MAC, in reach, added as a user adds it (the project's "+", the
     * mesh search, the devices heard bound, the result screen's "done"), then named and linked to
     * the home's gateway (as its settings screen does, see MeshSettingsTest) and out of reach.
     */
    public static JsonObject meshDevice(StandInServer server, String category, String name, String mac) {
        return meshDevices(server, category, name, mac)[0];
    }

    /** As meshDevice, for devices (category, name, MAC, ...) in reach together: one search adds them all, in that order. */
    public static JsonObject[] meshDevices(StandInServer server, String... devices) {
        // as in a new process: the scan manager listens to this test's application
        ReflectionHelpers.setStaticField(ScanManager.class, "scanManager", null);
        for (int i = 0; i < devices.length; i += 3) {
            String pid = MeshProductUtils.getPid(devices[i]);
            // flags, the provisioning service with the device's UUID (ending in its MAC), company 5759, product, 16 A
            byte[] record = {0x02, 0x01, 0x06, 0x15, 0x16, 0x27, 0x18, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19,
                    0, 0, 0, 0, 0, 0, 0, 0, 0x06, (byte) 0xFF, 0x57, 0x59, 0, 0, 0x10};
            System.arraycopy(Arrays.hexToBytes(devices[i + 2]), 0, record, 17, 6);
            System.arraycopy(Arrays.hexToBytes(pid), 0, record, 29, 2);
            WyPrivateDevice product = WyPrivateDevice.filterWithPid(pid);
            // else one element with the on/off and time servers
            String cps = product != null ? product.getCpsData() : "5759" + pid + "6400200003000000020000100012";
            MeshService.getInstance().putInReach(new AdvertisingDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                    address(devices[i + 2])), -60, record), CompositionData.from(Arrays.hexToBytes(cps)));
        }
        AddMeshDevice0Activity add = MeshAddDeviceTest.openScan();
        AppDriver.until(() -> MeshAddDeviceTest.nav(add).getCurrentDestination().getId() == R.id.scan_result, 5000);
        MeshAddDeviceTest.current(add).getView().findViewById(R.id.bt_bind_devices).performClick();
        AppDriver.until(() -> MeshAddDeviceTest.nav(add).getCurrentDestination().getId() == R.id.bind_result, 10000 * devices.length / 3);
        AppDriver.click(add, R.id.bt_bind_success);
        JsonObject[] added = new JsonObject[devices.length / 3];
        for (int i = 0; i < devices.length; i += 3) {
            MeshService.getInstance().takeOutOfReach(address(devices[i + 2]));
            added[i / 3] = server.store().find("devices", "devNo", devices[i + 2]);
            added[i / 3].addProperty("devName", devices[i + 1]);
            added[i / 3].addProperty("gatewayNo", "G4000000001");
            added[i / 3].addProperty("gatewayCategory", "G4");
        }
        return added;
    }

    private static String address(String mac) {
        return mac.replaceAll(".{2}(?=.)", "$0:");
    }

    /**
     * The device answers over Bluetooth (its node reports it is off, and answers the mesh's
     * settings), as once the phone is near it.
     */
    public static void inReach(String mac) {
        NodeInfo node = node(mac);
        MeshService.getInstance().putNodeInReach(node.meshAddress, node.macAddress);
        MeshService.getInstance().nodeSends(node.meshAddress, Opcode.G_ONOFF_STATUS.value, new byte[]{0}, new OnOffStatusMessage());
        AppDriver.idle();
    }

    /** The device moves out of reach: its node answers nothing more (the app still lists it online). */
    public static void outOfReach(String mac) {
        MeshService.getInstance().takeOutOfReach(node(mac).macAddress);
    }

    /** The device's node, once the device list has put it into the phone's mesh. */
    private static NodeInfo node(String mac) {
        AppDriver.until(() -> TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(address(mac)) != null, 15000);
        return TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(address(mac));
    }

    /** Taps the view of the id inside the row of the list that shows the text (lists that listen on a row's child). */
    public static void tapInRow(Activity activity, int listId, String text, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        View[] found = new View[1];
        AppDriver.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (HomeDeviceFlow.shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i).findViewById(viewId);
            }
            return found[0] != null;
        }, 15000);
        if (found[0] == null) throw new AssertionError("no row shows " + text);
        found[0].performClick();
        AppDriver.idle();
    }

    /** The finished screen's result reaches the screen that started it. */
    public static void returnResult(Activity caller, Activity finished) {
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(), org.robolectric.Shadows.shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }
}
