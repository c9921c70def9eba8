package com.solrelin.wywl.dxy.mesh.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The phone's Bluetooth LE as the mesh screens ask about it: whether the phone has it, whether it
 * is on, and turning it on.
 */
public class LeBluetooth {
    private static final LeBluetooth instance = new LeBluetooth();

    private LeBluetooth() {
    }

    public static LeBluetooth getInstance() {
        return instance;
    }

    /** Whether the phone has Bluetooth LE. */
    public boolean isSupport(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True when Bluetooth is on. Otherwise asks the user to turn it on (the system's dialog, from
     * an activity) and returns false.
     */
    public boolean enable(Context context) {
        if (isEnabled()) {
            return true;
        }
        if (BluetoothAdapter.getDefaultAdapter() != null && context instanceof Activity) {
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
        return false;
    }
}
