/*
 * Lists mesh devices to link to a gateway, each with a check icon that reflects its own check
 * flag. The two-argument constructor marks every device as checked. The three-argument one leaves
 * the flags as they are and may hide the check image. Name, type and icon come from
 * MeshProductUtils by product id. getCheckData gathers the checked devices for the caller to act
 * on.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.adapter;

import android.content.Context;
import android.view.View;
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
public class LinkGateWayDeviceAdapter extends BaseRecycleAdapter<ProvisioningDevice> {

    private static final int MAX_RSSI = -55;
    private static final int MIN_RSSI = -100;

    /**
     * 为true时隐藏选中框
     */
    private boolean isCheck = false;

    /**
     * Leaves isCheck false, so the check image stays visible, and preselects all devices.
     */
    public LinkGateWayDeviceAdapter(List<ProvisioningDevice> data, Context context) {
        super(data, context);
        setAllChecks(data);
    }

    /**
     * Does not call setAllChecks, so each row shows the check state the device already had.
     */
    public LinkGateWayDeviceAdapter(List<ProvisioningDevice> data, Context context, boolean isCheck) {
        super(data, context);
        this.isCheck = isCheck;
    }

    /**
     * Changes the caller's device objects in place, then refreshes every row.
     */
    private void setAllChecks(List<ProvisioningDevice> data) {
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
        viewHolder.setClickChild(R.id.itemBluetoothContainer);
    }

    /**
     * Returns the checked devices in adapter order; an empty adapter gives an empty list.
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

        holder.itemView.<ImageView>findViewById(R.id.itemBluetoothRssi).setVisibility(View.INVISIBLE);

        ImageView itemCheck = holder.itemView.findViewById(R.id.itemBluetoothCheck);

        // With isCheck true the icon is INVISIBLE but still takes up its space in the row.
        itemCheck.setVisibility(isCheck ? View.INVISIBLE : View.VISIBLE);


        // The icon is set even when hidden, so toggling visibility later shows the right state.
        itemCheck.setImageResource(item.check ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
        // Clears any rotation left on a recycled row view, since the same item layout is used by
        // BindDeviceAdapter, which animates this view.
        itemCheck.clearAnimation();
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothType).setText(MeshProductUtils.getDevName(item.pid));
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothAddress).setText(item.getBluetoothDevice().getAddress());
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothName).setText(MeshProductUtils.getDevType(item.pid, item.electric));
        holder.itemView.<ImageView>findViewById(R.id.itemBluetoothIcon).setImageResource(MeshProductUtils.getDevImage(item.pid));
    }

    /**
     * The result is (rssi - MIN_RSSI) * (numLevels - 1) / 45, truncated toward zero. For example,
     * -70 with 4 levels gives (int)(30 * 3 / 45f) = 2, and the ends clamp to 0 and numLevels - 1.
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
