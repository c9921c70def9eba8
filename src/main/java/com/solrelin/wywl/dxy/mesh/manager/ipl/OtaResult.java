/*
 * Callback for a firmware update: integer progress updates, then a final success flag.
 */
package com.solrelin.wywl.dxy.mesh.manager.ipl;

public interface OtaResult {
    void onOtaProgress(int progress);

    void onOtaResult(boolean isSuccess);
}
