/*
 * Hosts the gateway device list in the bluetooth_gateway_list container and shows a right-hand
 * title image that opens the gateway settings screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * 蓝牙网关
 */
public class BluetoothGatewayActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The image is made visible and given the activity as its click listener; onViewClick
        // matches it by the title_image_right id.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(this);
        // After the activity is recreated, the fragment manager restores the earlier fragment, and
        // this check keeps a second list from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.bluetooth_gateway_list) == null) {
            BluetoothGatewayDeviceFragment fragment = new BluetoothGatewayDeviceFragment();
            // The device list fragment is added into bluetooth_gateway_list unless one is already there.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bluetooth_gateway_list, fragment).commit();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_gateway;
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_image_right:
                UIUtils.startActivity(BluetoothGatewaySettingActivity.class);
                break;
        }
    }
}
