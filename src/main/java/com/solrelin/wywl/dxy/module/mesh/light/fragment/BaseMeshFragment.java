/*
 * Shared base for mesh device fragments. onCreate reads the node's mesh address, MAC, category and
 * two JSON-encoded device records from the arguments, then resolves the live NodeInfo from the
 * current mesh. Online checks combine that NodeInfo's Bluetooth state with the cloud
 * DeviceObject's connected flag and the phone's network state. The fragment registers on EventBus
 * in onViewCreated, merges matching DeviceObject updates on the main thread and then calls the
 * subclass's refreshUi. startTask and the timeout runnable keep isOperate true for three seconds
 * after an action, and subclasses use that to skip incoming state.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMeshFragment extends BaseFragment {
    public int mMeshAddress;
    public String mMeshMac;
    protected DeviceDateBean deviceData;
    protected DeviceObject deviceObject;
    public NodeInfo mDeviceInfo;
    public String mCategory;
    /**
     * A Handler built with the default constructor is bound to the looper of the thread that
     * constructs the fragment.
     */
    public Handler mHandler = new Handler();
    /**
     * Set by startTask and cleared three seconds later by timeOperatorTimeoutTask.
     */
    public boolean isOperate = false;

    private Runnable timeOperatorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            isOperate = false;
        }
    };

    /**
     * Matches on both mesh address and MAC. Returns null when no mesh is loaded, the node list is
     * empty or no node matches; Objects.equals lets a null mMeshMac match only a node whose MAC is
     * null.
     */
    public NodeInfo getDeviceInfo() {
        MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();
        if (mesh == null) {
            return null;
        }
        List<NodeInfo> nodes = mesh.nodes;
        if (nodes != null && !nodes.isEmpty()) {
            for (NodeInfo nodeInfo : nodes) {
                if (nodeInfo.meshAddress == mMeshAddress && Objects.equals(mMeshMac, nodeInfo.macAddress)) {
                    return nodeInfo;
                }
            }
        }
        return null;
    }

    /**
     * The cloud path counts as online only when the DeviceObject exists, reports connected == 1
     * and the phone has a network connection.
     */
    public boolean is4gOnline() {
        if (deviceObject == null) {
            LogUtils.d("is4gOnline mDeviceObject is null");
        } else {
            LogUtils.d("is4gOnline mDeviceObject connect " + deviceObject.getConnected());
        }
        return deviceObject != null && deviceObject.getConnected() == 1 && NetworkUtils.isConnected();
    }

    public boolean isBluetoothOnline() {
        // An on/off value of -1 is treated as offline.
        return mDeviceInfo != null && mDeviceInfo.getOnOff() != -1;
    }

    public boolean isOnline() {
        return is4gOnline() || isBluetoothOnline();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to -1 when the argument is absent.
            mMeshAddress = bundle.getInt("data_mesh_address", -1);
            mMeshMac = bundle.getString("data_mesh_mac");
            mCategory = bundle.getString("data_mesh_device_category");
            // Each parse is wrapped on its own, so a bad device object does not stop device data
            // from being read; a field whose parse throws keeps its previous value, which is null
            // on a new fragment.
            try {
                deviceObject = JsonUtils.parseJsonToBean(bundle.getString("data_mesh_device_object"), DeviceObject.class);
            } catch (Exception e) {
                LogUtils.d("DeviceObject error :" + e.getMessage());
            }
            try {
                deviceData = JsonUtils.parseJsonToBean(bundle.getString("data_mesh_device"), DeviceDateBean.class);
            } catch (Exception e) {
                LogUtils.d("mDataBean error :" + e.getMessage());
            }
            // Resolved only after mMeshAddress and mMeshMac are set, because getDeviceInfo matches
            // on both; without arguments mDeviceInfo stays null.
            mDeviceInfo = getDeviceInfo();
        }

    }

    /**
     * Despite its name, this runs on the main thread, and it ignores all updates until mMeshMac is
     * known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject message) {
        // Device numbers arrive without colons, so the MAC has its ':' removed and is compared
        // ignoring case; e.g. AA:BB:CC matches devno aabbcc.
        if (TextUtils.isEmpty(mMeshMac)) {
            return;
        }
        //刷新更改
        if (message.getDevno().equalsIgnoreCase(mMeshMac.replace(":", ""))) {
            LogUtils.d("BaseMesh fragment 更改状态=" + message.getState() + "=" + message.getDevno());
            hideLoaddialog();
            //合并同一内容
            deviceObject = JsonUtils.mergeObject(deviceObject, message);
            // The subclass redraws from the merged deviceObject.
            refreshUi();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded so a recreated view does not register the same instance twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract void refreshUi();


    /**
     * Cancels the pending timeout but leaves isOperate as it is.
     */
    public void removeTask() {
        mHandler.removeCallbacks(timeOperatorTimeoutTask);
        mHandler.removeMessages(0);
    }

    public void startTask() {
        // Each call restarts the three-second window; e.g. actions at 0 s and 2 s keep isOperate
        // true until 5 s.
        isOperate = true;
        mHandler.removeCallbacks(timeOperatorTimeoutTask);
        mHandler.postDelayed(timeOperatorTimeoutTask, 3 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);

    }
}
