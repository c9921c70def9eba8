package com.solrelin.wywl.dxy.module.mesh;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDeviceActivity;
import com.solrelin.wywl.dxy.module.mesh.scan.BluetoothActivity;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.ScanEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding mesh devices as a user does it, from the add screen's "next" (AddMeshDeviceActivity with
 * the guide passed): the scan, what it found, and provisioning, through the Telink stand-in, which
 * has no radio: it hears nothing, and a device the test makes it hear cannot be provisioned.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshAddDeviceTest {

    @Before
    public void bluetoothOnAndMeshStarted() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // as the home's screen does when it loads the home's mesh
        TelinkMeshApplication.getInstance().startMeshService();
    }

    @Test
    public void aScanThatHearsNothingSaysSoAndCanScanAgain() {
        AddMeshDeviceActivity add = startAdding();
        assertEquals(R.id.start_scan, nav(add).getCurrentDestination().getId());

        idle(31);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was found, yet nothing said so", next);
        assertEquals(BluetoothActivity.class.getName(), next.getComponent().getClassName());
        BluetoothActivity none = Robolectric.buildActivity(BluetoothActivity.class, next).setup().get();
        TextView says = none.findViewById(R.id.tv_no_device);
        assertEquals("未发现设备", says.getText().toString());

        none.findViewById(R.id.add_bluetooth_mesh_scan).performClick();
        assertTrue(none.isFinishing());
        // the scan starts over: another 30 s go by before it gives up again
        idle(20);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(R.id.start_scan, nav(add).getCurrentDestination().getId());
    }

    @Test
    public void aHeardDeviceIsListedAndItsFailedProvisioningReported() {
        AddMeshDeviceActivity add = startAdding();
        idle(2);
        // the radio would report this: an unprovisioned breaker of the company, 16 A
        byte[] record = {
                0x02, 0x01, 0x06,
                0x15, 0x16, 0x27, 0x18, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F, 0x00, 0x00,
                0x06, (byte) 0xFF, 0x57, 0x59, 0x04, 0x01, 0x10};
        AdvertisingDevice heard = new AdvertisingDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:01"), -60, record);
        TelinkMeshApplication.getInstance().dispatchEvent(new ScanEvent(MeshService.getInstance(), "com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND", heard));
        idle(1);

        assertEquals(R.id.scan_result, nav(add).getCurrentDestination().getId());
        View list = current(add).getView();
        RecyclerView devices = list.findViewById(R.id.rlv_scan_devices);
        assertEquals(1, devices.getAdapter().getItemCount());
        View row = devices.getLayoutManager().findViewByPosition(0);
        assertEquals("A4:C1:38:00:00:01", ((TextView) row.findViewById(R.id.itemBluetoothAddress)).getText().toString());
        assertEquals("W3智能漏电保护断路器1P+N-16A(蓝牙版)", ((TextView) row.findViewById(R.id.itemBluetoothType)).getText().toString());

        list.findViewById(R.id.bt_bind_devices).performClick();
        idle(1);
        assertEquals(R.id.bind_failed, nav(add).getCurrentDestination().getId());
        assertEquals(add.getString(R.string.string_mesh_add_fail),
                ((TextView) current(add).getView().findViewById(R.id.title_middle)).getText().toString());
        assertTrue(TelinkMeshApplication.getInstance().getMesh().nodes.isEmpty());
    }

    private static AddMeshDeviceActivity startAdding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeshDeviceActivity.class);
        intent.putExtra("name", 100);
        AddMeshDeviceActivity activity = Robolectric.buildActivity(AddMeshDeviceActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    private static NavController nav(AddMeshDeviceActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_one_fragment);
    }

    private static Fragment current(AddMeshDeviceActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_one_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
