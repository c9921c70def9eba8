/*
 * Carries a node and its optional raw parameters on the event bus under a fixed type string.
 */
package com.solrelin.wywl.dxy.mesh;

import android.os.Parcel;

import com.telink.ble.mesh.foundation.Event;

/** A node's known state changed; carries the node and the parameters that changed it (may be null). */
public class NodeStatusChangedEvent extends Event<String> {
    /**
     * Listeners pass this type to addEventListener to receive these events.
     */
    public static final String EVENT_TYPE_NODE_STATUS_CHANGED = "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED";

    private final NodeInfo nodeInfo;
    private final byte[] params;

    public NodeStatusChangedEvent(Object sender, String type, NodeInfo nodeInfo, byte[] params) {
        super(sender, type);
        this.nodeInfo = nodeInfo;
        this.params = params;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public byte[] getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the type string is written to the parcel; nodeInfo and params are not.
        dest.writeString(type);
    }
}
