package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;

/**
 * Asks the user to turn Bluetooth on (in the system's settings); once it is on, scanning starts.
 */
public class MeshBleEnableFragment extends BaseFragment {
    private Button btSettingBle;
    private TextView titleMiddle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_ble_able;
    }

    @Override
    protected void initView() {
        btSettingBle = findViewById(R.id.add_bluetooth_mesh_setting);
        titleMiddle = findViewById(R.id.title_middle);
        titleMiddle.setText(getString(R.string.string_nearby_ble_device));
        btSettingBle.setOnClickListener(this);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        if (v.getId() == R.id.add_bluetooth_mesh_setting) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the settings with Bluetooth on goes straight on to scanning.
        if (LeBluetooth.getInstance().isEnabled()) {
            Navigation.findNavController(rootView).navigate(R.id.start_scan);
        }
    }
}
