/*
 * Lists the unprovisioned devices ScanManager has found, keeps adding ones the presenter's scan
 * callback reports, and lets the user pick which to bind. Pressing bind stops the scan, calls
 * ScanManager.getNewMesh and hands the checked devices to MeshDataPresenter, which reports steps
 * to onBindProcess and the end to onBindComplete. onBindComplete turns ScanManager's successful
 * devices into a CreateMeshBean posted with createMesh; the CODE_CREATE_MESH answer opens
 * bind_result, while no successes or any failure open bind_failed. Once set, isBinding stays true,
 * so the list and the button stay frozen for the rest of this fragment.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CreateMeshBean;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.ScanManager;
import com.solrelin.wywl.dxy.module.mesh.scan.adapter.BindDeviceAdapter;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.MeshDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.MeshDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.util.Arrays;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The mesh devices the scan found, all checked at first. Binding adds the checked ones one at a
 * time (provision, key bind, publications) through ScanManager, each row showing its progress.
 * Then the added devices are posted to the server, each with its node's keys and composition
 * (BleConfig), and the result screen follows; when none could be added, the failure screen.
 */
public class MeshScanResultFragment extends BaseMVPFragment<MeshDataContract.View, MeshDataPresenter> implements MeshDataContract.View {
    /** MeshDataPresenter's code for the server's answer to the added devices */
    private static final int CODE_CREATE_MESH = 131;

    private TextView titleMiddle;
    private RecyclerView rlvScanDevices;
    private TextView tvScanCount;
    private Button btBind;

    private BindDeviceAdapter mAdapter;
    /**
     * Handed to the adapter, which is refreshed after each append, so the rows follow this list.
     */
    private final List<ProvisioningDevice> devices = new ArrayList<>();
    private boolean isBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_scan_result;
    }

    @Override
    public MeshDataPresenter initPresenter() {
        return new MeshDataPresenter(this);
    }

    @Override
    protected void initView() {
        titleMiddle = findViewById(R.id.title_middle);
        rlvScanDevices = findViewById(R.id.rlv_scan_devices);
        tvScanCount = findViewById(R.id.tv_scan_count);
        btBind = findViewById(R.id.bt_bind_devices);
        titleMiddle.setText(getString(R.string.string_nearby_ble_device));
        // The list is a field, so clearing it before refilling keeps a repeated initView from
        // duplicating rows.
        devices.clear();
        for (ProvisioningDevice device : ScanManager.getInstance().getUnProvisionedDevices()) {
            addDevice(device);
        }
        mAdapter = new BindDeviceAdapter(devices, getContext());
        mAdapter.setOnChildClickListener((adapter, view, position) -> {
            if (!isBinding && view.getId() == R.id.itemBluetoothContainer) {
                ProvisioningDevice device = mAdapter.getItemData(position);
                device.check = !device.check;
                mAdapter.notifyItemChanged(position);
            }
        });
        rlvScanDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvScanDevices.setAdapter(mAdapter);
        btBind.setOnClickListener(this);
        showCount();
    }

    @Override
    protected void initData() {
        super.initData();
        // Devices still heard after the first one join the list.
        myPresenter.setScanCallback();
    }

    /** A device advertises again and again: one row per MAC. */
    private boolean addDevice(ProvisioningDevice device) {
        // Linear search by MAC, with Objects.equals tolerating null addresses; returns true only
        // when the device was appended.
        for (ProvisioningDevice d : devices) {
            if (Objects.equals(d.getBluetoothDevice().getAddress(), device.getBluetoothDevice().getAddress())) {
                return false;
            }
        }
        devices.add(device);
        return true;
    }

    private void showCount() {
        tvScanCount.setText(getString(R.string.string_mesh_found_count, devices.size()));
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        if (v.getId() == R.id.bt_bind_devices && !isBinding) {
            List<ProvisioningDevice> checked = mAdapter.getCheckData();
            if (checked.isEmpty()) {
                UIUtils.showToast(getString(R.string.string_mesh_select_device));
                return;
            }
            // Set first so that row taps, newly found devices and a second bind press are all
            // ignored from here on.
            isBinding = true;
            btBind.setEnabled(false);
            ScanManager.getInstance().stopScanDevice();
            ScanManager.getInstance().getNewMesh();
            myPresenter.startBindDevices(checked);
        }
    }

    @Override
    public void onDeviceFound(Object obj) {
        // A MAC already listed makes addDevice return false, so repeated advertisements neither
        // re-check the row nor refresh the list; new devices arrive checked.
        if (!isBinding && obj != null && addDevice((ProvisioningDevice) obj)) {
            ((ProvisioningDevice) obj).check = true;
            mAdapter.notifyDataSetChanged();
            showCount();
        }
    }

    @Override
    public void onBindProcess(Object progress) {
        // The argument is not read; every row is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    /** Every checked device has been tried: the added ones go to the server. */
    @Override
    public void onBindComplete() {
        List<ProvisioningDevice> success = ScanManager.getInstance().getSuccessDevices();
        // With no device added there is nothing to post, so the failure screen opens directly.
        if (success.isEmpty()) {
            Navigation.findNavController(rootView).navigate(R.id.bind_failed);
            return;
        }
        myPresenter.uploadMeshConfig();
        CreateMeshBean createMeshBean = new CreateMeshBean();
        List<CreateMeshBean.NodesBean> nodes = new ArrayList<>();
        for (ProvisioningDevice device : success) {
            CreateMeshBean.NodesBean node = new CreateMeshBean.NodesBean();
            node.setCategory(MeshProductUtils.getCategory(device.pid));
            String tag = MeshProductUtils.getDevTag(device.pid, device.electric);
            // DevTag is set only when getDevTag returns something other than the pid itself.
            if (!Objects.equals(tag, device.pid)) {
                node.setDevTag(tag);
            }
            // The unicast address goes out as a decimal string, e.g. 2 becomes "2".
            node.setMeshId(device.getUnicastAddress() + "");
            // The MAC without colons serves as both the device number and the MAC.
            String mac = device.getBluetoothDevice().getAddress().replace(":", "");
            node.setDevNo(mac);
            node.setMac(mac);
            // the bound node's keys and composition: the server keeps them as devParams2, from which
            // the device list rebuilds the node
            NodeInfo bound = TelinkMeshApplication.getInstance().getMesh().getDeviceByMeshAddress(device.getUnicastAddress());
            // bound is read without a null check, so each successful device must already be in the
            // mesh under its unicast address.
            NodeAttributes config = new NodeAttributes();
            // Byte arrays go out as hex strings and the key indexes as decimal strings.
            config.deviceUUID = Arrays.bytesToHexString(bound.deviceUUID);
            config.deviceKey = Arrays.bytesToHexString(bound.deviceKey);
            config.devCps = bound.cpsData;
            config.appKeyIndex = bound.appKeyIndex + "";
            config.netKeyIndex = bound.netKeyIndex + "";
            node.setBleConfig(JsonUtils.parseBeantojson(config));
            nodes.add(node);
        }
        createMeshBean.setNodes(nodes);
        // The presenter answers with onSuccess(CODE_CREATE_MESH) or onfailed.
        myPresenter.createMesh(ConstantData.HOOMID, JsonUtils.parseBeantojson(createMeshBean));
    }

    @Override
    public void timeOut() {
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int code, Object object) {
        // Any other code leaves the screen as it is.
        if (code == CODE_CREATE_MESH) {
            Navigation.findNavController(rootView).navigate(R.id.bind_result);
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // Any presenter failure shows its message and opens bind_failed, whichever call it came
        // from.
        UIUtils.showToast(msg);
        Navigation.findNavController(rootView).navigate(R.id.bind_failed);
    }
}
