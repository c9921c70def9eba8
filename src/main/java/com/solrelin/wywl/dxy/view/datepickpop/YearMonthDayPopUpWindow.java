/*
 * Shows a full-screen transparent popup holding a month calendar, where the user pages through
 * months and taps a day that is passed to an IDataSelectPopSelect callback. The constructor runs
 * init to inflate the layout and wire listeners, then setPopupWindow to set size, focus and
 * background. Callers set the starting day through either setData and the callback, then call
 * showAsDropDown. That call sizes the top spacer to end under the anchor and runs initTime to push
 * currentCalendar into the header and the CalendarView. Tapping the top or bottom area dismisses
 * the popup without a callback.
 */
package com.solrelin.wywl.dxy.view.datepickpop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagedata.IDataSelectPopSelect;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.datepickpop.calendar.view.CalendarView;
import com.solrelin.wywl.dxy.view.datepickpop.calendar.view.DayManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class YearMonthDayPopUpWindow extends PopupWindow  implements View.OnClickListener{
    private View mPopView;
    private View bottom;
    private View top;
    IDataSelectPopSelect selectCallback;

    private CalendarView calendarView;
    private View pre,next;
    private Date curDate;
    private TextView tv_month;
    private SimpleDateFormat formatter;
    /**
     * Month being shown, which starts as the current time in the Asia/Shanghai zone. initTime
     * reads it on every show and page change, and the pre/next buttons move it.
     */
    Calendar currentCalendar;
    public YearMonthDayPopUpWindow(Context context) {
        super(context);
        Log.d("fbw","YearMonthDayPopUpWindow");

        currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        // DayManager.mode is static, so this value applies to every calendar until another
        // constructor sets it; it is reset to 0 here before init builds the views.
        DayManager.mode = 0;
        init(context);
        setPopupWindow();
    }

    public YearMonthDayPopUpWindow(Context context,int type) {
        this(context);
        // Runs after this(context) has already set mode to 0, so type replaces that value.
        DayManager.mode = type;
    }


    private void init(Context context) {
        //获取生成的view，获取view里面的控件
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_year_month_day, null);
        bottom = mPopView.findViewById(R.id.bottom);
        top = mPopView.findViewById(R.id.top);
        calendarView = mPopView.findViewById(R.id.calendar);

        pre = mPopView.findViewById(R.id.view_pre);
        next = mPopView.findViewById(R.id.view_next);
        tv_month = mPopView.findViewById(R.id.tv_month);

        next.setOnClickListener(this);
        pre.setOnClickListener(this);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        calendarView.setOnSelectChangeListener(new CalendarView.OnSelectChangeListener() {
            @Override
            public void selectChange(CalendarView view, Date date) {
                // selectCallback has to be set through setiDataSelectPopSelect before a day can be
                // tapped, because it is dereferenced directly here.
                selectCallback.selectTime(date);
                dismiss();
            }
        });
        calendarView.setDrawOtherDays(true);
    }

    private void initTime() {
        // Builds the header text for the month in the Asia/Shanghai zone, e.g. March 2024 becomes
        // "2024年03月". It is recreated on each call.
        formatter = new SimpleDateFormat("yyyy年MM月");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        curDate = currentCalendar.getTime();
        String date = formatter.format(curDate);
        tv_month.setText(date);
        calendarView.setCalendar(currentCalendar);
    }

    private void setPopupWindow() {
        //设置PopupWindow的View
        this.setContentView(mPopView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
    }

    public IDataSelectPopSelect getiDataSelectPopSelect() {
        return selectCallback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_pre:
                // Calendar.add carries across years and clamps the day: January 2024 minus one
                // month gives December 2023, and March 31 plus one month gives April 30.
                currentCalendar.add(Calendar.MONTH, -1);
                initTime();
                calendarView.setCalendar(currentCalendar);
                break;
            case R.id.view_next:
                currentCalendar.add(Calendar.MONTH, 1);
                initTime();
                calendarView.setCalendar(currentCalendar);
                break;
        }
    }

    /**
     * 选择时间
     * @param cruTime
     */
    public void setData(final String cruTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Log.d("fbw","cruTime:"+cruTime.trim());
            // Parses a trimmed "yyyy-MM-dd" string in the device's default zone, e.g. " 2024-03-05
            // " gives midnight of March 5, 2024. The instant is then copied into currentCalendar,
            // which keeps its own zone.
            Date date = sdf.parse(cruTime.trim());
            currentCalendar.setTimeInMillis(date.getTime()) ;
            Log.d("fbw","date:"+currentCalendar.get(Calendar.YEAR));
            Log.d("fbw","date:"+currentCalendar.get(Calendar.MONTH));

            Log.d("fbw","date:"+currentCalendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setData(Calendar cal) {
        // Stores the caller's object itself, so later pre/next paging changes that same Calendar,
        // and its zone replaces the one set in the constructor.
        this.currentCalendar = cal;
    }
    public void setiDataSelectPopSelect(IDataSelectPopSelect iDataSelectPopSelect) {
        this.selectCallback = iDataSelectPopSelect;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        View view = mPopView.findViewById(R.id.top);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = -1;
        // Sizes the top spacer in pixels: anchor screen y, minus getStateBar3, plus anchor height,
        // plus 10. For example, y 300, 60 and 120 give 370. The weight is set to -1 so this height
        // is used.
        layoutParams.height = location[1] - UIUtils.getStateBar3(anchor.getContext()) + anchor.getMeasuredHeight() + 10;
        view.setLayoutParams(layoutParams);
        view.requestLayout();

        // Runs only after the window is shown, so setData must be called before showAsDropDown for
        // the header and calendar to open on that date.
        initTime();
    }
}
