/*
 * Serves as a base screen for mesh devices, combining Bluetooth mesh state with server-pushed
 * device status. init decodes the device JSON from the intent "data" extra and extracts the mesh
 * id, MAC and server-side device object. initData subscribes to mesh events and EventBus, and
 * initView starts a background HandlerThread that backs messageHandler. onResume looks up the mesh
 * node by MAC, and the online checks combine that node with the gateway status. The hooks
 * freshMqttMessage and performed are empty here for subclasses to fill in.
 */
package com.solrelin.wywl.dxy.module.mesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telink.ble.mesh.core.message.time.TimeStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBaseMeshActivity extends BaseActivity implements EventListener<String> {
    private static String TAG = "NewBaseMeshActivity";
    /**
     * Runs posted work on the background HandlerThread rather than the main thread. Its pending
     * work is cleared in onPause and its thread is stopped in onDestroy.
     */
    public Handler messageHandler;
    protected int meshId;
    protected String deviceMac;
    protected String devName;
    protected DeviceDateBean deviceDateBean;
    protected DeviceObject deviceObject;

    public static final int REQUEST_CODE = 103;

    HandlerThread handlerThread;
    protected NodeInfo nodeInfo;

    private NodeInfo getDeviceInfo() {
        MeshInfo meshInfoStorageInfo = TelinkMeshApplication.getInstance().getMesh();
        if (meshInfoStorageInfo == null) return null;
        // Turns a bare hex MAC into colon form by inserting a colon after each two characters that
        // have more text following. For example, A1B2C3D4E5F6 becomes A1:B2:C3:D4:E5:F6. Requires
        // deviceMac to be set by init.
        return meshInfoStorageInfo.getDeviceByMecAddress(deviceMac.replaceAll(".{2}(?=.)", "$0:"));
    }

    private void initMesh() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener(TimeStatusMessage.class.getName(), this);
    }

    @Override
    public void init() {
        super.init();
        String deviceData = getIntent().getStringExtra("data");
        deviceDateBean = GsonUtil.getBean(deviceData, DeviceDateBean.class);
        Log.e("fffffffffff", "deviceDateBean:" + deviceData);
        // devParams must hold a JSON object; meshid falls back to 0 when absent, and mac falls
        // back to the device number.
        JSONObject jsonObject = JSON.parseObject(deviceDateBean.getDevParams());
        Log.d("fbw", jsonObject.toJSONString());
        devName = deviceDateBean.getDevName();
        meshId = jsonObject.getIntValue("meshid");
        if (jsonObject.containsKey("mac")) {
            deviceMac = jsonObject.getString("mac");
        } else {
            deviceMac = deviceDateBean.getDevNo();
        }
        deviceObject = deviceDateBean.getDeviceObject();
    }

    @Override
    protected void initData() {
        initMesh();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_new_socket;
    }

    @Override
    protected void initView() {
        handlerThread = new HandlerThread("NewBaseMeshActivity");
        handlerThread.start();
        messageHandler = new Handler(handlerThread.getLooper());
    }

    public boolean is4gOnline() {
        if (deviceObject == null || deviceDateBean == null || TextUtils.isEmpty(deviceDateBean.getGatewayNo())) {
            LogUtils.d("is4gOnline mDeviceObject is null");
        } else {
            LogUtils.d("is4gOnline mDeviceObject connect " + deviceObject.getConnected());
        }
        // Counts as online over the gateway only when both beans exist, a gateway number is
        // present, connected equals 1 and the phone itself has network. Objects.equals keeps a
        // null connected value from throwing.
        return deviceObject != null && deviceDateBean != null && !TextUtils.isEmpty(deviceDateBean.getGatewayNo()) && Objects.equals(deviceObject.getConnected(), 1) && NetworkUtils.isConnected();
    }

    public boolean isBluetoothOnline() {
        // A node whose onOff is -1 is treated as unreachable. nodeInfo is only refreshed in
        // onResume, so this reflects the state at the last resume.
        return nodeInfo != null && !Objects.equals(nodeInfo.getOnOff(), -1);
    }

    public boolean isOnline() {
        return is4gOnline() || isBluetoothOnline();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_image_right:
                startToSetting(JsonUtils.parseBeantojson(deviceDateBean));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the settings screen replace deviceDateBean with the returned JSON. The
        // title changes only when a non-empty name comes back.
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode && data != null) {

            String dataStr = data.getStringExtra("data_mesh_data");
            String devName = data.getStringExtra("data_mesh_name");
            deviceDateBean = JsonUtils.parseJsonToBean(dataStr, DeviceDateBean.class);
            this.devName = devName;
            if (!TextUtils.isEmpty(devName)) {
                titleBar.titleMiddle.setText(this.devName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handlerThread.quit();
        TelinkMeshApplication.getInstance().removeEventListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceInfo) {
        LogUtils.w("接收到数据了------" + JsonUtils.parseBeantojson(deviceInfo));
        // Matches the pushed device number case-insensitively against the MAC both with colons
        // removed and as stored, so a1b2c3d4e5f6 matches A1:B2:C3:D4:E5:F6.
        if (deviceInfo.getDevno().equalsIgnoreCase(deviceMac.replace(":", "")) || deviceInfo.getDevno().equalsIgnoreCase(deviceMac)) {
            LogUtils.d("更改状态=" + deviceInfo.getState() + "=" + deviceInfo.getDevno());
            this.hideLoaddialog();
            // The merged object is written back into deviceDateBean, so a later settings screen,
            // which serializes deviceDateBean, sees the latest state.
            deviceObject = JsonUtils.mergeObject(deviceObject, deviceInfo);
            if (deviceDateBean != null) {
                deviceDateBean.setDeviceObject(deviceObject);
            }
            freshMqttMessage();
        }
    }

    public void freshMqttMessage() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, so background work posted while
        // visible does not run after pausing.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nodeInfo = getDeviceInfo();
    }

    @Override
    public void performed(Event<String> event) {

    }

    public void startToSetting(String data) {
        // Only categories that MeshProductUtils accepts open the settings screen; for others the
        // title-bar button does nothing.
        if (MeshProductUtils.isSocketAndCl(deviceDateBean.getCategory())) {
            startActivityForResult(MeshDeviceSettingActivity.createStartIntent(NewBaseMeshActivity.this, deviceMac, deviceDateBean.getCategory(), meshId, data), REQUEST_CODE);
        }
    }
}
