/*
 * Screen that controls a mesh light in either a white (colour temperature) mode or a colour mode,
 * and switches it on or off over Bluetooth mesh or, failing that, over the 4G path. Both mode
 * fragments are added once in initView and are then shown or hidden by refreshWorkUi according to
 * mWorkMode. The mode is saved per MAC address through SPutils, so init restores the last one
 * chosen. Node-status and disconnect events from the mesh application trigger refreshUi, which
 * redraws the offline overlay and the switch state. The listeners are registered in init and
 * removed in onDestroy.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.foundation.Event;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.BaseLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.BluetoothLightCFragment;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshRgbLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshWhiteLightFragment;

import java.util.Objects;

/**
 * @des: 蓝牙 切换 -RGB界面
 */
public class BluetoothSwitchRGBActivity extends BaseMeshActivity {
    private static final String TAG = BluetoothSwitchRGBActivity.class.getSimpleName();
    /**
     * These two values are the only modes the screen shows, and they are the values stored in
     * preferences. A work value of 0 from the device object is mapped to WOKE_WHITE in refreshUi.
     */
    private static final int WOKE_WHITE = 10;
    private static final int WOKE_COLOR = 20;
    private int mWorkMode = WOKE_WHITE;
    private BaseLightFragment mColorFragment;
    private BaseLightFragment mWhiteFragment;

    @BindView(R.id.tv_whitecolor)
    TextView tvWhitecolor;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.meshRgbScreen)
    View meshRgbScreen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_bluetooth_rgb;
    }

    /**
     * Packs the device identity into extras, with the mesh address as an int and the MAC, category
     * and name as strings.
     */
    public static Intent createStartIntent(Context context, String macAddress, String deviceCategory, String deviceName, int address) {
        Intent intent = new Intent(context, BluetoothSwitchRGBActivity.class);
        intent.putExtra("data_mesh_device_name", deviceName);
        intent.putExtra("data_mesh_mac", macAddress);
        intent.putExtra("data_mesh_address", address);
        intent.putExtra("data_mesh_device_category", deviceCategory);
        return intent;
    }

    @Override
    public void init() {
        super.init();
        // Restores the mode last chosen for this MAC, or white when nothing is saved yet.
        mWorkMode = SPutils.getInt(macAddress, WOKE_WHITE);
        // 同步状态
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        // Disconnect events are also handled so the offline overlay can appear when the link
        // drops.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }

    @Override
    protected void initData() {
        // Over Bluetooth, only the model matching the current mode is queried. With only 4G
        // available, -1 is passed rather than the 0 or 1 that turn sends.
        if (isBluetoothOnline()) {
            if (mWorkMode == WOKE_WHITE) {
                getTemp();
            } else {
                getHsl();
            }
        } else if (is4gOnline()) {
            mqttTurnState(-1);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Both fragments receive the same argument bundle.
        Bundle args = createFragmentBundle();
        mColorFragment = new MeshRgbLightFragment();
        mColorFragment.setArguments(args);


        // Devices of category "DP4B" get a different white-mode fragment; every other category
        // uses MeshWhiteLightFragment.
        if (Objects.equals(deviceCategory, "DP4B")) {
            mWhiteFragment = new BluetoothLightCFragment();

        } else {
            mWhiteFragment = new MeshWhiteLightFragment();
        }
        mWhiteFragment.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Both fragments go into the same container and start hidden. refreshUi at the end of this
        // method shows the one matching mWorkMode, and refreshWorkUi relies on both fields being
        // set before it runs.
        transaction.add(R.id.meshRgbSwitchContainer, mColorFragment);
        transaction.add(R.id.meshRgbSwitchContainer, mWhiteFragment);
        transaction.hide(mColorFragment);
        transaction.hide(mWhiteFragment);
        transaction.commit();

        ivSwitch.setOnClickListener(this);
        tvWhitecolor.setOnClickListener(this);
        tvColor.setOnClickListener(this);

        refreshUi();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_switch:
                turn();
                break;
            case R.id.tv_whitecolor:
                selectWhite();
                break;
            case R.id.tv_color:
                selectColor();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void handleEvent(Event<String> event) {
        if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED")) {
            NodeStatusChangedEvent nodeStatusChangedEvent = (NodeStatusChangedEvent) event;
            NodeInfo nodeInfo = nodeStatusChangedEvent.getNodeInfo();
            // Without this screen's own nodeInfo the event's node cannot be matched, so the event
            // is ignored.
            if (this.nodeInfo == null) return;
            // Only status changes for this device's MAC redraw the screen.
            if (nodeInfo.macAddress.equals(this.nodeInfo.macAddress)) {
                refreshUi();
            }
        } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED")) {
            refreshUi();
        }
    }


    private void getTemp() {
        if (null == nodeInfo) return;
        // A result of -1 means the node has no element for the CTL server model, and then no
        // request is sent.
        int eleAdr = nodeInfo.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_CTL_S.modelId);
        if (eleAdr == -1) return;
        MeshCommand.getInstance().getCTL(eleAdr);
    }

    // 获取hsl参数
    private void getHsl() {
        if (null == nodeInfo) return;
        int eleAdr = nodeInfo.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_HSL_S.modelId);
        if (eleAdr == -1) return;
        MeshCommand.getInstance().getHSL(eleAdr);
    }

    @Override
    public void refreshUi() {
        // When the device is reachable only over 4G, the mode comes from the device object
        // instead. A work value of 0 becomes white, so getWork() of 20 selects colour while 0
        // selects white. The result is saved so that a later Bluetooth session opens in the same
        // mode.
        if (is4gOnline() && !isBluetoothOnline()) {
            DeviceObject deviceObject = this.deviceObject;
            if (deviceObject != null) {
                mWorkMode = deviceObject.getWork();
            }
            if (mWorkMode == 0) {
                mWorkMode = WOKE_WHITE;
            }
            SPutils.putInt(macAddress, mWorkMode);
        }
        refreshWorkUi();
        // When the device is online and switched off, the meshRgbScreen view is made visible; it
        // is hidden again once the device is open.
        if (isOnline()) {
            includeOutline.setVisibility(View.GONE);
            if (isOpen()) {
                ivSwitch.setImageResource(R.mipmap.ic_mesh_rgb_switch_open);
                meshRgbScreen.setVisibility(View.GONE);
            } else {
                ivSwitch.setImageResource(R.mipmap.ic_mesh_rgb_switch_close);
                meshRgbScreen.setVisibility(View.VISIBLE);
            }

        } else {
            includeOutline.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The selected tab is shown at full opacity and the other is dimmed to 0.3, while the fragment
     * for the current mode is shown and the other hidden.
     */
    private void refreshWorkUi() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mWorkMode == WOKE_WHITE) {
            tvColor.setAlpha(0.3f);
            tvWhitecolor.setAlpha(1f);
            transaction.hide(mColorFragment);
            transaction.show(mWhiteFragment);
        } else {
            tvColor.setAlpha(1.0f);
            tvWhitecolor.setAlpha(0.3f);

            transaction.show(mColorFragment);
            transaction.hide(mWhiteFragment);
        }
        // commitAllowingStateLoss lets this run from event callbacks even after the activity has
        // saved its state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void selectColor() {
        // Tapping the tab that is already active does nothing, so the current state is not sent
        // again.
        if (mWorkMode == WOKE_COLOR) {
            return;
        }

        mWorkMode = WOKE_COLOR;
        SPutils.putInt(macAddress, mWorkMode);
        refreshWorkUi();
        // The colour fragment pushes its current values, which moves the light into colour mode.
        mColorFragment.sendCurrentState();
    }

    private void selectWhite() {
        if (mWorkMode == WOKE_WHITE) {
            return;
        }

        mWorkMode = WOKE_WHITE;
        SPutils.putInt(macAddress, mWorkMode);
        refreshWorkUi();
        // The white fragment pushes its current values, which moves the light back into white
        // mode.
        mWhiteFragment.sendCurrentState();

    }

    /**
     * Bluetooth is tried first, and the address is refreshed from checkHasLink when that returns
     * something other than -1. The 4G path is used only when Bluetooth is offline or setOnOff
     * returns false. Both paths send the opposite of isOpen(): an open light gets 0 and a closed
     * one gets 1.
     */
    private void turn() {
        boolean success = false;
        if (isBluetoothOnline()) {
            int address = MeshWebData.getInstance().checkHasLink(deviceData.getDevNo(), null);
            if (address != -1) {
                meshAddress = address;
            }
            success = MeshCommand.getInstance().setOnOff(meshAddress, isOpen() ? 0 : 1, true, 0);
        }

        if (success) {
            return;
        }
        if (is4gOnline()) {
            mqttTurnState(isOpen() ? 0 : 1);
        }
    }
}
