// Stand-in for the EspTouch Wi-Fi provisioning library (com.espressif.iot.esptouch): only devices a run puts in reach answer; written from the app's calls.
package com.espressif.iot.esptouch;

import java.util.List;

/** Sends the Wi-Fi name and password for devices to pick up, and collects their answers. */
public interface IEsptouchTask {
    void interrupt();

    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);

    /** Runs until expectTaskResultCount devices answered (-1: any number) or it ends; blocks. */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);
}
