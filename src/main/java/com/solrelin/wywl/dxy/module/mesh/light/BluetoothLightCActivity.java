/*
 * Runs the control screen for one dimmable light: an on/off switch image and a 0–100 brightness
 * bar, sent over Bluetooth mesh when the node is reachable there and over the MQTT (4G) path
 * otherwise. initData registers for node-status and disconnect events, asks the device for its
 * state, then uiStatus copies brightness and on/off from nodeInfo or deviceObject into
 * tempLightness and onOffState and paints the views. Drags go through onProgressUpdate, which
 * clamps the value, stores it and hands it to setBluetoothLum; switch clicks go through turn.
 * While isOperate is set, events are dropped and refreshUi only repaints when activeChange is set.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class BluetoothLightCActivity extends BaseMeshActivity {
    private final static String TAG = BluetoothLightCActivity.class.getSimpleName();
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.lightCSwitch)
    ImageView lightCSwitch;
    @BindView(R.id.meshLightCScreen)
    View meshLightCScreen;
    @BindView(R.id.lightCLightness)
    SeekBar lightCLightness;
    @BindView(R.id.mLightnessText)
    TextView mLightnessText;

    /**
     * Brightness percent last shown and sent; starts at 50 until read from the device.
     * onProgressUpdate keeps user values in 1..100, but values read in showClightStatus are stored
     * as received.
     */
    private int tempLightness = 50;
    /**
     * 1 means on; onOffUI treats every other value as off.
     */
    private int onOffState = 0;
    /**
     * Lets refreshUi repaint even while isOperate is set; refreshUi clears it on every call that
     * gets past the guard.
     */
    private boolean activeChange = false;//主动改变档位

    /**
     * Packs device name, MAC, mesh address and category as extras under the keys this screen is
     * opened with.
     */
    public static Intent createStartIntent(Context context, String mac, String category, String deviceName, int address) {
        Intent intent = new Intent(context, BluetoothLightCActivity.class);
        intent.putExtra("data_mesh_device_name", deviceName);
        intent.putExtra("data_mesh_mac", mac);
        intent.putExtra("data_mesh_address", address);
        intent.putExtra("data_mesh_device_category", category);
        return intent;
    }

    /**
     * Asks the first lightness element to report its level. SparseBooleanArray keys are sorted, so
     * keyAt(0) is the lowest element address. Returns silently when there is no node or no
     * lightness element.
     */
    private void getLum() {
        if (nodeInfo == null) return;
        SparseBooleanArray lightness = nodeInfo.getLumEleInfo();
        if (lightness == null || lightness.size() < 1) return;
        int ele = lightness.keyAt(0);
        MeshCommand.getInstance().getLightness(ele);
    }

    /**
     * The bar runs 0..100. Mid-drag changes made by the user are forwarded without the stop flag,
     * and so are throttled; the release always forwards the final position.
     */
    private void initLightness() {

        lightCLightness.setMax(100);

        lightCLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    LogUtils.e(progress + "range值：");
                    onProgressUpdate(seekBar, progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.e(seekBar.getProgress() + "range值 stop：");
                onProgressUpdate(seekBar, seekBar.getProgress(), true);

            }
        });
    }

    /**
     * On hides the cover screen and shows the percent text; off shows the cover and makes the text
     * INVISIBLE, which keeps its layout space. The offline overlay is hidden in both cases.
     */
    private void onOffUI() {
        includeOutline.setVisibility(View.GONE);
        if (onOffState == 1) {
            lightCSwitch.setImageResource(R.mipmap.ic_mesh_rgb_switch_open);
            meshLightCScreen.setVisibility(View.GONE);
        } else {
            lightCSwitch.setImageResource(R.mipmap.ic_mesh_rgb_switch_close);
            meshLightCScreen.setVisibility(View.VISIBLE);
        }
        mLightnessText.setVisibility(onOffState == 1 ? View.VISIBLE : View.INVISIBLE);
        //调节滚动条.
        lightCLightness.setProgress(tempLightness);
        mLightnessText.setText(tempLightness + "%");
    }

    /**
     * 改变进度
     */
    private void onProgressUpdate(SeekBar seekBar, int lightness, boolean stopTrackingTouch) {
        // Mid-drag updates pass only when isFastClick returns true; a release always passes, so
        // the final position is never skipped.
        if (DelayTimeUtils.isFastClick() || stopTrackingTouch) {
            // Skips sending when nothing changed, e.g. releasing at the value already sent
            // mid-drag.
            if (lightness != tempLightness) {
                startTask();
                // Raises 0 to 1 on both the bar and the value, so the lowest brightness stored and
                // sent from here is 1.
                if (lightness == 0) {
                    seekBar.setProgress(1);
                    lightness = 1;
                }
                // Caps the value at 100, matching the bar maximum.
                if (lightness > 100) lightness = 100;
                tempLightness = lightness;
                mLightnessText.setText(tempLightness + "%");
                setBluetoothLum(lightness, true);
            }
        }
    }

    /**
     * BLE设置亮度
     */
    private boolean setBluetoothLum(int lum, boolean ack) {
        LogUtils.i(TAG + " lum = " + lum);
        // With ack false nothing is sent and false is returned; the caller in this class always
        // passes true.
        if (!ack) return false;
        // Bluetooth is tried first and returns true only if setLightness accepts the command;
        // otherwise the code falls through to MQTT when 4G is online. The floors differ: lum 1
        // goes out as 1 over mesh but as 2 over MQTT.
        if (isBluetoothOnline()) {
            if (nodeInfo != null) {
                SparseBooleanArray lightness = nodeInfo.getLumEleInfo();
                if (lightness != null && lightness.size() > 0
                        && MeshCommand.getInstance().setLightness(lightness.keyAt(0), Math.max(lum, 1), false, 0)) return true;
            }
        }

        if (is4gOnline()) {
            mqttSetBrightness(Math.max(lum, 2));
            return true;
        }
        return false;
    }

    //读取C灯状态
    private void showClightStatus() {
        // If neither link is online, tempLightness and onOffState keep their previous values.
        if (isBluetoothOnline()) {
            tempLightness = nodeInfo.lum;
            onOffState = nodeInfo.getOnOff();
            MeshLogger.e("亮度：" + tempLightness);
        } else if (is4gOnline()) {
            tempLightness = deviceObject.getBrightness();
            onOffState = deviceObject.getState();
        }
    }

    //开关
    private boolean turn() {
        // The new state comes from isOpen(), not from onOffState. The UI is updated before the
        // command is sent. When turning off, removeTask follows the startTask above. The mesh
        // address is replaced whenever checkHasLink returns something other than -1. The Bluetooth
        // branch returns the setOnOff result, while the 4G branch always returns true.
        startTask();
        if (isBluetoothOnline()) {
            onOffState = !isOpen() ? 1 : 0;
            onOffUI();
            if (onOffState == 0) removeTask();
            int mesh = MeshWebData.getInstance().checkHasLink(deviceData.getDevNo(), null);
            if (mesh != -1) {
                meshAddress = mesh;
            }
            return MeshCommand.getInstance().setOnOff(meshAddress, onOffState, false, 0);
        }
        if (is4gOnline()) {
            onOffState = !isOpen() ? 1 : 0;
            onOffUI();
            mqttTurnState(onOffState);
            return true;
        }
        return false;
    }

    /**
     * Re-reads state, then either paints the controls or shows only the offline overlay, leaving
     * the controls as they were.
     */
    private void uiStatus() {
        showClightStatus();
        //是否显示C灯
        if (isOnline()) {
            includeOutline.setVisibility(View.GONE);
            onOffUI();
            //调节滚动条.
            lightCLightness.setProgress(tempLightness);
            mLightnessText.setText(tempLightness + "%");
        } else {
            includeOutline.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void refreshUi() {
        // A refresh during a user operation is skipped unless activeChange was set.
        if (isOperate && !activeChange) return;
        activeChange = false;
        uiStatus();
    }

    @Override
    public void handleEvent(Event<String> event) {
        String eventType = event.getType();
        int operate = -1;
        LogUtils.i("LightC event = " + eventType);
        // While the user is operating, every event is dropped, disconnects included, and no
        // repaint is queued for later.
        if (isOperate) {
            MeshLogger.e("用户在操作中...耐心点...");
            return;
        }
        switch (eventType) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                NodeInfo nodeInfo = ((NodeStatusChangedEvent) event).getNodeInfo();
                // Status changes for other nodes (different MAC) are ignored. A matching status
                // change and a disconnect both end in uiStatus.
                if (this.nodeInfo == null) return;
                if (!nodeInfo.macAddress.equals(this.nodeInfo.macAddress)) return;
                operate = 1;
                break;

            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                operate = 2;
                break;

        }
        switch (operate) {
            case 1:
            case 2:
                uiStatus();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initLightness();
        lightCSwitch.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_light_c;
    }

    @Override
    protected void initData() {
        // Both listeners are removed together in onDestroy.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        removeTask();
        if (isBluetoothOnline()) {
            getLum();
        } else if (is4gOnline()) {
            mqttTurnState(-1);
        }
        // Paints at once from cached values; later status events repaint when the device answers.
        uiStatus();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.lightCSwitch) {
            turn();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen from every event type it listened to.
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

}
