/*
 * Shows a relay device screen with a title bar, the device name and ID, and an online or offline
 * indicator. online() recomputes the indicator after setup, after each MQTT refresh, on a status
 * change for this device's MAC, and on a disconnect. devName, deviceMac, nodeInfo and titleBar
 * come from NewBaseMeshActivity.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.module.mesh.NewBaseMeshActivity;

public class ZhongjiActivity extends NewBaseMeshActivity {
    /**
     * These public fields are assigned by ZhongjiActivity_ViewBinding from the ids named here.
     */
    @BindView(R.id.xinhao_pic)
    public ImageView xinhao;
    @BindView(R.id.tv_online)
    public TextView tvOnline;
    @BindView(R.id.device_name)
    public TextView device_name;
    @BindView(R.id.device_id)
    public TextView device_id;

    private void online() {
        // The device counts as online if either Bluetooth or 4G reports it online, and offline
        // only when both checks are false.
        if (isBluetoothOnline() || is4gOnline()) {
            xinhao.setBackground(getResources().getDrawable(R.mipmap.xinhao));
            tvOnline.setText("在线");
        } else {
            xinhao.setBackground(getResources().getDrawable(R.mipmap.xinhao_offline));
            tvOnline.setText("离线");
        }
    }

    @Override
    public void freshMqttMessage() {
        // Keeps the base handling and refreshes the indicator after it.
        super.freshMqttMessage();
        online();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(this);
        titleBar.titleImageRight.setColorFilter(Color.BLACK);
        titleBar.titleBack.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
        // TextUtils.isEmpty treats a null devName and an empty one alike and falls back to a fixed
        // default label. The device name view below uses the same rule.
        titleBar.titleMiddle.setText(TextUtils.isEmpty(devName) ? "中继器" : devName);
        titleBar.titleMiddle.setTextColor(Color.BLACK);
        device_name.setText(TextUtils.isEmpty(devName) ? "中继器" : devName);
        // deviceMac is shown as stored, with any colons kept.
        device_id.setText("ID:" + deviceMac);
        online();
    }

    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                // MACs are compared with colons removed, so "AA:BB" matches "AABB". Status changes
                // from other nodes return early.
                if (!((NodeStatusChangedEvent) event).getNodeInfo().macAddress.replaceAll(":", "")
                        .equals(deviceMac.replaceAll(":", ""))) {
                    return;
                }
                online();
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                // Sets the node's on/off value to -1 before refreshing. The indicator itself
                // depends only on the Bluetooth and 4G checks.
                nodeInfo.setOnOff(-1);
                online();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_zhongji;
    }

}
