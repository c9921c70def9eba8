/*
 * Controls a curtain parsed from the JSON extra "data": it sends open, close and position commands
 * over MQTT and redraws the slider and background from DeviceObject events on the EventBus.
 * Positions travel as 0 to 255 and are shown as 0 to 100 percent, scaled with integer division in
 * each direction. The open and close buttons publish 1 and 0 through the "turn" abilities, and a
 * touch released on a view using this listener publishes 2. Lifting a finger from the slider
 * publishes the new position through the "position" abilities. Bus registration made in initView
 * is dropped in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public class SwitchTcurtainActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.seekbar_curtain)
    SeekBar seekbarCurtain;
    @BindView(R.id.iv_curtain_close)
    ImageButton ivCurtainClose;
    @BindView(R.id.iv_curtain_open)
    ImageButton ivCurtainOpen;
    @BindView(R.id.lt_click)
    LinearLayout ltClick;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    private static final int REQUESTCODE = 110;
    private DeviceDateBean databean;
    /**
     * STATE records the last command sent (0, 1 or 2). BRIGHTNESS holds the last slider position,
     * already scaled to 0 to 255.
     */
    private int STATE, BRIGHTNESS;

    /**
     * Publishes the 0 to 255 position through each type-2 ability identified as "position", using
     * that ability's topic and payload templates.
     */
    private void setDimmer(int progress) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("position")) {
                MqttSwitchUtils.setTurnCurtain(progress, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    private void setSwitch(DeviceObject deviceObject) {
        if (deviceObject != null) {
            // Scales the device's 0 to 255 position to percent. For example, 128 gives 12800 / 255
            // = 50.
            seekbarCurtain.setProgress(deviceObject.getPosition() * 100 / 255);
            tvProgress.setText((deviceObject.getPosition() * 100 / 255) + "%");
        }
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            // For a device in a home, the last cached entry with the same devNo replaces
            // databean's deviceObject. Null entries are skipped.
            for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                if (ConstantData.myHomeDevices.getData().get(i) != null && ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(databean.getDevNo())) {
                    databean.setDeviceObject(ConstantData.myHomeDevices.getData().get(i).getDeviceObject());
                }
            }
        }
        // A connected value of 1 selects the curtain colour. A disconnected device or a null
        // object gets the closed-switch colour.
        if (deviceObject != null && deviceObject.getConnected() == 1) {//在线
            ltBg.setBackgroundResource(R.color.bg_curtain);
        } else {
            ltBg.setBackgroundResource(R.color.bg_switchclose);
        }
    }

    private void turn(int STATE) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(STATE, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchtcurtain;
    }

    @Override
    protected void initData() {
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
        // Only onStopTrackingTouch acts, so dragging sends nothing until the finger lifts. One
        // command then carries the final position.
        seekbarCurtain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: a slider at 50 gives 50 * 255 / 100 = 127, and the label then shows 127
                // * 100 / 255 = 49 percent, because both divisions truncate.
                BRIGHTNESS = seekBar.getProgress() * 255 / 100;
                setDimmer(BRIGHTNESS);
                LogUtils.d("BRIGHTNESS=" + BRIGHTNESS);
                tvProgress.setText(BRIGHTNESS * 100 / 255 + "%");
            }
        });
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // The open and close buttons each send a fixed state. They do not toggle STATE the way the
        // socket screen does.
        ViewUtils.setOnClickListeners(this, ivCurtainClose, ivCurtainOpen);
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
            case R.id.iv_curtain_open:
                STATE = 1;
                turn(1);
                break;
            case R.id.iv_curtain_close:
                STATE = 0;
                turn(0);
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
        LogUtils.d("name=========" + SwitchTcurtainActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Matching events are stored on databean before redrawing. setSwitch may then replace that
        // object from the cached home list when the device belongs to a home.
        if (databean.getDevNo().equals(deviceObject.getDevno())) {
            databean.setDeviceObject(deviceObject);
            setSwitch(deviceObject);
        }
    }


    /**
     * Acts on ACTION_UP only, publishing 2 through the turn abilities. Returning false leaves the
     * event to the view's own handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            STATE = 2;
            turn(2);
        }
        return false;
    }
}
