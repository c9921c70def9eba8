/*
 * Callback for linked on/off actions on Integer addresses: per-address start and result, then
 * lists of succeeded and failed addresses.
 */
package com.solrelin.wywl.dxy.mesh.manager.ipl;

import java.util.List;

public interface LinkOnOffResult {
    void onSubStart(Integer address);

    void onCompleteAction(List<Integer> addressSuccess, List<Integer> addressFail);

    void onSubResult(Integer address, boolean isSuccess);
}
