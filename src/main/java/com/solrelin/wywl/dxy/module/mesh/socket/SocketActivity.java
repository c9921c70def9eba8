/*
 * Drives the screen for one Bluetooth-mesh socket device: its on/off switch, its connection mode,
 * its electrical readings and any running cloud countdown. Readings arrive in two ways. Mesh
 * vendor notifications are filtered and parsed in handleEvent into socketDataBean. When only the
 * gateway path is online, refreshUi reads them from the cloud-backed deviceObject instead.
 * Toggling tries a direct mesh on/off command first and falls back to turn, which calls
 * mqttTurnState and schedules a state refresh ten seconds later. onStart posts a one-off status
 * query over mesh, onResume re-evaluates the connection and may fetch the countdown, and onDestroy
 * removes every listener registered in initData and initView.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.mesh.SocketDataBean;
import com.solrelin.wywl.dxy.bean.mesh.WarningFlagBean;
import com.solrelin.wywl.dxy.callback.CallbackBlu;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.json.SocketScene;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.socket.SocketSceneMessage;
import com.solrelin.wywl.dxy.mesh.utils.MessageDelay;
import com.solrelin.wywl.dxy.module.devices.DeviceLogActivity;
import com.solrelin.wywl.dxy.module.devices.TimingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.module.pagehome.CountDownActivity;
import com.solrelin.wywl.dxy.module.pagehome.TimingActicity;
import com.solrelin.wywl.dxy.service.BluetoothStateBroadcastReceiver;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.MeshControlDialog;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * Socket设备页面
 */
public class SocketActivity extends BaseMeshActivity {

    /**
     * The five reading views below each show a label, a newline, then the value rounded by
     * updateBreakerData.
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
     * Set by online and offline to show whether the device is currently reached over Bluetooth or
     * through the gateway.
     */
    @BindView(R.id.mesh_device_linkmode)
    TextView meshDeviceLinkmode;

    /**
     * Background is swapped by setDeviceOnOrOff; a click opens the confirmation dialog rather than
     * toggling directly.
     */
    @BindView(R.id.mesh_device_switch)
    ImageView meshDeviceSwitch;

    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    @BindView(R.id.tv_switch_state)
    TextView tvSwitchState;

    /**
     * Both timing entries are hidden in Bluetooth mode and shown in gateway mode by online().
     */
    @BindView(R.id.meshDeviceDJS)
    TextView meshDeviceDJS;

    @BindView(R.id.meshDeviceDS)
    TextView meshDeviceDS;
    /**
     * Made visible only by getHttpCountDown while a started countdown still has time left; hidden
     * on Bluetooth, on failure and when the timer ends.
     */
    @BindView(R.id.lt_countdown)
    LinearLayout ltCountdown;
    @BindView(R.id.countdown_textview)
    TimeRunTextView countdownTextview;
    @BindView(R.id.tv_state_countdown)
    TextView tvStateCountdown;

    private static final String TAG = "SocketActivity ";
    /**
     * One instance reused for every notification: parsingData decodes into it, then updateData
     * reads from it.
     */
    private SocketDataBean socketDataBean;//蓝牙返回的数据

    /**
     * Holds only the delayed initState posted by turn; it is cleared in refreshUi, turn and
     * onDestroy so that a stale refresh cannot fire later.
     */
    private Handler cancelAnim = new Handler(Looper.getMainLooper());
    /**
     * Runs VendorStateTask; onStop clears it so that a queued query never runs after the screen
     * stops.
     */
    private Handler stateHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily in registerBluetoothReceiver and set back to null on unregister, so
     * unregisterReceiver is never called twice for it.
     */
    private BluetoothStateBroadcastReceiver mReceive;//蓝牙广播监听

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_socket;
    }

    @Override
    protected void initData() {
        // These three registrations route vendor status, disconnect and node-status events to
        // handleEvent; onDestroy removes them with removeEventListener.
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);//添加自定义mesh事件监听器
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);//添加mesh断开事件监听器
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);//添加节点状态改变事件监听器
        socketDataBean = new SocketDataBean();
        //注册蓝牙广播
        registerBluetoothReceiver();
    }

    /**
     * 更新标签的显示
     *
     * @param warn 标签的信息
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateFlag(WarningFlagBean warn) {
        ColorStateList colorErrorState = getResources().getColorStateList(R.color.mesh_fault);
        ColorStateList colorWarningState = getResources().getColorStateList(R.color.mesh_warning);
        int colorNormal = getResources().getColor(R.color.color_C8CACC);
    }

    /**
     * 更新断路器界面数据的显示
     *
     * @param an           电流
     * @param v            电压
     * @param kw           有功功率
     * @param ydl          用电量
     * @param wendu        温度
     */
    private void updateBreakerData(double an, double v, double kw, double ydl, int wendu) {
        // BigDecimal(double) keeps the exact binary value, then HALF_UP to two places; for
        // example, 0.2346 becomes 0.23 and prints as "0.23A".
        meshDeviceAn.setText("电流" + "\n" + new BigDecimal(an).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "A");
        meshDeviceV.setText("电压" + "\n" + new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "V");
        meshDeviceKw.setText("有功功率" + "\n" + new BigDecimal(kw).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "W");
        meshDeviceYdl.setText("用电量" + "\n" + new BigDecimal(ydl).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "kW·h");
        // The temperature is an int, so 25 becomes 25.00, whose doubleValue prints as "25.0℃".
        meshDeviceWendu.setText("温度" + "\n" + new BigDecimal(wendu).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "℃");
    }

    private void updateData(SocketDataBean socketDataBean) {
        LogUtils.i(TAG + socketDataBean.toString());
        //更新下方数据信息
        updateBreakerData(socketDataBean.dianliu,
                socketDataBean.dianya,
                socketDataBean.yougonggonglv,
                socketDataBean.yougongnengliang,
                socketDataBean.wendu);

    }

    //解析蓝牙的数据
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void parsingData(byte[] params) {
        LogUtils.d("params============" + params);
        // The decoded fields and mWarn are read from the shared bean afterwards, so parse must
        // come before updateData.
        SocketDataBean.parser(params, socketDataBean);
        updateData(socketDataBean);
        //标签信息
        if (socketDataBean.mWarn != null) {
            updateFlag(socketDataBean.mWarn);
        }
    }

    //蓝牙状态广播
    private void registerBluetoothReceiver() {
        // 注册 蓝牙状态广播
        if (mReceive == null) {
            // Reusing an existing instance keeps the same object that unregisterBluetoothReceiver
            // will later remove.
            mReceive = new BluetoothStateBroadcastReceiver();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // The listener is attached after registration; any broadcast delivered in between would
        // reach a receiver with no callback yet.
        registerReceiver(mReceive, intentFilter);
        mReceive.setOnBluCallBackListener(new CallbackBlu() {
            @Override
            public void bluOff() {
                UIUtils.showToast("蓝牙已关闭");
                // On Bluetooth off, the countdown strip is hidden, and initState recomputes the
                // mode, falling back to gateway or offline.
                ltCountdown.setVisibility(View.GONE);
                initState();
            }

            @Override
            public void bluthOn() {
                UIUtils.showToast("蓝牙已开启");
                initState();
            }
        });
    }

    /**
     * 解除 蓝牙状态广播
     */
    private void unregisterBluetoothReceiver() {
        // Called only from onDestroy; the null check makes a second call a no-op.
        if (mReceive != null) {
            unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        // The guard avoids the exception EventBus throws when the same subscriber registers twice,
        // for example if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(this);
        titleBar.titleImageRight.setColorFilter(Color.BLACK);
        titleBar.titleBack.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
        //设置设备名称
        titleBar.titleMiddle.setText(TextUtils.isEmpty(deviceName) ? "蓝牙设备" : deviceName);
        titleBar.titleMiddle.setTextColor(Color.BLACK);
        meshDeviceSwitch.setOnClickListener(this);
        findViewById(R.id.meshDeviceDS).setOnClickListener(this);
        findViewById(R.id.meshDeviceDJS).setOnClickListener(this);
        findViewById(R.id.tv_switch).setOnClickListener(this);
        findViewById(R.id.meshDeviceData).setOnClickListener(this);
        findViewById(R.id.tv_dingshi).setOnClickListener(this);
        findViewById(R.id.tv_rizhi).setOnClickListener(this);
        findViewById(R.id.mesh_device_switch).setOnClickListener(this);
        // Runs last so that the bound views and title are set before refreshUi writes state and
        // readings into them.
        refreshUi();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.meshDeviceData:
                //电参数
                intent = new Intent(this, BreakerDataActivity.class);
                // The whole deviceData bean is passed as JSON for the detail screen to rebuild.
                intent.putExtra("data", JsonUtils.parseBeantojson(deviceData));
                startActivity(intent);
                break;
            case R.id.meshDeviceOnOff:
            case R.id.mesh_device_switch:
            case R.id.tv_switch:
                // Treated as offline only when both paths fail: no usable mesh state (nodeInfo
                // missing or onOff -1) and no connected cloud object.
                if ((nodeInfo == null || nodeInfo.getOnOff() == -1) && (deviceObject == null || deviceObject.getConnected() == 0)) {
                    UIUtils.showToast("设备离线，无法控制");
                    return;
                }
                if (deviceData == null) {
                    UIUtils.showToast("设备数据异常，请删除后重新添加");
                    return;
                }

                MeshControlDialog controlDialog = new MeshControlDialog(this);
                // The dialog is told the device is currently off when the mesh node reports 0, or
                // when the cloud state is 0.
                controlDialog.setControlState(deviceData.getCategory(), nodeInfo != null && nodeInfo.getOnOff() == 0 || deviceObject != null && deviceObject.getState() != null && deviceObject.getState() == 0);
                // Confirming calls clickSwitch, which picks the mesh or the cloud path, and then
                // closes the dialog.
                controlDialog.setLeftOnClickListener(v1 -> {
                    clickSwitch();
                    controlDialog.dismiss();
                });
                controlDialog.show();
                break;
            case R.id.tv_dingshi:
                intent = new Intent(this, TimingActivity.class);
                intent.putExtra("category", deviceData.getCategory());
                intent.putExtra("devno", deviceData.getDevNo());
                // The gateway state extra is added only when a cloud device object exists;
                // otherwise the timing screen gets none.
                if (deviceData.getDeviceObject() != null) {
                    intent.putExtra("stategateway", deviceData.getDeviceObject().getConnected());
                }
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_rizhi:
                intent = new Intent(this, DeviceLogActivity.class);
                intent.putExtra("devno", deviceData.getDevNo());
                UIUtils.startActivity(intent);
                break;
            case R.id.meshDeviceDS:
                intent = new Intent(this, TimingActicity.class);
                intent.putExtra("category", deviceData.getCategory());
                intent.putExtra("devno", deviceData.getDevNo());
                intent.putExtra("stategateway", deviceData.getDeviceObject().getConnected());
                UIUtils.startActivity(intent);
                break;
            case R.id.meshDeviceDJS:
                // The countdown screen is blocked when the cloud object reports connected == 0.
                if (deviceData.getDeviceObject().getConnected() == 0) {
                    UIUtils.showToast(UIUtils.getString(this, R.string.deviceoutline_cannotoperation));
                    return;
                }
                intent = new Intent(this, CountDownActivity.class);
                intent.putExtra("category", deviceData.getCategory());
                intent.putExtra("devno", deviceData.getDevNo());
                UIUtils.startActivity(intent);
                break;
        }
    }

    private void clickSwitch() {
        //打开关闭命令
        if (nodeInfo != null) {
            // onOff == -1 means no known mesh state here, so control falls through to the cloud
            // branch below.
            if (nodeInfo.getOnOff() != -1) {
                // isOn is true when the node is currently off (0), so the command sent is the
                // opposite state: 0 sends 1, and 1 sends 0.
                boolean isOn = nodeInfo.getOnOff() == 0;
                // If the mesh command is accepted, the new state is written into nodeInfo at once
                // and online() redraws the switch from it, without waiting for a status event.
                if (MeshCommand.getInstance().setOnOff(nodeInfo.meshAddress, isOn ? 1 : 0, false, 0)) {
                    nodeInfo.setOnOff(isOn ? 1 : 0);
                    online();
                } else {
                    // When the mesh send is not accepted, the same target state goes through turn,
                    // the gateway path.
                    turn(isOn ? 1 : 0);
                }
                // Returning here stops the cloud branch from sending a second toggle.
                return;
            }
        }
        if (deviceObject != null && deviceObject.getConnected() != 0) {
            if (deviceObject.getState() != null) {
                // The cloud state is inverted: 0 sends 1, and any other value sends 0; a null
                // state sends nothing and shows no toast.
                turn(deviceObject.getState() == 0 ? 1 : 0);
            }
        } else {
            UIUtils.showToast("设备离线，无法控制");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void refreshUi() {
        LogUtils.d("mDeviceObject====hhh====" + JsonUtils.parseBeantojson(deviceObject));
        LogUtils.d("mDataBean====hhh====" + JsonUtils.parseBeantojson(deviceData));
        // Drops any pending ten-second refresh from turn, because the state is about to be rebuilt
        // from fresh data.
        cancelAnim.removeCallbacksAndMessages(null);
        // deviceObject is re-derived from deviceData on every refresh, so code that later replaces
        // deviceData must call refreshUi to keep them in step.
        deviceObject = deviceData.getDeviceObject();
        initState();
        if (deviceObject != null) {
            // The current temperature is preferred; the general temperature field is used only
            // when it is null.
            int wendu = deviceObject.getCurrentTemp() == null ? deviceObject.getTemperature() : deviceObject.getCurrentTemp();
            // Cloud readings are shown only when the gateway is online and Bluetooth is not; with
            // Bluetooth, mesh notifications supply the values instead.
            if (is4gOnline() && !isBluetoothOnline()) {
                if (deviceData.getGatewayNo() != null && DeviceUtils.getGatewayDev(deviceData.getGatewayNo()).getCategory().equals("APAD")) {
                    // For an APAD gateway, only current and energy are scaled by 0.001, and
                    // voltage and power stay raw; for example, current 1500 becomes 1.5A.
                    updateBreakerData(((int) deviceObject.getCurrentValue()) * 0.001,
                            deviceObject.getVoltage(),
                            deviceObject.getPowerrate(),
                            deviceObject.getPower() * 0.001,
                            wendu);

                } else {
                    // For other gateways, all four values are scaled by 0.001 after the current is
                    // cut to an int; for example, 220000 becomes 220.0V and 1500.7 becomes 1.5A.
                    updateBreakerData(((int) deviceObject.getElectric()) * 0.001,
                            deviceObject.getVoltage() * 0.001,
                            deviceObject.getPowerrate() * 0.001,
                            deviceObject.getPower() * 0.001,
                            wendu);
                }
                WarningFlagBean warningFlagBean = new WarningFlagBean();
                // The alarm string is parsed as a decimal int only when it is non-empty; otherwise
                // an empty WarningFlagBean is passed on.
                if (!TextUtils.isEmpty(deviceObject.getAlarm())) {
                    warningFlagBean.parseWarn(warningFlagBean, Integer.parseInt(deviceObject.getAlarm()));
                }
                updateFlag(warningFlagBean);
            }
        }
    }

    private void turn(int state) {
        LogUtils.i(TAG + "true = " + state);
        // Cancels any earlier pending refresh, so only the latest turn's ten-second timer remains.
        cancelAnim.removeCallbacksAndMessages(null);
        // Without device data there is nothing to send, and no refresh is scheduled.
        if (deviceData == null) {
            return;
        }
        // Ten seconds later the switch is redrawn from whatever state has arrived by then, which
        // undoes an optimistic display if no update came.
        cancelAnim.postDelayed(() -> {
            initState();
        }, 10000L);
        // VendorStateTask also calls turn(-1), which passes -1 straight through here.
        mqttTurnState(state);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void handleEvent(Event<String> event) {
        LogUtils.i("MeshDeviceActivity event type = " + event.getType());
        if (event.getType().equals(VendorStatusMessage.class.getName())) {
            // Notifications from other mesh addresses are ignored, so only this device's reports
            // update the screen.
            if (((StatusNotificationEvent) event).getNotificationMessage().getSrc() != meshAddress) {
                return;
            }
            // The connection state is refreshed for every matching notification, even ones too
            // short to parse.
            initState();
            byte[] param = ((StatusNotificationEvent) event).getNotificationMessage().getParams();
            // At least 4 bytes are needed: one leading byte is dropped, two form the type code,
            // and one or more remain as the payload.
            if (param == null || param.length < 4) {
                return;
            }
            LogUtils.i(TAG + "params = " + ByteUtils.toHexString(param));
            // The first byte is stripped; for example, [xx,05,04,a,b] becomes [05,04,a,b].
            byte[] params = Arrays.copyOfRange(param, 1, param.length);
            LogUtils.i(TAG + "flag = " + ByteUtils.toHexString(params));

            // The next two bytes become a lowercase hex key, so 0x05 0x04 gives "0504" and selects
            // the data branch.
            String connState = ByteUtils.toHexString(Arrays.copyOfRange(params, 0, 2));
            switch (connState) {
                //数据：电指标数据
                case "0504"://上传电参数和标签
                case "0604":
                    // The payload after the two type bytes goes to parsingData; any other type
                    // code is ignored.
                    parsingData(Arrays.copyOfRange(params, 2, params.length));
                    break;
            }
        } else if ("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED".equals(event.getType())) {
            // Disconnect and node-status events carry no readings; they only recompute
            // online/offline and the switch display.
            initState();
        } else if ("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED".equals(event.getType())) {
            initState();
        }
    }

    /**
     * Builds one status query per entry in SocketScene.flags, each using SocketScene.getType read
     * as a hex number, and hands them all to MessageDelay in a single list.
     */
    private class VendorStateTask implements Runnable {

        @Override
        public void run() {

            // The task is posted from onStart; this check makes it do nothing if the screen is no
            // longer started when it runs.
            if (!isOnStart) return;

            ArrayList<MeshMessage> meshMessages = new ArrayList<>();
            //查询所有状态
            for (int i = 0; i < SocketScene.flags.length; i++) {
                SocketScene socketScene = new SocketScene(Integer.parseInt(SocketScene.getType, 16), meshAddress, SocketScene.flags[i]);
                meshMessages.add(SocketSceneMessage.getSimple(meshAddress, 0, socketScene, false, 0));
            }
            MessageDelay.getInstance().addDataList(meshMessages);
            // When the gateway is online, a cloud request is also issued through turn(-1), which
            // also arms the ten-second refresh.
            if (is4gOnline()) {
                turn(-1);
            }
        }
    }

    private void initState() {
        // Either connection path counts as online; only when both are down is offline() used.
        if (isBluetoothOnline() || is4gOnline()) {
            online();
        } else {
            offline();
        }
    }

    private void offline() {
        // Offline only rewrites the mode label to the gateway; the switch and timing buttons keep
        // their last state.
        meshDeviceLinkmode.setText("连接方式\n网关");
    }

    private void online() {
        // Bluetooth takes priority over the gateway; timing and countdown buttons are shown only
        // in gateway mode.
        if (isBluetoothOnline()) {
            meshDeviceLinkmode.setText("连接方式\n蓝牙");
            meshDeviceDS.setVisibility(View.GONE);
            meshDeviceDJS.setVisibility(View.GONE);
        } else if (is4gOnline()) {
            meshDeviceLinkmode.setText("连接方式\n网关");
            meshDeviceDS.setVisibility(View.VISIBLE);
            meshDeviceDJS.setVisibility(View.VISIBLE);
        }
        // Switch state priority: a known mesh onOff, then a connected cloud object with a non-null
        // state, otherwise shown as off.
        if (nodeInfo != null && nodeInfo.getOnOff() != -1) {
            setDeviceOnOrOff(nodeInfo.getOnOff() == 1);
        } else if (deviceObject != null && deviceObject.getConnected() == 1 && deviceObject.getState() != null) {
            setDeviceOnOrOff(deviceObject.getState() == 1);
        } else {
            setDeviceOnOrOff(false);
        }
    }

    /**
     * 设置设备打开或关闭状态UI展示
     *
     * @param onOrOff 是否开启
     */
    private void setDeviceOnOrOff(boolean onOrOff) {
        meshDeviceSwitch.setBackground(onOrOff ? getResources().getDrawable(R.drawable.shape_switch_on) : getResources().getDrawable(R.drawable.shape_switch_off));
        tvSwitchState.setText(onOrOff ? "已开启" : "已关闭");
        // changeBtnTop supplies a drawable with bounds already set, which setCompoundDrawables
        // needs to give it a size.
        tvSwitch.setCompoundDrawables(null, changeBtnTop(onOrOff ? R.mipmap.mesh_switch_open : R.mipmap.mesh_switch_close), null, null);
        tvSwitch.setText(onOrOff ? "开启" : "关闭");
    }

    public Drawable changeBtnTop(int mipmap) {
        Drawable drawable = getResources().getDrawable(mipmap);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables uses the
        // existing bounds, and without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 returns an edited device bean as JSON; when it parses, it replaces
        // deviceData and the title, and initState redraws.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(data.getStringExtra("data_mesh_data"), DeviceDateBean.class);
                if (deviceDateBean != null) {
                    deviceData = deviceDateBean;
                    titleBar.titleMiddle.setText(deviceData.getDevName());
                    initState();
                }
            }
        }
        // Checked separately from 103: any OK result flagged "delete" closes this screen.
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("delete", false)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除事件监听
        EventBus.getDefault().unregister(this);
        TelinkMeshApplication.getInstance().removeEventListener(this);
        // Cancels the pending refresh so it cannot touch views after destruction; the broadcast
        // receiver is released last.
        cancelAnim.removeCallbacksAndMessages(null);
        //解除蓝牙广播
        unregisterBluetoothReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设备在线状态初始化
        initState();
        // Re-checked on every resume because the connection may have changed while away; Bluetooth
        // hides the cloud countdown, and the gateway fetches it.
        if (isBluetoothOnline()) {
            ltCountdown.setVisibility(View.GONE);
        } else if (is4gOnline()) {
            //如果是网关连接，请求网络倒计时
            getHttpCountDown();
        }
    }

    private void getHttpCountDown() {
        // The request runs asynchronously; its callbacks show or hide the countdown strip
        // according to the server record.
        RetrofitManager.getInstance().countdownDetail(deviceData.getCategory(), deviceData.getDevNo(), null).enqueue(new MyCallback<CountDownTime>() {
            @Override
            public void onSuccess(CountDownTime countDownTime) {
                // Elapsed seconds since the countdown started; for example, now 1000 and start 940
                // give 60.
                int nowtime = (int) (System.currentTimeMillis() / 1000 - countDownTime.getData().getStarttime());
                // Shown only if time remains and the status is "userStart"; with timespan 300 and
                // 60 elapsed, it continues.
                if (nowtime < countDownTime.getData().getTimespan() && countDownTime.getData().getStatus().equals("userStart")) {
                    ltCountdown.setVisibility(View.VISIBLE);
                    // Remaining seconds passed to the timer; with the numbers above, 300 - 60 =
                    // 240.
                    int time = countDownTime.getData().getTimespan() - nowtime;
                    if (countDownTime.getData().getTodo().equals("TurnOn")) {
                        tvStateCountdown.setText(UIUtils.getString(SocketActivity.this, R.string.lateropen));
                    } else {
                        tvStateCountdown.setText(UIUtils.getString(SocketActivity.this, R.string.laterclose));
                    }
                    // A listener is set on each successful fetch, so a repeat resume replaces the
                    // previous one.
                    countdownTextview.startTime(time, "2");
                    countdownTextview.setTimeViewListener(new TimeRunTextView.OnTimeViewListener() {
                        @Override
                        public void onTimeStart() {

                        }

                        @Override
                        public void onTimeEnd() {
                            // The end callback is moved onto the UI thread before touching views,
                            // since the timer may report from elsewhere.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ltCountdown.setVisibility(View.GONE);
                                    UIUtils.showToast(UIUtils.getString(SocketActivity.this, R.string.countdown_timeend));
                                }
                            });
                        }

                        @Override
                        public void onTimeChange(long time) {

                        }
                    });
                } else {
                    ltCountdown.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the strip is hidden rather than left showing stale data.
                ltCountdown.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 当Activity在生命周期内，可以发广播
     */
    private boolean isOnStart;

    @Override
    protected void onStart() {
        super.onStart();
        // Set before posting the task, so VendorStateTask's check passes when it runs.
        isOnStart = true;
        // A query is posted only when the mesh address is set (not -1) and the mesh service
        // exists.
        if (meshAddress != -1 && MeshService.getInstance() != null) {
            stateHandler.post(new VendorStateTask());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnStart = false;
        // Clearing the flag and the handler together stops any queued status query from running
        // while the screen is stopped.
        stateHandler.removeCallbacksAndMessages(null);
    }
}
