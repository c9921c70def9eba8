/*
 * Runs one app-wide BLE link through a singleton created on first use. initBLE gets the adapter.
 * startScanBLE reports named devices to the Handler given to setServiceHandler. connect opens a
 * GATT connection whose callbacks discover services, choose the write and read characteristics and
 * queue notification descriptors. The queued descriptors are written one at a time, moving on
 * after discovery, after each descriptor write and after each characteristic read. Asynchronous
 * results reach the caller only as Handler messages with what codes 1 to 7, with received bytes
 * sent as hex strings. The connection and both characteristics are static fields.
 */
package com.solrelin.wywl.dxy.module.adddevice.bleutils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BluetoothController {
    private static final String TAG = "BluetoothController";
    private static BluetoothController instance;
    /**
     * Replaced on each connect and set to null by disconnect. While it is null, read and write
     * return false.
     */
    static BluetoothGatt gattConnection;
    private BluetoothAdapter bleAdapter;
    /**
     * Gets every event message. Scan results, notifications and read data are dropped while it is
     * null.
     */
    private Handler serviceHandler;
    /**
     * Saved in connect and sent back in the what=3 Bundle under "address" and "name" once the link
     * is up.
     */
    private String deviceAddress;
    private String deviceName;
    /**
     * 蓝牙扫描回调，扫描到有名称的设备时发给 serviceHandler
     */
    BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Devices with a null or empty name are skipped. Each named result is posted as what=2
            // with the BluetoothDevice as obj, and no duplicate check is done, so each report of
            // the same device gives its own message.
            String nameString = device.getName();
            LogUtils.d("name===" + nameString);
            if (nameString == null)
                return;
            if (serviceHandler != null) {
                if (!nameString.isEmpty()) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = device;
                    serviceHandler.sendMessage(msg);
                }
            }
        }
    };
    static BluetoothGattCharacteristic writeCharacteristic;
    static BluetoothGattCharacteristic readCharacteristic;
    /**
     * Set by connect. When true, findService issues one read as soon as readCharacteristic is
     * found and then sets it back to false.
     */
    private boolean isRead = false;
    /**
     * Descriptors waiting to be written; only one GATT operation may be in flight at a time.
     */
    private final Queue<BluetoothGattDescriptor> descriptorQueue = new ConcurrentLinkedQueue<>();

    private BluetoothController() {
    }

    /**
     * The head is removed only when writeDescriptor accepts it. A refused descriptor, for example
     * one refused while another GATT operation is pending, stays at the head and is tried again at
     * the next completion callback. Example: with three descriptors queued, the first goes out
     * after discovery and each onDescriptorWrite sends the next.
     */
    private void writeNextDescriptor(BluetoothGatt gatt) {
        BluetoothGattDescriptor next = descriptorQueue.peek();
        if (next != null && gatt.writeDescriptor(next)) {
            descriptorQueue.poll();
        }
    }

    /**
     * 查找支持通知或指示的特征值，优先取通知
     *
     * @param gattService
     * @param characteristicUuid
     */
    private BluetoothGattCharacteristic findNotifyCharacteristic(
            BluetoothGattService gattService, UUID characteristicUuid) {
        // Searches in two passes. The first accepts only a matching UUID with NOTIFY, and the
        // second, run only if the first finds nothing, accepts INDICATE. The result is null when
        // neither matches.
        BluetoothGattCharacteristic characteristic = null;

        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
        // Loops through available Characteristics.
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    && characteristicUuid.equals(gattCharacteristic.getUuid())) {
                characteristic = gattCharacteristic;
                break;
            }
        }
        // A characteristic with both NOTIFY and INDICATE is found by the first pass, so
        // notification is preferred.
        if (characteristic != null)
            return characteristic;
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                    && characteristicUuid.equals(gattCharacteristic.getUuid())) {
                characteristic = gattCharacteristic;
                break;
            }
        }
        return characteristic;
    }

    public static BluetoothController getInstance() {
        if (instance == null) {
            instance = new BluetoothController();
        }
        return instance;
    }

    /**
     * These callbacks only log and post Messages to serviceHandler; any further work happens on
     * that Handler's thread.
     */
    public BluetoothGattCallback bleGattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            LogUtils.d("onCharacteristicChanged==" + characteristic.getUuid());
            // Each notification or indication is posted as what=4, with its value converted to a
            // hex string.
            byte datas[] = characteristic.getValue();
            if (serviceHandler != null) {
                Message msg = new Message();
                msg.what = 4;
                msg.obj = ConvertUtils.getInstance().bytesToHexString(datas);
                serviceHandler.sendMessage(msg);
            }
            Log.i(TAG, ConvertUtils.getInstance().bytesToHexString(datas));
            LogUtils.i("蓝牙回复信息："+ConvertUtils.getInstance().bytesToHexString(datas));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.d("onCharacteristicRead: " + characteristic.getUuid());
            byte datas[] = characteristic.getValue();
            if (serviceHandler != null) {
                Message msg = new Message();
                msg.what = 7;
                msg.obj = ConvertUtils.getInstance().bytesToHexString(datas);
                LogUtils.d("读到的数据：" + msg.obj);
                serviceHandler.sendMessage(msg);
            }
            // A read issued from findService can make the descriptor write at the end of
            // onServicesDiscovered be refused. Advancing the queue here restarts the chain once
            // the read finishes.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.d("onCharacteristicWrite");
            // Every finished write is posted as what=6 with no payload, whatever its status.
            Message msg = new Message();
            msg.what = 6;
            serviceHandler.sendMessage(msg);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {// 已连接状态，表明连接成功
                LogUtils.d("已连接状态，表明连接成功");
                // Discovery is started before what=3 is posted, so the caller hears of the
                // connection while the characteristics are not yet chosen. They are set in
                // onServicesDiscovered.
                gatt.discoverServices();  // 搜索服务。
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                bundle.putString("address", deviceAddress);
                bundle.putString("name", deviceName);
                msg.obj = bundle;
                serviceHandler.sendMessage(msg);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {// 未连接状态，表明断开连接或者未连接成功
                LogUtils.d("断开连接或未连接成功");
                // what=5 covers both a dropped link and a failed connection attempt, since both
                // arrive as STATE_DISCONNECTED.
                serviceHandler.sendEmptyMessage(5);
            }

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            LogUtils.d("onDescriptorRead");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            LogUtils.d("onDescriptorWrite");
            // Each finished descriptor write starts the next queued one, so only one descriptor
            // write is in flight at a time.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            LogUtils.d("onReadRemoteRssi");
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            LogUtils.d("onReliableWriteCompleted");
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // 0 equals BluetoothGatt.GATT_SUCCESS. With any other status no characteristics are
            // chosen and nothing is queued.
            if (status == 0) {
                List<BluetoothGattService> gattServices = gatt.getServices();
                // findService runs first, so the characteristics and any requested read are set up
                // before notifications are tried on every characteristic of every service.
                // enableNotification queues nothing for characteristics that lack both NOTIFY and
                // INDICATE.
                findService(gattServices);
                for (BluetoothGattService gattService : gattServices) {
                    List<BluetoothGattCharacteristic> gattCharacteristics = gattService
                            .getCharacteristics();
                    for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                        enableNotification(gatt, gattService.getUuid(), gattCharacteristic.getUuid());
                    }
                }
                // Starts the descriptor chain; the rest follows from onDescriptorWrite and
                // onCharacteristicRead.
                writeNextDescriptor(gatt);
            }

        }

    };

    /**
     * Needs bleAdapter from initBLE. It closes any earlier connection and clears both
     * characteristics and the pending descriptors, so nothing from the old device is used. It then
     * connects with autoConnect false, which is a direct attempt.
     */
    public void connect(BleEntityDevice basEntityDevice, boolean isRead) {
        deviceAddress = basEntityDevice.getAddress();
        deviceName = basEntityDevice.getName();
        BluetoothDevice device = bleAdapter.getRemoteDevice(basEntityDevice
                .getAddress());
        if (gattConnection != null) {
            gattConnection.disconnect();
            gattConnection.close();
            gattConnection = null;
        }
        writeCharacteristic = null;
        readCharacteristic = null;
        descriptorQueue.clear();
        gattConnection = device.connectGatt(
                BaseApplication.getContext(), false,
                bleGattCallback);
        this.isRead = isRead;
    }

    /**
     * 关闭连接
     */
    public void disconnect() {
        // Unlike connect, this leaves writeCharacteristic, readCharacteristic and the descriptor
        // queue unchanged. read and write still return false because gattConnection is null.
        if (gattConnection != null) {
            gattConnection.disconnect();
            gattConnection.close();
            gattConnection = null;
        }
    }

    /**
     * 打开蓝牙
     */
    public boolean enable() {
        // Returns false with no adapter and true if Bluetooth is already on. Otherwise it returns
        // the adapter's enable() result, which only reports that switching on has started.
        if (bleAdapter == null) {
            return false;
        }

        if (bleAdapter.isEnabled()) {
            return true;
        }

        return bleAdapter.enable();
    }

    /**
     * 开启特征值的通知或指示，并写入对应的描述符
     */
    public boolean enableNotification(BluetoothGatt gatt,
                                      UUID serviceUuid, UUID characteristicUuid) {
        // Nothing is written to the device here; the queued descriptors are sent later through
        // writeNextDescriptor. Example: a NOTIFY characteristic with one descriptor gets
        // ENABLE_NOTIFICATION_VALUE set on that descriptor, which is then queued.
        BluetoothGattService GattService = gatt.getService(serviceUuid);

        if (GattService == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = findNotifyCharacteristic(
                GattService, characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        // This only enables local delivery of changes. The descriptors queued below are written
        // one at a time to ask the peripheral to start sending.
        boolean enabled = gatt.setCharacteristicNotification(characteristic,
                true);


        if (enabled) {
            // Every non-null descriptor of the characteristic is given the enable value and
            // queued.
            for (BluetoothGattDescriptor descriptor : characteristic
                    .getDescriptors()) {
                if (descriptor != null) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        descriptor
                                .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        descriptor
                                .setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    descriptorQueue.add(descriptor);
                }
            }
        }
        return enabled;
    }

    /**
     * 主要是根据UUID取得对应设备的可以使用功能，收读写等
     *
     * @param gattServices
     */
    public void findService(List<BluetoothGattService> gattServices) {
        // Services are checked in list order. At the first service with the first UUID, the first
        // matching characteristic becomes writeCharacteristic and the method returns, matched or
        // not. So the second-UUID service is handled only if it comes earlier in the list. There,
        // readCharacteristic ends up as the last matching characteristic.
        Log.i(TAG, "findService");
        for (BluetoothGattService bluetoothGattService : gattServices) {
            if (bluetoothGattService.getUuid().toString()
                    .equalsIgnoreCase("0000a002-0000-1000-8000-00805f9b34fb")) {

                List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService
                        .getCharacteristics();
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {

                    LogUtils.d("uuid==" + bluetoothGattCharacteristic.getUuid().toString());
                    if (bluetoothGattCharacteristic.getUuid().toString()
                            .equalsIgnoreCase("0000c304-0000-1000-8000-00805f9b34fb")) {
                        writeCharacteristic = bluetoothGattCharacteristic;
                        // This only turns on local delivery; the descriptor for the peripheral is
                        // queued separately by enableNotification.
                        gattConnection.setCharacteristicNotification(writeCharacteristic, true);
                        return;
                    }
                }
                // 找到该服务后不再查找其它服务
                return;
            }
            if (bluetoothGattService.getUuid().toString()
                    .equalsIgnoreCase("00001800-0000-1000-8000-00805f9b34fb")) {

                List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService
                        .getCharacteristics();
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {
                    LogUtils.d("uuid==" + bluetoothGattCharacteristic.getUuid().toString());
                    if (bluetoothGattCharacteristic.getUuid().toString()
                            .equalsIgnoreCase("00002a00-0000-1000-8000-00805f9b34fb")) {
                        readCharacteristic = bluetoothGattCharacteristic;
                        gattConnection.setCharacteristicNotification(readCharacteristic, true);
                        // The one-time read requested through connect is issued here, right after
                        // readCharacteristic is chosen.
                        if (isRead) {
                            read();
                            isRead = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Must succeed before connect, scanning, enable or isBleOpen can use bleAdapter. Returns false
     * when the phone lacks BLE or has no adapter.
     */
    public boolean initBLE() {
        // 检查当前手机是否支持ble 蓝牙
        if (!BaseApplication.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        // 初始化 Bluetooth adapter
        final BluetoothManager bluetoothManager = (BluetoothManager) BaseApplication.getContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        bleAdapter = bluetoothManager.getAdapter();

        // 检查设备上是否支持本地蓝牙
        if (bleAdapter == null) {
            return false;
        }
        return true;
    }

    /**
     * 检查蓝牙是否打开
     *
     * @return
     */
    public boolean isBleOpen() {
        return bleAdapter.isEnabled();
    }

    /**
     * A true result only means the read was queued; the data arrives later as what=7.
     */
    public boolean read() {
        if (readCharacteristic == null)
            return false;
        if (gattConnection == null)
            return false;
        return gattConnection.readCharacteristic(readCharacteristic);
    }

    public void setServiceHandler(Handler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    /**
     * Posts an empty what=1 message 30 * 1000 = 30,000 ms later. The scan keeps running until
     * stopScanBLE, and each call posts another delayed message.
     */
    public void startScanBLE() {
        if (bleAdapter != null) {
            bleAdapter.startLeScan(leScanCallback);
        }
        if (serviceHandler != null) {
            serviceHandler.sendEmptyMessageDelayed(1, 30 * 1000);
        }
    }

    public void stopScanBLE() {
        if (bleAdapter != null) {
            bleAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 写数据到写特征值
     *
     * @param value
     */
    public boolean write(byte[] value) {
        // The bytes are stored in the shared static characteristic. A true result means the write
        // was accepted, and completion arrives as what=6.
        if (writeCharacteristic == null)
            return false;
        if (gattConnection == null)
            return false;
        writeCharacteristic.setValue(value);
        return gattConnection.writeCharacteristic(writeCharacteristic);
    }

    /**
     * Same as the byte[] version, but setValue converts the String to bytes.
     */
    public boolean write(String value) {
        if (writeCharacteristic == null)
            return false;
        if (gattConnection == null)
            return false;
        writeCharacteristic.setValue(value);
        return gattConnection.writeCharacteristic(writeCharacteristic);
    }
}
