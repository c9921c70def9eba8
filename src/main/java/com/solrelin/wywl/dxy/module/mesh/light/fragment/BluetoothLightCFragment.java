/*
 * Brightness control for a single light. A 0–100 SeekBar sends its value over Bluetooth mesh when
 * the node is reachable that way, and otherwise over MQTT through the hosting BaseMeshActivity.
 * initData subscribes to node status events and asks for the current lightness, either over
 * Bluetooth from the first lightness element or through mqttTurnState(-1) when only the cloud path
 * is up. Status events and EventBus refreshes redraw the bar from the node's lum or from the
 * DeviceObject brightness, except while isOperate is set after a local change.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.util.SparseBooleanArray;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class BluetoothLightCFragment extends BaseLightFragment implements EventListener<String> {
    private static final String TAG = BluetoothLightCFragment.class.getSimpleName();
    @BindView(R.id.lightCLightness)
    SeekBar lightCLightness;
    @BindView(R.id.mLightnessText)
    TextView mLightnessText;
    /**
     * Last brightness applied or reported, in percent; it is 50 until a report arrives and is the
     * value sendCurrentState resends.
     */
    private int mCurrentLightness = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bluetooth_light_c;
    }

    @Override
    protected void initData() {
        //灯控制事件监听
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        if (isBluetoothOnline()) {
            getLum();
        } else if (is4gOnline()) {
            BaseMeshActivity activity = (BaseMeshActivity) getActivity();
            if (activity != null) {
                activity.mqttTurnState(-1);
            }
        }
    }

    @Override
    protected void initView() {
        lightCLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags send commands, so setProgress calls made by setLightnessUI do
                // not echo back out.
                if (fromUser) {
                    onProgressUpdate(seekBar, progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release always passes last = true, so the final value is sent even when
                // intermediate values were skipped.
                int lightness = seekBar.getProgress();
                //调节结束
                onProgressUpdate(seekBar, lightness, true);
            }
        });
        lightCLightness.setMax(100);
        setLightnessUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED")) {
            NodeStatusChangedEvent nodeEvent = (NodeStatusChangedEvent) event;
            NodeInfo nodeInfo = nodeEvent.getNodeInfo();
            // Resolves the node from the mesh again on each event instead of using mDeviceInfo,
            // and ignores reports for other MACs.
            if (getDeviceInfo() == null) {
                return;
            }
            if (!nodeInfo.macAddress.equals(getDeviceInfo().macAddress)) {
                return;
            }
            if (!isOperate) {
                setLightnessUI();
            }
        }
    }

    @Override
    public void refreshUi() {
        if (!isOperate) {
            setLightnessUI();
        }

    }

    @Override
    public void sendCurrentState() {
        // Resends the cached value; because toMqtt is true, it falls back to MQTT when Bluetooth
        // is down.
        setBluetoothLum(mCurrentLightness, true);
    }

    /**
     * 亮度条更新
     *
     * @param last 最后
     */
    private void onProgressUpdate(SeekBar seekBar, int progress, boolean last) {
        // Sends when DelayTimeUtils.isFastClick() returns true, or on release when the value
        // differs from the cached one; e.g. releasing at 50 when 50 is cached sends nothing.
        if (DelayTimeUtils.isFastClick() || (last && progress != (mCurrentLightness))) {
            startTask();
            if (progress > 100) {
                progress = 100;
            }
            // 0 is raised to 1 on both the bar and the sent value, so 0 is never sent.
            if (progress == 0) {
                lightCLightness.setProgress(1);
                progress = 1;
            }
            setBluetoothLum(progress, true);
            // The cache and label are updated with the clamped value after sending.
            syncLightness(progress);
        }
    }

    private void syncLightness(int Lum) {
        mCurrentLightness = Lum;
        mLightnessText.setText(mCurrentLightness + "%");
    }

    /**
     * Returns true when either path accepted the command. Bluetooth uses the first lightness
     * element's address and raises values below 2 to 2; e.g. 1 is sent as 2 over Bluetooth but as
     * 1 over MQTT.
     */
    private boolean setBluetoothLum(int lum, boolean toMqtt) {
        LogUtils.i(TAG + " lum = " + lum);
        // Restarts the isOperate window even when nothing ends up being sent.
        startTask();
        if (isBluetoothOnline() && mDeviceInfo != null) {
            SparseBooleanArray lumEleInfo = mDeviceInfo.getLumEleInfo();
            if (lumEleInfo != null && lumEleInfo.size() > 0 && MeshCommand.getInstance().setCtlWithLightness(lumEleInfo.keyAt(0), 0, Math.max(lum, 2))) {
                return true;
            }
        }
        // MQTT is used only when the Bluetooth send did not happen and toMqtt is set.
        if (is4gOnline() && toMqtt) {
            BaseMeshActivity activity = (BaseMeshActivity) getActivity();
            if (activity != null) {
                activity.mqttSetLightnessWithTemp(lum, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * A Bluetooth report takes precedence over the cloud value; when neither path is up, the
     * cached value is redrawn unchanged.
     */
    public void setLightnessUI() {
        if (isBluetoothOnline()) {
            mCurrentLightness = mDeviceInfo.lum;
        } else if (is4gOnline()) {
            mCurrentLightness = deviceObject.getBrightness();
        }
        lightCLightness.setProgress(mCurrentLightness);
        mLightnessText.setText(mCurrentLightness + "%");
    }

    /**
     * Only sends the query to the first lightness element and changes no fields here.
     */
    private void getLum() {
        if (mDeviceInfo == null) {
            return;
        }
        SparseBooleanArray lumEleInfo = mDeviceInfo.getLumEleInfo();
        if (lumEleInfo != null && lumEleInfo.size() >= 1) {
            MeshCommand.getInstance().getLightness(lumEleInfo.keyAt(0));
        }
    }
}
