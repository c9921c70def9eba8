// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): year, month and day
// wheels, each with a label, offering only the dates between the range's start and end. Date mode 1 shows the
// year and month wheels only. The wheels are android.widget.NumberPicker (see WheelView); months are 1-based.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private DateEntity start = DateEntity.target(1970, 1, 1);
    private DateEntity end = DateEntity.today();

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        yearLabel = new TextView(context);
        monthLabel = new TextView(context);
        dayLabel = new TextView(context);
        addView(yearWheel);
        addView(yearLabel);
        addView(monthWheel);
        addView(monthLabel);
        addView(dayWheel);
        addView(dayLabel);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonths(getSelectedMonth());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(getSelectedDay());
            }
        });
        setRange(start, end, end);
    }

    /** 1: year and month wheels only; any other mode: year, month and day. */
    public void setDateMode(int dateMode) {
        // Only mode 1 hides a wheel in this stub. In AndroidPicker, mode 2 (month and day) also
        // hides the year wheel, and mode -1 hides all of them.
        int dayVisibility = dateMode == 1 ? GONE : VISIBLE;
        dayWheel.setVisibility(dayVisibility);
        dayLabel.setVisibility(dayVisibility);
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        List<Integer> years = new ArrayList<>();
        for (int year = start.getYear(); year <= end.getYear(); year++) {
            years.add(year);
        }
        yearWheel.setData(years, Math.max(0, years.indexOf(defaultValue.getYear())));
        fillMonths(defaultValue.getMonth());
        fillDays(defaultValue.getDay());
    }

    /** Months of the selected year that lie in the range, keeping the given month selected when it is one. */
    private void fillMonths(int selectMonth) {
        int year = getSelectedYear();
        int first = year == start.getYear() ? start.getMonth() : 1;
        int last = year == end.getYear() ? end.getMonth() : 12;
        monthWheel.setData(numbers(first, last), Math.max(0, selectMonth - first));
        fillDays(getSelectedDay());
    }

    /** Days of the selected month that lie in the range, keeping the given day selected when it is one. */
    private void fillDays(int selectDay) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int last = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(first, last), Math.max(0, selectDay - first));
    }

    private static List<Integer> numbers(int first, int last) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            numbers.add(i);
        }
        return numbers;
    }

    public TextView getYearLabelView() {
        return yearLabel;
    }

    public TextView getMonthLabelView() {
        return monthLabel;
    }

    public int getSelectedYear() {
        Object year = yearWheel.getCurrentItem();
        return year == null ? start.getYear() : (Integer) year;
    }

    public int getSelectedMonth() {
        Object month = monthWheel.getCurrentItem();
        return month == null ? 1 : (Integer) month;
    }

    public int getSelectedDay() {
        Object day = dayWheel.getCurrentItem();
        return day == null ? 1 : (Integer) day;
    }
}
