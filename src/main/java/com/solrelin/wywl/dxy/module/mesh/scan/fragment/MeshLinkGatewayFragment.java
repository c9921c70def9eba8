/*
 * Shows the gateway held by ScanManager and a checkable list of ScanManager's successfully added
 * devices, then sends the checked ones' numbers to the server through MeshGateWayPresenter. The
 * presenter answers through onSuccess or onfailed; only a success carrying CODE_LINKED ends the
 * flow, by dispatching the device-add-finish mesh event and finishing the hosting activity.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.ScanManager;
import com.solrelin.wywl.dxy.module.mesh.scan.adapter.LinkGateWayDeviceAdapter;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.MeshGateWayContract;
import com.solrelin.wywl.dxy.mvp.presenter.MeshGateWayPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.event.MeshEvent;

import java.util.List;

/**
 * Links the devices just added (all checked at first) to the gateway chosen on the result
 * screen; once the server has linked them, the add flow ends.
 */
public class MeshLinkGatewayFragment extends BaseMVPFragment<MeshGateWayContract.View, MeshGateWayPresenter> implements MeshGateWayContract.View {
    /** MeshGateWayPresenter's code for linked devices */
    private static final int CODE_LINKED = 145;

    private TextView titleMiddle;
    private TextView tvGatewayName;
    private RecyclerView rlvLinkDevices;
    private Button btLinkGateway;

    private LinkGateWayDeviceAdapter mAdapter;
    /**
     * Read once in initView and used there without a null check, so ScanManager must hold a
     * gateway before this screen opens.
     */
    private GatewaysOfHome.DataBean gateway;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_link_gateway;
    }

    @Override
    public MeshGateWayPresenter initPresenter() {
        return new MeshGateWayPresenter(this);
    }

    @Override
    protected void initView() {
        titleMiddle = findViewById(R.id.title_middle);
        tvGatewayName = findViewById(R.id.tv_gateway_name);
        rlvLinkDevices = findViewById(R.id.rlv_link_devices);
        btLinkGateway = findViewById(R.id.bt_link_gateway);
        titleMiddle.setText(getString(R.string.string_link_gateway));
        gateway = ScanManager.getInstance().getGateway();
        tvGatewayName.setText(gateway.getDevName());
        // The rows are ScanManager's ProvisioningDevice objects; toggling a row flips check on
        // that object itself.
        mAdapter = new LinkGateWayDeviceAdapter(ScanManager.getInstance().getSuccessDevices(), getContext());
        mAdapter.setOnChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.itemBluetoothContainer) {
                ProvisioningDevice device = mAdapter.getItemData(position);
                device.check = !device.check;
                mAdapter.notifyItemChanged(position);
            }
        });
        rlvLinkDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvLinkDevices.setAdapter(mAdapter);
        btLinkGateway.setOnClickListener(this);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        if (v.getId() == R.id.bt_link_gateway) {
            List<ProvisioningDevice> checked = mAdapter.getCheckData();
            // With nothing checked the user is told to select a device, and neither a request nor
            // the dialog starts.
            if (checked.isEmpty()) {
                UIUtils.showToast(getString(R.string.string_mesh_select_device));
                return;
            }
            LinkGateWayBean bean = new LinkGateWayBean();
            bean.GatewayNo = gateway.getDevNo();
            bean.GatewayCategory = gateway.getCategory();
            bean.DevNoList = new String[checked.size()];
            for (int i = 0; i < checked.size(); i++) {
                // Each device number is its Bluetooth MAC without colons, e.g. "A4:C1:38:0B:12:EF"
                // becomes "A4C1380B12EF".
                bean.DevNoList[i] = checked.get(i).getBluetoothDevice().getAddress().replace(":", "");
            }
            // The dialog stays up until onSuccess with CODE_LINKED or onfailed hides it; a success
            // with any other code leaves it showing.
            showLoaddialog();
            myPresenter.linkGateWays(bean);
        }
    }

    @Override
    public void onSuccess(int code, Object object) {
        if (code == CODE_LINKED) {
            hideLoaddialog();
            UIUtils.showToast(getString(R.string.string_mesh_link_success));
            // Tells the mesh application's event listeners that the add flow is done before the
            // activity closes.
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
            activity.finish();
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        hideLoaddialog();
        // The screen stays open with the selection as it was, so the user can press link again.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
