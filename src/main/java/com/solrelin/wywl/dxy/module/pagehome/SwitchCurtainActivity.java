/*
 * Drives a curtain device screen. It reads a device record passed as JSON and uses the device's
 * parameters to choose between tap buttons and press-and-hold buttons. Commands are sent over MQTT
 * through the device's turn abilities: a tap sends at once, holding a long button sends open or
 * close, and lifting the finger sends stop. Status pushed through EventBus for the same device
 * number updates the stored object and the background colour.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.CurtainState;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 窗帘
 */
public class SwitchCurtainActivity extends BaseActivity implements View.OnTouchListener, View.OnLongClickListener {
    /**
     * Request code for the settings screen. onActivityResult does not compare against it and
     * handles any RESULT_OK result.
     */
    private static final int REQUESTCODE = 110;

    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    @BindView(R.id.lt_longclick)
    LinearLayout ltLongclick;
    @BindView(R.id.lt_click)
    LinearLayout ltClick;
    @BindView(R.id.iv_curtain_stop)
    ImageButton ivCurtainStop;
    @BindView(R.id.iv_curtain_close)
    ImageButton ivCurtainClose;
    @BindView(R.id.iv_curtain_open)
    ImageButton ivCurtainOpen;
    @BindView(R.id.rt_stop)
    RelativeLayout rtStop;
    @BindView(R.id.iv_curtain_closelong)
    ImageButton ivCurtainCloselong;
    @BindView(R.id.iv_curtain_openlong)
    ImageButton ivCurtainOpenlong;

    /**
     * Device record from the intent, replaced when settings return a new one. If parsing yields
     * null, turn sends nothing and pushed status is ignored.
     */
    private DeviceDateBean databean;
    private CurtainState curtainState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchcurtain;
    }

    private void setDevparamsState() {
        // A method key of 0 shows the press-and-hold row and hides the tap row. Any other key, or
        // a missing method, shows the tap row. When the record, its parameters or the parsed state
        // is absent, both rows keep their current visibility.
        if (databean != null && !TextUtils.isEmpty(databean.getDevParams())) {
            curtainState = JsonUtils.parseJsonToBean(databean.getDevParams(), CurtainState.class);
            if (curtainState != null) {
                if (curtainState.getMethod() != null && curtainState.getMethod().getKey() == 0) {
                    ltClick.setVisibility(View.GONE);
                    ltLongclick.setVisibility(View.VISIBLE);
                } else {
                    ltClick.setVisibility(View.VISIBLE);
                    ltLongclick.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=" + data);
        setDevparamsState();
        if (databean != null) {
            // A homeId of 0 shows the add icon and the category name. Any other homeId shows the
            // settings icon and the device's own name.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }
        setOnTouchListener();
    }

    private void setOnTouchListener() {
        ivCurtainCloselong.setOnTouchListener(this);
        ivCurtainOpenlong.setOnTouchListener(this);
        ivCurtainCloselong.setOnLongClickListener(this);
        ivCurtainOpenlong.setOnLongClickListener(this);

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so status events reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ivCurtainClose, ivCurtainOpen, ivCurtainStop);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right://设置
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                // The whole record goes to the settings screen as JSON, and the edited record
                // comes back under the same data key.
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.iv_curtain_close://关闭
                  // Each tap button stores its code in STATE and sends it at once: 0 closes, 1
                  // opens, 2 stops.
                  STATE=0;
                turn(STATE);
                break;
            case R.id.iv_curtain_open://开启
                STATE=1;
                turn(STATE);
                break;
            case R.id.iv_curtain_stop://停止
                STATE=2;
                turn(STATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            boolean Delete = data.getBooleanExtra("delete", false);
            if (Delete) {
                //刷新主页
                finish();
            }
            // The returned record replaces the current one. The button rows and title are then
            // refreshed the same way as in initData.
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                //刷新编辑按钮
                setDevparamsState();
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    titleBar.titleMiddle.setText(databean.getCategoryName());
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                    titleBar.titleMiddle.setText(databean.getDevName());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_curtain_closelong:
                STATE = 0;
                break;
            case R.id.iv_curtain_openlong:
                STATE = 1;
                break;
        }
        // Any other view id leaves STATE as it was, so the last command is sent again. Returning
        // false leaves the long click unconsumed.
        turn(STATE);
        return false;
    }

    //订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + SwitchCurtainActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Only events whose devno equals this record's device number are applied; all others are
        // ignored.
        if (databean != null && databean.getDevNo().equals(deviceObject.getDevno())) {
            databean.setDeviceObject(deviceObject);
            //更新UI
            setSwitch(deviceObject);
        }
    }

    /**
     * Last command code sent, shared by the tap, long-click and touch handlers.
     */
    private int STATE;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //判断手势是否抬起 取消松开就触发的状态STATE
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger on either long button always sends stop. For example, holding the
            // open button sends 1 once the long press fires, and releasing sends 2; a short tap
            // sends only 2.
            STATE = 2;
            turn(2);
        }
        // Returning false lets the button still handle the touch itself, which the long-click
        // callback depends on.
        return false;
    }

    private void setSwitch(DeviceObject deviceObject) {
        if (deviceObject != null) {
            // A connected value of 1 shows the curtain colour. Any other value, or no object at
            // all, shows the closed colour.
            if (deviceObject.getConnected() == 1) {
                ltBg.setBackgroundResource(R.color.bg_curtain);
            } else {
                ltBg.setBackgroundResource(R.color.bg_switchclose);
            }
        }else {
            ltBg.setBackgroundResource(R.color.bg_switchclose);
        }
    }

    /**
     * STATE=0  窗帘关闭
     * STATE=1  窗帘打开
     * STATE=2  窗帘停止
     *
     * @param STATE
     */
    private void turn(int STATE) {
        // Every ability of type 2 with identity turn gets the command, so a device with two such
        // abilities publishes twice. A null record sends nothing.
        for (int i = 0; databean != null && i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(STATE, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }
}
