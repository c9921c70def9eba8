/*
 * Receiver that forwards Bluetooth power changes to one settable callback. Whoever registers it
 * must set the callback and register it for ACTION_STATE_CHANGED.
 */
package com.solrelin.wywl.dxy.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrelin.wywl.dxy.callback.CallbackBlu;

/**
 * Tells its listener when the phone's Bluetooth is switched off or on.
 */
public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {
    private CallbackBlu callbackBlu;

    public void setOnBluCallBackListener(CallbackBlu callbackBlu) {
        this.callbackBlu = callbackBlu;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, or for any other action, the broadcast is dropped.
        if (callbackBlu == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, so neither callback fires; the turning-on and
        // turning-off states are ignored too.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_OFF) {
            callbackBlu.bluOff();
        } else if (state == BluetoothAdapter.STATE_ON) {
            callbackBlu.bluthOn();
        }
    }
}
