/*
 * Shows one light of a group and removes it from that group. The intent carries JSON for the
 * group's device record ("data"), the light ("lightData") and all of the group's lights
 * ("lightDatas"). Removal happens in two steps. deleteLight first sends the server the group's
 * light list without this light. Only when httpCodeViewModel reports UPDATE_GROUP_SUCCESS does
 * onUnSubDevice call unSubDevices2Group, and an unsubscribe report with action 3 then closes the
 * screen.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.mesh.NodeAttributes;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.UpdateLightGroupBean;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.GroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.HttpCodeViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SubGroupViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

public class SingleLightActivity extends BaseActivity implements EventListener<String> {
    /**
     * The group's record. Its devNo names the group in the update, and its devParams hold the
     * address passed to unSubDevices2Group.
     */
    private DeviceDateBean deviceDateBean;
    private HttpCodeViewModel httpCodeViewModel;
    private SubGroupViewModel subGroupViewModel;
    /**
     * Every light of the group, used to build the list that remains after removal.
     */
    private List<GroupLightBean> groupLightBeans;
    @BindView(R.id.tv_delete_light)
    TextView tvDeleteLight;
    /**
     * The light shown on this screen and removed from the group.
     */
    private GroupLightBean lightBean;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_tag)
    TextView tvDeviceTag;
    @BindView(R.id.tv_device_mac)
    TextView tvDeviceMac;
    @BindView(R.id.iv_device_icon)
    ImageView ivDeviceIcon;
    private SignDialog signDialog;
    private GroupViewModel groupViewModel;

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void initData() {
        // All fields are filled before the observers are attached, because the observers' handlers
        // read them.
        deviceDateBean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        lightBean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("lightData"), GroupLightBean.class);
        groupLightBeans = (List<GroupLightBean>) JsonUtils.parseJsonToList(getIntent().getStringExtra("lightDatas"), new TypeToken<List<GroupLightBean>>(){}.getType());
        titleBar.titleMiddle.setText(lightBean.getDevName());
        tvDeviceName.setText(lightBean.getDevName());
        tvDeviceMac.setText(lightBean.getDevNo());
        tvDeviceTag.setText(lightBean.getRoomName());
        // The icon is loaded only when the light has one; otherwise the layout's image stays.
        if (!TextUtils.isEmpty(lightBean.getIcon())) {
            GlideImgManager.loadImage(this, lightBean.getIcon(), ivDeviceIcon);
        }

        setHttpLive();
        setSubDeviceLive();
    }

    @Override
    protected void initView() {
        AndroidViewModelFactory factory = AndroidViewModelFactory.getInstance(getApplication());
        httpCodeViewModel = new ViewModelProvider(this, factory).get(HttpCodeViewModel.class);
        subGroupViewModel = new ViewModelProvider(this, factory).get(SubGroupViewModel.class);
        groupViewModel = new ViewModelProvider(this, factory).get(GroupViewModel.class);
        // Hands httpCodeViewModel to groupViewModel; setHttpLive reads the update result from
        // httpCodeViewModel.
        groupViewModel.setHttpLiveData(httpCodeViewModel);
        tvDeleteLight.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_single_manager;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_delete_light:
                // Deleting needs the light to be online; otherwise only a toast is shown.
                if (isLocalOnline()) {
                    createDeleteDialog();
                } else {
                    UIUtils.showToast("设备不在线");
                }
                break;

        }
    }

    @Override
    public void performed(Event<String> event) {

    }

    /**
     * 设备是否在线
     */
    private boolean isLocalOnline() {
        // Returns false when the group record is missing. Otherwise it returns the online state of
        // the light itself, looked up by the light's devNo.
        if (deviceDateBean != null) {
            return MeshWebData.getInstance().getSingleDevOnline(lightBean.getDevNo());
        }
        return false;
    }

    private void onUnSubDevice() {
        // The address comes from the group's devParams JSON and must parse as a decimal int, e.g.
        // "12" gives 12.
        NodeAttributes bean = JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(), NodeAttributes.class);
        List<GroupLightBean> strings = new ArrayList<>();
        // Only this light is passed to unSubDevices2Group.
        strings.add(lightBean);
        subGroupViewModel.unSubDevices2Group(false, strings, Integer.parseInt(bean.address));
    }

    /**
     * 创建删除灯组dialog
     */
    private void createDeleteDialog() {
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
        UpdateLightGroupBean updateLightGroupBean = new UpdateLightGroupBean();
        updateLightGroupBean.setDevNo(deviceDateBean.getDevNo());
        List<String> devNos = new ArrayList<>();
        // Keeps every other light and drops each entry whose devNo equals this light's. Example:
        // [A, B, C] with B removed gives [A, C].
        for (int i = 0; i < groupLightBeans.size(); i++) {
            if (!groupLightBeans.get(i).getDevNo().equals(lightBean.getDevNo())) {
                devNos.add(groupLightBeans.get(i).getDevNo());
            }
        }
        updateLightGroupBean.setLightDevNoList(devNos.toArray());
        // The server receives the whole remaining list, and the result comes back through
        // httpCodeViewModel.
        groupViewModel.updateLightGroupParams(JsonUtils.parseBeantojson(updateLightGroupBean));
    }

    private void setHttpLive() {
        httpCodeViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                hideLoaddialog();
                switch (integer) {
                    // UPDATE_GROUP_SUCCESS means the server accepted the new list, and only then is
                    // the mesh unsubscribe sent. Other codes just close the loading dialog.
                    case GroupViewModel.UPDATE_GROUP_SUCCESS:
                        onUnSubDevice();
                        break;
                }
            }
        });
    }

    private void setSubDeviceLive() {
        subGroupViewModel.getSubDeviceLive().observe(this, new Observer<SubDeviceBean>() {
            @Override
            public void onChanged(@Nullable SubDeviceBean subDeviceBean) {
                if (subDeviceBean.isSubType()) {
                    subDeviceBean.getAction();
                } else {
                    // Action 3 on an unsubscribe report ends the delete by closing the loading
                    // dialog and then the screen.
                    if (subDeviceBean.getAction() == 3) {
                        hideLoaddialog();
                        finish();
                    }
                }
            }
        });
    }
}
