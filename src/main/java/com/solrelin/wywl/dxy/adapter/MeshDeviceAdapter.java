/*
 * Shows mesh NodeInfo entries as device rows, each with an on/off switch image, an online label, a
 * product icon, a name, and switch visibility chosen from the node's pid. A server device list
 * given through setDeviceDateList is searched per row by MAC address, and a match supplies the
 * display name; without one, MeshProductUtils gives a default name for the pid.
 * afterCreateViewHolder registers the switch and the row container as clickable children with the
 * base holder. The device list is read at bind time, so rows show changes to it only after they
 * are bound again.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeshDeviceAdapter extends BaseRecycleAdapter<NodeInfo> {
    private List<DeviceDateBean> mDeviceDateList;

    public MeshDeviceAdapter(List<NodeInfo> list, Context context) {
        super(list, context);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_mesh_device;
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.item_mesh_switch);
        holder.setClickChild(R.id.item_mesh_device_container);
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        final ImageView switchView = holder.itemView.findViewById(R.id.item_mesh_switch);
        NodeInfo nodeInfo = getItemData(position);

        // -1 shows the offline image; 0 and 1 show the closed and open images and mark the node
        // online. Any other value sets no image, so the holder keeps its previous one, and the row
        // counts as offline.
        int onOff = nodeInfo.getOnOff();
        int offLine = 0;//1在线，0离线
        switch (onOff) {
            case -1:
                switchView.setImageResource(R.mipmap.ic_mesh_switch_offline);
                break;
            case 0:
                offLine = 1;
                switchView.setImageResource(R.mipmap.ic_mesh_switch);
                break;

            case 1:
                offLine = 1;
                switchView.setImageResource(R.mipmap.ic_mesh_switch_open);
                break;
        }

        DeviceDateBean deviceDate = null;
        if (mDeviceDateList != null && !mDeviceDateList.isEmpty()) {
            // Scans a copy of the list, so changes to the shared list during the scan do not
            // affect this loop.
            List<DeviceDateBean> mDeviceDateList = new ArrayList<>(this.mDeviceDateList);
            // The colons are removed so the MAC matches devNo as a plain hex string;
            // Objects.equals compares case-sensitively and returns false against a null devNo.
            String macAddress = nodeInfo.macAddress.replace(":", "");
            for (DeviceDateBean dateBean : mDeviceDateList) {
                if (!Objects.equals(macAddress, dateBean.getDevNo())) {
                    continue;
                }
                // The first matching record wins; later records with the same devNo are ignored.
                deviceDate = dateBean;
                break;
            }
        }

        //设置是否在线
        TextView offlineIcon = holder.itemView.findViewById(R.id.item_mesh_icon_offline);
        String offLineText;
        // Online rows are labelled as Bluetooth and offline rows as offline.
        if (offLine == 0) {
            offLineText = "离线";
        } else {
            offLineText = "蓝牙";
        }
        offlineIcon.setText(offLineText);

        String pid = nodeInfo.pid;
        {
            //设置图标
            ImageView imgView = holder.itemView.findViewById(R.id.item_mesh_type_icon);
            // The icon depends only on the pid, whether or not a server record matched.
            int devImage = MeshProductUtils.getDevImage(pid);
            imgView.setImageResource(devImage);
        }

        //设置设备名称
        {
            // A matched server record's name takes precedence over the product default.
            if (deviceDate != null) {
                String deviceName = deviceDate.getDevName();
                TextView deviceNameView = holder.itemView.findViewById(R.id.item_mesh_device_name);
                deviceNameView.setText(deviceName);
            } else {
                String deviceName = MeshProductUtils.getDevName(pid);
                TextView deviceNameView = holder.itemView.findViewById(R.id.item_mesh_device_name);
                deviceNameView.setText(deviceName);
            }
        }

        //设置开关
        {
            // URB, LN1B, LN2B and LN3B hide the switch; every other non-empty category shows it.
            String category = MeshProductUtils.getCategory(pid);
            // With no category the switch is shown and the method returns early.
            if (TextUtils.isEmpty(category)) {
                switchView.setVisibility(View.VISIBLE);
                return;
            }
            switch (category) {
                case "URB":
                case "LN1B":
                case "LN2B":
                case "LN3B":
                    switchView.setVisibility(View.GONE);
                    break;
                default:
                    switchView.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * Swaps the reference without notifying the adapter; rows pick up new names only when they are
     * bound again.
     */
    public void setDeviceDateList(List<DeviceDateBean> deviceDateList) {
        mDeviceDateList = deviceDateList;
    }
}
