/*
 * Shows one mesh switch device by combining two status sources: a Bluetooth mesh node found in the
 * local mesh by address and MAC, and a cloud device record fetched over HTTP or pushed through
 * EventBus. init resolves the address, MAC and category either from separate intent extras or from
 * a JSON device record. initData and onStart then register listeners and start the network and
 * mesh queries, and their callbacks refresh the shared fields mDeviceInfo, mDeviceObject,
 * mDataBean and mStatesBean. initState and online redraw the switch from those fields, preferring
 * the Bluetooth on/off value whenever it is not -1. Toggling goes over the mesh first and falls
 * back to an MQTT publish built from the device's abilities.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.bean.AbilitiesData;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.DevParamsMeshBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.MeshDeviceDataBean;
import com.solrelin.wywl.dxy.bean.MeshDeviceServiceBean;
import com.solrelin.wywl.dxy.bean.MeshFaultFlagBean;
import com.solrelin.wywl.dxy.bean.MeshWarningFlagBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.W1Status;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.MeshControlDialog;
import com.solrelin.wywl.dxy.view.RippleLayout;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * mesh 设备
 */
public class MeshDeviceActivity extends BaseActivity implements EventListener<String> {

    /**
     * Intent extra keys that init reads only when no JSON "data" extra is present;
     * createStartIntent fills all four of them.
     */
    public static final String DATA_MESH_DEVICE_NAME = "data_mesh_device_name";
    public static final String DATA_MESH_MAC = "data_mesh_mac";
    public static final String DATA_MESH_ADDRESS = "data_mesh_address";
    public static final String DATA_MESH_DEVICE_CATEGORY = "data_mesh_device_category";

    private final static String TAG = "MeshDeviceActivity ";

    /**
     * Request code for the settings screen; onActivityResult handles only results that carry this
     * code.
     */
    private final static int REQUEST_CODE = 0x67;

    /**
     * Row of Bluetooth-side warning and fault indicators coloured by updateFlag; onStart shows it
     * and hides the server warning icon list whenever it starts mesh polling.
     */
    @BindView(R.id.mesh_device_flag_container)
    View meshDeviceFlagContainer;
    @BindView(R.id.meshDeviceQianYa)
    TextView meshDeviceQianYa;
    @BindView(R.id.meshDeviceGuoYa)
    TextView meshDeviceGuoYa;
    @BindView(R.id.meshDeviceGuoWen)
    TextView meshDeviceGuoWen;
    @BindView(R.id.meshDeviceGuoZai)
    TextView meshDeviceGuoZai;
    @BindView(R.id.meshDeviceLouDian)
    TextView meshDeviceLouDian;
    @BindView(R.id.meshDeviceGuoGongLv)
    TextView meshDeviceGuoGongLv;
    @BindView(R.id.meshDeviceDianLiang)
    TextView meshDeviceDianLiang;

    /**
     * Switch image; online, offline and turn each set its drawable, and a tap opens the control
     * dialog.
     */
    @BindView(R.id.mesh_device_switch)
    ImageView meshDeviceSwitch;

    @BindView(R.id.mesh_device_an)
    TextView meshDeviceAn;

    @BindView(R.id.mesh_device_kw)
    TextView meshDeviceKw;

    @BindView(R.id.mesh_device_v)
    TextView meshDeviceV;

    /**
     * Connection indicators set by initState: 4g marks the cloud link, bluetooth the mesh link,
     * line1 shows only when both are up, and offline shows only when neither is.
     */
    @BindView(R.id.mesh_device_4g)
    View meshDevice4g;

    @BindView(R.id.mesh_device_bluetooth)
    View meshDeviceBluetooth;

    @BindView(R.id.mesh_device_line1)
    View meshDeviceLine1;

    @BindView(R.id.mesh_device_offline)
    View meshDeviceOffline;

    @BindView(R.id.mesh_device_container)
    View meshDeviceContainer;

    /**
     * Its ripple animation marks an MQTT toggle that is waiting for an answer; while it runs,
     * switch taps are ignored, and initState stops it.
     */
    @BindView(R.id.mesh_device_switch_container)
    RippleLayout meshDeviceSwitchContainer;

    /**
     * container3 is shown by offline and container2 by online, and each call hides the other one.
     */
    @BindView(R.id.mesh_device_container3)
    View meshDeviceContainer3;

    @BindView(R.id.mesh_device_container2)
    View meshDeviceContainer2;

    /**
     * The three countdown views are always shown or hidden together by the countdown callbacks in
     * onStart.
     */
    @BindView(R.id.mesh_device_count_down)
    TextView meshDeviceCountDown;

    @BindView(R.id.mesh_device_down_time)
    TextView meshDeviceDownTime;

    @BindView(R.id.mesh_device_flag_list_container)
    View meshDeviceFlagListContainer;

    /**
     * Holds the server-side warning icons filled by initAdapter.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.countdown_textview)
    TimeRunTextView countDownTextview;

    /**
     * Cloud-side device record: getConnected() of 1 means the cloud link is up, and getState() of
     * 0 is drawn as off. It is replaced by loadState and by EventBus pushes.
     */
    private DeviceObject mDeviceObject;

    private String deviceName;

    /**
     * Mesh unicast address; -1 when the intent extra is absent, which keeps onStart from polling
     * the node.
     */
    private int mMeshAddress;
    /**
     * MAC with colon separators; the network calls strip the colons to get the device number,
     * while getDeviceInfo compares the colon form.
     */
    private String mMeshMac;
    private String mCategory;

    /**
     * Full device record including abilities; null when the screen is opened through
     * createStartIntent, until initData's lookup finds a match.
     */
    private DeviceDateBean mDataBean;

    /**
     * Runs the delayed refresh that turn posts after a toggle; a matching EventBus update and
     * onDestroy clear it.
     */
    private Handler cancelAnim = new Handler(Looper.getMainLooper());
    /**
     * Seconds left on the active countdown, computed in onStart.
     */
    private int time;


    /**
     * Builds the intent for the path without a JSON record, so init leaves mDataBean null and
     * initData later looks the device up by MAC.
     */
    public static Intent createStartIntent(Context context, String mac, String category, String name, int address) {
        Intent intent = new Intent(context, MeshDeviceActivity.class);
        intent.putExtra(DATA_MESH_DEVICE_NAME, name);
        intent.putExtra(DATA_MESH_MAC, mac);
        intent.putExtra(DATA_MESH_ADDRESS, address);
        intent.putExtra(DATA_MESH_DEVICE_CATEGORY, category);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_mesh;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // A non-empty "data" extra holds a serialized DeviceDateBean and takes priority over the
        // separate extras.
        String deviceDataBean = getIntent().getStringExtra("data");
        deviceName = null;
        if (TextUtils.isEmpty(deviceDataBean)) {
            mMeshAddress = intent.getIntExtra(DATA_MESH_ADDRESS, -1);
            mMeshMac = intent.getStringExtra(DATA_MESH_MAC);
            deviceName = intent.getStringExtra(DATA_MESH_DEVICE_NAME);
            mCategory = intent.getStringExtra(DATA_MESH_DEVICE_CATEGORY);
        } else {
            mDataBean = JsonUtils.parseJsonToBean(deviceDataBean, DeviceDateBean.class);
            // Device params are JSON nested inside the record; the mesh address and the bare MAC
            // both come from them.
            DevParamsMeshBean paramsBean = JsonUtils.parseJsonToBean(mDataBean.getDevParams(), DevParamsMeshBean.class);
            mDeviceObject = mDataBean.getDeviceObject();
            deviceName = mDataBean.getDevName();
            mCategory = mDataBean.getCategory();

            if (paramsBean != null) {
                try {
                    // A meshid that is not numeric is only logged, and mMeshAddress keeps its
                    // current value.
                    mMeshAddress = Integer.valueOf(paramsBean.getMeshid());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Inserts a colon before every even index except the first and the last, so
                // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6", the form that getDeviceInfo compares
                // with node MACs.
                char[] charArray = paramsBean.getMac().toCharArray();
                StringBuffer stringBuffer = new StringBuffer(charArray.length * 2);
                int length = charArray.length;
                for (int i = 0; i < length; i++) {
                    if ((i > 0 && i < length - 1) && i % 2 == 0) {
                        stringBuffer.append(":");
                    }
                    stringBuffer.append(charArray[i]);
                }
                mMeshMac = stringBuffer.toString();
            }
        }


        // Guarantees a non-null MAC, so the later replace(":", "") calls and getDeviceInfo's
        // comparison always have a value.
        if (TextUtils.isEmpty(mMeshMac)) {
            mMeshMac = "";
        }
        LogUtils.i(TAG + "mac : " + mMeshMac);
        LogUtils.i(TAG + "mesh address : " + mMeshAddress);

        // The mesh node is resolved once here and not looked up again in this class; only
        // clickSwitch writes its on/off value.
        mDeviceInfo = getDeviceInfo();
    }

    @Override
    protected void initData() {
        // Listens for vendor status replies and for mesh disconnect and node-status events;
        // performed handles all three, and onDestroy removes the listener.
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        // Delivers cloud DeviceObject pushes to onMessageEventAsync; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Without a record, fetches every device in the current home and picks the first one whose
        // device number equals the MAC without colons.
        if (mDataBean == null) {
            RetrofitManager.getInstance().myhomedevices(ConstantData.HOOMID).enqueue(new MyCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    if (data == null) {
                        return;
                    }
                    MyHomeDevices bean = GsonUtil.getBean(data, MyHomeDevices.class);
                    List<DeviceDateBean> deviceDateBeans = bean.getData();
                    if (deviceDateBeans == null || deviceDateBeans.isEmpty()) {
                        return;
                    }
                    String devno = mMeshMac.replace(":", "");
                    int i = 0;
                    for (int length = deviceDateBeans.size(); i < length; i++) {
                        DeviceDateBean dateBean = deviceDateBeans.get(i);
                        if (Objects.equals(devno, dateBean.getDevNo())) {
                            mDataBean = dateBean;
                            // Starts the abilities request that turn needs to build its MQTT
                            // command, then shows the real name and fetches the cloud state.
                            loadSpecifications();
                            deviceName = mDataBean.getDevName();
                            titleBar.titleMiddle.setText(deviceName);
                            loadState();
                            return;
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else if (mDataBean.getAbilities() == null) {
            loadSpecifications();
        }
    }

    @Override
    protected void initView() {
        // The right title icon opens the settings screen through onViewClick.
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(this);

        meshDeviceSwitch.setOnClickListener(this);

        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.meshDeviceTimer).setOnClickListener(this);
        findViewById(R.id.meshDeviceCountDown).setOnClickListener(this);
        // Falls back to a generic Bluetooth device title when no name is known yet.
        titleBar.titleMiddle.setText(TextUtils.isEmpty(deviceName) ? "蓝牙设备" : deviceName);
        findViewById(R.id.meshDeviceData).setOnClickListener(this);
        // Draws the first state from whatever init resolved; the network and mesh callbacks redraw
        // it later.
        initState();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        boolean isOnline;
        int id = v.getId();
        switch (id) {
            case R.id.title_image_right:
                // Passes the record to settings as JSON; the renamed device comes back in
                // onActivityResult.
                String s = JsonUtils.parseBeantojson(mDataBean);
                Intent setintent = MeshDeviceSettingActivity.createStartIntent(this, mMeshMac, mCategory, mMeshAddress, s);
                startActivityForResult(setintent, REQUEST_CODE);
                break;
            case R.id.meshDeviceTimer:
                // Timer and countdown screens open only while the cloud record reports a
                // connection; they receive the category and the MAC without colons.
                isOnline = mDeviceObject != null && mDeviceObject.getConnected() != 0;
                if (isOnline) {
                    Intent intent = new Intent(this, TimingActicity.class);
                    intent.putExtra("category", mCategory);
                    intent.putExtra("devno", mMeshMac.replace(":", ""));
                    intent.putExtra("stategateway", mDeviceObject != null ? mDeviceObject.getConnected() : 0);
                    UIUtils.startActivity(intent);
                } else {
                    UIUtils.showToast("设备未联网，无法操作");
                }

                break;
            case R.id.meshDeviceCountDown:
                isOnline = mDeviceObject != null && mDeviceObject.getConnected() != 0;
                if (isOnline) {
                    Intent intent1 = new Intent(this, CountDownActivity.class);
                    intent1.putExtra("category", mCategory);
                    intent1.putExtra("devno", mMeshMac.replace(":", ""));
                    UIUtils.startActivity(intent1);
                } else {
                    UIUtils.showToast("设备未联网，无法操作");
                }
                break;
            case R.id.mesh_device_switch:
                // A running ripple means an earlier MQTT toggle is still pending, so repeated taps
                // are dropped until initState stops it.
                if (meshDeviceSwitchContainer.isRippleAnimationRunning()) {
                    return;
                }

                // Control is refused only when both paths are down: no usable Bluetooth value and
                // no cloud connection.
                if ((mDeviceInfo == null || mDeviceInfo.getOnOff() == -1) && (mDeviceObject == null || mDeviceObject.getConnected() == 0)) {
                    UIUtils.showToast("设备离线，无法控制");
                    return;
                }

                // The record is required because the dialog reads its category and the MQTT path
                // reads its abilities.
                if (mDataBean == null) {
                    UIUtils.showToast("设备数据异常，请删除后重新添加");
                    return;
                }
                MeshControlDialog meshControlDialog = new MeshControlDialog(this);
                String categoryName = mDataBean.getCategory();
                // The flag given to the dialog is true when Bluetooth reports 0; otherwise it is
                // true when the cloud state is 0.
                if (mDeviceInfo != null && mDeviceInfo.getOnOff() == 0) {
                    isOnline = true;
                } else {
                    isOnline = mDeviceObject != null && mDeviceObject.getState() == 0;
                }

                meshControlDialog.setControlState(categoryName, isOnline);
                // Confirming in the dialog performs the toggle and then closes the dialog.
                meshControlDialog.setLeftOnClickListener(view -> {
                    clickSwitch();
                    meshControlDialog.dismiss();
                });
                meshControlDialog.show();

                break;
            case R.id.meshDeviceData:
                // Passes the last mesh readings and the last cloud readings; either one may still
                // be null.
                startActivity(MeshDataActivity.createStartIntent(this, mMeshMac, mCategory, deviceName, mMeshAddress, mBean, mStatesBean));
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    /**
     * Toggles over Bluetooth when the node has a value and falls back to MQTT. For example, a node
     * at 0 gets 1 sent; if setOnOff returns false, turn(1) publishes the same target over MQTT
     * instead.
     */
    private void clickSwitch() {
        if (mDeviceInfo != null && mDeviceInfo.getOnOff() != -1) {
            int onOff;
            int reverse;
            if (mDeviceInfo.getOnOff() == 0) {
                reverse = 1;
                onOff = 1;
            } else {
                reverse = 0;
                onOff = 0;
            }
            boolean b = MeshCommand.getInstance().setOnOff(mDeviceInfo.meshAddress, reverse, true, 0);
            if (b) {
                // The local value is updated at once, so online draws the new state without
                // waiting for a reply.
                mDeviceInfo.setOnOff(onOff);
                online();
            } else {
                turn(onOff);
            }
        } else if (mDeviceObject != null && mDeviceObject.getConnected() != 0) {
            int value = mDeviceObject.getState() != 0 ? 0 : 1;
            turn(value);
        } else {
            UIUtils.showToast("设备离线，无法控制");

            if (mDeviceInfo != null) {
                // Still asks the node for a status reply even though control was refused.
                MeshCommand.getInstance().getVendorSate(mDeviceInfo.meshAddress);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The settings screen returns the device name and its updated record; the name is
            // applied to the title even when the JSON does not parse.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String name = data.getStringExtra("data_mesh_name");

                String dataJson = data.getStringExtra("data_mesh_data");
                DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(dataJson, DeviceDateBean.class);

                if (deviceDateBean != null) {
                    mDataBean = deviceDateBean;
                }

                if (mDataBean != null) {
                    mDataBean.setDevName(name);
                }
                titleBar.titleMiddle.setText(name);
            }
        }
    }

    /**
     * Shows the offline switch image and swaps container2 for container3, the reverse of the last
     * two steps in online.
     */
    private void offline() {
        meshDeviceSwitch.setImageResource(R.mipmap.ic_mesh_switch_offline);
        meshDeviceContainer.setBackgroundResource(R.color.bg_switchclose);
        meshDeviceContainer2.setVisibility(View.GONE);
        meshDeviceContainer3.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus and mesh listeners and drops any pending post-toggle refresh,
        // so no callback touches the views after destruction.
        EventBus.getDefault().unregister(this);
        TelinkMeshApplication.getInstance().removeEventListener(this);
        cancelAnim.removeCallbacksAndMessages(null);
    }

    /**
     * Derives the connection mode from both sources and redraws the indicators for four cases:
     * both links, cloud only, Bluetooth only, or neither. It stops any ripple first, so each
     * refresh ends the waiting animation started by turn.
     */
    private void initState() {
        DeviceObject deviceObject = mDeviceObject;

        meshDeviceSwitchContainer.stopRippleAnimation();

        // Cloud counts only when connected is exactly 1 and the phone itself has network;
        // Bluetooth counts whenever the node's value is not -1.
        boolean cloudOnline = deviceObject != null && deviceObject.getConnected() == 1 && NetworkUtils.isConnected();
        boolean blueOnline = mDeviceInfo != null && mDeviceInfo.getOnOff() != -1;
        if (cloudOnline && blueOnline) {
            meshDevice4g.setVisibility(View.VISIBLE);
            meshDeviceLine1.setVisibility(View.VISIBLE);
            meshDeviceBluetooth.setVisibility(View.VISIBLE);
            meshDeviceOffline.setVisibility(View.INVISIBLE);
            online();
        } else if (cloudOnline) {
            meshDevice4g.setVisibility(View.VISIBLE);
            meshDeviceLine1.setVisibility(View.GONE);
            meshDeviceBluetooth.setVisibility(View.GONE);
            meshDeviceOffline.setVisibility(View.INVISIBLE);
            online();
        } else if (blueOnline) {
            meshDevice4g.setVisibility(View.GONE);
            meshDeviceLine1.setVisibility(View.GONE);
            meshDeviceBluetooth.setVisibility(View.VISIBLE);
            meshDeviceOffline.setVisibility(View.INVISIBLE);
            online();
        } else {
            meshDevice4g.setVisibility(View.GONE);
            meshDeviceLine1.setVisibility(View.GONE);
            meshDeviceBluetooth.setVisibility(View.GONE);
            meshDeviceOffline.setVisibility(View.VISIBLE);
            meshDeviceContainer.setBackgroundResource(R.color.bg_switchclose);
            offline();
        }
    }

    /**
     * Picks the switch image. Without a Bluetooth value it uses the cloud state (0 off, anything
     * else on), and only when the cloud link is 1. With a Bluetooth value, 0 and 1 set the image
     * and any other value leaves it unchanged.
     */
    private void online() {
        if (mDeviceInfo == null || mDeviceInfo.getOnOff() == -1) {
            if (mDeviceObject != null && mDeviceObject.getConnected() == 1) {
                if (mDeviceObject.getState() == 0) {
                    meshDeviceSwitch.setImageResource(R.drawable.slt_mesh_switch_close);
                    meshDeviceContainer.setBackgroundResource(R.color.bg_switchclose);
                } else {
                    meshDeviceSwitch.setImageResource(R.drawable.slt_mesh_switch_open);
                    meshDeviceContainer.setBackgroundResource(R.color.themcolor);
                }
            }
        } else {
            int value = mDeviceInfo.getOnOff();
            LogUtils.i(TAG + "mesh mDeviceInfo state: " + value);
            switch (value) {
                case 0:
                    meshDeviceSwitch.setImageResource(R.drawable.slt_mesh_switch_close);
                    meshDeviceContainer.setBackgroundResource(R.color.bg_switchclose);
                    meshDeviceSwitchContainer.stopRippleAnimation();
                    break;
                case 1:
                    meshDeviceSwitch.setImageResource(R.drawable.slt_mesh_switch_open);
                    meshDeviceContainer.setBackgroundResource(R.color.themcolor);
                    meshDeviceSwitchContainer.stopRippleAnimation();
                    break;
            }
        }
        meshDeviceContainer2.setVisibility(View.VISIBLE);
        meshDeviceContainer3.setVisibility(View.GONE);
    }


    /**
     * Set by VendorStateTask when a status request was sent; the next readings reply then requests
     * the flag bytes once and clears it.
     */
    private boolean mSendState;

    /**
     * Shared callback for the breaker status request, so every reply goes through initAdapter.
     */
    private MyCallback<W1Status> w1StatusMyCallback = new MyCallback<W1Status>() {
        @Override
        public void onSuccess(W1Status w1Status) {
            initAdapter(w1Status);
        }

        @Override
        public void onFailure(int code, String msg) {

        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Created on the first non-empty warning list and reused for later lists.
     */
    private CommonRecyclerViewAdapter<W1Status.DataBean.WarnIconsBean> adapter;

    private void loadBreakerStatus() {
        // The breaker status is keyed by category and the MAC without colons.
        RetrofitManager.getInstance().breakerStatus(mCategory, mMeshMac.replace(":", "")).enqueue(w1StatusMyCallback);
    }

    /**
     * Fetches the cloud record; on success it redraws the state, then loads warnings and readings,
     * and loadDeviceData depends on the new mDeviceObject.
     */
    private void loadState() {
        RetrofitManager.getInstance().devicedetail(mCategory, mMeshMac.replace(":", "")).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData deviceData) {
                mDeviceObject = deviceData.getData().getDeviceObject();
                initState();
                loadBreakerStatus();
                loadDeviceData();
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initAdapter(W1Status w1Status) {
        // Server warning icons are used only when Bluetooth has no value; with Bluetooth, the flag
        // row drawn by updateFlag stays in place.
        if (mDeviceInfo != null && mDeviceInfo.getOnOff() != -1) {
            return;
        }

        // A null or empty icon list leaves both containers as they are.
        if (w1Status != null && w1Status.getData().getWarnIcons() != null && w1Status.getData().getWarnIcons().size() > 0) {
            meshDeviceFlagContainer.setVisibility(View.INVISIBLE);
            meshDeviceFlagListContainer.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new CommonRecyclerViewAdapter<W1Status.DataBean.WarnIconsBean>(this, w1Status.getData().getWarnIcons()) {
                    @Override
                    public void convert(CommonRecyclerViewHolder holder, W1Status.DataBean.WarnIconsBean warnIconsBean, int position) {
                        holder.setImage(R.id.iv_qianya, warnIconsBean.getIcon());
                    }

                    @Override
                    public int getLayoutViewId(int viewType) {
                        return R.layout.item_homepage_switch;
                    }
                };
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                // 横向列表
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // 列数与告警图标数量相同
                GridLayoutManager layoutmanager = new GridLayoutManager(this, w1Status.getData().getWarnIcons().size());

                //绑定adapter
                recyclerview.setLayoutManager(layoutmanager);
                recyclerview.setAdapter(adapter);
            } else {
                // Later lists replace the adapter's data instead of building a new adapter.
                adapter.refreshDatas(w1Status.getData().getWarnIcons(), true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the abilities in mDataBean; both callers run it only after mDataBean is non-null.
     */
    private void loadSpecifications() {
        RetrofitManager.getInstance().specifications(mCategory, mMeshMac.replace(":", "")).enqueue(new MyCallback<AbilitiesData>() {
            @Override
            public void onSuccess(AbilitiesData data1) {
                if (data1 != null && data1.getData() != null) {
                    mDataBean.setAbilities(data1.getData());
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

    /**
     * Finds the node that matches both the address and the colon MAC; returns null when there is
     * no mesh, no node, or no match.
     */
    private NodeInfo getDeviceInfo() {
        MeshInfo meshInfo = TelinkMeshApplication.getInstance().getMesh();
        if (meshInfo == null) return null;
        List<NodeInfo> nodes = meshInfo.nodes;
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        for (NodeInfo node : nodes) {
            if (node.meshAddress == mMeshAddress && Objects.equals(mMeshMac, node.macAddress)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Main-thread handler for VendorStateTask; onStop clears it.
     */
    private Handler stateHandler = new Handler(Looper.getMainLooper());
    /**
     * True between onStart and onStop; VendorStateTask checks it before it sends.
     */
    private boolean isOnStart;

    @Override
    protected void onStart() {
        super.onStart();
        isOnStart = true;

        // Polls the node only when an address is known and the mesh service exists; the Bluetooth
        // flag row then replaces the warning list.
        if (mMeshAddress != -1 && MeshService.getInstance() != null) {
            meshDeviceFlagContainer.setVisibility(View.VISIBLE);
            meshDeviceFlagListContainer.setVisibility(View.GONE);
            stateHandler.post(new VendorStateTask());
        }

        // Readings and warnings reload on each start; loadDeviceData returns early unless only the
        // cloud is usable.
        loadDeviceData();
        loadBreakerStatus();

        // Queries the active countdown for this device so the screen can show the remaining time.
        RetrofitManager.getInstance().countdownDetail(mCategory, mMeshMac.replace(":", ""), "").enqueue(new MyCallback<CountDownTime>() {

            @Override
            public void onSuccess(CountDownTime countDownTime) {
                long currentDate = System.currentTimeMillis();
                // Elapsed seconds since the countdown began; for example, a current time of 1000 s
                // and a start of 940 s give 60, and with a timespan of 300 the display gets time =
                // 240.
                int starttime = (int) (currentDate / 1000 - countDownTime.getData().getStarttime());
                // The countdown is shown only while it is still running and its status is
                // userStart; any other case hides the three views.
                if (starttime < countDownTime.getData().getTimespan() && countDownTime.getData().getStatus().equals("userStart")) {
                    countDownTextview.setVisibility(View.VISIBLE);
                    meshDeviceDownTime.setVisibility(View.VISIBLE);
                    meshDeviceCountDown.setVisibility(View.VISIBLE);
                    time = countDownTime.getData().getTimespan() - starttime;//获取到当前时间跟计时时间的时间差
                    // A TurnOn action picks the lateropen text; any other action picks laterclose.
                    if (countDownTime.getData().getTodo().equals("TurnOn")) {
                        meshDeviceDownTime.setText(UIUtils.getString(BaseApplication.getContext(), R.string.lateropen));
                    } else {
                        meshDeviceDownTime.setText(UIUtils.getString(BaseApplication.getContext(), R.string.laterclose));
                    }
                    countDownTextview.startTime(time, "2");//开始计时
                    countDownTextview.setTimeViewListener(new TimeRunTextView.OnTimeViewListener() {
                        @Override
                        public void onTimeStart() {

                        }

                        @Override
                        public void onTimeEnd() {
                            // When time runs out, hides the countdown views and shows a toast on
                            // the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    countDownTextview.setVisibility(View.GONE);
                                    meshDeviceDownTime.setVisibility(View.GONE);
                                    meshDeviceCountDown.setVisibility(View.GONE);
                                    UIUtils.showToast(UIUtils.getString(BaseApplication.getContext(), R.string.countdown_timeend));

                                }
                            });
                        }

                        @Override
                        public void onTimeChange(long time) {

                        }
                    });

                } else {
                    countDownTextview.setVisibility(View.GONE);
                    meshDeviceDownTime.setVisibility(View.GONE);
                    meshDeviceCountDown.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed query also hides the countdown views.
                countDownTextview.setVisibility(View.GONE);
                meshDeviceDownTime.setVisibility(View.GONE);
                meshDeviceCountDown.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void loadDeviceData() {
        // 仅在蓝牙不可用且设备联网时从服务端获取数据
        if ((mDeviceInfo != null && mDeviceInfo.getOnOff() != -1) || mDeviceObject == null || mDeviceObject.getConnected() != 1) {
            return;
        }
        RetrofitManager.getInstance().getDeviceData(mCategory, mMeshMac.replace(":", "")).enqueue(new MyCallback<MeshDeviceServiceBean>() {
            @Override
            public void onSuccess(MeshDeviceServiceBean deviceServiceBean) {
                MeshDeviceServiceBean.DataBean data1 = deviceServiceBean.getData();
                if (data1 == null) {
                    return;
                }
                // Kept so the data screen can receive the last cloud readings.
                mStatesBean = data1.getStates();

                if (mStatesBean == null) {
                    return;
                }
                // Cloud readings arrive in hundredths; for example, a power value of 2205 shows as
                // 22.05.
                DecimalFormat format = new DecimalFormat("0.00");
                meshDeviceAn.setText(String.format(UIUtils.getString(R.string.mesh_device_an), format.format(mStatesBean.getPower() / 100F)));
                meshDeviceV.setText(String.format(UIUtils.getString(R.string.mesh_device_v), format.format(mStatesBean.getVoltage() / 100F)));
                meshDeviceKw.setText(String.format(UIUtils.getString(R.string.mesh_device_kw), format.format(mStatesBean.getPowerrate() / 100F)));
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends one vendor status request to the node and records in mSendState whether it went out;
     * the isOnStart check makes a task that runs after onStop do nothing.
     */
    private class VendorStateTask implements Runnable {

        VendorStateTask() {

        }

        @Override
        public void run() {
            if (!isOnStart) return;
            mSendState = MeshCommand.getInstance().getVendorSate(mMeshAddress);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling: clears the flag and drops a VendorStateTask that has not run yet.
        isOnStart = false;
        stateHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject param) {
        LogUtils.d("name=========" + mMeshMac);
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(param));
        // Accepts a push only for this device, comparing device numbers without regard to case
        // against the MAC without colons.
        if (param.getDevno().equalsIgnoreCase(mMeshMac.replace(":",""))) {
            // The new state has arrived, so the 10-second fallback refresh from turn is no longer
            // needed.
            cancelAnim.removeCallbacksAndMessages(null);
            LogUtils.d("更改状态=" + param.getState() + "=" + param.getDevno());
            mDeviceObject = param;
            initState();
        }
    }

    @Override
    public void performed(Event<String> event) {
        LogUtils.i(TAG + "event type = " + event.getType());

        // Handles vendor status only from this node's address; every such reply redraws the state
        // before its parameters are checked.
        if (event.getType().equals(VendorStatusMessage.class.getName())) {
            StatusNotificationEvent e = (StatusNotificationEvent) event;
            int src = e.getNotificationMessage().getSrc();
            if (src != mMeshAddress) {
                return;
            }
            initState();
            byte[] params = e.getNotificationMessage().getParams();

            // At least 6 bytes are needed, because bytes 1 to 5 form the hex key that selects how
            // the reply is parsed.
            if (params == null || params.length < 6) {
                return;
            }
            LogUtils.i(TAG + "params = " + ByteUtils.toHexString(params));

            byte[] flag = new byte[5];

            System.arraycopy(params, 1, flag, 0, flag.length);

            LogUtils.i(TAG + "flag = " + ByteUtils.toHexString(flag));

            String hexString = ByteUtils.toHexString(flag);

            // One key marks a readings reply and the other a flags reply; any other key is
            // ignored.
            switch (hexString) {
                case "02040c1000":
                    parsingData(params);
                    // After the first readings reply to a sent state request, the flag bytes are
                    // requested once.
                    if (mSendState) {
                        MeshCommand.getInstance().getVendorFlag(mMeshAddress);
                    }
                    mSendState = false;
                    break;
                case "0204020400":
                    parsingFlag(params);
                    break;
            }
        } else if ("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED".equals(event.getType())
                || "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED".equals(event.getType())
        ) {
            // Disconnects and node status changes only redraw the connection state.
            initState();
        }
    }

    /**
     * Last readings decoded from the mesh, passed on to the data screen.
     */
    private MeshDeviceDataBean mBean;

    /**
     * Mesh node for this device, or null; code throughout treats getOnOff() of -1 as no usable
     * Bluetooth state.
     */
    private NodeInfo mDeviceInfo;
    private MeshDeviceServiceBean.DataBean.StatesBean mStatesBean;

    /**
     * Needs 10 bytes: bytes 6 and 7 hold the warning flags, and bytes 8 and 9 hold the fault
     * flags.
     */
    private void parsingFlag(final byte[] params) {
        if (params.length < 10) {
            return;
        }
        MeshWarningFlagBean warningFlagBean = MeshWarningFlagBean.parsing(params[6], params[7]);
        MeshFaultFlagBean faultFlagBean = MeshFaultFlagBean.parsing(params[8], params[9]);
        LogUtils.i(TAG + "" + ByteUtils.toHexString(new byte[]{params[6], params[7], params[8], params[9]}));
        updateFlag(warningFlagBean, faultFlagBean);
    }

    /**
     * Needs 30 bytes; the 24 bytes starting at offset 6 are decoded by MeshDeviceDataBean.
     */
    private void parsingData(final byte[] params) {
        byte[] data = new byte[24];
        if (params.length < 6 + data.length) {
            return;
        }
        System.arraycopy(params, 6, data, 0, 24);
        MeshDeviceDataBean bean = new MeshDeviceDataBean(data);
        updateData(bean);
    }

    /**
     * Stores the decoded readings for the data screen and shows three of them with two decimals,
     * for example 5.5 as 5.50.
     */
    private void updateData(MeshDeviceDataBean bean) {
        LogUtils.i(TAG + bean.toString());
        mBean = bean;
        DecimalFormat format = new DecimalFormat("0.00");

        meshDeviceAn.setText(String.format(UIUtils.getString(R.string.mesh_device_an), format.format(bean.yougongnengliang)));
        meshDeviceV.setText(String.format(UIUtils.getString(R.string.mesh_device_v), format.format(bean.dianya)));
        meshDeviceKw.setText(String.format(UIUtils.getString(R.string.mesh_device_kw), format.format(bean.yougonggonglv)));
    }

    /**
     * For each of the seven indicators, a fault colour wins over a warning colour, and when
     * neither is set the tint is removed and the text gets the normal colour. The drawable tint
     * calls need API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateFlag(MeshWarningFlagBean warningFlagBean, MeshFaultFlagBean faultFlagBean) {

        ColorStateList fault = getResources().getColorStateList(R.color.mesh_fault);
        ColorStateList warning = getResources().getColorStateList(R.color.mesh_warning);
        int normal = getResources().getColor(R.color.color_C8CACC);

        if (faultFlagBean.qianya) {
            meshDeviceQianYa.setCompoundDrawableTintList(fault);
            meshDeviceQianYa.setTextColor(fault);
        } else {
            if (warningFlagBean.qianya) {
                meshDeviceQianYa.setCompoundDrawableTintList(warning);
                meshDeviceQianYa.setTextColor(warning);
            } else {
                meshDeviceQianYa.setCompoundDrawableTintList(null);
                meshDeviceQianYa.setTextColor(normal);
            }
        }

        if (faultFlagBean.guoya) {
            meshDeviceGuoYa.setCompoundDrawableTintList(fault);
            meshDeviceGuoYa.setTextColor(fault);
        } else {
            if (warningFlagBean.guoya) {
                meshDeviceGuoYa.setCompoundDrawableTintList(warning);
                meshDeviceGuoYa.setTextColor(warning);
            } else {
                meshDeviceGuoYa.setCompoundDrawableTintList(null);
                meshDeviceGuoYa.setTextColor(normal);
            }
        }

        if (faultFlagBean.wendu) {
            meshDeviceGuoWen.setCompoundDrawableTintList(fault);
            meshDeviceGuoWen.setTextColor(fault);
        } else {
            if (warningFlagBean.wendu) {
                meshDeviceGuoWen.setCompoundDrawableTintList(warning);
                meshDeviceGuoWen.setTextColor(warning);
            } else {
                meshDeviceGuoWen.setCompoundDrawableTintList(null);
                meshDeviceGuoWen.setTextColor(normal);
            }
        }

        if (faultFlagBean.guozai) {
            meshDeviceGuoZai.setCompoundDrawableTintList(fault);
            meshDeviceGuoZai.setTextColor(fault);
        } else {
            if (warningFlagBean.guozai) {
                meshDeviceGuoZai.setCompoundDrawableTintList(warning);
                meshDeviceGuoZai.setTextColor(warning);
            } else {
                meshDeviceGuoZai.setCompoundDrawableTintList(null);
                meshDeviceGuoZai.setTextColor(normal);
            }
        }

        if (faultFlagBean.loudian) {
            meshDeviceLouDian.setCompoundDrawableTintList(fault);
            meshDeviceLouDian.setTextColor(fault);
        } else {
            if (warningFlagBean.loudian) {
                meshDeviceLouDian.setCompoundDrawableTintList(warning);
                meshDeviceLouDian.setTextColor(warning);
            } else {
                meshDeviceLouDian.setCompoundDrawableTintList(null);
                meshDeviceLouDian.setTextColor(normal);
            }
        }

        if (faultFlagBean.guogonglv) {
            meshDeviceGuoGongLv.setCompoundDrawableTintList(fault);
            meshDeviceGuoGongLv.setTextColor(fault);
        } else {
            if (warningFlagBean.guogonglv) {
                meshDeviceGuoGongLv.setCompoundDrawableTintList(warning);
                meshDeviceGuoGongLv.setTextColor(warning);
            } else {
                meshDeviceGuoGongLv.setCompoundDrawableTintList(null);
                meshDeviceGuoGongLv.setTextColor(normal);
            }
        }

        if (faultFlagBean.guodianliang) {
            meshDeviceDianLiang.setCompoundDrawableTintList(fault);
            meshDeviceDianLiang.setTextColor(fault);
        } else {
            if (warningFlagBean.guodianliang) {
                meshDeviceDianLiang.setCompoundDrawableTintList(warning);
                meshDeviceDianLiang.setTextColor(warning);
            } else {
                meshDeviceDianLiang.setCompoundDrawableTintList(null);
                meshDeviceDianLiang.setTextColor(normal);
            }
        }
    }

    /**
     * 通过 MQTT 下发开关指令，并显示等待动画，10 秒后按当前数据刷新状态
     */
    private void turn(int value) {
        LogUtils.i("MeshDeviceActivity " + "true = " + value);
        // Drops any earlier pending refresh, so only the latest toggle's timer remains.
        cancelAnim.removeCallbacksAndMessages(null);
        // Without abilities nothing is sent and no animation starts.
        if (mDataBean == null || mDataBean.getAbilities() == null) {
            return;
        }

        for (int i = 0; i < mDataBean.getAbilities().size(); i++) {
            // Each ability of type 2 named turn triggers one publish built from its own topic and
            // payload templates.
            if (mDataBean.getAbilities().get(i).getAbilityType() == 2 && mDataBean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
//                    1.分别获取到TOPIC和PAYLOAD
                LogUtils.i("MeshDeviceActivity " + "mqtt turnOn state = " + value);
                MqttSwitchUtils.turnOn(value, mDataBean.getAbilities().get(i).getTopicTemplate(), mDataBean.getAbilities().get(i).getPayloadTemplate());

                meshDeviceSwitchContainer.startRippleAnimation();
                meshDeviceSwitch.setImageResource(R.mipmap.switch_close_state);
                // If no matching push arrives within 10 seconds, initState redraws from the
                // current data and stops the ripple.
                cancelAnim.postDelayed(() -> initState(), 10 * 1000L);
            }
        }
    }
}
