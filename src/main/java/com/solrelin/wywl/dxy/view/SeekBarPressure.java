/*
 * Keeps the thumb centres in pixels and the progress values side by side, converting between them
 * with offsetOf and progressOf, which scale by defaultMax over the track length. onMeasure sizes
 * the track and rebuilds both centres from the stored progress, so values set before layout still
 * land in place. A touch picks a thumb, moves it within the track and not past the other, and
 * stores its progress; onDraw then reports both values to the listener. onProgressBefore and
 * onProgressAfter bracket each gesture.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrelin.wywl.dxy.R;

import java.math.BigDecimal;

/**
 * Range bar with a low and a high thumb (e.g. under/over-voltage limits). Values run from 0 to the
 * max progress; the labels above the thumbs add defaultStart and the unit, so a bar for 220..280 V
 * is set up as max 60 with defaultStart 220. The two-thumb sibling of SeekBarPressureOne.
 */
public class SeekBarPressure extends View {
    private static final int CLICK_INVAILD = 0;
    private static final int CLICK_ON_LOW = 1;
    private static final int CLICK_ON_HIGH = 2;
    private static final int[] STATE_NORMAL = {};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_window_focused};
    private Drawable notScrollBarBg, hasScrollBarBg, mThumbLow, mThumbHigh;
    private int mScollBarWidth, mScollBarHeight, mThumbWidth, mThumbHeight;
    private OnSeekBarChangeListener mBarChangeListener;
    // thumb centres in pixels
    private double mOffsetLow = 0;
    private double mOffsetHigh = 0;
    // track length the thumb centres can move over
    private int mDistance = 0;
    private int mThumbMarginTop;
    private int mFlag = CLICK_INVAILD;

    /**
     * The progress values, 0 to defaultMax, that the thumbs stand for; the pixel centres are
     * rebuilt from them, so they outlast remeasures and changes of max.
     */
    private double defaultScreenLow = 0;
    private double defaultScreenHigh = 100;
    private double defaultMax = 120;
    private int defaultStart;
    private String unit = "V";
    /**
     * Set by setProgressLow/High so that placing the thumbs from code does not report back to
     * the listener; cleared by the next touch.
     */
    private boolean isEdit = false;

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressAfter();

        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);
    }

    /**
     * Rounds half up to two decimals.
     */
    public static double formatDouble(double pDouble) {
        BigDecimal bd = new BigDecimal(pDouble);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        notScrollBarBg = res.getDrawable(R.drawable.bgblue_oval);
        hasScrollBarBg = res.getDrawable(R.drawable.bgred_oval);
        mThumbLow = res.getDrawable(R.mipmap.you);
        mThumbHigh = res.getDrawable(R.mipmap.you);
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);
        // Track height is the larger of the background's intrinsic height and 4 dp; a drawable
        // with no intrinsic height reports -1, so 4 dp is used.
        mScollBarHeight = Math.max(notScrollBarBg.getIntrinsicHeight(), (int) (4 * res.getDisplayMetrics().density));
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
        mThumbMarginTop = (int) (15 * res.getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        mScollBarWidth = measureWidth;
        // Thumb centres run from half a thumb in to the width minus half a thumb; e.g. width 600
        // px and a 40 px thumb give mDistance 560 and centres 20..580.
        mDistance = measureWidth - mThumbWidth;
        mOffsetLow = offsetOf(defaultScreenLow);
        mOffsetHigh = offsetOf(defaultScreenHigh);
        // Width is the spec size whatever its mode; height holds the thumb, a 15 dp margin above
        // and below it for the labels, plus 20 dp.
        setMeasuredDimension(measureWidth, mThumbHeight + mThumbMarginTop * 2
                + (int) (20 * getResources().getDisplayMetrics().density));
    }

    private double offsetOf(double progress) {
        // e.g. defaultMax 60, mDistance 560 and a 40 px thumb: progress 30 gives 30 / 60 * 560 =
        // 280, plus 20 = 300 px.
        return formatDouble(progress / defaultMax * mDistance) + mThumbWidth / 2;
    }

    private double progressOf(double offset) {
        // Before the first measure mDistance is 0; this return keeps the division below from
        // running on it.
        if (mDistance <= 0) {
            return 0;
        }
        // Inverse of offsetOf: 300 px gives (300 - 20) * 60 / 560 = 30.0.
        return formatDouble((offset - mThumbWidth / 2) * defaultMax / mDistance);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);
        p.setAntiAlias(true);
        p.setColor(getResources().getColor(R.color.black));
        p.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);

        int trackTop = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        notScrollBarBg.setBounds(mThumbWidth / 2, trackTop, mScollBarWidth - mThumbWidth / 2, trackTop + mScollBarHeight);
        notScrollBarBg.draw(canvas);
        hasScrollBarBg.setBounds((int) mOffsetLow, trackTop, (int) mOffsetHigh, trackTop + mScollBarHeight);
        hasScrollBarBg.draw(canvas);

        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetLow + mThumbWidth / 2),
                mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);
        mThumbHigh.setBounds((int) (mOffsetHigh - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth / 2),
                mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);

        double progressLow = progressOf(mOffsetLow);
        double progressHigh = progressOf(mOffsetHigh);
        // The low label sits above its thumb and the high label below it, so they don't collide
        // when the thumbs meet. Each shows the progress cut to a whole number plus defaultStart
        // and the unit; e.g. 30.7 with start 220 shows 250V.
        float textY = mThumbMarginTop - p.descent();
        canvas.drawText((int) progressLow + defaultStart + unit, (float) mOffsetLow, textY, p);
        canvas.drawText((int) progressHigh + defaultStart + unit, (float) mOffsetHigh,
                mThumbMarginTop + mThumbHeight - p.ascent(), p);

        // Reporting from onDraw means any redraw after a touch tells the listener, including ones
        // from setUnit or setDefaultStart.
        if (mBarChangeListener != null && !isEdit) {
            mBarChangeListener.onProgressChanged(this, progressLow, progressHigh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
            }
            isEdit = false;
            // The nearer thumb is taken; on a tie the low one, unless both sit at the right end.
            double toLow = Math.abs(event.getX() - mOffsetLow);
            double toHigh = Math.abs(event.getX() - mOffsetHigh);
            // A tie means the thumbs coincide or the touch is exactly midway. The low thumb is
            // then taken only when the touch is left of it, so coinciding thumbs can be pulled
            // apart either way, and a midway touch takes the high one.
            if (toLow < toHigh || (toLow == toHigh && event.getX() < mOffsetLow)) {
                mFlag = CLICK_ON_LOW;
                mThumbLow.setState(STATE_PRESSED);
            } else {
                mFlag = CLICK_ON_HIGH;
                mThumbHigh.setState(STATE_PRESSED);
            }
            // Moving on DOWN too makes a tap jump the chosen thumb to the finger.
            moveThumb(event.getX());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveThumb(event.getX());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            mFlag = CLICK_INVAILD;
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressAfter();
            }
        }
        return true;
    }

    /**
     * Moves the pressed thumb, kept on the track and never past the other thumb.
     */
    private void moveThumb(float x) {
        double min = mThumbWidth / 2;
        double max = mThumbWidth / 2 + mDistance;
        // x is first kept within the centres' range and then stopped at the other thumb; e.g. low
        // dragged to 400 px with high at 350 stops at 350.
        double offset = formatDouble(Math.max(min, Math.min(max, x)));
        if (mFlag == CLICK_ON_LOW) {
            mOffsetLow = Math.min(offset, mOffsetHigh);
            defaultScreenLow = progressOf(mOffsetLow);
        } else if (mFlag == CLICK_ON_HIGH) {
            mOffsetHigh = Math.max(offset, mOffsetLow);
            defaultScreenHigh = progressOf(mOffsetHigh);
        }
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mBarChangeListener = l;
    }

    public void setMaxProgress(int max) {
        this.defaultMax = max;
        // Stored progress keeps its number, so the thumb moves on the new scale: progress 30 sits
        // midway with max 60 and a quarter along with max 120.
        mOffsetLow = offsetOf(defaultScreenLow);
        mOffsetHigh = offsetOf(defaultScreenHigh);
        invalidate();
    }

    /**
     * The value the labels start from; it is added to both thumbs' values for display only.
     */
    public void setDefaultStart(int defaultStart) {
        this.defaultStart = defaultStart;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setProgressLow(double progressLow) {
        defaultScreenLow = progressLow;
        // Values are not checked against the other thumb or the max, so the caller must keep low ≤
        // high, both within 0..max. Before measure, onMeasure places the thumb again.
        mOffsetLow = offsetOf(progressLow);
        isEdit = true;
        invalidate();
    }

    public void setProgressHigh(double progressHigh) {
        defaultScreenHigh = progressHigh;
        mOffsetHigh = offsetOf(progressHigh);
        isEdit = true;
        invalidate();
    }
}
