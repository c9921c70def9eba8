/*
 * Shows a bluetooth device management screen with its title set and hosts a
 * BluetoothDeviceFragment in the container of its layout.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.pagehome.BluetoothDeviceFragment;
import com.solrelin.wywl.dxy.utils.UIUtils;

/*
 * 蓝牙设备管理
 */
public class BluetoothDeviceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_device;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.mine_bluetooth));
        //添加
        BluetoothDeviceFragment bluetoothFragment = new BluetoothDeviceFragment();
        // A new fragment is added each time initView runs, and the transaction is committed
        // asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.bluetooth_device_container, bluetoothFragment).commit();
    }

    @Override
    protected void initData() {

    }
}
