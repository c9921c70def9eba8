package com.solrelin.wywl.dxy.mesh;

import android.util.SparseBooleanArray;

import com.solrelin.wywl.dxy.mesh.humansenor.HumanSenSorParam;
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
