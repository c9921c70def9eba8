package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * The time and week-day picking the timing screens share: an hour and a minute wheel, and seven
 * week boxes (box i is weekday i, 0 = Sunday) whose ticked days read as their digits.
 */
public class TimingPicks {

    /**
     * Fills the wheels: "00" to "23" and the minutes.
     */
    static void initWheels(Context context, NumberPickerView hour, NumberPickerView minute) {
        hour.refreshByNewDisplayedValues(hours());
        minute.refreshByNewDisplayedValues(context.getResources().getStringArray(R.array.Minutes));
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
