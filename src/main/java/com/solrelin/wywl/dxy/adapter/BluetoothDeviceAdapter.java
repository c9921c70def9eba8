/*
 * Lists scanned mesh provisioning devices and marks every one as checked when the adapter is
 * built; callers collect the still-checked ones with getCheckData. Each row maps RSSI to one of
 * three signal icons through calculateSignalLevel. While the device state is 0 or 1 the row shows
 * a rotating binding icon, and otherwise it shows the check mark. Product name, type and image
 * come from MeshProductUtils, keyed by the device pid.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceAdapter extends BaseRecycleAdapter<ProvisioningDevice> {
    /**最大RSSI值*/
    private static final int MAX_RSSI = -55;
    /**最小RSSI值*/
    private static final int MIN_RSSI = -100;
    /**
     * One Animation instance is shared by every binding row. As a field initializer it runs after
     * the superclass constructor, so getContext() returns whatever that constructor stored.
     */
    private Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);

    public BluetoothDeviceAdapter(List<ProvisioningDevice> data, Context context) {
        super(data, context);
        // The constructor mutates the passed devices, so each check flag is true before any row is
        // shown.
        setAllChecks(data);
    }

    private void setAllChecks(List<ProvisioningDevice> data) {
        if (data.size() > 0) {
            for (ProvisioningDevice device : data) {
                device.check = true;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.itemBluetoothContainer);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_bluetooth_mesh;
    }

    /**获取选中数据*/
    public List<ProvisioningDevice> getCheckData() {
        List<ProvisioningDevice> checks = new ArrayList<>();
        // The result follows adapter order in a new list, which is empty when nothing is checked.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            ProvisioningDevice device = getItemData(i);
            if (device.check) checks.add(device);
        }
        return checks;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        ProvisioningDevice device = getItemData(position);
        // 根据信号值的强弱显示列表图标
        int rssiLevel = calculateSignalLevel(device.rssi, 3);
        // Level 0 falls to default and uses ic_mesh_rssi_1, level 1 uses ic_mesh_rssi_2 and level
        // 2 uses ic_mesh_rssi_3.
        switch (rssiLevel) {
            case 1:
                ((ImageView) holder.itemView.findViewById(R.id.itemBluetoothRssi)).setImageResource(R.mipmap.ic_mesh_rssi_2);
                break;
            case 2:
                ((ImageView) holder.itemView.findViewById(R.id.itemBluetoothRssi)).setImageResource(R.mipmap.ic_mesh_rssi_3);
                break;
            default:
                ((ImageView) holder.itemView.findViewById(R.id.itemBluetoothRssi)).setImageResource(R.mipmap.ic_mesh_rssi_1);
                break;
        }
        // 根据添加状态显示列表图标
        ImageView ivCheck = holder.itemView.findViewById(R.id.itemBluetoothCheck);
        if (device.state >= 0 && device.state < 2) {
            ivCheck.setImageResource(R.mipmap.ic_mesh_binding);
            if (animation != null) ivCheck.startAnimation(animation);
        } else {
            ivCheck.setImageResource(device.check ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
            // This stops a rotation left on a recycled view by an earlier binding row.
            ivCheck.clearAnimation();
        }
        // 显示其它的设备信息
        ((TextView) holder.itemView.findViewById(R.id.itemBluetoothType)).setText(MeshProductUtils.getDevName(device.pid));
        ((TextView) holder.itemView.findViewById(R.id.itemBluetoothAddress)).setText(device.getBluetoothDevice().getAddress());
        ((TextView) holder.itemView.findViewById(R.id.itemBluetoothName)).setText(MeshProductUtils.getDevType(device.pid, device.electric));
        ((ImageView) holder.itemView.findViewById(R.id.itemBluetoothIcon)).setImageResource(MeshProductUtils.getDevImage(device.pid));
    }

    /**根据信号值转换信号*/
    public static int calculateSignalLevel(int rssi, int numLevels) {
        // Readings at or below -100 give level 0 and readings at or above -55 give the top level,
        // so the division below only sees values strictly between.
        if (rssi <= MIN_RSSI) return 0;
        else if (rssi >= MAX_RSSI) return numLevels - 1;
        else {
            // The scale is linear over the 45 dB span. With 3 levels, -60 gives 40*2/45 = 1.77,
            // cast to 1, and -78 gives 44/45, cast to 0. That makes -77 the lowest reading at
            // level 1.
            return (int) ((float) (rssi - MIN_RSSI) * (numLevels - 1) / (float) (MAX_RSSI - MIN_RSSI));
        }
    }
}
