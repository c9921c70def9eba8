/*
 * Lists the mesh devices found by a scan for provisioning, and marks every device as checked when
 * the adapter is built. Each row shows a rotating binding icon while the device state is 0 or 1,
 * and a checked or unchecked icon otherwise. The row's name, type and icon come from
 * MeshProductUtils, looked up by the product id. getCheckData collects the checked devices in list
 * order. calculateSignalLevel maps an RSSI reading onto a number of levels.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描adapter
 * 适配器
 */
public class BindDeviceAdapter extends BaseRecycleAdapter<ProvisioningDevice> {

    /**
     * The RSSI range runs from MIN_RSSI to MAX_RSSI and is 45 dBm wide. That width is the divisor
     * in calculateSignalLevel.
     */
    private static final int MAX_RSSI = -55;
    private static final int MIN_RSSI = -100;
    private Animation animation;

    public BindDeviceAdapter(List<ProvisioningDevice> data, Context context) {
        super(data, context);
        // A single Animation instance is loaded once and shared by every row that is binding.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        // The ProvisioningDevice objects in the passed list are changed in place, so the caller's
        // list also ends up with check set to true.
        setAllChecks(data);
    }

    private void setAllChecks(List<ProvisioningDevice> data) {
        // An empty list skips the loop, but the refresh still happens.
        if (data.size() > 0) {
            for (ProvisioningDevice device : data) {
                device.check = true;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bluetooth_mesh;
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder viewHolder) {
        super.afterCreateViewHolder(viewHolder);
        // The whole row container is registered as the clickable child, so taps are reported
        // through the base adapter.
        viewHolder.setClickChild(R.id.itemBluetoothContainer);
    }

    /**
     * Walks positions 0 to getItemCount()-1 and keeps the items whose check flag is true, in
     * adapter order. An empty adapter gives an empty list.
     */
    public List<ProvisioningDevice> getCheckData() {

        List<ProvisioningDevice> checkData = new ArrayList<>();
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ProvisioningDevice itemData = getItemData(i);
            if (itemData.check) {
                checkData.add(itemData);
            }
        }

        return checkData;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        ProvisioningDevice item = getItemData(position);

        // A state of 0 or 1 counts as binding. Negative states and states of 2 or more show the
        // check icon instead, and any running animation is cleared.
        ImageView itemCheck = holder.itemView.findViewById(R.id.itemBluetoothCheck);
        // 绑定中的状态显示旋转动画
        if (item.state < 2 && item.state >= 0) {
            itemCheck.setImageResource(R.mipmap.ic_mesh_binding);
            if (null != animation) {
                itemCheck.startAnimation(animation);
            }
        } else {
            itemCheck.setImageResource(item.check ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
            itemCheck.clearAnimation();
        }
        // The signal-strength icon is always hidden, so calculateSignalLevel has no effect on
        // these rows.
        holder.itemView.<ImageView>findViewById(R.id.itemBluetoothRssi).setVisibility(View.INVISIBLE);
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothType).setText(MeshProductUtils.getDevName(item.pid));
        // Uses the MAC address of the underlying BluetoothDevice, which must not be null.
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothAddress).setText(item.getBluetoothDevice().getAddress());
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothName).setText(MeshProductUtils.getDevType(item.pid, item.electric));
        holder.itemView.<ImageView>findViewById(R.id.itemBluetoothIcon).setImageResource(MeshProductUtils.getDevImage(item.pid));
    }

    /**
     * Example: with rssi -80 and numLevels 5, the result is (int)(20 * 4 / 45f) = (int)1.78 = 1.
     * Any rssi of -100 or less gives 0, and any rssi of -55 or more gives 4.
     */
    public static int calculateSignalLevel(int rssi, int numLevels) {
        if (rssi <= MIN_RSSI) {
            return 0;
        } else if (rssi >= MAX_RSSI) {
            return numLevels - 1;
        } else {
            return (int) ((float) (rssi - MIN_RSSI) * (numLevels - 1) / 45.0F);
        }
    }
}
