/*
 * Shows one floor-heating device and lets the user control it: the device record arrives as JSON
 * in the "data" intent extra, is parsed into databean, and setSwitch draws it. setSwitch runs
 * again whenever a DeviceObject event with the same device number arrives on EventBus. Each user
 * command goes out through MqttSwitchUtils, after scanning the device's abilities for type-2
 * entries with a given identity ("turn", "cmode", "csettemp" or "ccontrol") and passing that
 * entry's topic and payload templates. Holding the plus or minus icon steps the setpoint in 0.5
 * degree steps from a background thread through the handler, and the value is sent one second
 * after release. In period mode the shown setpoint comes from a packed hex schedule in devParams,
 * matched against the current time. Results from the settings and schedule screens update
 * devParams, post a sticky copy of the bean, and resend the mode.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.FHTDevparamsConfig;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NumConvertUtil;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnTouchListener so that the two setpoint icons can repeat while held; initData
 * attaches it to those icons only.
 */
public class FloorHeatingActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Request codes let onActivityResult tell the settings screen (REQUESTCODE) apart from the
     * schedule editor (REQUESTCODESHIDUAN).
     */
    private static final int REQUESTCODE = 110;
    private static final int REQUESTCODESHIDUAN = 112;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_childclock)
    TextView tvChildclock;
    @BindView(R.id.iv_shiduan_edit)
    ImageView ivShiduanEdit;
    @BindView(R.id.tv_current_wd)
    TextView tvCurrentWd;
    @BindView(R.id.tv_current_setwd)
    TextView tvCurrentSetwd;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_shoudong_delete)
    ImageView ivShoudongDelete;
    @BindView(R.id.iv_shoudong_add)
    ImageView ivShoudongAdd;
    @BindView(R.id.tv_mode_shiduan)
    TextView tvModeShiduan;
    @BindView(R.id.tv_mode_shoudong)
    TextView tvModeShoudong;
    @BindView(R.id.tv_allready_close)
    TextView tvAllreadyClose;
    @BindView(R.id.constraint_content)
    ConstraintLayout constraintContent;
    @BindView(R.id.viewsdbg)
    View viewsdbg;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.group_online)
    Group groupOnline;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_nosetsdmode)
    TextView tvNosetsdmode;
    /**
     * Device record for this page: parsed in initData, replaced by a settings result, and its
     * DeviceObject swapped in by each matching event; it is serialized again to pass to the other
     * screens.
     */
    private DeviceDateBean databean;
    /**
     * Reparsed from databean's devParams wherever needed; a workmode of 0 blocks period mode, and
     * 1, 2 or 3 picks which days use the weekend slots in setSwitch.
     */
    private FHTDevparamsConfig fhtDevparamsConfig;
    /**
     * Read by the repeat thread that onTouch starts: true while a setpoint icon is held, and the
     * id of the icon being held.
     */
    private boolean onlonclick;
    private int onlonclickId;
    /**
     * Manual setpoint in degrees, changed in 0.5 steps and kept between 5 and 35; the device
     * reports it in tenths, so a settemp of 225 becomes 22.5.
     */
    private double CurrentTem = 18.0;
    /**
     * Created on the activity's thread, so messages from the repeat thread are handled on the UI
     * thread. What 0 hides the hint text, 1 applies one step, and 2 sends the setpoint.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tvNosetsdmode.setVisibility(View.GONE);
                    break;
                case 1:
                    // Direction comes from the held icon's id; any id other than the add icon
                    // counts as a decrease.
                    if (onlonclickId == R.id.iv_shoudong_add) {
                        // The bound is checked before stepping: 34.5 goes to 35.0 and then stays
                        // there, and 5.0 does not go lower.
                        if (CurrentTem < 35) {
                            CurrentTem = CurrentTem + 0.5;
                        }
                    } else {
                        if (CurrentTem > 5) {
                            CurrentTem = CurrentTem - 0.5;
                        }
                    }
                    // Concatenating the double gives one decimal for these steps, such as "22.5"
                    // or "23.0".
                    tvCurrentSetwd.setText(CurrentTem + "");
                    break;
                case 2:
                    LogUtils.d("CurrentTem======" + CurrentTem);
                    // Sends once per release rather than once per step, so holding does not flood
                    // the device with commands.
                    setStetemp(CurrentTem);
                    break;

            }
            return false;
        }
    });
    /**
     * 1 when the device last reported on, 0 when off or offline; the power button sends the
     * opposite.
     */
    private int STATE;
    /**
     * 0 for manual and 1 for period mode, taken from the last report; it preselects the radio
     * button in the mode popup.
     */
    private int MODE;
    /**
     * Schedule defaults used until tranFormHex overwrites them. Slots 1 to 6 are successive start
     * times in HHMM form (1130 means 11:30) with their temperatures, and slots 7 and 8 are the
     * pair used on weekend days.
     */
    private String timeTemp1 = "20.0";
    private String timeTemp2 = "15.0";
    private String timeTemp3 = "15.0";
    private String timeTemp4 = "15.0";
    private String timeTemp5 = "22.0";
    private String timeTemp6 = "15.0";
    private String timeTemp7 = "22.0";
    private String timeTemp8 = "15.0";
    private int timeHour1 = 600;
    private int timeHour2 = 800;
    private int timeHour3 = 1130;
    private int timeHour4 = 1230;
    private int timeHour5 = 1700;
    private int timeHour6 = 2200;
    private int timeHour7 = 600;
    private int timeHour8 = 2200;
    /**
     * Created on first use and then reused; its listeners and labels are set again each time it
     * opens.
     */
    private CommonPopupWindow modePopupWindow;
    /**
     * Child-lock value from the last report; when it is 0 the unlocked icon shows and a tap sends
     * 1.
     */
    private int ChildClock;
    /**
     * Set only by a tap on the child-lock button, so the next setSwitch shows the lock status hint
     * once; it is cleared at the end of setSwitch and at the start of each click.
     */
    private boolean SHOWTONGSUO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_floorheat;
    }

    /**
     * Sends one child-lock command for each type-2 "ccontrol" ability, so nothing is sent when
     * there is none and more than one is sent if there are duplicates.
     */
    private void setCcontrol(int i) {
        for (int j = 0; j < databean.getAbilities().size(); j++) {
            if (databean.getAbilities().get(j).getAbilityType() == 2) {
                if (databean.getAbilities().get(j).getAbilityIdentity().equals("ccontrol")) {
                    MqttSwitchUtils.setCcontrol(i, databean.getAbilities().get(j).getTopicTemplate(), databean.getAbilities().get(j).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * A homeId of 0 shows the category name and the add icon, otherwise the device name and the
     * settings icon; a null record skips all drawing.
     */
    private void setData() {
        if (databean != null) {
            if (databean.getHomeId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            }
            setSwitch(databean.getDeviceObject());
        }
    }

    /**
     * Same ability scan as setCcontrol, for "cmode".
     */
    private void setMode(int i) {
        for (int j = 0; j < databean.getAbilities().size(); j++) {
            if (databean.getAbilities().get(j).getAbilityType() == 2) {
                if (databean.getAbilities().get(j).getAbilityIdentity().equals("cmode")) {
                    MqttSwitchUtils.setMode(i, databean.getAbilities().get(j).getTopicTemplate(), databean.getAbilities().get(j).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Builds and opens the mode chooser: the first button sends manual mode and the second asks
     * for period mode, and the third is hidden but keeps the listener; a mode other than 0 or 1
     * leaves the check states as they were.
     */
    private void setModePopupWindow(int mode) {
        if (modePopupWindow == null) {
            modePopupWindow = new CommonPopupWindow(this, R.layout.popup_select_mode);
        }
        modePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View contentView = modePopupWindow.getMenuView();
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancle);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        RadioButton rb1 = (RadioButton) contentView.findViewById(R.id.rb1);
        RadioButton rb2 = (RadioButton) contentView.findViewById(R.id.rb2);
        Drawable top1 = getResources().getDrawable(R.drawable.floor_shoudong_mode);
        top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());
        rb1.setCompoundDrawables(null, top1, null, null);
        rb1.setText("手动模式");
        Drawable top2 = getResources().getDrawable(R.drawable.floor_shiduan_mode);
        top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
        rb2.setCompoundDrawables(null, top2, null, null);
        rb2.setText("时段模式");

        RadioButton rb3 = (RadioButton) contentView.findViewById(R.id.rb3);
        rb3.setVisibility(View.INVISIBLE);
        tvCancel.setText(getResources().getString(R.string.mode));
        tvCancel.setOnClickListener(new View.OnClickListener() {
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
        // Restores the window alpha that showAtLocation dims to 0.5 below.
        modePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1F);
            }
        });

        View.OnClickListener listenr = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb1:
                        setMode(0);
                        break;
                    case R.id.rb2:
                        // Period mode is sent only when devParams exists and its workmode is not
                        // 0; otherwise a hint shows and message 0 hides it 2 seconds later.
                        if (databean.getDevParams() != null) {
                            fhtDevparamsConfig = JsonUtils.parseJsonToBean(databean.getDevParams(), FHTDevparamsConfig.class);
                            if (fhtDevparamsConfig.getWorkmode() == 0) {
                                tvNosetsdmode.setVisibility(View.VISIBLE);
                                tvNosetsdmode.setText("尚未启用时段模式，请到设置里启用");
                                handler.sendEmptyMessageDelayed(0, 2000);
                            } else {
                                tvNosetsdmode.setVisibility(View.INVISIBLE);
                                setMode(1);
                            }
                        } else {
                            tvNosetsdmode.setVisibility(View.VISIBLE);
                            tvNosetsdmode.setText("尚未启用时段模式，请到设置里启用");
                            handler.sendEmptyMessageDelayed(0, 2000);

                        }
                        break;

                    default:
                        break;
                }
                // Closes the popup after any choice, including a refused period-mode request.
                modePopupWindow.dismiss();
            }
        };
        rb1.setOnClickListener(listenr);
        rb2.setOnClickListener(listenr);
        rb3.setOnClickListener(listenr);
        switch (mode) {
            case 0:
                rb1.setChecked(true);
                rb2.setChecked(false);
                break;


            case 1:
                rb1.setChecked(false);
                rb2.setChecked(true);
                break;
        }
        modePopupWindow.showAtLocation(tvMode, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5F);
    }

    /**
     * The device takes tenths of a degree, so 22.5 is sent as 225; the int cast truncates any
     * smaller fraction.
     */
    private void setStetemp(double temp) {
        for (int j = 0; j < databean.getAbilities().size(); j++) {
            if (databean.getAbilities().get(j).getAbilityType() == 2) {
                if (databean.getAbilities().get(j).getAbilityIdentity().equals("csettemp")) {
                    MqttSwitchUtils.setStetemp((int) (temp * 10), databean.getAbilities().get(j).getTopicTemplate(), databean.getAbilities().get(j).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Draws the device in one of three states: missing or disconnected (all controls dimmed and
     * disabled, offline panel shown), connected and on (state 1), or connected and off (any other
     * state). A null state draws only the connect parts and the child lock.
     */
    private void setSwitch(DeviceObject deviceObject) {
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            // STATE is 0 here, but the switch is disabled, so no power command can follow while
            // offline.
            STATE = 0;
            Drawable top = getResources().getDrawable(R.mipmap.newfly_open);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tvSwitch.setCompoundDrawables(null, top, null, null);
            groupOnline.setVisibility(View.INVISIBLE);
            tvModeShoudong.setVisibility(View.INVISIBLE);
            tvModeShiduan.setVisibility(View.INVISIBLE);
            ivShoudongAdd.setVisibility(View.INVISIBLE);
            ivShoudongDelete.setVisibility(View.INVISIBLE);
            tvNosetsdmode.setVisibility(View.INVISIBLE);
            ivShiduanEdit.setVisibility(View.INVISIBLE);
            includeOutline.setVisibility(View.VISIBLE);
            constraintContent.setBackgroundResource(R.drawable.device_bg_close);
            tvAllreadyClose.setVisibility(View.GONE);
            tvSwitch.setAlpha(0.5F);
            tvMode.setAlpha(0.5F);
            tvElectric.setAlpha(0.5F);
            tvChildclock.setAlpha(0.5F);
            tvSwitch.setEnabled(false);
            tvElectric.setEnabled(false);
            tvMode.setEnabled(false);
            tvChildclock.setEnabled(false);
        } else {
            tvSwitch.setAlpha(1F);
            tvSwitch.setEnabled(true);
            includeOutline.setVisibility(View.INVISIBLE);
            // Picks the lock icon from the report; the hint shows only when the report follows a
            // child-lock tap.
            ChildClock = deviceObject.getChildlock();
            if (ChildClock == 0) {
                Drawable top2 = getResources().getDrawable(R.mipmap.floor_tongsuo);
                top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                tvChildclock.setCompoundDrawables(null, top2, null, null);
                if (SHOWTONGSUO) {
                    tvNosetsdmode.setVisibility(View.VISIBLE);
                    tvNosetsdmode.setText("童锁已禁用");
                    handler.sendEmptyMessageDelayed(0, 2000);
                } else {
                    tvNosetsdmode.setVisibility(View.INVISIBLE);
                }
            } else {
                Drawable top2 = getResources().getDrawable(R.mipmap.floor_tongsuo_clock);
                top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                tvChildclock.setCompoundDrawables(null, top2, null, null);
                if (SHOWTONGSUO) {
                    tvNosetsdmode.setVisibility(View.VISIBLE);
                    tvNosetsdmode.setText("童锁已启用");
                    handler.sendEmptyMessageDelayed(0, 2000);
                } else {
                    tvNosetsdmode.setVisibility(View.INVISIBLE);
                }
            }
            if (deviceObject.getState() != null) {
                if (deviceObject.getState() == 1) {//开机
                    STATE = 1;
                    Drawable top = getResources().getDrawable(R.mipmap.newfly_open);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    tvSwitch.setCompoundDrawables(null, top, null, null);
                    tvSwitch.setText("关机");
                    tvElectric.setAlpha(1F);
                    tvMode.setAlpha(1F);
                    tvChildclock.setAlpha(1F);
                    tvElectric.setEnabled(true);
                    tvMode.setEnabled(true);
                    tvChildclock.setEnabled(true);
                    constraintContent.setBackgroundResource(R.drawable.newfly_bg_normal);
                    tvAllreadyClose.setVisibility(View.INVISIBLE);
                    groupOnline.setVisibility(View.VISIBLE);
                    // Temperature arrives in hundredths: 2350 is shown as 23.5.
                    tvCurrentWd.setText("当前温度：" + DoubleUtils.get1Double((double) deviceObject.getTemperature() / 100.0d) + "℃");
                    if (deviceObject.getMode().equals("0")) {//手动模式
                        MODE = 0;
                        ivShiduanEdit.setVisibility(View.INVISIBLE);
                        ivShoudongDelete.setVisibility(View.VISIBLE);
                        ivShoudongAdd.setVisibility(View.VISIBLE);
                        tvModeShoudong.setVisibility(View.VISIBLE);
                        tvModeShiduan.setVisibility(View.INVISIBLE);
                        // Manual mode takes the device's settemp, in tenths, as the start point
                        // for the plus and minus steps.
                        CurrentTem = (double) deviceObject.getSettemp() / 10.0d;
                        tvCurrentSetwd.setText(DoubleUtils.get1Double(CurrentTem));
                    } else if (deviceObject.getMode().equals("1")) {//time Mode
                        MODE = 1;
                        ivShiduanEdit.setVisibility(View.VISIBLE);
                        ivShoudongDelete.setVisibility(View.INVISIBLE);
                        ivShoudongAdd.setVisibility(View.INVISIBLE);
                        tvModeShoudong.setVisibility(View.INVISIBLE);
                        tvModeShiduan.setVisibility(View.VISIBLE);
                        // In period mode the shown setpoint is the schedule slot for the current
                        // time, not a value reported by the device; without devParams the previous
                        // text stays.
                        if (databean.getDevParams() != null) {
                            fhtDevparamsConfig = JsonUtils.parseJsonToBean(databean.getDevParams(), FHTDevparamsConfig.class);
                            tranFormHex(fhtDevparamsConfig.getPeriodtemp());
                            // Compared directly with the HHMM slot starts, so it has to use that
                            // same form for the ranges to match.
                            int currenthour = TimeUtil.getTimeHour();
                            LogUtils.d("currenthour=" + currenthour);
                            // Workmode 1 uses slots 7 and 8 on week values "00" and "06", workmode
                            // 2 only on "00", and workmode 3 uses slots 1 to 6 every day; any
                            // other workmode leaves the text unchanged.
                            switch (fhtDevparamsConfig.getWorkmode()) {
                                case 1:
                                    if (TimeUtil.getWeekInt().equals("00") || TimeUtil.getWeekInt().equals("06")) {
                                        // With the defaults (600 to 2200), 700 shows timeTemp7
                                        // "22.0" and 2300 shows timeTemp8 "15.0".
                                        if (currenthour >= timeHour7 && currenthour < timeHour8) {
                                            tvCurrentSetwd.setText(timeTemp7);
                                        } else {
                                            tvCurrentSetwd.setText(timeTemp8);
                                        }
                                    } else {
                                        // Ranges are half-open ([start, next start)), and the
                                        // final else covers both the time before slot 1 and the
                                        // time after slot 6; with the defaults, 1200 falls in
                                        // [1130, 1230) and shows timeTemp3 "15.0".
                                        if (currenthour >= timeHour1 && currenthour < timeHour2) {
                                            tvCurrentSetwd.setText(timeTemp1);
                                        } else if (currenthour >= timeHour2 && currenthour < timeHour3) {
                                            tvCurrentSetwd.setText(timeTemp2);
                                        } else if (currenthour >= timeHour3 && currenthour < timeHour4) {
                                            tvCurrentSetwd.setText(timeTemp3);
                                        } else if (currenthour >= timeHour4 && currenthour < timeHour5) {
                                            tvCurrentSetwd.setText(timeTemp4);
                                        } else if (currenthour >= timeHour5 && currenthour < timeHour6) {
                                            tvCurrentSetwd.setText(timeTemp5);
                                        } else {
                                            tvCurrentSetwd.setText(timeTemp6);
                                        }
                                    }
                                    break;
                                case 2:
                                    if (TimeUtil.getWeekInt().equals("00")) {
                                        if (currenthour >= timeHour7 && currenthour < timeHour8) {
                                            tvCurrentSetwd.setText(timeTemp7);
                                        } else {
                                            tvCurrentSetwd.setText(timeTemp8);
                                        }
                                    } else {
                                        if (currenthour >= timeHour1 && currenthour < timeHour2) {
                                            tvCurrentSetwd.setText(timeTemp1);
                                        } else if (currenthour >= timeHour2 && currenthour < timeHour3) {
                                            tvCurrentSetwd.setText(timeTemp2);
                                        } else if (currenthour >= timeHour3 && currenthour < timeHour4) {
                                            tvCurrentSetwd.setText(timeTemp3);
                                        } else if (currenthour >= timeHour4 && currenthour < timeHour5) {
                                            tvCurrentSetwd.setText(timeTemp4);
                                        } else if (currenthour >= timeHour5 && currenthour < timeHour6) {
                                            tvCurrentSetwd.setText(timeTemp5);
                                        } else {
                                            tvCurrentSetwd.setText(timeTemp6);
                                        }
                                    }
                                    break;
                                case 3://每天
                                    if (currenthour >= timeHour1 && currenthour < timeHour2) {
                                        tvCurrentSetwd.setText(timeTemp1);
                                    } else if (currenthour >= timeHour2 && currenthour < timeHour3) {
                                        tvCurrentSetwd.setText(timeTemp2);
                                    } else if (currenthour >= timeHour3 && currenthour < timeHour4) {
                                        tvCurrentSetwd.setText(timeTemp3);
                                    } else if (currenthour >= timeHour4 && currenthour < timeHour5) {
                                        tvCurrentSetwd.setText(timeTemp4);
                                    } else if (currenthour >= timeHour5 && currenthour < timeHour6) {
                                        tvCurrentSetwd.setText(timeTemp5);
                                    } else {
                                        tvCurrentSetwd.setText(timeTemp6);
                                    }
                                    break;
                            }
                        }

                    }
                } else {
                    // Online but off: the mode and setpoint controls are hidden and the closed
                    // notice shows.
                    STATE = 0;
                    constraintContent.setBackgroundResource(R.drawable.device_bg_close);
                    groupOnline.setVisibility(View.INVISIBLE);
                    tvAllreadyClose.setVisibility(View.VISIBLE);
                    ivShiduanEdit.setVisibility(View.INVISIBLE);
                    ivShoudongDelete.setVisibility(View.INVISIBLE);
                    ivShoudongAdd.setVisibility(View.INVISIBLE);
                    tvModeShoudong.setVisibility(View.INVISIBLE);
                    tvModeShiduan.setVisibility(View.INVISIBLE);
                    Drawable top = getResources().getDrawable(R.mipmap.newfly_close);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    tvSwitch.setCompoundDrawables(null, top, null, null);
                    tvSwitch.setText("开机");
                    tvElectric.setEnabled(false);
                    tvMode.setEnabled(false);
                    tvChildclock.setEnabled(false);
                    tvElectric.setAlpha(0.5F);
                    tvMode.setAlpha(0.5F);
                    tvChildclock.setAlpha(0.5F);
                }
            }
        }
        SHOWTONGSUO = false;
    }

    /**
     * Decodes each schedule entry as eight hex digits: two for the start hour, two for the minutes
     * and four for the temperature in tenths. For example, "061E00DC" gives hour 6, minute 30,
     * start 630 and temperature 220/10 = "22.0". Index i fills slot i+1; entries past the eighth
     * are ignored, and slots with no entry keep their defaults.
     */
    private void tranFormHex(List<Integer> periodtemp) {
        for (int i = 0; i < periodtemp.size(); i++) {
            String hex = NumConvertUtil.IntToHexString(periodtemp.get(i));
            // Seven digits means the hour was below 0x10, so a leading "0" restores the fixed
            // layout; 0 + hex is string concatenation here.
            if (hex.length() == 7) {
                hex = 0 + hex;
            }
            // Strings shorter than eight digits, even after padding, are skipped and leave that
            // slot unchanged.
            if (hex.length() >= 8) {
                String starthour = hex.substring(0, 2);
                String startminute = hex.substring(2, 4);
                String temp = hex.substring(4, 8);
                String starthourint = NumConvertUtil.HexStringToIntString(starthour);
                int startminuteint = Integer.parseInt(NumConvertUtil.HexStringToIntString(startminute));
                // Builds the same HHMM form that setSwitch compares against, such as 11 hours and
                // 30 minutes giving 1130.
                int starttime = Integer.parseInt(starthourint) * 100 + startminuteint;
                switch (i) {
                    case 0:
                        timeHour1 = starttime;
                        timeTemp1 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 1:
                        timeHour2 = starttime;
                        timeTemp2 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 2:
                        timeHour3 = starttime;
                        timeTemp3 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 3:
                        timeHour4 = starttime;
                        timeTemp4 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 4:
                        timeHour5 = starttime;
                        timeTemp5 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 5:
                        timeHour6 = starttime;
                        timeTemp6 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 6:
                        timeHour7 = starttime;
                        timeTemp7 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                    case 7:
                        timeHour8 = starttime;
                        timeTemp8 = NumConvertUtil.HexStringToInt(temp) / 10.0 + "";
                        break;
                }
            }
        }
    }

    /**
     * Same ability scan, for "turn"; 1 turns the device on and 0 turns it off.
     */
    private void turn(int i) {
        for (int j = 0; j < databean.getAbilities().size(); j++) {
            if (databean.getAbilities().get(j).getAbilityType() == 2) {
                if (databean.getAbilities().get(j).getAbilityIdentity().equals("turn")) {
                    MqttSwitchUtils.turnOn(i, databean.getAbilities().get(j).getTopicTemplate(), databean.getAbilities().get(j).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Needs the "data" extra to hold a DeviceDateBean in JSON; the touch listeners are attached
     * after the first draw.
     */
    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        setData();
        ivShoudongDelete.setOnTouchListener(this);
        ivShoudongAdd.setOnTouchListener(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so device events reach this page only
        // while it exists.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, tvHelp, ivShiduanEdit, tvSwitch, tvElectric, tvMode, tvChildclock, ivShoudongDelete, ivShoudongAdd);
        tvModeShiduan.setAlpha(0.6F);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Cleared on every click so that only a child-lock tap leads to the lock hint in the next
        // report.
        SHOWTONGSUO = false;
        switch (v.getId()) {
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            // Sends the whole record to the schedule editor; the result comes back under
            // REQUESTCODESHIDUAN.
            case R.id.iv_shiduan_edit:
                Intent intent1 = new Intent(this, FloorTimesModeActivity.class);
                String bean = JsonUtils.parseBeantojson(databean);
                intent1.putExtra("data", bean);
                UIUtils.startActivityForResult(intent1, REQUESTCODESHIDUAN);
                break;
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                String data = JsonUtils.parseBeantojson(databean);
                intent.putExtra("data", data);
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_switch:
                // Sends only the command; the switch changes its look when the device's next
                // report arrives through the event handler.
                if (STATE == 0) {
                    turn(1);
                } else {
                    turn(0);
                }
                break;
            case R.id.tv_electric:
                Intent intent2 = new Intent(this, FloorElectricityActivity.class);
                intent2.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivity(intent2);
                break;
            case R.id.tv_mode:
                setModePopupWindow(MODE);
                break;
            case R.id.tv_childclock:
                SHOWTONGSUO = true;
                // Asks for the opposite of the last reported lock state.
                if (ChildClock == 0) {
                    setCcontrol(1);
                } else {
                    setCcontrol(0);
                }
                break;
            // A single tap changes only the shown value; the setpoint goes to the device through
            // handler message 2.
            case R.id.iv_shoudong_delete:
                if (CurrentTem > 5) {
                    CurrentTem = CurrentTem - 0.5;
                    tvCurrentSetwd.setText(CurrentTem + "");
                }
                break;
            case R.id.iv_shoudong_add:
                if (CurrentTem < 35) {
                    CurrentTem = CurrentTem + 0.5;
                    tvCurrentSetwd.setText(CurrentTem + "");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "delete" flag from either screen closes this device page.
        if (resultCode == RESULT_OK) {
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete) {
                finish();
            } else {
                // The schedule editor returns new devParams; the bean is updated, and a copy made
                // by a JSON round trip is posted sticky so that later subscribers get their own
                // instance. Then manual or period mode is sent according to the new workmode.
                if (requestCode == REQUESTCODESHIDUAN) {
                    String devParams = data.getStringExtra("devParams");
                    if (devParams != null) {
                        databean.setDevParams(devParams);
                        String string = JsonUtils.parseBeantojson(databean);
                        DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
                        EventBus.getDefault().postSticky(deviceDateBean);
                        fhtDevparamsConfig = JsonUtils.parseJsonToBean(databean.getDevParams(), FHTDevparamsConfig.class);
                        if (fhtDevparamsConfig.getWorkmode() != 0) {
                            setMode(1);
                        } else {
                            setMode(0);
                        }
                    }
                } else if (requestCode == REQUESTCODE) {
                    // The settings screen returns a whole new record, which replaces databean
                    // before the mode is resent.
                    String bean = data.getStringExtra("data");
                    databean = JsonUtils.parseJsonToBean(bean, DeviceDateBean.class);
                    String devParams = databean.getDevParams();
                    if (devParams != null) {
                        databean.setDevParams(devParams);
                        String string = JsonUtils.parseBeantojson(databean);
                        DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
                        EventBus.getDefault().postSticky(deviceDateBean);
                        fhtDevparamsConfig = JsonUtils.parseJsonToBean(databean.getDevParams(), FHTDevparamsConfig.class);
                        if (fhtDevparamsConfig.getWorkmode() != 0) {
                            setMode(1);
                        } else {
                            setMode(0);
                        }
                    }
                    // A type of 2 closes this page; any other type redraws it from the new record.
                    int type = data.getIntExtra("type", 0);
                    if (type == 2) {
                        finish();
                    } else {
                        setData();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + FloorHeatingActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Matches when the incoming devno equals this device's number.
        if (deviceObject.getDevno().equals(databean.getDevNo())) {
            LogUtils.d("更改状态=" + deviceObject.getState() + "=" + deviceObject.getDevno());
            // The event object is stored, then drawn, then a serialized copy is posted sticky so
            // that other listeners see the updated record.
            databean.setDeviceObject(deviceObject);
            setSwitch(deviceObject);
            String string = JsonUtils.parseBeantojson(databean);
            DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
            EventBus.getDefault().postSticky(deviceDateBean);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onlonclick = true;
                onlonclickId = v.getId();
                new Thread() {
                    @Override
                    public void run() {
                        // The flag is checked only between sleeps, so the first step comes 300 ms
                        // after the press and one more step may be posted after release.
                        while (onlonclick) {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(1);
                        }
                    }
                }.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onlonclick = false;
                // Each release schedules its own send, so two quick releases send the setpoint
                // twice.
                handler.sendEmptyMessageDelayed(2, 1000);
                break;
        }
        return true;
    }
}
