/*
 * Fills execTime and execEnabled from the intent, applying defaults where extras are absent. Taps
 * on the rows change these values, and save returns them as the result. show() is the only place
 * the two text views are refreshed, so each change calls it. Closing the screen without save sets
 * no result, so the caller gets RESULT_CANCELED.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * A time of day and whether it is in force, edited here and handed back to the caller:
 * "execTime" ("HH:mm", picked on a clock from the time row) and "execEnabled" (10 on, 20 off,
 * switched by the start row), both also read from the intent it is opened with.
 */
public class AddTimesClockActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lt_time)
    LinearLayout ltTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.lt_start)
    LinearLayout ltStart;

    private Context context;
    private String execTime;
    private int execEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_addtimesclock;
    }

    @Override
    protected void initView() {
        // show() reads context, so initView must run before initData calls show.
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.settimeclock));
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.control_save));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltTime, ltStart);
    }

    @Override
    protected void initData() {
        execTime = getIntent().getStringExtra("execTime");
        if (execTime == null) {
            execTime = "08:00";
        }
        // Missing extra means on. Any value other than 10 shows as shut, and one tap on the start
        // row then makes it 10.
        execEnabled = getIntent().getIntExtra("execEnabled", 10);
        show();
    }

    private void show() {
        tvTime.setText(execTime);
        tvStart.setText(UIUtils.getString(context, execEnabled == 10 ? R.string.launch : R.string.shut));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_time:
                // The picker's start values are parsed from "HH:mm". For example, "08:00" opens
                // the picker at hour 8, minute 0.
                String[] parts = execTime.split(":");
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Zero-padding keeps the "HH:mm" form the split above relies on. For
                        // example, 8 and 5 become "08:05".
                        execTime = String.format("%02d:%02d", hourOfDay, minute);
                        show();
                    }
                }, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), true).show();
                break;
            case R.id.lt_start:
                // A tap flips the value: 10 becomes 20, and 20 or any other value becomes 10.
                execEnabled = execEnabled == 10 ? 20 : 10;
                show();
                break;
            case R.id.title_right:
                // The current values are returned even if nothing was changed.
                Intent intent = new Intent();
                intent.putExtra("execTime", execTime);
                intent.putExtra("execEnabled", execEnabled);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
