/*
 * Lets the user view and change one light group passed in as JSON, with SettingViewModel doing the
 * work. initData parses the group, subscribes showDevice to the view model's device data and a
 * handler to its HTTP result codes, and then hands the group to the view model. Taps in
 * onViewClick call into the view model or open the gateway screen. onActivityResult writes
 * returned values into the held group and passes it back to the view model. device is the state
 * these share: showDevice replaces it with what the view model posts, and save reads it.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.BleGroupLightActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.SetGateWayActivity;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SettingViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a light group: its name, room and number, the lights in it, the gateway it is
 * linked to, and deleting it. Name and room are saved to the server with the title Save button.
 */
public class GroupLightSettingActivity extends BaseActivity {
    /**
     * Key of the extra holding the group JSON, set by createStartIntent and read in initData.
     */
    public static final String DATA_MESH_DATA = "data_mesh_data";
    /**
     * Results with these request codes are applied to the group in onActivityResult; only the
     * gateway code is used to start a screen from this class.
     */
    public static final int REQUEST_CODE_NAME = 130;
    public static final int REQUEST_CODE_ROOM = 132;
    public static final int REQUEST_CODE_GATEWAY = 4099;
    /** how the group's control screen starts this one */
    public static final int REQUEST_CODE_SETTING = 103;

    @BindView(R.id.meshSettingDelete)
    TextView meshSettingDelete;
    @BindView(R.id.meshSettingNameContent)
    TextView meshSettingNameContent;
    @BindView(R.id.meshSettingPositionContent)
    TextView meshSettingPositionContent;
    @BindView(R.id.meshSettingNameTitle)
    TextView meshSettingNameTitle;
    @BindView(R.id.meshSettingAddressDevno)
    TextView meshSettingAddressDevno;
    @BindView(R.id.meshSettingPosition)
    TextView meshSettingPosition;
    @BindView(R.id.tv_lightgroup_manager)
    TextView tvLightManager;
    @BindView(R.id.tv_mesh_link)
    TextView tvMeshLink;
    @BindView(R.id.tv_gateway_name)
    TextView tvGateWayName;

    private SettingViewModel settingViewModel;
    private DeviceDateBean device;

    /** data is the group as JSON. */
    public static Intent createStartIntent(Context context, String data) {
        Intent intent = new Intent(context, GroupLightSettingActivity.class);
        intent.putExtra(DATA_MESH_DATA, data);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_light_setting;
    }

    @Override
    protected void initView() {
        // The view model comes from the application factory through ViewModelProvider, so it
        // outlives configuration changes of this activity.
        settingViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(SettingViewModel.class);
        titleBar.titleMiddle.setText(R.string.set);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // All five rows report to this activity, which routes them by id in onViewClick.
        meshSettingDelete.setOnClickListener(this);
        meshSettingNameTitle.setOnClickListener(this);
        meshSettingPosition.setOnClickListener(this);
        tvLightManager.setOnClickListener(this);
        tvMeshLink.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        device = JsonUtils.parseJsonToBean(getIntent().getStringExtra(DATA_MESH_DATA), DeviceDateBean.class);
        settingViewModel.getDeviceLiveData().observe(this, this::showDevice);
        // Any result code hides the loading dialog, whichever request showed it.
        settingViewModel.getHttpLiveData().observe(this, code -> {
            hideLoaddialog();
            if (code == SettingViewModel.DELETE_DEVICE_SUCCESS) {
                // the group is gone: its control screen closes too
                setResult(BleGroupLightActivity.FINISH_ACTIVITY_CODE);
                finish();
            } else if (code == SettingViewModel.SAVE_DEVICE_SUCCESS) {
                // A successful save returns the updated group as JSON but leaves this screen open.
                setResult(RESULT_OK, new Intent().putExtra("data", JsonUtils.parseBeantojson(device)));
            }
        });
        settingViewModel.InitializationData(device, this);
    }

    private void showDevice(DeviceDateBean bean) {
        device = bean;
        meshSettingNameContent.setText(bean.getDevName());
        meshSettingPositionContent.setText(bean.getRoomName());
        meshSettingAddressDevno.setText(bean.getDevNo());
        // An empty or missing gateway name shows the unlinked-gateway text.
        tvGateWayName.setText(TextUtils.isEmpty(bean.gatewayName) ? getString(R.string.string_unlink_gateway) : bean.gatewayName);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.meshSettingNameTitle:
                settingViewModel.setDeviceName(meshSettingNameContent.getText().toString(), this);
                break;
            case R.id.meshSettingPosition:
                settingViewModel.updateRoom();
                break;
            case R.id.tv_lightgroup_manager:
                settingViewModel.step2LightManager();
                break;
            case R.id.tv_mesh_link:
                // Only a group whose gateway number is non-empty and not the literal notbind opens
                // the gateway screen; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(device.getGatewayNo()) && !TextUtils.equals(device.getGatewayNo(), "notbind")) {
                    Intent intent = new Intent(this, SetGateWayActivity.class);
                    intent.putExtra("device", JsonUtils.parseBeantojson(device));
                    UIUtils.startActivityForResult(intent, REQUEST_CODE_GATEWAY);
                }
                break;
            case R.id.meshSettingDelete:
                showLoaddialog(getString(R.string.string_delete_device_tip));
                // The loading dialog stays until the view model reports back; on
                // DELETE_DEVICE_SUCCESS the screen closes with the finish code.
                settingViewModel.deleteDevice(true);
                break;
            case R.id.title_right:
                save();
                break;
            default:
        }
    }

    private void save() {
        showLoaddialog();
        Map<String, String> map = new HashMap<>();
        // Numeric fields are sent as strings; for example, id 12 becomes "12".
        map.put("id", device.getId() + "");
        map.put("devNo", device.getDevNo());
        map.put("devTag", device.getDevTag());
        // The name comes from the screen, not from device. It is also written into device below,
        // so the JSON returned after a successful save carries it.
        map.put("devName", meshSettingNameContent.getText().toString());
        map.put("roomId", device.getRoomId() + "");
        map.put("roomName", device.getRoomName() + "");
        map.put("icon", device.getIcon() + "");
        map.put("homeId", device.getHomeId() + "");
        device.setDevName(meshSettingNameContent.getText().toString());
        settingViewModel.saveDeviceConfig(JsonUtils.parseBeantojson(map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_NAME:
                device.setDevName(data.getStringExtra("name"));
                break;
            case REQUEST_CODE_ROOM:
                device.setRoomName(data.getStringExtra("roomName"));
                device.setRoomId(data.getIntExtra("roomId", 0));
                break;
            case REQUEST_CODE_GATEWAY:
                // A RESULT_OK from the gateway screen is taken as unlinking: the number and name
                // are cleared, which showDevice renders as the unlinked text.
                device.setGatewayNo(null);
                device.gatewayName = "";
                break;
        }
        // Reached for every request code once the result is OK with data, including codes not
        // listed above.
        settingViewModel.updateDeviceData(device);
    }
}
