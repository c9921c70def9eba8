// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.time;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Sets the nodes' clock: TAI seconds and the time zone offset. */
public class TimeSetMessage extends MeshMessage {
    private long taiSeconds;
    private int zoneOffset;

    public static TimeSetMessage getSimple(int destinationAddress, int appKeyIndex, long taiSeconds, int zoneOffset, int rspMax) {
        TimeSetMessage m = new TimeSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.taiSeconds = taiSeconds;
        m.zoneOffset = zoneOffset;
        m.k = rspMax;
        m.ack = true;
        return m;
    }

    @Override
    public int getOpcode() {
        return Opcode.TIME_SET.value;
    }

    /** 40-bit seconds, 8-bit subsecond, uncertainty, authority/delta (2), zone offset: 10 bytes. */
    @Override
    public byte[] getParams() {
        byte[] p = new byte[10];
        for (int i = 0; i < 5; i++) {
            p[i] = (byte) (taiSeconds >> (8 * i));
        }
        p[9] = (byte) zoneOffset;
        return p;
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.TIME_STATUS.value : OPCODE_INVALID;
    }
}
