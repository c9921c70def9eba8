// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Sets the state a node takes when power comes back (0 off, 1 on, 2 last state). */
public class PowerUpSetMessage extends MeshMessage {
    private byte onPowerUp;

    public static PowerUpSetMessage getSimple(int destinationAddress, int appKeyIndex, int onPowerUp, boolean ack, int rspMax) {
        PowerUpSetMessage m = new PowerUpSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.onPowerUp = (byte) onPowerUp;
        m.ack = ack;
        m.k = rspMax;
        return m;
    }

    public void setOnOff(byte onPowerUp) {
        this.onPowerUp = onPowerUp;
    }

    @Override
    public int getOpcode() {
        return Opcode.G_ON_POWER_UP_SET.value;
    }

    @Override
    public byte[] getParams() {
        return new byte[]{onPowerUp};
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.G_ON_POWER_UP_STATUS.value : OPCODE_INVALID;
    }
}
