// Stand-in for the EspTouch Wi-Fi provisioning library (com.espressif.iot.esptouch): only devices a run puts in reach answer; written from the app's calls.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

/** One device's answer to provisioning: whether it joined, its BSSID and address. */
public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}
