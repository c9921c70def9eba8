/*
 * No-gateway screen reached when the 30-second scan times out with an empty list. It sets its
 * title and hint text, and its re-scan button goes back to the scan start page.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;

public class AddDeviceScanFailedFragment extends BaseFragment {

    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.add_bluetooth_mesh_scan)
    Button   btReScan;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initView() {
        titleMiddle.setText(getString(R.string.string_nearby_ble_device));
        // The fragment itself is the click listener for the re-scan button.
        btReScan.setOnClickListener(this);
        tvContent.setText(R.string.string_blue_bind);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_scan_empty;
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.add_bluetooth_mesh_scan:
                // The nav controller is found from this fragment's root view, and
                // fragment_start_scan is opened.
                Navigation.findNavController(rootView).navigate(R.id.fragment_start_scan);
                break;

        }


    }
}
