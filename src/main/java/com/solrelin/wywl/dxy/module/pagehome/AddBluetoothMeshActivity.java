/*
 * Scans for Bluetooth mesh devices, keeps only those whose cid/pid match one of this app's
 * products, and lists them by signal strength so the user can check the ones to add. On bind, the
 * checked devices are queued and provisioned one at a time. Each provisioning success starts key
 * binding, and each binding success may run a chain of publication tasks, paced by status replies
 * and backed by a timeout. Every terminal event calls startProvision for the next device, and an
 * empty queue sends the bound nodes to the server through the presenter. Library events arrive
 * through performed, which moves all handling onto the UI thread.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.huhushengdai.tool.log.LogTool;
import com.telink.ble.mesh.core.MeshUtils;
import com.telink.ble.mesh.core.access.BindingBearer;
import com.telink.ble.mesh.core.message.config.ConfigStatus;
import com.telink.ble.mesh.core.message.config.ModelPublicationStatusMessage;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BluetoothDeviceAdapter;
import com.solrelin.wywl.dxy.bean.CreateMeshBean;
import com.solrelin.wywl.dxy.bean.CreateMeshCommonBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;
import com.solrelin.wywl.dxy.mesh.utils.ScanRecordUtils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.BindMeshSuccessDialog;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;
import com.solrelin.wywl.dxy.view.MeshLoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * Registered as an EventListener for the mesh event type strings in initView. The per-device state
 * field drives the whole flow: -2 found or binding failed, -1 provisioning failed, 0 provisioning,
 * 1 provisioned, 2 key bound, 3 publication finished.
 */
public class AddBluetoothMeshActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, EventListener<String> {
    private static final String TAG = AddBluetoothMeshActivity.class.getSimpleName();
    @BindView(R.id.add_bluetooth_open_container)
    View addBluetoothOpenContainer;
    @BindView(R.id.add_bluetooth_empty_container)
    View addBluetoothEmptyContainer;
    @BindView(R.id.add_bluetooth_mesh_container)
    View addBluetoothMeshContainer;
    @BindView(R.id.addBluetoothFindContainer)
    View addBluetoothFindContainer;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.cbt_time)
    CountdownButtonNumber cbtTime;
    private BluetoothDeviceAdapter mListAdapter;
    /**
     * The same ArrayList is handed to the adapter, so every add, remove or state change here must
     * be followed by a notify call to show up in the list.
     */
    private List<ProvisioningDevice> devices;
    /**
     * FIFO queue of checked devices still waiting to be provisioned; startProvision takes from its
     * head until it is empty.
     */
    private List<ProvisioningDevice> mBingDevices = new ArrayList<>();
    /**
     * Publication tasks still pending for the device being configured. One task runs for each
     * ModelPublicationStatusMessage reply.
     */
    private List<Runnable> mPublishList = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Set when a scan starts and cleared only by the scan-timeout event, so startScan does nothing
     * while a scan is running.
     */
    private boolean isScan;


    /**
     * Devices with state 2 or more, collected by the last bindFinish. onSuccess uses its size as
     * the total count in the result text.
     */
    private List<ProvisioningDevice> mBindSuccessDevices;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bluetooth_mesh;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.findmesh_devices));
        titleBar.titleImageRight.setImageResource(R.mipmap.ic_mesh_refresh);
        titleBar.titleImageRight.setVisibility(View.GONE);

        findViewById(R.id.add_bluetooth_mesh_bind).setOnClickListener(this);

        findViewById(R.id.add_bluetooth_mesh_scan).setOnClickListener(this);

        findViewById(R.id.add_bluetooth_mesh_setting).setOnClickListener(this);

        RecyclerView listView = findViewById(R.id.add_bluetooth_mesh_list);
        devices = new ArrayList<>();
        // The cast holds because devices was created as an ArrayList on the line above.
        mListAdapter = new BluetoothDeviceAdapter((ArrayList<ProvisioningDevice>) devices, this);
        mListAdapter.setOnChildClickListener((itemPosition, view, position) -> {
            if (view.getId() == R.id.itemBluetoothContainer) {
                ProvisioningDevice provisioningDevice = mListAdapter.getItemData(position);
                // Only the check flag is toggled here. getCheckData reads these flags when bind is
                // tapped.
                provisioningDevice.check = !provisioningDevice.check;
                mListAdapter.notifyItemChanged(position);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(mListAdapter);
        // Each type string registered here is matched again in performed. Listeners are removed in
        // onDestroy.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_PROVISION_SUCCESS", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_PROVISION_FAIL", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND", this);
        TelinkMeshApplication.getInstance().addEventListener(ModelPublicationStatusMessage.class.getName(), this);
        // mesh must be set before any provisioning, because startProvision and onProvisionSuccess
        // read and advance its provisionIndex.
        mesh = TelinkMeshApplication.getInstance().getMesh();
        //设置初始界面
        refreshUI();
    }

    @Override
    public void finish() {
        super.finish();
        //退出界面的时候强制断开所有连接
        MeshService.getInstance().idle(true);
    }

    @Override
    protected void initData() {
        startScan();
    }

    private boolean hasPermissions() {
        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(AddBluetoothMeshActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result handler does not look at request code 102; it simply checks
            // hasPermissions again.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 102);
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.add_bluetooth_mesh_bind:
                if (hasPermissions()) {
                    // The queue is replaced by the devices checked right now, dropping anything
                    // left from an earlier run.
                    mBingDevices = mListAdapter.getCheckData();
                    if (mBingDevices == null || mBingDevices.isEmpty()) {
                        UIUtils.showToast("请选择要绑定的蓝牙设备");
                        return;
                    } else {
                        // Stale publication tasks from an earlier run are dropped so the first
                        // status reply of this run does not execute them.
                        mPublishList.clear();
                        startProvision();
                    }
                } else {
                    requestPermissions();
                }
                break;
            case R.id.add_bluetooth_mesh_scan:
            case R.id.title_image_right:
                // The loading dialog is shown only when a list is already on screen; with an empty
                // list refreshUI shows the search animation instead. The dialog is hidden on the
                // scan-timeout event.
                if (!devices.isEmpty()) {
                    showLoaddialog();
                }
                startScan();
                break;
            case R.id.add_bluetooth_mesh_setting:
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
            default:
                break;
        }
    }

    private MeshInfo mesh;
    /**
     * 30000 ms, used both as the scan timeout and, divided by 1000, as the 30 second countdown in
     * setAnimation.
     */
    private static final int FLAG_SCAN_PERIOD = 30 * 1000;

    private void startScan() {
        if (!hasPermissions()) {
            requestPermissions();
            return;
        } else if (!LeBluetooth.getInstance().isSupport(getApplicationContext())
                || !LeBluetooth.getInstance().isEnabled()) {
            // 蓝牙不支持或未打开
            return;
        }
        // A second tap while scanning returns here, so only one scan runs at a time.
        if (isScan) {
            return;
        }
        isScan = true;
        ScanParameters parameters = ScanParameters.getDefault(false, false);
        parameters.setScanTimeout(FLAG_SCAN_PERIOD);
        MeshService.getInstance().startScan(parameters);
        // With isScan now true and no devices yet, refreshUI shows the searching panel and starts
        // the animation.
        refreshUI();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted or denied, the decision rests on the current permission state: a scan if
        // granted, otherwise a UI refresh.
        if (hasPermissions()) {
            startScan();
        } else {
            refreshUI();
        }
    }

    private void setAnimation() {
        Animation operatingAnim = AnimationUtils.loadAnimation(AddBluetoothMeshActivity.this, R.anim.rotate_findgateway);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivAnimation.startAnimation(operatingAnim);
        // setLength takes seconds, so 30000 / 1000 gives a 30 second countdown.
        cbtTime.setLength(FLAG_SCAN_PERIOD / 1000);
        cbtTime.start();
        cbtTime.setCountdownTimeListener(new CountdownButtonNumber.CountdownTimeListener() {
            @Override
            public void countdownTime(long time) {
                // When the countdown reaches zero the panels are re-evaluated. isScan itself
                // changes only when the scan-timeout event arrives.
                if (time <= 0) {
                    cbtTime.clearAnimation();
                    refreshUI();
                }
            }
        });
    }

    /**
     * Shows one of four panels: Bluetooth off or unsupported, searching (scan running and nothing
     * found), empty (no devices), or the device list with the refresh icon.
     */
    private void refreshUI() {
        if (LeBluetooth.getInstance().isSupport(getApplicationContext()) && LeBluetooth.getInstance().isEnabled()) {
            addBluetoothOpenContainer.setVisibility(View.GONE);
            if (isScan && devices.isEmpty()) {
                setAnimation();
                addBluetoothFindContainer.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setVisibility(View.GONE);
            } else {
                addBluetoothFindContainer.setVisibility(View.GONE);
                if (devices.isEmpty()) {
                    addBluetoothEmptyContainer.setVisibility(View.VISIBLE);
                    addBluetoothMeshContainer.setVisibility(View.GONE);
                    titleBar.titleImageRight.setVisibility(View.GONE);
                } else {
                    // Once any device is listed, the countdown is stopped so it no longer calls
                    // refreshUI.
                    cbtTime.clearAnimation();
                    cbtTime.stopTimer();
                    addBluetoothEmptyContainer.setVisibility(View.GONE);
                    addBluetoothMeshContainer.setVisibility(View.VISIBLE);
                    mListAdapter.notifyDataSetChanged();
                    titleBar.titleImageRight.setVisibility(View.VISIBLE);
                }
            }
        } else {
            addBluetoothOpenContainer.setVisibility(View.VISIBLE);
            addBluetoothMeshContainer.setVisibility(View.GONE);
            addBluetoothEmptyContainer.setVisibility(View.GONE);
            addBluetoothFindContainer.setVisibility(View.GONE);
            titleBar.titleImageRight.setVisibility(View.GONE);
        }
    }

    private void onDeviceFound(AdvertisingDevice advertisingDevice) {
        // The first 16 bytes of the mesh service data are taken as the device UUID, so shorter
        // data cannot be provisioned and is dropped.
        byte[] serviceData = MeshUtils.getMeshServiceData(advertisingDevice.scanRecord, true);
        if (serviceData == null || serviceData.length < 16) {
            MeshLogger.log("serviceData error", 4);
            return;
        }
        byte[] deviceUUID = new byte[16];
        System.arraycopy(serviceData, 0, deviceUUID, 0, deviceUUID.length);
        byte[] scanRecord = advertisingDevice.scanRecord;
        byte[] pid = ScanRecordUtils.getPic(scanRecord);
        byte[] cid = ScanRecordUtils.getCid(scanRecord);
        int electric = ScanRecordUtils.getElectric(scanRecord);
        MeshLogger.e(ByteUtils.toHexString(pid));
        // Advertisements whose cid/pid pair is not recognised by MeshProductUtils are logged and
        // ignored.
        if (!MeshProductUtils.isOurProduct(cid, pid)) {
            LogUtils.i(TAG + "不是公司产品 mac = " + advertisingDevice.device.getAddress() + ",cid = " + ByteUtils.toHexString(cid) + ",pid = " + ByteUtils.toHexString(pid));
            return;
        }
        ProvisioningDevice deviceFound = new ProvisioningDevice(advertisingDevice.device, deviceUUID);

        // A stored OOB value for this UUID is used as the auth value; without one, the device is
        // allowed to provision with no OOB.
        byte[] oob = TelinkMeshApplication.getInstance().getMesh().getOOBByDeviceUUID(deviceUUID);
        if (oob != null) {
            deviceFound.setAuthValue(oob);
        } else {
            deviceFound.setAutoUseNoOOB(true);
        }
        deviceFound.pid = ByteUtils.toHexString(pid);
        deviceFound.cid = ByteUtils.toHexString(cid);
        // -2 marks a device that has been found but not provisioned. onKeyBindFail later sets the
        // same value.
        deviceFound.state = -2;
        deviceFound.electric = electric;
        deviceFound.rssi = advertisingDevice.rssi;
        // Deduplicates by MAC address. A device that advertises again keeps its first entry,
        // including its first RSSI.
        if (!devices.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                if (Objects.equals(devices.get(i).getBluetoothDevice().getAddress(), deviceFound.getBluetoothDevice().getAddress())) {
                    return;
                }
            }
        }
        devices.add(deviceFound);

        // 按信号强度从强到弱排序
        Collections.sort(devices, (device, r1) -> {
            try {
                return Integer.compare(r1.rssi, device.rssi);
            } catch (Exception e) {
            }
            return 0;
        });
        mListAdapter.notifyDataSetChanged();
        refreshUI();
        MeshLogger.d("add device");
    }

    /**
     * Records the provisioned node in the mesh, advances the address counter and persists it, then
     * starts key binding over GATT. The binding result returns as a BIND_SUCCESS or BIND_FAIL
     * event.
     */
    private void onProvisionSuccess(ProvisioningEvent event) {
        ProvisioningDevice remote = event.getProvisioningDevice();

        NodeInfo deviceInfo = new NodeInfo();
        deviceInfo.pid = remote.pid;
        deviceInfo.cid = remote.cid;
        deviceInfo.deviceKey = remote.getDeviceKey();
        deviceInfo.macAddress = remote.getBluetoothDevice().getAddress();
        deviceInfo.meshAddress = remote.getUnicastAddress();
        byte elementCount = remote.getDeviceCapability().eleNum;


        deviceInfo.deviceKey = remote.getDeviceKey();
        // save device to mesh
        mesh.insertDevice(deviceInfo);
        //update the provisioning address
        mesh.provisionIndex = mesh.provisionIndex + elementCount;
        // Saved before binding starts, so the node stays in the stored mesh even if binding fails
        // later.
        mesh.saveOrUpdate(AddBluetoothMeshActivity.this);
        remote.state = 1;
        mListAdapter.notifyDataSetChanged();
        int appKeyIndex = mesh.getDefaultAppKeyIndex(); //get default appKey index
        BindingDevice bindingDevice = new BindingDevice(deviceInfo.meshAddress, deviceInfo.deviceUUID, appKeyIndex);
        // Default bound is turned off only for these seven pid strings; every other product keeps
        // it on.
        if (deviceInfo.pid.equals("0401") || deviceInfo.pid.equals("0402") ||
                deviceInfo.pid.equals("0410") || deviceInfo.pid.equals("0501") ||
                deviceInfo.pid.equals("0502") || deviceInfo.pid.equals("0503") ||
                deviceInfo.pid.equals("0504")) {
            bindingDevice.setDefaultBound(false);
        } else {
            bindingDevice.setDefaultBound(true);
        }

        bindingDevice.setBearer(BindingBearer.GattOnly);
        MeshService.getInstance().startBinding(new BindingParameters(bindingDevice));
    }

    /**
     * Linear search of the visible list for the first device with this unicast address. Devices
     * removed in bindFinish are no longer found here.
     */
    private ProvisioningDevice getDeviceByMeshAddress(int meshAddress) {
        if (devices == null) {
            return null;
        }
        for (ProvisioningDevice d : devices) {
            if (d.getUnicastAddress() == meshAddress) {
                return d;
            }
        }
        return null;
    }

    private ProvisioningDevice getDeviceByMac(String mac) {
        if (devices == null) {
            return null;
        }
        for (ProvisioningDevice d : devices) {
            if (d.getBluetoothDevice().getAddress().equals(mac)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Loading dialog shown for the whole provisioning run. It is created once in showMeshLoading
     * and closed by dismissMeshLoading.
     */
    private MeshLoadingDialog dialog;

    /***处理完成之后一次组网**/
    private void bindFinish() {
        if (mBindSuccessDevices == null) {
            mBindSuccessDevices = new ArrayList<>();
        } else {
            mBindSuccessDevices.clear();
        }
        for (int i = 0; i < devices.size(); i++) {
            ProvisioningDevice provisioningDevice = devices.get(i);
            // State 2 (bound) and state 3 (publication finished or timed out) both count as
            // success.
            if (provisioningDevice.state >= 2) { //绑定成功的
                mBindSuccessDevices.add(provisioningDevice);
            }
        }
        // With nothing bound there is no server call; only the loading dialog is closed.
        if (mBindSuccessDevices.isEmpty()) {
            dismissMeshLoading();
            return;
        }
        // Successful devices leave the list, so they cannot be checked or bound again.
        devices.removeAll(mBindSuccessDevices); //移除已经配网成功的
        mListAdapter.notifyDataSetChanged();

        CreateMeshBean createMeshBean = new CreateMeshBean();
        List<CreateMeshBean.NodesBean> nodesBeans = new ArrayList<>();
        for (int k = 0; k < mBindSuccessDevices.size(); k++) {
            ProvisioningDevice provisioningDevice = mBindSuccessDevices.get(k);
            CreateMeshBean.NodesBean nodesBean = new CreateMeshBean.NodesBean();
            String cid = MeshProductUtils.getCategory(provisioningDevice.pid);
            nodesBean.setCategory(cid);
            String product = MeshProductUtils.getDevTag(provisioningDevice.pid, provisioningDevice.electric);
            // devTag is set only when MeshProductUtils maps the pid, together with electric, to a
            // value other than the pid itself.
            if (!Objects.equals(product, provisioningDevice.pid)) {
                nodesBean.setDevTag(product);
            }
            // If any field here throws, that node is left out of the request, while
            // mBindSuccessDevices still counts it.
            try {
                // The mesh id is the decimal unicast address, for example 6 becomes "6".
                String address = provisioningDevice.getUnicastAddress() + "";
                nodesBean.setMeshId(address);
                MeshLogger.e("meshId :" + address);
                // Colons are stripped from the MAC, for example "A1:B2:C3:D4:E5:F6" becomes
                // "A1B2C3D4E5F6". The result is used as both devNo and mac.
                String bluetoothAddress = provisioningDevice.getBluetoothDevice().getAddress().replace(":", "");
                nodesBean.setDevNo(bluetoothAddress);
                nodesBean.setMac(bluetoothAddress);
                nodesBeans.add(nodesBean);
            } catch (Exception err) {
            }
        }
        createMeshBean.setNodes(nodesBeans);
        LogUtils.i("createMesh json:" + JsonUtils.parseBeantojson(createMeshBean));
        // The server reply comes back through onSuccess or onfailed.
        myPresenter.createMesh(ConstantData.HOOMID, JsonUtils.parseBeantojson(createMeshBean));


    }

    private ProvisioningDevice pubSettingDevice;
    /**
     * The publication timeout is tasks × 3 × 800 ms, for example 2 tasks give 4800 ms.
     */
    private static final int PUB_SET_TIME_INTERVAL = 800;

    /**
     * Returns true only when publication tasks were started; the caller then waits for status
     * replies. A false result makes the caller go straight to the next device.
     */
    private boolean onKeyBindSuccess(BindingEvent event) {
        BindingDevice deviceRemote = event.getBindingDevice();
        // update mesh and adapter

        // crash handle
        ProvisioningDevice provisionDevice = getDeviceByMeshAddress(deviceRemote.getMeshAddress());
        if (provisionDevice == null) {
            return false;
        }

        // State 2 marks a device as key bound, which makes bindFinish include it.
        provisionDevice.state = 2;
        NodeInfo deviceInfo = TelinkMeshApplication.getInstance().getMesh().getDeviceByMeshAddress(deviceRemote.getMeshAddress());
        // deviceInfo is the node stored by onProvisionSuccess under the same mesh address.
        deviceInfo.compositionData = deviceRemote.getCompositionData();

        mListAdapter.notifyDataSetChanged();
        // save mesh info
        mesh.saveOrUpdate(AddBluetoothMeshActivity.this);

        List<Runnable> list = MeshProductUtils.createPublishTask(deviceInfo);
        MeshLogger.e(list.size() + "publish size");
        if (list != null && !list.isEmpty()) {
            mPublishList.addAll(list);
            pubSettingDevice = provisionDevice;
            // Only the first task runs now. Each later task is started by the next publication
            // status reply in performed.
            Runnable runnable = mPublishList.remove(0);
            runnable.run();
            /**如果发布设置没有全部回复，则走超时逻辑**/
            delayedHandler.postDelayed(pubSetTimeoutTask, list.size() * 3 * PUB_SET_TIME_INTERVAL);
            return true;
        } else {
            return false;
        }
    }

    private Handler delayedHandler = new Handler();
    /**
     * Fires when the status replies did not all arrive in time. It drops the remaining tasks,
     * marks the device finished (state 3) and moves the queue on.
     */
    private Runnable pubSetTimeoutTask = new Runnable() {

        @Override
        public void run() {
            if (pubSettingDevice != null) {
                mPublishList.clear();
                pubSettingDevice.state = 3;
                mListAdapter.notifyDataSetChanged();
            }
            startProvision();
        }
    };

    /**
     * 绑定失败
     */
    private void onKeyBindFail(BindingEvent event) {
        BindingDevice deviceRemote = event.getBindingDevice();
        NodeInfo deviceInfo = mesh.getDeviceByMeshAddress(deviceRemote.getMeshAddress());
        // If the mesh has no node at this address, nothing is changed here, but performed still
        // calls startProvision.
        if (deviceInfo == null) {
            return;
        }
        // remove from mesh
        MeshService.getInstance().removeDevice(deviceRemote.getMeshAddress());
        ProvisioningDevice provisionDevice = getDeviceByMeshAddress(deviceRemote.getMeshAddress());
        if (provisionDevice == null) {
            return;
        }
        provisionDevice.state = -2;
        mListAdapter.notifyDataSetChanged();
        // save mesh info
        mesh.saveOrUpdate(AddBluetoothMeshActivity.this);
    }

    private void onProvisionFail(ProvisioningEvent event) {
        ProvisioningDevice remote = event.getProvisioningDevice();
        // The lookup uses the unicast address that startProvision assigned, so the failed device
        // is found in the list.
        ProvisioningDevice provisionDevice = getDeviceByMeshAddress(remote.getUnicastAddress());
        if (provisionDevice == null) {
            return;
        }
        provisionDevice.state = -1;
        mListAdapter.notifyDataSetChanged();
        UIUtils.showToast("配网失败");
    }

    /**
     * Provisions one device at a time. Each terminal event (provision fail, bind fail, bind
     * without publication, publication done or timed out) calls this again, and an empty queue
     * leads to bindFinish.
     */
    private void startProvision() {
        if (mBingDevices.isEmpty()) {
            LogUtils.i(TAG + "startProvision finish time = " + System.currentTimeMillis());
            bindFinish();
            return;
        }
        showMeshLoading();
        MeshLogger.w("mBingDevices size = " + mBingDevices.size());
        LogUtils.i(TAG + "startProvision start  time = " + System.currentTimeMillis());
        // Devices are taken from the head, in the order getCheckData returned them.
        ProvisioningDevice remote = mBingDevices.remove(0); //每次取第一个
        remote.state = 0;
        mListAdapter.notifyDataSetChanged();
        Log.e("ScanDeviceManager", "startProvision:" + mesh.provisionIndex);
        // Pre-increment: with provisionIndex 5, the device gets address 6 and the index is stored
        // as 6.
        remote.setUnicastAddress(++mesh.provisionIndex);
        ProvisioningParameters provisioningParameters = new ProvisioningParameters(remote);
        MeshService.getInstance().startProvisioning(provisioningParameters);//开始配网
    }

    @Override
    public void performed(Event<String> event) {
        Log.i(TAG, "event = " + event.getType());
        // All handling is posted to the UI thread, so the lists, state fields, adapter and views
        // are changed only there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_PROVISION_SUCCESS")) {
                    onProvisionSuccess((ProvisioningEvent) event);
                } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT")) {
                    // This is the only place isScan is cleared, which lets the next startScan
                    // begin a new scan.
                    isScan = false;
                    hideLoaddialog();
                    refreshUI();
                } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_PROVISION_FAIL")) {
                    onProvisionFail((ProvisioningEvent) event);
                    // A failed device is skipped and the next queued device is provisioned.
                    startProvision();
                } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS")) {
                    // Without publication tasks there are no status replies to wait for, so
                    // provisioning continues at once.
                    if (!onKeyBindSuccess((BindingEvent) event)) {
                        MeshLogger.e("没有设置心跳，开启新的配网");
                        startProvision();
                    } else {
                        MeshLogger.d("set device time publish");
                    }
                } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL")) {
                    onKeyBindFail((BindingEvent) event);
                    startProvision();
                } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND")) {
                    AdvertisingDevice advertisingDevice = ((ScanEvent) event).getAdvertisingDevice();
                    onDeviceFound(advertisingDevice);
                } else if (event.getType().equals(ModelPublicationStatusMessage.class.getName())) {
                    ModelPublicationStatusMessage msg = (ModelPublicationStatusMessage) ((StatusNotificationEvent) event).getNotificationMessage().getStatusMessage();
                    // The device is matched by the source address of the status message.
                    ProvisioningDevice d = getDeviceByMeshAddress(((StatusNotificationEvent) event).getNotificationMessage().getSrc());
                    if (d != null) {
                        // Only a SUCCESS status marks the device as state 3. Any other status
                        // still advances the task chain below.
                        if (msg.getStatus() == ConfigStatus.SUCCESS.code) {
                            d.state = 3;
                            mListAdapter.notifyDataSetChanged();
                        }
                    }

                    // Runs the next pending task. Once none remain, the timeout is cancelled so it
                    // cannot start provisioning a second time, and the next device is provisioned.
                    if (!mPublishList.isEmpty()) {
                        Runnable task = mPublishList.remove(0);
                        task.run();
                    } else {
                        delayedHandler.removeCallbacks(pubSetTimeoutTask);
                        startProvision();
                    }


                }
            }
        });


    }

    /**
     * With errors, the text holds the total and the success count, then one line per error. For
     * example, 5 nodes with 2 errors gives format(err, 5, 3). Otherwise the success text is built
     * with the total.
     */
    private String getBindInfo(int totalCount, List<CreateMeshCommonBean.ErrData> errList) {
        if (errList != null && !errList.isEmpty()) {
            StringBuilder builder = new StringBuilder(32);
            LogTool.d("组网 totalCount = " + totalCount + ",failCount = " + errList.size());
            builder.append(String.format(UIUtils.getString(this, R.string.bind_mesh_err), totalCount,
                    totalCount - errList.size()));
            builder.append("\n");
            for (CreateMeshCommonBean.ErrData errData : errList) {
                builder.append(errData.getInfo());
                builder.append("\n");
            }
            return builder.toString();
        }
        return String.format(UIUtils.getString(this, R.string.bind_mesh_success), totalCount);
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Only the add-mesh reply shows the result dialog. Any other code only closes the loading
        // dialog.
        if (code == HttpConstants.CODE_ADDBLOOTH) {
            LogUtils.i("updateMeshKey CODE_ADDBLOOTH");
            myPresenter.uploadMeshConfig();
            // Tells other listeners in the app that device adding has finished.
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
            BindMeshSuccessDialog dialog = new BindMeshSuccessDialog(this);
            List<CreateMeshCommonBean.ErrData> failCount = null;
            // If data is not a CreateMeshCommonBean, failCount stays null and the success text is
            // shown.
            try {
                failCount = ((CreateMeshCommonBean) data).getData();
            } catch (Exception err) {
                err.printStackTrace();
            }
            // The count falls back to 1 when bindFinish never built the list.
            int count = mBindSuccessDevices == null ? 1 : mBindSuccessDevices.size();
            dialog.setHintText(getBindInfo(count, failCount));
            dialog.setLeftOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.setRightOnClickListener(view -> {
                // Avoids starting navigation from an activity that is already finishing.
                if (isFinishing()) {
                    return;
                }
                dialog.dismiss();
                //退出界面的时候强制断开所有连接
                MeshService.getInstance().idle(true);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            });
            dialog.show();
        }
        dismissMeshLoading();
    }

    /**
     * Does nothing while the activity is finishing, or when the dialog was never shown.
     */
    private void dismissMeshLoading() {
        if (!isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        UIUtils.showToast(msg);
        dismissMeshLoading();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }


    /**
     * On return, for example from Bluetooth settings, an empty list triggers a new scan; startScan
     * checks permission and Bluetooth again. Otherwise only the panels are refreshed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (devices.isEmpty()) {
            startScan();
        } else {
            refreshUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending publication timeout so it cannot call startProvision after the
        // activity is destroyed.
        delayedHandler.removeCallbacksAndMessages(null);
        TelinkMeshApplication.getInstance().removeEventListener(this);
        cbtTime.stopTimer();
        mPublishList.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created lazily and shown only if hidden, so repeated startProvision calls during one run
     * reuse a single dialog.
     */
    private void showMeshLoading() {
        if (isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new MeshLoadingDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
