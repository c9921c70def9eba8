/*
 * Manages putting light devices into a mesh group and taking them out. getUseAddress asks the
 * server for a free group address for the home id stored in SPutils, then opens group creation
 * with that address. subDevices2Group and unSubDevices2Group each install a callback on the shared
 * GroupManager and then start the run with the devices' numbers, so the latest call's callback
 * replaces any earlier one. Progress is posted on subDeviceLive as SubDeviceBean values with stage
 * 1 for start, 2 for each device's result and 3 for completion. Adding also writes a state onto
 * the matching entry of the list given to setDeviceDatas.
 */
package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mesh.manager.GroupManager;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.manager.ipl.GroupActionResult;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SubGroupViewModel extends ViewModel {
    /**
     * Posted on resultCode by getUseAddress.
     */
    public final static int GET_USE_ADDRESS_SUCCESS = 33;
    public final static int GET_USE_ADDRESS_FAIL = 34;
    public DeviceDateBean mDevice;
    private final MutableLiveData<Integer> resultCode = new MutableLiveData<>();
    private final MutableLiveData<SubDeviceBean> subDeviceLive = new MutableLiveData<>();
    /**
     * Searched by MAC while adding. setDeviceDatas replaces it with the caller's list, so a later
     * InitializationData clear() empties that same caller list.
     */
    private List<DeviceDateBean> mDevices = new ArrayList<>();

    public void InitializationData(String mac) {
        mDevice = MeshWebData.getInstance().getSingleDevice(mac);
        mDevices.clear();
    }

    public MutableLiveData<Integer> getHttpLiveData() {
        return resultCode;
    }

    public MutableLiveData<SubDeviceBean> getSubDeviceLive() {
        return subDeviceLive;
    }

    // 创建分组
    public void getUseAddress(Context context) {
        // The home id is read as an int and turned into a string by concatenation.
        RetrofitManager.getInstance().usableaddress("" + SPutils.getInt("homeid2")).enqueue(new MyCallback<HttpData<GroupLightBean>>() {
            @Override
            public void onComplete() {
                getHttpLiveData().setValue(GET_USE_ADDRESS_FAIL);
            }

            @Override
            public void onSuccess(HttpData<GroupLightBean> data) {
                // Success needs both a data block and hasUsable set; otherwise onSuccess posts
                // nothing.
                if (data.getData() != null
                        && data.getData().isHasUsable()) {// 改变地址
                    getHttpLiveData().setValue(GET_USE_ADDRESS_SUCCESS);
                    // The success code is posted before the creation screen opens with the free
                    // address.
                    stepIntoCreateGroup(context, data.getData().getAddress());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
                getHttpLiveData().setValue(GET_USE_ADDRESS_FAIL);
            }
        });
    }

    private void stepIntoCreateGroup(Context context, String address) {
        Intent intent = new Intent(context, CreateLightGroupActivity.class);
        intent.putExtra("groupAddress", address);
        UIUtils.startActivity(intent);
    }

    public void setDeviceDatas(List<DeviceDateBean> list) {
        mDevices = list;
    }

    /**
     * State 1 marks a start, 2 a success and 3 a failure. The MAC must be in mDevices, because the
     * search result is used without a check.
     */
    private void updateDeviceState(String mac, int state, boolean isAdd) {
        DeviceDateBean deviceDateBean = searchDeviceByMac(mac);
        deviceDateBean.setState(state);
    }

    /**
     * Linear scan where the first match wins; returns null when no entry has this number. It is
     * synchronized on the view model instance.
     */
    private synchronized DeviceDateBean searchDeviceByMac(String mac) {
        DeviceDateBean device;
        for (int i = 0; i < mDevices.size(); i++) {
            device = mDevices.get(i);
            if (device.getDevNo().equals(mac)) {
                return device;
            }
        }
        return null;
    }

    public void subDevices2Group(boolean isAdd, List<DeviceDateBean> devices, int address) {//订阅
        // The stage numbers here (1, 2, 3) are the ones SubDeviceBean carries to observers.
        GroupManager.getInstance().setActionResult(new GroupActionResult() {
            @Override
            public void onSubStart(String mac) {
                //开始订阅，设置状态为1
                updateDeviceState(mac, 1, isAdd);
                getSubDeviceLive().setValue(new SubDeviceBean(isAdd, 1, mac, true));
            }

            @Override
            public void onSubResult(String mac, boolean isSuccess) {
                updateDeviceState(mac, isSuccess ? 2 : 3, isAdd);
                // Stage 2 carries the per-device outcome, and the device's state becomes 2 or 3 to
                // match it.
                getSubDeviceLive().setValue(new SubDeviceBean(isAdd, 2, mac, isSuccess));
            }

            @Override
            public void onCompleteAction(List<String> success, List<String> fail) {
                getSubDeviceLive().setValue(new SubDeviceBean(isAdd, 3, success, fail));
            }

        });
        // The MACs keep the order of the devices list.
        List<String> macList = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            macList.add(devices.get(i).getDevNo());
        }
        GroupManager.getInstance().startAddGroup(isAdd, macList, address);
    }

    public void unSubDevices2Group(boolean isAdd, List<GroupLightBean> groupLightBean, int address) {//退订
        // Removal ignores the per-device callbacks and reports only the stage 3 completion with
        // its success and fail lists.
        GroupManager.getInstance().setActionResult(new GroupActionResult() {
            @Override
            public void onSubStart(String mac) {
            }

            @Override
            public void onSubResult(String mac, boolean isSuccess) {
            }

            @Override
            public void onCompleteAction(List<String> success, List<String> fail) {
                getSubDeviceLive().setValue(new SubDeviceBean(isAdd, 3, success, fail));
            }

        });
        List<String> macList = new ArrayList<>();
        for (int i = 0; i < groupLightBean.size(); i++) {
            macList.add(groupLightBean.get(i).getDevNo());
        }
        // Uses the same GroupManager entry point as adding, with the caller's isAdd choosing the
        // direction.
        GroupManager.getInstance().startAddGroup(isAdd, macList, address);
    }

}
