package com.solrelin.wywl.dxy.bean;

/**
 * Reply of getDeviceData2. No caller reads its fields.
 */
public class BleGateWayDevicesBean {
}
