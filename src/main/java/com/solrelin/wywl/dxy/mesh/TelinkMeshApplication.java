package com.solrelin.wywl.dxy.mesh;

import android.app.Application;
import android.content.Context;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventBus;
import com.telink.ble.mesh.foundation.EventHandler;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.Arrays;
import com.solrelin.wywl.dxy.mesh.manager.MeshParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application as the mesh side sees it: holds the current home's mesh (meshInfo), joins it to
 * the MeshService, and is the event bus of the mesh: listeners are added by event type, and both
 * the service's events and the app's own (dispatchEvent) reach them.
 */
public class TelinkMeshApplication extends Application implements EventHandler {
    private static TelinkMeshApplication instance;

    public Context context;
    public MeshInfo meshInfo;

    private final EventBus<String> eventBus = new EventBus<>();
    /** when each node (by address) last reported its state */
    private final Map<Integer, Long> lastReportTimes = new HashMap<>();

    public static TelinkMeshApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }

    /** Sets the context the mesh works with (files, the service). */
    public void onCreate(Context context) {
        this.context = context;
    }

    /** The current mesh; an empty one until a home's mesh is loaded or created. */
    public MeshInfo getMesh() {
        if (meshInfo == null) {
            meshInfo = new MeshInfo();
        }
        return meshInfo;
    }

    /** Joins the current mesh to the MeshService, whose events then reach the listeners. */
    public void startMeshService() {
        MeshService.getInstance().init(context, this);
    }

    /**
     * Sets the mesh's keys (hex text) when they differ from the ones it has; true when they
     * changed.
     */
    public boolean updateKey(String netKey, String appKey, MeshInfo mesh) {
        byte[] net = Arrays.hexToBytes(netKey);
        byte[] app = Arrays.hexToBytes(appKey);
        if (java.util.Arrays.equals(net, mesh.networkKey) && java.util.Arrays.equals(app, mesh.appKey)) {
            return false;
        }
        mesh.networkKey = net;
        mesh.appKey = app;
        return true;
    }

    /** Makes the mesh the current one, stores it and restarts the service with it. */
    public void resetMesh(MeshInfo mesh) {
        MeshService.getInstance().idle(true);
        meshInfo = mesh;
        mesh.saveOrUpdate(context);
        startMeshService();
    }

    /**
     * Replaces the current mesh's nodes (as the server lists them) and stores the mesh. The last
     * given address moves up past the highest element address among them.
     */
    public void resetNodes(List<NodeInfo> nodes) {
        MeshInfo mesh = getMesh();
        mesh.nodes = new ArrayList<>(nodes);
        for (NodeInfo node : nodes) {
            int last = node.meshAddress + node.getElementCnt() - 1;
            if (last > mesh.provisionIndex) {
                mesh.provisionIndex = last;
            }
        }
        mesh.saveOrUpdate(context);
    }

    /** Notes that the node just reported its state. */
    public void refreshTimePublish(int meshAddress) {
        lastReportTimes.put(meshAddress, System.currentTimeMillis());
    }

    /** Tells the listeners that a node's state changed. */
    public void onNodeInfoStatusChanged(NodeInfo nodeInfo) {
        onNodeInfoStatusChanged(nodeInfo, null);
    }

    /** Tells the listeners that a node's state changed, with the parameters that changed it. */
    public void onNodeInfoStatusChanged(NodeInfo nodeInfo, byte[] params) {
        dispatchEvent(new NodeStatusChangedEvent(this, NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED, nodeInfo, params));
    }

    public void addEventListener(String eventType, EventListener<String> listener) {
        eventBus.addEventListener(eventType, listener);
    }

    /** Removes the listener from every event type. */
    public void removeEventListener(EventListener<String> listener) {
        eventBus.removeEventListener(listener);
    }

    public void dispatchEvent(Event<String> event) {
        eventBus.dispatchEvent(event);
    }

    /**
     * Events of the MeshService go to the listeners; the nodes' status reports first update the
     * mesh's nodes (MeshParser).
     */
    @Override
    public void onEventHandle(Event<String> event) {
        if (event instanceof StatusNotificationEvent) {
            MeshParser.getInstance().onStatusNotificationParser((StatusNotificationEvent) event);
        } else if (event instanceof OnlineStatusEvent) {
            MeshParser.getInstance().onOnlineStatusParser((OnlineStatusEvent) event);
        }
        dispatchEvent(event);
    }
}
