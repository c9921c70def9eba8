// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.entity;

/** One node in an online-status report: its address, sequence number (0: offline) and status bytes. */
public class OnlineStatusInfo {
    public int address;
    public byte sn;
    public byte[] status;
}
