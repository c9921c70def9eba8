package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;

/**
 * A single light's control page that shows the light's state: asks for it on opening (over
 * Bluetooth mesh when the node is reachable, otherwise over MQTT when 4G is online) and redraws
 * when the node's status changes or the activity refreshes, unless the user is operating it.
 */
public abstract class MeshStateLightFragment extends BaseLightFragment implements EventListener<String> {

    /** Asks the node for its state over Bluetooth mesh. */
    protected abstract void requestState();

    /** Shows the state the node or the 4G device last reported. */
    protected abstract void showState();

    @Override
    protected void initData() {
        //灯控制事件监听
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        if (isBluetoothOnline()) {
            requestState();
        } else if (is4gOnline()) {
            BaseMeshActivity activity = (BaseMeshActivity) getActivity();
            if (activity != null) {
                activity.mqttTurnState(-1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED")) {
            NodeInfo nodeInfo = ((NodeStatusChangedEvent) event).getNodeInfo();
            if (getDeviceInfo() == null || !nodeInfo.macAddress.equals(getDeviceInfo().macAddress)) {
                return;
            }
            if (!isOperate) {
                showState();
            }
        }
    }

    @Override
    public void refreshUi() {
        if (!isOperate) {
            showState();
        }
    }
}
