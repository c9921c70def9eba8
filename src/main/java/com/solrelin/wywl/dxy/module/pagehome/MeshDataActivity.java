/*
 * Shows a device's readings as tiles in a two-column grid, built once from the launching intent.
 * createStartIntent packs the device identity and two optional reading sources; initData uses the
 * Bluetooth reading bean when present, else the cloud states, and shows an empty grid when neither
 * was given.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MeshDataAdapter;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.MeshDataBean;
import com.solrelin.wywl.dxy.bean.MeshDeviceDataBean;
import com.solrelin.wywl.dxy.bean.MeshDeviceServiceBean;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The readings of a mesh breaker or socket: the latest Bluetooth readings when the device screen
 * had them, otherwise the cloud state (power, voltage, power rate).
 */
public class MeshDataActivity extends BaseActivity {

    private static final String INTENT_MAC = "mac";
    private static final String INTENT_CATEGORY = "category";
    private static final String INTENT_NAME = "name";
    private static final String INTENT_MESH_ADDRESS = "meshAddress";
    private static final String INTENT_DATA = "data";
    private static final String INTENT_STATES = "states";

    private final ArrayList<MeshDataBean> mData = new ArrayList<>();
    private MeshDataAdapter mAdapter;

    /**
     * Either reading object may be null; initData prefers bean over states.
     */
    public static Intent createStartIntent(Context context, String mac, String category, String name, int meshAddress,
                                           MeshDeviceDataBean bean, MeshDeviceServiceBean.DataBean.StatesBean states) {
        Intent intent = new Intent(context, MeshDataActivity.class);
        intent.putExtra(INTENT_MAC, mac);
        intent.putExtra(INTENT_CATEGORY, category);
        intent.putExtra(INTENT_NAME, name);
        intent.putExtra(INTENT_MESH_ADDRESS, meshAddress);
        intent.putExtra(INTENT_DATA, bean);
        intent.putExtra(INTENT_STATES, states);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_data;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(R.string.timeingdata);
        RecyclerView list = findViewById(R.id.meshDataList);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        // Keeps 10 dp gaps between the two columns of tiles.
        list.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
        mAdapter = new MeshDataAdapter(mData, this);
        list.setAdapter(mAdapter);
        RadioButton all = findViewById(R.id.meshDataAll);
        // The only tab left is relabelled as real-time data, and the fault tab below is hidden.
        all.setText("实时数据");
        all.setChecked(true);
        findViewById(R.id.meshDataFault).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String category = intent.getStringExtra(INTENT_CATEGORY);
        ((TextView) findViewById(R.id.meshDataName)).setText(intent.getStringExtra(INTENT_NAME));
        ((TextView) findViewById(R.id.meshDataType)).setText(MeshProductUtils.getDevTypeFormCategory(category));
        MeshDeviceDataBean bean = (MeshDeviceDataBean) intent.getSerializableExtra(INTENT_DATA);
        MeshDeviceServiceBean.DataBean.StatesBean states = (MeshDeviceServiceBean.DataBean.StatesBean) intent.getSerializableExtra(INTENT_STATES);
        if (bean != null) {
            // The Bluetooth bean gives six tiles; current, voltage, power and energy go through
            // DoubleUtils.getDouble, while temperature and leakage current are shown as their raw
            // values.
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianliu, "电流", DoubleUtils.getDouble(bean.dianliu), "A"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianya, "电压", DoubleUtils.getDouble(bean.dianya), "V"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_yougonggonglv, "有功功率", DoubleUtils.getDouble(bean.yougonggonglv), "W"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_yongdianliang, "用电量", DoubleUtils.getDouble(bean.yougongnengliang), "度"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_wendu, "温度", "" + bean.wendu, "℃"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianliu, "漏电电流", "" + bean.loudiandianliu, "mA"));
        } else if (states != null) {
            // in hundredths, as MeshDeviceActivity shows them (power the energy, powerrate the power)
            DecimalFormat format = new DecimalFormat("0.00");
            // Cloud values are divided by 100 and shown with two decimals, e.g. a voltage of 22050
            // shows as 220.50 V.
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianya, "电压", format.format(states.getVoltage() / 100F), "V"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_yougonggonglv, "有功功率", format.format(states.getPowerrate() / 100F), "W"));
            mData.add(new MeshDataBean(R.mipmap.ic_mesh_yongdianliang, "用电量", format.format(states.getPower() / 100F), "度"));
        }
        // The rows were added after the adapter was attached, so it must be told to redraw; with
        // no bean and no states the grid stays empty.
        mAdapter.notifyDataSetChanged();
    }
}
