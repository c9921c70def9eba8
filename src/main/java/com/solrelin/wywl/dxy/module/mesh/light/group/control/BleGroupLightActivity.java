/*
 * Shows one control panel for a mesh light group and sends the user's changes to every member.
 * When the group's members load through the HTTP result observer, the activity collects their
 * distinct light categories, picks one panel fragment to match, and counts how many members the
 * local mesh reports online. Each set* method sends the change to the group address over BLE mesh
 * when that count is above zero, and otherwise hands it to the inherited mqtt* methods. onResume
 * reloads the group parameters, and it closes the activity if the device is no longer in the
 * MeshWebData cache.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshCLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshCWLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshRGBCLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshRGBCWLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshRGBFragment;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.GroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.HttpCodeViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 分组灯
 */
public class BleGroupLightActivity extends BaseMeshActivity implements EventListener<String> {
    /**
     * A result code with this value, returned from a started activity such as the settings screen,
     * makes onActivityResult close this screen as well.
     */
    public static final int FINISH_ACTIVITY_CODE = 0x1010;
    private static final String TAG = BleGroupLightActivity.class.getSimpleName();
    @BindView(R.id.title)
    View title;
    /**
     * Holds the group record from the launch intent, replaced on every resume by the copy in
     * MeshWebData and passed to the panel as JSON.
     */
    private DeviceDateBean deviceDateBean;
    private GroupViewModel groupViewModel;
    private HttpCodeViewModel httpCodeViewModel;
    /**
     * Group members from the last GET_GROUP_SUCCESS; both the panel choice and the online count
     * read this list.
     */
    private List<GroupLightBean> groupLightBeans = new ArrayList<>();
    /**
     * Mesh address that every BLE command is sent to; it stays 0 when the node attributes carry no
     * address.
     */
    private int groupAddress;
    /**
     * The panel chosen for the group's categories; it stays null until a member category matches
     * one of the branches in analysisDeviceFragment.
     */
    private BaseFragment mSingleFragment;
    /**
     * Cached count of members the local mesh reports online; it is only recomputed in
     * getGroupLocalOnlineCount, so isBleOnline can be stale until the next group load.
     */
    private int onlineCount = 0;

    /**
     * Packs the name, MAC, group address and category into four extras under the "data_mesh_*"
     * keys.
     */
    public static Intent createStartIntent(Context context, String deviceNo, String devicePid, String deviceName,
                                           int oldgeoup) {
        Intent intent = new Intent(context, BleGroupLightActivity.class);
        intent.putExtra("data_mesh_device_name", deviceName);
        intent.putExtra("data_mesh_mac", deviceNo);
        intent.putExtra("data_mesh_address", oldgeoup);
        intent.putExtra("data_mesh_device_category", devicePid);
        return intent;
    }

    /**
     * 设备是否在线
     *
     * @param mac
     * @return
     */
    private boolean singleDeviceOnline(String mac) {
        // A member counts as online when the mesh knows its node and that node's on/off value is
        // anything other than -1.
        NodeInfo nodeInfo = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(mac);
        return !(nodeInfo == null || nodeInfo.getOnOff() == -1);
    }

    /**
     * 添加选中的灯控fragment
     *
     * @param num
     */
    private void addFragment(int num) {
        // With no panel chosen, for example an empty group or unmatched categories, the container
        // is left unchanged.
        if (mSingleFragment == null) {
            return;
        }
        Bundle bundle = createFragmentBundle(num);
        mSingleFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace, not add, so a later group reload swaps out the old panel instead of stacking a
        // second one.
        ft.replace(R.id.flContainer, mSingleFragment);
        ft.commit();
    }

    /**
     * 创建fragment传值bundle
     *
     * @param num
     * @return
     */
    public Bundle createFragmentBundle(int num) {
        // BaseGroupLightFragment reads "data_mesh_device_num" back in onCreate to show the member
        // count.
        Bundle bundle = new Bundle();
        bundle.putString("data_mesh_device", JsonUtils.parseBeantojson(deviceDateBean));
        bundle.putInt("data_mesh_device_num", num);
        return bundle;
    }

    /**
     * 分析分组下的数据类型
     */
    private void analysisDeviceFragment() {
        // Collects each distinct category once, so a group of three identical lights yields a
        // single entry.
        List<String> analysisGroup = new ArrayList<>();
        if (groupLightBeans.size() > 0) {
            for (int i = 0; i < groupLightBeans.size(); i++) {
                String category = MeshProductUtils.getGroupLightCategory(groupLightBeans.get(i).getCategory());
                if (!analysisGroup.contains(category)) {
                    analysisGroup.add(category);
                }
            }
            // Checks run in a fixed priority, so "1" wins over everything else. For example,
            // {"2","3"} gives MeshCLightFragment, {"2"} alone gives MeshCWLightFragment, {"4","5"}
            // gives MeshRGBFragment and {"4"} alone gives MeshRGBCLightFragment.
            if (analysisGroup.contains("1")) {
                //c light
                mSingleFragment = new MeshCLightFragment();
            } else if (analysisGroup.contains("2")) {
                if (analysisGroup.contains("3") || analysisGroup.contains("4")) {
                    //c light
                    mSingleFragment = new MeshCLightFragment();
                } else {
                    //cw light
                    mSingleFragment = new MeshCWLightFragment();
                }
            } else if (analysisGroup.contains("3")) {
                //rgb light
                mSingleFragment = new MeshRGBFragment();
            } else if (analysisGroup.contains("4")) {
                if (analysisGroup.contains("5")) {
                    //rgb light
                    mSingleFragment = new MeshRGBFragment();
                } else {
                    //rgbc light
                    mSingleFragment = new MeshRGBCLightFragment();
                }
            } else if (analysisGroup.contains("5")) {
                //rgbcw light
                mSingleFragment = new MeshRGBCWLightFragment();
            }
        }
        // The online count is recomputed after every reload, so the BLE-or-fallback routing
        // follows the new member list.
        getGroupLocalOnlineCount();
    }

    /**
     * Sets onlineCount as a side effect and returns true when at least one member is online. An
     * empty group gives 0 and false.
     */
    public boolean getGroupLocalOnlineCount() {
        onlineCount = 0;
        if (groupLightBeans.size() > 0) {
            for (int i = 0; i < groupLightBeans.size(); i++) {
                // Inserts a colon after every two characters except the last pair, so
                // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6", the form the mesh lookup is given.
                String mac = groupLightBeans.get(i).getDevNo().replaceAll(".{2}(?=.)", "$0:");
                if (singleDeviceOnline(mac)) {
                    onlineCount++;
                }
            }
        }

        return onlineCount > 0;
    }

    /**
     * True only when the device data has a non-empty gateway number and the network is connected.
     */
    public boolean getGroupWebOnlineCount() {
        return !TextUtils.isEmpty(deviceData.getGatewayNo()) && NetworkUtils.isConnected();
    }

    @Override
    public void init() {
        super.init();
        // Registers for node status and disconnect events; onDestroy removes this listener so the
        // application does not keep this activity.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }

    @Override
    protected void initData() {
        // Reads the group record from the "data" extra as JSON.
        deviceDateBean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        NodeAttributes nodeAttributes = JsonUtils.parseJsonToBean(deviceData.getDevParams(), NodeAttributes.class);
        if (nodeAttributes != null) {
            if (!TextUtils.isEmpty(nodeAttributes.address)) {
                // Integer.parseInt throws NumberFormatException on a non-numeric address, so the
                // address must be decimal digits.
                groupAddress = Integer.parseInt(nodeAttributes.address);
            }
            titleBar.titleMiddle.setText(deviceDateBean.getDevName());
            // This step and the ones after it dereference groupViewModel and httpCodeViewModel,
            // which initView creates, so initView must run before initData. They run only when the
            // node attributes parsed.
            groupViewModel.InitializationData(deviceDateBean.getDevNo());
            groupViewModel.setHttpLiveData(httpCodeViewModel);
            setLightsLive();
        }
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setOnClickListener(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewModelProvider.AndroidViewModelFactory mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        // Both view models come from the same provider scoped to this activity, so they survive
        // configuration changes with it.
        groupViewModel = new ViewModelProvider(this, mFactory).get(GroupViewModel.class);
        httpCodeViewModel = new ViewModelProvider(this, mFactory).get(HttpCodeViewModel.class);
    }

    @Override
    public void refreshUi() {

    }

    public boolean isBleOnline() {
        return onlineCount > 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_grouplight;
    }

    /**
     * Events from the two registered types arrive here and are currently ignored.
     */
    @Override
    public void performed(Event<String> event) {

    }

    @Override
    protected void onViewClick(View view) {
        // Only the right title icon is handled; it opens the group settings screen.
        if (view.getId() == R.id.title_image_right) {
            groupViewModel.step2SettingActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code and data are ignored.
        if (resultCode == FINISH_ACTIVITY_CODE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both guards skip the refresh when initData did not finish setting up, for example when
        // the extra failed to parse.
        if (deviceDateBean != null && groupViewModel != null) {
            groupViewModel.getLightGroupParams();
            // The cached copy replaces the local one so that renames made elsewhere show in the
            // title.
            DeviceDateBean deviceDateBean1 = MeshWebData.getInstance().getSingleDevice(deviceDateBean.getDevNo());
            deviceDateBean = deviceDateBean1;
            if (deviceDateBean1 != null) {
                titleBar.titleMiddle.setText(deviceDateBean1.getDevName());
            } else {
                // A missing cache entry means the group is gone, so the screen closes.
                finish();
            }
        }
    }

    /**
     * 设置亮度
     *
     * @param progress
     * @param temperature
     */
    public void setCtlLightness(int progress, int temperature) {
        // BLE sends progress then temperature, while the fallback takes temperature first.
        if (isBleOnline()) {
            MeshCommand.getInstance().setCtlWithLightness(groupAddress, progress, temperature);
        } else {
            mqttSetLightnessWithTemp(temperature, progress);
        }
    }

    /**
     * 设置颜色
     *
     * @param hsl
     */
    public void setHsl(float[] hsl) {
        if (isBleOnline()) {
            MeshCommand.getInstance().setHSL(groupAddress, hsl);
        } else {
            // The fallback needs a packed ARGB int, so the HSL triple is converted with ColorUtils
            // first.
            mqttSetColor(ColorUtils.HSLToColor(hsl), 20);
        }
    }

    /**
     * 设置灯的状态
     *
     * @param onoff
     */
    public void setOnOff(int onoff) {
        if (isBleOnline()) {
            // BLE goes to the whole group address in one command, not to each member.
            MeshCommand.getInstance().setOnOff(groupAddress, onoff, false, 2);
        } else {
            mqttTurnState(onoff);
        }
    }

    public void setLightness(int whiteLightness) {
        if (isBleOnline()) {
            MeshCommand.getInstance().setLightness(groupAddress, whiteLightness, false, 2);
        } else {
            mqttSetBrightness(whiteLightness);
        }
    }

    public void setViewOnOff(boolean onoff) {
        // Darkens the title background when the group is switched off, to match the panel's off
        // overlay.
        title.setBackgroundColor(onoff ? getColor(R.color.color_262626) : getColor(R.color.color_cc262626));
    }

    public void setLightsLive() {
        // The observer is tied to this activity's lifecycle, so codes are only delivered while it
        // is started.
        httpCodeViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Every result code dismisses the loading dialog. Only GET_GROUP_SUCCESS builds the
                // panel from the loaded members. addFragment replaces any panel already in the
                // container.
                hideLoaddialog();
                switch (integer) {
                    case GroupViewModel.GET_GROUP_SUCCESS:
                        // The member list must be replaced before analysis, because the panel
                        // choice, the online count and the count given to addFragment all read it.
                        groupLightBeans = groupViewModel.getGroupLightBeans();
                        analysisDeviceFragment();
                        addFragment(groupLightBeans.size());
                        break;
                }

            }
        });
    }
}
