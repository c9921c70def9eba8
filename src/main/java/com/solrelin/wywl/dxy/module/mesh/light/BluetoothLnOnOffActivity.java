/*
 * Hosts a BluetoothLnFragment in the lnContainer slot and shows an offline overlay over it
 * whenever the device is unreachable. initView styles the title bar and attaches the fragment,
 * which also triggers the first overlay check. Node-status and disconnect events, and refreshUi
 * calls, recheck the overlay through refreshState. The isPause flag, kept by onPause and onResume,
 * makes refreshState do nothing while the screen is paused. Unlike the other light screens,
 * initData sends no state request and only registers listeners.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.BluetoothLnFragment;

public class BluetoothLnOnOffActivity extends BaseMeshActivity {

    @BindView(R.id.lnTitle)
    View lnTitle;

    @BindView(R.id.lnOnOffContainer)
    View lnOnOffContainer;

    //此活动的Fragment
    private Fragment mOnOffFragment;
    @BindView(R.id.include_outline)
    View  offlineView;
    /**
     * Set in onPause and cleared in onResume. While true, refreshState returns early; onResume
     * does not repaint, so the overlay waits for the next event or refreshUi.
     */
    private boolean isPause;

    public static Intent createStartIntent(Context context, String mac, String category, String deviceName, int address) {
        Intent intent = new Intent(context, BluetoothLnOnOffActivity.class);
        intent.putExtra("data_mesh_device_name", deviceName);
        intent.putExtra("data_mesh_mac", mac);
        intent.putExtra("data_mesh_address", address);
        intent.putExtra("data_mesh_device_category", category);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_ln_on_off;
    }

    @Override
    protected void initView() {
        super.initView();
        // Dark title text and a black settings icon on the right of the title bar.
        titleBar.titleMiddle.setTextColor(getResources().getColor(R.color.color_0A121A));
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        setFragmentView();
    }

    @Override
    protected void initData() {
        // Both listeners are removed together in onDestroy.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }


    /**
     * 设置fragment
     */
    private void setFragmentView() {
        // Reuses a fragment the FragmentManager already holds in lnContainer, e.g. after the
        // activity is recreated, so a second copy is not added.
        if (mOnOffFragment == null) {
            mOnOffFragment = getSupportFragmentManager().findFragmentById(R.id.lnContainer);
        }
        if (mOnOffFragment == null) {
            mOnOffFragment = new BluetoothLnFragment();
            mOnOffFragment.setArguments(createFragmentBundle());
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that the transaction may be lost if state is later restored.
        if (!mOnOffFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.lnContainer, mOnOffFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        refreshState();
    }

    private void refreshState() {
        if(isPause) return;
        // The overlay is shown whenever neither Bluetooth nor 4G reports the device online.
        offlineView.setVisibility(isOnline()?View.GONE:View.VISIBLE);
    }


    @Override
    public void refreshUi() {
        refreshState();
    }

    @Override
    public void handleEvent(Event<String> event) {
        String eventType = event.getType();
        int operate = -1;
        switch (eventType) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                NodeInfo nodeInfo = ((NodeStatusChangedEvent) event).getNodeInfo();
                // Status changes for other nodes (different MAC) are ignored. A matching status
                // change and a disconnect both recheck the overlay.
                if (this.nodeInfo == null) return;
                if (!nodeInfo.macAddress.equals(this.nodeInfo.macAddress)) return;
                operate = 1;
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                operate = 2;
                break;
        }
        switch (operate) {
            case 1:
            case 2:
                refreshState();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen from every event type.
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }
}
