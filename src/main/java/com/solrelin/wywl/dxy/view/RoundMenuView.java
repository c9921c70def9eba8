package com.solrelin.wywl.dxy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Round direction pad: the ring is cut into equal sectors, one per added RoundMenu, the first
 * centred at the bottom and the next ones going clockwise (four menus: down, left, up, right), with
 * a round centre button (setCoreMenu). Pressing a sector or the centre tells its onClickListener at
 * once and draws it in its select colour; held for the long-press time it also tells its
 * onLongClickListener; letting go (or the touch being cancelled) tells its onStopListener. A
 * sector's icon is drawn in its middle, turned to point outwards (an icon pointing right suits the
 * sector on the right unturned).
 */
public class RoundMenuView extends View {

    public interface OnStopListener {
        void onStop(View view);
    }

    /**
     * One sector of the ring.
     */
    public static class RoundMenu {
        public int solidColor = Color.WHITE;
        public int strokeColor = Color.LTGRAY;
        public int selectSolidColor = Color.GRAY;
        public Bitmap icon;
        public View.OnClickListener onClickListener;
        public View.OnLongClickListener onLongClickListener;
        public OnStopListener onStopListener;
    }

    private static final int NONE = -2;
    private static final int CORE = -1;

    private final List<RoundMenu> menus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Matrix matrix = new Matrix();

    private int coreMenuColor = Color.WHITE;
    private int coreMenuStrokeColor = Color.LTGRAY;
    private int coreMenuSelectColor = Color.GRAY;
    private int coreMenuStrokeSize;
    private double coreWidthRate;
    private Bitmap coreMenuIcon;
    private View.OnClickListener coreMenuClickListener;
    private OnStopListener coreMenuStopListener;

    /**
     * The pressed part: a sector index, CORE, or NONE.
     */
    private int pressed = NONE;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (pressed >= 0 && pressed < menus.size() && menus.get(pressed).onLongClickListener != null) {
                menus.get(pressed).onLongClickListener.onLongClick(RoundMenuView.this);
            }
        }
    };

    public RoundMenuView(Context context) {
        this(context, null);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRoundMenu(RoundMenu roundMenu) {
        menus.add(roundMenu);
        invalidate();
    }

    /**
     * Sets the centre button.
     *
     * @param coreMenuColor       fill
     * @param coreMenuStrokeColor ring around it
     * @param coreMenuSelectColor fill while pressed
     * @param coreMenuStrokeSize  width of the ring, dp (0: none)
     * @param coreWidthRate       its radius as a part of the pad's radius (0.4: two fifths)
     * @param coreMenuIcon        drawn in its middle (may be null)
     * @param onClickListener     told when it is pressed (may be null)
     */
    public void setCoreMenu(int coreMenuColor, int coreMenuStrokeColor, int coreMenuSelectColor, int coreMenuStrokeSize,
                            double coreWidthRate, Bitmap coreMenuIcon, View.OnClickListener onClickListener) {
        setCoreMenu(coreMenuColor, coreMenuStrokeColor, coreMenuSelectColor, coreMenuStrokeSize, coreWidthRate,
                coreMenuIcon, onClickListener, null);
    }

    /**
     * As above, with a listener told when the centre button is let go.
     */
    public void setCoreMenu(int coreMenuColor, int coreMenuStrokeColor, int coreMenuSelectColor, int coreMenuStrokeSize,
                            double coreWidthRate, Bitmap coreMenuIcon, View.OnClickListener onClickListener,
                            OnStopListener onStopListener) {
        this.coreMenuColor = coreMenuColor;
        this.coreMenuStrokeColor = coreMenuStrokeColor;
        this.coreMenuSelectColor = coreMenuSelectColor;
        this.coreMenuStrokeSize = coreMenuStrokeSize;
        this.coreWidthRate = coreWidthRate;
        this.coreMenuIcon = coreMenuIcon;
        this.coreMenuClickListener = onClickListener;
        this.coreMenuStopListener = onStopListener;
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 1;
    }

    /**
     * Centre angle of sector i in screen degrees (0 = right, 90 = down).
     */
    private float centreAngle(int i) {
        return 90f + i * 360f / menus.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        if (r <= 0) return;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        int count = menus.size();
        if (count > 0) {
            float sweep = 360f / count;
            for (int i = 0; i < count; i++) {
                RoundMenu menu = menus.get(i);
                float start = centreAngle(i) - sweep / 2f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(pressed == i ? menu.selectSolidColor : menu.solidColor);
                canvas.drawArc(oval, start, sweep, true, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(menu.strokeColor);
                canvas.drawArc(oval, start, sweep, true, paint);
                if (menu.icon != null) {
                    double angle = Math.toRadians(centreAngle(i));
                    float middle = (float) (r * (1 + coreWidthRate) / 2);
                    float ix = cx + (float) Math.cos(angle) * middle;
                    float iy = cy + (float) Math.sin(angle) * middle;
                    matrix.reset();
                    matrix.postTranslate(-menu.icon.getWidth() / 2f, -menu.icon.getHeight() / 2f);
                    matrix.postRotate(centreAngle(i));
                    matrix.postTranslate(ix, iy);
                    canvas.drawBitmap(menu.icon, matrix, null);
                }
            }
        }
        if (coreWidthRate > 0) {
            float coreRadius = (float) (r * coreWidthRate);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed == CORE ? coreMenuSelectColor : coreMenuColor);
            canvas.drawCircle(cx, cy, coreRadius, paint);
            if (coreMenuStrokeSize > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(coreMenuStrokeSize * getResources().getDisplayMetrics().density);
                paint.setColor(coreMenuStrokeColor);
                canvas.drawCircle(cx, cy, coreRadius, paint);
            }
            if (coreMenuIcon != null) {
                canvas.drawBitmap(coreMenuIcon, cx - coreMenuIcon.getWidth() / 2f, cy - coreMenuIcon.getHeight() / 2f, null);
            }
        }
    }

    /**
     * The part at a point: CORE, a sector index, or NONE outside the pad.
     */
    private int partAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        if (distance > r) return NONE;
        if (distance <= r * coreWidthRate) return CORE;
        if (menus.isEmpty()) return NONE;
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        float sweep = 360f / menus.size();
        // Turned so that sector 0 starts at 0.
        double fromFirst = angle - (90f - sweep / 2f);
        fromFirst = ((fromFirst % 360) + 360) % 360;
        return (int) (fromFirst / sweep) % menus.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = partAt(event.getX(), event.getY());
                if (pressed == NONE) {
                    return false;
                }
                if (pressed == CORE) {
                    if (coreMenuClickListener != null) coreMenuClickListener.onClick(this);
                } else {
                    RoundMenu menu = menus.get(pressed);
                    if (menu.onClickListener != null) menu.onClickListener.onClick(this);
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                int released = pressed;
                pressed = NONE;
                if (released == CORE) {
                    if (coreMenuStopListener != null) coreMenuStopListener.onStop(this);
                } else if (released >= 0 && released < menus.size()) {
                    RoundMenu menu = menus.get(released);
                    if (menu.onStopListener != null) menu.onStopListener.onStop(this);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
