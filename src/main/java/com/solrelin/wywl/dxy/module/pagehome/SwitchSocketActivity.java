/*
 * Shows one smart socket parsed from the JSON extra "data", sends on/off commands over MQTT and
 * redraws itself from DeviceObject events posted on the EventBus. A tap on the switch area flips
 * the local STATE and publishes it through each matching "turn" ability. The colours, icon and
 * label change only when an event for the same device number arrives and setSwitch reads its
 * state. The title's right icon opens DeviceSettingActivity, whose result can rename the device or
 * close this screen after a delete.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchSocketActivity extends BaseActivity {

    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    @BindView(R.id.iv_switch_socket)
    ImageView ivSwitchSocket;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.lt_switch)
    LinearLayout ltSwitch;
    /**
     * Request code for DeviceSettingActivity. onActivityResult does not compare it, so every OK
     * result is handled as a settings result.
     */
    private static final int REQUESTCODE = 110;
    private DeviceDateBean databean;
    /**
     * 1 means on and 0 means off. It is set from the reported state in setSwitch and flipped
     * before each command, so it holds the value the last tap sent.
     */
    private int STATE;


    /**
     * A homeId of 0 shows the add icon and any other value shows the settings icon. For a device
     * in a home, the cached home device list is scanned, skipping null entries, and the last entry
     * with the same devNo supplies databean's deviceObject. The views are drawn from the argument
     * instead, with null or any state other than 1 shown as off.
     */
    private void setSwitch(DeviceObject deviceObject) {
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                if (ConstantData.myHomeDevices.getData().get(i) != null && ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(databean.getDevNo())) {
                    databean.setDeviceObject(ConstantData.myHomeDevices.getData().get(i).getDeviceObject());
                }
            }
        }
        if (deviceObject != null && deviceObject.getState() == 1) {
            STATE = 1;
            ltBg.setBackgroundResource(R.color.bg_switchopen);
            ltSwitch.setBackgroundResource(R.color.half_switchopen);
            ivSwitchSocket.setImageResource(R.mipmap.switch_chazuo_open);
            tvSwitch.setText(UIUtils.getString(this, R.string.close));
        } else {
            STATE = 0;
            ltBg.setBackgroundResource(R.color.bg_switchclose);
            ltSwitch.setBackgroundResource(R.color.half_switchclose);
            ivSwitchSocket.setImageResource(R.mipmap.switch_chazuo_close);
            tvSwitch.setText(UIUtils.getString(this, R.string.open));
        }
    }

    /**
     * Publishes the given state through every ability of type 2 identified as "turn", using that
     * ability's topic and payload templates. If there is no such ability, nothing is sent.
     */
    private void turn(int STATE) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(STATE, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchsocket;
    }

    @Override
    protected void initData() {
        // If parsing yields null, both the title set-up and the first setSwitch call are skipped.
        databean = JsonUtils.parseJsonToBean(this.getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltSwitch);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.lt_switch:
                // Example: while shown as off (STATE 0), a tap sets STATE to 1 and publishes 1. A
                // second tap before any event arrives publishes 0.
                if (STATE == 0) {
                    STATE = 1;
                } else {
                    STATE = 0;
                }
                turn(STATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // finish only schedules the close, so the lines below still run and re-parse the
            // returned device data.
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
            }
        }
    }

    //解除绑定
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + SwitchSocketActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Only events whose devno equals this device's devNo redraw the screen. Events for other
        // devices on the shared bus are logged and then ignored.
        if (databean.getDevNo().equals(deviceObject.getDevno())) {
            LogUtils.d("更改状态=" + deviceObject.getState());
            setSwitch(deviceObject);
        }
    }
}
