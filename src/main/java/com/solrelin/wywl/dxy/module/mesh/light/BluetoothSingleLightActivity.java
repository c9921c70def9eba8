/*
 * Shows one colour or white light: a switch image, a cover screen for the off state, an offline
 * overlay, and a light-control fragment chosen by device category. Listeners are registered in
 * init, and initData requests state over MQTT only when the device is reachable by 4G but not by
 * Bluetooth. Switch clicks call turn, which sends the opposite of isOpen() and does not touch the
 * UI itself. refreshUi repaints from isOpen() and isOnline() when a matching status or disconnect
 * event arrives, and returns early while isOperate is set.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.BaseLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshRgbLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshWhiteLightFragment;

import java.util.Objects;

public class BluetoothSingleLightActivity extends BaseMeshActivity {
    private final static String TAG = BluetoothSingleLightActivity.class.getSimpleName();
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.meshRgbScreen)
    View meshRgbScreen;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    private BaseLightFragment mSingleFragment;

    public static Intent createStartIntent(Context context, String mac, String category, String deviceName, int address) {
        Intent intent = new Intent(context, BluetoothSingleLightActivity.class);
        intent.putExtra("data_mesh_device_name", deviceName);
        intent.putExtra("data_mesh_mac", mac);
        intent.putExtra("data_mesh_address", address);
        intent.putExtra("data_mesh_device_category", category);
        return intent;
    }

    /**
     * Mesh is tried first with ack true, and the method returns as soon as setOnOff accepts the
     * command. If Bluetooth is offline or setOnOff returns false, the command goes over MQTT when
     * 4G is online. The mesh address is replaced whenever checkHasLink returns something other
     * than -1.
     */
    private void turn() {
        if (isBluetoothOnline()) {
            int mesh = MeshWebData.getInstance().checkHasLink(deviceData.getDevNo(), null);
            if (mesh != -1) {
                meshAddress = mesh;
            }
            if (MeshCommand.getInstance().setOnOff(meshAddress, isOpen() ? 0 : 1, true, 0))
                return;
        }
        if (is4gOnline()) {
            mqttTurnState(isOpen() ? 0 : 1);
        }
    }

    @Override
    public void refreshUi() {
        // A refresh during a user operation is skipped entirely.
        if (isOperate) return;
        if (isOnline()) {
            //是否显示内容.
            includeOutline.setVisibility(View.GONE);
            // When on, the cover screen is hidden so the fragment's controls can be used; when
            // off, the cover is shown.
            if (isOpen()) {
                ivSwitch.setImageResource(R.mipmap.ic_mesh_rgb_switch_open);
                meshRgbScreen.setVisibility(View.GONE);
            } else {
                ivSwitch.setImageResource(R.mipmap.ic_mesh_rgb_switch_close);
                meshRgbScreen.setVisibility(View.VISIBLE);
            }
        } else {
            //是否显示内容.
            includeOutline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_bluetooth_single;
    }

    @Override
    public void init() {
        super.init();
        // Registered in init rather than initData; both listeners are removed in onDestroy.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }

    @Override
    protected void initData() {
        // The MQTT query is sent only for a device reachable by 4G but not over Bluetooth.
        if (is4gOnline() && !isBluetoothOnline()) mqttTurnState(-1);
    }

    @Override
    protected void initView() {
        super.initView();
        //设置Fragment
        Bundle bundle = createFragmentBundle();
        // Objects.equals tolerates a null category, which selects the RGB fragment like any other
        // value besides "DP2B".
        if (Objects.equals(deviceCategory, "DP2B")) mSingleFragment = new MeshWhiteLightFragment();
        else mSingleFragment = new MeshRgbLightFragment();

        mSingleFragment.setArguments(bundle);
        //开启Add Fragment transaction.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on every initView call without first checking whether one is
        // already attached.
        fragmentTransaction.add(R.id.meshRgbSwitchContainer, mSingleFragment);
        fragmentTransaction.commit();
        ivSwitch.setOnClickListener(this);
        // Paints the initial state once the views and the click listener are in place.
        refreshUi();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.iv_switch) {
            turn();
        }
    }

    @Override
    public void handleEvent(Event<String> event) {
        String eventType = event.getType();
        switch (eventType) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                NodeInfo nodeInfo = ((NodeStatusChangedEvent) event).getNodeInfo();
                // Status changes for other nodes (different MAC) are ignored. A matching status
                // change and a disconnect both repaint.
                if (this.nodeInfo == null) return;
                if (!nodeInfo.macAddress.equals(this.nodeInfo.macAddress)) return;
                refreshUi();
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                refreshUi();
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen from every event type.
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

}
