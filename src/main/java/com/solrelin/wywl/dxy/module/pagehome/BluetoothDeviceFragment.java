/*
 * Shows the Bluetooth mesh nodes held by the mesh application in a two-column grid. From the grid
 * the user can open a control screen chosen by the node's category, or toggle the node's power. A
 * toggle is first sent over the mesh through MeshCommand; if that call returns false, it falls
 * back to a server request keyed by the node's MAC, and the matching node is updated when the
 * request succeeds. The list is re-read from the mesh application in onResume and on disconnect,
 * node-status or mesh-reset events, and an empty view replaces the grid when there are no nodes.
 * Event listeners are added in initView and removed in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MeshDeviceAdapter;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothLightCActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothLnOnOffActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothSingleLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothSwitchRGBActivity;
import com.solrelin.wywl.dxy.module.mesh.light.BluetoothUrActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.MeshControlDialog;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 蓝牙设备
 */
public class BluetoothDeviceFragment extends BaseFragment implements EventListener<String> {


    private final static String TAG_ALL_ON = "ALL_ON";
    private final static String TAG_ALL_OFF = "ALL_OFF";
    private static final String TAG = BluetoothDeviceFragment.class.getSimpleName();

    /**
     * onDestroy drops every pending callback and message on this handler.
     */
    private Handler mCycleHandler = new Handler();

    private MeshDeviceAdapter mAdapter;
    /**
     * This refers to the mesh application's node list itself, not a copy, so a click position
     * indexes the same list the adapter shows. refreshUI points it at the list again after each
     * reload.
     */
    private List<NodeInfo> mDevices;

    private long startTime;
    private RecyclerView gv_devices;
    private VaryViewHelper varyViewHelper;

    /**
     * Flips a node between on (1) and off (0), so a node at 1 is sent 0 and a node at 0 is sent 1.
     * A state of -1 marks the node as offline, and the method returns without sending anything.
     */
    private void clickSwitch(NodeInfo clickDevice) {
        int curState = clickDevice.getOnOff();
        if (curState == -1) {
            return;
        }
        int targetState = (curState == 0 ? 1 : 0);
        // When the mesh send returns true, the node's cached state is set at once, ahead of any
        // status report from the device.
        if (MeshCommand.getInstance().setOnOff(clickDevice.meshAddress, targetState, true, 0)) {
            clickDevice.setOnOff(targetState);
        } else {
            // When the mesh send returns false, the same target state is sent through the server
            // instead.
            control(clickDevice.macAddress, clickDevice.meshAddress, targetState);
        }
    }

    /**
     * Sends an on/off command for one device through the server. On success it writes the state
     * into the matching mesh node and redraws the grid. The loading dialog covers the request and
     * is hidden in onComplete, which runs whether the request succeeds or fails.
     */
    private void control(String mac, int address, int state) {

        // The server addresses devices by MAC without separators, so AA:BB:CC:DD:EE:FF becomes
        // AABBCCDDEEFF. The original colon form in mac is still used later to match nodes.
        String macs = mac.replace(":", "");
        Map<String, Object> map = new HashMap<>();
        // The request body is the JSON form of this map, which holds only the target state; it is
        // sent with the "turn" action.
        map.put("state", state);

        showLoaddialog();

        RetrofitManager.getInstance().control(macs,
                "turn", PostBody.toBody(JsonUtils.parseBeantojson(map))).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                hideLoaddialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only a toast is shown, and the node's cached state stays as it was.
                UIUtils.showToast("控制失败");

            }

            @Override
            public void onSuccess(CommonBean response) {

                // A node matches only if both its colon-form MAC and its mesh address equal the
                // values that were sent. The loop stops at the first match, so only one node is
                // updated.
                List<NodeInfo> nodes = TelinkMeshApplication.getInstance().getMesh().nodes;
                if (nodes != null && !nodes.isEmpty()) {
                    for (NodeInfo nodeInfo : nodes) {
                        if (Objects.equals(nodeInfo.macAddress, mac) && address == nodeInfo.meshAddress) {
                            nodeInfo.setOnOff(state);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            }
        });


    }

    /**
     * Re-reads the node list from the mesh application and passes it to the adapter inside
     * runOnUiThread, so event callbacks can call it whichever thread delivers them.
     */
    private void refreshUI() {
        mDevices = TelinkMeshApplication.getInstance().getMesh().nodes;


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(mDevices);
                mAdapter.notifyDataSetChanged();

                // A null or empty list shows the empty view with the prompt set up in initView;
                // one or more nodes show the grid.
                if (mDevices != null && mDevices.size() > 0) {
                    varyViewHelper.showDataView();
                } else {
                    varyViewHelper.showEmptyView();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_device;
    }

    @Override
    protected void initView() {
        gv_devices = (RecyclerView) rootView.findViewById(R.id.fragmentMeshDeviceList);
        mDevices = TelinkMeshApplication.getInstance().getMesh().nodes;
        mAdapter = new MeshDeviceAdapter(mDevices, getActivity());
        // The grid has two columns, and the item decoration below uses the same span count of 2
        // with 10dp spacing.
        gv_devices.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gv_devices.setAdapter(mAdapter);
        gv_devices.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
        // Handles taps on two child views of an item: the container opens a control screen and the
        // switch toggles power. The position indexes mDevices directly.
        mAdapter.setOnChildClickListener((parent, view, position) -> {
            NodeInfo deviceInfo = mDevices.get(position);
            switch (view.getId()) {
                case R.id.item_mesh_device_container:
                    String category = com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils.getCategory(deviceInfo.pid);
                    // The category derived from the node's pid picks the control activity, and
                    // each activity gets the MAC, category, device name and mesh address. LN1B,
                    // LN2B and LN3B open the on/off screen, and URB opens its own screen. DP1B,
                    // DSCB and D10B open the C-light screen, DP2B and DP3B the single-light
                    // screen, and DP4B and DP5B the RGB switch screen. A category not listed opens
                    // nothing.
                    switch (category) {
                        case "LN1B":
                            startActivity(BluetoothLnOnOffActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));

                            break;
                        case "LN2B":
                            startActivity(BluetoothLnOnOffActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));

                            break;
                        case "LN3B":
                            startActivity(BluetoothLnOnOffActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));

                            break;
                        case "URB":
                            startActivity(BluetoothUrActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));


                            break;
                        case "DP1B":
                            startActivity(BluetoothLightCActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));

                            break;
                        case "DSCB":
                            startActivity(BluetoothLightCActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));

                            break;
                        case "D10B":
                            startActivity(BluetoothLightCActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));

                            break;
                        case "DP2B":

                            startActivity(BluetoothSingleLightActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));
                            break;
                        case "DP3B":
                            startActivity(BluetoothSingleLightActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));
                            break;
                        case "DP4B":
                            startActivity(BluetoothSwitchRGBActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));
                            break;
                        case "DP5B":
                            startActivity(BluetoothSwitchRGBActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));
                            break;
                        // These three categories share the generic mesh device screen.
                        case "BS5":
                        case "GBGS3":
                        case "BRCB1":
                            startActivity(MeshDeviceActivity.createStartIntent(getActivity(), deviceInfo.macAddress, MeshProductUtils.getCategory(deviceInfo.pid), MeshProductUtils.getDevName(deviceInfo.pid), deviceInfo.meshAddress));
                            break;
                    }
                    break;
                case R.id.item_mesh_switch:
                    // A null node, or a state of -1 that marks the node offline, cannot be
                    // switched, so only a toast is shown.
                    if (deviceInfo == null || deviceInfo.getOnOff() == -1) {
                        UIUtils.showToast("设备离线，无法控制");
                    } else if (TextUtils.isEmpty(deviceInfo.pid)) {
                        return;
                    } else {
                        String categroy = MeshProductUtils.getCategory(deviceInfo.pid);
                        // For BS5, GBGS3 and BRCB1 the toggle waits for confirmation in a dialog;
                        // every other category toggles at once through clickSwitch.
                        switch (categroy) {
                            case "BS5":
                            case "GBGS3":
                            case "BRCB1":
                                MeshControlDialog controlDialog = new MeshControlDialog(getActivity());
                                // The dialog receives the category and a flag that is true when
                                // the node is currently off (state 0). Only its left button
                                // performs the toggle and then closes the dialog.
                                controlDialog.setControlState(MeshProductUtils.getCategory(deviceInfo.pid), Objects.equals(deviceInfo.getOnOff(), 0));
                                controlDialog.setLeftOnClickListener(button -> {
                                    clickSwitch(deviceInfo);
                                    controlDialog.dismiss();
                                });
                                controlDialog.show();
                                break;
                            default:
                                clickSwitch(deviceInfo);
                        }
                    }
                    break;
            }
        });
        // When refreshUI finds no nodes, this helper swaps the grid for an empty-state view
        // showing this image and prompt.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), gv_devices, null);
        varyViewHelper.setUpImage(R.mipmap.no_scenes_image);
        varyViewHelper.setUpText("快去添加设备吧");

        // Four event types are registered, but performed reloads the list only for the last three;
        // online-status events are only logged.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_ONLINE_STATUS_NOTIFY", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment as a mesh event listener when it is destroyed.
        TelinkMeshApplication.getInstance().removeEventListener(this);
        mCycleHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requests the home's device list for ConstantData.HOOMID each time the fragment starts.
        RetrofitManager.getInstance().myhomedevices(ConstantData.HOOMID).enqueue(new MyCallback<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(String response) {

            }
        });

    }

    @Override
    public void performed(Event<String> event) {
        Log.i(TAG, "event = " + event.getType());
        // Only disconnect, node-status and mesh-reset events reload the list; any other event type
        // is just logged.
        if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED") || event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED") || event.getType().equals("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET")) {
            refreshUI();
        }
    }


}
