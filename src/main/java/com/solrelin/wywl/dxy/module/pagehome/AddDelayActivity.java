/*
 * Lets the user choose a delay as minutes and seconds and returns it to the caller as a total
 * number of seconds, together with the unchanged "type" and "position" extras. Both pickers show
 * the same values. The Save button in the title bar stays disabled and dimmed while both pickers
 * read zero.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;

public class AddDelayActivity extends BaseActivity {


    @BindView(R.id.picker_hour)
    NumberPickerView pickerHour;
    @BindView(R.id.picker_minute)
    NumberPickerView pickerMinute;
    private String[] minutes;
    private int seconds;
    private int minute;
    private int second;
    /**
     * position and type are read from the launching intent and only handed back in the result.
     */
    private int position;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_adddelay;
    }

    @Override
    protected void initData() {

        seconds = getIntent().getIntExtra("seconds", 0);
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);
        // Splits the incoming total, so 125 seconds gives minute 2 and second 5. Despite their
        // names, pickerHour holds minutes and pickerMinute holds seconds.
        minute = seconds / 60;
        second = seconds % 60;

        pickerHour.setValue(minute);
        pickerMinute.setValue(second);
        // A zero delay, which is the default when no "seconds" extra is sent, starts with Save
        // disabled at 60% opacity.
        if (minute == 0&&second==0) {
            titleBar.titleRight.setEnabled(false);
            titleBar.titleRight.setAlpha(0.6f);
        } else {
            titleBar.titleRight.setEnabled(true);
            titleBar.titleRight.setAlpha(1f);
        }
        pickerHour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Checks both pickers rather than just newVal, because either one being non-zero
                // makes the delay valid.
                if (pickerHour.getValue()==0&&pickerMinute.getValue()==0) {
                    titleBar.titleRight.setEnabled(false);
                    titleBar.titleRight.setAlpha(0.6f);
                }else {
                    titleBar.titleRight.setEnabled(true);
                    titleBar.titleRight.setAlpha(1f);
                }
            }
        });
        pickerMinute.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (pickerHour.getValue()==0&&pickerMinute.getValue()==0) {
                    titleBar.titleRight.setEnabled(false);
                    titleBar.titleRight.setAlpha(0.6f);
                }else {
                    titleBar.titleRight.setEnabled(true);
                    titleBar.titleRight.setAlpha(1f);
                }
            }
        });

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("延时");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        minutes = getResources().getStringArray(R.array.Minutes);

        // Both pickers take the same display strings, so their ranges match.
        pickerHour.refreshByNewDisplayedValues(minutes);
        pickerMinute.refreshByNewDisplayedValues(minutes);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                minute = pickerHour.getValue();
                second= pickerMinute.getValue();
                Intent intent = new Intent();
                // Recombines the picker values into seconds, so 2 and 5 give 125, the inverse of
                // the split in initData.
                intent.putExtra("seconds", minute*60+second);
                intent.putExtra("type", type);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
