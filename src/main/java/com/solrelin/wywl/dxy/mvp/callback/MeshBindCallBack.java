/*
 * Receives progress for each provisioned mesh device, then a final completion signal.
 */
package com.solrelin.wywl.dxy.mvp.callback;

import com.telink.ble.mesh.entity.ProvisioningDevice;

public interface MeshBindCallBack {
    void onBindProcess(ProvisioningDevice device);
    void onBindAllComplete();
}
