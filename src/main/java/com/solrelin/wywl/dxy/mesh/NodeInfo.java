package com.solrelin.wywl.dxy.mesh;

import android.util.SparseBooleanArray;

import com.solrelin.wywl.dxy.mesh.humansenor.HumanSenSorParam;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.entity.CompositionData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One device in the mesh: its addresses, keys, product ids, composition data (elements and
 * models), and the last state the app knows of it (on/off, lum, temp, colour, sensor values).
 * Element i of the composition data has the address meshAddress + i.
 */
public class NodeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** primary element (unicast) address */
    public int meshAddress;
    public String macAddress;
    public byte[] deviceUUID;
    public byte[] deviceKey;
    public int netKeyIndex;
    public int appKeyIndex;
    /** product and company ids as hex text, e.g. "0401" */
    public String pid;
    public String cid;
    public CompositionData compositionData;
    /** the composition data as hex text */
    public String cpsData;
    public int electric;

    /** -1 unknown (offline), 0 off, 1 on */
    private int onOff = -1;
    /** brightness 0..100 */
    public int lum = 100;
    /** colour temperature 0..100 */
    public int temp = 0;
    public int lightness;
    public int hue;
    public int saturation;
    /** the last human-sensor values reported; not stored */
    public transient HumanSenSorParam humanSensor;
    /** the time-model publication set when the node was added */
    private PublishModel publishModel;
    /** the keys (on/off elements) of a switch panel with their last states, in element order */
    private List<SwitchPanelDevice> switchPanelList;

    public PublishModel getPublishModel() {
        return publishModel;
    }

    public void setPublishModel(PublishModel publishModel) {
        this.publishModel = publishModel;
    }

    /**
     * One entry per on/off element (see getOnOffEleAdrList), in the same order, each keeping the
     * state last reported from that element; empty without composition data. The entries stay
     * the same objects as long as the elements do.
     */
    public List<SwitchPanelDevice> getOnOffEleStatus() {
        List<Integer> addresses = getOnOffEleAdrList();
        boolean same = switchPanelList != null && switchPanelList.size() == addresses.size();
        for (int i = 0; same && i < addresses.size(); i++) {
            same = switchPanelList.get(i).getAddress() == addresses.get(i);
        }
        if (!same) {
            switchPanelList = new ArrayList<>();
            for (Integer address : addresses) {
                switchPanelList.add(new SwitchPanelDevice(address));
            }
        }
        return switchPanelList;
    }

    /** The panel's keys: key n (1-based) is entry n - 1. */
    public List<SwitchPanelDevice> getSwitchPanelList() {
        return getOnOffEleStatus();
    }

    /**
     * The firmware version from the composition data, as the app numbers versions
     * (major * 100 + minor + patch: V1.0.2 is 102), or null without composition data.
     */
    public Integer getFirmVersion() {
        return compositionData == null ? null : compositionData.vid;
    }

    /** The firmware version as text, e.g. "1.0.2"; "" without composition data. */
    public String getActualFirmVersion() {
        Integer version = getFirmVersion();
        if (version == null) return "";
        return (version / 100) + "." + (version % 100 / 10) + "." + (version % 10);
    }

    public void setNodeDeviceUUID(byte[] deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    /** Number of elements (1 without composition data). */
    int getElementCnt() {
        return compositionData == null || compositionData.elements.isEmpty() ? 1 : compositionData.elements.size();
    }

    /** Address of the first element that has the model (SIG or vendor id), or -1 when none has it. */
    public int getTargetEleAdr(int modelId) {
        if (compositionData == null) return -1;
        for (int i = 0; i < compositionData.elements.size(); i++) {
            CompositionData.Element element = compositionData.elements.get(i);
            if (element.sigModels.contains(modelId)) {
                return meshAddress + i;
            }
            for (int vendorModel : element.vendorModels) {
                if (vendorModel == modelId || (vendorModel & 0xFFFF) == modelId) {
                    return meshAddress + i;
                }
            }
        }
        return -1;
    }

    /** Addresses of the elements that have the generic on/off server, in element order. */
    public List<Integer> getOnOffEleAdrList() {
        List<Integer> list = new ArrayList<>();
        if (compositionData == null) return list;
        for (int i = 0; i < compositionData.elements.size(); i++) {
            if (compositionData.elements.get(i).sigModels.contains(MeshSigModel.SIG_MD_G_ONOFF_S.modelId)) {
                list.add(meshAddress + i);
            }
        }
        return list;
    }

    /**
     * The elements that have the lightness server, keyed by element address; the value tells
     * whether the element also has the CTL temperature server.
     */
    public SparseBooleanArray getLumEleInfo() {
        if (compositionData == null) return null;
        SparseBooleanArray result = new SparseBooleanArray();
        for (int i = 0; i < compositionData.elements.size(); i++) {
            List<Integer> models = compositionData.elements.get(i).sigModels;
            if (models.contains(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId)) {
                result.put(meshAddress + i, models.contains(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId));
            }
        }
        return result;
    }
}
