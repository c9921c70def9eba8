/*
 * Base screen for mesh devices: it reads the device from the launching intent, finds its Bluetooth
 * mesh node, and judges online and on/off state from either the node or the 4G gateway's
 * DeviceObject. Commands go out over MQTT through the device's ability templates. Mesh events
 * reach performed(), which keeps only those from this node before calling the handleEvent hook,
 * while EventBus DeviceObject pushes are merged into deviceObject and trigger refreshUi. One
 * Handler runs two timers: a 10-second repair timeout that restores the offline block, and a
 * 3-second reset of isOperate. init registers with EventBus and onDestroy unregisters.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DevParamsMeshBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.NodeStatusChangedEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.devsetting.SocketGateWaySettingActivity;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.OfflineViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NetworkUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MESH类型父类
 *
 */
public abstract class BaseMeshActivity extends BaseActivity implements EventListener<String> {
    //设备信息
    protected DeviceDateBean       deviceData;
    /**
     * Gateway-reported state, merged from EventBus pushes; is4gOnline reads getConnected() == 1
     * and isOpen reads getState() == 1.
     */
    protected DeviceObject         deviceObject;
    /**
     * In this class it is assigned only in init's JSON branch, so with the separate-extras launch
     * it stays null and isBluetoothOnline returns false.
     */
    protected NodeInfo             nodeInfo;
    private   ImageView            ivOfflineIcon;
    private   TextView             tvOfflineTip1;
    private   TextView             tvFix;
    private   TextView             tvOfflineTip2;
    private   OfflineViewModel     offlineViewModel;
    protected String               deviceName;
    private static final String TAG = BaseMeshActivity.class.getSimpleName();
    /**
     * Extra keys shared by init, createFragmentBundle and the settings screens; senders and
     * readers must use the same constants.
     */
    public final static  String    DATA_MESH_DEVICE_NAME     = "data_mesh_device_name";
    public final static  String    DATA_DEVICE_NUM           = "data_mesh_device_num";
    public final static  String    DATA_MESH_DEVICE          = "data_mesh_device";
    public final static  String    DATA_MESH_DEVICE_OBJECT   = "data_mesh_device_object";
    public final static  String    DATA_MESH_MAC             = "data_mesh_mac";
    public final static  String    DATA_MESH_ADDRESS         = "data_mesh_address";
    public final static  String    DATA_MESH_DEVICE_CATEGORY = "data_mesh_device_category";
    //请求码
    public final static int REQUEST_CODE = 103;
    protected String  macAddress;
    protected String  deviceCategory;
    /**
     * -1 when launched without the address extra; stays 0 if the JSON branch fails to parse the
     * mesh id.
     */
    protected int     meshAddress;
    /**
     * Shared by fixTimeoutTask and timeOperatorTimeoutTask, so removeTask clears both timers at
     * once.
     */
    private   Handler mHandler          = new Handler();
    /**
     * Set for 3 seconds by startTask and cleared early by removeTask or when the timeout runs.
     */
    public    boolean isOperate         = false;
    private   Runnable  timeOperatorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            isOperate = false;
        }
    };

    /**
     * Shows the repairing state and restarts the 10-second timer; if removeFixTask is not called
     * within that time, fixTimeoutTask brings back offlineUI. Removing before posting keeps
     * repeated taps to a single pending timeout.
     */
    public void autoFixUI() {
        if (ivOfflineIcon != null) {
            ivOfflineIcon.setImageResource(R.mipmap.icon_ble_fix);
        }
        if (tvOfflineTip1 != null) {
            tvOfflineTip1.setText(R.string.string_repeating);
        }
        if (tvOfflineTip2 != null) {
            tvOfflineTip2.setVisibility(View.INVISIBLE);
        }
        if (tvFix != null) {
            tvFix.setVisibility(View.INVISIBLE);
        }
        mHandler.removeCallbacks(fixTimeoutTask);
        mHandler.postDelayed(fixTimeoutTask, 10 * 1000);
    }

    /**
     * The device beans travel as JSON strings, so a fragment must parse them back with the
     * matching keys.
     */
    public Bundle createFragmentBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(BaseMeshActivity.DATA_MESH_MAC, macAddress);
        bundle.putInt(BaseMeshActivity.DATA_MESH_ADDRESS, meshAddress);
        bundle.putString(BaseMeshActivity.DATA_MESH_DEVICE_CATEGORY, deviceCategory);
        bundle.putString(BaseMeshActivity.DATA_MESH_DEVICE_OBJECT, JsonUtils.parseBeantojson(deviceObject));
        bundle.putString(BaseMeshActivity.DATA_MESH_DEVICE, JsonUtils.parseBeantojson(deviceData));
        return bundle;
    }

    //获取各个功能
    public AbilitiesBean getAbilitiesBean(String abilityIdentity) {
        LogUtils.i(TAG+" getAbilitiesBean = "+abilityIdentity);
		// Returns null without device data or when no ability has type 2 with the given identity;
		// the first match wins.
		if(deviceData==null) return null;
		for(int i=0;i<deviceData.getAbilities().size();i++){
			AbilitiesBean  abilitiesBean =deviceData.getAbilities().get(i);
			if(abilitiesBean.getAbilityType()==2&&abilitiesBean.getAbilityIdentity().equals(abilityIdentity)){
				return abilitiesBean;
			}
		}
		LogUtils.i(TAG+" getAbilitiesBean is null "+abilityIdentity);
		return null;
	}

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        String json = getIntent().getStringExtra("data");
        deviceName = null;
        // Two launch forms: a JSON "data" extra carrying the whole device, or separate address,
        // MAC, name and category extras.
        if (TextUtils.isEmpty(json)) {
            meshAddress=intent.getIntExtra(DATA_MESH_ADDRESS,-1);
            macAddress= intent.getStringExtra(DATA_MESH_MAC);
            deviceName = intent.getStringExtra(DATA_MESH_DEVICE_NAME);
            deviceCategory=intent.getStringExtra(DATA_MESH_DEVICE_CATEGORY);
        } else {
            //初始化JSON
            deviceData = JsonUtils.parseJsonToBean(json, DeviceDateBean.class);
            // The mesh id sits as a string inside the devParams JSON; a parse failure is caught,
            // leaving meshAddress at 0 and nodeInfo and macAddress unset.
            DevParamsMeshBean paramsMeshBean = JsonUtils.parseJsonToBean(deviceData.getDevParams(), DevParamsMeshBean.class);
            deviceObject = deviceData.getDeviceObject();
            deviceName = deviceData.getDevName();
            deviceCategory= deviceData.getCategory();
            try{
                meshAddress=Integer.parseInt(paramsMeshBean.getMeshid());
                // The node is looked up by the device number formatted as a MAC, and macAddress is
                // then taken from the node.
                nodeInfo=getDeviceInfo();
                if(nodeInfo != null)macAddress=nodeInfo.macAddress;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Registered last so that onMessageEventAsync only sees a fully read device.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        if(deviceData!=null){
            // Replaces the intent copy with the project's cached record for the same device
            // number.
            deviceData = MeshWebData.getInstance().getSingleDevice(deviceData.getDevNo());
        }
        titleBar.titleImageRight.setOnClickListener(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        tvFix = findViewById(R.id.tv_fix);
        ivOfflineIcon = findViewById(R.id.iv_offline_icon);
        tvOfflineTip1 = findViewById(R.id.tv_offline_tip1);
        tvOfflineTip2 = findViewById(R.id.tv_offline_tip2);
        if (tvFix != null) tvFix.setOnClickListener(this);
        // the offline block (shown while the device is offline) starts in its offline state, with 修复
        offlineUI();
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        // Scoped to this activity; startFixBleDev uses it to publish to the node.
        offlineViewModel = new ViewModelProvider(this, factory).get(OfflineViewModel.class);
    }

    /**
     * 4g是否在线
     */
    public boolean is4gOnline(){
        if(deviceObject!=null&&deviceData!=null&&!TextUtils.isEmpty(deviceData.getGatewayNo())){
            LogUtils.d("is4gOnline mDeviceObject connect "+deviceObject.getConnected());
        }else {
            LogUtils.d("is4gOnline mDeviceObject is null");
        }
        // Every condition must hold: device data and object present, a non-empty gateway number,
        // connected equal to 1 and the phone's network up. A null connected value gives false.
        return deviceObject!=null&&deviceData!=null&&!TextUtils.isEmpty(deviceData.getGatewayNo()) && Objects.equals(deviceObject.getConnected(), 1)&& NetworkUtils.isConnected();
    }

    /**
     * 蓝牙是否在线
     */
    public boolean isBluetoothOnline(){
        // An onOff of -1 marks the node offline; a null onOff does not equal -1, so it counts as
        // online.
        return nodeInfo != null && !Objects.equals(nodeInfo.getOnOff(), -1);
    }

    /**
     * 蓝牙或4g通道 是否在线
     */
    public boolean isOnline() {
        return is4gOnline()||isBluetoothOnline();
    }


    /**
     * 是否打开
     */
    public boolean isOpen() {
        // Bluetooth state takes precedence: a node with onOff 0 returns false even if the 4G state
        // is 1.
        if(isBluetoothOnline()){
            return Objects.equals(nodeInfo.getOnOff(), 1);
        }
        if(is4gOnline()){
            return Objects.equals(deviceObject.getState(), 1);
        }
        return false;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                //设置页面; without deviceData, the project's device with this MAC
                startToSetting(JsonUtils.parseBeantojson(deviceData != null || macAddress == null ? deviceData
                        : MeshWebData.getInstance().getSingleDevice(macAddress.replace(":", ""))));

                break;
                //修复设备
             case R.id.tv_fix:
                 // Tapping the repair button in the offline block starts a repair.
                 startFixBleDev();
                 break;
            default:
                break;
        }
    }

    //mqtt
    public void mqttSetBrightness(int brightness) {
        LogUtils.i(TAG+"brightness = "+brightness);
        if (deviceData==null) return;
        // Unlike mqttTurnState the loop does not break, so one dimmer command is sent for each
        // matching ability.
        for (int i = 0; i < deviceData.getAbilities().size(); i++) {
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("dimmer")) {
                LogUtils.i(TAG+"mqtt brightness = "+brightness);
                MqttSwitchUtils.setDimmer(brightness, deviceData.getAbilities().get(i).getTopicTemplate(), deviceData.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    public void mqttSetColor(int rgb,int mode){
        LogUtils.i(TAG+"temp = "+rgb);
        if(deviceData==null) return;
        for(int i=0;i<deviceData.getAbilities().size();i++) {
            // Sends the colour and mode through each "ccolor" ability of type 2.
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("ccolor")) {
                LogUtils.i(TAG+"mqtt ccolor = "+rgb);
                MqttSwitchUtils.setRGB(rgb,mode,deviceData.getAbilities().get(i).getTopicTemplate(),deviceData.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    public void mqttSetLightnessWithTemp(int lightness,int temp){
        MeshLogger.i(TAG+"lightness = "+lightness+"temp"+temp);
        if(deviceData==null) return;
        for(int i=0;i<deviceData.getAbilities().size();i++) {
            // Uses the "dimmer" ability and passes temperature first, then lightness, to
            // setDimmerWithTemp.
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("dimmer")) {
                LogUtils.i(TAG+"mqtt brightness = "+lightness);
                MqttSwitchUtils.setDimmerWithTemp(temp,lightness,deviceData.getAbilities().get(i).getTopicTemplate(),deviceData.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * 插座通道接口
     * @param abilityIdentity
     * @param state
     */
	public void mqttSetSwitch(String abilityIdentity,int state) {
		LogUtils.i(TAG + "mqtt Set Switch = "+abilityIdentity+",state = "+state);
		if (deviceData == null || TextUtils.isEmpty(abilityIdentity)) return;
        for (int i = 0; i < deviceData.getAbilities().size(); i++) {
            // Matches the "turn" ability, then passes the given identity to setSwitch as the
            // socket channel.
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                LogUtils.i(TAG + "mqtt switchNo = " + abilityIdentity);
                MqttSwitchUtils.setSwitch(abilityIdentity, state, deviceData.getAbilities().get(i).getTopicTemplate(), deviceData.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    public void mqttSetTemp(int temp){
        LogUtils.i(TAG+"temp = "+temp);
        if(deviceData==null) return;
        for(int i=0;i<deviceData.getAbilities().size();i++) {
            // Sends the colour temperature through each "cctemp" ability of type 2.
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("cctemp")) {
                LogUtils.i(TAG+"mqtt cctemp = "+temp);
                MqttSwitchUtils.setTemp(temp,deviceData.getAbilities().get(i).getTopicTemplate(),deviceData.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    public void mqttSetTempLum(int temp,int lightness){
        LogUtils.i(TAG+"temp = "+temp);
        if(deviceData==null) return;
        for(int i=0;i<deviceData.getAbilities().size();i++) {
            // Same "cctemp" ability as mqttSetTemp, but sends temperature and lightness together.
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("cctemp")) {
                LogUtils.i(TAG+"mqtt cctemp = "+temp+"lightness"+lightness);
                MqttSwitchUtils.setTempWithLum(temp,lightness,deviceData.getAbilities().get(i).getTopicTemplate(),deviceData.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    //开关
    public void mqttTurnState(int state){
        LogUtils.i(TAG+"true = "+state);
        if(deviceData==null) return;
        for(int i=0;i<deviceData.getAbilities().size();i++) {
            // Stops at the first "turn" ability, so exactly one command is sent even if several
            // match.
            if (deviceData.getAbilities().get(i).getAbilityType() == 2 && deviceData.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                LogUtils.i(TAG+"mqtt turnOn state = "+state);
                MqttSwitchUtils.turnOn(state,deviceData.getAbilities().get(i).getTopicTemplate(),deviceData.getAbilities().get(i).getPayloadTemplate());
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The title changes only when a non-empty name is returned.
        if (requestCode == REQUEST_CODE && RESULT_OK == resultCode && data != null) {
            String jsonObject = data.getStringExtra("data_mesh_data");
            String name = data.getStringExtra("data_mesh_name");
            // Only deviceData is replaced; deviceObject keeps its last pushed state.
            deviceData =JsonUtils.parseJsonToBean(jsonObject,DeviceDateBean.class);
            deviceName = name;
            if (!TextUtils.isEmpty(deviceName)) {
                titleBar.titleMiddle.setText(deviceName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the offline block to its idle look: offline icon, both tips and the repair button
     * visible; fixTimeoutTask also lands here.
     */
    public void offlineUI(){
        if (ivOfflineIcon != null) {
            ivOfflineIcon.setImageResource(R.mipmap.device_outline);
        }
        if (tvOfflineTip1 != null) {
            tvOfflineTip1.setText(R.string.string_device_offline);
        }
        if (tvOfflineTip2 != null) {
            tvOfflineTip2.setVisibility(View.VISIBLE);
            tvOfflineTip2.setText(R.string.string_dev_offline);
        }
        if (tvFix != null) {
            tvFix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取存在的蓝牙node
     */
    private NodeInfo getDeviceInfo() {
        // Without a loaded mesh no node can be found, so Bluetooth is treated as unavailable.
        MeshInfo meshInfo = TelinkMeshApplication.getInstance().getMesh();
        if (meshInfo == null) {
            return null;
        }
		// Converts the device number into colon-separated MAC form by inserting ":" after every
		// pair of characters except the last pair, so "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
		// Without deviceData, the MAC passed in the separate extras is used directly.
		if (deviceData == null) {
			return TextUtils.isEmpty(macAddress) ? null : meshInfo.getDeviceByMecAddress(macAddress);
		}
		return meshInfo.getDeviceByMecAddress(deviceData.getDevNo().replaceAll(".{2}(?=.)", "$0:"));
    }

    private void startFixBleDev() {
        // With a mesh proxy connection the repair publishes to the node; otherwise it sends an
        // MQTT turn command with state -2. Either way autoFixUI starts the 10-second wait.
        if (MeshService.getInstance().isProxyLogin()) {
            offlineViewModel.setPublish(getDeviceInfo());
        } else {
            mqttTurnState(-2);
        }
        autoFixUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject object) {
        LogUtils.w("name=========" + macAddress);
        LogUtils.w("接收到数据了------" + JsonUtils.parseBeantojson(object));
        // Builds the device number to match against: macAddress without colons, else deviceData's
        // number; with neither, the push is ignored.
        String devNo = !TextUtils.isEmpty(macAddress) ? macAddress.replace(":", "") : (deviceData != null ? deviceData.getDevNo() : null);
        if (TextUtils.isEmpty(devNo)) {
            return;
        }
        // Comparison ignores case, so "a1b2..." from the push matches "A1B2..." from the MAC.
        if (object.getDevno().equalsIgnoreCase(devNo)) {
            LogUtils.d("更改状态=" + object.getState() + "=" + object.getDevno());
            hideLoaddialog();
            // The merge keeps fields the push left out, and deviceData is updated too so that
            // later serialization carries the new state.
            deviceObject = JsonUtils.mergeObject(deviceObject,object);
            if(deviceData!=null){
                deviceData.setDeviceObject(deviceObject);
            }
            // UI is refreshed from pushes only when 4G is the sole live channel; Bluetooth changes
            // arrive through performed instead.
            if(is4gOnline()&&!isBluetoothOnline()){
               //4g 在线 蓝牙不在线 刷新UI
                removeFixTask();
                refreshUi();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 子类界面刷新
     */
    public abstract void refreshUi();

    @Override
    public void performed(Event<String> event) {
        // Looked up for each event rather than read from the field, so it works for both launch
        // forms.
        NodeInfo nodeInfo = getDeviceInfo();
        if (nodeInfo == null) {
            MeshLogger.e("node is null");
            return;
        }
        if (event instanceof StatusNotificationEvent) {
            NotificationMessage message = ((StatusNotificationEvent) event).getNotificationMessage();
            if (message == null) {
                return;
            }
            // Notifications from other mesh addresses are dropped; a matching one counts as a
            // response and cancels the repair timeout.
            if (message.getSrc() != nodeInfo.meshAddress) {
                return;
            }
            //更改状态成功
            removeFixTask();
            handleEvent(event);
        } else if (event instanceof NodeStatusChangedEvent) {
            NodeStatusChangedEvent event1 = (NodeStatusChangedEvent) event;
            if(event1==null){
                return;
            }
            // Status changes for other nodes are dropped; this node's change also ends any pending
            // repair timeout.
            if(event1.getNodeInfo().meshAddress!= nodeInfo.meshAddress){
                return;
            }
            removeFixTask();
            handleEvent(event);
        } else {
            // Other event types pass to handleEvent with no source filtering.
            handleEvent(event);
        }
    }

    /**
     * Runs 10 seconds after autoFixUI unless a response from the device cancels it first.
     */
    private Runnable fixTimeoutTask = new Runnable() {
        @Override
        public void run() {
            offlineUI();
        }
    };
    /**
     * Called when the device answers by notification, node status change or 4G push, so the repair
     * look is not replaced by offlineUI.
     */
    public void removeFixTask() {
        mHandler.removeCallbacks(fixTimeoutTask);
    }

    /**
     * Empty hook; subclasses override it to act on events that performed lets through.
     */
    public void handleEvent(Event<String> event) {

    }

    /**
     * Clears every pending callback on mHandler, including the repair timeout, not just the
     * operation timer.
     */
    public void removeTask() {
        isOperate = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Marks an operation in progress and restarts the 3-second timer that clears the flag, e.g. a
     * second call at 2 seconds pushes the reset to 5 seconds.
     */
    public void startTask() {
        isOperate = true;
        mHandler.removeCallbacks(timeOperatorTimeoutTask);
        mHandler.postDelayed(timeOperatorTimeoutTask, 3000);
    }

    /**
	 * 跳到设置页面
	 */
	public void startToSetting(String json) {
        // Category picks the screen: socket or curtain settings, the gateway page, or the common
        // page. The gateway route serializes deviceData itself and ignores the json argument.
        if (MeshProductUtils.isSocketAndCl(deviceCategory)) {
            startActivityForResult(MeshDeviceSettingActivity.createStartIntent(this,
                    macAddress, deviceCategory, meshAddress, json), BaseMeshActivity.REQUEST_CODE);
        } else if(MeshProductUtils.isSocketGateway(deviceCategory)){
            //网关设置页面
            Intent intent = new Intent(this, SocketGateWaySettingActivity.class);
            intent.putExtra("data", JsonUtils.parseBeantojson(deviceData));
            UIUtils.startActivityForResult(intent, BaseMeshActivity.REQUEST_CODE);
        }else {
            startActivityForResult(CommonSettingActivity.createStartIntent(this, json), BaseMeshActivity.REQUEST_CODE);
        }
	}

}
