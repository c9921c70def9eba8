/*
 * Keeps app-wide mutable state in static fields, the loaded gateway and device lists plus current
 * home ids and names, shared by every class that reads or assigns them.
 */
package com.solrelin.wywl.dxy.manager;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.NewMyHomeDevicesBean;

import java.util.List;

public class ConstantData {
    public static GatewaysOfHome gatewaysOfHome;
    public static MyHomeDevices myHomeDevices;
    public static NewMyHomeDevicesBean newMyHomeDevicesBean;
    public static int ROOMNUM;
    public static int AREAID;
    public static int OWNERID;
    public static int HOOMID;
    public static String HOOMENAME,LOCATION;
    public static int lastPosition,lastOffset,DefaultRoomid;

    //验证设备是不是属于本项目的
    public static boolean isDeviceInProject(String devNo) {
        boolean isTure = false;
        // myHomeDevices must be assigned before this runs; the first devNo match ends the scan,
        // and no match, as with an empty list, returns false.
        List<DeviceDateBean> devices = myHomeDevices.getData();
        for (DeviceDateBean bean : devices) {
            if (bean.getDevNo().equals(devNo)) {
                isTure = true;
                break;
            }
        }
        return isTure;
    }
}
