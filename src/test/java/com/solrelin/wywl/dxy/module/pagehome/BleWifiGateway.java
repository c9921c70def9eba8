package com.solrelin.wywl.dxy.module.pagehome;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.UUID;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth side of a Wi-Fi gateway configured over Bluetooth (W3-W), on Robolectric's Bluetooth
 * shadows: the phone has Bluetooth LE, the gateway advertises as WYGW3W to the app's scan, and its
 * services are listed Generic Access first (its number in Device Name, 0x2A00), then 0xA002, whose
 * 0xC304 takes the network's SSID and password in parts: each part is acknowledged (AA AA 06 00),
 * the last answered AA 10 05 01 when they are the gateway's network's, AA 10 05 00 when not. As on a
 * phone, the link's state changes reach the app on the main thread, none after it closed the link.
 */
final class BleWifiGateway {

    private final BluetoothDevice device;
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

    /** The gateway of this number in reach; it joins the network of this SSID and password. */
    BleWifiGateway(String number, String ssid, String password) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        device = adapter().getRemoteDevice("A4:C1:38:00:0B:01");
        shadowOf(device).setName("WYGW3W");
        BluetoothGattService access = service("1800", "2a00", BluetoothGattCharacteristic.PROPERTY_READ);
        access.getCharacteristics().get(0).setValue(number);
        BluetoothGattService wifi = service("a002", "c304", BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = shadowOf(gatt);
            ReflectionHelpers.setField(link, "discoverableServices", new LinkedHashSet<>(Arrays.asList(access, wifi)));
            BluetoothGattCallback app = link.getGattCallback();
            link.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!link.isClosed()) app.onConnectionStateChange(g, status, state);
                    });
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                    app.onCharacteristicRead(g, c, value, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    app.onCharacteristicWrite(g, c, status);
                    byte[] answer = answer(c.getValue(), ssid, password);
                    c.setValue(answer);
                    app.onCharacteristicChanged(g, c, answer);
                }
            });
            link.notifyConnection(device.getAddress());
        });
    }

    /** Advertises to the app's scan once it runs. */
    void advertise() {
        assertTrue("no scan", AppDriver.until(() -> !shadowOf(adapter()).getLeScanCallbacks().isEmpty(), 10000));
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter()).getLeScanCallbacks()) {
            scan.onLeScan(device, -50, new byte[0]);
        }
        AppDriver.idle();
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private static BluetoothGattService service(String service, String characteristic, int properties) {
        BluetoothGattService s = new BluetoothGattService(uuid(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        s.addCharacteristic(new BluetoothGattCharacteristic(uuid(characteristic), properties, 0));
        return s;
    }

    private static UUID uuid(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    /** A part (AA 96 20 n total, 14 bytes of the frame) or a whole frame (AA 10 length 01 SSID 02 password). */
    private byte[] answer(byte[] written, String ssid, String password) {
        boolean part = written[1] == (byte) 0x96;
        frame.write(written, part ? 5 : 0, part ? 14 : written.length);
        if (part && written[3] != written[4]) {
            return summed(0xAA, 0xAA, 6, 0, written[3]);
        }
        byte[] f = frame.toByteArray();
        frame.reset();
        int s = f[4] & 0xFF;
        boolean ours = new String(f, 5, s).equals(ssid) && new String(f, 7 + s, f[6 + s] & 0xFF).equals(password);
        return summed(0xAA, 0x10, 5, ours ? 1 : 0);
    }

    /** The bytes followed by their sum. */
    private static byte[] summed(int... bytes) {
        byte[] out = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) bytes[i];
            out[bytes.length] += (byte) bytes[i];
        }
        return out;
    }
}
