/*
 * Builds a fresh MeshStorage on every call from the given MeshInfo, and keeps no state between
 * calls. The network key fixes the mesh UUID, and the provisioner entry reuses that UUID. The
 * storage gets one network key, one application key bound to it, one provisioner range and one
 * node entry per NodeInfo, in the mesh's order. Addresses go out as four-digit upper-case hex
 * through address().
 */
package com.solrelin.wywl.dxy.mesh.json;

import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.telink.ble.mesh.util.Arrays;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Turns the local mesh (MeshInfo) into the MeshStorage form the app uploads to the server.
 */
public class MeshStorageService {

    /** The highest unicast address of a mesh. */
    private static final int UNICAST_ADDRESS_MAX = 0x7FFF;

    /**
     * Created when the class loads; the private constructor below keeps this the only instance.
     */
    private static final MeshStorageService instance = new MeshStorageService();

    private MeshStorageService() {
    }

    public static MeshStorageService getInstance() {
        return instance;
    }

    /**
     * The keys, this app as the provisioner, every node, and a versionCount one above the mesh's:
     * the mesh adopts that count only once the server has accepted the upload.
     */
    public MeshStorage meshToJson(MeshInfo mesh) {
        MeshStorage storage = new MeshStorage();
        // nameUUIDFromBytes is name-based, so the same network key always gives the same meshUUID.
        // A null key is hashed as an empty array; hex() then strips the dashes and upper-cases it.
        storage.meshUUID = hex(UUID.nameUUIDFromBytes(mesh.networkKey == null ? new byte[0] : mesh.networkKey));
        storage.meshName = String.valueOf(mesh.homeId);
        // Locale.US keeps ASCII digits whatever the phone's locale; the time is in the default
        // zone, and Z writes the offset without a colon, like +0800.
        storage.timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());

        MeshStorage.NetworkKey netKey = new MeshStorage.NetworkKey();
        netKey.name = "Default";
        netKey.index = mesh.netKeyIndex;
        netKey.key = Arrays.bytesToHexString(mesh.networkKey);
        storage.netKeys.add(netKey);

        MeshStorage.ApplicationKey appKey = new MeshStorage.ApplicationKey();
        appKey.name = "Default";
        appKey.index = mesh.appKeyIndex;
        appKey.boundNetKey = mesh.netKeyIndex;
        appKey.key = Arrays.bytesToHexString(mesh.appKey);
        storage.appKeys.add(appKey);

        MeshStorage.Provisioner provisioner = new MeshStorage.Provisioner();
        provisioner.provisionerName = "Android";
        // The provisioner's UUID is the mesh UUID, not one of its own.
        provisioner.UUID = storage.meshUUID;
        MeshStorage.Provisioner.AddressRange range = new MeshStorage.Provisioner.AddressRange();
        // The range runs from this app's own address up to 0x7FFF; a localAddress of 1 gives
        // "0001" to "7FFF".
        range.lowAddress = address(mesh.localAddress);
        range.highAddress = address(UNICAST_ADDRESS_MAX);
        provisioner.allocatedUnicastRange.add(range);
        storage.provisioners.add(provisioner);

        for (NodeInfo nodeInfo : mesh.nodes) {
            MeshStorage.Node node = new MeshStorage.Node();
            node.UUID = Arrays.bytesToHexString(nodeInfo.deviceUUID);
            node.unicastAddress = address(nodeInfo.meshAddress);
            node.macAddress = nodeInfo.macAddress;
            node.deviceKey = Arrays.bytesToHexString(nodeInfo.deviceKey);
            node.cid = nodeInfo.cid;
            node.pid = nodeInfo.pid;
            node.cps = nodeInfo.cpsData;
            // Each node lists just the one net key index and one app key index it holds.
            node.netKeys.add(nodeInfo.netKeyIndex);
            node.appKeys.add(nodeInfo.appKeyIndex);
            storage.nodes.add(node);
        }
        // mesh.versionCount itself is left unchanged here.
        storage.versionCount = mesh.versionCount + 1;
        return storage;
    }

    private static String address(int address) {
        // Pads to at least four upper-case hex digits: 5 gives "0005" and 0x7FFF gives "7FFF".
        return String.format(Locale.US, "%04X", address);
    }

    private static String hex(UUID uuid) {
        return uuid.toString().replace("-", "").toUpperCase(Locale.US);
    }
}
