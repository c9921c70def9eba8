package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.BaseMeshFragment;

import java.util.List;

/**
 * Base for the group panels: it reads the member count from the fragment arguments, then refreshes
 * the device record from the home device list and copies its stored light state into public fields
 * that subclasses read and change.
 */
public abstract class BaseGroupLightFragment extends BaseMeshFragment {

    /**
     * Defaults to -1 when the arguments carry no count.
     */
    private int deviceNums;

    /**
     * These defaults stay in effect for any value the device record leaves null.
     */
    public int onoffState = 0;// 开关状态
    public int whiteLightness = 50;// 亮度百分比 1-100
    public int colorLightness = 50;// 彩光亮度
    public int tempCtl = 50;//  色温
    public int tempColor = 255;//  色彩
    public int workMode = 10;// 灯的工作模式

    /**
     * Copies only non-null fields, so a record with whiteBright null keeps whiteLightness at 50.
     */
    private void getDeviceState() {
        if (deviceData != null) {
            if (deviceData.onoffState != null) {
                onoffState = deviceData.onoffState;
            }
            if (deviceData.whiteBright != null) {
                whiteLightness = deviceData.whiteBright;
            }
            if (deviceData.temp != null) {
                tempCtl = deviceData.temp;
            }
            if (deviceData.color != null) {
                tempColor = deviceData.color;
            }
            if (deviceData.colorBright != null) {
                colorLightness = deviceData.colorBright;
            }
            if (deviceData.workState != null) {
                workMode = deviceData.workState;
            }
        }
    }

    /**
     * Looks for the entry with the same device number in the home device list; if there is no
     * match, deviceData stays as it was.
     */
    private void getSingleDevice() {
        List<DeviceDateBean> deviceDateBeans = ConstantData.myHomeDevices.getData();
        for (int i = 0; i < deviceDateBeans.size(); i++) {
            if (deviceDateBeans.get(i).getDevNo().equals(deviceData.getDevNo())) {
                deviceData = deviceDateBeans.get(i);
                break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The refresh must come first so that the state copied next comes from the newest record.
        getSingleDevice();
        getDeviceState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here; addFragment always sets a bundle before the commit.
        deviceNums = getArguments().getInt("data_mesh_device_num", -1);
    }

    public void setDevicesText(TextView mGroupText) {
        // Fills the count into the string resource, for example 3 gives that resource's text with
        // 3 in place.
        mGroupText.setText(String.format(getString(R.string.string_group_control_devices), deviceNums));
    }
}
