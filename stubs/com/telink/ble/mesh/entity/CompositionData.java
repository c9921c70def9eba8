// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.entity;

import com.telink.ble.mesh.util.Arrays;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node's composition data (page 0): company, product and version ids, features, and its
 * elements with their SIG and vendor models. cpsData keeps the raw bytes as hex.
 */
public class CompositionData implements Serializable {
    public int cid;
    public int pid;
    public int vid;
    public int crpl;
    public int features;
    public List<Element> elements = new ArrayList<>();
    public String cpsData;

    public static class Element implements Serializable {
        public int location;
        public List<Integer> sigModels = new ArrayList<>();
        public List<Integer> vendorModels = new ArrayList<>();
    }

    /** Reads page 0; null for data too short to hold the header. */
    public static CompositionData from(byte[] data) {
        if (data == null || data.length < 10) return null;
        CompositionData cd = new CompositionData();
        cd.cpsData = Arrays.bytesToHexString(data);
        cd.cid = u16(data, 0);
        cd.pid = u16(data, 2);
        cd.vid = u16(data, 4);
        cd.crpl = u16(data, 6);
        cd.features = u16(data, 8);
        int i = 10;
        while (i + 4 <= data.length) {
            Element e = new Element();
            e.location = u16(data, i);
            int numS = data[i + 2] & 0xFF;
            int numV = data[i + 3] & 0xFF;
            i += 4;
            for (int s = 0; s < numS && i + 2 <= data.length; s++, i += 2) {
                e.sigModels.add(u16(data, i));
            }
            for (int v = 0; v < numV && i + 4 <= data.length; v++, i += 4) {
                e.vendorModels.add(u16(data, i) | (u16(data, i + 2) << 16));
            }
            cd.elements.add(e);
        }
        return cd;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | ((b[i + 1] & 0xFF) << 8);
    }
}
