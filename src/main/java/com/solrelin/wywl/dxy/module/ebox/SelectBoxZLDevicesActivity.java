/*
 * Lets the user choose devices from the home's device list and returns their device numbers to the
 * caller. The "type" extra picks the mode: "REQUESTCODE_ZL" allows exactly one main circuit; any
 * other value allows many devices. initView sets the mode-specific title and widgets and wires
 * clicks, and initData builds three adapters (device list, gateway grid, room grid) before
 * requesting data. onSuccess fills all three adapters from that response. Each device's
 * useForMaster flag holds its selection: row taps and the select-all checkbox change it, and
 * confirm reads it. oneCheck and twoCheck control the dropdown popup through setView.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitSelectDevicesBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBoxZLDevicesActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    private CommonAdapter<CircuitSelectDevicesBean.DataBean.DeviceListBean> adapter;
    private CommonAdapter<CircuitSelectDevicesBean.DataBean.GatewayListBean> adapterGateawy;
    private CommonAdapter<CircuitSelectDevicesBean.DataBean.RoomListBean> adapterRoom;
    private List<CircuitSelectDevicesBean.DataBean.DeviceListBean> mDatas = new ArrayList<>();
    private List<CircuitSelectDevicesBean.DataBean.GatewayListBean> mDatasGateway = new ArrayList<>();
    private List<CircuitSelectDevicesBean.DataBean.RoomListBean> mDatasRoom = new ArrayList<>();
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.iv_gatewaydown)
    ImageView ivGatewaydown;
    @BindView(R.id.tv_gateway)
    TextView tvGateway;
    @BindView(R.id.lt_gateway)
    LinearLayout ltGateway;
    @BindView(R.id.iv_roomdown)
    ImageView ivRoomdown;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.lt_room)
    LinearLayout ltRoom;
    @BindView(R.id.gv_gateway)
    GridView gvGateway;
    @BindView(R.id.gv_room)
    GridView gvRoom;
    @BindView(R.id.rt_container_popup)
    LinearLayout rtContainerPopup;
    @BindView(R.id.all_select)
    LinearLayout all_select;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.lt2)
    LinearLayout lt2;
    @BindView(R.id.tv_makexnroad)
    TextView tvMakexnroad;
    /**
     * oneCheck opens the gateway grid and twoCheck opens the room grid; the click handlers keep at
     * most one of them true.
     */
    private boolean oneCheck;
    private boolean twoCheck;
    private CircuitSelectDevicesBean circuitSelectDevicesBean;
    /**
     * Index of the highlighted room cell. It starts at 0, so the first room is highlighted before
     * any tap.
     */
    private int select;
    private String devno;
    private int boxId;
    String requestType;

    /**
     * The row checkbox is disabled and only mirrors useForMaster. Tapping the row flips the flag
     * and redraws, so the bean, not the widget, holds the selection.
     */
    private void initAdapter() {

        adapter = new CommonAdapter<CircuitSelectDevicesBean.DataBean.DeviceListBean>(this, mDatas, R.layout.item_select_deviceroad) {
            @Override
            public void convert(ViewHolder holder, CircuitSelectDevicesBean.DataBean.DeviceListBean dataBean, int pos) {
                CheckBox checkBox = holder.getView(R.id.checkbox);
                holder.setImageByUrl(R.id.iv_image, dataBean.getIcon());
                holder.setText(R.id.tv_title, dataBean.getName());
                holder.setText(R.id.tv_devno, dataBean.getDevNo());
                checkBox.setEnabled(false);
                checkBox.setChecked(dataBean.isUseForMaster());
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getItem(position).setUseForMaster(!adapter.getItem(position).isUseForMaster());
                adapter.notifyDataSetChanged();
            }
        });



    }
    /**
     * Gateway cells only display icon, name, device number and room; this grid has no item click
     * handler.
     */
    private void initAdapterGateway() {

        adapterGateawy = new CommonAdapter<CircuitSelectDevicesBean.DataBean.GatewayListBean>(this, mDatasGateway, R.layout.item_gateway_road) {
            @Override
            public void convert(ViewHolder holder, CircuitSelectDevicesBean.DataBean.GatewayListBean dataBean, int pos) {
                CheckBox checkBox = holder.getView(R.id.checkbox);
                holder.setImageByUrl(R.id.iv_image, dataBean.getGWIcon());
                holder.setText(R.id.tv_name, dataBean.getGWName());
                holder.setText(R.id.tv_devno, dataBean.getGWDevNo());
                holder.setText(R.id.tv_room, dataBean.getRoomName());

            }
        };
        gvGateway.setAdapter(adapterGateawy);

    }
    private void initAdapterRoom() {

        adapterRoom = new CommonAdapter<CircuitSelectDevicesBean.DataBean.RoomListBean>(this, mDatasRoom, R.layout.item_room_select) {
            private TextView tvroom;

            @Override
            public void convert(ViewHolder holder, CircuitSelectDevicesBean.DataBean.RoomListBean dataBean, int pos) {
                tvroom = holder.getView(R.id.tv_room);
                tvroom.setText(dataBean.getRoomName());
                // The cell whose position equals select gets the blue filled style; every other
                // cell gets the white style.
                if (select == pos) {
                    tvroom.setTextColor(getResources().getColor(R.color.white));
                    tvroom.setBackgroundResource(R.drawable.bgblue_oval_5);
                } else {
                    tvroom.setTextColor(getResources().getColor(R.color.text_color6));
                    tvroom.setBackgroundResource(R.drawable.bgwhite_oval_5);
                }
            }
        };
        gvRoom.setAdapter(adapterRoom);
        gvRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third room sets select to 2, copies its name into the
                // room header and redraws the highlight. Both flags are then cleared, so setView
                // closes the popup.
                select = position;
                tvRoom.setText(adapterRoom.getItem(select).getRoomName());
                adapterRoom.notifyDataSetChanged();
                twoCheck=false;
                oneCheck=false;
                setView();
            }
        });
    }

    /**
     * The popup is visible while either flag is set. The room block runs last and hides the
     * gateway grid, so if both flags were true only the room grid would show.
     */
    private void setView(){
        if (oneCheck||twoCheck){
            rtContainerPopup.setVisibility(View.VISIBLE);
        }else {
            rtContainerPopup.setVisibility(View.GONE);
        }
        if (oneCheck) {
            ivGatewaydown.setImageResource(R.mipmap.up_blue_icon);
            tvGateway.setTextColor(getResources().getColor(R.color.blue));
            gvGateway.setVisibility(View.VISIBLE);
            gvRoom.setVisibility(View.GONE);
        } else {
            ivGatewaydown.setImageResource(R.mipmap.down_icon_next);
            tvGateway.setTextColor(getResources().getColor(R.color.text_color3));
            gvGateway.setVisibility(View.GONE);
        }
        if (twoCheck) {
            ivRoomdown.setImageResource(R.mipmap.up_blue_icon);
            tvRoom.setTextColor(getResources().getColor(R.color.blue));
            gvGateway.setVisibility(View.GONE);
            gvRoom.setVisibility(View.VISIBLE);
        } else {
            ivRoomdown.setImageResource(R.mipmap.down_icon_next);
            tvRoom.setTextColor(getResources().getColor(R.color.text_color3));
            gvRoom.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        devno = getIntent().getStringExtra("devno");
        initAdapter();
        initAdapterGateway();
        initAdapterRoom();
        // The adapters must exist before this request, because onSuccess reloads all three of
        // them.
        myPresenter.circuitSelectDevices(ConstantData.HOOMID);
    }

    @Override
    protected void initView() {
        requestType = getIntent().getStringExtra("type");

        // In main-circuit mode lt2 is shown and the select-all row is hidden; the other mode does
        // the reverse.
        if ("REQUESTCODE_ZL".equals(requestType)) {
            titleBar.titleMiddle.setText("选择总路");
            lt2.setVisibility(View.VISIBLE);
            all_select.setVisibility(View.GONE);
        } else {
            titleBar.titleMiddle.setText("选择设备");
            lt2.setVisibility(View.GONE);
            all_select.setVisibility(View.VISIBLE);
        }

        ViewUtils.setOnClickListeners(this, ltGateway, ltRoom, btConfirm,tvMakexnroad);
        // Select-all sets or clears useForMaster on every loaded device and redraws the list; the
        // row checkboxes then follow the flags.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (CircuitSelectDevicesBean.DataBean.DeviceListBean mData : mDatas) {
                        mData.setUseForMaster(true);
                    }
                } else {

                    for (CircuitSelectDevicesBean.DataBean.DeviceListBean mData : mDatas) {
                        mData.setUseForMaster(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectboxzldevices;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.lt_gateway:
                // Each header toggles its own grid and clears the other flag. Tapping an open
                // header closes the popup, and tapping the other header switches grids.
                oneCheck=!oneCheck;
                twoCheck=false;
                setView();
                break;
            case R.id.lt_room:
                twoCheck=!twoCheck;
                oneCheck=false;
                setView();
                break;
            case R.id.bt_confirm:
                // Collects the devNo of every flagged device in list order.
                List<String> devno = new ArrayList<>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).isUseForMaster()) {
                        devno.add(adapter.getItem(i).getDevNo());
                    }
                }
                // In main-circuit mode more than one selection shows a toast and leaves the screen
                // open. For example, two flagged devices are rejected and one is accepted.
                if ("REQUESTCODE_ZL".equals(requestType)) {
                    if (devno.size() > 1) {
                        Toast.makeText(getApplicationContext(), "只能选择一个总路", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // With nothing selected, confirm does nothing in either mode. Otherwise devno is
                // sent as a JSON array string, for example ["A1"], with issimulation 0.
                if (devno.size() > 0) {
                    intent = new Intent();
                    intent.putExtra("devno", JSON.toJSONString(devno));
                    intent.putExtra("issimulation", 0);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_makexnroad:
                // This path returns issimulation 1 with no devno extra.
                intent = new Intent();
                intent.putExtra("issimulation", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    @Override
    public void onSuccess(int type, Object t) {
        // Only the circuit-select response is handled. It replaces the gateway, room and device
        // lists together.
        if (type == HttpConstants.CODE_CIRCUITSELECTDEVICES) {
            circuitSelectDevicesBean = (CircuitSelectDevicesBean) t;
            adapterGateawy.reloadListView(circuitSelectDevicesBean.getData().getGatewayList(), true);
            adapterRoom.reloadListView(circuitSelectDevicesBean.getData().getRoomList(), true);
            adapter.reloadListView(circuitSelectDevicesBean.getData().getDeviceList(), true);

        }
    }

    @Override
    public void onfailed(int type, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }
}
