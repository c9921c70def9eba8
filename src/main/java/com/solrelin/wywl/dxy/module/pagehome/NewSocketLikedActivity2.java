/*
 * Lets the user link and unlink sub-devices on one mesh gateway, named by the "devno" extra, and
 * reports each change to the server. initData builds allNodes from the mesh's 0802 and 0803 nodes
 * and asks the gateway for its linked list with attrs[6]. The gateway's d2 reply marks those nodes
 * selected. Tapping a row stores it in cruSelectbean, starts a 3-second timeout and sends attrs[4]
 * or attrs[5]. A d0 or d1 reply with result 1 flips the row and posts its new gateway to the
 * server, and freshAdapter splits allNodes by the selected flag into the two lists.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.time.TimeStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.NewSocketBean;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage;
import com.solrelin.wywl.dxy.utils.ByteSolrelinUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewSocketLikedActivity2 extends BaseActivity implements EventListener<String> {
    /**
     * devNo is the gateway's MAC, with or without colons; category is sent to the server as
     * GatewayCategory when a node is linked.
     */
    String devNo, category;
    @BindView(R.id.add_bluetooth_mesh_list)
    RecyclerView addBindList;
    @BindView(R.id.no_add_bluetooth_mesh_list)
    RecyclerView noaddBindList;
    /**
     * The mesh node whose MAC matches devNo; every gateway message is addressed to its
     * meshAddress.
     */
    NodeInfo gatewayNode;
    /**
     * Runs outOfTimeThread after a tap; closeLoadding clears every pending post on it.
     */
    private Handler outOftimeHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sokect_liked2;
    }

    /**
     * Mesh addresses from the last d2 reply; empty until one arrives.
     */
    private int[] ids = new int[]{};
    /**
     * The row waiting for a d0 or d1 reply; null when no request is pending, so replies that
     * arrive then are ignored.
     */
    private NodeInfoBean cruSelectbean;

    /**
     * Fires 3000 ms after a tap if nothing has closed the loading dialog first; clearing
     * cruSelectbean makes a late reply do nothing.
     */
    private Runnable outOfTimeThread = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getApplicationContext(), "连接超时", Toast.LENGTH_SHORT).show();
            cruSelectbean = null;
            closeLoadding();
        }
    };

    /**
     * Hides the dialog and, by passing a null token, drops all posts on the handler, including a
     * pending timeout.
     */
    private void closeLoadding() {
        hideLoaddialog();
        outOftimeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the new gateway assignment for one node to the server. Both callbacks close the
     * loading dialog and rebuild the lists on the UI thread; onFailure also says it failed.
     */
    private void httpLinkGateway(LinkGateWayBean linkGateWayBean) {
        Log.d("ttttttttt", "httpLinkGateway:" + JSON.toJSONString(linkGateWayBean));
        // Serialises the bean into a JSON request body sent as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(linkGateWayBean));
        RetrofitManager.getInstance().linkGateway(body).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onFailure(int code, String msg) {
                closeLoadding();
                Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        freshAdapter();
                    }
                });
            }

            @Override
            public void onSuccess(DeviceData data) {
                Log.d("ttttttttt", "DeviceData:" + JSON.toJSONString(data));
                closeLoadding();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        freshAdapter();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Events are delivered to performed(). onDestroy removes this listener.
     */
    private void initMesh() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener(TimeStatusMessage.class.getName(), this);
    }

    /**
     * Linear search of allNodes by mesh address; returns the first match or null.
     */
    private NodeInfoBean isHasNode(int meshAddress) {
        for (NodeInfoBean bean : allNodes) {
            if (bean.getNodeInfo().meshAddress == meshAddress) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        devNo = getIntent().getStringExtra("devno");
        category = getIntent().getStringExtra("category");
        // Example: a node MAC "AA:BB:CC:DD:EE:FF" matches devNo "AABBCCDDEEFF" because colons are
        // stripped on both sides; if several nodes match, the last one wins.
        for (NodeInfo info : TelinkMeshApplication.getInstance().getMesh().nodes) {
            if (info.macAddress.replaceAll(":", "").equals(devNo.replaceAll(":", ""))) {
                gatewayNode = info;
            }
            // Only nodes with pid 0802 or 0803 become rows, and each starts unselected until the
            // gateway's d2 reply.
            if (info.pid.equals("0802") || info.pid.equals("0803")) {
                NodeInfoBean bean = new NodeInfoBean();
                bean.setIsselect(false);
                bean.setNodeInfo(info);
                allNodes.add(bean);
            }
        }
        // freshAdapter casts the adapters that initView installs, so initView must have run first.
        freshAdapter();
        initMesh();
        // Needs gatewayNode from the loop above, so devNo must name a node in the mesh; the reply
        // comes back through performed() as a d2 command.
        MeshService.getInstance().sendMeshMessage(NewSocketGetMessage.createInstance(gatewayNode.meshAddress, NewSocketGetMessage.attrs[6]));
    }

    /**
     * allNodes holds the selected flags; boundNodes and unboundNodes are rebuilt from it on each
     * freshAdapter call.
     */
    List<NodeInfoBean> allNodes = new ArrayList<>();
    List<NodeInfoBean> boundNodes = new ArrayList<>();
    List<NodeInfoBean> unboundNodes = new ArrayList<>();

    /**
     * Touches the adapters, so it must run on the UI thread; calls from performed() and from the
     * HTTP callbacks go through runOnUiThread. Each adapter keeps a reference to the list it is
     * given, so clearing these lists also changes the adapters' data before notifyDataSetChanged
     * runs.
     */
    public void freshAdapter() {
        boundNodes.clear();
        unboundNodes.clear();
        for (NodeInfoBean info : allNodes) {
            Log.d("ttttttttt", "freshAdapter:" + info.getNodeInfo().macAddress + "  isselect:" + info.isselect);
            if (info.isselect) {
                boundNodes.add(info);
            } else {
                unboundNodes.add(info);
            }
        }
        ((NodeInfoAdapter) addBindList.getAdapter()).freshData(boundNodes);
        ((NodeInfoAdapter) noaddBindList.getAdapter()).freshData(unboundNodes);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("关联子设备");
        titleBar.titleImageRight.setVisibility(View.GONE);
        addBindList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        noaddBindList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each adapter starts empty; freshAdapter later hands it boundNodes or unboundNodes.
        addBindList.setAdapter(new NodeInfoAdapter(this, new ArrayList<>()));
        noaddBindList.setAdapter(new NodeInfoAdapter(this, new ArrayList<>()));
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        // Only node status changes are acted on; other event types, including the registered time
        // status, do nothing here.
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                NodeStatusChangedEvent onlineStatusEvent = (NodeStatusChangedEvent) event;
                // Reports from nodes other than the gateway are dropped, using the same colon-free
                // MAC comparison as initData.
                if (!onlineStatusEvent.getNodeInfo().macAddress.replaceAll(":", "").equals(devNo.replaceAll(":", ""))) {
                    return;
                }
                // Null means the params did not parse into a socket reply, so the event is
                // ignored.
                NewSocketBean newSocketBean = NewSocketGetMessage.parserRecData(gatewayNode, onlineStatusEvent.getParams());
                if (newSocketBean == null) {
                    return;
                }
                byte cmd = newSocketBean.getCmd();
                if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d2")) {
                    // d2 lists the mesh addresses linked to the gateway. Known nodes are marked
                    // selected, and unknown ones get a placeholder NodeInfo with only meshAddress
                    // set and onOff -1. Nodes missing from the list keep their current flag.
                    ids = newSocketBean.getIds();
                    if (ids != null) {
                        for (int id : ids) {
                            NodeInfoBean bean = isHasNode(id);
                            if (bean != null) {
                                bean.setIsselect(true);
                            } else {
                                NodeInfoBean bean1 = new NodeInfoBean();
                                NodeInfo nodeinfo = new NodeInfo();
                                nodeinfo.meshAddress = id;
                                nodeinfo.setOnOff(-1);
                                bean1.setIsselect(true);
                                bean1.setNodeInfo(nodeinfo);
                                allNodes.add(bean1);
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            freshAdapter();
                        }
                    });
                } else if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d0") || ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d1")) {
                    // A d0 or d1 reply only counts while a tap is pending.
                    if (cruSelectbean != null) {
                        if (newSocketBean.getResult() == 1) {
                            Log.d("ttttttttt", "newSocketBean:" + newSocketBean.getResult());
                            Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                            // Result 1 flips the row. Example: tapping an unselected row sends
                            // attrs[4]; the reply sets isselect to true, so the server receives
                            // this gateway's category and devNo.
                            cruSelectbean.setIsselect(!cruSelectbean.isIsselect());
                            LinkGateWayBean linkGateWayBean = new LinkGateWayBean();
                            if (cruSelectbean.isselect) {
                                linkGateWayBean.GatewayCategory = category;
                                linkGateWayBean.GatewayNo = devNo;
                            } else {
                                // Unlinking sends empty gateway fields.
                                linkGateWayBean.GatewayCategory = "";
                                linkGateWayBean.GatewayNo = "";
                            }
                            // Placeholder rows from a d2 reply have no MAC, so nothing is posted
                            // and only the dialog and the lists are updated.
                            if (cruSelectbean.nodeInfo != null && cruSelectbean.nodeInfo.macAddress != null) {
                                List<String> list = new ArrayList<>();
                                // The server gets the MAC without colons, one node per request.
                                list.add(0, cruSelectbean.nodeInfo.macAddress.replace(":", ""));
                                linkGateWayBean.DevNoList = list.toArray(new String[]{});
                                httpLinkGateway(linkGateWayBean);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeLoadding();
                                        freshAdapter();
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
                            closeLoadding();
                        }
                        // Cleared on both outcomes, so a second reply to the same tap is ignored.
                        cruSelectbean = null;
                    }
                }
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                break;
        }
    }

    /**
     * Shared by both lists; a row's label and the message a tap sends both depend on the row's
     * isselect flag.
     */
    class NodeInfoAdapter extends RecyclerView.Adapter<ViewHold> {
        private Context context;
        private List<NodeInfoBean> datas = new ArrayList<>();

        public NodeInfoAdapter(Context context, List<NodeInfoBean> list) {
            this.context = context;
            this.datas = list;

        }

        /**
         * Keeps the caller's list by reference rather than copying it.
         */
        public void freshData(List<NodeInfoBean> list) {
            this.datas = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @NonNull
        @Override
        public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ble_mesh_bind, null);
            return new ViewHold(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold viewHold, int position) {
            NodeInfoBean info = datas.get(position);
            TextView typeText = viewHold.itemView.findViewById(R.id.itemBluetoothType);
            typeText.setText(MeshProductUtils.getDevName(info.getNodeInfo().pid));
            TextView namelText = viewHold.itemView.findViewById(R.id.itemBluetoothName);
            namelText.setText(info.getNodeInfo().macAddress);
            ImageView i = viewHold.itemView.findViewById(R.id.itemBluetoothIcon);
            i.setImageResource(MeshProductUtils.getDevImage(info.getNodeInfo().pid));

            TextView tv = viewHold.itemView.findViewById(R.id.bingstate_text);
            // Selected rows show an unlink label in red, and the others a link label in blue.
            if (info.isselect) {
                tv.setText("取消关联");
                tv.setTextColor(0xFFF04949);
                tv.setBackground(getResources().getDrawable(R.drawable.fault_name_string_back1));
            } else {
                tv.setText("关联设备");
                tv.setTextColor(0xFF2486F6);
                tv.setBackground(getResources().getDrawable(R.drawable.bind_no_string_back));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opens first, then the 3000 ms timeout is set; a d0 or d1 reply or
                    // the timeout closes it.
                    showLoaddialog();
                    outOftimeHandler.postDelayed(outOfTimeThread, 3000);
                    cruSelectbean = datas.get(position);
                    Log.d("ttttttttt", "onItemClick:" + cruSelectbean.getNodeInfo().macAddress+"  isIsselect:"+cruSelectbean.isselect);
                    int mExtAddress = cruSelectbean.getNodeInfo().meshAddress;
                    MeshMessage mesh = null;
                    // A selected row sends attrs[5] and an unselected one sends attrs[4]. Each
                    // carries the node's mesh address as its only id and is addressed to the
                    // gateway.
                    if (cruSelectbean.isIsselect()) {
                        mesh = NewSocketGetMessage.createInstance(gatewayNode.meshAddress, NewSocketGetMessage.attrs[5], new int[]{mExtAddress});
                    } else {
                        mesh = NewSocketGetMessage.createInstance(gatewayNode.meshAddress, NewSocketGetMessage.attrs[4], new int[]{mExtAddress});
                    }
                    // Sets a retry count of 3 before the message goes to the mesh service.
                    mesh.setRetryCnt(3);
                    MeshService.getInstance().sendMeshMessage(mesh);
                }
            });

        }

    }

    class ViewHold extends RecyclerView.ViewHolder {
        public ViewHold(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row model: isselect true puts the node in the linked list. It is set by a d2 reply or
     * flipped after a successful d0 or d1 reply.
     */
    public class NodeInfoBean {
        private boolean isselect;
        private NodeInfo nodeInfo;

        public NodeInfo getNodeInfo() {
            return nodeInfo;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public void setNodeInfo(NodeInfo nodeInfo) {
            this.nodeInfo = nodeInfo;
        }
    }
}
