/*
 * Draws one month as a grid of Day cells and turns a tap into a date. setCalendar passes the
 * selected day to DayManager's static setSelect and rebuilds. buildDays gives DayManager a copy of
 * the calendar and the view size, then keeps the cells it returns; onDraw only paints those cells.
 * Before layout the width is zero, so the list stays empty until onSizeChanged rebuilds it.
 */
package com.solrelin.wywl.dxy.view.datepickpop.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrelin.wywl.dxy.view.datepickpop.calendar.Day;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Draws the month of the calendar it is given as a Monday-first grid (cells from DayManager) and
 * reports a tapped day through OnSelectChangeListener. The calendar's day of month is the selected
 * day.
 */
public class CalendarView extends View {

    public interface OnSelectChangeListener {
        void selectChange(CalendarView view, Date date);
    }

    private Calendar calendar;
    private boolean drawOtherDays;
    private List<Day> days = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectChangeListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 sp, so the day text follows the user's font scale.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the previous month's last days fill the cells before day 1.
     */
    public void setDrawOtherDays(boolean drawOtherDays) {
        this.drawOtherDays = drawOtherDays;
        buildDays();
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        // Only the day of month goes to DayManager; the month to lay out comes from the calendar
        // itself.
        DayManager.setSelect(calendar.get(Calendar.DAY_OF_MONTH));
        buildDays();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the view is six sevenths as tall as it is wide; for example 700
        // wide gives 600 high.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * 6 / 7;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        buildDays();
    }

    private void buildDays() {
        // With no calendar or no width yet there is nothing to lay out, so any old cells are
        // dropped.
        if (calendar == null || getWidth() == 0) {
            days.clear();
            invalidate();
            return;
        }
        // DayManager moves the calendar it works on, so it gets a copy.
        Calendar copy = (Calendar) calendar.clone();
        days = DayManager.createDayByCalendar(copy, getWidth(), getHeight(), drawOtherDays);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Day day : days) {
            day.drawDay(canvas, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming DOWN is what makes the view receive the matching UP.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        for (Day day : days) {
            // Header cells have no dateText, so taps on them are ignored.
            if (day.dateText != null && day.contains(event.getX(), event.getY())) {
                try {
                    // The pattern matches the dateText form, e.g. "2024-3-05". The calendar's time
                    // zone makes the parsed Date midnight in that zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                    format.setTimeZone(calendar.getTimeZone());
                    Date date = format.parse(day.dateText);
                    // Only days of the shown month move the selection. A tapped day of the
                    // previous month is still reported to the listener, but the selection stays.
                    if (day.isCurrent) {
                        DayManager.setSelect(Integer.parseInt(day.text));
                        buildDays();
                    }
                    if (listener != null) {
                        listener.selectChange(this, date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        // A tap outside every cell is consumed as well.
        return true;
    }
}
