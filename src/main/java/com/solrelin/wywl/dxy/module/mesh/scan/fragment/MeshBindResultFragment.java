/*
 * Shows the result of provisioning mesh devices and lets the user either finish or link the new
 * devices to a gateway. initView takes the success and failed lists from the ScanManager singleton
 * and fills two lists, hiding the failed section when it is empty. It then asks the presenter for
 * the gateways that the first successful device belongs to. When onSuccess receives that gateway
 * list, the confirm button is replaced by the link and not-link pair. Link opens a bottom popup of
 * gateway names; choosing a connected gateway stores it in ScanManager and navigates to the
 * link-gateway destination. Finishing dispatches a device-add-finish mesh event and closes the
 * activity.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.ScanManager;
import com.solrelin.wywl.dxy.module.mesh.scan.adapter.BindResultDeviceAdapter;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.MeshGateWayContract;
import com.solrelin.wywl.dxy.mvp.presenter.MeshGateWayPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MeshBindResultFragment extends BaseMVPFragment<MeshGateWayContract.View, MeshGateWayPresenter> implements MeshGateWayContract.View {

    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.rlv_bind_success)
    RecyclerView rlvBindSuccess;
    @BindView(R.id.rlv_bind_failed)
    RecyclerView rlvBindFailed;
    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.rl_link_gateway)
    LinearLayout linkGateway;
    @BindView(R.id.bt_bind_success)
    Button btBindResultSure;
    @BindView(R.id.bt_not_link)
    Button btNotLink;
    @BindView(R.id.bt_link)
    Button btLink;
    private BindResultDeviceAdapter mSuccessAdapter;
    private BindResultDeviceAdapter mFailedAdapter;
    private List<ProvisioningDevice> successDevices = new ArrayList<>();
    private List<ProvisioningDevice> failedDevices = new ArrayList<>();
    private CommonPopupWindow commonPopupWindow;
    private TextView tvClose;
    private TextView tvCancle;
    private List<DeviceDateBean> tempDevices = new ArrayList<>();

    /**
     * Stays null until the gateway request succeeds. Until then the link button does nothing.
     */
    private List<GatewaysOfHome.DataBean> gateways;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_bind_success;
    }

    @Override
    protected void initView() {
        btBindResultSure.setOnClickListener(this);
        btNotLink.setOnClickListener(this);
        btLink.setOnClickListener(this);
        titleMiddle.setText(getString(R.string.add_devices));
        // The fields are replaced by the lists ScanManager returns, and the adapters below are
        // built on those lists.
        successDevices = ScanManager.getInstance().getSuccessDevices();
        failedDevices = ScanManager.getInstance().getFailedDevices();
        // With no failed devices the whole failed section is hidden. Otherwise it keeps the
        // visibility set in the layout.
        if (failedDevices.size() == 0) {
            llFailed.setVisibility(View.GONE);
        }
        mSuccessAdapter = new BindResultDeviceAdapter(successDevices, getContext(), true);
        // The third argument is true for the adapter of successful devices and false for the one
        // of failed devices.
        mFailedAdapter = new BindResultDeviceAdapter(failedDevices, getContext(), false);
        rlvBindSuccess.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvBindSuccess.setAdapter(mSuccessAdapter);
        rlvBindFailed.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvBindFailed.setAdapter(mFailedAdapter);
        getGateWayDataForWindow();
    }

    private void getGateWayDataForWindow() {
        // Gateways are requested only when at least one device succeeded. The MAC is
        // sent without colons, e.g. "A4:C1:38:0F:12:34" becomes "A4C1380F1234".
        if (!successDevices.isEmpty()) {
            myPresenter.getBelongGateways(successDevices.get(0).getBluetoothDevice().getAddress().replace(":", ""));
        }
        // Goes through every device in ConstantData.myHomeDevices and appends to tempDevices each
        // one whose category equals "APAD" and that is not virtual. tempDevices is not cleared
        // here, so repeated calls add the same devices again.
        for (DeviceDateBean bean : ConstantData.myHomeDevices.getData()) {
            if (bean.getCategory().equals("APAD") && !bean.isVirtual()) {
                tempDevices.add(bean);
            }
        }
    }

    /**
     * 选择网关
     */
    private void showSelectPopup(List<GatewaysOfHome.DataBean> result) {
        LogUtils.e("data==============" + JsonUtils.parseBeantojson(result));
        // The popup and its two header views are built on the first call and reused afterwards.
        // The list, listeners and adapter are set again on each call from the given result.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = commonPopupWindow.getMenuView()
                    .findViewById(R.id.tv_close);
            tvCancle = commonPopupWindow.getMenuView()
                    .findViewById(R.id.tv_cancle);
        }
        List<String> list = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        // Names are added in result's order, so list position i always matches result.get(i) in
        // convert and in the item click handler.
        for (int i = 0; i < result.size(); i++) {
            list.add(result.get(i).getDevName());
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        ListView listview = (ListView) commonPopupWindow.getMenuView()
                .findViewById(R.id.lv_listview);
        listview.setAdapter(new CommonAdapter<String>(getActivity(), list,
                R.layout.popup_gateway_line) {

            @Override
            public void convert(final ViewHolder holder, final String item, int position) {
                if (position >= 0) {
                    // Row content is taken from the gateway at the same position, not from item.
                    // The separator line is hidden and the name is given a black background
                    // through setViewBg.
                    final GatewaysOfHome.DataBean bean = result.get(position);
                    holder.setViewVisible(R.id.tv_gateway_line, View.INVISIBLE);
                    holder.setText(R.id.tv_gatewayname, bean.getDevName());
                    holder.setViewBg(R.id.tv_gatewayname, Color.BLACK);
                }
            }
        });
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity when the popup closes, undoing the 0.6 dimming applied
                // after it is shown.
                backgroundAlpha(1f);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 点击相应的选项隐藏对话框
                if (position < 0) {
                    return;
                }
                commonPopupWindow.dismiss();
                // A connected value of 0 only shows an offline toast, and the user stays on this
                // screen. Any other value, such as 1, stores the gateway in ScanManager and then
                // navigates.
                if (result.get(position).getStates().getConnected() == 0) {
                    UIUtils.showToast(getString(R.string.string_gateway_offline_tip));
                } else {
                    ScanManager.getInstance().setGateway(result.get(position));
                    Navigation.findNavController(activity, R.id.nav_one_fragment).navigate(R.id.link_gateway);
                }
            }
        });
        commonPopupWindow.showAtLocation(getView(),
                Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The confirm and not-link buttons end the flow in the same way.
            case R.id.bt_bind_success:
            case R.id.bt_not_link:
                backToHome();
                break;
            case R.id.bt_link:
                // Before the gateway response arrives, gateways is null and tapping link shows no
                // popup.
                if (gateways != null) {
                    showSelectPopup(gateways);
                }
                break;
        }
    }

    private void backToHome() {
        // The event has this fragment as its source, the device-add-finish type string and no
        // payload. It is dispatched before the activity is finished.
        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
        activity.finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // Only the CODE_GATEWAYS response is handled. A non-null list, even an empty one, hides
        // the confirm button and shows the link row; a null list changes nothing.
        if (code == HttpConstants.CODE_GATEWAYS) {
            gateways = ((GatewaysOfHome) object).getData();
            if (gateways != null) {
                btBindResultSure.setVisibility(View.GONE);
                linkGateway.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onfailed(int code, String msg) {
    }

    @Override
    public MeshGateWayPresenter initPresenter() {
        return new MeshGateWayPresenter(this);
    }

}
