/*
 * Single-brightness panel for a light group: one switch and one brightness bar. Each change
 * updates the local state, mirrors it into deviceData, and is sent through the host
 * BleGroupLightActivity. Because of the casts, the host must be that activity. refreshUI shows the
 * loaded state without sending anything.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.BleGroupLightActivity;

/**
 * C灯的fragment
 */

public class MeshCLightFragment extends BaseGroupLightFragment {

    private final static String TAG = MeshCLightFragment.class.getSimpleName();

    @BindView(R.id.lightCLightness)
    SeekBar lightCLightness;
    @BindView(R.id.mLightnessText)
    TextView mLightnessText;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.viewOffScreen)
    View viewOffScreen;
    @BindView(R.id.tv_group_num)
    TextView tvDeviceNums;

    @Override
    protected void initData() {
        super.initData();
        ivSwitch.setOnClickListener(this);
        initLightnessProgress();
        refreshUI();
    }

    @Override
    protected void initView() {
        ivSwitch.setOnClickListener(this);
        setDevicesText(tvDeviceNums);
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.iv_switch:
                onOffUI(onoffState == 1 ? 0 : 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ble_c;
    }

    @Override
    public void refreshUi() {

    }

    /**
     * Updates the state, deviceData, title colour, icon and overlay before the command is sent, so
     * the UI changes even if the send fails.
     */
    private void onOffUI(int i) {
        onoffState = i;
        deviceData.onoffState = onoffState;
        ((BleGroupLightActivity) getActivity()).setViewOnOff(onoffState == 1);
        ivSwitch.setImageResource(onoffState == 1 ? R.mipmap.ic_mesh_rgb_switch_open : R.mipmap.ic_mesh_rgb_switch_close);
        viewOffScreen.setVisibility(onoffState == 1 ? View.GONE : View.VISIBLE);
        ((BleGroupLightActivity) getActivity()).setOnOff(onoffState);
    }

    private void onProgressUpdate(SeekBar mSeekbar, int progress, boolean stop) {
        // A value goes out when DelayTimeUtils.isFastClick returns true, or on release when the
        // value differs from the last one sent, so a release at the value already sent is not
        // repeated.
        if (DelayTimeUtils.isFastClick() || (stop && progress != whiteLightness)) {
            if (progress > 100) {
                progress = 100;
            }
            // Brightness never drops to 0: releasing at 0 with 50 stored sends 1 and moves the bar
            // to 1.
            if (progress == 0) {
                progress = 1;
                lightCLightness.setProgress(1);
            }
            whiteLightness = progress;
            deviceData.whiteBright = whiteLightness;
            mLightnessText.setText(whiteLightness + "%");
            ((BleGroupLightActivity) getActivity()).setLightness(whiteLightness);
        }
    }

    /**
     * Only updates the views and never sends; setProgress here fires onProgressChanged with
     * fromUser false, which is ignored.
     */
    private void refreshUI() {
        ((BleGroupLightActivity) getActivity()).setViewOnOff(onoffState == 1);
        ivSwitch.setImageResource(onoffState == 1 ? R.mipmap.ic_mesh_rgb_switch_open : R.mipmap.ic_mesh_rgb_switch_close);
        viewOffScreen.setVisibility(onoffState == 1 ? View.GONE : View.VISIBLE);
        mLightnessText.setText(whiteLightness + "%");
        lightCLightness.setProgress(whiteLightness);
    }

    private void initLightnessProgress() {
        // The bar runs from 0 to 100, and the clamp in onProgressUpdate raises 0 to 1.
        lightCLightness.setMax(100);
        lightCLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded, so changes made in code do not send a command.
                if (fromUser) {
                    onProgressUpdate(seekBar, progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final position is sent with stop true so that a changed value always goes
                // out when the user lets go.
                onProgressUpdate(seekBar, seekBar.getProgress(), true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
