/*
 * Holds one BLE payload: a whole frame, or one packet of a split frame.
 */
package com.solrelin.wywl.dxy.module.adddevice;

public class G3Message {
    private byte[] bleData;

    public byte[] getBleData() {
        return bleData;
    }

    public void setBleData(byte[] bleData) {
        this.bleData = bleData;
    }
}
