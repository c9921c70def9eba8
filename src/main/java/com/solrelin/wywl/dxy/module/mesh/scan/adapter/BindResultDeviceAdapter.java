/*
 * Lists ProvisioningDevice rows on the bind result screen. Every row that shows its check image
 * shows the bind-fail icon, whatever the device's state. The constructor flag hides that icon when
 * true. Name, type and icon come from MeshProductUtils by product id. getCheckData returns the
 * devices whose check flag is set. This constructor does not mark the devices as checked.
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
public class BindResultDeviceAdapter extends BaseRecycleAdapter<ProvisioningDevice> {

    private static final int MAX_RSSI = -55;
    private static final int MIN_RSSI = -100;
    //为true时隐藏选中图标
    private boolean isCheckShow = false;

    /**
     * isCheckShow is the only behaviour switch. It is fixed at construction and read by every call
     * to onViewRefresh.
     */
    public BindResultDeviceAdapter(List<ProvisioningDevice> data, Context context,boolean isCheckShow) {
        super(data, context);
        this.isCheckShow = isCheckShow;
    }

    /**
     * Sets check to true on every device in the passed list, then refreshes the whole list.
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
     * Returns the checked items in position order, and an empty list when nothing is checked.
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

        // The RSSI view is always hidden here.
        holder.itemView.<ImageView>findViewById(R.id.itemBluetoothRssi).setVisibility(View.INVISIBLE);
        ImageView itemCheck = holder.itemView.findViewById(R.id.itemBluetoothCheck);

        // true makes the check image INVISIBLE, which keeps its space in the row, and false makes
        // it VISIBLE.
        itemCheck.setVisibility(isCheckShow ? View.INVISIBLE : View.VISIBLE);
        // The image is the same fail icon for every row. Neither check nor state is read here.
        itemCheck.setImageResource(R.mipmap.icon_bind_fail);


        holder.itemView.<TextView>findViewById(R.id.itemBluetoothType).setText(MeshProductUtils.getDevName(item.pid));
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothAddress).setText(item.getBluetoothDevice().getAddress());
        holder.itemView.<TextView>findViewById(R.id.itemBluetoothName).setText(MeshProductUtils.getDevType(item.pid, item.electric));
        holder.itemView.<ImageView>findViewById(R.id.itemBluetoothIcon).setImageResource(MeshProductUtils.getDevImage(item.pid));
    }

    /**
     * The result is (rssi + 100) * (numLevels - 1) / 45, truncated. For example, -60 with 3 levels
     * gives (int)(40 * 2 / 45f) = 1, and the ends clamp to 0 and numLevels - 1.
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
