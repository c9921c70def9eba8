package com.solrelin.wywl.dxy.mesh;

import android.content.Context;

import com.telink.ble.mesh.util.Arrays;
import com.telink.ble.mesh.util.FileSystem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The mesh network of one home: its keys, the app's own (local) address, the last address given
 * to a device, the devices (nodes) in it, and the version of the configuration last uploaded. It
 * is kept per home in the app's files dir (the stored form ProjectSquareActivity reads).
 */
public class MeshInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** File name of a home's stored mesh: this prefix followed by the home id. */
    public static final String STORAGE_NAME = "com.telink.ble.mesh.demo.STORAGE";

    public int homeId;
    public byte[] networkKey;
    public int netKeyIndex;
    public byte[] appKey;
    public int appKeyIndex;
    /** the app's own unicast address in the mesh */
    public int localAddress = 1;
    /** the last unicast address given out; the next device gets the one after it */
    public int provisionIndex = 1;
    /** version of the configuration last accepted by the server */
    public int versionCount;
    public List<NodeInfo> nodes = new ArrayList<>();
    /** out-of-band values of devices that need one to be provisioned */
    public List<OobPair> oobPairs = new ArrayList<>();

    /** A device UUID with its out-of-band value. */
    public static class OobPair implements Serializable {
        private static final long serialVersionUID = 1L;
        public byte[] deviceUUID;
        public byte[] oob;
    }

    /** A new mesh for the home, with its keys given as hex text, and no devices. */
    public static MeshInfo createNewMesh(Context context, int homeId, String appKey, String netKey) {
        MeshInfo mesh = new MeshInfo();
        mesh.homeId = homeId;
        mesh.appKey = Arrays.hexToBytes(appKey);
        mesh.networkKey = Arrays.hexToBytes(netKey);
        mesh.netKeyIndex = 0;
        mesh.appKeyIndex = 0;
        return mesh;
    }

    /** Stores the mesh under its home id, replacing what was stored. */
    public void saveOrUpdate(Context context) {
        FileSystem.writeAsObject(context, STORAGE_NAME + homeId, this);
    }

    public int getDefaultAppKeyIndex() {
        return appKeyIndex;
    }

    /** The node with this primary address, or null. */
    public NodeInfo getDeviceByMeshAddress(int meshAddress) {
        for (NodeInfo node : nodes) {
            if (node.meshAddress == meshAddress) return node;
        }
        return null;
    }

    /** The node one of whose elements has this address (a message's source), or null. */
    public NodeInfo getDeviceBySrc(int src) {
        for (NodeInfo node : nodes) {
            if (src >= node.meshAddress && src < node.meshAddress + node.getElementCnt()) return node;
        }
        return null;
    }

    /** The node with this MAC address ("AA:BB:..", case ignored), or null. */
    public NodeInfo getDeviceByMecAddress(String mac) {
        if (mac == null) return null;
        for (NodeInfo node : nodes) {
            if (mac.equalsIgnoreCase(node.macAddress)) return node;
        }
        return null;
    }

    /** Adds the node, replacing one with the same primary address. */
    public void insertDevice(NodeInfo node) {
        NodeInfo old = getDeviceByMeshAddress(node.meshAddress);
        if (old != null) {
            nodes.remove(old);
        }
        nodes.add(node);
    }

    public void removeDeviceByMeshAddress(int meshAddress) {
        NodeInfo node = getDeviceByMeshAddress(meshAddress);
        if (node != null) {
            nodes.remove(node);
        }
    }

    /** The out-of-band value stored for the device, or null. */
    public byte[] getOOBByDeviceUUID(byte[] deviceUUID) {
        for (OobPair pair : oobPairs) {
            if (java.util.Arrays.equals(pair.deviceUUID, deviceUUID)) return pair.oob;
        }
        return null;
    }
}
