// Stand-in for the EspTouch Wi-Fi provisioning library (com.espressif.iot.esptouch): only devices a run puts in reach answer; written from the app's calls.
package com.espressif.iot.esptouch;

/** Told of each device that answers while provisioning runs. */
public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
