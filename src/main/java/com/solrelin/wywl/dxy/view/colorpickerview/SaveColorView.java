package com.solrelin.wywl.dxy.view.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One saved-colour slot of a radio group: a filled circle of its colour, ringed while checked.
 */
public class SaveColorView extends AppCompatRadioButton {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.TRANSPARENT;

    public SaveColorView(Context context) {
        this(context, null);
    }

    public SaveColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The circle replaces the radio mark.
        setButtonDrawable(null);
        setBackground(null);
    }

    public void setColor(int color) {
        // Saved colours are plain RGB values; they are drawn opaque.
        this.color = color | 0xFF000000;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (isChecked()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 6f);
            paint.setColor(0xFF2486F6);
            canvas.drawCircle(cx, cy, radius - radius / 12f, paint);
            radius = radius * 0.7f;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
