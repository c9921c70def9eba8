/*
 * Shows and edits the settings of one mesh device, passed in as DeviceDateBean JSON. init parses
 * the device and registers for node reset events. initView creates SettingViewModel. initData
 * gives the device to the view model, asks for the firmware version, then attaches four LiveData
 * observers. initData relies on settingViewModel, so initView must run first. The device observer
 * redraws every row, including rows that depend on the category (lights, LN panels, sys panels).
 * Clicks are passed to the view model or open dialogs. A direction change is posted at once
 * through RetrofitManager, while the title-bar save sends the whole device.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceParamsBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.bean.mesh.KeyPanelDevBean;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.mesh.dialog.DeviceDirectionDialog;
import com.solrelin.wywl.dxy.module.mesh.prosetting.SetGateWayActivity;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.SettingViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements EventListener<String> so TelinkMeshApplication can call performed with node reset
 * events; init registers this listener and onDestroy removes it.
 */
public class CommonSettingActivity extends BaseActivity implements EventListener<String> {
    /**
     * Intent extra key whose value init parses as DeviceDateBean JSON; createStartIntent fills it.
     */
    public static final String DATA_MESH_DATA = "data_mesh_data";
    public static final String DATA_MESH_NAME = "data_mesh_name";

    /**
     * Request codes matched in onActivityResult; linkGateWay starts SetGateWayActivity with
     * REQUEST_CODE_GATEWAY.
     */
    public static final int REQUEST_CODE_NAME = 130;
    public static final int REQUEST_CODE_ICON = 131;
    public static final int REQUEST_CODE_ROOM = 132;
    public static final int REQUEST_CODE_GATEWAY = 4099;

    /**
     * Created in initView through ViewModelProvider scoped to this activity, and used by almost
     * every method after that.
     */
    private SettingViewModel settingViewModel;
    @BindView(R.id.tv_link_panel)
    TextView tvLinkPanel;
    @BindView(R.id.Line3)
    View line3;
    /**
     * First parsed from the intent in init, then replaced by each non-null device LiveData value.
     * onActivityResult and the gateway picker change it in place before handing it back through
     * updateDeviceData.
     */
    protected DeviceDateBean device;
    @BindView(R.id.meshSettingAddressDevno)
    TextView meshSettingAddressDevno;
    @BindView(R.id.meshSettingAddressContent)
    TextView meshSettingAddressContent;
    @BindView(R.id.meshSettingNameContent)
    TextView meshSettingNameContent;
    @BindView(R.id.meshSettingPositionContent)
    TextView meshSettingPositionContent;
    @BindView(R.id.tv_device_point)
    TextView tvMeshFirmPoint;
    @BindView(R.id.meshSettingNameTitle)
    TextView meshSettingNameTitle;
    @BindView(R.id.meshSettingPosition)
    TextView meshSettingPosition;
    @BindView(R.id.meshSettingClassIcon)
    ImageView meshSettingClassIcon;
    @BindView(R.id.meshSettingDelete)
    TextView meshSettingDelete;
    @BindView(R.id.tv_gateway_name)
    TextView tvGateWayName;
    @BindView(R.id.cl_gateway_link)
    View meshGatewayLink;

    @BindView(R.id.tv_installation_name)
    TextView tvInstallationName;
    @BindView(R.id.tv_mesh_installation)
    TextView tvMeshInstallation;

    @BindView(R.id.tv_mesh_link)
    TextView tvMeshLink;
    @BindView(R.id.tv_mesh_firm)
    TextView tvMeshFirm;
    @BindView(R.id.tv_lightgroup_manager)
    TextView tvLightManager;
    @BindView(R.id.line5)
    View lightManagerLine;
    @BindView(R.id.line6)
    View linkPanelLine;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.tv_copy)
    ImageView tvCopy;
    @BindView(R.id.tv_config_panel_tip)
    TextView tvConfigPanelTip;
    /**
     * Built once on the first showSelectPopup call and reused after that; tvClose and tvCancle are
     * looked up in its menu view only at that moment.
     */
    private CommonPopupWindow commonPopupWindow;
    private TextView tvClose;
    private TextView tvCancle;

    /**
     * Created on first use and reused; selectInstallDirection sets its two listeners again on
     * every call.
     */
    private DeviceDirectionDialog deviceDirectionDialog;

    private SignDialog signDialog;
    /**
     * Parsed from device.getDevParams() only for sys panels in sysAndScenePanelUI;
     * saveDeviceConfig and updateDeviceParam write keyParams back into it before serializing.
     */
    private LnParamsBean lnParamsBean;
    // 0 竖直，１ 水平
    private boolean isInstallVertical = false;
    /**
     * Key-panel parameters kept in lnParamsBean.keyParams; its putType (0 vertical, 1 horizontal)
     * is kept in step with isInstallVertical by the direction dialog.
     */
    private KeyPanelDevBean keyPanelDevBean;

    /**
     * The gateway list comes back through getGateWaysLiveData, which setGateWaysLive observes to
     * open the picker popup.
     */
    private void createLinkGateWay() {
        settingViewModel.getBelongGateways(device);
    }

    /**
     * The string must be DeviceDateBean JSON, because init parses the DATA_MESH_DATA extra into
     * that type.
     */
    public static Intent createStartIntent(Context context, String data) {
        Intent intent = new Intent(context, CommonSettingActivity.class);
        intent.putExtra(DATA_MESH_DATA, data);
        return intent;
    }

    /**
     * Any dialog left from an earlier call is dismissed before a new one is built, so
     * confirmations never stack. Confirming shows the loading dialog and calls
     * deleteDevice(false); the http observer hides the dialog and opens MainActivity on
     * DELETE_DEVICE_SUCCESS.
     */
    private void deleteDevice() {
        if (null != signDialog) {
            if (signDialog.isShowing()) {
                signDialog.dismiss();
            }
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(this, R.string.confirm_deletedevice))
                .setLeftOnClick(view -> signDialog.dismiss())
                .setRightOnClick(view -> {
                    // Skips the dialog and request when the activity is already finishing.
                    if (isFinishing()) return;
                    signDialog.dismiss();
                    showLoaddialog(getString(R.string.string_delete_device_tip));
                    settingViewModel.deleteDevice(false);
                })
                .create();
        signDialog.show();
    }

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init() {
        super.init();
        // device must be set here before initData and the click handlers, which read it without
        // null checks.
        device = JsonUtils.parseJsonToBean(getIntent().getStringExtra(DATA_MESH_DATA),
                DeviceDateBean.class);
        // The key is the class name, which performed compares against event.getType().
        TelinkMeshApplication.getInstance().addEventListener(NodeResetStatusMessage.class.getName(), this);
    }

    @Override
    protected void initData() {
        // The view model gets the device before queryFirmVersion runs. Observers attached later in
        // setViewWithValue still get the latest LiveData value, because LiveData delivers it when
        // observe is called.
        settingViewModel.InitializationData(device, this);
        settingViewModel.queryFirmVersion();
        setViewWithValue();
    }

    @Override
    protected void initView() {
        ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        // AndroidViewModelFactory can build view models whose constructor takes the Application.
        settingViewModel = new ViewModelProvider(this, instance).get(SettingViewModel.class);
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    /**
     * Every clickable row sends its click to this activity; onViewClick tells them apart by view
     * id.
     */
    private void initListeners() {
        // The title-bar right button becomes the save action, and the gateway row is always shown.
        titleBar.titleRight.setVisibility(View.VISIBLE);
        meshGatewayLink.setVisibility(View.VISIBLE);
        meshSettingDelete.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvMeshLink.setOnClickListener(this);
        tvMeshFirm.setOnClickListener(this);
        tvMeshInstallation.setOnClickListener(this);
        titleBar.titleRight.setOnClickListener(this);
        findViewById(R.id.meshSettingNameTitle).setOnClickListener(this);
        findViewById(R.id.meshSettingPosition).setOnClickListener(this);
        //设置灯组当成灯管理
        tvLightManager.setOnClickListener(this);
        tvLinkPanel.setOnClickListener(this);
        tvConfigPanelTip.setOnClickListener(this);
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
            case R.id.meshSettingDelete:
                deleteDevice();
                break;
            case R.id.tv_lightgroup_manager:
                // The same row does different things per category: for lights it adds the light
                // manager and needs Bluetooth on, for LN panels it opens the shortcut screen with
                // no Bluetooth check.
                if (MeshProductUtils.isLight(device.getCategory())) {
                    //设置灯组当成灯管理
                    if (LeBluetooth.getInstance().isEnabled()) {
                        settingViewModel.addLightManager();
                    } else {
                        showBleEnableDialog();
                    }
                } else if (MeshProductUtils.isLnPanel(device.getCategory())) {
                    //设置我的快捷控制
                    settingViewModel.step2Shortcut();
                }
                break;
            case R.id.tv_link_panel:
            case R.id.tv_config_panel_tip:
                // The key-setting row and its tip share one handler, and Bluetooth is checked
                // before the category for both.
                if (!LeBluetooth.getInstance().isEnabled()) {
                    showBleEnableDialog();
                } else if (MeshProductUtils.isLnPanel(device.getCategory())) {
                    settingViewModel.step2KeySetting();
                } else if (MeshProductUtils.isLight(device.getCategory())) {
                    settingViewModel.linkPanelManager();
                }
                break;
            case R.id.title_right:
                saveDeviceConfig();
                break;
            case R.id.tv_mesh_link:
                linkGateWay();
                break;
            case R.id.tv_mesh_firm:
                settingViewModel.updateFirm();
                break;
            case R.id.tv_copy:
                settingViewModel.copyStr(meshSettingAddressContent.getText().toString(), this);
                break;
            case R.id.tv_mesh_installation:
                selectInstallDirection();
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For any OK result with data, the matching case patches device, and updateDeviceData runs
        // even if no case matched. Example: returning from SetGateWayActivity sets gatewayNo to
        // null and gatewayName to "", so the next device emission shows string_unlink_gateway.
        if (resultCode == RESULT_OK & null != data) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    device.setDevName(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_ICON:
                    device.setIcon(data.getStringExtra("icon"));
                    device.setDevTag(data.getStringExtra("devTag"));
                    break;
                case REQUEST_CODE_ROOM:
                    device.setRoomName(data.getStringExtra("roomName"));
                    // roomId falls back to 0 when the result has no "roomId" extra.
                    device.setRoomId(data.getIntExtra("roomId", 0));
                    break;
                case REQUEST_CODE_GATEWAY:
                    device.setGatewayNo(null);
                    device.gatewayName = "";
                    break;
            }
            settingViewModel.updateDeviceData(device);
        }
    }

    //    添加白光的状态处理
    public void lightLink() {
        if (MeshProductUtils.isLight(device.getCategory())) {
            setLightManagerUI();//默认灯组当做灯管理
            tvConfigPanelTip.setText(getString(R.string.string_link_light_tip));
            tvLinkPanel.setText(getString(R.string.string_link_panel));
        }
    }

    //    关联网关
    private void linkGateWay() {
        // An empty gatewayNo or the literal "notbind" counts as unbound, which starts a gateway
        // lookup. Otherwise SetGateWayActivity opens with the device JSON, and its result is
        // handled under REQUEST_CODE_GATEWAY.
        if (TextUtils.isEmpty(device.getGatewayNo()) || TextUtils.equals(device.getGatewayNo(), "notbind")) {
            createLinkGateWay();
        } else {
            Intent intent = new Intent();
            intent.putExtra("device", JsonUtils.parseBeantojson(device));
            intent.setClass(this, SetGateWayActivity.class);
            UIUtils.startActivityForResult(intent, REQUEST_CODE_GATEWAY);
        }
    }

    //控制器上线
    public void lnPanelLink() {
        // isLn2AndLn3 is tested first, so those categories get the full row set plus the shortcut
        // label. Other LN panels show only the key-setting row, its tip and arrow, and
        // tvLightManager stays as the layout left it.
        if (MeshProductUtils.isLn2AndLn3(device.getCategory())) {
            setLightManagerUI();
            //添加我的快捷控制　
            tvLightManager.setText(getString(R.string.string_add_shortcut));
            tvConfigPanelTip.setText(getString(R.string.string_add_shortcut_tip));
            tvLinkPanel.setText(getString(R.string.string_key_setting));
        } else if (MeshProductUtils.isLnPanel(device.getCategory())) {
            linkPanelLine.setVisibility(View.VISIBLE);
            tvConfigPanelTip.setVisibility(View.VISIBLE);
            tvConfigPanelTip.setText(getString(R.string.string_add_shortcut_tip));
            tvLinkPanel.setText(getString(R.string.string_key_setting));
            tvLinkPanel.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }
    }

    //控制器的逻辑处理 包含场景控制器，开关控制器是否上线等　
    public void sysAndScenePanelUI() {
        // Only sys panels show the install-direction row and parse devParams, which gives
        // lnParamsBean and keyPanelDevBean for save and direction changes. An empty keyParams
        // creates a new bean with putType 0.
        if (MeshProductUtils.isSysPanel(device.getCategory())) {
            line3.setVisibility(View.VISIBLE);
            tvInstallationName.setVisibility(View.VISIBLE);
            tvMeshInstallation.setVisibility(View.VISIBLE);
            lnParamsBean = JsonUtils.parseJsonToBean(device.getDevParams(), LnParamsBean.class);
            if (!TextUtils.isEmpty(lnParamsBean.keyParams)) {
                keyPanelDevBean = JsonUtils.parseJsonToBean(lnParamsBean.keyParams, KeyPanelDevBean.class);
            } else {
                keyPanelDevBean = new KeyPanelDevBean();
                keyPanelDevBean.setPutType(0);
            }
            //默认垂直0 横放为1
            isInstallVertical = keyPanelDevBean.getPutType() == 0;
            setDeviceDirection();
        }
    }

    //添加灯组当做灯管理的处理或会话框
    private void setLightManagerUI() {
        // Shows the light-manager row, the key-setting row, their arrow, separators and tip
        // together; callers then set the texts.
        tvLightManager.setVisibility(View.VISIBLE);
        lightManagerLine.setVisibility(View.VISIBLE);
        tvLinkPanel.setVisibility(View.VISIBLE);
        ivArrow.setVisibility(View.VISIBLE);
        linkPanelLine.setVisibility(View.VISIBLE);
        tvConfigPanelTip.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading dialog and starts MainActivity; this activity does not call finish here.
     */
    private void onKickOutFinish() {
        hideLoaddialog();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Collects the editable fields into a string map, serializes it to JSON and passes it to the
     * view model. The loading dialog shown here is hidden by the http observer, which also
     * finishes the screen on SAVE_DEVICE_SUCCESS. The name is read from the displayed text, not
     * from device.
     */
    private void saveDeviceConfig() {
        if (null == device) {
            UIUtils.showToast("保存失败");
            return;
        }
        showLoaddialog();
        String name = meshSettingNameContent.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("devTag", device.getDevTag());
        map.put("devNo", device.getDevNo());
        // A null value from these getters is sent as the text "null" because of the string
        // concatenation; a null gatewayNo is sent as an empty string, and devTag and devNo are
        // put as they are.
        map.put("id", device.getId() + "");
        map.put("devName", name);
        map.put("roomId", device.getRoomId() + "");
        map.put("roomName", device.getRoomName() + "");
        map.put("icon", device.getIcon() + "");
        map.put("homeId", device.getHomeId() + "");
        map.put("gatewayNo", device.getGatewayNo() == null ? "" : device.getGatewayNo());
        map.put("gatewayCategory", device.getGatewayCategory() + "");
        // For sys panels the current keyPanelDevBean, including putType, is serialized into
        // keyParams first, so the saved devParams carry the chosen direction. This needs
        // lnParamsBean, which sysAndScenePanelUI set for the same category.
        if (MeshProductUtils.isSysPanel(device.getCategory())) {
            lnParamsBean.keyParams = JsonUtils.parseBeantojson(keyPanelDevBean);
            map.put("devParams", JsonUtils.parseBeantojson(lnParamsBean));
        }
        String param = JsonUtils.parseBeantojson(map);
        settingViewModel.saveDeviceConfig(param);
    }

    private void setViewWithValue() {

        // Sets the title texts, then attaches the device, http, gateway and firmware observers in
        // that order.
        titleBar.titleMiddle.setText(R.string.set);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
        setUIWithDeviceLive();
        setHttpListenerLive();
        setGateWaysLive();
        setFirmLive();
    }

    public void setFirmLive() {
        settingViewModel.getFirmLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // true shows the update dot and enables the firmware row; false makes the dot
                // INVISIBLE, which keeps its layout space, and disables the row.
                tvMeshFirmPoint.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
                tvMeshFirm.setEnabled(aBoolean);
            }
        });
    }

    private void setGateWaysLive() {
        settingViewModel.getGateWaysLiveData().observe(this, new Observer<GatewaysOfHome>() {
            @Override
            public void onChanged(@Nullable GatewaysOfHome gatewaysOfHome) {
                // A non-empty gateway list opens the picker; a null or empty list only shows a
                // toast.
                if (null != gatewaysOfHome.getData() && gatewaysOfHome.getData().size() > 0) {
                    showSelectPopup(gatewaysOfHome.getData());
                } else {
                    UIUtils.showToast("没有可关联的设备");
                }
            }
        });
    }

    public void setUIWithDeviceLive() {
        settingViewModel.getDeviceLiveData().observe(this, new Observer<DeviceDateBean>() {
            @Override
            public void onChanged(@Nullable DeviceDateBean deviceDateBean) {
                // null emissions are ignored, so the screen keeps its last values.
                if (null != deviceDateBean) {
                    device = deviceDateBean;
                    meshSettingAddressContent.setText(device.getDevNo());
                    meshSettingNameContent.setText(device.getDevName());
                    GlideImgManager.loadImage(CommonSettingActivity.this, device.getIcon(), meshSettingClassIcon);
                    meshSettingPositionContent.setText(device.getRoomName());
                    meshSettingAddressDevno.setText(device.getDevNo());

                    LogUtils.d("=======" + JsonUtils.parseBeantojson(device));
                    //获取关联网关名称
                    if (TextUtils.isEmpty(device.getGatewayNo()) || TextUtils.equals(device.getGatewayNo(), "notbind")) {
                        tvGateWayName.setText(getString(R.string.string_unlink_gateway));
                    } else {
                        // The gateway name is set only when DeviceUtils finds the gateway;
                        // otherwise the text keeps whatever it showed before.
                        GatewaysOfHome.DataBean bleDeice = DeviceUtils.getGatewayDev(device.getGatewayNo());
                        if (bleDeice != null) {
                            tvGateWayName.setText(bleDeice.getDevName());
                        }
                    }
                    if (device != null) {
                        // Writing needs canWrite to equal exactly "yes"; otherwise the delete row
                        // is hidden and the drawables are removed from the name and position
                        // titles.
                        if (!"yes".equals(device.getCanWrite())) {
                            meshSettingDelete.setVisibility(View.GONE);
                            meshSettingNameTitle.setCompoundDrawables(null, null, null, null);
                            meshSettingPosition.setCompoundDrawables(null, null, null, null);
                        }
                    }
                    // Runs on every emission in this order, so category rows follow the newest
                    // device data.
                    sysAndScenePanelUI();
                    lightLink();
                    lnPanelLink();
                }
            }
        });
    }

    //http请求的监听
    public void setHttpListenerLive() {
        settingViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                hideLoaddialog();
                // The loading dialog is hidden on every emission; SAVE_DEVICE_SUCCESS closes this
                // screen and DELETE_DEVICE_SUCCESS goes back to MainActivity, other codes do
                // nothing more.
                switch (integer) {
                    case SettingViewModel.SAVE_DEVICE_SUCCESS:
                        finish();
                        break;
                    case SettingViewModel.DELETE_DEVICE_SUCCESS:
                        onKickOutFinish();
                        break;
                }
            }
        });
    }

    //   弹出层的ui抽取
    private void showSelectPopup(List<GatewaysOfHome.DataBean> data) {
        // Only the gateway names are copied into datas, and both the adapter and the item click
        // read data.get(position), so the two lists must keep the same order.
        LogUtils.e("data==============" + JsonUtils.parseBeantojson(data));
        if (null == commonPopupWindow) {
            commonPopupWindow = new CommonPopupWindow(this, R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = (TextView) commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = (TextView) commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        List<String> datas = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        for (int i = 0; i < data.size(); i++) {
            datas.add(data.get(i).getDevName());
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismiss();
            }
        });

        ListView listView = (ListView) commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        CommonAdapter adapter = new CommonAdapter<String>(this, datas, R.layout.popup_gateway_line) {
            private boolean isOnline;

            @Override
            public void convert(ViewHolder holder, String item, int position) {

                // Each row hides the status line and shows the gateway name taken from data at the
                // same position.
                if (position < 0) return;
                GatewaysOfHome.DataBean dataBean = data.get(position);
                isOnline = true;
                holder.setViewVisible(R.id.tv_gateway_line, View.INVISIBLE);
                holder.setText(R.id.tv_gatewayname, dataBean.getDevName());
                holder.setViewBg(R.id.tv_gatewayname, isOnline ? Color.BLACK : R.color.color_969899);
            }
        };
        listView.setAdapter(adapter);
        // Dismissing restores the window alpha, which is dimmed to 0.6 right after the popup is
        // shown.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a gateway closes the popup, writes its category and devNo into device,
                // and hands it to updateDeviceData before asking the view model to link to that
                // gateway.
                if (position < 0) return;
                commonPopupWindow.dismiss();
                GatewaysOfHome.DataBean parent = data.get(position);
                device.setGatewayCategory(parent.getCategory());
                device.setGatewayNo(parent.getDevNo());
                settingViewModel.updateDeviceData(device);
                settingViewModel.linkGateWay(parent);
            }
        });
        // Anchored to the bottom of the root view with no offset.
        commonPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in init, so the application no longer calls this destroyed
        // activity.
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        // Node reset events are only logged; the screen does not react to them.
        if (event.getType().equals(NodeResetStatusMessage.class.getName())) {
            LogUtils.e("reset node");
        }
    }

    /**
     * Each choice sets isInstallVertical and putType, redraws the label, and posts the change at
     * once through updateDeviceParam, without waiting for the title-bar save.
     */
    private void selectInstallDirection() {
        if (deviceDirectionDialog == null) {
            deviceDirectionDialog = new DeviceDirectionDialog(this);
        }
        deviceDirectionDialog.setTvHorizontalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInstallVertical = false;
                if (null != keyPanelDevBean) {
                    keyPanelDevBean.setPutType(1);
                }
                setDeviceDirection();
                updateDeviceParam();
                deviceDirectionDialog.dismiss();
            }
        });
        deviceDirectionDialog.setTvVerticalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInstallVertical = true;
                if (null != keyPanelDevBean) {
                    keyPanelDevBean.setPutType(0);
                }
                setDeviceDirection();
                updateDeviceParam();
                deviceDirectionDialog.dismiss();
            }
        });
        deviceDirectionDialog.show();
    }

    private void setDeviceDirection() {
        // Redraws the direction label from isInstallVertical only, so callers must set the flag
        // first.
        tvInstallationName.
                setText(getString(isInstallVertical ?
                        R.string.string_select_vertical :
                        R.string.string_select_horizontal));
    }

    /**
     * Serializes keyPanelDevBean into lnParamsBean.keyParams and wraps it with devNo, homeId and
     * id in a DeviceParamsBean for setConfigParams. enqueue returns at once, so showLoaddialog at
     * the end runs before any callback; onComplete hides it later.
     */
    private void updateDeviceParam() {
        LogUtils.e("keyPanelSize:" + keyPanelDevBean.getMap().size());
        lnParamsBean.keyParams = JsonUtils.parseBeantojson(keyPanelDevBean);

        DeviceParamsBean deviceParamsBean = new DeviceParamsBean();
        deviceParamsBean.setDevNo(device.getDevNo());
        deviceParamsBean.setHomeId(device.getHomeId());
        deviceParamsBean.setId(device.getId());
        deviceParamsBean.setDevParams(JsonUtils.parseBeantojson(lnParamsBean));

        String jsonBeantojson = JsonUtils.parseBeantojson(deviceParamsBean);
        RetrofitManager.getInstance().setConfigParams(PostBody.toBody(jsonBeantojson))
                .enqueue(new MyCallback<DeviceData>() {
                    @Override
                    public void onComplete() {
                        hideLoaddialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        UIUtils.showToast("保存失败：" + error);
                    }

                    @Override
                    public void onSuccess(DeviceData deviceData) {
                        // Success needs a non-null body whose code equals 200; it then dispatches
                        // a REFRESH_DEVICE DeviceEvent through the application so listeners reload
                        // the device.
                        if (deviceData != null &&
                                Objects.equals(deviceData.getCode(), 200)) {
                            TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
                            UIUtils.showToast("修改成功");
                        } else {
                            UIUtils.showToast("修改失败");
                        }
                    }
                });
        showLoaddialog();
    }
}
