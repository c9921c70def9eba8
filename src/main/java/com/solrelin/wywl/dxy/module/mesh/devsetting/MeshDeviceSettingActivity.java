/*
 * Drives the settings screen for one mesh device: it shows the device's name, room, MAC, number
 * and icon, and the gateway it is linked to, and lets the user edit them, save them, link or
 * unlink a gateway, open logs and statistics, start a firmware update, or delete the node. The
 * device arrives as intent extras, including a JSON DeviceDateBean that initData parses into
 * deviceData; every later screen action reads or updates that shared bean. Edits made in child
 * screens come back through onActivityResult and are written into deviceData; the save button
 * posts them to the server. Deletion goes through removeChild or kickOut, then ends in
 * onKickOutFinish, triggered either by a node-reset status event or by a 3 second fallback. Every
 * exit path returns the serialized deviceData, or a delete flag, as the activity result.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.config.NodeResetStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.HandlerMeshGatewayBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.module.mesh.prosetting.SetGateWayActivity;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SettingViewModel;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.EnergyStatisticsActivity;
import com.solrelin.wywl.dxy.module.pagehome.MeshDataSettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.SelectRoomsActivity;
import com.solrelin.wywl.dxy.module.pagemine.DeviceDayLogActivity;
import com.solrelin.wywl.dxy.utils.AlgorithmUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.MeshPasswordDialog;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as a mesh EventListener so that performed receives node-reset status
 * notifications while a delete is pending.
 */
public class MeshDeviceSettingActivity extends BaseActivity implements EventListener<String> {
    public final static String DATA_MESH_NAME = "data_mesh_name";
    public final static String DATA_MESH_MAC = "data_mesh_mac";
    public final static String DATA_MESH_ADDRESS = "data_mesh_address";
    public final static String DATA_MESH_CATEGORY = "data_mesh_category";
    public final static String DATA_MESH_DATA = "data_mesh_data";
    public final static int REQUEST_CODE_NAME = 130;
    public final static int REQUEST_CODE_ICON = 131;
    public final static int REQUEST_CODE_ROOM = 132;
    /**
     * Mesh unicast address of the node; -1 when the intent carries no address, and compared
     * against the source of reset notifications.
     */
    public int mMeshAddress;
    protected String deviceMac;
    /**
     * Parsed from the DATA_MESH_DATA extra; null when parsing fails, which the screen treats as a
     * read-only node that can only be removed over the mesh.
     */
    protected DeviceDateBean deviceData;
    @BindView(R.id.meshSettingNameTitle)
    TextView meshSettingNameTitle;
    @BindView(R.id.meshSettingNameContent)
    TextView meshSettingNameContent;
    @BindView(R.id.meshSettingPosition)
    TextView meshSettingPosition;
    @BindView(R.id.meshSettingPositionContent)
    TextView meshSettingPositionContent;
    @BindView(R.id.meshSettingAddressContent)
    TextView meshSettingAddressContent;
    @BindView(R.id.meshSettingClassIcon)
    ImageView meshSettingClassIcon;
    @BindView(R.id.meshSettingContainer1)
    View meshSettingContainer1;
    @BindView(R.id.meshSettingContainer2)
    View meshSettingContainer2;
    @BindView(R.id.meshSettingDelete)
    TextView meshSettingDelete;
    @BindView(R.id.meshSettingEnergyControlRecords)
    TextView meshSettingEnergyControlRecords;
    @BindView(R.id.meshSettingAddressDevno)
    TextView meshSettingAddressDevno;
    @BindView(R.id.tv_mesh_firm)
    TextView tvMeshFirm;
    @BindView(R.id.tv_update_point)
    TextView tvUpdatePoint;
    @BindView(R.id.tv_copy)
    ImageView tvCopy;
    private SignDialog signDialog;

    /**
     * Created in initView and used from initData, so initView must run before initData.
     */
    private SettingViewModel settingViewModel;
    /**
     * Device category from the intent; replaced by the gateway category when the device already
     * has a gateway number, and used as a key in the switch, in the GBGS3 checks and in log
     * requests.
     */
    private String mCategory;
    @BindView(R.id.tv_gateway_name)
    TextView tvGateWayName;

    @BindView(R.id.cl_gateway_link)
    View meshGatewayLink;
    @BindView(R.id.tv_mesh_link)
    TextView tvMeshLink;
    /**
     * Filled by the gatewayDetail response; its id is what kickOut and removeChild send to the
     * server, and it is cleared when SetGateWayActivity reports an unlink.
     */
    private GatewayDetailBean mGatewayDetailBean;

    /**
     * Runs on the main looper so that the 3 second delete fallback can touch views and finish the
     * activity; onKickOutFinish clears every pending post.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());


    /**
     * Packs the extras that initData reads back; deivceData is the JSON form of a DeviceDateBean,
     * and address becomes mMeshAddress.
     */
    public static Intent createStartIntent(Context context, String mac, String category, int address,String deivceData) {
        Intent intent = new Intent(context, MeshDeviceSettingActivity.class);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_MAC, mac);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_ADDRESS, address);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_CATEGORY, category);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_DATA, deivceData);
        return intent;
    }

    private CommonPopupWindow commonPopupWindow;

    /**
     * Asks the server for the gateways belonging to this device's home, looked up by device
     * number. A successful, non-empty list opens the picker popup. An empty list, an unsuccessful
     * HTTP code or a network failure each shows a toast, and nothing is linked.
     */
    private void createLinkGateWay() {
        //获取所属家所有网关
        RetrofitManager.getInstance().getBelongGateways(deviceData.getDevNo()).enqueue(new Callback<GatewaysOfHome>() {
            @Override
            public void onResponse(Call<GatewaysOfHome> call, Response<GatewaysOfHome> response) {
                if (response.isSuccessful()) {
                    List<GatewaysOfHome.DataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        showSelectPopup(data);
                    } else {
                        UIUtils.showToast("没有可关联的设备");
                    }
                } else {
                    UIUtils.showToast("获取网关失败");
                }
            }

            @Override
            public void onFailure(Call<GatewaysOfHome> call, Throwable t) {
                UIUtils.showToast("获取网关失败");
            }
        });
    }

    /**
     * Reads the intent, fills the views and decides which rows are visible and clickable.
     * Visibility is applied in steps: first by category, then overridden to hidden for read-only
     * or unparsed devices.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mMeshAddress = intent.getIntExtra(DATA_MESH_ADDRESS, -1);
        deviceMac = intent.getStringExtra(DATA_MESH_MAC);
        mCategory = intent.getStringExtra(DATA_MESH_CATEGORY);
        meshSettingAddressContent.setText(deviceMac);
        // Any exception in this block skips the rest of it, so the view model setup, the firmware
        // query and the gateway lookup may not run, and deviceData may stay null.
        try {
            deviceData = JsonUtils.parseJsonToBean(intent.getStringExtra(DATA_MESH_DATA), DeviceDateBean.class);
            LogUtils.d("mDeviceDateBean===" + JsonUtils.parseBeantojson(deviceData));
            settingViewModel.InitializationData(deviceData, this);
            settingViewModel.queryFirmVersion();
            setFirmLive();
            // A device already bound to a gateway uses the gateway's category from here on, so the
            // detail request below and later GBGS3 checks see that category.
            if (!TextUtils.isEmpty(deviceData.getGatewayNo())) {
                this.mCategory = deviceData.getGatewayCategory();
            }
            if (Objects.equals(mCategory, "GBGS3") || (deviceData != null && !TextUtils.isEmpty(deviceData.getGatewayNo()))) {
                // The detail response arrives asynchronously and overwrites the unlinked
                // placeholder that is set further down with the gateway's name.
                RetrofitManager.getInstance().gatewayDetail(this.mCategory, deviceData.getGatewayNo()).enqueue(new MyCallback<GatewayDetailBean>() {
                    @Override
                    public void onSuccess(GatewayDetailBean data) {
                        mGatewayDetailBean = data;
                        if (mGatewayDetailBean != null) {
                            tvGateWayName.setText(mGatewayDetailBean.getData().getDevName());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }catch (Exception ignore){

        }


        // Java throws NullPointerException when switching on a null String, so the category extra
        // is expected to be present. GBGS3, BS5 and BRCB1 show both containers; the SK10 and SK16
        // variants show only the first.
        switch (mCategory) {
            case "GBGS3":
                meshSettingContainer1.setVisibility(View.VISIBLE);
                meshSettingContainer2.setVisibility(View.VISIBLE);
                break;
            case "BS5":
                meshSettingContainer1.setVisibility(View.VISIBLE);
                meshSettingContainer2.setVisibility(View.VISIBLE);
                break;
            case "BRCB1":
                meshSettingContainer1.setVisibility(View.VISIBLE);
                meshSettingContainer2.setVisibility(View.VISIBLE);
                break;
            case "SK10US":
            case "SK10S":
            case "SK10T":
            case "SK16S":
            case "SK16T":
                meshSettingContainer1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (deviceData != null) {
            meshSettingNameContent.setText(deviceData.getDevName());
            meshSettingPositionContent.setText(deviceData.getRoomName());
            meshSettingAddressDevno.setText(deviceData.getDevNo());
            GlideImgManager.loadImage(this, deviceData.getIcon(), meshSettingClassIcon);
            // The gateway row is shown for every parsed device and starts with the unlinked label;
            // the link click handler reads deviceData without a null check, which holds because it
            // is only attached here.
            meshGatewayLink.setVisibility(View.VISIBLE);
            tvMeshLink.setOnClickListener(this);
            tvGateWayName.setText(getString(R.string.string_unlink_gateway));
        }
        // Only devices whose canWrite is exactly "yes" keep the edit rows, the clickable name and
        // room rows and the Save button; for every other device, removing the compound drawables
        // also drops the edit hint icons.
        if (deviceData == null || !"yes".equals(deviceData.getCanWrite())) {
            meshSettingContainer1.setVisibility(View.GONE);
            meshSettingContainer2.setVisibility(View.GONE);
            meshSettingDelete.setVisibility(View.GONE);
            meshSettingNameTitle.setCompoundDrawables(null, null, null, null);
            meshSettingPosition.setCompoundDrawables(null, null, null, null);
        } else {
            findViewById(R.id.meshSettingParameterSet).setOnClickListener(this);
            findViewById(R.id.meshSettingEnergyStatistics).setOnClickListener(this);
            findViewById(R.id.meshSettingEnergyOperationRecords).setOnClickListener(this);
            findViewById(R.id.meshSettingEnergyControlRecords).setOnClickListener(this);
            findViewById(R.id.meshSettingNameTitle).setOnClickListener(this);
            findViewById(R.id.meshSettingPosition).setOnClickListener(this);
            titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
            titleBar.titleRight.setVisibility(View.VISIBLE);
            titleBar.titleRight.setOnClickListener(this);
        }
        // When deviceData is null, the delete entry hidden above is shown again, so an unparsed
        // node can still be removed locally through the mesh-only branch of kickOut.
        if (null == this.deviceData) {
            meshSettingDelete.setVisibility(View.VISIBLE);
        }
        // Subscribes to node-reset status messages for the delete flow; onDestroy removes this
        // listener.
        TelinkMeshApplication.getInstance().addEventListener(NodeResetStatusMessage.class.getName(), this);

    }

    /**
     * Links this single device to the chosen gateway. The name is shown right away and is reverted
     * to the unlinked label if the request fails. DevNoList always holds one entry, this device's
     * number.
     */
    private void linkGateWay(GatewaysOfHome.DataBean bean) {
        LinkGateWayBean linkGateWayBean = new LinkGateWayBean();
        linkGateWayBean.GatewayCategory = bean.getCategory();
        linkGateWayBean.GatewayNo = bean.getDevNo();
        ArrayList<String> devNos = new ArrayList<>();
        devNos.add(0, deviceData.getDevNo());
        linkGateWayBean.DevNoList = devNos.toArray(new String[0]);
        tvGateWayName.setText(bean.getDevName());
        httpLinkGateway(linkGateWayBean);
        showLoaddialog();

    }

    /*
     * 关联网关
     * */
    private void httpLinkGateway(LinkGateWayBean linkGateWayBean) {
        // Sends the link bean as a UTF-8 JSON body. On success the new gateway number and category
        // are written into deviceData, so the back or save result carries them, and a
        // device-update event tells other listeners to refresh.
        LinkGateWayBean bean = linkGateWayBean;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(bean));
        RetrofitManager.getInstance().linkGateway(requestBody).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData data) {
                //关联成功
                hideLoaddialog();
                deviceData.setGatewayNo(linkGateWayBean.GatewayNo);
                deviceData.setGatewayCategory(linkGateWayBean.GatewayCategory);
                TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoaddialog();
                tvGateWayName.setText(getString(R.string.string_unlink_gateway));
                if (!TextUtils.isEmpty(msg)) {
                    UIUtils.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only RESULT_OK with non-null data is applied. Each request code updates deviceData or the
     * matching view, so the next save or back action carries the change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    // Only the label changes here; the save action reads the name back from this
                    // view.
                    meshSettingNameContent.setText(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_ICON:
                    deviceData.setIcon(data.getStringExtra("icon"));
                    deviceData.setDevTag(data.getStringExtra("devTag"));
                    GlideImgManager.loadImage(this, deviceData.getIcon(), meshSettingClassIcon);
                    break;
                case REQUEST_CODE_ROOM:
                    deviceData.setRoomName(data.getStringExtra("roomName"));
                    deviceData.setRoomId(data.getIntExtra("roomId", 0));
                    meshSettingPositionContent.setText(data.getStringExtra("roomName"));
                    break;
                // 4099 is the request code used when SetGateWayActivity is opened; an OK result
                // from it means the gateway link was removed, so the cached detail and the gateway
                // fields are cleared and listeners are told to refresh.
                case 4099:
                    mGatewayDetailBean = null;
                    deviceData.setGatewayNo(null);
                    deviceData.setGatewayCategory(null);
                    tvGateWayName.setText(getString(R.string.string_unlink_gateway));
                    TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    /**
     * A hardware back press returns the current deviceData as JSON, as the title back button does,
     * so changes applied locally without saving still reach the caller.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_DATA,JsonUtils.parseBeantojson(deviceData));
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the view model and wires the clicks that apply to every device; the rows that need
     * write permission are wired later in initData.
     */
    @Override
    protected void initView() {
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        settingViewModel = new ViewModelProvider(this, factory).get(SettingViewModel.class);
        titleBar.titleMiddle.setText(R.string.set);
        meshSettingAddressContent.setText(deviceMac);
        meshSettingDelete.setOnClickListener(this);
        tvMeshFirm.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        //重写返回
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_DATA, JsonUtils.parseBeantojson(deviceData));
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_device_setting;
    }


    /**
     * Dispatches every click wired in initView and initData. The name and room handlers re-check
     * write permission themselves, because the rows can be reached even though their listeners are
     * only attached for writable devices.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.meshSettingNameTitle:
                if (deviceData == null || !"yes".equals(deviceData.getCanWrite())) {
                    UIUtils.showToast("该设备不能修改");
                    return;
                }
                // Key 2 is passed to EditorRoomNameActivity unchanged, and the edited name returns
                // under REQUEST_CODE_NAME.
                Intent nameIntent = new Intent(this, EditorRoomNameActivity.class);
                nameIntent.putExtra("name", meshSettingNameContent.getText().toString());
                nameIntent.putExtra("key", 2);
                UIUtils.startActivityForResult(nameIntent, REQUEST_CODE_NAME);
                break;
            case R.id.meshSettingPosition:
                if (deviceData == null || !"yes".equals(deviceData.getCanWrite())) {
                    UIUtils.showToast("该设备不能修改");
                    return;
                }
                Intent intent = new Intent(this, SelectRoomsActivity.class);
                intent.setClass(this, SelectRoomsActivity.class);
                intent.putExtra("roomId", deviceData.getRoomId());
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
                break;
            case R.id.meshSettingEnergyStatistics:
                Intent intentEcharts = new Intent(this, EnergyStatisticsActivity.class);
                intentEcharts.putExtra("category", mCategory);
                // Log and statistics screens take the MAC with its colons removed, for example
                // A4:C1:38:00:11:22 becomes A4C138001122.
                intentEcharts.putExtra("devno", deviceMac.replace(":", ""));
                UIUtils.startActivity(intentEcharts);
                break;
            case R.id.meshSettingEnergyOperationRecords:
                Intent operationRecords = new Intent(this, DeviceDayLogActivity.class);
                operationRecords.putExtra("type", 1);
                operationRecords.putExtra("title", "操作日志");
                operationRecords.putExtra("category", mCategory);
                operationRecords.putExtra("devno", deviceMac.replace(":", ""));
                UIUtils.startActivity(operationRecords);
                break;
            case R.id.meshSettingEnergyControlRecords:
                Intent controlRecords = new Intent(this, DeviceDayLogActivity.class);
                controlRecords.putExtra("type", 2);
                controlRecords.putExtra("title", "设备状态日志");
                controlRecords.putExtra("category", mCategory);
                controlRecords.putExtra("devno", deviceMac.replace(":", ""));
                UIUtils.startActivity(controlRecords);
                break;
            case R.id.meshSettingDelete:
                if ((null != this.signDialog) && (this.signDialog.isShowing())) {
                    this.signDialog.dismiss();
                }
                // Any dialog still open is dismissed first, so only one confirmation dialog exists
                // at a time. The confirm branch returns early if the activity is already
                // finishing.
                this.signDialog = new SignDialog.Builder(this)
                        .setContentText(UIUtils.getString(this, R.string.confirm_deletedevice))
                        .setLeftOnClick((v1) -> {
                            this.signDialog.dismiss();
                        })
                        .setRightOnClick((v2) -> {
                            if (MeshDeviceSettingActivity.this.isFinishing()) return;
                            MeshDeviceSettingActivity.this.signDialog.dismiss();
                            // GBGS3 devices with parsed data go through removeChild, which first
                            // unbinds the nodes attached to that gateway; every other case goes
                            // straight to kickOut.
                            if (Objects.equals(mCategory, "GBGS3") && this.deviceData != null) {
                                //先判断该蓝牙网关下是否有子设备，有就需要先取消绑定，没有就直接删除
                                removeChild();
                            } else {
                                kickOut(mMeshAddress);
                            }
                        }).create();
                this.signDialog.show();
                break;
            // The Save action posts the edited name together with the current deviceData fields,
            // converted to strings, to resetDevice. It finishes with the updated bean only on
            // success; the loader is hidden in onComplete either way.
            case R.id.title_right:
                //保存
                if (deviceData == null) {
                    UIUtils.showToast("保存失败");
                    return;
                } else {
                    showLoaddialog();
                    String name = meshSettingNameContent.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("devTag", deviceData.getDevTag());
                    map.put("devNo", deviceData.getDevNo());
                    map.put("id", deviceData.getId() + "");
                    map.put("devName", name);
                    map.put("roomId", deviceData.getRoomId() + "");
                    map.put("roomName", deviceData.getRoomName() + "");
                    map.put("icon", deviceData.getIcon() + "");
                    map.put("homeId", deviceData.getHomeId() + "");
                    String json = JsonUtils.parseBeantojson(map);
                    RetrofitManager.getInstance().resetDevice(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {

                        @Override
                        public void onSuccess(Object data) {
                            UIUtils.showToast("保存成功");
                            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                            Intent resultIntnet = new Intent();
                            resultIntnet.putExtra(MeshDeviceSettingActivity.DATA_MESH_NAME, name);
                            // The name is copied into deviceData before serializing, so the result
                            // JSON and the DATA_MESH_NAME extra agree.
                            deviceData.setDevName(name);
                            resultIntnet.putExtra(MeshDeviceSettingActivity.DATA_MESH_DATA, JsonUtils.parseBeantojson(deviceData));
                            setResult(RESULT_OK, resultIntnet);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            UIUtils.showToast("保存失败:" + msg);
                        }


                        @Override
                        public void onComplete() {
                            hideLoaddialog();
                        }
                    });

                }
                break;
            case R.id.meshSettingParameterSet:
                toParamsSet();
                break;
            case R.id.tv_mesh_firm:
                // Only effective when the firmware observer has enabled the button, which happens
                // when the view model reports an update.
                settingViewModel.updateFirm();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the device number shown on screen, not the MAC.
                ClipData clip = ClipData.newPlainText("Label", meshSettingAddressDevno.getText().toString());
                cmb.setPrimaryClip(clip);
                UIUtils.showToast("已复制到粘贴板");
                break;
            // A gateway number that is empty or equal to "notbind" means the device is unlinked,
            // and the picker flow starts. Otherwise SetGateWayActivity is opened with the device
            // JSON, and the known gateway name is copied in first so that screen can show it.
            case R.id.tv_mesh_link:
                //关联该灯的所属网关
                if (TextUtils.isEmpty(deviceData.getGatewayNo()) || TextUtils.equals(deviceData.getGatewayNo(), "notbind")) {
                    //未关联
                    createLinkGateWay();
                } else {
                    if (mGatewayDetailBean != null&&mGatewayDetailBean.getData() != null) {
                        deviceData.gatewayName = mGatewayDetailBean.getData().getDevName();
                    }
                    Intent intnetLink = new Intent();
                    intnetLink.putExtra("device", JsonUtils.parseBeantojson(deviceData));
                    intnetLink.setClass(MeshDeviceSettingActivity.this, SetGateWayActivity.class);
                    UIUtils.startActivityForResult(intnetLink, 4099);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Protects the parameter screen with the user's password. The input is wrapped as D + input +
     * R, hashed with MD5, and that digest is hashed with SHA-1 and rendered as hex. Its last 15
     * characters, uppercased, must equal the last 15 characters of the stored pwd, which are
     * compared as stored. An empty input, no cached user info or a mismatch each show a toast and
     * keep the dialog open.
     */
    private void toParamsSet() {
        MeshPasswordDialog passwordDialog = new MeshPasswordDialog(this);
        passwordDialog.setLeftOnClickListener(v1 -> {
            passwordDialog.dismiss();
        });
        passwordDialog.setRightOnClickListener(v2 -> {
            String password = passwordDialog.getInputPassword();
            if (TextUtils.isEmpty(password)) {
                UIUtils.showToast("输入密码不能为空");
                return;
            }
            password = "D" + password + "R";
            byte[] bytesTmp;
            byte[] bytesTmp2;
            String hexTmp;

            bytesTmp = AlgorithmUtils.toMd5(password.getBytes());
            bytesTmp2 = AlgorithmUtils.toSha1(bytesTmp);
            hexTmp = AlgorithmUtils.toHex(bytesTmp2);
            password = hexTmp;
            String userInfo = SPutils.get("userinfo");
            if (!TextUtils.isEmpty(userInfo)) {
                UserInfoBean userInfoBean = JsonUtils.parseJsonToBean(userInfo, UserInfoBean.class);
                String o=userInfoBean.getData().getPwd().substring(userInfoBean.getData().getPwd().length() - 15, userInfoBean.getData().getPwd().length());
                String k=password.toUpperCase().substring(password.toUpperCase().length() - 15, password.toUpperCase().length());
                if (userInfoBean != null && userInfoBean.getData() != null && o.equals(k)) {
                    passwordDialog.dismiss();
                    // Only a match dismisses the dialog and opens the data setting screen with the
                    // same MAC, category and address.
                    UIUtils.startActivity(MeshDataSettingActivity.createStartIntent(this, deviceMac, mCategory, mMeshAddress));
                } else {
                    UIUtils.showToast("密码输入不正确");
                }
            } else {
                UIUtils.showToast("密码输入不正确");
            }
        });
        passwordDialog.show();
    }


    /**
     * Removes the node in one of three ways. Without parsed data it only resets over the mesh. A
     * GBGS3 device with a known gateway id is deleted as a gateway on the server first. Anything
     * else is deleted as a device by its id. Each successful path dispatches a remove-finish
     * event, sends the mesh reset, and schedules onKickOutFinish 3 seconds later in case no reset
     * status arrives.
     */
    private void kickOut(int mMeshAddress) {
        showLoaddialog();
        LogUtils.i("resetNode meshAddress = " + mMeshAddress);
        String gateWayId = null;
        if(deviceData == null){
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_REMOVE_FINISH", null));
            MeshCommand.getInstance().reset(mMeshAddress);
            this.delayHandler.postDelayed(() -> {
                onKickOutFinish(mMeshAddress);
                return;
            }, 3000L);
        }else {
            try {
                // A missing gateway detail or data throws here and leaves gateWayId null, which
                // routes the delete to the plain device branch below.
                gateWayId = "" + mGatewayDetailBean.getData().getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In this branch the loader is hidden only on failure; on success it stays up until
            // the activity finishes.
            if (Objects.equals(mCategory, "GBGS3") && !TextUtils.isEmpty(gateWayId)) {
                //删除蓝牙网关
                RetrofitManager.getInstance().deletegateway("" + gateWayId).enqueue(new MyCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_REMOVE_FINISH", null));
                        MeshCommand.getInstance().reset(mMeshAddress);
                        //等待3s，如果未收到状态通知回调，自动处理
                        MeshDeviceSettingActivity.this.delayHandler.postDelayed(() -> {
                            onKickOutFinish(mMeshAddress);
                            return;
                        }, 3000L);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoaddialog();
                        UIUtils.showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {
                // Deletes by the server record id of the device; onComplete hides the loader
                // whether the call succeeds or fails.
                RetrofitManager.getInstance().deleteDevice(deviceData.getId() + "").enqueue(new MyCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_REMOVE_FINISH", null));
                        MeshCommand.getInstance().reset(mMeshAddress);
                        //等待3s，如果未收到状态通知回调，自动处理
                        MeshDeviceSettingActivity.this.delayHandler.postDelayed(() -> {
                            onKickOutFinish(mMeshAddress);
                            return;
                        }, 3000L);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast(msg);
                    }


                    @Override
                    public void onComplete() {
                        hideLoaddialog();
                    }

                });
            }
        }
    }

    /**
     * Finishes a delete for the given address. Statuses from other nodes are ignored, for example
     * a reset reported by address 7 while mMeshAddress is 5. Clearing the handler cancels the
     * pending 3 second fallback; then the node is removed from the stored mesh, which is saved,
     * and from the mesh service before the screen closes.
     */
    private void onKickOutFinish(int address) {
        if (address != mMeshAddress) return;
        delayHandler.removeCallbacksAndMessages(null);
        MeshLogger.e("resetNode true");
        TelinkMeshApplication.getInstance().getMesh().removeDeviceByMeshAddress(address);
        TelinkMeshApplication.getInstance().getMesh().saveOrUpdate(this);
        MeshService.getInstance().removeDevice(address);
        saveConfig();
    }

    /**
     * Reports the delete to the caller with a "delete" flag set to true instead of device JSON,
     * then closes the screen.
     */
    private void saveConfig() {
        LogUtils.i("uploadMeshConfig saveConfig");
        UIUtils.showToast("删除成功");
        Intent intent = new Intent();
        intent.putExtra("delete", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Receives the node-reset notifications registered in initData; the source address of the
     * status message identifies which node was reset.
     */
    @Override
    public void performed(Event<String> event) {
        String eventType = event.getType();
        if (eventType.equals(NodeResetStatusMessage.class.getName())) {
            onKickOutFinish(((StatusNotificationEvent) event).getNotificationMessage().getSrc());
        }
    }

    private TextView tvClose;
    private TextView tvCancle;

    /**
     * 显示选择网关列表
     */
    private void showSelectPopup(List<GatewaysOfHome.DataBean> data) {
        // The popup and its title and cancel views are created once and reused, while the list,
        // the adapter and the click handlers are rebuilt from the current data on each call.
        LogUtils.e("data==============" + JsonUtils.parseBeantojson(data));
        if (commonPopupWindow == null) {
            //设置popupwindow的参数
            commonPopupWindow = new CommonPopupWindow(this, R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        List<String> stringList = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        // The labels are built in the same order as data, so a row position indexes both lists.
        for (int i = 0; i < data.size(); i++) {
            stringList.add(data.get(i).getDevName());
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        ListView lv_listview = commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        lv_listview.setAdapter(new CommonAdapter<String>(this, stringList, R.layout.popup_gateway_line) {
            private boolean isOnline;

            @Override
            public void convert(ViewHolder holder, String item, int position) {
                if (position < 0) {
                    return;
                }
                GatewaysOfHome.DataBean dataBean = data.get(position);
                // isOnline is set to true for every row, so the line marker stays INVISIBLE and
                // the name always takes the Color.BLACK branch.
                isOnline = true;
                holder.setViewVisible(R.id.tv_gateway_line, isOnline ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.tv_gatewayname, dataBean.getDevName());
                holder.setViewBg(R.id.tv_gatewayname, isOnline ? Color.BLACK : R.color.color_969899);
            }
        });

        //PopupWindow消失后将屏幕设置为原来的亮度
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) {
                    return;
                }
                // Dismisses before linking, so the dimmed background is restored before the loader
                // appears.
                commonPopupWindow.dismiss();
                linkGateWay(data.get(position));
            }
        });

        commonPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }


    private void showPopupSmartSelect() {

    }

    /**
     * Observes the view model's firmware flag: true shows the update dot and enables the firmware
     * button, and false hides the dot and disables the button.
     */
    public void setFirmLive() {
        settingViewModel.getFirmLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasUpdate) {
                tvUpdatePoint.setVisibility(hasUpdate ? View.VISIBLE : View.INVISIBLE);
                tvMeshFirm.setEnabled(hasUpdate);
            }
        });
    }

    /**
     * Prepares the delete of a GBGS3 gateway. It collects every other device in the cached home
     * list that has the same gateway number, and unbinds them on the server before calling
     * kickOut. For example, with home devices A and B on gateway G1 and this device X on G1, nodes
     * A and B are unbound. If there is no gateway id, no home devices, or no other device on that
     * gateway, it calls kickOut directly.
     */
    private void removeChild() {
        String gatewayId = null;
        try {
            gatewayId = "" + mGatewayDetailBean.getData().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(gatewayId)) {
            kickOut(mMeshAddress);
            return;
        }
        // Copies the cached home device list, so iterating it is not affected by later changes to
        // the shared cache.
        List<DeviceDateBean> devicesList = new ArrayList<>(ConstantData.myHomeDevices.getData());
        if (devicesList.isEmpty() || deviceData == null) {
            LogUtils.i("该家下没有子设备，无需先解除绑定");
            kickOut(mMeshAddress);
            return;
        }
        HandlerMeshGatewayBean gatewayBean = new HandlerMeshGatewayBean();
        gatewayBean.setGatewayCategory(mCategory);
        String gatewayNo = deviceData.getGatewayNo();
        gatewayBean.setGatewayNo(gatewayNo);
        List<HandlerMeshGatewayBean.NodesBean> nodesBeans = new ArrayList<>();
        for (DeviceDateBean deviceDateBean : devicesList) {
            if (Objects.equals(deviceDateBean.getGatewayNo(), gatewayNo)) {
                // This device itself is left out, so it is not unbound from its own gateway number
                // before it is deleted.
                if (!Objects.equals(deviceDateBean.getDevNo(), deviceData.getDevNo())) {
                    HandlerMeshGatewayBean.NodesBean nodesBean = new HandlerMeshGatewayBean.NodesBean();
                    nodesBean.setMeshNodeCategory(deviceDateBean.getCategory());
                    nodesBean.setMeshNodeDevNo(deviceDateBean.getDevNo());
                    nodesBeans.add(nodesBean);
                }
            }
        }
        if (nodesBeans.isEmpty()) {
            LogUtils.i("该蓝牙网关下没有子设备，无需先解除绑定");
            kickOut(mMeshAddress);
            return;
        }
        gatewayBean.setNodes(nodesBeans);
        showLoaddialog();
        // Unbinds the collected nodes in the current home; only a successful response continues to
        // kickOut, and a failure hides the loader and shows the server message.
        RetrofitManager.getInstance().handlerMeshGateway(ConstantData.HOOMID, "unbind", PostBody.toBody(JsonUtils.parseBeantojson(gatewayBean))).enqueue(new MyCallback<CommonBean>() {

            @Override
            public void onSuccess(CommonBean data) {
                kickOut(mMeshAddress);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoaddialog();
                UIUtils.showToast(msg);
            }


            @Override
            public void onComplete() {
            }
        });
    }

}
