/*
 * Shows a screen asking the user to turn on Bluetooth, with a button that opens the system
 * Bluetooth settings. Each time the fragment resumes it asks BluetoothController whether Bluetooth
 * is on, and if so moves the nav_fragment host on to the scan-start destination. Coming back from
 * the settings screen also triggers onResume, so turning Bluetooth on there moves the flow forward
 * without another tap.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.module.adddevice.bleutils.BluetoothController;

public class AddDeviceBluEnableFragment extends BaseFragment {

    @BindView(R.id.add_bluetooth_mesh_setting)
    Button btSettingBle;
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_ble_able;
    }

    @Override
    protected void initView() {
        titleMiddle.setText("附近蓝牙设备");
        // Sends the settings button's clicks to this fragment's onClick, which reacts only to that
        // button's id and ignores any other view.
        btSettingBle.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bluetooth_mesh_setting:
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first time the screen shows, so a user whose
        // Bluetooth is already on goes straight to scanning.
        if (BluetoothController.getInstance().isBleOpen()) {
            Navigation.findNavController(activity, R.id.nav_fragment)
                    .navigate(R.id.fragment_start_scan);
            return;
        }

    }
}
