/*
 * Lets the user view and control one air conditioner: it shows power, mode, fan speed, indoor and
 * set temperature, and sends changes as MQTT commands. The device JSON arrives in the launching
 * Intent's "data" extra and is parsed into databean; setAllState copies its DeviceObject into the
 * STATE, MODE, SPEED, TEMPERATURE and SETTEMP fields, and setSwitch and setState then redraw the
 * screen from those fields. User actions change the matching field and publish through the
 * device's ability templates, but the display is redrawn only when a matching DeviceObject arrives
 * over EventBus. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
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
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//空调
public class SwitchConditionerActivity extends BaseActivity {

    /**
     * The ButterKnife field names do not match their views: this one is the power button, and the
     * next two are the mode and fan-speed buttons that open the selection popups.
     */
    @BindView(R.id.tv_switch)
    TextView ivCurtainClose;
    @BindView(R.id.tv_mode)
    TextView ivCurtainMode;
    @BindView(R.id.tv_fly)
    TextView ivCurtainFly;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_current_wd)
    TextView tvWendu;
    @BindView(R.id.tv_current_setwd)
    TextView tvWendunum;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.lt_bg)
    ConstraintLayout ltBg;
    @BindView(R.id.group_online)
    Group groupOnline;
    @BindView(R.id.tv_mode_moshi)
    TextView tvMode;
    @BindView(R.id.tv_modefly)
    TextView tvModefly;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_allready_close)
    TextView tvAllreadyClose;
    @BindView(R.id.include_outline)
    View includeOutline;
    /**
     * Set to this activity in initView and used to look up the mode, speed and temperature strings
     * in setState.
     */
    private Context context;
    /**
     * Parsed device record; it supplies the title, the category that decides which popup options
     * show, and the ability list whose topic and payload templates each command uses.
     */
    private DeviceDateBean databean;
    /**
     * Power state: 1 is on and any other value counts as off in setSwitch, and the power button
     * toggles it between 0 and 1.
     */
    private int STATE;
    /**
     * True only when the device reports connected == 1; together with STATE == 1 it decides
     * whether the running view is shown.
     */
    private boolean CONNECT;
    /**
     * Raw indoor temperature as reported by the device; setState divides it by 100 before showing
     * it.
     */
    private int TEMPERATURE;
    /**
     * Mode code shared by setState, setSwitch and the mode popup: 1 is cooling, 2 is
     * dehumidifying, 3 is fan only, 4 is heating.
     */
    private int MODE;
    /**
     * Fan-speed code: 0 is automatic, 1 low, 2 medium, 3 high, matching the labels in
     * flyModePopupWindow and setState.
     */
    private int SPEED;
    /**
     * Target temperature, kept between 16 and 30 by the minus and plus buttons.
     */
    private int SETTEMP;
    /**
     * Request code for the device settings screen opened from the title bar.
     */
    private static final int REQUESTCODE = 110;
    /**
     * The two popups are built lazily on first use and then reused, so every show rewires their
     * listeners and restyles their buttons.
     */
    private CommonPopupWindow modePopupWindow;
    private CommonPopupWindow flymodePopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_conditioner;
    }


    @Override
    protected void initData() {
        // A null result leaves every state field at its default, and the title bar is left as it
        // is.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            // A homeId of 0 shows the add icon with the category name; any other value shows the
            // settings icon with the device's own name. onActivityResult and setAllState repeat
            // this choice.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            DeviceObject deviceObject = databean.getDeviceObject();
            setAllState(deviceObject);
        }
    }

    @Override
    protected void initView() {
        context = this;
        // Pairs with the unregister in onDestroy so that the bus stops delivering DeviceObject
        // updates once the activity is gone.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // The title bar's right icon is not registered here, yet onViewClick handles it too, so
        // its listener must be set elsewhere.
        ViewUtils.setOnClickListeners(this, ivDelete, ivAdd, ivCurtainClose, ivCurtainMode, ivCurtainFly, tvHelp);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            case R.id.iv_delete:
                // The minus button stops at 16: for example 17 goes to 16 and is sent, while at 16
                // nothing is sent. The number on screen only changes when the device reports back.
                if (SETTEMP > 16) {
                    SETTEMP = SETTEMP - 1;
                    //设置温度
                    setAdjustTem(SETTEMP);
                }
                break;
            case R.id.iv_add:
                // The plus button stops at 30 in the same way: 29 goes to 30, and at 30 the click
                // does nothing.
                if (SETTEMP < 30) {
                    SETTEMP = SETTEMP + 1;
                    setAdjustTem(SETTEMP);
                }
                break;
            case R.id.tv_switch:
                //开关机
                if (STATE == 0) {
                    STATE = 1;
                } else {
                    STATE = 0;
                }
                turn(STATE);
                break;
            case R.id.tv_mode:
                //模式
                modePopupWindow(MODE);
                break;
            case R.id.tv_fly:
                flyModePopupWindow(SPEED);
                break;
            case R.id.title_image_right:
                // The current device record goes to the settings screen as JSON; the edited record
                // comes back in onActivityResult.
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK result is handled the same way whatever its
        // request code.
        if (resultCode == RESULT_OK) {
            // finish() only schedules closing, so the method still reads "data" afterwards.
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            // The returned record replaces databean, so later commands use its ability templates.
            // The state fields and the rest of the display stay as they were until the next device
            // update.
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

    /**
     * Builds and shows the fan-speed popup on the shared popup_select_mode layout: it relabels the
     * four radio buttons, wires their clicks, marks the given speed, then dims the screen behind
     * it.
     */
    private void flyModePopupWindow(int FLY) {
        if (flymodePopupWindow == null) {
            flymodePopupWindow = new CommonPopupWindow(SwitchConditionerActivity.this, R.layout.popup_select_mode);
        }
        flymodePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View menuView = flymodePopupWindow.getMenuView();
        TextView tvTitle = menuView.findViewById(R.id.tv_cancle);
        ImageView ivClose = menuView.findViewById(R.id.iv_close);
        RadioButton rb1 = menuView.findViewById(R.id.rb1);
        RadioButton rb2 = menuView.findViewById(R.id.rb2);
        RadioButton rb3 = menuView.findViewById(R.id.rb3);
        RadioButton rb4 = menuView.findViewById(R.id.rb4);
        //低速1，中速2，高速3，自动0
        Drawable mode1 = getResources().getDrawable(R.drawable.newfly_fs1);
        // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set first;
        // without them the icon would have zero size.
        mode1.setBounds(0, 0, mode1.getMinimumWidth(), mode1.getMinimumHeight());
        rb1.setCompoundDrawables(null, mode1, null, null);
        rb1.setText("低速");
        Drawable mode2 = getResources().getDrawable(R.drawable.newfly_fs2);
        mode2.setBounds(0, 0, mode2.getMinimumWidth(), mode2.getMinimumHeight());
        rb2.setCompoundDrawables(null, mode2, null, null);
        rb2.setText("中速");
        Drawable mode3 = getResources().getDrawable(R.drawable.newfly_fs3);
        mode3.setBounds(0, 0, mode3.getMinimumWidth(), mode3.getMinimumHeight());
        rb3.setCompoundDrawables(null, mode3, null, null);
        rb3.setText("高速");
        Drawable mode4 = getResources().getDrawable(R.drawable.newfly_fs4);
        mode4.setBounds(0, 0, mode4.getMinimumWidth(), mode4.getMinimumHeight());
        rb4.setCompoundDrawables(null, mode4, null, null);
        rb4.setText("自动");
        // Because the popup is reused, visibility is set again on every show. For the GAC category
        // the automatic option is hidden, the reverse of the mode popup, where GAC alone gets the
        // fourth option.
        rb1.setVisibility(View.VISIBLE);
        rb2.setVisibility(View.VISIBLE);
        rb3.setVisibility(View.VISIBLE);
        if ("GAC".equals(databean.getCategory())) {
            rb4.setVisibility(View.GONE);
        } else {
            rb4.setVisibility(View.VISIBLE);
        }
        tvTitle.setText("风速");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flymodePopupWindow.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flymodePopupWindow.dismiss();
            }
        });
        // The backdrop is dimmed to 0.5 when the popup shows and brought back to full opacity on
        // dismiss, whether the popup closes by title, close icon or a choice.
        flymodePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // One listener serves all four buttons. Each choice updates SPEED, publishes it and closes
        // the popup; the speed label only changes when the device reports back.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb1:
                        SPEED = 1;
                        setAdjustSpeed(SPEED);
                        break;
                    case R.id.rb2:
                        SPEED = 2;
                        setAdjustSpeed(SPEED);
                        break;
                    case R.id.rb3:
                        SPEED = 3;
                        setAdjustSpeed(SPEED);
                        break;
                    case R.id.rb4:
                        SPEED = 0;
                        setAdjustSpeed(SPEED);
                        break;
                    default:
                        break;
                }
                flymodePopupWindow.dismiss();
            }
        };
        rb1.setOnClickListener(listener);
        rb2.setOnClickListener(listener);
        rb3.setOnClickListener(listener);
        rb4.setOnClickListener(listener);
        // Check marks and colors persist between shows of the reused popup, so every case resets
        // all four buttons. A speed outside 0 to 3 changes nothing and leaves whatever the
        // previous show set.
        switch (FLY) {
            case 0:
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(true);
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.themcolor));
                break;
            case 1:
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.black));
                rb1.setTextColor(getResources().getColor(R.color.themcolor));
                break;
            case 2:
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.themcolor));
                break;
            case 3:
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                rb4.setChecked(false);
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.themcolor));
                break;
            default:
                break;
        }
        // Anchored to tvMode only for its window; Gravity.BOTTOM places the popup at the bottom of
        // that window.
        flymodePopupWindow.showAtLocation(tvMode, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }


    /**
     * Publishes the new target temperature once for each ability of type 2 whose identity is
     * "ctemp". If no ability matches, nothing is sent; if several match, each one is sent.
     */
    private void setAdjustTem(int settem) {
        LogUtils.d("settemp=========" + settem);
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("ctemp")) {
                MqttSwitchUtils.setAdjustTem(settem, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * Sends the mode code through every type-2 ability with identity "cmode", in the same way as
     * setAdjustTem.
     */
    private void setAdjustMode(int mode) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("cmode")) {
                MqttSwitchUtils.setAdjustMode(mode, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }


    /**
     * Sends the speed code through every type-2 ability with identity "cspeed".
     */
    private void setAdjustSpeed(int speed) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("cspeed")) {
                MqttSwitchUtils.setAdjustSpeed(speed, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * Mode popup on the same layout as the fan-speed one. Its buttons are in display order, so
     * their codes are not in sequence: rb1 is cooling 1, rb2 heating 4, rb3 fan only 3, rb4
     * dehumidifying 2.
     */
    private void modePopupWindow(int mode) {
        if (modePopupWindow == null) {
            modePopupWindow = new CommonPopupWindow(SwitchConditionerActivity.this, R.layout.popup_select_mode);
        }
        modePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View menuView = modePopupWindow.getMenuView();
        TextView tvTitle = menuView.findViewById(R.id.tv_cancle);
        ImageView ivClose = menuView.findViewById(R.id.iv_close);
        RadioButton rb1 = menuView.findViewById(R.id.rb1);
        RadioButton rb2 = menuView.findViewById(R.id.rb2);
        RadioButton rb3 = menuView.findViewById(R.id.rb3);
        RadioButton rb4 = menuView.findViewById(R.id.rb4);
        Drawable mode1 = getResources().getDrawable(R.mipmap.iv_kt_mode_zl);
        mode1.setBounds(0, 0, mode1.getMinimumWidth(), mode1.getMinimumHeight());
        rb1.setCompoundDrawables(null, mode1, null, null);
        rb1.setText("制冷");
        Drawable mode2 = getResources().getDrawable(R.mipmap.iv_kt_mode_zr);
        mode2.setBounds(0, 0, mode2.getMinimumWidth(), mode2.getMinimumHeight());
        rb2.setCompoundDrawables(null, mode2, null, null);
        rb2.setText("制热");
        Drawable mode3 = getResources().getDrawable(R.mipmap.iv_kt_mode_sf);
        mode3.setBounds(0, 0, mode3.getMinimumWidth(), mode3.getMinimumHeight());
        rb3.setCompoundDrawables(null, mode3, null, null);
        rb3.setText("送风");
        Drawable mode4 = getResources().getDrawable(R.mipmap.iv_kt_mode_cs);
        mode4.setBounds(0, 0, mode4.getMinimumWidth(), mode4.getMinimumHeight());
        rb4.setCompoundDrawables(null, mode4, null, null);
        rb4.setText("除湿");
        rb1.setVisibility(View.VISIBLE);
        rb2.setVisibility(View.VISIBLE);
        rb3.setVisibility(View.VISIBLE);
        // Only the GAC category offers dehumidifying; for other categories the fourth button is
        // hidden.
        if ("GAC".equals(databean.getCategory())) {
            rb4.setVisibility(View.VISIBLE);
        } else {
            rb4.setVisibility(View.GONE);
        }
        tvTitle.setText("模式");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modePopupWindow.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modePopupWindow.dismiss();
            }
        });
        modePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen code is stored in MODE and published right away. The background,
                // animation and mode label stay as they are until an update redraws them.
                switch (v.getId()) {
                    case R.id.rb1:
                        MODE = 1;
                        setAdjustMode(MODE);
                        break;
                    case R.id.rb2:
                        MODE = 4;
                        setAdjustMode(MODE);
                        break;
                    case R.id.rb3:
                        MODE = 3;
                        setAdjustMode(MODE);
                        break;
                    case R.id.rb4:
                        MODE = 2;
                        setAdjustMode(MODE);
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
        rb4.setOnClickListener(listener);
        // Unlike the speed popup, this one sets no check marks, only a per-mode highlight color,
        // and a code outside 1 to 4 keeps the colors from the last show.
        switch (mode) {
            case 1:
                rb1.setTextColor(getResources().getColor(R.color.blue));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.color_419BFF));

                break;
            case 3:
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.themcolor));
                rb4.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.orange));
                rb3.setTextColor(getResources().getColor(R.color.black));
                rb4.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        modePopupWindow.showAtLocation(tvMode, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the offline overlay, title icon and state fields from a device report, then redraws
     * through setSwitch. A null report only marks the device disconnected, and the earlier field
     * values stay.
     */
    private void setAllState(DeviceObject deviceObject) {
        // The overlay shows when the report is missing or connected is 0, but CONNECT below is
        // true only for exactly 1, so another value hides the overlay and still shows the device
        // as off.
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            includeOutline.setVisibility(View.VISIBLE);
        } else {
            includeOutline.setVisibility(View.GONE);
        }
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        }
        if (deviceObject != null) {
            if (deviceObject.getConnected() == 1) {
                CONNECT = true;
            } else {
                CONNECT = false;
            }
            if (deviceObject.getState() == null) {
                STATE = 0;
            } else {
                STATE = deviceObject.getState();
            }
            // The mode comes as a string and is parsed to the numeric code, so a non-numeric value
            // makes Integer.parseInt throw NumberFormatException.
            MODE = Integer.parseInt(deviceObject.getMode());
            SPEED = deviceObject.getSpeed();
            TEMPERATURE = deviceObject.getTemperature();
            SETTEMP = deviceObject.getSettemp();
        } else {
            CONNECT = false;
        }
        setSwitch(CONNECT, STATE);
    }

    /**
     * Fills the mode and fan-speed labels and both temperature texts from the fields. Codes
     * outside the known cases leave the label as it was.
     */
    private void setState() {
        switch (MODE) {
            case 1:
                tvMode.setText(UIUtils.getString(context, R.string.ooling_mode));
                tvMode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_zl), null, null, null);
                break;
            case 2:
                //除湿
                tvMode.setText(UIUtils.getString(context, R.string.ehumidification_mode));
                tvMode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_cs), null, null, null);
                break;
            case 3:
                tvMode.setText(UIUtils.getString(context, R.string.air_supply_mode));
                tvMode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_sf), null, null, null);
                break;
            case 4:
                tvMode.setText(UIUtils.getString(context, R.string.heating_mode));
                tvMode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_hot), null, null, null);
                break;
            default:
                break;
        }
        switch (SPEED) {
            case 0:
                //auto
                tvModefly.setText(UIUtils.getString(context, R.string.automatic));
                tvModefly.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_auto), null, null, null);
                break;
            case 1:
                //low
                tvModefly.setText(UIUtils.getString(context, R.string.low_wind_speed));
                tvModefly.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_slow), null, null, null);
                break;
            case 2:
                //mid
                tvModefly.setText(UIUtils.getString(context, R.string.the_wind_speed));
                tvModefly.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_middle), null, null, null);
                break;
            case 3:
                //hight
                tvModefly.setText(UIUtils.getString(context, R.string.hight_wind_speed));
                tvModefly.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_kt_high), null, null, null);
                break;
            default:
                break;
        }
        // Integer division scales the raw reading and drops the fraction: a report of 2650 is
        // shown as 26℃. The result is written back into TEMPERATURE.
        TEMPERATURE = TEMPERATURE / 100;
        tvWendu.setText(UIUtils.getString(context, R.string.indoor_temperature) + TEMPERATURE + "℃");
        tvWendunum.setText(SETTEMP + "");
    }

    /**
     * The parameters shadow the fields of the same names, so this method uses exactly the values
     * setAllState passes in.
     */
    private void setSwitch(boolean CONNECT, int STATE) {
        if (CONNECT && STATE == 1) {
            tvAllreadyClose.setVisibility(View.GONE);
            groupOnline.setVisibility(View.VISIBLE);

            // The background and animated GIF follow MODE. Heating (4) and any unknown code take
            // the default branch, so they get the hot background.
            switch (MODE) {
                case 1:
                    ltBg.setBackgroundResource(R.drawable.newfly_bg_cold);
                    GlideImgManager.loadGifImage(this, R.drawable.kt_code, ivGif);
                    break;
                case 2:
                    ltBg.setBackgroundResource(R.drawable.newfly_bg_cs);
                    GlideImgManager.loadGifImage(this, R.drawable.kt_cs, ivGif);
                    break;
                case 3:
                    ltBg.setBackgroundResource(R.drawable.newfly_bg_normal);
                    GlideImgManager.loadGifImage(this, R.drawable.kt_fly, ivGif);
                    break;
                default:
                    ltBg.setBackgroundResource(R.drawable.newfly_bg_hot);
                    GlideImgManager.loadGifImage(this, R.drawable.kt_hot, ivGif);
                    break;
            }
            ivCurtainClose.setText("关机");
            ivCurtainClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.kt_close), null, null);
            // Mode and fan buttons are enabled only while the unit is connected and on. In the off
            // branch they are disabled, so the popups cannot be opened.
            ivCurtainMode.setEnabled(true);
            ivCurtainFly.setEnabled(true);
        } else {
            ltBg.setBackgroundColor(getResources().getColor(R.color.bg_aeaeae));
            tvAllreadyClose.setVisibility(View.VISIBLE);
            groupOnline.setVisibility(View.INVISIBLE);
            ivCurtainClose.setText("开机");
            ivCurtainClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.iv_kt_open), null, null);
            ivCurtainMode.setEnabled(false);
            ivCurtainFly.setEnabled(false);
            // Resource id 0 clears the ImageView, which stops the running-mode GIF shown in the on
            // state.
            ivGif.setImageResource(0);
        }
        // Labels and temperatures are refreshed in both branches, so they still show the last
        // values while the unit is off.
        setState();
    }

    /**
     * Sends the power value (0 or 1 from onViewClick) through every type-2 ability with identity
     * "turn"; STATE has already been flipped locally before the device confirms.
     */
    private void turn(int statu) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(statu, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //***************************************刷新页面*********************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject deviceObject) {
        LogUtils.d("name=========" + SwitchConditionerActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Updates for other devices are also posted on the bus, so a report is used only when its
        // devno equals this record's devNo. It is stored back into databean so the settings screen
        // gets the latest state.
        if (databean.getDevNo().equals(deviceObject.getDevno())) {
            databean.setDeviceObject(deviceObject);
            // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the
            // redraw at once rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setAllState(deviceObject);
                }
            });
        }
    }

}
