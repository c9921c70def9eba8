/*
 * Drives a light group's control panel: the switch, a 0–100 lightness bar and, when the layout has
 * them, a temperature wheel and a colour wheel, each sending its change through the hosting
 * BleGroupLightActivity. Lightness, temperature, colour and on/off state live in inherited fields
 * and are copied into deviceData whenever they change. initData attaches the wheel and bar
 * listeners before refreshUI copies the stored state into the views. Intermediate drag updates go
 * out only when DelayTimeUtils.isFastClick() returns true.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.BleGroupLightActivity;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorObserver;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorWheelView;
import com.solrelin.wywl.dxy.view.temp.TempObserver;
import com.solrelin.wywl.dxy.view.temp.TempWheelView;

/**
 * RGBCW灯组的fragment: switch, white lightness, colour temperature and colour. The other group
 * panels (CW, RGB, RGBC) are this one with a layout holding fewer of the controls; a control the
 * layout lacks is left out.
 */
public class MeshRGBCWLightFragment extends BaseGroupLightFragment {

    /**
     * Range 0–100 once initLightnessProgress has run; it shows the white lightness, or the
     * colour's lightness when isColourLightness() is true.
     */
    SeekBar lightCLightness;
    TextView mLightnessText;
    ImageView ivSwitch;
    View viewOffScreen;
    TextView tvDeviceNums;
    /**
     * Null when the layout has no view with this id; every use checks for that, and its presence
     * also decides whether the bar sends setCtlLightness or setLightness.
     */
    TempWheelView groupTempPick;
    ColorWheelView groupColorPick;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ble_rgbcw;
    }

    /**
     * Whether the lightness bar sets the colour's lightness (a colour-only group) rather than the
     * white lightness.
     */
    protected boolean isColourLightness() {
        return false;
    }

    @Override
    protected void initView() {
        // The bar, its text, the switch and the off overlay are used without null checks, so every
        // subclass layout must contain these four ids.
        lightCLightness = findViewById(R.id.lightCLightness);
        mLightnessText = findViewById(R.id.mLightnessText);
        ivSwitch = findViewById(R.id.iv_switch);
        viewOffScreen = findViewById(R.id.viewOffScreen);
        tvDeviceNums = findViewById(R.id.tv_group_num);
        groupTempPick = findViewById(R.id.groupTempPick);
        groupColorPick = findViewById(R.id.groupColorPick);
        ivSwitch.setOnClickListener(this);
        setDevicesText(tvDeviceNums);
    }

    @Override
    protected void initData() {
        super.initData();
        // The bar gets its range and listener before refreshUI sets its progress; that later
        // setProgress reports fromUser false, which the listener ignores, so restoring the view
        // sends nothing.
        initLightnessProgress();
        if (groupTempPick != null) {
            groupTempPick.subscribe(new TempObserver() {
                @Override
                public void onTemp(int temp, boolean invoke, boolean fromUser) {
                    // Only touches send: on release, or while dragging when the throttle allows.
                    if (invoke && (fromUser || DelayTimeUtils.isFastClick())) {
                        // Stores the temperature in the field and in deviceData before sending it
                        // together with the current white lightness; getActivity() must be a
                        // BleGroupLightActivity or the cast throws.
                        tempCtl = temp;
                        deviceData.temp = tempCtl;
                        ((BleGroupLightActivity) getActivity()).setCtlLightness(whiteLightness, tempCtl);
                    }
                }
            });
        }
        if (groupColorPick != null) {
            groupColorPick.subscribe(new ColorObserver() {
                @Override
                public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                    // Unlike the temperature wheel, only the user's changes pass; shouldPropagate
                    // lets one through at once, otherwise the throttle decides.
                    if (fromUser && (shouldPropagate || DelayTimeUtils.isFastClick())) {
                        tempColor = color;
                        deviceData.color = tempColor;
                        sendColor();
                    }
                }
            });
        }
        refreshUI();
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.iv_switch:
                // Any state other than 1 turns the group on.
                onOffUI(onoffState == 1 ? 0 : 1);
                break;
        }
    }

    @Override
    public void refreshUi() {

    }

    private void onOffUI(int i) {
        // Example: with onoffState 1, a click passes 0, so the overlay becomes visible and the
        // switch shows the closed icon before setOnOff(0) is sent.
        onoffState = i;
        deviceData.onoffState = onoffState;
        showOnOff();
        ((BleGroupLightActivity) getActivity()).setOnOff(onoffState);
    }

    private void showOnOff() {
        ((BleGroupLightActivity) getActivity()).setViewOnOff(onoffState == 1);
        ivSwitch.setImageResource(onoffState == 1 ? R.mipmap.ic_mesh_rgb_switch_open : R.mipmap.ic_mesh_rgb_switch_close);
        viewOffScreen.setVisibility(onoffState == 1 ? View.GONE : View.VISIBLE);
    }

    private void sendColor() {
        float[] hsl = new float[3];
        // tempColor defaults to 255 (blue without alpha); the wheel's colours are opaque.
        ColorUtils.colorToHSL(tempColor | 0xFF000000, hsl);
        // Hue and saturation come from the picked colour, and the 0–100 percentage maps to HSL
        // lightness 0–0.5: 100 gives 0.5, the pure colour, and 40 gives 0.2, a darker one.
        hsl[2] = 0.5f * colorLightness / 100f;
        ((BleGroupLightActivity) getActivity()).setHsl(hsl);
    }

    private void onProgressUpdate(int progress, boolean stop) {
        // Compared with the value this bar controls, so a release on an unchanged value sends
        // nothing unless the throttle also passes.
        int current = isColourLightness() ? colorLightness : whiteLightness;
        if (DelayTimeUtils.isFastClick() || (stop && progress != current)) {
            if (progress > 100) {
                progress = 100;
            }
            // Lightness never goes below 1.
            if (progress == 0) {
                progress = 1;
                lightCLightness.setProgress(1);
            }
            mLightnessText.setText(progress + "%");
            // Example: releasing at 0 with whiteLightness 40 moves the bar to 1, shows "1%",
            // stores 1 and sends setCtlLightness(1, tempCtl) if the temperature wheel exists, else
            // setLightness(1).
            if (isColourLightness()) {
                colorLightness = progress;
                deviceData.colorBright = colorLightness;
                sendColor();
            } else {
                whiteLightness = progress;
                deviceData.whiteBright = whiteLightness;
                if (groupTempPick != null) {
                    ((BleGroupLightActivity) getActivity()).setCtlLightness(whiteLightness, tempCtl);
                } else {
                    ((BleGroupLightActivity) getActivity()).setLightness(whiteLightness);
                }
            }
        }
    }

    private void refreshUI() {
        showOnOff();
        int lightness = isColourLightness() ? colorLightness : whiteLightness;
        mLightnessText.setText(lightness + "%");
        lightCLightness.setProgress(lightness);
        if (groupTempPick != null) {
            groupTempPick.setTemp(tempCtl, false);
        }
        if (groupColorPick != null) {
            // OR-ing with Color.BLACK forces full alpha, as sendColor does.
            groupColorPick.setColor(tempColor | Color.BLACK, false);
        }
    }

    private void initLightnessProgress() {
        lightCLightness.setMax(100);
        lightCLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags reach onProgressUpdate, with stop false, so the throttle
                // alone decides whether they send.
                if (fromUser) {
                    onProgressUpdate(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release always reaches onProgressUpdate with stop true, which sends when the
                // value differs from the stored one.
                onProgressUpdate(seekBar.getProgress(), true);
            }
        });
    }
}
