/*
 * Callback for binding: progress for a provisioning device, and completion.
 */
package com.solrelin.wywl.dxy.mesh.manager.ipl;

import com.telink.ble.mesh.entity.ProvisioningDevice;

public interface BindResult {
    public void onBindProgress(ProvisioningDevice device);
    public void onBindComplete();
}
