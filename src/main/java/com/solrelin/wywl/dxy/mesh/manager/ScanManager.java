/*
 * Runs a singleton flow that scans for unprovisioned Bluetooth mesh devices, keeps those whose
 * company and product IDs pass MeshProductUtils, and then adds a chosen list to the mesh one
 * device at a time. Each step is driven by events arriving in performed: a provisioning success
 * starts key binding, a binding success fills a queue of model publication messages sent one per
 * status reply, and a failure or an emptied queue calls provisionDevice for the next device.
 * Progress goes to the optional ScanResult and BindResult callbacks. ProvisioningDevice.state
 * records how far a device got: -2 scanned or bind failed, -1 provisioning failed, 0 provisioning,
 * 1 provisioned, 2 bound, 3 publication set.
 */
package com.solrelin.wywl.dxy.mesh.manager;

import android.util.Log;

import com.telink.ble.mesh.core.MeshUtils;
import com.telink.ble.mesh.core.access.BindingBearer;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.config.ConfigStatus;
import com.telink.ble.mesh.core.message.config.ModelPublicationSetMessage;
import com.telink.ble.mesh.core.message.config.ModelPublicationStatusMessage;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.entity.ModelPublication;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshController;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;
import com.telink.ble.mesh.util.Arrays;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.PublishModel;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.WyPrivateDevice;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.ipl.BindResult;
import com.solrelin.wywl.dxy.mesh.manager.ipl.ScanResult;
import com.solrelin.wywl.dxy.mesh.utils.ScanRecordUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * One instance receives scan, provisioning, binding and publication events and holds a single
 * selection queue and a single message queue, so it follows one device chain at a time.
 */
public class ScanManager implements EventListener<String> {

    private static final String TAG = "ScanDeviceManager";

    private static ScanManager scanManager;

    /**
     * Publication messages still to send for the device being configured. addCommonPublish fills
     * it, setCommonPublish sends the head, and each publication status reply sends the next, so
     * only one queued message is out at a time.
     */
    private ArrayList<MeshMessage> meshMessages = new ArrayList<>();

    private BindResult mBindResult;

    private ScheduledFuture future;

    private ScheduledExecutorService scheduledExecutor;

    /**
     * Devices kept from the current scan, cleared by scanDevice. Lookups by UUID and by unicast
     * address search this list, so binding and publication results update these entries.
     */
    private List<ProvisioningDevice> unProvisionedDevices = new ArrayList<>();

    private ScanResult mScanResult;

    /**
     * Devices still to provision. provisionDevice takes them from the front, so the list shrinks
     * as the chain advances and an empty list ends it.
     */
    private List<ProvisioningDevice> mSelectedDevices = new ArrayList<>();

    private String curProvisionAddress;

    /**
     * Filled on key binding success, before publication is configured.
     */
    private List<ProvisioningDevice> mSuccessDevices = new ArrayList<>();

    /**
     * Gets devices that failed provisioning as well as devices whose key binding failed, both
     * through dealFailResult.
     */
    private List<ProvisioningDevice> mFailedDevices = new ArrayList<>();

    /**
     * The setter stores the caller's list itself, so later changes the caller makes show through
     * getLinkGateWayDevices.
     */
    private List<ProvisioningDevice> mSelectLinkGateWay = new ArrayList<>();

    private GatewaysOfHome.DataBean gateway = new GatewaysOfHome.DataBean();

    private int onOffEleAddSize;

    /**
     * Cached at construction. insertDevice, provisionIndex and several saves go through this
     * reference, so call getNewMesh after the application's mesh is replaced.
     */
    private MeshInfo mesh;

    /**
     * Registers under string event types. The ModelPublicationStatusMessage class name must stay
     * equal to the literal used in performed, or publication replies will not advance the queue.
     */
    public ScanManager() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_PROVISION_SUCCESS", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_PROVISION_FAIL", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND", this);
        TelinkMeshApplication.getInstance().addEventListener(ModelPublicationStatusMessage.class.getName(), this);
        this.mesh = TelinkMeshApplication.getInstance().getMesh();
    }

    /**
     * Lazily creates the shared instance, synchronized so two threads cannot build two listeners.
     */
    public static synchronized ScanManager getInstance() {
        if (scanManager == null) {
            scanManager = new ScanManager();
        }
        return scanManager;
    }

    public void getNewMesh() {
        mesh = TelinkMeshApplication.getInstance().getMesh();
    }

    /**
     * Clears all earlier results, including any devices still waiting to be provisioned, before a
     * new scan.
     */
    public void scanDevice() {
        unProvisionedDevices.clear();
        mSelectedDevices.clear();
        mFailedDevices.clear();
        mSuccessDevices.clear();
        startScan();
    }

    public void setScanResult(ScanResult result) {
        this.mScanResult = result;
    }

    /**
     * A scan already running is idled first so the new parameters take effect. The 30 second
     * timeout ends in the scan timeout event, which performed passes to ScanResult.onTimeout.
     */
    private void startScan() {
        if (MeshService.getInstance().getCurrentMode() == MeshController.Mode.MODE_SCAN) {
            MeshService.getInstance().idle(true);
        }
        ScanParameters params = ScanParameters.getDefault(false, false);
        params.setScanTimeout(30 * 1000);
        MeshService.getInstance().startScan(params);
    }

    public void stopScanDevice() {
        MeshService.getInstance().stopScan();
    }

    /**
     * Derives a UUID from the mesh service data, drops devices that are not company products or
     * have no category, fills the ProvisioningDevice fields used later, and reports it.
     */
    private void onDeviceFound(AdvertisingDevice device) {
        byte[] serviceData = MeshUtils.getMeshServiceData(device.scanRecord, true);
        // At least 16 bytes are needed because the UUID source is copied from the first 16.
        if (serviceData == null || serviceData.length < 16) {
            MeshLogger.log("serviceData error", 4);
            return;
        }
        Log.d(TAG, "onDeviceFound  serviceData:" + ByteUtils.toHexString(serviceData));
        // handle uuid
        byte[] uuid = new byte[16];
        byte[] uuidSrc = new byte[16];
        System.arraycopy(serviceData, 0, uuidSrc, 0, uuidSrc.length);
        // For these leading values, bytes 4 to 15 move to the front and the last four stay zero:
        // source s0..s15 gives s4..s15,0,0,0,0. Other values keep all 16 bytes.
        if (uuidSrc[0] == 1 || uuidSrc[0] == 17 || uuidSrc[0] == 5) {
            System.arraycopy(uuidSrc, 4, uuid, 0, uuid.length - 4);
        } else {
            uuid = uuidSrc;
        }
        ProvisioningDevice provisioningDevice = new ProvisioningDevice(device.device, uuid);
        byte[] byteScanRecord = device.scanRecord;
        byte[] pid = ScanRecordUtils.getPic(byteScanRecord);
        byte[] cid = ScanRecordUtils.getCid(byteScanRecord);
        int ele = ScanRecordUtils.getElectric(byteScanRecord);
        // Checked before the OOB lookup, so non-matching devices are only logged.
        if (!MeshProductUtils.isOurProduct(cid, pid)) {
            LogUtils.i(TAG + "不是公司产品 mac = " + device.device.getAddress() + ",cid = " + ByteUtils.toHexString(cid) + ",pid = " + ByteUtils.toHexString(pid));
            return;
        }
        //配网oob信息
        byte[] oobData = TelinkMeshApplication.getInstance().getMesh().getOOBByDeviceUUID(uuid);
        if (oobData != null) {
            provisioningDevice.setAuthValue(oobData);
        }
        provisioningDevice.pid = ByteUtils.toHexString(pid);
        provisioningDevice.cid = ByteUtils.toHexString(cid);
        // -2 marks a freshly scanned device that has not started provisioning.
        provisioningDevice.state = -2;
        provisioningDevice.electric = ele;
        provisioningDevice.rssi = device.rssi;
        provisioningDevice.check = true;
        // Only products with a non-empty category are kept and reported; others are dropped
        // without a callback.
        if (!MeshProductUtils.getCategory(provisioningDevice.pid).isEmpty()) {
            unProvisionedDevices.add(provisioningDevice);
            if (mScanResult != null) {
                mScanResult.onDeviceFound(provisioningDevice);
            }

        }

    }

    /**
     * Routes each registered event type to its handler. The casts depend on the event classes the
     * mesh library sends for each type.
     */
    @Override
    public void performed(Event<String> event) {
        MeshLogger.e(event.getType());
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND":
                Log.d(TAG, "performed: 发现设备");
                ScanEvent scanEvent = (ScanEvent) event;
                onDeviceFound(scanEvent.getAdvertisingDevice());
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT":
                Log.d(TAG, "performed: 扫描超时");
                if (mScanResult != null) {
                    mScanResult.onTimeout();
                }
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_PROVISION_SUCCESS":
                Log.d(TAG, "performed: 配置成功");
                onProvisionSuccess((ProvisioningEvent) event);
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_PROVISION_FAIL":
                Log.d(TAG, "performed: 配置失败");
                onProvisionFail((ProvisioningEvent) event);
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS":
                Log.d(TAG, "performed: 绑定成功");
                onKeyBindSuccess((BindingEvent) event);
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL":
                Log.d(TAG, "performed: 绑定失败");
                onKeyBindFail((BindingEvent) event);
                break;
            case "com.telink.ble.mesh.core.message.config.ModelPublicationStatusMessage":
                StatusNotificationEvent notificationEvent = (StatusNotificationEvent) event;

                ModelPublicationStatusMessage publicationStatusMessage = (ModelPublicationStatusMessage) ((StatusNotificationEvent) event).getNotificationMessage().getStatusMessage();
                // The status source is the node's primary address, because every publication
                // message goes to deviceInfo.meshAddress. It matches the unicast address written
                // onto the scanned entry.
                ProvisioningDevice publishDevice = getDeviceByMeshAddress(notificationEvent.getNotificationMessage().getSrc());
                if (publishDevice != null) {
                    // Only a success status moves the device to state 3. On any other status the
                    // state stays at 2, but the queue still advances below.
                    if (publicationStatusMessage.getStatus() == ConfigStatus.SUCCESS.code) {
                        publishDevice.state = 3;
                    }


                }
                // Either the next queued publication message goes out or, when none are left, the
                // next selected device starts provisioning.
                if (!meshMessages.isEmpty()) {

                    setCommonPublish();

                } else {
                    provisionDevice();
                }
                break;
            default:
                break;

        }


    }

    /**
     * @param mac
     * @return 通过 mesh 地址获取对应的设备
     */
    private ProvisioningDevice getDeviceByMeshAddress(int mac) {
        if (unProvisionedDevices == null) {
            return null;
        }
        for (ProvisioningDevice deviceInfo : unProvisionedDevices) {
            if (deviceInfo.getUnicastAddress() == mac) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * @param mac
     * @return 通过 UUID 获取对应的设备
     */
    private ProvisioningDevice getDeviceByUUID(byte[] mac) {
        if (mSelectedDevices == null) {
            return null;
        }
        for (ProvisioningDevice deviceInfo : unProvisionedDevices) {
            if (Arrays.equals(mac, deviceInfo.getDeviceUUID())) {
                return deviceInfo;
            }
        }
        return null;
    }


    /**
     * Handles a key binding failure by dropping the node from MeshService, resetting the scanned
     * entry to -2, reporting it, and passing it to dealFailResult, which moves on to the next
     * device.
     */
    private void onKeyBindFail(BindingEvent event) {
        BindingDevice bindingDevice = event.getBindingDevice();
        NodeInfo nodeInfo = mesh.getDeviceByMeshAddress(bindingDevice.getMeshAddress());
        if (nodeInfo == null) {
            return;
        }
        MeshService.getInstance().removeDevice(bindingDevice.getMeshAddress());
        ProvisioningDevice deviceInfo = getDeviceByUUID(bindingDevice.getDeviceUUID());
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.state = -2;
        if (mBindResult != null) {
            mBindResult.onBindProgress(deviceInfo);
        }
        dealFailResult(deviceInfo);


    }


    /**
     * Sends one queued message. With an empty queue it goes straight to the next device, so a
     * product with no publication messages does not wait for a reply.
     */
    private void setCommonPublish() {
        MeshLogger.e("setCommonPublish");

        if (meshMessages.size() > 0) {
            MeshService.getInstance().sendMeshMessage(meshMessages.remove(0));
        } else {
            provisionDevice();
        }

    }

    /**
     * 公共发布
     *
     * @param deviceInfo
     */
    private void addCommonPublish(NodeInfo deviceInfo) {

        // Drops anything left from the previous device so its messages are not sent to this one.
        meshMessages.clear();
        // Every pid except 0210, 0211 and 0212 gets the time server publication with period 15000.
        // Its PublishModel is also stored on the node and the mesh is saved.
        if (!deviceInfo.pid.equals("0210") && !deviceInfo.pid.equals("0211") && !deviceInfo.pid.equals("0212")) {

            PublishModel publishModel = new PublishModel(deviceInfo.meshAddress, MeshSigModel.SIG_MD_TIME_S.modelId, 65535, 15000);

            meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_TIME_S.modelId, deviceInfo.meshAddress, deviceInfo, 15000));
            deviceInfo.setPublishModel(publishModel);
            TelinkMeshApplication.getInstance().getMesh().saveOrUpdate(TelinkMeshApplication.getInstance().context);
        }
        MeshLogger.e(deviceInfo.pid);
        // Lighting pids get lightness, CTL or HSL publication with period 0. 0123 and 0124 get
        // both, HSL first, then CTL.
        switch (deviceInfo.pid) {
            case "0110":
            case "0130":
            case "0120":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                break;
            case "0121":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_LIGHT_CTL_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                break;
            case "0122":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_LIGHT_HSL_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                break;
            case "0123":
            case "0124":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_LIGHT_HSL_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_LIGHT_CTL_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                break;
            case "0301":
            case "0410":
            case "0401":
            case "0402":
            case "0412":
            case "0411":
            case "0413":
            case "0414":
            case "0415":
            case "0502":
            case "0504":
            case "0503":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                break;
            case "0701":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));

                // unacknowledged: no status comes to move the queue on, so it goes out at once
                MeshService.getInstance().sendMeshMessage(setPowerUp(deviceInfo));
                break;
            // Multi-gang pids configure on/off on consecutive elements. 0302 uses the primary
            // address and +1, and 0303 uses +2 as well, while each message still goes to the
            // primary address.
            case "0302":

                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress + 1, deviceInfo, 0));
                break;
            case "0303":
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress, deviceInfo, 0));
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress + 1, deviceInfo, 0));
                meshMessages.add(getPublishMessage(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo.meshAddress + 2, deviceInfo, 0));
                break;
            default:
                break;

        }
        // Starts the queue. Later messages go out from performed as each status reply arrives.
        setCommonPublish();
    }

    /**
     * Builds the power-up message through MeshCommand for the node's primary address.
     */
    private MeshMessage setPowerUp(NodeInfo deviceInfo) {
        return MeshCommand.getInstance().buildPowerUpOnOff(deviceInfo.meshAddress, (byte) 0x02);
    }

    /**
     * Wraps one model's publication settings in a ModelPublicationSetMessage sent to the node's
     * primary address. The address argument names the element whose model is set, and 65535 goes
     * into PublishModel beside the period.
     */
    private MeshMessage getPublishMessage(int modelId, int address, NodeInfo deviceInfo, int period) {
        PublishModel model = new PublishModel(address, modelId, 65535, period);
        ModelPublication modelPublication = ModelPublication.createDefault(model.elementAddress, model.address, 0, model.period, model.modelId, true);
        return new ModelPublicationSetMessage(deviceInfo.meshAddress, modelPublication);
    }

    public void setGateway(GatewaysOfHome.DataBean gateway) {
        this.gateway = gateway;
    }

    /**
     * 配置
     */

    private void onProvisionSuccess(ProvisioningEvent event) {
        ProvisioningDevice deviceInfo = event.getProvisioningDevice();
        deviceInfo.state = 1;
        NodeInfo node = new NodeInfo();
        node.meshAddress = deviceInfo.getUnicastAddress();
        node.setNodeDeviceUUID(deviceInfo.getDeviceUUID());
        node.macAddress = deviceInfo.getBluetoothDevice().getAddress();
        node.pid = deviceInfo.pid;
        node.deviceKey = deviceInfo.getDeviceKey();
        node.electric = deviceInfo.electric;


        mesh.insertDevice(node);

        // Advances the address counter by the element count. With provisionIndex 10 the device got
        // unicast 11, and with 3 elements the counter becomes 13, so the next device gets 14.
        mesh.provisionIndex += deviceInfo.getDeviceCapability().eleNum;
        mesh.saveOrUpdate(TelinkMeshApplication.getInstance().context);
        int bindKeyIndex = mesh.getDefaultAppKeyIndex();
        BindingDevice below = new BindingDevice(node.meshAddress, node.deviceUUID, bindKeyIndex);
        below.setBearer(BindingBearer.GattOnly);
        // Pids listed in WyPrivateDevice are marked default-bound. The same lookup in
        // onKeyBindSuccess then supplies their composition data from fixed data.
        below.setDefaultBound(!(WyPrivateDevice.filterWithPid(node.pid) == null));
        MeshLogger.e("is default bound --" + below.isDefaultBound() + "--" + node.pid);
        if (mBindResult != null) {
            mBindResult.onBindProgress(deviceInfo);
        }
        // Binding runs over the GATT connection only, and its result returns as a bind success or
        // fail event.
        MeshService.getInstance().startBinding(new BindingParameters(below));
    }

    /**
     * Marks the device -1, reports it, and lets dealFailResult clean up and continue with the next
     * device.
     */
    private void onProvisionFail(ProvisioningEvent event) {
        ProvisioningDevice deviceInfo = event.getProvisioningDevice();
        deviceInfo.state = -1;
        if (mBindResult != null) {
            mBindResult.onBindProgress(deviceInfo);
        }
        dealFailResult(deviceInfo);

    }

    public void setBindResult(BindResult result) {
        this.mBindResult = result;
    }

    /**
     * After key binding succeeds, stores composition data on the node, records success, and begins
     * publication setup.
     */
    private void onKeyBindSuccess(BindingEvent event) {
        BindingDevice bindingDevice = event.getBindingDevice();
        ProvisioningDevice deviceInfo = getDeviceByUUID(bindingDevice.getDeviceUUID());

        if (deviceInfo == null) {
            return;
        }
        deviceInfo.state = 2;
        NodeInfo node = TelinkMeshApplication.getInstance().getMesh().getDeviceByMeshAddress(bindingDevice.getMeshAddress());
        // Writes the node's address onto the scanned entry so the publication status handler can
        // find it by the reply's source address.
        deviceInfo.setUnicastAddress(node.meshAddress);
        WyPrivateDevice wyPrivateDevice = WyPrivateDevice.filterWithPid(node.pid);

        // Private products take composition data from the fixed hex held by WyPrivateDevice.
        // Others use what the binding returned.
        if (wyPrivateDevice != null) {
            node.compositionData = CompositionData.from(Arrays.hexToBytes(wyPrivateDevice.getCpsData()));
            node.cpsData = wyPrivateDevice.getCpsData();
            MeshLogger.e("搜索设备 - cpsData:" + node.cpsData);
        } else {
            node.compositionData = bindingDevice.getCompositionData();
            node.cpsData = node.compositionData.cpsData;
            MeshLogger.e("搜索设备null - cpsData:" + node.cpsData);
        }

        if (mBindResult != null) {
            mBindResult.onBindProgress(deviceInfo);
        }
        mSuccessDevices.add(deviceInfo);
        // Saved before publication so the node's composition data persists even if publication
        // replies never arrive.
        mesh.saveOrUpdate(TelinkMeshApplication.getInstance().context);
        addCommonPublish(node);


    }

    /**
     * Copies the caller's entries into the internal queue and starts provisioning the first. The
     * caller's list is not changed.
     */
    public void setSelectProvisionDevice(List<ProvisioningDevice> selectProvisionDevice) {
        this.mSelectedDevices.clear();
        mSelectedDevices.addAll(selectProvisionDevice);
        provisionDevice();

    }

    public List<ProvisioningDevice> getLinkGateWayDevices() {
        return mSelectLinkGateWay;
    }

    public void setSelectLinkGateWay(List<ProvisioningDevice> mSelectLinkGateWay) {
        this.mSelectLinkGateWay = mSelectLinkGateWay;
    }

    /**
     * Provisions the next queued device, or reports completion when none remain. Every step of the
     * chain returns here after finishing or failing a device.
     */
    public void provisionDevice() {
        if (mSelectedDevices.isEmpty()) {
            LogUtils.i(TAG + "startProvision finish time = " + System.currentTimeMillis());
            if (mBindResult != null) {
                mBindResult.onBindComplete();
            }
            return;
        }
        MeshLogger.w("mBingDevices size = " + mSelectedDevices.size());
        LogUtils.i(TAG + "startProvision start  time = " + System.currentTimeMillis());
        ProvisioningDevice remoteProvisioningDevice = mSelectedDevices.remove(0);
        remoteProvisioningDevice.state = 0;
        // Takes the first free address after the counter. The counter moves only on success, so a
        // failed device's address is reused by the next one.
        remoteProvisioningDevice.setUnicastAddress(mesh.provisionIndex + 1);

        if (mBindResult != null) {
            mBindResult.onBindProgress(remoteProvisioningDevice);
        }
        ProvisioningParameters provisioningParameters = new ProvisioningParameters(remoteProvisioningDevice);
        MeshService.getInstance().startProvisioning(provisioningParameters);
    }


    /**
     * Records the failure, removes any node already stored for the device's MAC from MeshService
     * and from the mesh, then moves on to the next device.
     */
    private void dealFailResult(ProvisioningDevice provisioningDevice) {

        mFailedDevices.add(provisioningDevice);
        // Looked up by MAC because a node may already have been stored when provisioning succeeded
        // and a later binding step failed.
        NodeInfo node = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(provisioningDevice.getBluetoothDevice().getAddress());
        if (node != null) {
            MeshService.getInstance().removeDevice(node.meshAddress);
            TelinkMeshApplication.getInstance().getMesh().removeDeviceByMeshAddress(node.meshAddress);
        }
        provisionDevice();

    }

    /**
     * The getters return the live lists, so callers see later changes and their own edits affect
     * this manager.
     */
    public List<ProvisioningDevice> getUnProvisionedDevices() {
        return unProvisionedDevices;
    }

    public List<ProvisioningDevice> getSuccessDevices() {
        return mSuccessDevices;
    }

    public List<ProvisioningDevice> getFailedDevices() {
        return mFailedDevices;
    }
    public GatewaysOfHome.DataBean getGateway() {
        return gateway;
    }

}
