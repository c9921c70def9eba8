/*
 * Lets the user edit an eight-slot floor-heating schedule and a work mode (0 to 3), then saves
 * both to the device through the presenter. initData parses the intent's data JSON into a
 * DeviceDateBean and its devParams JSON into an FHTDevparamsConfig. tranFormHex unpacks the
 * config's periodtemp integers into the timeHour/timeTemp string fields. The two popups edit those
 * fields and the mode, which also controls whether the schedule rows show. The save handler packs
 * the fields back into integers with toHex, sends them, and onSuccess returns the saved config to
 * the caller. initData needs the views bound and must run before any row is tapped, since it
 * builds pickerDay.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.FHTDevparamsConfig;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.NumConvertUtil;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 地暖 时段模式
 */

public class FloorTimesModeActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Slot state shared by the row labels, the picker popups and the save encoder: slots 1 to 6
     * are the work-time rows and 7 and 8 the sleep-time rows. These defaults stay in place when
     * there are no devParams or when periodtemp has fewer than eight entries. Times use HH:mm, the
     * format tranFormHex writes, so they can be matched against the picker arrays.
     */
    private String timeHour1 = "06:00";
    private String timeHour2 = "08:00";
    private String timeHour3 = "11:30";
    private String timeHour4 = "12:30";
    private String timeHour5 = "17:00";
    private String timeHour6 = "22:00";
    private String timeHour7 = "06:00";
    private String timeHour8 = "22:00";
    /**
     * Temperatures are kept as text with one decimal; toHex multiplies them by ten, so 20.0 is
     * sent as 200.
     */
    private String timeTemp1 = "20.0";
    private String timeTemp2 = "15.0";
    private String timeTemp3 = "15.0";
    private String timeTemp4 = "15.0";
    private String timeTemp5 = "22.0";
    private String timeTemp6 = "15.0";
    private String timeTemp7 = "22.0";
    private String timeTemp8 = "15.0";
    @BindView(R.id.lt_time1)
    LinearLayout ltTime1;
    @BindView(R.id.lt_time2)
    LinearLayout ltTime2;
    @BindView(R.id.lt_worktime)
    LinearLayout ltWorktime;
    @BindView(R.id.lt_time3)
    LinearLayout ltTime3;
    @BindView(R.id.lt_time4)
    LinearLayout ltTime4;
    @BindView(R.id.lt_time5)
    LinearLayout ltTime5;
    @BindView(R.id.lt_time6)
    LinearLayout ltTime6;
    @BindView(R.id.tv_worktime1)
    TextView tvWorktime1;
    @BindView(R.id.tv_worktime2)
    TextView tvWorktime2;
    @BindView(R.id.tv_worktime3)
    TextView tvWorktime3;
    @BindView(R.id.tv_worktime4)
    TextView tvWorktime4;
    @BindView(R.id.tv_worktime5)
    TextView tvWorktime5;
    @BindView(R.id.tv_worktime6)
    TextView tvWorktime6;
    @BindView(R.id.tv_workmode)
    TextView tvWorkmode;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.lt_startmode)
    LinearLayout ltStartmode;
    @BindView(R.id.lt_sleeptime)
    LinearLayout ltSleeptime;
    @BindView(R.id.tv_sleeptime1)
    TextView tvSleeptime1;
    @BindView(R.id.tv_sleeptime2)
    TextView tvSleeptime2;
    @BindView(R.id.tv_sleeptime)
    TextView tvSleeptime;
    @BindView(R.id.lt_time1_sleep)
    LinearLayout ltTime1Sleep;
    @BindView(R.id.lt_time2_sleep)
    LinearLayout ltTime2Sleep;
    @BindView(R.id.lt_sleeptimecontainer)
    LinearLayout ltSleeptimecontainer;
    /**
     * Picker value lists loaded in initView; each work and sleep slot has its own time list, while
     * every slot uses the same temps list.
     */
    private String[] hours1;
    private String[] hours2;
    private String[] hours3;
    private String[] hours4;
    private String[] hours5;
    private String[] hours6;
    private String[] temps;
    private String[] hoursSleep1;
    private String[] hoursSleep2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_floortimemode;
    }

    /**
     * Built once in initData and reused each time the work-mode row is tapped.
     */
    private CommonPopupWindow dayPopupWindow;
    private NumberPickerView pickerDay, pickerTime, pickerTemp;
    /**
     * The index in this array is the work mode value itself, so it bounds workmodeValue to 0 to 3,
     * and 0 (not enabled) hides the schedule rows.
     */
    private String[] days = new String[]{"不启用", "5天工作制", "6天工作制", "7天工作制"};
    /**
     * Set from the stored config in initData and from pickerDay on confirm; read when saving.
     */
    private int workmodeValue;
    /**
     * Created on first use by setSelectTimePopupWindow, then shared by all eight slots.
     */
    private CommonPopupWindow timePopupWindow;
    private List<Integer> periodtemps;
    /**
     * Kept after parsing so the save handler can send the same devNo, id and homeId back.
     */
    private DeviceDateBean databean;

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("时段设置");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // The right title text acts as the save button; its clicks reach onViewClick as
        // R.id.title_right.
        titleBar.titleRight.setText("保存");
        // Only the tappable rows get listeners; the ltWorktime and ltSleeptime containers are just
        // shown or hidden.
        ViewUtils.setOnClickListeners(this, ltStartmode, ltTime1, ltTime2, ltTime3, ltTime4, ltTime5, ltTime6, ltTime1Sleep, ltTime2Sleep);
        hours1 = getResources().getStringArray(R.array.timeNo1);
        hours2 = getResources().getStringArray(R.array.timeNo2);
        hours3 = getResources().getStringArray(R.array.timeNo3);
        hours4 = getResources().getStringArray(R.array.timeNo4);
        hours5 = getResources().getStringArray(R.array.timeNo5);
        hours6 = getResources().getStringArray(R.array.timeNo6);
        temps = getResources().getStringArray(R.array.tempArray);
        hoursSleep1 = getResources().getStringArray(R.array.timeSleepNo1);
        hoursSleep2 = getResources().getStringArray(R.array.timeSleepNo2);
    }

    @Override
    protected void initData() {
        // Built before the schedule is read, so pickerDay exists by the time lt_startmode can be
        // tapped.
        setSelectDayPopupWindow();

        // The device arrives as JSON in the data extra; its devParams field is itself a JSON
        // string, which is why a second parse follows.
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=============" + data);

        devparams = databean.getDevParams();
        LogUtils.d("devparams=============" + devparams);
        // With no stored parameters, a new config gets an empty, mutable period list so the save
        // handler can clear and refill it; the slot fields keep their defaults and the mode starts
        // at 0.
        if (devparams == null) {
            fhtDevparamsConfig = new FHTDevparamsConfig();
            periodtemps = new ArrayList<>();
            fhtDevparamsConfig.setPeriodtemp(periodtemps);
           workmodeValue = 0;
        } else {
            fhtDevparamsConfig = JsonUtils.parseJsonToBean(devparams, FHTDevparamsConfig.class);
            workmodeValue = fhtDevparamsConfig.getWorkmode();
            periodtemps = fhtDevparamsConfig.getPeriodtemp();
            // Overwrites the slot fields from the stored list before they are written to the rows
            // below.
            tranFormHex(periodtemps);

        }
        // Mode 0 hides both schedule sections; any other mode shows them. The confirm handler of
        // the mode popup repeats this rule.
        if (workmodeValue == 0) {
            tvWorktime.setVisibility(View.GONE);
            ltWorktime.setVisibility(View.GONE);
            tvSleeptime.setVisibility(View.GONE);
            ltSleeptime.setVisibility(View.GONE);
        } else {
            tvWorktime.setVisibility(View.VISIBLE);
            ltWorktime.setVisibility(View.VISIBLE);
            tvSleeptime.setVisibility(View.VISIBLE);
            ltSleeptime.setVisibility(View.VISIBLE);
        }


        // Each row reads as time, bar and temperature, for example 06:00 | 20.0℃.
        tvWorktime1.setText(timeHour1 + " | " + timeTemp1 + "℃");
        tvWorktime2.setText(timeHour2 + " | " + timeTemp2 + "℃");
        tvWorktime3.setText(timeHour3 + " | " + timeTemp3 + "℃");
        tvWorktime4.setText(timeHour4 + " | " + timeTemp4 + "℃");
        tvWorktime5.setText(timeHour5 + " | " + timeTemp5 + "℃");
        tvWorktime6.setText(timeHour6 + " | " + timeTemp6 + "℃");
        tvSleeptime1.setText(timeHour7 + " | " + timeTemp7 + "℃");
        tvSleeptime2.setText(timeHour8 + " | " + timeTemp8 + "℃");
        // workmodeValue indexes days directly, so the stored mode must lie between 0 and 3.
        tvWorkmode.setText(days[workmodeValue]);

    }

    private void setSelectDayPopupWindow() {
        // Single-picker layout; its title is set to the work-mode label below.
        dayPopupWindow = new CommonPopupWindow(this, R.layout.repair_select_one3);
        dayPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View menuView = dayPopupWindow.getMenuView();
        TextView tvCancle = menuView.findViewById(R.id.tv_cancle);
        ImageView ivClose = menuView.findViewById(R.id.iv_close);
        TextView btStart = menuView.findViewById(R.id.bt_start);
        tvCancle.setText("工作制");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayPopupWindow.dismiss();
            }
        });
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's value is its index into days, so it becomes the work mode
                // unchanged.
                String conText = pickerDay.getContentByCurrValue();
                workmodeValue = pickerDay.getValue();
                tvWorkmode.setText(conText);
                dayPopupWindow.dismiss();
                if (workmodeValue == 0) {
                    tvWorktime.setVisibility(View.GONE);
                    ltWorktime.setVisibility(View.GONE);
                    tvSleeptime.setVisibility(View.GONE);
                    ltSleeptime.setVisibility(View.GONE);
                } else {
                    tvWorktime.setVisibility(View.VISIBLE);
                    ltWorktime.setVisibility(View.VISIBLE);
                    tvSleeptime.setVisibility(View.VISIBLE);
                    ltSleeptime.setVisibility(View.VISIBLE);
                }
            }
        });
        //获取选择器对象
        pickerDay = menuView.findViewById(R.id.picker_number);

        // pickerDay is read only inside the click handler above, so assigning it after the
        // listeners are set is enough.
        pickerDay.refreshByNewDisplayedValues(days);
        // Both the close icon and the confirm button end in dismiss, so the dimming from
        // backgroundAlpha(0.5f) is always undone here.
        dayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // Type 1 stamps the phone's current clock and weekday; toHex shows how the weekday
                // is appended after the time digits.
                int settime = toHex(TimeUtil.getTimeHms(), TimeUtil.getWeekInt(), 1);
                LogUtils.d("settime===" + settime);
                fhtDevparamsConfig.setSettime(settime);
                fhtDevparamsConfig.setWorkmode(workmodeValue);
                // The order of these adds matters: tranFormHex maps list index i back to slot i +
                // 1, so this order decides which row each entry fills on the next load.
                fhtDevparamsConfig.getPeriodtemp().clear();
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour1, timeTemp1, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour2, timeTemp2, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour3, timeTemp3, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour4, timeTemp4, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour5, timeTemp5, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour6, timeTemp6, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour7, timeTemp7, 0));
                fhtDevparamsConfig.getPeriodtemp().add(toHex(timeHour8, timeTemp8, 0));

                // devParams goes in as a nested JSON string, the same form initData reads, and id
                // and homeId are sent as strings.
                Map<String, Object> map = new HashMap<>();
                map.put("devNo", databean.getDevNo());
                map.put("id", databean.getId() + "");
                map.put("homeId", databean.getHomeId() + "");
                map.put("devParams", JsonUtils.parseBeantojson(fhtDevparamsConfig));

                // The screen stays unchanged until the reply comes back in onSuccess with
                // CODE_SETPARAMS.
                myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));
                break;
            case R.id.lt_startmode:
                // Preselects the current mode so the popup opens on the value already shown.
                pickerDay.setValue(workmodeValue);
                dayPopupWindow.showAtLocation(ltStartmode, Gravity.BOTTOM, 0, 0);
                // Dims the screen behind the popup; the dismiss listener resets it to 1.
                backgroundAlpha(0.5f);
                break;
            case R.id.lt_time1:
                // The tag passed here (1 to 8) is the slot the confirm handler will write to; 7
                // and 8 are the two sleep rows.
                setSelectTimePopupWindow(hours1, temps, 1);
                break;
            case R.id.lt_time2:
                setSelectTimePopupWindow(hours2, temps, 2);
                break;
            case R.id.lt_time3:
                setSelectTimePopupWindow(hours3, temps, 3);
                break;
            case R.id.lt_time4:
                setSelectTimePopupWindow(hours4, temps, 4);
                break;
            case R.id.lt_time5:
                setSelectTimePopupWindow(hours5, temps, 5);
                break;
            case R.id.lt_time6:
                setSelectTimePopupWindow(hours6, temps, 6);
                break;
            case R.id.lt_time1_sleep:
                setSelectTimePopupWindow(hoursSleep1, temps, 7);
                break;
            case R.id.lt_time2_sleep:
                setSelectTimePopupWindow(hoursSleep2, temps, 8);
                break;
        }
    }

    /**
     * Opens the shared time/temperature popup for one slot, loads that slot's time list and the
     * temperature list, and preselects the slot's current values.
     */
    private void setSelectTimePopupWindow(String[] hours, String[] temps, int indexTag) {
        // The window is built once, but both click listeners are replaced on every call, so
        // confirm always writes to the slot of the latest opening.
        if (timePopupWindow == null) {
            timePopupWindow = new CommonPopupWindow(this, R.layout.repair_select_time_temp);
            timePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        }
        View menuView = timePopupWindow.getMenuView();
        TextView tvCancle = menuView.findViewById(R.id.tv_cancle);
        ImageView ivClose = menuView.findViewById(R.id.iv_close);
        TextView btStart = menuView.findViewById(R.id.bt_start);
        tvCancle.setText("时间/温度");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePopupWindow.dismiss();
            }
        });
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // picker_hour holds the times and picker_minute the temperatures; the picked texts
                // are stored as they are, so they keep the array's format.
                String time = pickerTime.getContentByCurrValue();
                String temp = pickerTemp.getContentByCurrValue();
                timePopupWindow.dismiss();
                switch (indexTag) {
                    case 1:
                        timeHour1 = time;
                        timeTemp1 = temp;
                        tvWorktime1.setText(time + " | " + temp + "℃");
                        break;
                    case 2:
                        timeHour2 = time;
                        timeTemp2 = temp;
                        tvWorktime2.setText(time + " | " + temp + "℃");
                        break;
                    case 3:
                        timeHour3 = time;
                        timeTemp3 = temp;
                        tvWorktime3.setText(time + " | " + temp + "℃");
                        break;
                    case 4:
                        timeHour4 = time;
                        timeTemp4 = temp;
                        tvWorktime4.setText(time + " | " + temp + "℃");
                        break;
                    case 5:
                        timeHour5 = time;
                        timeTemp5 = temp;
                        tvWorktime5.setText(time + " | " + temp + "℃");
                        break;
                    case 6:
                        timeHour6 = time;
                        timeTemp6 = temp;
                        tvWorktime6.setText(time + " | " + temp + "℃");
                        break;
                    case 7:
                        timeHour7 = time;
                        timeTemp7 = temp;
                        tvSleeptime1.setText(time + " | " + temp + "℃");
                        break;
                    case 8:
                        timeHour8 = time;
                        timeTemp8 = temp;
                        tvSleeptime2.setText(time + " | " + temp + "℃");
                        break;
                }
            }
        });
        //获取选择器对象
        pickerTime = menuView.findViewById(R.id.picker_hour);
        pickerTemp = menuView.findViewById(R.id.picker_minute);
        // The lists are refreshed before the setValue loops below, so the indices found there
        // refer to this slot's lists.
        pickerTime.refreshByNewDisplayedValues(hours);
        pickerTemp.refreshByNewDisplayedValues(temps);
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Selects the entry equal to the slot's stored time; when no entry matches, setValue is
        // not called for the time picker.
        for (int i = 0; i < hours.length; i++) {
            switch (indexTag) {
                case 1:
                    if (hours[i].equals(timeHour1)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 2:
                    if (hours[i].equals(timeHour2)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 3:
                    if (hours[i].equals(timeHour3)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 4:
                    if (hours[i].equals(timeHour4)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 5:
                    if (hours[i].equals(timeHour5)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 6:
                    if (hours[i].equals(timeHour6)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 7:
                    if (hours[i].equals(timeHour7)) {
                        pickerTime.setValue(i);
                    }
                    break;
                case 8:
                    if (hours[i].equals(timeHour8)) {
                        pickerTime.setValue(i);
                    }
                    break;
            }
        }
        // Matching is by exact text: a decoded 225 becomes 22.5 and only selects an array entry
        // spelled exactly 22.5.
        for (int i = 0; i < temps.length; i++) {
            switch (indexTag) {
                case 1:
                    if (temps[i].equals(timeTemp1)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 2:
                    if (temps[i].equals(timeTemp2)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 3:
                    if (temps[i].equals(timeTemp3)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 4:
                    if (temps[i].equals(timeTemp4)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 5:
                    if (temps[i].equals(timeTemp5)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 6:
                    if (temps[i].equals(timeTemp6)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 7:
                    if (temps[i].equals(timeTemp7)) {
                        pickerTemp.setValue(i);
                    }
                    break;
                case 8:
                    if (temps[i].equals(timeTemp8)) {
                        pickerTemp.setValue(i);
                    }
                    break;
            }
        }
        // Anchored at the bottom of the window, the same way as the work-mode popup.
        timePopupWindow.showAtLocation(ltStartmode, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Packs a time and a value into one int parsed from hex text. Type 0 (schedule slots) joins a
     * two-digit hex hour, a two-digit hex minute and four hex digits of temperature times ten:
     * 06:00 at 20.0 gives 06, 00 and 00c8, so 0x060000c8 = 100663496. An hour of 23 is 0x17, which
     * keeps the value positive as an int.
     */
    private int toHex(String timeStr, String tempstr, int type) {
        String tempshex = "";
        //如果保存，需要根据时间星期转为十六进制在转为十进制，发送命令
        int intTemp = (int) (Double.parseDouble(tempstr) * 10);

        LogUtils.d("temps==" + intTemp);
        // For type 0 only, this left-pads the hex of intTemp to four digits: 15.0 gives 150 =
        // 0x96, written as 0096. For type 1, tempshex stays empty.
        switch (NumConvertUtil.IntToHexString(intTemp).length()) {
            case 0:
                if (type == 0) {
                    tempshex = "0000";
                }
                break;
            case 1:
                if (type == 0) {
                    tempshex = "000" + NumConvertUtil.IntToHexString(intTemp);
                }
                break;
            case 2:
                if (type == 0) {
                    tempshex = "00" + NumConvertUtil.IntToHexString(intTemp);
                }
                break;
            case 3:
                if (type == 0) {
                    tempshex = "0" + NumConvertUtil.IntToHexString(intTemp);
                }
                break;
            case 4:
                if (type == 0) {
                    tempshex = NumConvertUtil.IntToHexString(intTemp);
                }
                break;
        }
        // The number of parts picks the layout: two for HH:mm slots, three for a clock with
        // seconds. Any other count returns 0.
        String[] times = timeStr.split(":");
        if (times.length == 2) {
            String time0 = NumConvertUtil.IntToHexString(Integer.parseInt(times[0]));
            String time1 = NumConvertUtil.IntToHexString(Integer.parseInt(times[1]));
            // Each field is padded to two hex digits so that tranFormHex can read it at fixed
            // offsets; minute 8 becomes 08.
            if (time0.length() == 1) time0 = "0" + time0;
            if (time1.length() == 1) time1 = "0" + time1;
            String settimeStr = time0 + time1 + tempshex;
            return NumConvertUtil.HexStringToInt(settimeStr);

        } else if (times.length == 3) {
            String time0 = NumConvertUtil.IntToHexString(Integer.parseInt(times[0]));
            String time1 = NumConvertUtil.IntToHexString(Integer.parseInt(times[1]));
            String time2 = NumConvertUtil.IntToHexString(Integer.parseInt(times[2]));
            LogUtils.d("time0=" + time0);
            LogUtils.d("time1=" + time1);
            LogUtils.d("time2=" + time2);
            if (time0.length() == 1) time0 = "0" + time0;
            if (time1.length() == 1) time1 = "0" + time1;
            if (time2.length() == 1) time2 = "0" + time2;
            LogUtils.d("time0=" + time0);
            LogUtils.d("time1=" + time1);
            LogUtils.d("time2=" + time2);
            LogUtils.d("tempshex=" + tempstr);
            // In this branch the raw tempstr, not tempshex, follows the three time fields:
            // 14:30:45 with weekday 3 gives the text 0e1e2d3.
            String settimeStr = time0 + time1 + time2 + tempstr;
            LogUtils.d("settimeStr==" + settimeStr);
            return NumConvertUtil.HexStringToInt(settimeStr);

        } else {
            // A time without two or three colon-separated parts encodes as 0.
            return 0;
        }

    }

    /**
     * Reverses type 0 of toHex. Each entry is turned back into eight hex digits and read as an
     * hour byte, a minute byte and four digits of temperature times ten. For example, 0x110000dc
     * gives 11, 00 and 00dc, which become 17:00 and 220 / 10.0 = 22.0.
     */
    private void tranFormHex(List<Integer> periodtemps) {
        for (int i = 0; i < periodtemps.size(); i++) {
            Integer integer = periodtemps.get(i);
            String jinzhi = NumConvertUtil.IntToHexString(integer);
            // Hours below 16 print fewer digits: 0x060000c8 prints as 60000c8, and one zero in
            // front restores the hour field 06.
            while (jinzhi.length() < 8){
                jinzhi = "0"+jinzhi;
            }
            // Hour 0 leaves 6 or fewer digits and gets its zeros restored the same way. Entries
            // past index 7 are ignored by the switch.
            if (jinzhi.length() >= 8) {
                String hour = jinzhi.substring(0, 2);
                String minute = jinzhi.substring(2, 4);
                String temp = jinzhi.substring(4, 8);
                // Locale.US keeps ASCII digits, so the text matches the picker arrays and still
                // splits on the colon in toHex.
                String hhmm = String.format(Locale.US, "%02d:%02d", NumConvertUtil.HexStringToInt(hour), NumConvertUtil.HexStringToInt(minute));

                switch (i) {
                    case 0:
                        timeHour1 = hhmm;
                        // Dividing by 10.0 gives a double, so the text always has a decimal part:
                        // 150 becomes 15.0, the same form as the defaults.
                        timeTemp1 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 1:
                        timeHour2 = hhmm;
                        timeTemp2 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 2:
                        timeHour3 = hhmm;
                        timeTemp3 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 3:
                        timeHour4 = hhmm;
                        timeTemp4 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 4:
                        timeHour5 = hhmm;
                        timeTemp5 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 5:
                        timeHour6 = hhmm;
                        timeTemp6 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 6:
                        timeHour7 = hhmm;
                        timeTemp7 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                    case 7:
                        timeHour8 = hhmm;
                        timeTemp8 = "" + NumConvertUtil.HexStringToInt(temp) / 10.0;
                        break;
                }
            }
        }
    }

    /**
     * The raw devParams JSON from databean, or null when the device has none stored.
     */
    private String devparams;
    /**
     * Created or parsed in initData, refilled by the save handler and returned as JSON in
     * onSuccess.
     */
    private FHTDevparamsConfig fhtDevparamsConfig;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        switch (tag) {
            // On a successful save, the config that was sent is handed back as JSON under
            // devParams with RESULT_OK, and the screen closes.
            case HttpConstants.CODE_SETPARAMS:
                UIUtils.showToast(UIUtils.getString(this, R.string.savesuccess));
                Intent intent = new Intent();
                intent.putExtra("devParams", JsonUtils.parseBeantojson(fhtDevparamsConfig));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    public void onfailed(int tag, String obj) {

    }

    /**
     * Loading state is shown with the base activity's dialog while the presenter's request runs.
     */
    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
