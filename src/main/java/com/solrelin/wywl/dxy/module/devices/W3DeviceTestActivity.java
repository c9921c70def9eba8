/*
 * Shows one breaker device's live state and lets the user open or close it by sliding a switch.
 * initView resolves the device for the intent's devno, from a cached lookup or else from the
 * "data" extra as JSON, and paints the header through setStatus and setSwitch. initData then asks
 * the presenter for readings and for today's power line, and wires the slide switch to a
 * confirmation dialog that sends a turn command. Every presenter reply comes back through
 * onSuccess, keyed by an HttpConstants code, and fills the four reading slots, the column chart or
 * the alarm text. DeviceObject pushes arrive over EventBus and repaint the switch area; leaving
 * the screen posts a sticky refresh event.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.W3DeviceAlarmDetailsBean;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.NewDialogFragment;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.SlideButton;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: requests go out through myPresenter, and each reply comes back
 * through onSuccess or onfailed with a code that selects the handler.
 */
public class W3DeviceTestActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_updatatime)
    TextView tvUpdatatime;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.today_all_power)
    TextView today_all_power;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_company1)
    TextView tvCompany1;
    @BindView(R.id.tv_data_num1)
    TextView tvDataNum1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_company2)
    TextView tvCompany2;
    @BindView(R.id.tv_data_num2)
    TextView tvDataNum2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_company3)
    TextView tvCompany3;
    @BindView(R.id.tv_data_num3)
    TextView tvDataNum3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_company4)
    TextView tvCompany4;
    @BindView(R.id.tv_data_num4)
    TextView tvDataNum4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.tv_remote)
    TextView tvRemote;
    @BindView(R.id.tv_state_small)
    TextView tvStateSmall;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.tv_rizhi)
    TextView tvRizhi;
    @BindView(R.id.tv_Tips)
    TextView tvTips;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ltBg)
    LinearLayout ltBg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bt_slidebutton)
    SlideButton btSlidebutton;
    /**
     * Mirrors the breaker between setSwitch and the dialog handlers: 0 when the device reports
     * state 1 (closed, shown as 合闸, toggle off) and 1 otherwise (open, toggle on). setSwitch sets
     * it from each device object, and the confirm handler flips it after sending a command.
     */
    private int switchStatus = 0;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.chart)
    ColumnChartView columnChartView; //柱状图
    /**
     * Chart points, rebuilt from scratch on each power-line reply; clearing first keeps old points
     * from mixing in.
     */
    private List<HeartRateBean> heartList = new ArrayList<>();
    @BindView(R.id.tv_alarmsnum)
    TextView tvAlarmsnum;
    @BindView(R.id.im_wifi)
    ImageView imWifi;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;

    /**
     * Alarm text being built: each warning or state-detail reply resets it to the prefix "发生" and
     * then extends it.
     */
    private String warningValues;
    /**
     * Latest readings reply; null until the devicedata reply arrives, and openDialog and isHasName
     * both read it.
     */
    private W3DeviceDataBean w3DeviceDataBean;
    /**
     * Warning details from the day's warning reply, handed as is to the fault details screen; null
     * until that reply arrives.
     */
    private W3DeviceAlarmDetailsBean w3DeviceAlarmDetailsBean;

    private TabLayout tlTablayout;
    private ViewPager vpContent;
    /**
     * Device in use: taken from the DeviceUtils cache, else parsed from the "data" extra, and
     * replaced by the settings screen's result in onActivityResult. Most handlers dereference it
     * without a null check.
     */
    private DeviceDateBean databean;
    /**
     * Cache lookup kept apart from databean; this is what the settings screen receives, with
     * databean used only when the cache had nothing.
     */
    private DeviceDateBean databean2;

    @BindView(R.id.fault_details)
    TextView faultDetails;
    /**
     * Readings dialog, kept so that a tap while it is visible does not stack a second copy.
     */
    private NewDialogFragment dialogFragment;
    /**
     * Confirmation dialog for the slide switch; any open one is dismissed and dropped before a new
     * one is built.
     */
    SignDialog signDialog;
    private static final int REQUESTCODE = 272;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_w3_device_test;
    }

    /**
     * freshEle and initColumnChartView read devno and databean, so this needs initView to have
     * filled them first.
     */
    @Override
    protected void initData() {
        freshEle();
        initColumnChartView();
        // Each toggle opens a fresh confirmation dialog. The command goes out only on 确定; 取消 puts
        // the switch back in the position that matches switchStatus.
        btSlidebutton.setOnToggleStateChangedListener(new SlideButton.OnToggleStateChangedListener() {
            @Override
            public void onToggleStateChanged(boolean state) {
                if (null != signDialog && signDialog.isShowing()) {
                    signDialog.dismiss();
                    signDialog = null;
                }
                // switchStatus 1 means the breaker is open, so the prompt asks to close it (合闸); 0
                // asks to open it (分闸).
                String text = switchStatus == 1 ? "请确认是否将该断路器合闸" : "请确认是否将该断路器分闸";
                signDialog = new SignDialog.Builder(btSlidebutton.getContext())
                        .setContentText(text)
                        .setLeftText("取消")
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Restores the toggle from switchStatus and leaves the status as
                                // it was: 1 gives toggle on and 0 gives toggle off, the same
                                // mapping setSwitch uses.
                                if (switchStatus == 1) {
                                    btSlidebutton.setToggleState(true, false);
                                    switchStatus = 1;
                                } else {
                                    switchStatus = 0;
                                    btSlidebutton.setToggleState(false, false);
                                }
                                signDialog.dismiss();
                            }
                        }).setRightText("确定")
                        .setRightOnClick(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                        // Example: the breaker is open (switchStatus 1).
                                        // Confirming sends turn(1), sets the label to 合闸, sets
                                        // switchStatus to 0 and turns the toggle off, the same
                                        // values setSwitch sets for state 1. The other branch
                                        // mirrors this with turn(0). The UI changes before any
                                        // reply arrives; a later matching DeviceObject push
                                        // repaints it from the reported state.
                                        if (switchStatus == 1) {
                                            tvStateSmall.setText("合闸");
                                            switchStatus = 0;
                                            turn(1);
                                            btSlidebutton.setToggleState(false, true);
                                        } else {
                                            tvStateSmall.setText("分闸");
                                            turn(0);
                                            switchStatus = 1;
                                            btSlidebutton.setToggleState(true, true);
                                        }
                                    }
                                }).create();
                // Not cancelable, so the dialog closes only through its two buttons, and both keep
                // the toggle and switchStatus consistent.
                signDialog.setCancelable(false);
                signDialog.show();
            }
        });
        // Any touch on the scroll view lets ancestors intercept again, which lifts the block the
        // slide button sets. Returning false leaves the event to normal scrolling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                btSlidebutton.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        btSlidebutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //当按钮被点击时禁止ScrollView拦截事件
                btSlidebutton.getParent().requestDisallowInterceptTouchEvent(true);
                // The flag travels up the parent chain, so the ScrollView cannot take a vertical
                // slide meant for the switch; returning false still lets the button handle the
                // touch itself.
                return false;
            }
        });
    }

    /**
     * Requests the readings that onSuccess turns into the four value slots. It runs once from
     * initData and again on every matching push.
     */
    private void freshEle() {
        myPresenter.devicesBreaker(databean.getCategory(), devno, 1);
    }

    /**
     * Linear search over the reply's groups. It returns the states of the first group whose name
     * equals group, or null when none matches, which initdataUi treats as nothing to show. Each
     * group's name must be non-null.
     */
    private List<W3DeviceDataBean.DataDTO.StatesDTO> getStateDTO(W3DeviceDataBean data, String group) {
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getName().equals(group)) {
                return data.getData().get(i).getStates();
            }
        }
        return null;
    }

    //初始化图表
    private void initColumnChartView() {
        // Only the formatter's zone decides the calendar day, since getTime returns an instant.
        // With Asia/Shanghai (UTC+8), 20:00 UTC formats as the next day's date.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        calendar.setTimeZone(timeZone);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(timeZone);
        String date = sdf.format(calendar.getTime());
        // Asks for one day of power data for this device; onSuccess draws the chart from whatever
        // comes back.
        myPresenter.devicepowerline(devno, date, "day");
    }

    /**
     * Picks which group fills the four slots. With up to four groups, the 总路 group is placed by
     * abilityIdentity under the labels I, U, T, P. With more than four, the TOP4 group is placed
     * by position under U, I, T, P when it exists, and 总路 is used otherwise. Example: five groups
     * that include TOP4 take the TOP4 path; five groups without it fall back to 总路.
     */
    private void initElectric(W3DeviceDataBean w3DeviceDataBean) {
        if (w3DeviceDataBean.getData().size() <= 4) {
            List<W3DeviceDataBean.DataDTO.StatesDTO> statesDTOS = getStateDTO(w3DeviceDataBean, "总路");
            tvCompany1.setText("I");
            tvCompany2.setText("U");
            tvCompany3.setText("T");
            tvCompany4.setText("P");
            initdataUi(statesDTOS, false);
        } else {
            // isHasName scans the field rather than the parameter. onSuccess stores the reply in
            // the field before calling here, so both refer to the same object.
            if (isHasName("TOP4")) {
                tvCompany1.setText("U");
                tvCompany2.setText("I");
                tvCompany3.setText("T");
                tvCompany4.setText("P");
                List<W3DeviceDataBean.DataDTO.StatesDTO> statesDTOS = getStateDTO(w3DeviceDataBean, "TOP4");
                initdataUi(statesDTOS, true);
            } else {
                tvCompany1.setText("I");
                tvCompany2.setText("U");
                tvCompany3.setText("T");
                tvCompany4.setText("P");
                List<W3DeviceDataBean.DataDTO.StatesDTO> statesDTOS = getStateDTO(w3DeviceDataBean, "总路");
                initdataUi(statesDTOS, false);
            }
        }
    }

    //TOP4
    private void initdataUi(List<W3DeviceDataBean.DataDTO.StatesDTO> statesDTOS, boolean isTOP4) { //TOP4 判断是否为TOP4
        // A missing group leaves all four slots showing their previous text.
        if (statesDTOS == null) {
            return;
        }
        for (int i = 0; i < statesDTOS.size(); i++) {
            W3DeviceDataBean.DataDTO.StatesDTO statesDTO = statesDTOS.get(i);
            // Shown value is value × scaleFactor, rounded half-up to 2 decimals, with the unit
            // appended. For example, value "2305" with scaleFactor "0.1" gives 230.5, shown as
            // "230.50" plus the unit. A non-numeric string throws NumberFormatException.
            //格式化对象
            BigDecimal big = BigDecimal.valueOf(Double.parseDouble(statesDTO.getValue()))
                    .multiply(BigDecimal.valueOf(Double.parseDouble(statesDTO.getScaleFactor())));
            //四舍五入保留2位小数
            big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
            if (isTOP4) {
                // TOP4 entries are placed by position: index 0 is the lowest voltage, 1 the
                // highest current, 2 the highest temperature and 3 the combined phase. The group
                // or the name is added to each label.
                if (i == 0) {
                    tvDataNum1.setText(big + statesDTO.getUnit());
                    tvName1.setText("最低电压  " + "(" + statesDTO.getGroup() + ")");
                } else if (i == 1) {
                    tvDataNum2.setText(big + statesDTO.getUnit());
                    tvName2.setText("最大电流  " + "(" + statesDTO.getGroup() + ")");
                } else if (i == 2) {
                    tvDataNum3.setText(big + statesDTO.getUnit());
                    tvName3.setText("最高温度" + "(" + statesDTO.getName() + ")");
                } else if (i == 3) {
                    tvDataNum4.setText(big + statesDTO.getUnit());
                    tvName4.setText("合相" + statesDTO.getName());
                }
            } else {
                // Placement goes by abilityIdentity, not by order: electric → slot 1, voltage → 2,
                // ntemp → 3, powerrate → 4. Entries with other identities are skipped. If two
                // entries share an identity, the later entry's text remains.
                if (statesDTO.getAbilityIdentity().equals("electric")) {
                    tvDataNum1.setText(big + statesDTO.getUnit());
                    tvName1.setText(statesDTO.getName());
                } else if (statesDTO.getAbilityIdentity().equals("voltage")) {
                    tvDataNum2.setText(big + statesDTO.getUnit());
                    tvName2.setText(statesDTO.getName());
                } else if (statesDTO.getAbilityIdentity().equals("ntemp")) {
                    tvDataNum3.setText(big + statesDTO.getUnit());
                    tvName3.setText(statesDTO.getName());
                } else if (statesDTO.getAbilityIdentity().equals("powerrate")) {
                    tvDataNum4.setText(big + statesDTO.getUnit());
                    tvName4.setText(statesDTO.getName());
                }
            }
        }
        // This pass runs after the first one and, for TOP4 only, writes the same four slots by
        // list position. Slots placed by abilityIdentity in the first pass are kept. Entries past
        // index 3 are never shown.
        for (int i = 0; isTOP4 && i < statesDTOS.size(); i++) {
            W3DeviceDataBean.DataDTO.StatesDTO statesDTO = statesDTOS.get(i);
            // Debug log of each TOP4 entry as JSON.
            Log.d("cccccccccccc", JsonUtils.parseBeantojson(statesDTO));
            //格式化对象
            BigDecimal big = BigDecimal.valueOf(Double.parseDouble(statesDTO.getValue()))
                    .multiply(BigDecimal.valueOf(Double.parseDouble(statesDTO.getScaleFactor())));
            //四舍五入保留2位小数
            big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
            if (i == 0) {
                tvDataNum1.setText(big + statesDTO.getUnit());
                if (isTOP4) {
                    tvName1.setText("最低电压  " + "(" + statesDTO.getGroup() + ")");
                } else {
                    tvName1.setText(statesDTO.getName());
                }
            } else if (i == 1) {
                tvDataNum2.setText(big + statesDTO.getUnit());
                if (isTOP4) {
                    tvName2.setText("最大电流  " + "(" + statesDTO.getGroup() + ")");
                } else {
                    tvName2.setText(statesDTO.getName());
                }
            } else if (i == 2) {
                tvDataNum3.setText(big + statesDTO.getUnit());
                if (isTOP4) {
                    // Only this pass picks the slot 3 label by group. It uses the entry's name
                    // when the group is 总路 and the group otherwise, replacing the first pass's
                    // label, which always used the name. Example: group 总路 with name N gives
                    // 最高温度(N).
                    if (statesDTO.getGroup().equals("总路")) {
                        tvName3.setText("最高温度" + "(" + statesDTO.getName() + ")");
                    } else {
                        tvName3.setText("最高温度" + "(" + statesDTO.getGroup() + ")");
                    }

                } else {
                    tvName3.setText(statesDTO.getName());
                }
            } else if (i == 3) {
                if (isTOP4) {
                    tvDataNum4.setText(big + statesDTO.getUnit());
                    tvName4.setText("合相" + statesDTO.getName());
                } else {
                    tvDataNum4.setText(big + statesDTO.getUnit());
                    tvName4.setText(statesDTO.getName());
                }
            }
        }
    }

    /**
     * True when any group in the stored reply has exactly this name; the reply must already be
     * stored in w3DeviceDataBean.
     */
    private boolean isHasName(String s) {
        for (int i = 0; i < w3DeviceDataBean.getData().size(); i++) {
            if (w3DeviceDataBean.getData().get(i).getName().equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the readings dialog with the current reply, which is null until readings arrive. The
     * isVisible check blocks a duplicate while one is on screen; once it closes, the next tap
     * builds a new fragment.
     */
    private void openDialog() {
        if (dialogFragment != null && dialogFragment.isVisible()) {
            return;
        }
        dialogFragment = new NewDialogFragment(w3DeviceDataBean);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Device number from the "devno" extra, used for the readings, chart and warning requests and
     * passed to the log and usage screens.
     */
    private String devno;

    @Override
    protected void initView() {
        // Guarded because EventBus rejects registering the same subscriber twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devno = getIntent().getStringExtra("devno");
        // Two lookups of the same device: databean can be replaced later, while databean2 keeps
        // the cached one for the settings screen.
        databean = DeviceUtils.getDevice(devno);
        databean2 = DeviceUtils.getDevice(devno);
        // When the cache has no entry for devno, the "data" extra is parsed as JSON instead; if
        // that also yields nothing, setStatus leaves the header untouched.
        if (databean == null) {
            String dataStr = getIntent().getStringExtra("data");
            databean = JsonUtils.parseJsonToBean(dataStr, DeviceDateBean.class);
        }
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(W3DeviceTestActivity.this, W3DeviceSettingActivity.class);
                if (databean2 == null) {
                    databean2 = databean;
                }
                intent.putExtra("data", JsonUtils.parseBeantojson(databean2));
                // Started for a result with REQUESTCODE; onActivityResult acts on RESULT_OK alone
                // and does not compare request codes.
                UIUtils.startActivityForResult(intent, REQUESTCODE);
            }
        });
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sticky, so a subscriber that registers later still receives the refresh.
                // onDestroy posts the same event again once this finishes.
                EventBus.getDefault().postSticky(new EventBuss.deviceShuaXin());
                finish();
            }
        });

        setStatus();
    }

    /**
     * Turns each power point into a bar, with the power as a float and the time as label text. A
     * null point becomes a bar of 0 labeled "0", so the bar count equals the list size. The chart
     * helper also receives today_all_power and its caption.
     */
    private void setChartLine(List<ApppowerLines.Power> nowPower) {
        heartList.clear();
        for (ApppowerLines.Power power : nowPower) {
            double powers = 0;
            if (power != null) {
                powers = power.getPower();
            }
            heartList.add(new HeartRateBean((float) powers, power == null ? "0" : "" + power.getTime()));
        }
        LogUtils.d("heartList=" + JsonUtils.parseBeantojson(heartList));
        HelloChartLineTools.setColumChartViewDataStatis(heartList, columnChartView, getResources().getColor(R.color.themcolormain), today_all_power, "今日耗电总计");

    }

    /**
     * Paints the header from databean: the device name as title and the settings icon. The
     * remote-control flag lives on databean, so it is copied onto the device object before
     * setSwitch reads it. With no device object only the closed background is set; with no
     * databean nothing changes.
     */
    private void setStatus() {
        if (databean != null) {
            titleBar.titleMiddle.setText(databean.getDevName());
            titleBar.titleImageRight.setVisibility(View.VISIBLE);
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            DeviceObject deviceObject = databean.getDeviceObject();
            if (deviceObject != null) {
                deviceObject.setEnableRemoteControl(databean.isEnableRemoteControl());
                setSwitch(deviceObject, false);
            } else {
                ltBg.setBackgroundResource(R.color.bg_switchclose);
            }
        }
    }

    /**
     * Repaints the switch area from one device object. The checks run in order: offline (connected
     * 0), then fault, then alarm, then normal, so a device with both fault and alarm set shows the
     * fault. The work-mode and state blocks below run after every one of these branches.
     */
    private void setSwitch(DeviceObject deviceObject, boolean ismove) {
        LogUtils.d("deviceObject==" + JsonUtils.parseBeantojson(deviceObject));
        tvUpdatatime.setText("最后更新时间:" + TimeUtil.getTime());
        // homeId 0 means the device is not yet added, so the right icon offers adding instead of
        // settings.
        if (databean.getHomeId() == 0) {
            //未添加的
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        }
        if (deviceObject != null) {
            if (deviceObject.getConnected() == 0) { //设备是否离线
                // Offline hides the switch and shows the wifi icon, but the mode and state blocks
                // below still run and still set switchStatus.
                btSlidebutton.setToggleState(false, true); //判断开关操作
                ltBg.setBackgroundResource(R.drawable.bg_blackfradient);
                imWifi.setVisibility(View.VISIBLE);
                btSlidebutton.setVisibility(View.GONE);
                tvState.setText("设备离线");
                ll2.setVisibility(View.GONE);
                if (deviceObject.isEnableRemoteControl()) {
                    tvRemote.setText("远程");
                } else {
                    tvRemote.setText("本地");
                }
            } else {
                imWifi.setVisibility(View.GONE);
                btSlidebutton.setVisibility(View.VISIBLE);
                // fault and alarm are strings in which "0" means none, and both must be non-null.
                // The fault and alarm branches both request the state detail and the day's
                // warnings. Each reply overwrites tvAlarmsnum, so whichever arrives last is shown.
                if (!deviceObject.getFault().equals("0")) {
                    ll2.setVisibility(View.VISIBLE);
                    ltBg.setBackgroundResource(R.drawable.bg_fault_back);
                    myPresenter.statesDetail(databean.getCategory(), databean.getDevNo());
                    tvState.setText("发生故障事件");
                    tvAlarmsnum.setTextColor(getResources().getColor(R.color.warn_tv_red));
                    myPresenter.getWarnDataday(databean.getCategory(), devno);
                    if (deviceObject.isEnableRemoteControl()) {
                        tvRemote.setText("远程");
                        // Touch follows remote control here, but the work-mode check below runs
                        // later and can override it.
                        btSlidebutton.isTouchEvent(true);
                        btSlidebutton.initImagea(R.mipmap.w3_bg_alarm, R.mipmap.switch_alarm);
                    } else {
                        btSlidebutton.isTouchEvent(false);
                        tvRemote.setText("本地");
                    }
                } else if (!deviceObject.getAlarm().equals("0")) {
                    ltBg.setBackgroundResource(R.drawable.bg_alarm_back);
                    tvState.setText("发生预警事件");
                    ll2.setVisibility(View.VISIBLE);
                    tvAlarmsnum.setTextColor(getResources().getColor(R.color.warning_color));
                    myPresenter.statesDetail(databean.getCategory(), databean.getDevNo());
                    myPresenter.getWarnDataday(databean.getCategory(), devno);

                    if (deviceObject.isEnableRemoteControl()) {
                        tvRemote.setText("远程");
                        btSlidebutton.isTouchEvent(true);
                        btSlidebutton.initImagea(R.mipmap.w3_bg_warning, R.mipmap.switch_warning);
                    } else {
                        btSlidebutton.isTouchEvent(false);
                        tvRemote.setText("本地");
                        tvRemote.setBackgroundResource(R.drawable.bg_stroke_green);
                        tvRemote.setTextColor(getResources().getColor(R.color.grey_d92));
                    }
                } else {
                    if (deviceObject.isEnableRemoteControl()) {
                        tvRemote.setText("远程");
                        btSlidebutton.isTouchEvent(true);
                        btSlidebutton.initImagea(R.mipmap.w3_bg_open, R.mipmap.switch_opens);
                    } else {
                        btSlidebutton.isTouchEvent(false);
                        tvRemote.setText("本地");
                        tvRemote.setBackgroundResource(R.drawable.bg_stroke_green);
                        tvRemote.setTextColor(getResources().getColor(R.color.grey_d92));
                    }
                    ll2.setVisibility(View.GONE);
                    ltBg.setBackgroundResource(R.color.bg_switchopen);
                    tvState.setText("正常运行");

                }
            }
            // Runs after the connection branch, so for wmode 0 to 3 its isTouchEvent call decides
            // whether the switch reacts. 0 and 2 show 自动 and allow touch; 1 and 3 show 手动 and
            // block it. Null or any other value keeps the earlier setting.
            if (deviceObject.getWmode() != null) {
                if (deviceObject.getWmode() == 0) {
                    btSlidebutton.isTouchEvent(true);
                    tvManual.setText("自动");
                } else if (deviceObject.getWmode() == 1) {
                    btSlidebutton.isTouchEvent(false);
                    tvManual.setText("手动");
                    tvManual.setBackgroundResource(R.drawable.bg_stroke_green);
                    tvManual.setTextColor(getResources().getColor(R.color.grey_d92));
                } else if (deviceObject.getWmode() == 2) {
                    tvManual.setText("自动");
                    btSlidebutton.isTouchEvent(true);
                } else {
                    if (deviceObject.getWmode() == 3) {
                        btSlidebutton.isTouchEvent(false);
                        tvManual.setText("手动");
                        tvManual.setBackgroundResource(R.drawable.bg_stroke_green);
                        tvManual.setTextColor(getResources().getColor(R.color.grey_d92));
                    }
                }
            }
            // State 1 is closed (合闸): toggle off, switchStatus 0, and a tip to slide down to open.
            // Any other state counts as open with switchStatus 1. Example: state 0 gives toggle on
            // and the tip 上滑合闸.
            if (deviceObject.getState() == 1) {
                btSlidebutton.setToggleState(false, true);
                switchStatus = 0;
                tvStateSmall.setText("合闸");
                tvTips.setText("（下滑分闸）");
            } else {
                btSlidebutton.setToggleState(true, true);
                switchStatus = 1;
                tvStateSmall.setText("分闸");
                tvTips.setText("（上滑合闸）");
            }
        } else {
            //设备离线
            btSlidebutton.setToggleState(false, true);
            ltBg.setBackgroundResource(R.drawable.bg_blackfradient);
            imWifi.setVisibility(View.VISIBLE);
            btSlidebutton.setVisibility(View.GONE);
            tvState.setText("设备离线");
            ll2.setVisibility(View.GONE);
            if (deviceObject.isEnableRemoteControl()) {
                tvRemote.setText("远程");
            } else {
                tvRemote.setText("本地");
            }
        }
    }


    /**
     * Sends the switch command: a map with one key, "state", holding 1 to close or 0 to open.
     * JsonUtils serializes it and it is sent as the "turn" action for databean's device number.
     * Nothing on screen waits for the reply.
     */
    private void turn(int state) {
        LogUtils.d("开关控制===================" + state);
        Map<String, Integer> map = new HashMap<>();
        map.put("state", state);
        myPresenter.control(databean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without an intent, change nothing.
        if (resultCode == RESULT_OK && data != null) {
            boolean isDelete = data.getBooleanExtra("delete", false);
            if (isDelete) {
                // A deleted device closes this screen after 200 ms on the main thread.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //删除成功
                        finish();
                    }
                }, 200);
            } else {
                String dataAc = data.getStringExtra("data");
                // The settings screen returns the device as JSON in "data", which replaces
                // databean; databean2 keeps its earlier value.
                databean = JsonUtils.parseJsonToBean(dataAc, DeviceDateBean.class);
                int type = data.getIntExtra("type",0);
                // type 2 also closes the screen after the same 200 ms delay; any other type
                // repaints from the returned device.
                if (type == 2){
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                }else {
                    if (databean != null) {
                        if (databean.getDeviceObject() != null) {
                            DeviceObject deviceObject = databean.getDeviceObject();
                            deviceObject.setEnableRemoteControl(databean.isEnableRemoteControl());
                            setSwitch(deviceObject, false);
                        }
                        // homeId 0 shows the category name with the add icon; otherwise the device
                        // name is shown with the settings icon.
                        if (databean.getHomeId() == 0) {
                            titleBar.titleMiddle.setText(databean.getCategoryName());
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleMiddle.setText(databean.getDevName());
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                        }
                    }
                }

            }
        }
    }

    @Override
    @OnClick({R.id.ll2, R.id.tv_rizhi, R.id.tv_dingshi, R.id.tv_more, R.id.tv_see_all})
    public void onClick(View view) {
        // Dispatches the clicks ButterKnife binds through the @OnClick id list.
        switch (view.getId()) {
            case R.id.tv_see_all:
                openDialog();
                break;
            case R.id.ll2:
                Intent intent2 = new Intent(this, W3DeviceFaultDetailsActivity.class);
                // Passes whatever warning details have arrived, which is null if the warning reply
                // has not come yet.
                intent2.putExtra("w3DeviceAlarmDetailsBean", w3DeviceAlarmDetailsBean);
                UIUtils.startActivity(intent2);
                break;
            case R.id.tv_rizhi: //日志
                Intent intents = new Intent(this, DeviceLogActivity2.class);
                intents.putExtra("devno", devno);
                intents.putExtra("category", databean.getCategory());
                intents.putExtra("data", JsonUtils.parseBeantojson(databean));
                LogUtils.e("wwwwwwwwwwwww" + JsonUtils.parseBeantojson(databean));
                UIUtils.startActivity(intents);
                break;
            case R.id.tv_dingshi:
                Intent intent1 = new Intent(this, TimingActivity.class);
                intent1.putExtra("category", databean.getCategory());
                intent1.putExtra("devno", databean.getDevNo());
                if (databean.getDeviceObject() != null) {
                    // connected is sent only when a device object exists; otherwise the timing
                    // screen receives no value for it.
                    intent1.putExtra("stategateway", databean.getDeviceObject().getConnected());
                }
                UIUtils.startActivity(intent1);
                break;
            case R.id.tv_more: //更多
                Intent intent = new Intent(this, YongDianDataActivity.class);
                intent.putExtra("type", "W3DeviceActivity");
                intent.putExtra("devno", devno);
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered, then posts the sticky refresh so that the device
        // list updates however this screen is closed.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().postSticky(new EventBuss.deviceShuaXin());
    }

    /**
     * Runs on the main thread. A push is taken when its devno equals this device's number. The
     * remote-control flag is copied from databean because the push object does not keep it, then
     * readings are requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        // Compared with databean's device number, not with devno; the push's devno must be
        // non-null.
        if (deviceObject.getDevno().equals(databean.getDevNo())) {
            LogUtils.d("fbw======" + JsonUtils.parseBeantojson(deviceObject));
            deviceObject.setEnableRemoteControl(databean.isEnableRemoteControl());
            databean.setDeviceObject(deviceObject);
            setSwitch(deviceObject, true);
            LogUtils.d("接收到数据了------" + databean.getCategory());
            // Two reading requests follow each matching push: breaker directly, and devicesBreaker
            // through freshEle.
            myPresenter.breaker(databean.getCategory(), devno);
            freshEle();
        }

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Left empty, so loading calls from the presenter show nothing.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty as well; nothing is hidden when loading ends.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // Replies are told apart only by code. Each branch casts object to the type expected for
        // that code, so a code paired with another type throws ClassCastException.
        if (code == HttpConstants.CODE_apppowerLines) {
            ApppowerLines dataBean = (ApppowerLines) object;
            heartList.clear();
            List<ApppowerLines.Power> nowPower = dataBean.getData().getNowPower();
            setChartLine(nowPower);
        } else if (code == HttpConstants.devicedata) {
            // Stored before initElectric runs, because isHasName reads the field.
            w3DeviceDataBean = (W3DeviceDataBean) object;
            initElectric(w3DeviceDataBean);
        } else if (code == HttpConstants.getWarnDataday) {
            // Builds "发生" followed by every log entry's warning value, joined by commas. Example:
            // values "A" and "B" give "发生A,B"; an empty log leaves just "发生".
            warningValues = "发生";
            w3DeviceAlarmDetailsBean = (W3DeviceAlarmDetailsBean) object;
            LogUtils.e("fbw w3DeviceAlarmDetailsBean======" + JsonUtils.parseBeantojson(w3DeviceAlarmDetailsBean));
            List<W3DeviceAlarmDetailsBean.DataDTO.LogDTO> log = w3DeviceAlarmDetailsBean.getData().getLog();
            for (int i = 0; i < log.size(); i++) {
                String warningValue = log.get(i).getWarningValue();
                if (i == 0) {
                    warningValues = warningValues + warningValue;
                } else {
                    warningValues = warningValues + "," + warningValue;
                }
            }
            tvAlarmsnum.setText(warningValues);
        } else if (code == HttpConstants.CODE_statesDetail) {
            DeviceStateDetailBean dataBean = (DeviceStateDetailBean) object;
            warningValues = "发生";
            // faultlist is appended as a single string. When it is absent the field is reset, but
            // the text on screen stays as it was.
            String faultList = dataBean.getData().get("faultlist");
            if (faultList != null) {
                warningValues = warningValues + faultList;
                tvAlarmsnum.setText(warningValues);
            }

        }

    }

    @Override
    public void onfailed(int code, String error) {
        // Failures are only logged; the screen keeps its last values and nothing is retried.
        Log.d("qwer", "errcode:" + code + "   error:" + error);
    }
}
