package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ItemsBeanTimes;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 添加/编辑定时: one timing of a device, kept by the server. The time comes from the hour and
 * minute wheels, the action (TurnOn / TurnOff) from the "do" row, the days from the seven week
 * boxes (box i is weekday i, 0 = Sunday; none ticked runs once). Opened with "category" and
 * "devno"; with "data" (the timing as JSON) it edits that timing and can delete it. A
 * "positionkey" of 0 or more names the key of a multi-key panel the timing belongs to.
 */
public class AddTimingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.picker_hour)
    NumberPickerView pickerHour;
    @BindView(R.id.picker_minute)
    NumberPickerView pickerMinute;
    @BindView(R.id.cb_week0)
    CheckBox cbWeek0;
    @BindView(R.id.cb_week1)
    CheckBox cbWeek1;
    @BindView(R.id.cb_week2)
    CheckBox cbWeek2;
    @BindView(R.id.cb_week3)
    CheckBox cbWeek3;
    @BindView(R.id.cb_week4)
    CheckBox cbWeek4;
    @BindView(R.id.cb_week5)
    CheckBox cbWeek5;
    @BindView(R.id.cb_week6)
    CheckBox cbWeek6;
    @BindView(R.id.lt_do)
    LinearLayout ltDo;
    @BindView(R.id.tv_todo)
    TextView tvTodo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_weekcontent)
    TextView tvWeekcontent;
    @BindView(R.id.iv_weeknext)
    ImageView ivWeeknext;
    @BindView(R.id.lt_showweek)
    LinearLayout ltShowweek;
    @BindView(R.id.lt_week)
    LinearLayout ltWeek;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private Context context;
    private String category;
    private String devno;
    private int positionkey;
    /**
     * The timing being edited; null when adding.
     */
    private ItemsBeanTimes timing;
    private String todo = "TurnOn";
    private CheckBox[] weeks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_addtiming;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        weeks = new CheckBox[]{cbWeek0, cbWeek1, cbWeek2, cbWeek3, cbWeek4, cbWeek5, cbWeek6};
        pickerHour.refreshByNewDisplayedValues(hours());
        pickerMinute.refreshByNewDisplayedValues(getResources().getStringArray(R.array.Minutes));
        CompoundButton.OnCheckedChangeListener weekListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvWeekcontent.setText(weekDetail(context, days(weeks)));
            }
        };
        for (CheckBox week : weeks) {
            week.setOnCheckedChangeListener(weekListener);
        }
        ViewUtils.setOnClickListeners(this, ltDo, ltShowweek, tvSave, tvDelete);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        positionkey = getIntent().getIntExtra("positionkey", -1);
        String data = getIntent().getStringExtra("data");
        timing = TextUtils.isEmpty(data) ? null : JsonUtils.parseJsonToBean(data, ItemsBeanTimes.class);
        if (timing != null) {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.p8_edit_timing));
            tvDelete.setVisibility(View.VISIBLE);
            setTime(pickerHour, pickerMinute, timing.getTimeOfBegin());
            if (timing.getActionBegin() != null) {
                todo = timing.getActionBegin();
            }
            setDays(weeks, timing.getDaysOfWeek());
        } else {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.p8_add_timing));
            tvDelete.setVisibility(View.GONE);
        }
        showTodo();
        tvWeekcontent.setText(weekDetail(context, days(weeks)));
        // The week boxes show when some are ticked; otherwise the row opens them.
        ltWeek.setVisibility(days(weeks).isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showTodo() {
        tvTodo.setText(UIUtils.getString(context, "TurnOn".equals(todo) ? R.string.open : R.string.close));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_do:
                todo = "TurnOn".equals(todo) ? "TurnOff" : "TurnOn";
                showTodo();
                break;
            case R.id.lt_showweek:
                boolean show = ltWeek.getVisibility() != View.VISIBLE;
                ltWeek.setVisibility(show ? View.VISIBLE : View.GONE);
                ivWeeknext.setRotation(show ? 90 : 0);
                break;
            case R.id.tv_save:
                ItemsBeanTimes bean = timing != null ? timing : new ItemsBeanTimes();
                bean.setTimeOfBegin(time(pickerHour, pickerMinute));
                bean.setActionBegin(todo);
                bean.setDaysOfWeek(days(weeks));
                bean.setWeekDetail(weekDetail(context, bean.getDaysOfWeek()));
                bean.setEnabled(1);
                if (positionkey >= 0) {
                    bean.setHeader("key" + (positionkey + 1));
                }
                if (timing != null) {
                    myPresenter.timerEdit(devno, timing.getUid(), todo, JsonUtils.parseBeantojson(bean));
                } else {
                    myPresenter.timerCreate(category, devno, todo, JsonUtils.parseBeantojson(bean));
                }
                break;
            case R.id.tv_delete:
                if (timing != null) {
                    myPresenter.timerDelete(devno, timing.getUid());
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        // 71: created or edited; 69: deleted. The list screen reloads on resume.
        if (what == 71 || what == 69) {
            UIUtils.showToast(UIUtils.getString(context, what == 71 ? R.string.p8_saved : R.string.p8_deleted));
            finish();
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * "00" to "23".
     */
    static String[] hours() {
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = (i < 10 ? "0" : "") + i;
        }
        return hours;
    }

    /**
     * "HH:mm" of the two wheels.
     */
    static String time(NumberPickerView hour, NumberPickerView minute) {
        return hour.getContentByCurrValue() + ":" + minute.getContentByCurrValue();
    }

    /**
     * Turns the wheels to "HH:mm"; other text leaves them.
     */
    static void setTime(NumberPickerView hour, NumberPickerView minute, String time) {
        if (time == null) return;
        String[] parts = time.split(":");
        if (parts.length < 2) return;
        try {
            hour.setValue(Integer.parseInt(parts[0].trim()));
            minute.setValue(Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            // not a time: the wheels stay
        }
    }

    /**
     * The digits of the ticked boxes, in order: Sunday, Monday and Wednesday give "013".
     */
    static String days(CheckBox[] weeks) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i].isChecked()) {
                days.append(i);
            }
        }
        return days.toString();
    }

    /**
     * Ticks the boxes whose digits the text holds.
     */
    static void setDays(CheckBox[] weeks, String days) {
        for (int i = 0; i < weeks.length; i++) {
            weeks[i].setChecked(days != null && days.contains(String.valueOf(i)));
        }
    }

    /**
     * How the days read: none "once", all seven "every day", Monday to Friday "workdays", other
     * sets the day names in week order.
     */
    static String weekDetail(Context context, String days) {
        if (TextUtils.isEmpty(days)) {
            return UIUtils.getString(context, R.string.do_once);
        }
        if (days.length() == 7) {
            return UIUtils.getString(context, R.string.do_everyday);
        }
        if (days.equals("12345")) {
            return UIUtils.getString(context, R.string.do_workday);
        }
        int[] names = {R.string.Sun, R.string.Mon, R.string.Tue, R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat};
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            // Monday first, Sunday last.
            int day = i % 7;
            if (days.contains(String.valueOf(day))) {
                if (text.length() > 0) text.append(' ');
                text.append(UIUtils.getString(context, names[day]));
            }
        }
        return text.toString();
    }
}
