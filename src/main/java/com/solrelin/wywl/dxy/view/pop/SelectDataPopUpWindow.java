package com.solrelin.wywl.dxy.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.solrelin.wywl.dxy.R;

import java.util.Calendar;

/**
 * Bottom popup choosing a date range: a start day and an end day, offered as the last seven days
 * up to today. Confirming reports the start of the first day and the end of the last day, in
 * milliseconds, to the listener and closes the popup.
 */
public class SelectDataPopUpWindow extends PopupWindow {

    public interface OnSelectDataPopUpWindowListener {
        void selectDate(long start, long end);
    }

    public SelectDataPopUpWindow(Context context, OnSelectDataPopUpWindowListener listener) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.tab_pop_select_date, null);
        DatePicker startPicker = popView.findViewById(R.id.dp_start);
        DatePicker endPicker = popView.findViewById(R.id.dp_end);
        Calendar calendar = Calendar.getInstance();
        endPicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        startPicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        popView.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        popView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            Calendar start = Calendar.getInstance();
            start.clear();
            start.set(startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth());
            Calendar end = Calendar.getInstance();
            end.clear();
            end.set(endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
            end.add(Calendar.DAY_OF_MONTH, 1);
            listener.selectDate(start.getTimeInMillis(), end.getTimeInMillis() - 1);
            dismiss();
        });
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.mypopwindow_anim_style);
    }
}
