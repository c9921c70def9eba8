/*
 * Forwards events from the BluetoothController singleton to the rest of the app as broadcast
 * Intents. onStartCommand fetches the controller and gives it messageHandler, so no event is
 * relayed before the service has been started at least once. The controller posts Messages whose
 * what code selects the action: code 1 stops scanning, and codes 2 to 7 turn the message payload
 * into a broadcast with its own action string. The no-argument Handler uses the looper of the
 * thread that creates the service, so the cases run on that thread.
 */
package com.solrelin.wywl.dxy.module.adddevice.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.solrelin.wywl.dxy.module.adddevice.bleutils.BluetoothController;

/**
 * @Description : 蓝牙连接/通信 服务
 */

public class BLEService extends Service {
    BluetoothController bluetoothController;
    /**
     * Payload by code: 2 expects a BluetoothDevice, 3 a Bundle holding "address" and "name", 4 and
     * 7 a String, and 1, 5 and 6 use no payload; a code outside 1 to 7 matches no case and is
     * ignored.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    bluetoothController.stopScanBLE();
                    break;
                case 2:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    Intent intent1 = new Intent("action.update.device.list");
                    intent1.putExtra("name", device.getName());
                    intent1.putExtra("address", device.getAddress());
                    // setPackage limits delivery to receivers inside this app's own package.
                    intent1.setPackage(getPackageName());
                    sendBroadcast(intent1);
                    break;
                case 3:
                    Bundle bundle = (Bundle) msg.obj;
                    String address = bundle.getString("address");
                    String name = bundle.getString("name");

                    // Only the two keys are copied into a fresh Bundle, so any other extras in the
                    // controller's Bundle are not forwarded.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("address", address);
                    bundle1.putString("name", name);

                    Intent intent2 = new Intent("action.connected.one.device");
                    intent2.putExtras(bundle1);
                    intent2.setPackage(getPackageName());
                    sendBroadcast(intent2);
                    break;
                case 4:
                    String message = (String) msg.obj;
                    Intent intent3 = new Intent("action.receive.message");
                    intent3.putExtra("message", message);
                    intent3.setPackage(getPackageName());
                    sendBroadcast(intent3);
                    break;
                case 5:
                    // These two broadcasts carry no extras and no package restriction.
                    Intent intent4 = new Intent("action.stop.connect");
                    sendBroadcast(intent4);
                    break;
                case 6:
                    Intent intent5 = new Intent("action.write.to.ble");
                    sendBroadcast(intent5);
                    break;
                case 7:
                    String messageR = (String) msg.obj;
                    Intent intent6 = new Intent("action.read.from.ble");
                    intent6.putExtra("message", messageR);
                    intent6.setPackage(getPackageName());
                    sendBroadcast(intent6);
                    break;
            }
        }
    };

    public BLEService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command calls setServiceHandler again with the same handler, so repeated
        // starts leave one handler registered.
        bluetoothController = BluetoothController.getInstance();
        bluetoothController.setServiceHandler(messageHandler);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through startService.
        return null;
    }
}
