/*
 * Builds a colour wheel from two children that fill this layout: a Palette that paints the disc
 * and a ColorWheelSelector ring added after it, so the ring draws on top. DOWN and MOVE events go
 * to a ThrottledTouchEventHandler built with this view as its Updatable; UP calls update directly,
 * and that is the only touch path that sends shouldPropagate true. update turns a point into a
 * colour, and setColor and onSizeChanged go the other way through placeSelector. centerX, centerY
 * and radius start at zero, so a setColor before layout puts the ring at the origin until
 * onSizeChanged places it again.
 */
package com.solrelin.wywl.dxy.view.colorpickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.view.temp.ThrottledTouchEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour wheel: hue runs round the disc, saturation from white at the centre to full at the rim
 * (brightness stays full). A touch moves the selector ring and tells the observers the colour
 * under it: while the finger moves with shouldPropagate false, and once more with it true when the
 * finger lifts. setColor moves the selector to a colour and, when asked, tells the observers too
 * (fromUser false).
 */
public class ColorWheelView extends FrameLayout implements Updatable {

    private ColorWheelSelector selector;

    /**
     * Ring position in the palette's content coordinates, which are offset from this view's by the
     * selector radius.
     */
    private PointF currentPoint = new PointF();
    /**
     * 选择器半径
     */
    private float selectorRadiusPx = 27f;

    /**
     * Always opaque, because setColor forces the alpha and HSVToColor returns opaque colours.
     */
    private int currentColor = Color.WHITE;

    private float centerX;

    private float centerY;

    /**
     * How far the ring's centre may move from the centre: half the shorter side less the selector
     * radius.
     */
    private float radius;

    /**
     * Duplicates are kept, so an observer subscribed twice is told twice; they are called in
     * subscription order.
     */
    private List<ColorObserver> observers = new ArrayList<>();

    private ThrottledTouchEventHandler handler = new ThrottledTouchEventHandler(this);

    public ColorWheelView(Context context) {
        this(context, null);
    }

    public ColorWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 9 dp in pixels; at density 3 this gives 27, the same as the field's default.
        this.selectorRadiusPx = 9f * getResources().getDisplayMetrics().density;
        View paletteView = new Palette(context);
        int selectorRadius = (int) selectorRadiusPx;
        // The padding leaves room for the ring, so a ring centred on the disc rim still fits
        // inside the view; the cast drops any fraction.
        paletteView.setPadding(selectorRadius, selectorRadius, selectorRadius, selectorRadius);
        addView(paletteView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        selector = new ColorWheelSelector(context);
        selector.setSelectorRadiusPx(selectorRadiusPx);
        addView(selector, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void subscribe(ColorObserver observer) {
        if (observer == null) return;
        observers.add(observer);
    }

    /**
     * Moves the selector to the colour's hue and saturation; invoke tells the observers
     * (fromUser false, shouldPropagate true).
     */
    public void setColor(int color, boolean invoke) {
        // Alpha is forced to full, so 0x00FF0000 is stored as 0xFFFF0000.
        currentColor = color | 0xFF000000;
        placeSelector();
        if (invoke) {
            dispatch(currentColor, false, true);
        }
    }

    public int getColor() {
        return currentColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Example: a 300 by 300 content area with a 27 px selector gives 150 - 27 = 123; a view
        // too small for this returns early and keeps the old geometry.
        radius = Math.min(contentWidth, contentHeight) * 0.5f - selectorRadiusPx;
        if (radius < 0) return;
        // Content coordinates of the palette, whose padding is the selector radius.
        centerX = contentWidth * 0.5f - selectorRadiusPx;
        centerY = contentHeight * 0.5f - selectorRadiusPx;
        placeSelector();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // CANCEL and any other action fall through to FrameLayout's handling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_UP:
                update(event);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Picks the colour under a touch (clamped to the rim) and tells the observers.
     */
    @Override
    public void update(MotionEvent event) {
        // Before layout the radius is zero, and this check keeps the later division by radius from
        // running.
        if (radius <= 0) return;
        // Moves the touch from this view's coordinates into the palette's content coordinates,
        // relative to the disc centre.
        float x = event.getX() - selectorRadiusPx - centerX;
        float y = event.getY() - selectorRadiusPx - centerY;
        double distance = Math.sqrt(x * x + y * y);
        // A touch beyond the rim is pulled back onto it along the same direction; for example
        // (200, 0) with radius 123 becomes (123, 0), full saturation.
        if (distance > radius) {
            x = (float) (x * radius / distance);
            y = (float) (y * radius / distance);
            distance = radius;
        }
        // Screen y grows downwards, so the angle grows clockwise, as in the palette's
        // SweepGradient, which starts on the positive x axis. A touch straight up gives -90, moved
        // to 270 below.
        float hue = (float) Math.toDegrees(Math.atan2(y, x));
        if (hue < 0) hue += 360f;
        // Distance over radius: the centre gives 0 (white) and the rim 1 (full colour).
        float saturation = (float) (distance / radius);
        currentColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        currentPoint.set(centerX + x, centerY + y);
        selector.setCurrentPoint(currentPoint);
        dispatch(currentColor, true, event.getActionMasked() == MotionEvent.ACTION_UP);
    }

    /**
     * The reverse of update: hue becomes the angle and saturation the fraction of the radius.
     * Brightness is ignored, so a dark colour lands on the same point as its bright version.
     */
    private void placeSelector() {
        float[] hsv = new float[3];
        Color.colorToHSV(currentColor, hsv);
        double angle = Math.toRadians(hsv[0]);
        currentPoint.set((float) (centerX + Math.cos(angle) * hsv[1] * radius),
                (float) (centerY + Math.sin(angle) * hsv[1] * radius));
        selector.setCurrentPoint(currentPoint);
    }

    /**
     * Runs on the calling thread, in the order the observers subscribed.
     */
    private void dispatch(int color, boolean fromUser, boolean shouldPropagate) {
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }

    /**
     * The disc: a sweep of hues, whitened towards the centre.
     */
    private static class Palette extends View {
        private Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float cx;
        private float cy;
        private float r;

        Palette(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The disc radius is half the shorter content side; with the padding set by the
            // constructor, its rim falls where ColorWheelView lets the ring centre go.
            r = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) * 0.5f;
            if (r <= 0) return;
            // The centre of the whole view, which matches the content centre because the padding
            // is the same on every side.
            cx = w * 0.5f;
            cy = h * 0.5f;
            int[] hues = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
            // With null positions the seven colours are spread evenly; red comes first and last,
            // so the seam at 0 and 360 degrees matches.
            huePaint.setShader(new SweepGradient(cx, cy, hues, null));
            // Opaque white at the centre fading to clear at the rim, drawn over the hues to give
            // the saturation falloff.
            saturationPaint.setShader(new RadialGradient(cx, cy, r, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (r <= 0) return;
            canvas.drawCircle(cx, cy, r, huePaint);
            canvas.drawCircle(cx, cy, r, saturationPaint);
        }
    }
}
