/*
 * Lists mesh nodes whose pid is 0802 or 0803 and lets the user bind or unbind each one to the
 * device named by the "devno" intent extra. initData builds the list, registers mesh listeners and
 * asks the device for its current binding list. performed handles only status events from that
 * device: a d2 reply marks bound entries, and a d0 or d1 reply settles the request started by a
 * tap. cruSelectbean holds the tapped entry from the tap until the reply or a 3-second timeout. On
 * a successful reply the entry's flag is flipped and the new link is sent to the server through
 * httpLinkGateway.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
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

public class NewSocketLikedActivity extends BaseActivity implements EventListener<String> {

    /**
     * Address of the device being configured; it is compared with colons stripped, so "AA:BB"
     * matches "AABB".
     */
    String devNo;

    @BindView(R.id.add_bluetooth_mesh_list)
    RecyclerView rlvBindList;
    /**
     * The adapter is built on this same list instance, so entries added or re-flagged here show up
     * after notifyDataSetChanged.
     */
    List<NodeInfoBean> nodeBeans = new ArrayList<>();
    String category;
    /**
     * Mesh node whose MAC equals devNo; its meshAddress is the destination of every message sent
     * from this screen, so it must be found in initData.
     */
    NodeInfo currentNode;
    /**
     * Created during activity construction, so it posts to the main looper.
     */
    private Handler outOftimeHandler = new Handler();
    /**
     * The entry with a request in flight; null means nothing is pending, and d0/d1 replies are
     * then ignored.
     */
    private NodeInfoBean cruSelectbean;
    private int[] ids=new int[0];
    /**
     * Fires 3000 ms after a tap if no reply has cancelled it; it drops the pending entry so a late
     * reply is ignored.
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
     * Removing all callbacks with a null token also cancels the pending timeout, so it cannot fire
     * after the reply has been handled.
     */
    private void closeLoadding() {
        hideLoaddialog();
        outOftimeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Serializes the bean to a JSON request body; the list is refreshed only on success, because
     * the check flag was already flipped before this call.
     */
    private void httpLinkGateway(LinkGateWayBean createBean) {
        Log.d("ttttttttt","httpLinkGateway:"+ JSON.toJSONString(createBean));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(createBean));
        RetrofitManager.getInstance().linkGateway(body).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onFailure(int code, String message) {
                closeLoadding();
                Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(DeviceData data) {
                Log.d("ttttttttt","DeviceData:"+ JSON.toJSONString(data));
                closeLoadding();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback thread is not guaranteed to be the UI thread, so the
                        // adapter refresh is posted there.
                        rlvBindList.getAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * Registers for four event types; performed acts only on the disconnected and node-status
     * types, and the others fall through the switch.
     */
    private void initMesh() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener(TimeStatusMessage.class.getName(), this);
    }

    /**
     * Linear search by mesh address that returns the first match or null. For example, address 5
     * returns the entry whose node has meshAddress 5.
     */
    private NodeInfoBean isHasNode(int adress) {
        for (NodeInfoBean nodeInfoBean : nodeBeans) {
            if (nodeInfoBean.getNodeInfo().meshAddress == adress) {
                return nodeInfoBean;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sokect_liked;
    }

    @Override
    protected void initData() {
        // Both extras are read without a null check; devNo is used right away in replaceAll below.
        devNo = getIntent().getStringExtra("devno");
        category = getIntent().getStringExtra("category");
        for (NodeInfo nodeInfo : TelinkMeshApplication.getInstance().getMesh().nodes) {
            // If several nodes match, the last one wins because the loop does not stop.
            if (nodeInfo.macAddress.replaceAll(":", "").equals(devNo.replaceAll(":", ""))) {
                currentNode = nodeInfo;
            }
            // Only pids 0802 and 0803 become list entries, and each starts unchecked until a d2
            // reply says otherwise.
            if (nodeInfo.pid.equals("0802") || nodeInfo.pid.equals("0803")) {
                NodeInfoBean nodeInfoBean = new NodeInfoBean();
                nodeInfoBean.setIsselect(false);
                nodeInfoBean.setNodeInfo(nodeInfo);
                nodeBeans.add(nodeInfoBean);
            }
        }
        initMesh();
        // attrs[6] asks for the current binding list; the answer arrives in performed as a status
        // event with cmd d2.
        MeshMessage meshMessage = NewSocketGetMessage.createInstance(currentNode.meshAddress, NewSocketGetMessage.attrs[6]);
        MeshService.getInstance().sendMeshMessage(meshMessage);
    }

    @Override
    protected void initView() {
        //设置标题栏
        titleBar.titleMiddle.setText("关联子设备");
        titleBar.titleImageRight.setVisibility(View.GONE);
        //指定布局管理器
        rlvBindList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置适配器和数据
        rlvBindList.setAdapter(new CommonRecyclerViewAdapter<NodeInfoBean>(this, nodeBeans) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, NodeInfoBean nodeInfo, int position) {
                ImageView ivCheck = holder.itemView.findViewById(R.id.itemBluetoothCheck);
                // The check icon mirrors the entry's isselect flag, so flipping the flag and
                // refreshing the adapter updates the row.
                if (nodeInfo.isselect) {
                    ivCheck.setImageResource(R.mipmap.ic_mesh_check);
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_mesh_uncheck);
                }
                ImageView itemBluetoothRssi = holder.itemView.findViewById(R.id.itemBluetoothRssi);
                itemBluetoothRssi.setVisibility(View.INVISIBLE);
                TextView itemBluetoothType = holder.itemView.findViewById(R.id.itemBluetoothType);
                itemBluetoothType.setText(MeshProductUtils.getDevName(nodeInfo.getNodeInfo().pid));
                TextView tvItemBluetoothBluetoothAddress = holder.itemView.findViewById(R.id.itemBluetoothAddress);
                tvItemBluetoothBluetoothAddress.setText(nodeInfo.getNodeInfo().macAddress);
                TextView tvItemBluetoothName = holder.itemView.findViewById(R.id.itemBluetoothName);
                tvItemBluetoothName.setText(MeshProductUtils.getDevType(nodeInfo.getNodeInfo().pid, nodeInfo.getNodeInfo().electric));
                ImageView tvItemBluetoothIcon = holder.itemView.findViewById(R.id.itemBluetoothIcon);
                tvItemBluetoothIcon.setImageResource(MeshProductUtils.getDevImage(nodeInfo.getNodeInfo().pid));
            }
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_bluetooth_mesh;
            }
        });

        //设置列表项监听
        ((CommonRecyclerViewAdapter) rlvBindList.getAdapter()).setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The loading dialog and the 3-second timeout start before the message is sent, so
                // a reply that arrives quickly still finds them in place to cancel.
                showLoaddialog();
                outOftimeHandler.postDelayed(outOfTimeThread,3000);
                cruSelectbean = nodeBeans.get(position);
                Log.d("ttttttttt","onItemClick:"+JSON.toJSONString(cruSelectbean));
                int meshAddress = cruSelectbean.getNodeInfo().meshAddress;
                MeshMessage meshMessage;
                // A checked entry gets an unbind request (attrs[5]) and an unchecked one a bind
                // request (attrs[4]); each carries only the tapped node's address.
                if (cruSelectbean.isIsselect()) {
                    //请求解绑该套接
                    meshMessage = NewSocketGetMessage.createInstance(currentNode.meshAddress, NewSocketGetMessage.attrs[5], new int[]{meshAddress});
                }else {
                    //请求绑定该套接
                    meshMessage = NewSocketGetMessage.createInstance(currentNode.meshAddress, NewSocketGetMessage.attrs[4], new int[]{meshAddress});
                }
                // Gives the mesh layer up to 3 retries for this single request.
                meshMessage.setRetryCnt(3);
                MeshService.getInstance().sendMeshMessage(meshMessage);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused no events are delivered, so a reply that arrives then is lost and the
        // timeout ends the request.
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before re-adding means the activity ends up with exactly one set of
        // registrations after resume.
        TelinkMeshApplication.getInstance().removeEventListener(this);
        initMesh();
    }

    @Override
    protected void onViewClick(View v) {

    }
    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                NodeStatusChangedEvent statusChangedEvent = (NodeStatusChangedEvent) event;
                String deviceMacAddress = statusChangedEvent.getNodeInfo().macAddress;
                // Status events from any other node are ignored by comparing the colon-stripped
                // MACs.
                if (!deviceMacAddress.replaceAll(":", "").equals(devNo.replaceAll(":", ""))) {
                    return;
                }
                // A null result means the parameters are not a recognized reply, so nothing
                // changes.
                NewSocketBean newSocketBean = NewSocketGetMessage.parserRecData(currentNode,statusChangedEvent.getParams());
                if (newSocketBean == null) {
                    return;
                }
                byte cmd = newSocketBean.getCmd();
                // The cmd byte is compared as lowercase hex text, for example 0xD2 becomes "d2".
                if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d2")){
                    //收到获取当前绑定列表的返回
                    ids = newSocketBean.getIds();
                    if (ids!=null){
                        for (int id : ids) {
                            NodeInfoBean isHasNode = isHasNode(id);
                            if (isHasNode!=null){
                                isHasNode.setIsselect(true);
                            }else {
                                //将不在列表中的已绑定节点加到列表中
                                NodeInfoBean nodeInfoBean = new NodeInfoBean();
                                // A placeholder node that carries only the mesh address, with
                                // on/off set to -1; it has no pid or MAC from the mesh.
                                NodeInfo nodeInfo = new NodeInfo();
                                nodeInfo.meshAddress = id;
                                nodeInfo.setOnOff(-1);
                                nodeInfoBean.setIsselect(true);
                                nodeInfoBean.setNodeInfo(nodeInfo);
                                nodeBeans.add(nodeInfoBean);
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlvBindList.getAdapter().notifyDataSetChanged();
                        }
                    });
                }
                else if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d0")||
                        ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d1")
                ){
                    // A reply that arrives after the timeout, or with no tap pending, is ignored
                    // here.
                    if (cruSelectbean==null){
                        return;
                    }
                    // Only result 1 counts as success. Any other value shows a failure toast,
                    // closes the loading dialog and leaves the check flag unchanged.
                    if (newSocketBean.getResult() != 1) {
                        Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
                        closeLoadding();
                        cruSelectbean = null;
                    }else {
                        Log.d("ttttttttt","newSocketBean:"+newSocketBean.getResult());
                        Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        // The flag is flipped first, so the branch below sends the new state:
                        // checked sends this gateway's category and number, and unchecked sends
                        // empty strings.
                        cruSelectbean.setIsselect(!cruSelectbean.isIsselect());
                        LinkGateWayBean linkGateWayBean = new LinkGateWayBean();
                        if (cruSelectbean.isIsselect()){
                            linkGateWayBean.GatewayCategory = category;
                            linkGateWayBean.GatewayNo = devNo;
                        }else {
                            linkGateWayBean.GatewayCategory = "";
                            linkGateWayBean.GatewayNo = "";
                        }
                        List<String> urlModels = new ArrayList<>();
                        // String.replace swaps every colon, so the server receives the bare MAC as
                        // the only element of DevNoList.
                        urlModels.add(0,cruSelectbean.getNodeInfo().macAddress.replace(":",""));
                        linkGateWayBean.DevNoList = urlModels.toArray(new String[0]);
                        httpLinkGateway(linkGateWayBean);
                        // Cleared right away so a repeated reply cannot flip the flag again; the
                        // loading dialog stays open until the HTTP callback closes it.
                        cruSelectbean = null;

                    }
                }
        }
    }

    /**
     * Pairs a mesh node with its bound flag; it is an inner class, so each instance holds a
     * reference to the activity.
     */
    public class NodeInfoBean {
        private NodeInfo nodeInfo;
        private boolean isselect;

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
