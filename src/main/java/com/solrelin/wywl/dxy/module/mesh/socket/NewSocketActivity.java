/*
 * Shows a mesh socket's current, voltage, active power, energy use, temperature, on/off state and
 * alarm or fault tips, taken from Bluetooth mesh status reports or from cloud device data.
 * onResume paints the cloud data, then starts VendorStateTask, which every 5 seconds either asks
 * the mesh for a status attribute, repaints from cloud data on the UI thread, or shows the offline
 * state. Mesh replies reach performed, are parsed into NewSocketBean and handed to freshBleState
 * on the UI thread, which routes them by command code. A status with code 89 updates the readings
 * and may trigger follow-up queries, and the 8e and 8f replies are kept for the alarm popup.
 * Switching goes through a confirmation dialog that uses the mesh while the node's on/off value is
 * known and the MQTT "turn" ability otherwise.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.telink.ble.mesh.foundation.Event;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.NewSocketBean;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage;
import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage.StatusBean;
import com.solrelin.wywl.dxy.module.devices.DeviceLogActivity;
import com.solrelin.wywl.dxy.module.devices.TimingActivity;
import com.solrelin.wywl.dxy.module.mesh.NewBaseMeshActivity;
import com.solrelin.wywl.dxy.utils.ByteSolrelinUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.MeshControlDialog;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 网中网插座;
 */
public class NewSocketActivity extends NewBaseMeshActivity {
    private final static String TAG = "NewSocketActivity ";

    /**
     * Reading views; updateBreakerData writes each as a label line followed by value and unit.
     */
    @BindView(R.id.mesh_device_current)
    TextView meshDeviceAn;
    @BindView(R.id.mesh_device_v)
    TextView meshDeviceV;
    @BindView(R.id.mesh_device_kw)
    TextView meshDeviceKw;
    @BindView(R.id.mesh_device_ydl)
    TextView meshDeviceYdl;
    @BindView(R.id.mesh_device_wendu)
    TextView meshDeviceWendu;

    /**
     * Shows the data source as Bluetooth, gateway or offline.
     */
    @BindView(R.id.mesh_device_linkmode)
    TextView meshDeviceLinkmode;
    /**
     * The switch image and tv_switch both open the control dialog, and setDeviceOnOrOff keeps
     * their look in step with the state.
     */
    @BindView(R.id.mesh_device_switch)
    ImageView meshDeviceSwitch;
    @BindView(R.id.tv_switch_state)
    TextView tvSwitchState;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.countdown_textview)
    TimeRunTextView countdownTextview;
    @BindView(R.id.tv_state_countdown)
    TextView tvStateCountdown;

    /**
     * alarm_detail opens the popup, alarm_ll_main stays hidden until a Bluetooth status carries
     * tips, and alarm_list_main holds one inflated row per tip.
     */
    @BindView(R.id.alarm_detail)
    TextView alarm_detail;
    @BindView(R.id.alarm_ll_main)
    LinearLayout alarm_ll_main;
    @BindView(R.id.alarm_list_main)
    LinearLayout alarm_list_main;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_new_socket;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        super.initView();
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(this);
        titleBar.titleImageRight.setColorFilter(Color.BLACK);
        // setCompoundDrawableTintList, like getColor(int) in showBleAlarmtips, needs API 23, hence
        // the @RequiresApi on this method.
        titleBar.titleBack.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
        // TextUtils.isEmpty also covers a null devName, so the fixed fallback title is used in
        // both cases.
        titleBar.titleMiddle.setText(TextUtils.isEmpty(devName) ? "蓝牙设备" : devName);
        titleBar.titleMiddle.setTextColor(Color.BLACK);
        meshDeviceSwitch.setOnClickListener(this);
        findViewById(R.id.tv_switch).setOnClickListener(this);
        findViewById(R.id.tv_dingshi).setOnClickListener(this);
        findViewById(R.id.tv_rizhi).setOnClickListener(this);

//      报警弹出框
        findViewById(R.id.alarm_detail).setOnClickListener(this);
        alarm_ll_main.setVisibility(View.GONE);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.mesh_device_switch:
            case R.id.tv_switch:
                clickSwitch();
                break;
            case R.id.tv_dingshi:
                Intent intent = new Intent(this, TimingActivity.class);
                // The gateway connection flag is added only when a device object exists; the
                // timing screen gets category and devno in every case.
                intent.putExtra("category", deviceDateBean.getCategory());
                intent.putExtra("devno", deviceDateBean.getDevNo());
                if (deviceDateBean.getDeviceObject() != null) {
                    intent.putExtra("stategateway", deviceDateBean.getDeviceObject().getConnected());
                }
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_rizhi:
                Intent intent2 = new Intent(this, DeviceLogActivity.class);
                intent2.putExtra("devno", deviceDateBean.getDevNo());
                UIUtils.startActivity(intent2);
                break;
            case R.id.alarm_detail:
                AlarmSocketPopupwindow popupwindow = new AlarmSocketPopupwindow(this);
                // Data from 8f takes precedence over 8e; if neither has arrived, the popup is
                // still shown without a bean set.
                if (bean8f != null) {
                    popupwindow.setNewSocketBean(lastStatus, bean8f);
                } else if (bean8e != null) {
                    popupwindow.setNewSocketBean(lastStatus, bean8e);
                }
                popupwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * The current state comes from the mesh node unless its on/off is -1, which the disconnect
     * event sets, and from the cloud object otherwise. The dialog's second argument is true when
     * that state reads as off, and also when the cloud object is missing.
     */
    private void clickSwitch() {
        MeshControlDialog dialog = new MeshControlDialog(this);
        if (nodeInfo != null && nodeInfo.getOnOff() != -1) {
            dialog.setControlState(deviceDateBean.getCategory(), nodeInfo.getOnOff() == 0);
        } else {
            dialog.setControlState(deviceDateBean.getCategory(), deviceObject == null || deviceObject.getState() == 0);
        }
        dialog.setLeftOnClickListener(v -> {
            if (nodeInfo != null && nodeInfo.getOnOff() != -1) {
                // Toggles: 0 becomes 1, and any other known value, such as 1, becomes 0.
                int onoff = nodeInfo.getOnOff() == 0 ? 1 : 0;
                // The local value changes only when the command reports success, so after a failed
                // send the next toggle starts from the old state.
                boolean result = MeshCommand.getInstance().setOnOff(nodeInfo.meshAddress, onoff, true, 0);
                if (result) {
                    nodeInfo.setOnOff(onoff);
                }
            } else {
                int state;
                // The MQTT path sends 0 when the cloud state is 1, and 1 for any other state or
                // none.
                state = deviceDateBean.getDeviceObject() != null && deviceDateBean.getDeviceObject().getState() == 1 ? 0 : 1;
                mqttTurnState(state);
            }
            // The dialog closes after either path, whatever the outcome.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Last Bluetooth status with code 89, or an empty bean while cloud data is shown; it is passed
     * to the alarm popup.
     */
    NewSocketBean lastStatus;

    /**
     * 蓝牙初始化；
     */
    private void freshBleState(NewSocketBean bean) {
        meshDeviceLinkmode.setText("连接方式\n蓝牙");
        if (ByteSolrelinUtils.bytes2HexString(bean.getCmd()).equals("89")) {
            updateBreakerData(new BigDecimal(bean.getElectric() / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(bean.getVoltage() / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(bean.getPowerrate() / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(bean.getPower() / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(bean.getTemp()).setScale(2, BigDecimal.ROUND_HALF_UP).intValue());
            setDeviceOnOrOff(bean.getOnOff() == 1);
            lastStatus = bean;
        } else if (ByteSolrelinUtils.bytes2HexString(bean.getCmd()).toLowerCase().equals("8d")) {
            String ver8d = "" + bean.getVerYear() + bean.getVerMon() + bean.getVerDay();

        } else if (ByteSolrelinUtils.bytes2HexString(bean.getCmd()).toLowerCase().equals("8e")) {
            // 8e and 8f replies are only stored; the alarm popup reads them later.
            bean8e = bean;

        } else if (ByteSolrelinUtils.bytes2HexString(bean.getCmd()).toLowerCase().equals("8f")) {
            bean8f = bean;
        }
    }

    /**
     * Latest 8e and 8f replies, null until each first arrives.
     */
    NewSocketBean bean8e, bean8f;

    @Override
    public void performed(final Event<String> event) {
        Log.d("MeshController", "" + event.getType());
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                final NodeStatusChangedEvent nodeStatusChangedEvent = (NodeStatusChangedEvent) event;
                //比较mac地址时去掉':'符号
                if (!nodeStatusChangedEvent.getNodeInfo().macAddress.replaceAll(":", "").equals(deviceMac.replaceAll(":", ""))) {
                    return;
                }
                if (isBluetoothOnline()) {
                    setDeviceOnOrOff(nodeInfo.getOnOff() == 1);
                    final NewSocketBean newSocketBean = NewSocketGetMessage.parserRecData(nodeInfo, nodeStatusChangedEvent.getParams());
                    // The parser returns null for params it cannot use, and the event is then
                    // dropped.
                    if (newSocketBean == null) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            freshBleState(newSocketBean);
                            if (ByteSolrelinUtils.bytes2HexString(newSocketBean.getCmd()).equals("89")) {
                                List<StatusBean> list = newSocketBean.getStatusBeans();
                                // Called before the empty-list return so that an empty status also
                                // clears old tips from the screen.
                                showBleAlarmtips(list);

                                if (list == null || list.size() == 0) return;

                                // A type 2 entry triggers a query for attrs[2] and a type 1 entry
                                // a query for attrs[3], so one status can send both. Each Runnable
                                // runs on messageHandler.
                                if (isFault(list)) {
                                    messageHandler.post(new Thread() {
                                        @Override
                                        public void run() {
                                            MeshCommand.getInstance().getNewSocketStateMessage(meshId, NewSocketGetMessage.attrs[2]);
                                        }
                                    });
                                }

                                if (isAlarm(list)) {
                                    messageHandler.post(new Thread() {
                                        @Override
                                        public void run() {
                                            MeshCommand.getInstance().getNewSocketStateMessage(meshId, NewSocketGetMessage.attrs[3]);
                                        }
                                    });
                                }
                            }
                        }
                    });

                }
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                if (nodeInfo != null) {
                    // -1 marks the on/off as unknown, which sends clickSwitch down the MQTT path.
                    nodeInfo.setOnOff(-1);
                }
                break;
        }
    }

    /**
     * True at the first type 1 entry; an empty list gives false.
     */
    private boolean isAlarm(List<StatusBean> list) {
        for (StatusBean bean : list) {
            if (bean.getType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isAlarm, but for type 2 entries.
     */
    private boolean isFault(List<StatusBean> list) {
        for (StatusBean bean : list) {
            if (bean.getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * 4G初始化；
     */
    private void cloud4GIni() {
        if (deviceObject == null) {
            offlineIni();
            findViewById(R.id.tv_dingshi).setVisibility(View.GONE);
        } else if (deviceObject.getConnected() == 0) {
            offlineIni();
            findViewById(R.id.tv_dingshi).setVisibility(View.GONE);
        } else {
            // 服务器返回数据：电流除以1000，电压、功率、电量、温度除以100，保留两位小数
            updateBreakerData(new BigDecimal(deviceObject.getElectric() / 1000d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(deviceObject.getVoltage() / 100d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(deviceObject.getPowerrate() / 100d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(deviceObject.getPower() / 100d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                    new BigDecimal(deviceObject.getCtemp() / 100f).setScale(2, BigDecimal.ROUND_HALF_UP).intValue());

            findViewById(R.id.tv_dingshi).setVisibility(View.VISIBLE);
            meshDeviceLinkmode.setText("连接方式\n网关");
            // An empty bean replaces any earlier Bluetooth status, so the popup no longer receives
            // old 89 data.
            lastStatus = new NewSocketBean();
            setDeviceOnOrOff(deviceObject.getState() == 1);
            if (!deviceObject.getAlarm().equals("0")) {

            }
            if (!deviceObject.getFault().equals("0")) {

            }
        }
    }

    /**
     * 离线初始化；
     */
    private void offlineIni() {
        // Offline always shows the switch as off.
        meshDeviceLinkmode.setText("连接方式\n离线");
        setDeviceOnOrOff(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Rebuilds the tip list on every call. Type 1 gets the alarm style and any other type the
     * fault style. Rows are inflated without a parent.
     */
    private void showBleAlarmtips(List<StatusBean> list) {
        Log.d(TAG, "showAlarmtips:" + (list == null ? 0 : list.size()));
        if (list == null || list.size() == 0) {
            alarm_ll_main.setVisibility(View.GONE);
            alarm_list_main.removeAllViews();
            return;
        }
        alarm_ll_main.setVisibility(View.VISIBLE);
        alarm_list_main.removeAllViews();
        for (StatusBean bean : list) {
            View alarmView = LayoutInflater.from(alarm_list_main.getContext()).inflate(R.layout.item_alarm_text, null);
            TextView tvAlarm = (TextView) alarmView.findViewById(R.id.text_alarm);
            tvAlarm.setText(bean.getTips());
            if (bean.getType() == 1) {
                tvAlarm.setBackgroundResource(R.drawable.alarm_name_string_back1);
                tvAlarm.setTextColor(getColor(R.color.alarm_color));
            } else {
                tvAlarm.setBackgroundResource(R.drawable.fault_name_string_back1);
                tvAlarm.setTextColor(getColor(R.color.fault_color));
            }
            alarm_list_main.addView(alarmView);
        }


    }

    /**
     * 设置电闸的开关情况
     *
     * @param isOpen 是否开
     */
    private void setDeviceOnOrOff(boolean isOpen) {
        // Updates the switch background, the state text, the button icon and the button label
        // together.
        meshDeviceSwitch.setBackground(isOpen ? getResources().getDrawable(R.drawable.shape_switch_on) : getResources().getDrawable(R.drawable.shape_switch_off));
        tvSwitchState.setText(isOpen ? "已开启" : "已关闭");
        tvSwitch.setCompoundDrawables(null, changeBtnTop(isOpen ? R.mipmap.mesh_switch_open : R.mipmap.mesh_switch_close), null, null);
        tvSwitch.setText(isOpen ? "开启" : "关闭");
    }

    public Drawable changeBtnTop(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's bounds as given, so without this the icon would
        // have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }


    /**
     * Doubles print through string concatenation, so 12.30 appears as "12.3".
     */
    private void updateBreakerData(double dan, double vol, double kw, double ydl, int ctemp) {
        meshDeviceAn.setText("电流\n" + dan + "A");
        meshDeviceV.setText("电压\n" + vol + "V");
        meshDeviceKw.setText("有功功率\n" + kw + "W");
        meshDeviceYdl.setText("用电量\n" + ydl + "kW·h");
        meshDeviceWendu.setText("温度\n" + ctemp + "℃");
    }

    @Override
    public void freshMqttMessage() {
        super.freshMqttMessage();
        Log.d("freshMqttMessage", "mDeviceObject:" + JSON.toJSONString(deviceObject));
        // Cloud updates are ignored while Bluetooth is online, which keeps mesh readings on
        // screen.
        if (!isBluetoothOnline()) {
            cloud4GIni();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paints cloud data at once, then starts the polling chain.
        cloud4GIni();
        messageHandler.post(new VendorStateTask());
    }

    /**
     * 查询状态
     */
    private class VendorStateTask implements Runnable {
        @Override
        public void run() {
            if (isBluetoothOnline()) {
                MeshCommand.getInstance().getNewSocketStateMessage(meshId, NewSocketGetMessage.attrs[0]);
            } else if (is4gOnline()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cloud4GIni();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        offlineIni();
                    }
                });
            }
            // Reschedules itself with a fresh instance 5000 ms later, whichever branch ran.
            messageHandler.postDelayed(new VendorStateTask(), 5000);
        }
    }

    /**
     * mqtt 端控制开关
     *
     * @param state 0 关闭 1 打开
     */
    public void mqttTurnState(int state) {
        LogUtils.i(TAG + "true = " + state);
        if (deviceDateBean == null) {
            return;
        }
        for (int i = 0; i < deviceDateBean.getAbilities().size(); i++) {
            if (deviceDateBean.getAbilities().get(i).getAbilityType() == 2 && deviceDateBean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                LogUtils.i(TAG + "mqtt turnOn state = " + state);
                MqttSwitchUtils.turnOn(state, deviceDateBean.getAbilities().get(i).getTopicTemplate(), deviceDateBean.getAbilities().get(i).getPayloadTemplate());
                break;
            }
        }
    }

}
