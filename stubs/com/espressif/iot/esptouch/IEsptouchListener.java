// Stand-in for the EspTouch Wi-Fi provisioning library (com.espressif.iot.esptouch): no device can answer here; written from the app's calls.
package com.espressif.iot.esptouch;

/** Told of each device that answers while provisioning runs. */
public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
