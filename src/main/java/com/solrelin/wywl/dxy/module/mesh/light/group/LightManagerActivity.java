/*
 * Lets the user put the light named by the intent's "mac" extra into a light group or take it out
 * of one, and lists the groups. initData calls the view models that initView creates, so initView
 * has to run first. A tap on a row button stores that group in device, then
 * subGroupViewModel.subDevices2Group sends the change. When its sub-device live data reports
 * action 3, addLight2Group sends the group's new light list through groupViewModel, and the answer
 * comes back through httpCodeViewModel. A successful update reloads the groups, as onResume does.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.utils.DelayTimeUtils;
import com.solrelin.wywl.dxy.module.mesh.light.group.adapter.LightGroupAdapter;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.UpdateLightGroupBean;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.GroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.HttpCodeViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.LightGroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SubGroupViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯分组管理
 */
public class LightManagerActivity extends BaseActivity implements EventListener<String> {

    @BindView(R.id.rlv_lightgroup_manager)
    RecyclerView rlvLightGroupManager;

    @BindView(R.id.tv_create_group)
    TextView tvCreateGroup;
    /**
     * Backs the adapter. When GET_GROUPS_SUCCESS arrives, this list is replaced rather than
     * edited, and the new list is handed to the adapter again.
     */
    private List<GroupLightBean> groups = new ArrayList<>();
    private LightGroupAdapter lightGroupAdapter;

    private GroupViewModel groupViewModel;
    private SubGroupViewModel subGroupViewModel;

    private LightGroupViewModel lightGroupViewModel;
    private SignDialog signDialog;
    private HttpCodeViewModel httpCodeViewModel;
    /**
     * The group whose row button was tapped last. deleteLight and addLight2Group read it later, so
     * it must be set before either runs. A newer tap before the sub-device reply arrives makes
     * addLight2Group update the newer group.
     */
    private GroupLightBean device;
    /**
     * Device number of this light, read from the intent. It is used for lookups in MeshWebData and
     * is added to or removed from a group's light list.
     */
    private String mac;

    /**
     * A reused one-item list holding this light's record. It is cleared before each add or remove,
     * so only this light is sent.
     */
    private List<DeviceDateBean> lightsBeans = new ArrayList<>();

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void initData() {

        tvCreateGroup.setOnClickListener(this);
        mac = getIntent().getStringExtra("mac");
        // Both view models are set up with the same mac before any observer is attached.
        lightGroupViewModel.InitializationData(mac);
        subGroupViewModel.InitializationData(mac);
        setHttpLive();
        setSubDeviceLive();
    }

    @Override
    protected void initView() {
        AndroidViewModelFactory factory = AndroidViewModelFactory.getInstance(getApplication());
        lightGroupViewModel = new ViewModelProvider(this, factory).get(LightGroupViewModel.class);
        subGroupViewModel = new ViewModelProvider(this, factory).get(SubGroupViewModel.class);
        groupViewModel = new ViewModelProvider(this, factory).get(GroupViewModel.class);
        httpCodeViewModel = new ViewModelProvider(this, factory).get(HttpCodeViewModel.class);
        // Hands httpCodeViewModel to groupViewModel. The update results that setHttpLive handles
        // are then read from httpCodeViewModel's live data.
        groupViewModel.setHttpLiveData(httpCodeViewModel);
        titleBar.titleMiddle.setText(getString(R.string.string_lightgroup_manager));
        lightGroupAdapter = new LightGroupAdapter(groups, this);
        rlvLightGroupManager.setLayoutManager(new LinearLayoutManager(this));
        rlvLightGroupManager.setAdapter(lightGroupAdapter);

        lightGroupAdapter.setOnChildClickListener((parent, view, position) -> {
            // The tapped group is kept in the field, not just passed on, because the delete dialog
            // and the later sub-device reply both need it.
            device = lightGroupAdapter.getItemData(position);
            if (view.getId() == R.id.bt_sub_group) {
                subLight(device);

            } else if (view.getId() == R.id.bt_unsub_group) {
                unSubLightGroup(device);
            }
        });
    }

    /**
     * 取消订阅设备组
     */
    private void unSubLightGroup(GroupLightBean groupLightBean) {
        // Removal is refused while the light is offline, but subLight makes no such check when
        // adding.
        if (isLocalOnline()) {
            createDeleteDialog();
        } else {
            UIUtils.showToast("设备不在线");
        }
    }

    /**
     * 创建删除灯组dialog
     */
    private void createDeleteDialog() {
        // Closes any dialog still on screen, so that at most one is shown.
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(this, R.string.string_killout_group_tip))
                .setRightText(UIUtils.getString(this, R.string.string_killout_group_sure))
                .setLeftOnClick((view) -> {
                    signDialog.dismiss();
                })
                .setRightOnClick((view) -> {
                    // Skips the delete if the activity is already closing when the button is
                    // tapped.
                    if (isFinishing()) return;
                    signDialog.dismiss();
                    deleteLight();
                }).create();
        signDialog.show();
    }

    private void deleteLight() {
        showLoaddialog();
        lightsBeans.clear();
        DeviceDateBean singleDevice = MeshWebData.getInstance().getSingleDevice(mac);
        lightsBeans.add(singleDevice);
        subGroupViewModel.setDeviceDatas(lightsBeans);
        // false asks for removal from the group at device's address. The address must parse as a
        // decimal int, e.g. "12" gives 12; otherwise parseInt throws NumberFormatException.
        subGroupViewModel.subDevices2Group(false, lightsBeans, Integer.parseInt(device.getAddress()));
    }

    /**
     * 添加设备到组
     */
    private void subLight(GroupLightBean groupLightBean) {
        showLoaddialog();
        lightsBeans.clear();
        lightsBeans.add(MeshWebData.getInstance().getSingleDevice(mac));
        subGroupViewModel.setDeviceDatas(lightsBeans);
        // true asks for this light to be added to the tapped group's address, parsed the same way
        // as in deleteLight.
        subGroupViewModel.subDevices2Group(true, lightsBeans, Integer.parseInt(groupLightBean.getAddress()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_group_manager;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_create_group:
                // getUseAddress runs only when isFastClick returns true.
                if (DelayTimeUtils.isFastClick())
                    lightGroupViewModel.getUseAddress(this);
                break;
        }
    }

    /**
     * 设备是否在线
     */
    private boolean isLocalOnline() {
        if (mac != null) {
            return MeshWebData.getInstance().getSingleDevOnline(mac);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the groups each time the screen returns to the front. The null check covers a
        // resume before initView has set the view model.
        if (lightGroupViewModel != null) lightGroupViewModel.getGroupsWithLights();
    }

    @Override
    public void performed(Event<String> event) {
    }

    private void setHttpLive() {
        lightGroupViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Every code closes the loading dialog first, including codes that have no case
                // below.
                hideLoaddialog();
                switch (integer) {
                    // Only GET_GROUPS_SUCCESS replaces the list shown. Every other code just closes
                    // the loading dialog.
                    case LightGroupViewModel.GET_GROUPS_SUCCESS:
                        groups = lightGroupViewModel.getGroups();
                        lightGroupAdapter.setData(groups);
                        lightGroupAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        httpCodeViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                hideLoaddialog();
                switch (integer) {
                    // UPDATE_GROUP_SUCCESS means the group update was accepted, so the groups are
                    // fetched again. UPDATE_GROUP_FAIL only shows the failure toast.
                    case GroupViewModel.UPDATE_GROUP_SUCCESS:
                        UIUtils.showToast("修改成功");
                        lightGroupViewModel.getGroupsWithLights();
                        break;
                    case GroupViewModel.UPDATE_GROUP_FAIL:
                        UIUtils.showToast("修改失败");
                        break;
                }
            }
        });
    }

    private void setSubDeviceLive() {
        subGroupViewModel.getSubDeviceLive().observe(this, new Observer<SubDeviceBean>() {
            @Override
            public void onChanged(@Nullable SubDeviceBean subDeviceBean) {
                // isSubType picks between adding and removing. Only action 3 goes on to the server
                // update; any other action is ignored.
                if (subDeviceBean.isSubType()) {
                    if (subDeviceBean.getAction() == 3) {
                        addLight2Group(true);
                    }
                } else {
                    if (subDeviceBean.getAction() == 3) {
                        addLight2Group(false);
                    }
                }
            }

        });
    }

    private void addLight2Group(boolean isAdd) {
        // Builds the group's complete new light list, because the whole list is sent rather than a
        // single change.
        UpdateLightGroupBean updateLightGroupBean = new UpdateLightGroupBean();
        updateLightGroupBean.setDevNo(device.getDevNo());
        List<String> devNos = new ArrayList<>();
        // Copies the group's current numbers. Each entry is cast to String, so a non-string entry
        // throws ClassCastException.
        for (int i = 0; i < device.getLightDevNoList().length; i++) {
            devNos.add((String) device.getLightDevNoList()[i]);
        }
        // Example with list [A, B]: adding mac C gives [A, B, C], and removing mac A gives [B].
        // remove drops only the first match and does nothing if mac is absent, while add appends
        // even when mac is already present.
        if (isAdd) {
            devNos.add(mac);
        } else {
            devNos.remove(mac);
        }
        updateLightGroupBean.setLightDevNoList(devNos.toArray());
        // The bean is sent as JSON, and the result comes back through httpCodeViewModel.
        groupViewModel.updateLightGroupParams(JsonUtils.parseBeantojson(updateLightGroupBean));
    }
}
