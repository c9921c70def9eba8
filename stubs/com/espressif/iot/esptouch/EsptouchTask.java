// Stand-in for the EspTouch Wi-Fi provisioning library (com.espressif.iot.esptouch): only devices a run puts in reach answer; written from the app's calls.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provisioning with no radio: nothing is sent. A device put in reach (putInReach: a stand-in for a
 * Wi-Fi device near the phone waiting to be provisioned) answers when it is given its network's
 * SSID and a password that begins with the network's (the app appends its pairing token): the
 * listener is told of it and it is a result that joined. With none answering the result is one
 * failed (or, after interrupt, cancelled) entry and the listener is told of no device.
 */
public class EsptouchTask implements IEsptouchTask {
    /** Devices in reach. */
    private static final List<Device> IN_REACH = new CopyOnWriteArrayList<>();

    private final String apSsid;
    private final String apPassword;
    private volatile boolean interrupted;
    private IEsptouchListener listener;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        this.apSsid = new String(apSsid);
        this.apPassword = new String(apPassword);
    }

    /** Puts a device in reach: it joins the network of this SSID and password when provisioned. */
    public static void putInReach(String bssid, InetAddress address, String ssid, String password) {
        IN_REACH.add(new Device(bssid, address, ssid, password));
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        for (Device device : IN_REACH) {
            if (!interrupted && device.ssid.equals(apSsid) && apPassword.startsWith(device.password)
                    && (expectTaskResultCount <= 0 || results.size() < expectTaskResultCount)) {
                Result joined = new Result(true, device.bssid, device.address, false);
                results.add(joined);
                if (listener != null) {
                    listener.onEsptouchResultAdded(joined);
                }
            }
        }
        if (results.isEmpty()) {
            results.add(new Result(false, null, null, interrupted));
        }
        return results;
    }

    /** A device in reach: its BSSID and address, and the SSID and password of the network it joins. */
    private static class Device {
        final String bssid;
        final InetAddress address;
        final String ssid;
        final String password;

        Device(String bssid, InetAddress address, String ssid, String password) {
            this.bssid = bssid;
            this.address = address;
            this.ssid = ssid;
            this.password = password;
        }
    }

    /** A device's answer, or (not joined) none. */
    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress address;
        private final boolean cancelled;

        Result(boolean suc, String bssid, InetAddress address, boolean cancelled) {
            this.suc = suc;
            this.bssid = bssid;
            this.address = address;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
