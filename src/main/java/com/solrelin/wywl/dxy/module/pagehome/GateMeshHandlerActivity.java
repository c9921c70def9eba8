/*
 * Manages the child devices of one mesh gateway: the gateway number, category and MAC arrive as
 * intent extras, and two buttons open a delete screen or an add screen. Each click filters the
 * cached home device list in ConstantData.myHomeDevices, serialises the matches to JSON and passes
 * them with the gateway number and category to the next activity. Delete offers BRCB1 and BS5
 * devices already tied to this gateway number; add offers BRCB1 and BS5 devices tied to no
 * gateway, plus the GBGS3 device whose number equals the gateway MAC. An empty result shows a
 * toast instead of navigating.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GateMeshHandlerActivity extends BaseActivity {


    /**
     * Keys shared by createStartIntent and init; an absent extra leaves the matching field null.
     */
    public final static String MESH_GATEWAY_NO = "MESH_GATEWAY_NO";
    public final static String MESH_GATEWAY_CATEGORY = "MESH_GATEWAY_CATEGORY";
    public final static String MESH_GATEWAY_MAC = "MESH_GATEWAY_MAC";
    private String gatewayNo, gatewayCategory, gatewayMac;

    @Override
    public void init() {
        super.init();
        // With no gateway number extra, gatewayNo is null; no device passes the delete filter
        // then, because a device with an empty gateway number is skipped first.
        gatewayNo = getIntent().getStringExtra(MESH_GATEWAY_NO);
        gatewayCategory = getIntent().getStringExtra(MESH_GATEWAY_CATEGORY);
        gatewayMac = getIntent().getStringExtra(MESH_GATEWAY_MAC);

    }


    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("管理子设备");
        // This activity is registered as the click listener for both buttons.
        findViewById(R.id.meshManagerDelete).setOnClickListener(this);
        findViewById(R.id.meshManagerAdd).setOnClickListener(this);

    }


    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gateway_mesh_handler;

    }

    /**
     * The gateway parameter is stored under MESH_GATEWAY_NO, which init reads back into gatewayNo.
     */
    public static Intent createStartIntent(Context context, String gateway, String gatewayCategory, String gatewayMac) {
        Intent intent = new Intent(context, GateMeshHandlerActivity.class);
        intent.putExtra(MESH_GATEWAY_CATEGORY, gatewayCategory);
        intent.putExtra(MESH_GATEWAY_NO, gateway);
        intent.putExtra(MESH_GATEWAY_MAC, gatewayMac);
        return intent;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (R.id.meshManagerDelete == v.getId()) {
            List<DeviceDateBean> lDeviceDateBean = ConstantData.myHomeDevices.getData();
            //过滤--同一网关下的
            List<DeviceDateBean> lDeviceDateBeanFilter = new ArrayList<>();
            // A null or empty cached list leaves the filter empty and leads to the toast below.
            if (null != lDeviceDateBean && !lDeviceDateBean.isEmpty()) {
                for (DeviceDateBean deviceDateBean : lDeviceDateBean) {
                    String category = deviceDateBean.getCategory();
                    // Empty gateway numbers are skipped before comparing, so if gatewayNo is an
                    // empty string, no device matches it.
                    if (!TextUtils.isEmpty(deviceDateBean.getGatewayNo())) {
                        if (java.util.Objects.equals(deviceDateBean.getGatewayNo(), gatewayNo)) {
                            if (java.util.Objects.equals("BRCB1", category) ||
                                    java.util.Objects.equals("BS5", category)) {
                                lDeviceDateBeanFilter.add(deviceDateBean);
                            }
                        }
                    }
                }
            }
            if (lDeviceDateBeanFilter.isEmpty()) {
                UIUtils.showToast("没有绑定子设备");
            } else {
                // The filtered beans travel as one JSON string, not as a list extra.
                startActivity(MeshGatewayDeleteActivity.createStartIntent(this, JsonUtils.parseBeantojson(lDeviceDateBeanFilter), gatewayNo, gatewayCategory));

            }

        } else if (R.id.meshManagerAdd == v.getId()) {
            List<DeviceDateBean> lDeviceDateBean = ConstantData.myHomeDevices.getData();
            // Devices not yet bound to any gateway
            List<DeviceDateBean> lDeviceDateBeanFilter = new ArrayList<>();
            if (null != lDeviceDateBean && !lDeviceDateBean.isEmpty()) {
                for (DeviceDateBean deviceDateBean : lDeviceDateBean) {
                    String category = deviceDateBean.getCategory();
                    // A gateway number of "notbind" counts as unbound, the same as a null or empty
                    // one.
                    if (TextUtils.isEmpty(deviceDateBean.getGatewayNo()) || java.util.Objects.equals("notbind", deviceDateBean.getGatewayNo())) {
                        // GBGS3 is offered only when its device number equals gatewayMac; an
                        // unbound GBGS3 with any other number, or a null gatewayMac against a
                        // non-null number, is left out.
                        if (java.util.Objects.equals("BRCB1", category) ||
                                java.util.Objects.equals("BS5", category) ||
                                (java.util.Objects.equals("GBGS3", category) && java.util.Objects.equals(deviceDateBean.getDevNo(), gatewayMac))
                        ) {
                            lDeviceDateBeanFilter.add(deviceDateBean);
                        }
                    }

                }
            }
            if (lDeviceDateBeanFilter.isEmpty()) {
                UIUtils.showToast("没有可以绑定的设备，请先去添加");
            } else {
                // Same hand-off as the delete path, but to the add screen.
                startActivity(MeshGatewayAddActivity.createStartIntent(this, JsonUtils.parseBeantojson(lDeviceDateBeanFilter), gatewayNo, gatewayCategory));
            }

        }

    }

}
