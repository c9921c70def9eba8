/*
 * Keeps only the shown year and month as state and derives the rest on demand. firstColumn and
 * daysInMonth place day numbers on a 7-column grid below one header band, and onTouchEvent inverts
 * the same arithmetic to turn a tap back into a day. Paging goes through showCalendar, which
 * redraws and notifies. Marks are stored as zero-padded date strings and matched against strings
 * built by format, so both sides must use the same padding.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar (Sunday first, six rows) that opens on the current month. Marked days (given as
 * "yyyy-MM-dd") are drawn on a filled circle. A tapped day of the shown month is reported with its
 * row, column and date as "yyyy-MM-dd"; paging months reports the new year and month (1-12).
 */
public class SignCalendar extends View {

    /**
     * Header labels indexed by column, matching firstColumn where 0 is Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows fit every month: day 1 in the last column plus 31 days spans cells 6 to 36, under
     * 42.
     */
    private static final int ROWS = 6;

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    private int calendarYear;
    /**
     * 1-12
     */
    private int calendarMonth;
    /**
     * Key is a normalized date. Drawing checks only that a key is present; the id value is not
     * read.
     */
    private final Map<String, Integer> marks = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCalendarClickListener clickListener;
    private OnCalendarDateChangedListener dateChangedListener;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        calendarYear = today.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to store 1-12.
        calendarMonth = today.get(Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    /**
     * Wraps January back to December of the year before. Going through showCalendar also fires the
     * date listener.
     */
    public void lastMonth() {
        if (calendarMonth == 1) {
            showCalendar(calendarYear - 1, 12);
        } else {
            showCalendar(calendarYear, calendarMonth - 1);
        }
    }

    public void nextMonth() {
        if (calendarMonth == 12) {
            showCalendar(calendarYear + 1, 1);
        } else {
            showCalendar(calendarYear, calendarMonth + 1);
        }
    }

    /**
     * @param month 1-12
     */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        invalidate();
        if (dateChangedListener != null) {
            dateChangedListener.onCalendarDateChanged(year, month);
        }
    }

    /**
     * Marks one day; the mark replaces any earlier ones, so it shows the selected day.
     *
     * @param date "yyyy-MM-dd"
     * @param id   kind of mark (0: selected)
     */
    public void addMark(String date, int id) {
        marks.clear();
        if (date != null) {
            // Normalizing lets an unpadded month or day such as 3 match the padded 03 that onDraw
            // looks up.
            marks.put(normalize(date), id);
        }
        invalidate();
    }

    private static String normalize(String date) {
        // Needs three dash-separated numeric parts. Otherwise the string is stored unchanged and
        // can only match if it already has the padded form.
        String[] parts = date.trim().split("-");
        if (parts.length < 3) {
            return date;
        }
        try {
            // Only the first two characters of the day are kept, so a trailing part like "05
            // 10:00" reduces to 05.
            return format(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    private static String format(int year, int month, int day) {
        // Locale.US keeps ASCII digits, so keys compare equal whatever the device locale is.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * Column of day 1 of the shown month, 0 = Sunday.
     */
    private int firstColumn() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the set date decides the result.
        c.clear();
        c.set(calendarYear, calendarMonth - 1, 1);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives the 0-based column.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(calendarYear, calendarMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, each of the seven bands gets width/7. A width of 700 gives a
        // height of 700 and cells of 100x100.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * (ROWS + 1) / 7;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) (ROWS + 1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the text is vertically centred on the given y. With ascent -30 and
        // descent 8 the offset is 11.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(WEEK_NAMES[col], cellW * col + cellW / 2, cellH / 2 + textOffset, paint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            // Cell index counted from the first grid cell. With first=3, day 1 is row 0 col 3 and
            // day 5 (index 7) is row 1 col 0.
            int index = first + day - 1;
            int row = index / 7;
            int col = index % 7;
            float cx = cellW * col + cellW / 2;
            float cy = cellH * (row + 1) + cellH / 2;
            if (marks.containsKey(format(calendarYear, calendarMonth, day))) {
                paint.setColor(0xFF2486F6);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                // White digit on the filled circle.
                paint.setColor(0xFFFFFFFF);
            } else {
                paint.setColor(0xFF333333);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            // Subtracting 1 skips the header band, so a tap there gives row -1 and is rejected
            // below.
            int row = (int) (event.getY() / (getHeight() / (float) (ROWS + 1))) - 1;
            // Inverse of index=first+day-1. With first=3, row 1 col 0 gives 7+0-3+1=5.
            int day = row * 7 + col - firstColumn() + 1;
            // Blank leading or trailing cells fall outside 1..days. They report nothing, but the
            // tap is still consumed.
            if (row >= 0 && col >= 0 && col < 7 && day >= 1 && day <= daysInMonth()) {
                clickListener.onCalendarClick(row, col, format(calendarYear, calendarMonth, day));
            }
            return true;
        }
        // With no click listener set, ACTION_UP also ends up here.
        return super.onTouchEvent(event);
    }
}
