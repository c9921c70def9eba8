/*
 * Drives a colour light from a colour wheel and a 1–100 lightness bar. Both feed sendColor, which
 * folds them into one HSL value and sends it over the mesh first, otherwise over MQTT as an RGB
 * colour. On a status change or refresh the base class calls showState. showState reads colour and
 * lightness from the mesh node or the 4G device and redraws both controls. mCurrentColor and
 * mCurrentLightness hold the last values sent or shown, so a change to one control resends the
 * other's held value.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorObserver;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorWheelView;

/**
 * Colour light: a colour wheel and a colour-lightness bar. Sends HSL over Bluetooth mesh when the
 * node is reachable, otherwise the colour over MQTT when 4G is online.
 */
public class MeshRgbLightFragment extends MeshStateLightFragment {
    private static final String TAG = MeshRgbLightFragment.class.getSimpleName();
    ColorWheelView meshRgbPick;
    SeekBar meshRgbLightness;
    TextView meshRgbLightnessText;
    /**
     * Red is shown until the device reports a colour.
     */
    private int mCurrentColor = Color.RED;
    private int mCurrentLightness = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_rgb_light;
    }

    @Override
    protected void requestState() {
        MeshCommand.getInstance().getHSL(mDeviceInfo.meshAddress);
    }

    @Override
    protected void initView() {
        meshRgbPick = findViewById(R.id.meshRgbPick);
        meshRgbLightness = findViewById(R.id.meshRgbLightness);
        meshRgbLightnessText = findViewById(R.id.meshRgbLightnessText);
        meshRgbLightness.setMax(100);
        meshRgbLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        meshRgbPick.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                // A user move is sent when the wheel marks it to propagate, or when isFastClick
                // returns true. Updates not from the user are ignored.
                if (fromUser && (shouldPropagate || DelayTimeUtils.isFastClick())) {
                    mCurrentColor = color;
                    sendColor();
                }
            }
        });
        // Draws the held state once the views exist.
        showState();
    }

    @Override
    public void sendCurrentState() {
        sendColor();
    }

    private void onProgressUpdate(int progress, boolean last) {
        // During a drag, a value is sent only when isFastClick returns true. On release it is sent
        // if it differs from the held lightness, so releasing on the value just sent sends
        // nothing.
        if (DelayTimeUtils.isFastClick() || (last && progress != mCurrentLightness)) {
            if (progress > 100) {
                progress = 100;
            }
            // A 0 becomes 1, and the bar is moved to 1 to match.
            if (progress == 0) {
                meshRgbLightness.setProgress(1);
                progress = 1;
            }
            mCurrentLightness = progress;
            meshRgbLightnessText.setText(mCurrentLightness + "%");
            sendColor();
        }
    }

    /**
     * The wheel gives hue and saturation; the bar scales the HSL lightness, 100% being the full
     * colour (lightness 0.5).
     */
    private boolean sendColor() {
        LogUtils.i(TAG + " color = " + Integer.toHexString(mCurrentColor) + " lum = " + mCurrentLightness);
        startTask();
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(mCurrentColor, hsl);
        // HSL lightness 0.5 is the pure colour, so the bar spans 0 to 0.5. For example, 60% gives
        // 0.5 × 60 / 100 = 0.3, a darker shade of the wheel's colour.
        hsl[2] = 0.5f * mCurrentLightness / 100f;
        // Falls through to 4G when Bluetooth is offline, the device info is missing, or setHSL
        // returns false.
        if (isBluetoothOnline() && mDeviceInfo != null && MeshCommand.getInstance().setHSL(mDeviceInfo.meshAddress, hsl)) {
            return true;
        }
        if (is4gOnline()) {
            BaseMeshActivity activity = (BaseMeshActivity) getActivity();
            if (activity != null) {
                // MQTT gets the colour rebuilt from the scaled HSL, so the lightness is already
                // inside the RGB value.
                activity.mqttSetColor(ColorUtils.HSLToColor(hsl), 20);
                return true;
            }
        }
        // False when neither channel took the colour.
        return false;
    }

    @Override
    protected void showState() {
        if (isBluetoothOnline()) {
            // The node keeps hue and saturation as the mesh reports them, 0-65535.
            float[] hsl = {mDeviceInfo.hue * 360f / 65535f, mDeviceInfo.saturation / 65535f, 0.5f};
            // A report of hue 0 and saturation 0 keeps the held colour. Otherwise, for example,
            // hue 32768 at full saturation gives 32768 × 360 / 65535 ≈ 180 degrees, a cyan.
            if (mDeviceInfo.hue != 0 || mDeviceInfo.saturation != 0) {
                mCurrentColor = ColorUtils.HSLToColor(hsl);
            }
            // The reported lum goes straight onto the 0–100 bar.
            mCurrentLightness = mDeviceInfo.lum;
        } else if (is4gOnline()) {
            if (deviceObject.getRgb() != 0) {
                // ORing in 0xFF000000 makes the alpha opaque, so the wheel gets a full ARGB
                // colour; an RGB of 0 keeps the held colour.
                mCurrentColor = deviceObject.getRgb() | 0xFF000000;
            }
            mCurrentLightness = deviceObject.getBrightness();
        }
        meshRgbLightness.setProgress(mCurrentLightness);
        meshRgbLightnessText.setText(mCurrentLightness + "%");
        // The second argument is false here, and the observer above sends only updates flagged as
        // coming from the user.
        meshRgbPick.setColor(mCurrentColor, false);
    }
}
