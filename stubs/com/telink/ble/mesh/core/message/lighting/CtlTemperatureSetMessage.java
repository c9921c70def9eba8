// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Sets temperature and delta UV only. */
public class CtlTemperatureSetMessage extends MeshMessage {
    private int temperature;
    private int deltaUV;
    private byte tid;

    public static CtlTemperatureSetMessage getSimple(int destinationAddress, int appKeyIndex, int temperature,
                                                     int deltaUV, boolean ack, int rspMax) {
        CtlTemperatureSetMessage m = new CtlTemperatureSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.temperature = temperature;
        m.deltaUV = deltaUV;
        m.ack = ack;
        m.k = rspMax;
        return m;
    }

    @Override
    public int getOpcode() {
        return (ack ? Opcode.LIGHT_CTL_TEMP_SET : Opcode.LIGHT_CTL_TEMP_SET_NOACK).value;
    }

    @Override
    public byte[] getParams() {
        // Ends at tid, which this stub never assigns, so it is 0; the mesh specification's
        // optional transition time and delay never follow.
        return new byte[]{(byte) temperature, (byte) (temperature >> 8), (byte) deltaUV, (byte) (deltaUV >> 8), tid};
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.LIGHT_CTL_TEMP_STATUS.value : OPCODE_INVALID;
    }
}
