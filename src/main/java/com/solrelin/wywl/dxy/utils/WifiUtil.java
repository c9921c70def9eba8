package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.solrelin.wywl.dxy.base.BaseApplication;

/**
 * The phone's Wi-Fi: the network it is on, and joining a device's own access point while a device
 * is set up.
 */
public class WifiUtil {
    private static WifiUtil ins;
    private WifiManager wifiManager;

    public static WifiUtil getIns() {
        if (ins == null) {
            ins = new WifiUtil();
        }
        return ins;
    }

    public void init(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void openWifi() {
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /** The network's name as the system gives it, in double quotes ("\"Office\""). */
    public String getConnectWifiSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? "" : info.getSSID();
    }

    /** The frequency of the network in MHz (2412, 5180, ...). */
    public int getConnectWifiFrequency(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? 0 : info.getFrequency();
    }

    /** The BSSID (the access point's MAC) of the network the phone is on. */
    public static String getMacAddrBssid() {
        WifiManager manager = (WifiManager) BaseApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? "" : info.getBSSID();
    }

    /** Joins the WPA network of that name and password (a device's access point). */
    public void changeToWifi(String ssid, String password) {
        if (wifiManager == null) {
            return;
        }
        openWifi();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        int netId = wifiManager.addNetwork(config);
        wifiManager.enableNetwork(netId, true);
    }
}
