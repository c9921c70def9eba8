// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.Opcode;
import com.telink.ble.mesh.core.message.StatusMessage;
import com.telink.ble.mesh.core.message.config.ModelPublicationSetMessage;
import com.telink.ble.mesh.core.message.config.ModelPublicationStatusMessage;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionSetMessage;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionStatusMessage;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.core.message.lighting.CtlStatusMessage;
import com.telink.ble.mesh.core.message.lighting.HslStatusMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessStatusMessage;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.vendor.NewSocketStatusMessage;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.entity.ModelPublication;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.GattOtaEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.GattOtaParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;
import com.telink.ble.mesh.util.MeshLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The mesh service, with no Bluetooth radio behind it. It takes the app's requests and reports
 * their outcome as events to the handler given to init, on the main thread, the way a mesh with
 * no device in reach would: a scan ends by timing out with nothing found, provisioning and
 * binding fail, there is no proxy connection, so messages can't be sent (each one the app
 * hands over is kept, in order, in handedOver()).
 * Devices put in reach (putInReach: stand-ins for unprovisioned devices near the phone) are
 * heard by a scan, can be provisioned and bound, and their nodes answer the publication settings
 * the app sends while adding them. Nodes added before (kept by the app) come into reach by
 * putNodeInReach. A node in reach also answers the on/off, lightness, CTL and HSL sets, the group
 * subscriptions and the key-scene settings the app sends it, the sets sent to a group its elements
 * subscribed to, and, as a human-presence sensor, the reads and settings of its data points; as a
 * breaker or socket, the reads of its readings, warnings and faults, from the device's state
 * (standin.devices.DeviceStates, by its MAC without colons).
 * A node may also send a message of its own (nodeSends), as a pressed key does.
 */
public class MeshService {
    /** One per process (a test host makes a new one for each start of the application). */
    private static MeshService instance = new MeshService();
    private static final String NO_DEVICE = "no device answers (no Bluetooth radio here)";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventHandler eventHandler;
    private MeshController.Mode mode = MeshController.Mode.MODE_IDLE;
    private final List<MeshMessage> handedOver = new ArrayList<>();
    /** Unprovisioned devices in reach, by MAC, with the composition data they report when bound. */
    private final Map<String, AdvertisingDevice> inReach = new LinkedHashMap<>();
    private final Map<String, CompositionData> compositions = new HashMap<>();
    /** Nodes in reach (provisioned from devices in reach, or put in reach), by unicast address (their MAC). */
    private final Map<Integer, String> nodesInReach = new HashMap<>();
    /**
     * The group subscriptions of the devices (kept while out of reach), by MAC: for each group
     * address, its subscribers as element address << 32 | model id.
     */
    private final Map<String, Map<Integer, Set<Long>>> subscriptions = new HashMap<>();
    /** The data points (id -> value) of the human-presence sensors asked, by unicast address. */
    private final Map<Integer, Map<Integer, Integer>> presenceSensors = new HashMap<>();
    /** The on/off state each element of a node in reach was last set to, by element address. */
    private final Map<Integer, Integer> onOffs = new HashMap<>();

    public static MeshService getInstance() {
        return instance;
    }

    /**
     * Puts an unprovisioned device in reach: scans hear its advertisement; once provisioned and
     * bound it reports the composition data given (null: none).
     */
    public void putInReach(AdvertisingDevice device, CompositionData compositionData) {
        inReach.put(device.device.getAddress(), device);
        compositions.put(device.device.getAddress(), compositionData);
    }

    /** A node added before, of the unicast address and MAC given, is in reach: it answers what it is sent. */
    public void putNodeInReach(int meshAddress, String mac) {
        nodesInReach.put(meshAddress, mac);
    }

    /**
     * The device moves out of reach: it is heard no more and can't be provisioned; its node, if
     * any, answers nothing.
     */
    public void takeOutOfReach(String mac) {
        inReach.remove(mac);
        nodesInReach.values().remove(mac);
    }

    /**
     * A node sends the app a message of its own accord (a key pressed, a state changed by hand):
     * it reaches the handler as the status message's notification.
     */
    public void nodeSends(final int src, final int opcode, final byte[] params, final StatusMessage status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                status.parse(params);
                raise(new StatusNotificationEvent(MeshService.this, status.getClass().getName(),
                        new NotificationMessage(src, 0xFFFF, opcode, params, status)));
            }
        });
    }

    /** Sets where events go. */
    public void init(Context context, EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Stops whatever runs and forgets the event handler, until init is called again. */
    public void clear() {
        idle(true);
        eventHandler = null;
    }

    public MeshController.Mode getCurrentMode() {
        return mode;
    }

    /** Stops scanning, provisioning or binding; pending outcomes are dropped. */
    public void idle(boolean disconnect) {
        handler.removeCallbacksAndMessages(null);
        mode = MeshController.Mode.MODE_IDLE;
    }

    /** Whether a proxy node connects the app to the mesh: one does while a node is in reach. */
    public boolean isProxyLogin() {
        return !nodesInReach.isEmpty();
    }

    /** Forgets a node the app removed (nothing is kept about nodes here). */
    public void removeDevice(int meshAddress) {
        MeshLogger.d("removeDevice " + meshAddress);
    }

    /**
     * Whether the message went out: false, as no proxy connection exists; except a message a node
     * in reach takes and answers:
     * - an on/off, lightness, CTL or HSL set to one of its elements, or to a group that the model the
     *   set is for subscribed to on an element: each such element's status with the state set;
     * - a publication setting; an element given where to publish its on/off state publishes it;
     * - a group subscription added or deleted: the device keeps it, and answers the subscription
     *   status, success;
     * - a key-scene setting (vendor data set of attribute type 0x0301 to 0x0303, add, update or
     *   remove): the vendor status with the transaction id, the attribute type and the success code;
     * - a human-presence sensor's read (vendor data get of attribute type 0x0702): the vendor status
     *   with the transaction id, the attribute type and each data point (id, then its value as 4
     *   bytes, little endian); a sensor first asked reports someone present (work status 3), area
     *   80, light 120 lux, light difference 50 lux, hold time 1 (1 minute) and its LED off;
     * - a human-presence sensor's setting (vendor data set of attribute type 0x0701: data point id,
     *   value): the sensor keeps the value and answers like a key-scene setting;
     * - a breaker's state or flag read (vendor data get of attribute type 0x0402, then 0c 10 or
     *   02 04): the vendor status with the read's parameters and its readings or flags (breakerReply);
     * - a socket's status, fault-readings or alarm-readings read (new vendor get, att 0x09, 0x0e,
     *   0x0f): the socket's framed status (socketReply).
     * The app sends from a background thread as well as the main one, so one send runs at a time.
     */
    public synchronized boolean sendMeshMessage(MeshMessage meshMessage) {
        handedOver.add(meshMessage);
        int dst = meshMessage == null ? -1 : meshMessage.getDestinationAddress();
        if (meshMessage instanceof ModelPublicationSetMessage && nodesInReach.containsKey(dst)) {
            ModelPublication publication = ((ModelPublicationSetMessage) meshMessage).getModelPublication();
            nodeSends(dst, Opcode.CFG_MODEL_PUB_STATUS.value, withStatus(meshMessage.getParams()), new ModelPublicationStatusMessage());
            if (publication.modelId == MeshSigModel.SIG_MD_G_ONOFF_S.modelId) {
                // the element publishes its on/off state (off) at once
                nodeSends(publication.elementAddress, Opcode.G_ONOFF_STATUS.value, new byte[]{0}, new OnOffStatusMessage());
            }
            return true;
        }
        int op = meshMessage == null ? -1 : meshMessage.getOpcode();
        if (op == Opcode.G_ONOFF_SET.value || op == Opcode.G_ONOFF_SET_NOACK.value) {
            for (int element : elementsAt(dst, MeshSigModel.SIG_MD_G_ONOFF_S)) {
                onOffs.put(element, meshMessage.getParams()[0] & 1);
            }
        }
        if (answersSet(dst, meshMessage, Opcode.G_ONOFF_SET, Opcode.G_ONOFF_SET_NOACK, MeshSigModel.SIG_MD_G_ONOFF_S,
                Opcode.G_ONOFF_STATUS, 1, OnOffStatusMessage::new)
                || answersSet(dst, meshMessage, Opcode.LIGHTNESS_SET, Opcode.LIGHTNESS_SET_NOACK, MeshSigModel.SIG_MD_LIGHTNESS_S,
                Opcode.LIGHTNESS_STATUS, 2, LightnessStatusMessage::new)
                || answersSet(dst, meshMessage, Opcode.LIGHT_CTL_SET, Opcode.LIGHT_CTL_SET_NOACK, MeshSigModel.SIG_MD_LIGHT_CTL_S,
                Opcode.LIGHT_CTL_STATUS, 4, CtlStatusMessage::new)
                || answersSet(dst, meshMessage, Opcode.LIGHT_HSL_SET, Opcode.LIGHT_HSL_SET_NOACK, MeshSigModel.SIG_MD_LIGHT_HSL_S,
                Opcode.LIGHT_HSL_STATUS, 6, HslStatusMessage::new)) {
            return true;
        }
        if (meshMessage instanceof ModelSubscriptionSetMessage && nodesInReach.containsKey(dst)) {
            subscribe(nodesInReach.get(dst), meshMessage.getParams(), op == Opcode.CFG_MODEL_SUB_ADD.value);
            nodeSends(dst, Opcode.CFG_MODEL_SUB_STATUS.value, withStatus(meshMessage.getParams()), new ModelSubscriptionStatusMessage());
            return true;
        }
        if (meshMessage != null && isKeySceneSet(meshMessage) && nodesInReach.containsKey(dst)) {
            byte[] set = meshMessage.getParams();
            byte[] params = new byte[3 + VendorStatusMessage.successCode.length];
            System.arraycopy(set, 0, params, 0, 3);
            System.arraycopy(VendorStatusMessage.successCode, 0, params, 3, VendorStatusMessage.successCode.length);
            nodeSends(dst, Opcode.VD_MESH_STATUS.value, params, new VendorStatusMessage());
            return true;
        }
        if (meshMessage != null && presenceAttrType(meshMessage) != 0 && nodesInReach.containsKey(dst)) {
            byte[] sent = meshMessage.getParams();
            Map<Integer, Integer> dps = presenceSensors.get(dst);
            if (dps == null) {
                dps = new LinkedHashMap<>();
                dps.put(0x01, 3);
                dps.put(0x02, 80);
                dps.put(0x65, 120);
                dps.put(0x66, 50);
                dps.put(0x6A, 1);
                dps.put(0x6B, 0);
                presenceSensors.put(dst, dps);
            }
            ByteBuffer status = ByteBuffer.allocate(3 + 5 * dps.size()).order(ByteOrder.LITTLE_ENDIAN);
            status.put(sent, 0, 3);
            if (presenceAttrType(meshMessage) == 0x0701) {
                dps.put(sent[3] & 0xFF, ByteBuffer.wrap(sent, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
                status.put(VendorStatusMessage.successCode);
            } else {
                for (Map.Entry<Integer, Integer> dp : dps.entrySet()) {
                    status.put(dp.getKey().byteValue()).putInt(dp.getValue());
                }
            }
            nodeSends(dst, Opcode.VD_MESH_STATUS.value, Arrays.copyOf(status.array(), status.position()), new VendorStatusMessage());
            return true;
        }
        byte[] sent = meshMessage == null ? null : meshMessage.getParams();
        if (nodesInReach.containsKey(dst) && op == Opcode.VD_MESH_DATA_GET_ACK.value && sent != null && sent.length == 6
                && sent[1] == 0x02 && sent[2] == 0x04 && (sent[3] == 0x0c || sent[3] == 0x02)) {
            nodeSends(dst, Opcode.VD_MESH_STATUS.value, breakerReply(sent, stateOf(dst)), new VendorStatusMessage());
            return true;
        }
        if (nodesInReach.containsKey(dst) && op == Opcode.VD_MESH_DATA_NEW_GET_ACK.value && sent != null && sent.length == 6
                && (sent[2] == 0x09 || sent[2] == 0x0e || sent[2] == 0x0f)) {
            nodeSends(dst, Opcode.VD_MESH_STATUS.value, socketReply(sent[2], stateOf(dst), onOffs.get(dst)), new NewSocketStatusMessage());
            return true;
        }
        MeshLogger.d("sendMeshMessage: no proxy connection, not sent: " + (meshMessage == null ? null : meshMessage.getClass().getSimpleName()));
        return false;
    }

    /**
     * Whether the message is the set (acknowledged or not) and reaches elements of nodes in reach
     * (elementsAt): each of them then answers the status with the state set (the first length bytes).
     */
    private boolean answersSet(int dst, MeshMessage message, Opcode set, Opcode setNoAck, MeshSigModel model,
                               Opcode status, int length, Supplier<StatusMessage> statusMessage) {
        int op = message == null ? -1 : message.getOpcode();
        if (op != set.value && op != setNoAck.value) {
            return false;
        }
        List<Integer> elements = elementsAt(dst, model);
        for (int element : elements) {
            nodeSends(element, status.value, Arrays.copyOf(message.getParams(), length), statusMessage.get());
        }
        return !elements.isEmpty();
    }

    /**
     * The elements of nodes in reach that a set for the model, sent to the address, reaches: the
     * element of that address, or each element whose model subscribed to that group address.
     */
    private List<Integer> elementsAt(int address, MeshSigModel model) {
        List<Integer> elements = new ArrayList<>();
        if (elementInReach(address)) {
            elements.add(address);
        }
        for (String mac : nodesInReach.values()) {
            Map<Integer, Set<Long>> groups = subscriptions.get(mac);
            if (groups != null && groups.containsKey(address)) {
                for (long subscriber : groups.get(address)) {
                    if ((subscriber & 0xFFFFFFFFL) == model.modelId) {
                        elements.add((int) (subscriber >>> 32));
                    }
                }
            }
        }
        return elements;
    }

    /**
     * Keeps (add) or drops the device's subscription that the setting names: its parameters are
     * the element address, the group address and the model id (2 bytes, or 4 for a vendor model),
     * little endian.
     */
    private void subscribe(String mac, byte[] set, boolean add) {
        ByteBuffer params = ByteBuffer.wrap(set).order(ByteOrder.LITTLE_ENDIAN);
        long model = set.length >= 8 ? params.getInt(4) & 0xFFFFFFFFL : params.getShort(4) & 0xFFFF;
        long subscriber = (long) (params.getShort(0) & 0xFFFF) << 32 | model;
        Map<Integer, Set<Long>> groups = subscriptions.get(mac);
        if (groups == null) {
            groups = new HashMap<>();
            subscriptions.put(mac, groups);
        }
        Set<Long> subscribers = groups.get(params.getShort(2) & 0xFFFF);
        if (subscribers == null) {
            subscribers = new LinkedHashSet<>();
            groups.put(params.getShort(2) & 0xFFFF, subscribers);
        }
        if (add) {
            subscribers.add(subscriber);
        } else {
            subscribers.remove(subscriber);
        }
    }

    /** Whether the address is an element of a node in reach (its elements as its composition data tells; one without). */
    private boolean elementInReach(int address) {
        for (Map.Entry<Integer, String> node : nodesInReach.entrySet()) {
            CompositionData cps = compositions.get(node.getValue());
            if (address >= node.getKey() && address < node.getKey() + (cps == null ? 1 : cps.elements.size())) {
                return true;
            }
        }
        return false;
    }

    /** A configuration status: the status byte (success) before the setting's parameters. */
    private static byte[] withStatus(byte[] set) {
        byte[] params = new byte[set.length + 1];
        System.arraycopy(set, 0, params, 1, set.length);
        return params;
    }

    /** An acknowledged vendor data set whose attribute type (parameters 1 and 2, little endian) is a key scene's. */
    private static boolean isKeySceneSet(MeshMessage meshMessage) {
        byte[] params = meshMessage.getParams();
        if (meshMessage.getOpcode() != Opcode.VD_MESH_DATA_SET_ACK.value || params == null || params.length < 3) {
            return false;
        }
        int attrType = (params[1] & 0xFF) | (params[2] & 0xFF) << 8;
        return attrType >= 0x0301 && attrType <= 0x0303;
    }

    /**
     * The attribute type of a human-presence sensor's acknowledged read (0x0702) or setting
     * (0x0701, with a data point id and a 4-byte value); 0 for any other message.
     */
    private static int presenceAttrType(MeshMessage meshMessage) {
        byte[] params = meshMessage.getParams();
        if (params == null || params.length < 3) {
            return 0;
        }
        int attrType = (params[1] & 0xFF) | (params[2] & 0xFF) << 8;
        if (attrType == 0x0702 && meshMessage.getOpcode() == Opcode.VD_MESH_DATA_GET_ACK.value) {
            return attrType;
        }
        if (attrType == 0x0701 && params.length >= 8 && meshMessage.getOpcode() == Opcode.VD_MESH_DATA_SET_ACK.value) {
            return attrType;
        }
        return 0;
    }

    /** The state of the device of the node at the address (what the backend listed it with). */
    private com.alibaba.fastjson.JSONObject stateOf(int address) {
        return com.alibaba.fastjson.JSON.parseObject(standin.devices.DeviceStates.wholeOf(nodesInReach.get(address).replace(":", "")));
    }

    /**
     * A breaker's answer to its state read (02 04 0c 10) or flag read (02 04 02 04): the read's 6
     * parameters, then for the state eight readings of 3 bytes, little endian: current (mA),
     * leakage (mA), voltage (mV), temperature (°C), active power (mW), energy (Wh), frequency
     * (0.01 Hz), power factor (0.001); for the flags the warning bits ("alarm") and the fault bits
     * ("fault"), 2 bytes each, little endian.
     */
    private static byte[] breakerReply(byte[] read, com.alibaba.fastjson.JSONObject state) {
        ByteBuffer reply = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).put(read);
        if (read[3] == 0x02) {
            return Arrays.copyOf(reply.putShort((short) state.getIntValue("alarm")).putShort((short) state.getIntValue("fault")).array(), 10);
        }
        int[] readings = {state.getIntValue("electric"), state.getIntValue("leakagecurrent"), state.getIntValue("voltage") * 10,
                state.getIntValue("ctemp") / 100, state.getIntValue("powerrate") * 10, state.getIntValue("power") * 10,
                state.getIntValue("frequency"), (int) Math.round(state.getDoubleValue("powerfactor") * 1000)};
        for (int reading : readings) {
            reply.putShort((short) reading).put((byte) (reading >> 16));
        }
        return reply.array();
    }

    /**
     * A socket's framed answer to the read of the att: AA, the length (20), att | 0x80, the status
     * byte (bit 0 on, as last set over the mesh or else the state's; bits 1 to 4 warning bits 0 to
     * 3; bits 5 to 7 the first fault's number, 1 to 4), voltage (0.01 V, 2 bytes), current (2
     * bytes: 0.01 A in the status, whole amps in the fault and alarm readings), active power
     * (0.01 W, 4 bytes), energy (0.01 kW·h, 4 bytes), temperature (°C, 1 byte), the CRC (Modbus)
     * of all before it and 55; little endian.
     */
    private static byte[] socketReply(byte att, com.alibaba.fastjson.JSONObject state, Integer onOff) {
        int fault = state.getIntValue("fault") & 0x0F;
        int status = (onOff != null ? onOff : state.getIntValue("state") & 1) | (state.getIntValue("alarm") & 0x0F) << 1
                | (fault == 0 ? 0 : Integer.numberOfTrailingZeros(fault) + 1) << 5;
        int current = att == 0x09 ? state.getIntValue("electric") / 10 : (int) Math.round(state.getIntValue("electric") / 1000d);
        ByteBuffer reply = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0xAA).put((byte) 20)
                .put((byte) (att | 0x80)).put((byte) status).putShort((short) state.getIntValue("voltage")).putShort((short) current)
                .putInt(state.getIntValue("powerrate")).putInt(state.getIntValue("power")).put((byte) (state.getIntValue("ctemp") / 100));
        int crc = 0xFFFF;
        for (int i = 0; i < 17; i++) {
            crc ^= reply.get(i) & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? crc >> 1 ^ 0xA001 : crc >> 1;
            }
        }
        return reply.putShort((short) crc).put((byte) 0x55).array();
    }

    /** The messages the app gave to send, oldest first. */
    public List<MeshMessage> handedOver() {
        return handedOver;
    }

    /**
     * Scans for the parameters' timeout, then reports the scan timeout. The devices in reach are
     * heard at once.
     */
    public void startScan(final ScanParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_SCAN;
        for (final AdvertisingDevice device : inReach.values()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    raise(new ScanEvent(MeshService.this, ScanEvent.EVENT_TYPE_DEVICE_FOUND, device));
                }
            });
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                raise(new ScanEvent(MeshService.this, ScanEvent.EVENT_TYPE_SCAN_TIMEOUT, null));
            }
        }, parameters.getScanTimeout());
    }

    public void stopScan() {
        if (mode == MeshController.Mode.MODE_SCAN) {
            idle(false);
        }
    }

    /**
     * Reports provisioning as failed (no device answers), unless the device is in reach: it then
     * tells its element count (its composition data's; one without), takes the unicast address and
     * agrees a device key, and is no longer unprovisioned.
     */
    public void startProvisioning(final ProvisioningParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_PROVISION;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                ProvisioningDevice device = parameters.getProvisioningDevice();
                String mac = device.getBluetoothDevice().getAddress();
                if (inReach.remove(mac) != null) {
                    CompositionData cps = compositions.get(mac);
                    device.getDeviceCapability().eleNum = (byte) (cps == null ? 1 : cps.elements.size());
                    byte[] deviceKey = new byte[16];
                    new SecureRandom().nextBytes(deviceKey);
                    device.setDeviceKey(deviceKey);
                    nodesInReach.put(device.getUnicastAddress(), mac);
                    raise(new ProvisioningEvent(MeshService.this, ProvisioningEvent.EVENT_TYPE_PROVISION_SUCCESS, device, null));
                    return;
                }
                raise(new ProvisioningEvent(MeshService.this, ProvisioningEvent.EVENT_TYPE_PROVISION_FAIL,
                        parameters.getProvisioningDevice(), NO_DEVICE));
            }
        });
    }

    /**
     * Reports binding as failed (no node answers), unless the node was provisioned from a device
     * in reach: it then reports its composition data.
     */
    public void startBinding(final BindingParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_BINDING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                BindingDevice device = parameters.getBindingDevice();
                String mac = nodesInReach.get(device.getMeshAddress());
                if (mac != null) {
                    device.setCompositionData(compositions.get(mac));
                    raise(new BindingEvent(MeshService.this, BindingEvent.EVENT_TYPE_BIND_SUCCESS, device, null));
                    return;
                }
                raise(new BindingEvent(MeshService.this, BindingEvent.EVENT_TYPE_BIND_FAIL,
                        parameters.getBindingDevice(), NO_DEVICE));
            }
        });
    }

    /** Reports the firmware update as failed: no node can be connected to. */
    public void startGattOta(final GattOtaParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_OTA;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                raise(new GattOtaEvent(MeshService.this, GattOtaEvent.EVENT_TYPE_OTA_FAIL, 0, NO_DEVICE));
            }
        });
    }

    private void raise(Event<String> event) {
        EventHandler h = eventHandler;
        if (h != null) {
            h.onEventHandle(event);
        }
    }
}
