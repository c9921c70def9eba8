/*
 * Callback for scanning: reports each found provisioning device, and a timeout.
 */
package com.solrelin.wywl.dxy.mesh.manager.ipl;

import com.telink.ble.mesh.entity.ProvisioningDevice;

public interface ScanResult {
    public void onDeviceFound(ProvisioningDevice device);
    public void onTimeout();
}
