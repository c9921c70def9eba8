/*
 * Controls the on/off state of one switch-panel key. It parses the device bean from the intent and
 * derives the BLE MAC and the key index from devNo. The state is read from the mesh node's panel
 * list, or from the cloud device object when only the cloud path is online. A tap flips the state
 * and sends it over the BLE mesh when the node is online, otherwise over MQTT. Mesh node-status
 * events and EventBus DeviceObject pushes keep the state current; listeners are added in initView
 * and removed in onDestroy. The title's right icon opens ShortCutKeySettingActivity.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.RippleLayout;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchShortCutKeyActivity extends BaseActivity implements EventListener<String> {


    private static final int REQUESTCODE = 1;
    @BindView(R.id.iv_keyLable)
    ImageView ivKeyLable;
    @BindView(R.id.tv_keylablename)
    TextView tvKeylablename;
    @BindView(R.id.riplayout)
    RippleLayout riplayout;
    @BindView(R.id.cl_switch)
    ConstraintLayout clSwitch;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    /**
     * devNo split on "$": entry 0 is the MAC without separators and entry 1 is the key number.
     */
    private String[] devNoList;
    /**
     * One-based key number. It picks the panel list entry and the cloud field: 1 reads switch1, 2
     * reads switch2, and 3 reads switch3.
     */
    private int keyIndex;
    private List<SwitchPanelDevice> switchPanelList;
    /**
     * Mesh address of the selected panel entry, which BLE on/off commands are sent to.
     */
    private int address;
    private int onOffStatus;//1 on   0 off
    private DeviceDateBean databean;
    private DeviceObject deviceObject;
    /**
     * Key name sent over MQTT; setKeyDetail sets it from the category, and it stays "switch1" if
     * no category matches.
     */
    String switchKey = "switch1";
    private NodeInfo node;
    private String bleMac;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shortcut_switch;
    }

    /**
     * Shows a pending look with the ripple running until refreshUI ends it.
     */
    private void clickStyle() {
        ivSwitch.setImageResource(R.mipmap.switch_origin);
        riplayout.startRippleAnimation();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void refreshUI() {
        // Context.getColor(int) needs API 23, which is why this method and its callers carry
        // @RequiresApi.
        clSwitch.setBackgroundColor(onOffStatus == 1 ? getColor(R.color.themcolor) : getColor(R.color.bg_switchclose));
        riplayout.stopRippleAnimation();
        ivSwitch.setImageResource(R.mipmap.switch_originstate);
    }


    /**
     * The category picks the MQTT key name and the label. For LNLNK2 the label and icon also
     * depend on whether the parent category is "LN3B".
     */
    private void setKeyDetail() {
        if (databean != null) {
            titleBar.titleMiddle.setText(databean.getDevName());
            if (databean.getCategory().equals("LNLNK1")) {//右键
                switchKey = "switch3";
                tvKeylablename.setText("开关|右键");
                if (databean.getParentCategory() != null && databean.getParentCategory().equals("LN3B")) {
                    ivKeyLable.setImageResource(R.mipmap.shortcut_rightkey);
                } else {
                    ivKeyLable.setImageResource(R.mipmap.shortcut_rightkey1);
                }
            } else if (databean.getCategory().equals("LNLNK2")) {//中键
                switchKey = "switch2";
                if (databean.getParentCategory() != null && databean.getParentCategory().equals("LN3B")) {
                    tvKeylablename.setText("开关|中键");
                    ivKeyLable.setImageResource(R.mipmap.shortcut_middlekey);
                } else {
                    tvKeylablename.setText("开关|左键");
                    ivKeyLable.setImageResource(R.mipmap.shortcut_leftkey1);
                }
            } else if (databean.getCategory().equals("LNLNK3")) {//左键
                switchKey = "switch1";
                tvKeylablename.setText("开关|左键");
                ivKeyLable.setImageResource(R.mipmap.shortcut_leftkey);
            }
        }
    }

    private void setOnOffStatus() {
        // With no node, the list from an earlier call is read again.
        if (null != node)
            switchPanelList = node.getSwitchPanelList();
        int listSize = switchPanelList.size();
        // keyIndex is 1-based, so key 2 reads entry 1. The entry is read only when the list has
        // at least keyIndex entries.
        if (listSize >= keyIndex) {
            SwitchPanelDevice switchPanelDevice = switchPanelList.get(keyIndex - 1);
            address = switchPanelDevice.getAddress();
            onOffStatus = switchPanelDevice.getOnOffStatus();
        }
    }


    private void setWebData() {
        // The cloud value replaces the BLE-derived state only when the cloud is online and the
        // node is not.
        if (is4gOnline() && !isBluetoothOnline()) {
            DeviceObject ks = databean.getDeviceObject();
            if (ks != null) {
                switch (keyIndex) {
                    case 1:
                        onOffStatus = ks.getSwitch1();
                        break;
                    case 2:
                        onOffStatus = ks.getSwitch2();
                        break;
                    case 3:
                        onOffStatus = ks.getSwitch3();
                        break;
                }
            }
        }
    }

    private boolean turn() {
        // The state is flipped before sending, so 1 becomes 0. refreshUI later draws whichever
        // value is current.
        onOffStatus = onOffStatus == 1 ? 0 : 1;
        clickStyle();
        // BLE is tried first, so when both paths are online the command goes over the mesh and
        // MQTT is not used.
        if (isBluetoothOnline()) {
            LogUtils.d("address==" + address);
            return MeshCommand.getInstance().setOnOff(address, onOffStatus, false, 0);
        } else if (is4gOnline()) {
            mqttTurnState(onOffStatus);
            return true;
        } else
            return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {

        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("data================" + data);
        deviceObject = databean.getDeviceObject();
        try {
            // The "$" is escaped because split takes a regex. For example, "AABBCC$2" gives MAC
            // "AABBCC" and key 2.
            devNoList = databean.getDevNo().split("\\$");
            String macs = devNoList[0];
            keyIndex = Integer.parseInt(devNoList[1]);
            // Puts a colon after every two characters except the last pair: "AABBCC" becomes
            // "AA:BB:CC", the form used for the mesh lookup.
            bleMac = macs.replaceAll(".{2}(?=.)", "$0:");
            node = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(bleMac);
            setOnOffStatus();
        } catch (Exception e) {
            MeshLogger.e("device error");
        }
        // setWebData runs after setOnOffStatus so that the cloud value can override the BLE value;
        // refreshUI then draws the final state.
        setKeyDetail();
        setWebData();
        refreshUI();
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ivSwitch.setOnClickListener(this);
        // These registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
    }

    public boolean is4gOnline() {
        if (deviceObject == null)
            LogUtils.d("is4gOnline mDeviceObject is null");
        else
            LogUtils.d("is4gOnline mDeviceObject connect " + deviceObject.getConnected());

        // The cloud counts as online only when a device object exists, it reports connected == 1,
        // and the phone has a network connection.
        return
                deviceObject != null &&
                        Objects.equals(deviceObject.getConnected(), 1) &&
                        NetworkUtils.isConnected();
    }

    public boolean isBluetoothOnline() {
        // A node whose onOff is -1 counts as offline over BLE.
        return node != null &&
                !Objects.equals(node.getOnOff(), -1);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right://快捷设置
                Intent intent = new Intent(this, ShortCutKeySettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.iv_switch://开关
                turn();
                break;
        }
    }

    public void mqttTurnState(int state) {
        if (databean == null) return;

        // Only the MAC part of devNo is sent; the "$key" suffix is dropped, and switchKey
        // identifies the key instead.
        String macs = databean.getDevNo().split("\\$")[0];
        MqttSwitchUtils.setSwitchNew(switchKey, state, databean.getGatewayCategory(), databean.getGatewayNo(), macs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // finish() does not return, so the code below still replaces databean with whatever
            // "data" holds.
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            this.databean = deviceDateBean;
            if (deviceDateBean != null) {
                titleBar.titleMiddle.setText(deviceDateBean.getDevName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("快捷接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // The match uses contains because devNo carries the "$key" suffix while the push carries
        // only the device number.
        if (databean != null && databean.getDevNo().contains(deviceObject.getDevno())) {
            if (is4gOnline() && !isBluetoothOnline()) {
                switch (keyIndex) {
                    case 1:
                        onOffStatus = deviceObject.getSwitch1();
                        break;
                    case 2:
                        onOffStatus = deviceObject.getSwitch2();
                        break;
                    case 3:
                        onOffStatus = deviceObject.getSwitch3();
                        break;
                }
                refreshUI();
            }
            //根据mqtt推送的主题更新设备数据
            databean.setDeviceObject(JsonUtils.mergeObject(databean.getDeviceObject(), deviceObject));
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void performed(Event<String> event) {
        LogUtils.i("LightC event = " + event.getType());
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                // This local node shadows the field; setOnOffStatus below re-reads the field's
                // node, not this one.
                NodeInfo node = ((NodeStatusChangedEvent) event).getNodeInfo();
                if (node == null)
                    break;
                // Events for other nodes are ignored by comparing against the colon-formatted MAC.
                if (!node.macAddress.equals(bleMac))
                    break;

                setOnOffStatus();
                refreshUI();
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                // Disconnect events are subscribed to, but they change nothing here.
                break;
        }
    }

}
