/*
 * Looks up and replaces entries in the shared lists of ConstantData by device number: getDevice
 * and getGatewayDev scan myHomeDevices or gatewaysOfHome in order and return the first entry whose
 * devNo equals the id, or null when the list holder is unset, the id is null or empty, or nothing
 * matches; resetDevice overwrites matching entries in place.
 */
package com.solrelin.wywl.dxy.manager;

import android.text.TextUtils;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;

/**
 * 设备管理工具工具类
 */

public class DeviceUtils {
    /**
     * 通过deviceId查找设备信息
     */
    public static DeviceDateBean getDevice(String deviceId) {
        DeviceDateBean deviceDateBean = null;
        if (null == ConstantData.myHomeDevices || TextUtils.isEmpty(deviceId)) return deviceDateBean;
        for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
            if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(deviceId)) {
                deviceDateBean = ConstantData.myHomeDevices.getData().get(i);
                break;
            }
        }
        return deviceDateBean;
    }

    public static GatewaysOfHome.DataBean getGatewayDev(String deviceId) {
        GatewaysOfHome.DataBean deviceDateBean = null;
        if (null == ConstantData.gatewaysOfHome || TextUtils.isEmpty(deviceId)) {
            return deviceDateBean;
        }
        for (int i = 0; i < ConstantData.gatewaysOfHome.getData().size(); i++) {
            if (ConstantData.gatewaysOfHome.getData().get(i).getDevNo().equals(deviceId)) {
                deviceDateBean = ConstantData.gatewaysOfHome.getData().get(i);
                break;
            }
        }
        return deviceDateBean;
    }

    public static void resetDevice(String deviceId, DeviceDateBean deviceDateBean) {
        // Requires myHomeDevices to be loaded first; since the loop does not stop at the first
        // match, every entry with this devNo is replaced by the same bean.
        for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
            if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(deviceId)) {
                ConstantData.myHomeDevices.getData().set(i, deviceDateBean);
            }
        }
    }

}
