package com.solrelin.wywl.dxy.view.datepickpop.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One cell of the month grid that DayManager lays out: the week-day header or a day. location_x
 * is the column (Monday = 0), location_y the row (0 = header).
 */
public class Day {
    public int width;
    public int height;
    public int location_x;
    public int location_y;
    public String text;
    public int textClor;
    /**
     * False for the trailing days of the previous month shown before day 1.
     */
    public boolean isCurrent = true;
    /**
     * The day as year-month-day, e.g. "2024-3-05"; null for header cells.
     */
    public String dateText;
    /**
     * 1 draws the selection background behind the text, 0 none.
     */
    public int backgroundStyle;

    public Day(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void drawDay(Canvas canvas, Paint paint) {
        float left = location_x * width;
        float top = location_y * height;
        if (backgroundStyle == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF2486F6);
            float inset = Math.min(width, height) * 0.1f;
            canvas.drawRoundRect(new RectF(left + inset, top + inset, left + width - inset, top + height - inset),
                    height / 2f, height / 2f, paint);
            paint.setColor(0xFFFFFFFF);
        } else {
            paint.setColor(textClor);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = top + height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, left + width / 2f, baseline, paint);
    }

    /**
     * Whether the point lies in this cell.
     */
    public boolean contains(float x, float y) {
        return x >= location_x * width && x < (location_x + 1) * width
                && y >= location_y * height && y < (location_y + 1) * height;
    }
}
