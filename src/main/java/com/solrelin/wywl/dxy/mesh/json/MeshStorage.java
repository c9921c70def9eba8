package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The mesh configuration in the JSON form the app uploads to the server (built from the MeshInfo
 * by MeshStorageService): the keys, the provisioners (the apps that add devices), the nodes, and
 * the configuration's version count.
 */
public class MeshStorage implements Serializable {
    public String meshUUID;
    public String meshName;
    public String timestamp;
    public List<NetworkKey> netKeys = new ArrayList<>();
    public List<ApplicationKey> appKeys = new ArrayList<>();
    public List<Provisioner> provisioners = new ArrayList<>();
    public List<Node> nodes = new ArrayList<>();
    /** raised by one on each upload of a changed configuration */
    public int versionCount;

    public static class NetworkKey implements Serializable {
        public String name;
        public int index;
        /** hex */
        public String key;
    }

    public static class ApplicationKey implements Serializable {
        public String name;
        public int index;
        public int boundNetKey;
        /** hex */
        public String key;
    }

    /** An app that adds devices, with the unicast address range it gives them addresses from. */
    public static class Provisioner implements Serializable {
        public String provisionerName;
        public String UUID;
        public List<AddressRange> allocatedUnicastRange = new ArrayList<>();

        public static class AddressRange implements Serializable {
            /** hex, e.g. "0001" */
            public String lowAddress;
            public String highAddress;
        }
    }

    /** A device in the mesh. */
    public static class Node implements Serializable {
        public String UUID;
        /** hex primary address, e.g. "0002" */
        public String unicastAddress;
        public String macAddress;
        /** hex */
        public String deviceKey;
        public String cid;
        public String pid;
        /** composition data, hex */
        public String cps;
        public List<Integer> netKeys = new ArrayList<>();
        public List<Integer> appKeys = new ArrayList<>();
    }
}
