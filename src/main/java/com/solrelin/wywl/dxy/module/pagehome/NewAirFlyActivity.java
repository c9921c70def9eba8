/*
 * Shows one device that has a fan speed and an airflow mode, and sends it speed, mode and power
 * commands. The device record arrives as JSON in the launching intent's "data" extra and is parsed
 * into databean. setSwitch then draws the state and caches speed, mode and power in SPEEDMODE,
 * MODE and STATE, which the click handlers read to preselect popups or pick the power command.
 * Commands go out through MqttSwitchUtils, using the topic and payload templates of the matching
 * ability in databean. The screen changes only when a DeviceObject event for this device arrives
 * on EventBus, or when the settings screen returns a new record. EventBus registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.CustomRotationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife through BaseActivity; onViewClick handles the clicks that
 * initView registers.
 */
public class NewAirFlyActivity extends BaseActivity {

    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_fly)
    TextView tvFly;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_allready_open)
    TextView tvAllreadyOpen;
    @BindView(R.id.tv_pm25num)
    TextView tvPm25num;
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_flynum)
    TextView tvFlynum;
    @BindView(R.id.tv_neixunhuan)
    TextView tvNeixunhuan;
    @BindView(R.id.tv_carbon)
    TextView tvCarbon;
    @BindView(R.id.tv_pm25_room)
    TextView tvPm25Room;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.tv_pm25_room_out)
    TextView tvPm25RoomOut;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    @BindView(R.id.tv_allready_close)
    TextView tvAllreadyClose;
    @BindView(R.id.constraint_content)
    ConstraintLayout constraintContent;
    @BindView(R.id.custom_rotation)
    CustomRotationView customRotation;
    @BindView(R.id.iv_neixunhuan)
    ImageView ivNeixunhuan;
    @BindView(R.id.iv_flynum)
    ImageView ivFlynum;
    @BindView(R.id.group_online)
    Group groupOnline;
    @BindView(R.id.group_alarm)
    Group groupAlarm;
    @BindView(R.id.group_songxia)
    Group groupSongxia;
    @BindView(R.id.include_outline)
    View includeOutline;
    /**
     * Both popups are created on first use and then reused, while their listeners and check states
     * are set again on every showing.
     */
    private CommonPopupWindow flyPopupWindow;
    private CommonPopupWindow modePopupWindow;
    /**
     * Device record, set in initData and replaced by a settings result; events also replace the
     * DeviceObject inside it.
     */
    private DeviceDateBean databean;
    /**
     * Last speed seen by setSwitch, from 0 to 4; used to preselect a radio button in the speed
     * popup.
     */
    private int SPEEDMODE;//风速
    /**
     * Last mode seen by setSwitch, one of 0, 2 or 5; used to preselect the mode popup.
     */
    private int MODE;//模式
    /**
     * 1 only when the device is online and reports state 1, otherwise 0; the power button sends
     * the opposite.
     */
    private int STATE;//状态
    /**
     * Request code for launching the settings screen; its result is handled in onActivityResult.
     */
    private static final int REQUESTCODE = 110;

    /**
     * 调节模式
     */
    private void setAdjustMode(int mode) {
        // Sends a command for every ability that has type 2 and identity "cmode", so a record with
        // two such abilities sends two commands. Values used by the mode popup: 0 is heat
        // exchange, 2 is inner circulation, 5 is outer circulation.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2
                    && databean.getAbilities().get(i).getAbilityIdentity().equals("cmode")) {
                MqttSwitchUtils.setAdjustMode(mode, databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * 调节风速
     */
    private void setAdjustSpeed(int speed) {
        // Same scan for "cspeed" abilities; setSwitch labels the values 0 auto, 1 low, 2 medium, 3
        // high and 4 off.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2
                    && databean.getAbilities().get(i).getAbilityIdentity().equals("cspeed")) {
                MqttSwitchUtils.setAdjustSpeed(speed, databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // A homeId of 0 shows the category name and an add icon, otherwise the device name and a
        // settings icon; both icons lead to the same title_image_right click.
        if (null != databean) {
            if (databean.getHomeId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());//标题
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());//标题
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            }
            // The record's DeviceObject may be null, in which case setSwitch draws the offline
            // layout.
            setSwitch(databean.getDeviceObject());

        }
    }

    /**
     * 风速选择窗口
     */
    private void setFlyPopupWindow(int type) {
        if (flyPopupWindow == null) {
            flyPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_flymode);
        }
        flyPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View inflate = flyPopupWindow.getMenuView();
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        ImageView imageView = inflate.findViewById(R.id.iv_close);
        RadioButton rb1 = inflate.findViewById(R.id.rb1);
        RadioButton rb2 = inflate.findViewById(R.id.rb2);
        RadioButton rb3 = inflate.findViewById(R.id.rb3);
        RadioButton rb4 = inflate.findViewById(R.id.rb4);
        RadioButton rb5 = inflate.findViewById(R.id.rb5);
        // For protoInfo "b001-1-1" the auto and off options are hidden; rb4 is INVISIBLE so it
        // keeps its space, while rb5 is GONE and collapses.
        if (databean != null) {
            if (!databean.getProtoInfo().equals("b001-1-1")) {
                rb4.setVisibility(View.VISIBLE);
                rb5.setVisibility(View.VISIBLE);
            } else {
                rb4.setVisibility(View.INVISIBLE);
                rb5.setVisibility(View.GONE);
            }
        }
        tvCancle.setText(getResources().getString(R.string.speed));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flyPopupWindow.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flyPopupWindow.dismiss();
            }
        });
        // Restores the dimming applied when the popup is shown; cancel, close and every option tap
        // end in dismiss, so this runs on each path.
        flyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // One listener maps buttons to speed values: rb1 to rb3 send 1 to 3, rb4 sends 0 (auto),
        // rb5 sends 4 (off). The label and icon change only when the device later reports its new
        // state.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb1:
                        LogUtils.d("rb1");
                        setAdjustSpeed(1);
                        break;
                    case R.id.rb2:
                        LogUtils.d("rb2");
                        setAdjustSpeed(2);
                        break;
                    case R.id.rb3:
                        LogUtils.d("rb3");
                        setAdjustSpeed(3);
                        break;
                    case R.id.rb4:
                        LogUtils.d("rb4");
                        setAdjustSpeed(0);
                        break;
                    case R.id.rb5:
                        LogUtils.d("rb5");
                        setAdjustSpeed(4);
                        break;
                    default:
                        break;
                }
                flyPopupWindow.dismiss();
            }
        };
        rb1.setOnClickListener(listener);
        rb2.setOnClickListener(listener);
        rb3.setOnClickListener(listener);
        rb4.setOnClickListener(listener);
        rb5.setOnClickListener(listener);
        // Checks the button matching the current speed, e.g. SPEEDMODE 0 checks rb4; an unknown
        // value leaves the reused buttons as they were.
        switch (type) {
            case 0://风速 自动
                rb4.setChecked(true);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb5.setChecked(false);
                break;
            case 1://风速 低
                rb1.setChecked(true);
                rb4.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb5.setChecked(false);
                break;
            case 2://风速 中
                rb2.setChecked(true);
                rb4.setChecked(false);
                rb1.setChecked(false);
                rb3.setChecked(false);
                rb5.setChecked(false);
                break;
            case 3://风速 高
                rb3.setChecked(true);
                rb4.setChecked(false);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb5.setChecked(false);
                break;
            case 4:
                rb5.setChecked(true);
                rb4.setChecked(false);
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                break;
            default:
                break;
        }
        // tvFly only supplies the window token; the popup sits at the bottom of the window, and
        // the background is dimmed to half after it shows.
        flyPopupWindow.showAtLocation(tvFly, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 模式选择窗口
     */
    private void setModePopupWindow(int type) {
        if (modePopupWindow == null) {
            modePopupWindow = new CommonPopupWindow(this, R.layout.popup_select_mode);
        }
        modePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View inflate = modePopupWindow.getMenuView();
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        ImageView imageView = inflate.findViewById(R.id.iv_close);
        RadioButton rb1 = inflate.findViewById(R.id.rb1);
        RadioButton rb2 = inflate.findViewById(R.id.rb2);
        RadioButton rb3 = inflate.findViewById(R.id.rb3);
        tvCancle.setText(getResources().getString(R.string.mode));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modePopupWindow.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modePopupWindow.dismiss();
            }
        });
        modePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Button order does not follow the numbers: rb1 sends 2 (inner), rb2 sends 5 (outer), rb3
        // sends 0 (heat exchange).
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb1:
                        setAdjustMode(2);
                        break;
                    case R.id.rb2:
                        LogUtils.d("rb2");
                        setAdjustMode(5);
                        break;
                    case R.id.rb3:
                        setAdjustMode(0);
                        break;
                    default:
                        break;
                }
                modePopupWindow.dismiss();
            }
        };
        rb1.setOnClickListener(listener);
        rb2.setOnClickListener(listener);
        rb3.setOnClickListener(listener);
        // Preselects from MODE with the same mapping, so MODE 5 checks rb2; other values change
        // nothing.
        switch (type) {
            case 0://模式 热交换
                rb3.setChecked(true);
                rb1.setChecked(false);
                rb2.setChecked(false);
                break;
            case 2://模式 内循环
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                break;
            case 5://模式 外循环
                rb2.setChecked(true);
                rb1.setChecked(false);
                rb3.setChecked(false);
                break;
            default:
                break;
        }
        modePopupWindow.showAtLocation(tvFly, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置状态
     */
    private void setSwitch(DeviceObject deviceObject) {
        if (deviceObject != null) {
            // Speed and mode are cached and drawn before the connection is checked, so they are
            // set even for an offline device. The mode string must hold a decimal integer for
            // Integer.parseInt to succeed.
            SPEEDMODE = deviceObject.getSpeed();//风速
            MODE = Integer.parseInt(deviceObject.getMode());
            switch (SPEEDMODE) {
                case 0://自动
                    ivFlynum.setImageResource(R.mipmap.newfly_auto4);
                    tvFlynum.setText("自动");
                    break;
                case 1://低速
                    ivFlynum.setImageResource(R.mipmap.newfly1);
                    tvFlynum.setText("低速");
                    break;
                case 2://中速
                    ivFlynum.setImageResource(R.mipmap.newfly2);
                    tvFlynum.setText("中速");
                    break;
                case 3://高速
                    ivFlynum.setImageResource(R.mipmap.newfly3);
                    tvFlynum.setText("高速");
                    break;
                case 4://关闭
                    ivFlynum.setImageResource(R.mipmap.newfly_auto3);
                    tvFlynum.setText("关闭");
                    break;
                default:
                    break;
            }
            // The mode also drives the rotation view together with the speed; for example, mode 2
            // with speed 3 calls setInRotation(true, 3). An unknown mode leaves the previous icon,
            // text and rotation.
            switch (MODE) {
                case 0://热交换
                    ivNeixunhuan.setImageResource(R.mipmap.newfly_inout);
                    tvNeixunhuan.setText("热交换");
                    customRotation.setInOutRotation(true, SPEEDMODE);
                    break;
                case 2://内循环
                    ivNeixunhuan.setImageResource(R.mipmap.newfly_in);
                    tvNeixunhuan.setText("内循环");
                    customRotation.setInRotation(true, SPEEDMODE);
                    break;
                case 5://外循环
                    ivNeixunhuan.setImageResource(R.mipmap.newfly_out);
                    tvNeixunhuan.setText("外循环");
                    customRotation.setOutRotation(true, SPEEDMODE);
                    break;
                default:
                    break;
            }
        }

        // Three layouts follow: online and on, online and off, and offline (also used when
        // deviceObject is null).
        if (deviceObject != null) {
            // A non-zero connected value counts as online; the offline overlay is hidden and the
            // power button enabled for both online states.
            if (deviceObject.getConnected() != 0) {
                includeOutline.setVisibility(View.GONE);
                tvSwitch.setAlpha(1);
                tvSwitch.setEnabled(true);
                // State 1 is on: the button reads 关机 because a tap turns the device off, and the
                // speed and mode buttons become usable.
                if (deviceObject.getState() == 1) {//开机
                    STATE = 1;
                    Drawable drawable = getResources().getDrawable(R.mipmap.newfly_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSwitch.setCompoundDrawables(null, drawable, null, null);
                    tvSwitch.setText("关机");
                    tvFly.setAlpha(1f);
                    tvMode.setAlpha(1f);
                    tvFly.setEnabled(true);
                    tvMode.setEnabled(true);
                    constraintContent.setBackgroundResource(R.drawable.newfly_bg_normal);
                    tvAllreadyClose.setVisibility(View.INVISIBLE);
                    groupOnline.setVisibility(View.VISIBLE);
                    // Same protoInfo test as the speed popup; "b001-1-1" shows the tvAllreadyOpen
                    // text instead of groupSongxia.
                    if (!databean.getProtoInfo().equals("b001-1-1")) {
                        groupSongxia.setVisibility(View.VISIBLE);
                        tvAllreadyOpen.setVisibility(View.GONE);
                    } else {
                        groupSongxia.setVisibility(View.INVISIBLE);
                        tvAllreadyOpen.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Off but online: the power button stays enabled so the user can switch on,
                    // while speed and mode are greyed out and disabled.
                    STATE = 0;
                    tvAllreadyClose.setVisibility(View.VISIBLE);
                    tvAllreadyOpen.setVisibility(View.INVISIBLE);
                    constraintContent.setBackgroundResource(R.drawable.device_bg_close);
                    groupOnline.setVisibility(View.INVISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.newfly_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSwitch.setCompoundDrawables(null, drawable, null, null);
                    tvSwitch.setText("开机");
                    tvFly.setEnabled(false);
                    tvMode.setEnabled(false);
                    tvFly.setAlpha(0.5f);
                    tvMode.setAlpha(0.5f);
                }
            } else {//离线
                // Offline: every control, the power button included, is disabled and dimmed, and
                // the offline include is shown; STATE 0 means a later online event starts from
                // power-on.
                STATE = 0;
                Drawable drawable = getResources().getDrawable(R.mipmap.newfly_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSwitch.setCompoundDrawables(null, drawable, null, null);
                groupOnline.setVisibility(View.INVISIBLE);
                constraintContent.setBackgroundResource(R.drawable.device_bg_close);
                tvAllreadyClose.setVisibility(View.GONE);
                includeOutline.setVisibility(View.VISIBLE);
                tvSwitch.setAlpha(0.5f);
                tvFly.setAlpha(0.5f);
                tvMode.setAlpha(0.5f);
                tvSwitch.setEnabled(false);
                tvFly.setEnabled(false);
                tvMode.setEnabled(false);
            }
        } else {
            // A missing DeviceObject is drawn exactly like an offline device.
            STATE = 0;
            Drawable drawable = getResources().getDrawable(R.mipmap.newfly_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSwitch.setCompoundDrawables(null, drawable, null, null);
            groupOnline.setVisibility(View.INVISIBLE);
            constraintContent.setBackgroundResource(R.drawable.device_bg_close);
            tvAllreadyClose.setVisibility(View.GONE);
            includeOutline.setVisibility(View.VISIBLE);
            tvSwitch.setAlpha(0.5f);
            tvFly.setAlpha(0.5f);
            tvMode.setAlpha(0.5f);
            tvSwitch.setEnabled(false);
            tvFly.setEnabled(false);
            tvMode.setEnabled(false);
        }
    }

    /**
     * 开关机
     */
    private void turn(int type) {
        // Sends 1 to switch on and 0 to switch off, once for each ability with type 2 and identity
        // "turn".
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(type, databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    @Override
    protected void initData() {
        // The launching screen passes the device record as a JSON string under "data".
        String stringExtra = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(stringExtra, DeviceDateBean.class);
        LogUtils.d("databean============="+stringExtra);
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_newairfly;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so device events reach
        // onMessageEventAsync only while the activity exists.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // The title bar's right image is handled in the same switch in onViewClick.
        ViewUtils.setOnClickListeners(this, tvSwitch, tvFly, tvMode, tvHelp);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Sends the current record, including the latest event state, to the settings screen;
            // its answer is handled in onActivityResult.
            case R.id.title_image_right://title右侧图片
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_switch://开关机
                // Turns on when STATE is 0 and off otherwise; the device's next state event
                // redraws the button.
                if (STATE == 0) {
                    turn(1);
                } else {
                    turn(0);
                }
                break;
            case R.id.tv_fly://风速
                // The cached values preselect the current choice in each popup.
                setFlyPopupWindow(SPEEDMODE);
                break;
            case R.id.tv_mode://模式选择
                setModePopupWindow(MODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A "delete" flag or a "type" of 2 closes the screen; otherwise
        // the returned "data" record replaces databean and the screen is redrawn.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            int type = data.getIntExtra("type", 0);
            if (type == 2) {
                finish();
            } else {
                setData();//设置详情
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    // 接收设备状态事件
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEventAsync(DeviceObject event) {
        // Runs on the main thread, so it may touch views directly; events for other device numbers
        // are ignored.
        LogUtils.d("name=========" + NewAirFlyActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(event));
        // The match is an equality test on the device number. The event is
        // stored in databean so the settings screen opened later receives the latest state.
        if (event.getDevno().equals(databean.getDevNo())) {
            LogUtils.d("更改状态=" + event.getState() + "=" + event.getDevno());
            databean.setDeviceObject(event);
            setSwitch(event);
        }
    }
}
