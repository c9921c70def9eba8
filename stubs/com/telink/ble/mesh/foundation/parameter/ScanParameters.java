// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation.parameter;

/** How to scan: for provisioned nodes or new devices, stop at the first or not, for how long. */
public class ScanParameters {
    private boolean provisioned;
    private boolean single;
    private long scanTimeout = 10 * 1000;

    /**
     * provisioned: look for nodes already in a mesh instead of new devices; single: stop at the
     * first device found. The timeout starts at 10 s.
     */
    public static ScanParameters getDefault(boolean provisioned, boolean single) {
        ScanParameters p = new ScanParameters();
        p.provisioned = provisioned;
        p.single = single;
        return p;
    }

    /** milliseconds */
    public long getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }
}
