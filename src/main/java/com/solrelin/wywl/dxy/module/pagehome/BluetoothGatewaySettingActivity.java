/*
 * Supplies the gateway settings layout to the base activity and adds no data loading or view setup
 * of its own.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;

/**
 * 蓝牙网关设置
 */
public class BluetoothGatewaySettingActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_gateway_setting;
    }
}
