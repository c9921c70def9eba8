package com.solrelin.wywl.dxy.mesh.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.json.PanelLinkInfo;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The home's mesh devices as the server lists them (set by the device list screen), joined to
 * the mesh nodes by MAC: the device number is the MAC without colons. A device's links (panel
 * keys and lights that share a group address) come from the linkData of its devParams2: a JSON
 * list of {groupAddress, keyIndex}, keyIndex null for a light.
 */
public class MeshWebData {
    private static MeshWebData instance;

    private final List<DeviceDateBean> devices = new ArrayList<>();

    public static synchronized MeshWebData getInstance() {
        if (instance == null) {
            instance = new MeshWebData();
        }
        return instance;
    }

    /** Replaces the held devices with the home's mesh devices. */
    public void setWebWithMeshData(List<DeviceDateBean> meshDevices) {
        devices.clear();
        devices.addAll(meshDevices);
    }

    /** The device with this number, or null. */
    public DeviceDateBean getSingleDevice(String devNo) {
        for (DeviceDateBean device : devices) {
            if (TextUtils.equals(device.getDevNo(), devNo)) {
                return device;
            }
        }
        return null;
    }

    /** Replaces the held device with the same number by this one. */
    public void updateDevice(DeviceDateBean device) {
        for (int i = 0; i < devices.size(); i++) {
            if (TextUtils.equals(devices.get(i).getDevNo(), device.getDevNo())) {
                devices.set(i, device);
                return;
            }
        }
    }

    public void deleteDevice(String devNo) {
        DeviceDateBean device = getSingleDevice(devNo);
        if (device != null) {
            devices.remove(device);
        }
    }

    /** Whether the device is reachable over the mesh: its node has reported a state. */
    public boolean getSingleDevOnline(String devNo) {
        NodeInfo node = getNode(devNo);
        return node != null && node.getOnOff() != -1;
    }

    /** The panels (switch panels with keys) reachable over the mesh, other than this device. */
    public List<DeviceDateBean> getOnlinePanelsOutMine(String devNo) {
        List<DeviceDateBean> panels = new ArrayList<>();
        for (DeviceDateBean device : devices) {
            if (!TextUtils.equals(device.getDevNo(), devNo) && device.getCategory() != null
                    && MeshProductUtils.isLnPanel(device.getCategory()) && getSingleDevOnline(device.getDevNo())) {
                panels.add(device);
            }
        }
        return panels;
    }

    /**
     * The group address that links this key of the device (keyIndex null: the device itself, a
     * light) to others, or -1 when it has no link.
     */
    public int checkHasLink(String devNo, Integer keyIndex) {
        for (PanelLinkInfo link : getLinks(getSingleDevice(devNo))) {
            if (Objects.equals(link.keyIndex, keyIndex)) {
                return link.groupAddress;
            }
        }
        return -1;
    }

    /**
     * A panel key went off: the lights and keys linked to it through its group address went off
     * with it, so their nodes are marked off and the listeners told.
     */
    public void setPanelLinkLight(String devNo, int keyIndex) {
        int groupAddress = checkHasLink(devNo, keyIndex);
        if (groupAddress == -1) {
            return;
        }
        for (DeviceDateBean device : devices) {
            for (PanelLinkInfo link : getLinks(device)) {
                if (link.groupAddress != groupAddress || (TextUtils.equals(device.getDevNo(), devNo) && Objects.equals(link.keyIndex, keyIndex))) {
                    continue;
                }
                NodeInfo node = getNode(device.getDevNo());
                if (node == null) {
                    continue;
                }
                if (link.keyIndex == null) {
                    node.setOnOff(0);
                } else if (link.keyIndex >= 1 && link.keyIndex <= node.getSwitchPanelList().size()) {
                    SwitchPanelDevice key = node.getSwitchPanelList().get(link.keyIndex - 1);
                    key.setOnOffStatus(0);
                }
                TelinkMeshApplication.getInstance().onNodeInfoStatusChanged(node);
            }
        }
    }

    private List<PanelLinkInfo> getLinks(DeviceDateBean device) {
        if (device == null || TextUtils.isEmpty(device.getDevParams2())) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        NodeAttributes attributes = gson.fromJson(device.getDevParams2(), NodeAttributes.class);
        if (attributes == null || TextUtils.isEmpty(attributes.linkData)) {
            return new ArrayList<>();
        }
        List<PanelLinkInfo> links = gson.fromJson(attributes.linkData, new TypeToken<List<PanelLinkInfo>>() {
        }.getType());
        return links == null ? new ArrayList<>() : links;
    }

    private NodeInfo getNode(String devNo) {
        if (devNo == null) {
            return null;
        }
        MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();
        return mesh.getDeviceByMecAddress(devNo.replaceAll(".{2}(?=.)", "$0:"));
    }
}
