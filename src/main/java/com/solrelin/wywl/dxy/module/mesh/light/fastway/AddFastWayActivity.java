/*
 * Screen using the activity_add_shortcut layout that listens for mesh disconnect and node-status
 * events from TelinkMeshApplication. initData registers both listeners and onDestroy removes them.
 * performed logs every event and drops it while isOperate is set. For status changes it keeps
 * going only when the event's node has the same MAC as this.nodeInfo, and neither branch takes
 * further action after that filter.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fastway;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class AddFastWayActivity extends BaseMeshActivity implements EventListener<String> {
    private final static String TAG = AddFastWayActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shortcut;
    }


    @Override
    protected void initData() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two registrations made in initData.
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        LogUtils.i("LightC event = " + event.getType());
        // Events that arrive while isOperate is true are dropped, not queued.
        if (isOperate) {
            MeshLogger.e("用户在操作中...耐心点...");
            return;
        }
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                NodeStatusChangedEvent nodeStatusChangedEvent = (NodeStatusChangedEvent) event;
                NodeInfo nodeInfo = nodeStatusChangedEvent.getNodeInfo();
                // Without a node bound to this screen, no status event applies to it.
                if (this.nodeInfo == null) {
                    return;
                }
                // Nodes are matched by MAC address, not by mesh address.
                if (!nodeInfo.macAddress.equals(this.nodeInfo.macAddress)) {
                    return;
                }
                break;

            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                break;
        }
    }

    @Override
    public void refreshUi() {

    }
}
