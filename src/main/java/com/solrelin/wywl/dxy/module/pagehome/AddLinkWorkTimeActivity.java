package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * Edits a linkage's working time: a start and a stop time ("HH:mm") and the weekdays it runs on.
 * The days come and go as a comma list of weekday digits, 0 for Sunday to 6 for Saturday, and
 * cb_week0 to cb_week6 stand for those digits. Save returns start, stop and execdays.
 */
public class AddLinkWorkTimeActivity extends BaseActivity {

    @BindView(R.id.tv_timestart)
    TextView tvTimestart;
    @BindView(R.id.lt_start)
    LinearLayout ltStart;
    @BindView(R.id.tv_timestop)
    TextView tvTimestop;
    @BindView(R.id.lt_stop)
    LinearLayout ltStop;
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
    private CheckBox[] weeks;
    private String start;
    private String stop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addlinkworktime;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.link_worktime));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
        weeks = new CheckBox[]{cbWeek0, cbWeek1, cbWeek2, cbWeek3, cbWeek4, cbWeek5, cbWeek6};
        ltStart.setOnClickListener(this);
        ltStop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        start = getIntent().getStringExtra("start");
        stop = getIntent().getStringExtra("stop");
        String execdays = getIntent().getStringExtra("execdays");
        // A linkage with no working time yet runs all day, every day.
        if (TextUtils.isEmpty(start)) {
            start = "00:00";
        }
        if (TextUtils.isEmpty(stop)) {
            stop = "23:59";
        }
        if (execdays == null) {
            execdays = "0,1,2,3,4,5,6";
        }
        tvTimestart.setText(start);
        tvTimestop.setText(stop);
        TimingPicks.setDays(weeks, execdays);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_start:
                selectTime(true);
                break;
            case R.id.lt_stop:
                selectTime(false);
                break;
            case R.id.title_right:
                String days = TimingPicks.days(weeks);
                if (days.isEmpty()) {
                    UIUtils.showToast(UIUtils.getString(this, R.string.select_weekday));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("start", start);
                intent.putExtra("stop", stop);
                // The ticked digits, a comma between each.
                intent.putExtra("execdays", TextUtils.join(",", days.split("")));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Opens a 24-hour picker at the current start or stop time and shows the chosen time.
     */
    private void selectTime(final boolean isStart) {
        String[] time = (isStart ? start : stop).split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String text = String.format("%02d:%02d", hourOfDay, minute);
                if (isStart) {
                    start = text;
                    tvTimestart.setText(start);
                } else {
                    stop = text;
                    tvTimestop.setText(stop);
                }
            }
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }
}
