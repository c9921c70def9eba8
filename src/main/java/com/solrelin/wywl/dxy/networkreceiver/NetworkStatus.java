/*
 * The three connectivity states reported to the listener.
 */
package com.solrelin.wywl.dxy.networkreceiver;

public enum  NetworkStatus {
    NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI
}
