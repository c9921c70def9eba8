/*
 * Lists the mesh nodes held by the mesh application in a vertical list for the gateway screen.
 * Tapping a child view of an item toggles that node's power over the mesh. The list is re-read
 * from the mesh application in onResume and on disconnect, node-status, mesh-reset or
 * online-status events. Listeners are registered once the view exists and removed in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BluetoothGatewayAdapter;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.List;

/**
 * 蓝牙网关设备
 */
public class BluetoothGatewayDeviceFragment extends Fragment implements EventListener<String> {


    private final static String TAG_ALL_ON = "ALL_ON";
    private final static String TAG_ALL_OFF = "ALL_OFF";
    private static final String TAG = BluetoothGatewayDeviceFragment.class.getSimpleName();
    private Handler mCycleHandler = new Handler();

    private BluetoothGatewayAdapter mAdapter;
    private List<NodeInfo> mDevices;

    private long startTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_mesh_device layout of the grid fragment, inflated without a parent;
        // the list itself is set up in onViewCreated.
        return inflater.inflate(R.layout.fragment_mesh_device, null);
    }

    /**
     * Reloads mDevices from the mesh application and hands it to the adapter inside runOnUiThread,
     * because event callbacks call this method as well. Unlike the grid fragment, it has no empty
     * view.
     */
    private void refreshUI() {
        mDevices = TelinkMeshApplication.getInstance().getMesh().nodes;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(mDevices);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);

        mCycleHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView gv_devices = (RecyclerView) view.findViewById(R.id.fragmentMeshDeviceList);
        // The adapter and the click handler share this list from the mesh application, so a click
        // position indexes the list shown.
        mDevices = TelinkMeshApplication.getInstance().getMesh().nodes;
        mAdapter = new BluetoothGatewayAdapter(mDevices, getActivity());
        gv_devices.setLayoutManager(new LinearLayoutManager(getActivity()));
        gv_devices.setAdapter(mAdapter);
        // Rows are separated by a 10dp vertical divider.
        gv_devices.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL, UIUtils.dip2px(10)));
        mAdapter.setOnChildClickListener((parent, view1, position) -> {
            MeshLogger.i("click child position" + position);
            // A state of -1 marks an offline node, so the tap is logged and ignored.
            if (mDevices.get(position).getOnOff() == -1) {
                MeshLogger.i("click child null");
                return;
            }
            // A state of 0 becomes 1, and any other state becomes 0.
            int onOff = (mDevices.get(position).getOnOff() == 0 ? 1 : 0);
            // Only the mesh command is sent. Unlike the grid fragment, there is no server
            // fallback, and the node's cached state is not changed here.
            MeshCommand.getInstance().setOnOff(mDevices.get(position).meshAddress, onOff, true, 0);
        });

        // The node-status listener is registered first, followed by the same three other event
        // types that the grid fragment uses.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);

        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_ONLINE_STATUS_NOTIFY", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);
    }

    @Override
    public void performed(Event<String> event) {
        Log.i(TAG, "event = " + event.getType());
        if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED") || event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED") || event.getType().equals("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET")) {
            refreshUI();
        } else if (event instanceof OnlineStatusEvent) {
            refreshUI();
        }
    }

    private void saveLog(String str) {
    }
}
