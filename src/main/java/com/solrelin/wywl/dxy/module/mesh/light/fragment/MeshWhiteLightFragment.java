/*
 * Drives a white light from a temperature wheel and a 1–100 lightness bar. Both lead to sendCtl,
 * which sends lightness and temperature together over the mesh to the node's first lightness
 * element, or over MQTT when that fails. On opening, the base class asks for the state through
 * getCtl. On a status change or refresh it calls showState, which reloads both values from the
 * mesh node or the 4G device. mCurrentLightness and mCurrentTemp hold the pair last sent or shown,
 * so a change to one control resends the other's held value.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.util.SparseBooleanArray;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.temp.TempObserver;
import com.solrelin.wywl.dxy.view.temp.TempWheelView;

/**
 * White light (lightness and colour temperature). Sends over Bluetooth mesh when the node is
 * reachable, otherwise over MQTT when 4G is online.
 */
public class MeshWhiteLightFragment extends MeshStateLightFragment {
    private static final String TAG = MeshWhiteLightFragment.class.getSimpleName();
    @BindView(R.id.meshWhitePick)
    TempWheelView meshWhitePick;
    @BindView(R.id.meshWhiteLightness)
    SeekBar meshWhiteLightness;
    @BindView(R.id.meshWhiteLightnessText)
    TextView meshWhiteLightnessText;
    /**
     * Both values start at 50 until a state is shown.
     */
    private int mCurrentLightness = 50;
    private int mCurrentTemp = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_white_light;
    }

    @Override
    protected void requestState() {
        getCtl();
    }

    @Override
    protected void initView() {
        meshWhiteLightness.setMax(100);
        meshWhiteLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onProgressUpdate(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onProgressUpdate(seekBar.getProgress(), true);
            }
        });
        meshWhitePick.subscribe(new TempObserver() {
            @Override
            public void onTemp(int temp, boolean invoke, boolean fromUser) {
                // Only touches send; setTemp from a status refresh does not.
                if (invoke) {
                    // The wheel's fromUser flag is passed as the last flag. A touched value is
                    // sent when it differs from the held temperature; other invoked values go
                    // through only when isFastClick returns true.
                    onTempUpdate(temp, fromUser);
                }
            }
        });
        // Draws the held values once the views exist.
        showState();
    }

    @Override
    public void sendCurrentState() {
        sendCtl(mCurrentLightness, mCurrentTemp);
    }

    private void onProgressUpdate(int progress, boolean last) {
        // During a drag, only isFastClick lets a value through. On release it is sent if it
        // differs from the held lightness, so releasing on the value just sent sends nothing.
        if (DelayTimeUtils.isFastClick() || (last && progress != mCurrentLightness)) {
            if (progress > 100) {
                progress = 100;
            }
            // The bar never sets lightness 0.
            if (progress == 0) {
                meshWhiteLightness.setProgress(1);
                progress = 1;
            }
            mCurrentLightness = progress;
            meshWhiteLightnessText.setText(mCurrentLightness + "%");
            sendCtl(mCurrentLightness, mCurrentTemp);
        }
    }

    private void onTempUpdate(int temp, boolean last) {
        if (DelayTimeUtils.isFastClick() || (last && temp != mCurrentTemp)) {
            mCurrentTemp = temp;
            sendCtl(mCurrentLightness, mCurrentTemp);
        }
    }

    /**
     * Returns whether either channel took the command.
     */
    private boolean sendCtl(int lum, int temp) {
        LogUtils.i(TAG + " lum = " + lum + " temp = " + temp);
        startTask();
        if (isBluetoothOnline() && mDeviceInfo != null) {
            SparseBooleanArray lumEleInfo = mDeviceInfo.getLumEleInfo();
            // keyAt(0) is the lowest element address, since SparseBooleanArray keeps its keys in
            // ascending order. Mesh lightness is raised to at least 2, so bar value 1 is sent as
            // 2; MQTT gets the bar value unchanged.
            if (lumEleInfo != null && lumEleInfo.size() > 0 && MeshCommand.getInstance().setCtlWithLightness(lumEleInfo.keyAt(0), temp, Math.max(lum, 2))) {
                return true;
            }
        }
        // Reached when Bluetooth is offline, the node has no lightness element, or the mesh call
        // returns false.
        if (is4gOnline()) {
            BaseMeshActivity activity = (BaseMeshActivity) getActivity();
            if (activity != null) {
                activity.mqttSetLightnessWithTemp(lum, temp);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void showState() {
        if (isBluetoothOnline()) {
            // Mesh state wins over cloud state. With neither online, the last values stay.
            mCurrentLightness = mDeviceInfo.lum;
            mCurrentTemp = mDeviceInfo.temp;
        } else if (is4gOnline()) {
            mCurrentLightness = deviceObject.getBrightness();
            mCurrentTemp = deviceObject.getCct();
        }
        meshWhiteLightness.setProgress(mCurrentLightness);
        meshWhiteLightnessText.setText(mCurrentLightness + "%");
        meshWhitePick.setTemp(mCurrentTemp, false);
    }

    private void getCtl() {
        // Without device info there is no element to ask, so no request goes out.
        if (mDeviceInfo == null) {
            return;
        }
        SparseBooleanArray lumEleInfo = mDeviceInfo.getLumEleInfo();
        if (lumEleInfo != null && lumEleInfo.size() >= 1) {
            // Asks the first, lowest-addressed lightness element for its CTL state, the same
            // element sendCtl writes to.
            MeshCommand.getInstance().getCTL(lumEleInfo.keyAt(0));
        }
    }
}
