/*
 * Callback for a group action on string addresses: per-address start and result, then lists of
 * succeeded and failed addresses.
 */
package com.solrelin.wywl.dxy.mesh.manager.ipl;

import java.util.List;

public interface GroupActionResult {
    void onSubStart(String address);

    void onCompleteAction(List<String> addressSuccess, List<String> addressFail);

    void onSubResult(String address, boolean isSuccess);
}
