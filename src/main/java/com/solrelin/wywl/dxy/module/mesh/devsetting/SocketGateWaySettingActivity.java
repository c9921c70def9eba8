/*
 * Shows and edits the settings of one gateway device, whose record arrives as JSON in the "data"
 * intent extra. The parsed DeviceDateBean is the shared state: every handler reads it, and the
 * room and icon results write back into it. init parses that record, initData fetches the gateway
 * detail that deletion needs, and initView fills the views, wires the click listeners and starts
 * the firmware query through SettingViewModel. Each onResume asks the presenter for the devices
 * linked to this gateway, and onSuccess turns the reply into the linked-count text. Saving posts
 * the edited fields and hands the updated record back to the caller, while deleting first unbinds
 * the gateway's child nodes and then deletes the gateway itself.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.HandlerMeshGatewayBean;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.ApadListActivity;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SettingViewModel;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.EnergyStatisticsActivity;
import com.solrelin.wywl.dxy.module.pagehome.SelectRoomsActivity;
import com.solrelin.wywl.dxy.module.pagemine.DeviceDayLogActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SocketGateWaySettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, EventListener<String> {

    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to decide
     * which extras to read back.
     */
    public static final int REQUEST_CODE_NAME = 130;

    public static final int REQUEST_CODE_ICON = 131;

    public static final int REQUEST_CODE_ROOM = 132;

    public static final String DATA_MESH_ADDRESS = "data_mesh_address";

    public static final String DATA_MESH_MAC = "data_mesh_mac";

    @BindView(R.id.meshSettingDelete)
    TextView meshSettingDelete;

    @BindView(R.id.meshSettingAddressContent)
    TextView meshSettingAddressContent;

    @BindView(R.id.meshSettingNameContent)
    TextView meshSettingNameContent;

    @BindView(R.id.meshSettingPositionContent)
    TextView meshSettingPositionContent;

    @BindView(R.id.meshSettingClassIcon)
    ImageView meshSettingClassIcon;

    @BindView(R.id.meshSettingNameTitle)
    TextView meshSettingNameTitle;

    @BindView(R.id.meshSettingPosition)
    TextView meshSettingPosition;

    @BindView(R.id.meshSettingAddressDevno)
    TextView meshSettingAddressDevno;

    @BindView(R.id.tv_copy)
    ImageView tvCopy;

    @BindView(R.id.tv_mesh_link)
    TextView tvMeshLink;

    @BindView(R.id.tv_gateway_links)
    TextView tvGateWayLinks;

    @BindView(R.id.tv_mesh_firm)
    TextView tvMeshFirm;

    @BindView(R.id.meshSettingContainer1)
    LinearLayout meshSettingContainer1;

    @BindView(R.id.meshSettingEnergyStatistics)
    TextView meshSettingEnergyStatistics;

    @BindView(R.id.meshSettingEnergyOperationRecords)
    TextView meshSettingEnergyOperationRecords;

    @BindView(R.id.meshSettingEnergyControlRecords)
    TextView meshSettingEnergyControlRecords;

    /**
     * Parsed device record. onActivityResult writes the picked room and icon into it, so the save
     * request sends values chosen on other screens.
     */
    protected DeviceDateBean deviceData;

    /**
     * Delete-confirmation dialog, kept so deletePad can dismiss a still-open one before building a
     * new one.
     */
    private SignDialog signDialog;
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in initView and scoped to this activity; firmware version query and upgrade go
     * through it.
     */
    private SettingViewModel settingViewModel;
    /**
     * Set only by the gatewayDetail success callback, so it stays null until that request returns;
     * remove reads the gateway id from it.
     */
    private GatewayDetailBean mGatewayDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_pad_setting;
    }


    @Override
    public void init() {
        super.init();
        String data = getIntent().getStringExtra("data");
        deviceData = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.e("设备数据=====" + data);
    }

    @Override
    protected void initData() {
        // Failure and completion are ignored, so a failed request leaves mGatewayDetailBean as it
        // was; remove then reports failure and calls this method again.
        String category = deviceData.getCategory();
        RetrofitManager.getInstance().gatewayDetail(category, deviceData.getDevNo()).enqueue(new MyCallback<GatewayDetailBean>() {
            @Override
            public void onSuccess(GatewayDetailBean model) {
                mGatewayDetailBean = model;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        this.titleBar.titleMiddle.setText(R.string.set);
        this.meshSettingAddressContent.setText(deviceData.getGatewayNo());
        this.meshSettingDelete.setOnClickListener(this);
        this.tvMeshFirm.setOnClickListener(this);
        this.tvCopy.setOnClickListener(this);

        // The Android factory lets the view model be built with the application, and the provider
        // ties its lifetime to this activity.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        settingViewModel = new ViewModelProvider(this, factory).get(SettingViewModel.class);

        // The three log entries get their click listeners only in the else branch, so for GMLT
        // they never reach onViewClick.
        if (TextUtils.equals(deviceData.getCategory(), "GMLT")) { // GMLT 网关不显示能量统计等功能
            meshSettingContainer1.setVisibility(View.GONE);
        } else {
            meshSettingContainer1.setVisibility(View.VISIBLE);
            meshSettingEnergyStatistics.setOnClickListener(this);
            meshSettingEnergyOperationRecords.setOnClickListener(this);
            meshSettingEnergyControlRecords.setOnClickListener(this);
        }

        if (deviceData != null) {
            // The view model is given the device and this activity before the firmware version
            // query runs and before its live data is observed.
            settingViewModel.InitializationData(deviceData, this);
            settingViewModel.queryFirmVersion();
            setFirmLive();
            this.meshSettingNameContent.setText(deviceData.getDevName());
            this.meshSettingPositionContent.setText(deviceData.getRoomName());
            this.meshSettingAddressDevno.setText(deviceData.getDevNo());
            GlideImgManager.loadImage(this, deviceData.getIcon(), meshSettingClassIcon);
            tvMeshLink.setOnClickListener(this);
            // Placeholder text until onSuccess replaces it with the linked-device count from the
            // seekdevices request made in onResume.
            tvGateWayLinks.setText(getString(R.string.string_no_links));
        }
        // Only canWrite equal to "yes" enables editing: the name and room rows become clickable
        // and a Save button appears. Any other value, null included, hides delete and removes the
        // rows' drawables.
        if (deviceData != null && "yes".equals(deviceData.getCanWrite())) {
            findViewById(R.id.meshSettingNameTitle).setOnClickListener(this);
            findViewById(R.id.meshSettingPosition).setOnClickListener(this);
            this.titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
            this.titleBar.titleRight.setVisibility(View.VISIBLE);
            this.titleBar.titleRight.setOnClickListener(this);
        } else {
            meshSettingDelete.setVisibility(View.GONE);
            meshSettingNameTitle.setCompoundDrawables(null, null, null, null);
            meshSettingPosition.setCompoundDrawables(null, null, null, null);
        }
        if (deviceData == null) {
            this.meshSettingDelete.setVisibility(View.VISIBLE);
        }


    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Dispatch by view id; only views that initView gave this activity as listener can arrive
        // here.
        switch (view.getId()) {
            case R.id.title_right: //保存设备
                savePadInfo();
                break;
            case R.id.meshSettingNameTitle: //设备名称
                updatePadName();
                break;
            case R.id.meshSettingPosition:
                // Repeats the canWrite check. The current roomId goes to the picker, and the
                // chosen room returns in onActivityResult under REQUEST_CODE_ROOM.
                if (deviceData == null || !"yes".equals(deviceData.getCanWrite())) {
                    UIUtils.showToast("该设备不能修改");
                    return;
                }
                Intent intent = new Intent(this, SelectRoomsActivity.class);
                intent.setClass(this, SelectRoomsActivity.class);
                intent.putExtra("roomId", deviceData.getRoomId());
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
                break;
            case R.id.meshSettingDelete: //删除设备
                deletePad();
                break;
            case R.id.tv_mesh_firm:  //固件升级
                settingViewModel.updateFirm();
                break;
            case R.id.tv_mesh_link: //关联设备，需要跳转
                Intent intent2 = new Intent(this, ApadListActivity.class);
                // Forwards the same raw JSON extra this screen received, not the possibly edited
                // deviceData.
                intent2.putExtra("data", getIntent().getStringExtra("data"));
                startActivity(intent2);
                break;
            case R.id.tv_copy: //复制devno
                copyDevNo();
                break;
            case R.id.meshSettingEnergyStatistics: { //能耗统计
                Intent energyStatisticsIntent = new Intent(this, EnergyStatisticsActivity.class);
                energyStatisticsIntent.putExtra("category", deviceData.getCategory());
                energyStatisticsIntent.putExtra("devno", deviceData.getDevNo());
                UIUtils.startActivity(energyStatisticsIntent);
            }
            break;
            case R.id.meshSettingEnergyOperationRecords: { //操作日志
                Intent intent1 = new Intent(this, DeviceDayLogActivity.class);
                // Type 1 with the operation-log title; the state-log entry below uses type 2 with
                // the same devno.
                intent1.putExtra("type", 1);
                intent1.putExtra("title", "操作日志");
                intent1.putExtra("devno", deviceData.getDevNo());
                UIUtils.startActivity(intent1);
            }
            break;
            case R.id.meshSettingEnergyControlRecords: {//状态日志
                Intent logIntent = new Intent(this, DeviceDayLogActivity.class);
                logIntent.putExtra("type", 2);
                logIntent.putExtra("title", "设备状态日志");
                logIntent.putExtra("devno", deviceData.getDevNo());
                UIUtils.startActivity(logIntent);
            }
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null data intent is handled; a cancelled or empty return
        // leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_NAME:  //名称
                    // Only the text view changes; savePadInfo reads the name from this view, not
                    // from deviceData.
                    meshSettingNameContent.setText(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_ICON://ICON
                    // Icon and devTag are stored in deviceData so the next save sends them.
                    deviceData.setIcon(data.getStringExtra("icon"));
                    deviceData.setDevTag(data.getStringExtra("devTag"));
                    GlideImgManager.loadImage(this, deviceData.getIcon(), meshSettingClassIcon);
                    break;
                case REQUEST_CODE_ROOM://房间
                    deviceData.setRoomName(data.getStringExtra("roomName"));
                    // Room id falls back to 0 when the extra is missing.
                    deviceData.setRoomId(data.getIntExtra("roomId", 0));
                    meshSettingPositionContent.setText(data.getStringExtra("roomName"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 删除设备
     */
    private void remove() {
        String gatewayId = null;
        try {
            // If the gatewayDetail request has not returned or failed, this chain throws,
            // gatewayId stays null, and removeSelf below only logs, so nothing is deleted; the
            // user is told and the record is requested again.
            gatewayId = mGatewayDetailBean.getData().getId() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(gatewayId)) {
            removeSelf(gatewayId);
            UIUtils.showToast("删除失败");
            initData();
            return;
        }


        List<DeviceDateBean> data1 = ConstantData.myHomeDevices.getData();
        List<DeviceDateBean> data = new ArrayList<>(data1);
        // With no home devices, or no device record, there is nothing to unbind, so the gateway is
        // deleted directly.
        if (data.isEmpty() || deviceData == null) {
            LogUtils.i("该家下没有子设备，无需先解除绑定");
            removeSelf(gatewayId);
            return;
        }

        HandlerMeshGatewayBean gatewayBean = new HandlerMeshGatewayBean();
        gatewayBean.setGatewayCategory(deviceData.getCategory());
        String gatewayNo = deviceData.getGatewayNo();
        gatewayBean.setGatewayNo(gatewayNo);
        List<HandlerMeshGatewayBean.NodesBean> nodesBeans = new ArrayList<>();

        // Collects every home device on this gatewayNo except the gateway's own entry. Example: A
        // and B on "G1", plus the gateway (same devNo), give nodes A and B; a device on "G2" is
        // skipped.
        for (DeviceDateBean child : data) {
            //判断子设备的网关Id 和 当前设置的网关Id是否一样
            if (Objects.equals(child.getGatewayNo(), gatewayNo)) {
                //判断子设备是否是这个网关
                if (Objects.equals(child.getDevNo(), deviceData.getDevNo())) {
                    continue;
                }
                HandlerMeshGatewayBean.NodesBean nodesBean = new HandlerMeshGatewayBean.NodesBean();
                nodesBean.setMeshNodeCategory(child.getCategory());
                nodesBean.setMeshNodeDevNo(child.getDevNo());
                nodesBeans.add(nodesBean);
            }
        }
        // No child nodes on this gateway means the unbind step is skipped.
        if (nodesBeans.isEmpty()) {
            LogUtils.i("该蓝牙网关下没有子设备，无需先解除绑定");
            removeSelf(gatewayId);
            return;
        }
        gatewayBean.setNodes(nodesBeans);
        showLoaddialog();
        // Effectively final copy so the anonymous callback can capture it.
        String finalGatewayId = gatewayId;
        // Unbinds all collected nodes in the current home. removeSelf runs only on success, so a
        // failed unbind shows the server message and leaves the gateway in place.
        RetrofitManager.getInstance().handlerMeshGateway(ConstantData.HOOMID, "unbind", PostBody.toBody(JsonUtils.parseBeantojson(gatewayBean)))
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean model) {
                        removeSelf(finalGatewayId);
                    }

                    @Override
                    public void onComplete() {
                        hideLoaddialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast(msg);
                    }
                });
    }


    /**
     * Deletes the gateway by its server id. An empty id is only logged and no request is sent.
     */
    private void removeSelf(String gatewayId) {
        if (TextUtils.isEmpty(gatewayId)) {
            LogUtils.i("删除网关时，传了空的gatewayId");
            return;
        }
        showLoaddialog();
        RetrofitManager.getInstance().deletegateway(gatewayId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // After the server deletes it, a remove-finish mesh event is dispatched through
                // the application before MainActivity is opened.
                TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_REMOVE_FINISH", null));

                UIUtils.showToast("删除成功");
                startActivity(new Intent(SocketGateWaySettingActivity.this, MainActivity.class));
            }

            @Override
            public void onComplete() {
                // Hides the loading dialog shown before this request.
                hideLoaddialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
            }
        });

    }


    /**
     * 修改 pad名称
     */
    private void updatePadName() {
        // Non-writable devices return silently, without a toast.
        if (!"yes".equals(deviceData.getCanWrite())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, EditorRoomNameActivity.class);
        intent.putExtra("name", meshSettingNameContent.getText().toString());
        // The edited name comes back in onActivityResult under REQUEST_CODE_NAME.
        intent.putExtra("key", 2);
        UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
    }

    /**
     * 复制 pad 设备编号
     */
    private void copyDevNo() {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text shown in the devNo view, which initView filled from
        // deviceData.getDevNo().
        String devno = meshSettingAddressDevno.getText().toString();
        ClipData clip = ClipData.newPlainText("Label", devno);
        manager.setPrimaryClip(clip);
        UIUtils.showToast("已复制到粘贴板");
    }

    /**
     * 保存修改信息
     */
    private void savePadInfo() {
        if (!"yes".equals(deviceData.getCanWrite())) {
            return;
        }
        // Checks run in order, name first and then icon; either failure shows a toast and nothing
        // is sent.
        String name = meshSettingNameContent.getText().toString();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast(UIUtils.getString(this, R.string.please_inputname));
            return;
        }
        if (TextUtils.isEmpty(deviceData.getIcon())) {
            UIUtils.showToast(UIUtils.getString(this, R.string.please_selectdeviceclass));
            return;
        }
        DeviceDateBean deviceData = this.deviceData;
        if (deviceData == null) {
            UIUtils.showToast("保存失败");
            return;
        }
        showLoaddialog();
        final String devName = meshSettingNameContent.getText().toString();
        // Id, room id, room name, icon and home id are concatenated with "" so the JSON carries
        // them as strings; devTag and devNo are put in as they are.
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("devTag", deviceData.getDevTag());
        objectObjectHashMap.put("devNo", deviceData.getDevNo());
        objectObjectHashMap.put("id", deviceData.getId() + "");
        objectObjectHashMap.put("devName", devName);
        objectObjectHashMap.put("roomId", deviceData.getRoomId() + "");
        objectObjectHashMap.put("roomName", deviceData.getRoomName() + "");
        objectObjectHashMap.put("icon", deviceData.getIcon() + "");
        objectObjectHashMap.put("homeId", deviceData.getHomeId() + "");
        String s = JsonUtils.parseBeantojson(objectObjectHashMap);
        RetrofitManager.getInstance().resetDevice(PostBody.toBody(s)).
                enqueue(new MyCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        UIUtils.showToast("保存成功");
                        // Once the server accepts, the update event is dispatched, the new name is
                        // written into deviceData, and the whole record is returned as JSON under
                        // "data_mesh_data" with RESULT_OK before finishing.
                        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                        Intent intent = new Intent();
                        deviceData.setDevName(devName);
                        intent.putExtra("data_mesh_data", JsonUtils.parseBeantojson(deviceData));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        hideLoaddialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast("保存失败:" + msg);
                    }
                });
    }


    private void deletePad() {
        // Dismisses a dialog that is still showing so only one confirmation is visible at a time.
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(this, R.string.confirm_deletedevice))
                .setLeftOnClick(view -> signDialog.dismiss()).setRightOnClick(v -> {
                    // Confirming does nothing once the activity is finishing; otherwise the dialog
                    // closes and remove starts the deletion.
                    if (isFinishing()) {
                        return;
                    }
                    signDialog.dismiss();
                    remove();
                }).create();
        signDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the linked count is queried again after returning from screens
        // such as ApadListActivity.
        myPresenter.seekdevices(ConstantData.HOOMID, deviceData.getCategory(), deviceData.getDevNo());

    }

    @Override
    public void onSuccess(int cmdFlag, Object model) {
        // Only the seekdevices reply is handled; other command flags fall through untouched.
        if (cmdFlag == HttpConstants.CODE_SEEKDEVICES) {
            SeekDevices seekDevices = (SeekDevices) model;
            if (seekDevices != null) {
                // An empty or missing list shows the no-links text.
                if (seekDevices.getData() == null || seekDevices.getData().isEmpty()) {
                    tvGateWayLinks.setText(getString(R.string.string_no_links));
                    return;
                }
                // Example: a reply with 3 items sets the text to 已关联3个设备.
                tvGateWayLinks.setText("已关联" + seekDevices.getData().size() + "个设备");
            }
        }
    }

    @Override
    public void onfailed(int cmdFlag, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * Mesh events delivered to this listener are ignored.
     */
    @Override
    public void performed(Event<String> event) {

    }

    public void setFirmLive() {
        // The observer is bound to this activity's lifecycle, but onChanged does nothing with the
        // value.
        settingViewModel.getFirmLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
            }
        });
    }
}
