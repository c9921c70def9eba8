/*
 * A horizontal range bar with two thumbs whose centres are kept mirror images of each other around
 * the track's middle, so dragging or tapping one moves the other by the same amount in the
 * opposite direction. onMeasure sets the pixel geometry from the view width and places both thumb
 * centres, in mOffsetLow and mOffsetHigh. onTouchEvent picks a region with getAreaFlag on
 * ACTION_DOWN and moves the offsets on later moves. onDraw paints the track, the span between the
 * thumbs and both thumbs, then reports both positions as whole-number percentages to the listener
 * on every redraw.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.math.BigDecimal;

public class SeekBarPressureTwoW8 extends View {
    private OnSeekBarChangeListener mBarChangeListener;
    private static final int CLICK_INVAILD = 0;
    private static final int CLICK_ON_LOW = 1;
    private static final int CLICK_ON_HIGH = 2;
    private static final int CLICK_IN_LOW_AREA = 3;
    private static final int CLICK_IN_HIGH_AREA = 4;
    private static final int CLICK_OUT_AREA = 5;
    private static final String TAG = "SeekBarPressure";

    /**
     * Pixel travel of a thumb centre, the view width minus one thumb width; all percentages are
     * measured against it.
     */
    private int mDistance;

    public interface OnSeekBarChangeListener {
        /**
         * 监听滑动事件
         *
         * @param seekBar  SeekBarPressure
         * @param progress1 进度 0-100；
         * @param progress2 进度 0-100；
         */
        void onProgressChanged(SeekBarPressureTwoW8 seekBar, double progress1, double progress2);
    }

    private static final int[] STATE_NORMAL = {};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_window_focused};

    /**
     * Shared by every instance; also the top of the vertical band that getAreaFlag accepts touches
     * in.
     */
    private static int mThumbMarginTop = 10;
    private static int mTextViewMarginTop = 15;

    /**
     * Thumb centre x positions in pixels, from mThumbWidth / 2 at the left end to mDistance +
     * mThumbWidth / 2 at the right end.
     */
    private double mOffsetLow = 0;
    private double mOffsetHigh = 0;
    private int mScollBarWidth;
    private int mScollBarHeight;
    private int mThumbWidth;
    /**
     * Region found on ACTION_DOWN; it decides what the following ACTION_MOVE events change.
     */
    private int mFlag = 0;

    /**
     * Percentages given through setProgressLow and setProgressHigh, reapplied by onMeasure only
     * when they differ from 0 and 100.
     */
    private double defaultScreenLow = 0;
    private double defaultScreenHigh = 100;

    private Drawable hasScrollBarBg;
    private Drawable notScrollBarBg;
    private Drawable mThumbLow;
    private Drawable mThumbHigh;

    public SeekBarPressureTwoW8(Context context) {
        this(context, null);
    }

    public SeekBarPressureTwoW8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPressureTwoW8(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        notScrollBarBg = getResources().getDrawable(R.drawable.bgwhite_curtain_bg);
        hasScrollBarBg = getResources().getDrawable(R.drawable.bgwhite_curtain_bg);
        mThumbLow = getResources().getDrawable(R.mipmap.curtain_seekbar);
        mThumbHigh = getResources().getDrawable(R.mipmap.curtain_seekbar);

        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);
        mScollBarHeight = notScrollBarBg.getIntrinsicHeight();
        // The intrinsic width also serves as the thumb height, so thumbs are drawn square.
        mThumbWidth = mThumbLow.getIntrinsicWidth();
    }

    /**
     * Rounds half up to a whole number, so 12.5 gives 13 and 12.4 gives 12.
     */
    private int formatInt(double value) {

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd.intValue();

    }

    private void refresh() {
        invalidate();
    }

    /**
     * Every region except CLICK_OUT_AREA needs y inside the thumb band. A press on either thumb
     * wins first; otherwise the midpoint between the thumbs splits the low area from the high
     * area. With thumbs at 20 and 380, x = 150 is a low-area press and x = 250 a high-area press.
     */
    public int getAreaFlag(MotionEvent event) {
        int thumbTop = mThumbMarginTop;
        int thumbBottom = mThumbMarginTop + mThumbWidth;

        if (event.getY() >= thumbTop && event.getY() <= thumbBottom) {
            if (event.getX() >= (mOffsetLow - mThumbWidth / 2) && event.getX() <= (mOffsetLow + mThumbWidth / 2)) {
                return CLICK_ON_LOW;
            }
        }

        if (event.getY() >= thumbTop && event.getY() <= thumbBottom) {
            if (event.getX() >= (mOffsetHigh - mThumbWidth / 2) && event.getX() <= (mOffsetHigh + mThumbWidth / 2)) {
                return CLICK_ON_HIGH;
            }
        }


        if (event.getY() >= thumbTop && event.getY() <= thumbBottom) {
            if (event.getX() >= 0 && event.getX() < (mOffsetLow - mThumbWidth / 2)) {
                return CLICK_IN_LOW_AREA;
            } else if (event.getX() > (mOffsetLow + mThumbWidth / 2) && event.getX() <= (mOffsetHigh + mOffsetLow) / 2) {
                return CLICK_IN_LOW_AREA;
            }
        }
        if (event.getY() >= thumbTop && event.getY() <= thumbBottom) {
            if (event.getX() > (mOffsetHigh + mOffsetLow) / 2 && event.getX() < (mOffsetHigh - mThumbWidth / 2)) {
                return CLICK_IN_HIGH_AREA;
            } else if (event.getX() > (mOffsetHigh + mThumbWidth / 2) && event.getX() <= mScollBarWidth) {
                return CLICK_IN_HIGH_AREA;
            }
        }
        // Reached for points in the band that match no region above, such as the midpoint or the
        // edge of a thumb.
        if ((event.getX() >= 0 && event.getX() <= mScollBarWidth)
                && event.getY() >= thumbTop
                && event.getY() <= thumbBottom) {
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the track vertically on the thumbs.
        int top = mThumbMarginTop + mThumbWidth / 2 - mScollBarHeight / 2;
        int bottom = top + mScollBarHeight;
        notScrollBarBg.setBounds(mThumbWidth / 2, top, mScollBarWidth - mThumbWidth / 2, bottom);
        notScrollBarBg.draw(canvas);

        hasScrollBarBg.setBounds((int) mOffsetLow, top, (int) mOffsetHigh, bottom);
        hasScrollBarBg.draw(canvas);

        //画滑块
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetLow + mThumbWidth / 2), mThumbMarginTop + mThumbWidth);
        mThumbLow.draw(canvas);

        mThumbHigh.setBounds((int) (mOffsetHigh - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth / 2), mThumbMarginTop + mThumbWidth);
        mThumbHigh.draw(canvas);

        // With a 400 px view and 40 px thumbs, mDistance is 360; a low centre at 200 gives (200 -
        // 20) * 100 / 360 = 50.
        double progressLow = formatInt((mOffsetLow - mThumbWidth / 2) * 100 / mDistance);
        double progressHigh = formatInt((mOffsetHigh - mThumbWidth / 2) * 100 / mDistance);

        if (mBarChangeListener != null) {
            mBarChangeListener.onProgressChanged(this, progressLow, progressHigh);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the spec is used, whatever the mode.
        mScollBarWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        mOffsetLow = mThumbWidth / 2;
        mOffsetHigh = mScollBarWidth - mThumbWidth / 2;
        // Puts both thumbs at the ends first, then moves them to any non-default stored
        // percentage.
        mDistance = mScollBarWidth - mThumbWidth;

        if (defaultScreenLow != 0) {
            mOffsetLow = formatInt(defaultScreenLow / 100 * mDistance) + mThumbWidth / 2;
        }
        if (defaultScreenHigh != 100) {
            mOffsetHigh = formatInt(defaultScreenHigh / 100 * mDistance) + mThumbWidth / 2;
        }
        // Height is the thumb plus its top margin plus 20 px below.
        setMeasuredDimension(mScollBarWidth, mThumbWidth + mThumbMarginTop + 20);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mFlag = getAreaFlag(event);
            if (mFlag == CLICK_ON_LOW) {
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {
                mThumbHigh.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_LOW_AREA) {
                mThumbLow.setState(STATE_PRESSED);
                // A tap in the low area moves the low thumb to the tap, then mirrors the high
                // thumb.
                mThumbHigh.setState(STATE_NORMAL);
                // A press within one thumb width of the left edge pins the low centre at the
                // left end, mThumbWidth / 2.
                if (event.getX() < 0 || event.getX() <= mThumbWidth) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth) {
                    mOffsetLow = mDistance + mThumbWidth;
                } else {
                    mOffsetLow = formatInt(event.getX());
                }
                // Keeps the low centre left of the track middle; with mDistance 360 and a 40 px
                // thumb the limit is 180 + 8 = 188, which mirrors the high centre to 400 - 188 =
                // 212.
                if (mOffsetLow >= mDistance / 2 + mThumbWidth / 5) {
                    mOffsetLow = mDistance / 2 + mThumbWidth / 5;
                }
                // Mirrors around the middle: high = mDistance + mThumbWidth - low, so the two
                // centres always sum to the view width.
                mOffsetHigh = mDistance + mThumbWidth - mOffsetLow;
            } else if (mFlag == CLICK_IN_HIGH_AREA) {
                mThumbHigh.setState(STATE_PRESSED);
                mThumbLow.setState(STATE_NORMAL);
                // A tap near the right edge puts the high centre at the right end.
                if (event.getX() >= (mScollBarWidth - mThumbWidth)) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetHigh = formatInt(event.getX());
                }
                // Lowest high centre, the mirror of the low limit, 180 + 32 = 212 in the example
                // above.
                if (mOffsetHigh <= mDistance / 2 + 4 * mThumbWidth / 5) {
                    mOffsetHigh = mDistance / 2 + 4 * mThumbWidth / 5;
                }
                mOffsetLow = mDistance + mThumbWidth - mOffsetHigh;
            }
            LogUtils.d("mOffsetHigh=" + mOffsetHigh);
            LogUtils.d("mOffsetLow=" + mOffsetLow);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mFlag == CLICK_ON_LOW) {
                // Dragging within one thumb width of the left edge snaps both thumbs to the ends.
                if (event.getX() < 0 || event.getX() <= mThumbWidth) {
                    mOffsetLow = mThumbWidth / 2;
                    LogUtils.d("这个是到最左边了滑动的一半=" + mOffsetLow + "=mOffsetHigh=" + mOffsetHigh);
                    mOffsetHigh = mDistance + mThumbWidth - mOffsetLow;
                } else if (event.getX() >= (mScollBarWidth - mThumbWidth)) {
                    LogUtils.d("这个超过了=" + mOffsetLow + "=mOffsetHigh=" + mOffsetHigh);
                } else {
                    mOffsetLow = formatInt(event.getX());

                    if (mOffsetLow >= mDistance / 2 + mThumbWidth / 5) {
                        mOffsetLow = mDistance / 2 + mThumbWidth / 5;
                    }
                    mOffsetHigh = mDistance + mThumbWidth - mOffsetLow;

                    LogUtils.d("这个什么时候触发?=" + mOffsetLow + "=mOffsetHigh=" + mOffsetHigh + "=mScollBarWidth=" + mScollBarWidth + "=mDistance=" + mDistance);
                }
            } else if (mFlag == CLICK_ON_HIGH && !(event.getX() < mThumbWidth / 2)) {
                if (event.getX() > (mScollBarWidth - mThumbWidth)) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                    mOffsetLow = mDistance + mThumbWidth - mOffsetHigh;
                } else {
                    mOffsetHigh = formatInt(event.getX());
                    if (mOffsetHigh <= mDistance / 2 + 4 * mThumbWidth / 5) {
                        mOffsetHigh = mDistance / 2 + 4 * mThumbWidth / 5;
                    }
                    mOffsetLow = mDistance + mThumbWidth - mOffsetHigh;
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release only clears the pressed look; the offsets stay where the drag left them.
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);

        }
        // Every touch event redraws, and so also notifies the listener, even when nothing moved.
        refresh();
        // Consumes every touch so the view keeps receiving the move and up events of the gesture.
        return true;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mBarChangeListener = l;
    }

    /**
     * Before the first onMeasure mDistance is 0, so the offset sits at mThumbWidth / 2 until
     * onMeasure reapplies the stored percentage. The low thumb is not mirrored here.
     */
    public void setProgressHigh(double progressHigh) {
        defaultScreenHigh = progressHigh;
        progressHigh = defaultScreenHigh / 100 * mDistance;
        mOffsetHigh = formatInt(progressHigh) + mThumbWidth / 2;
        refresh();
    }

    /**
     * Like setProgressHigh, but for the low thumb; 25 with mDistance 360 gives 90 + 20 = 110.
     */
    public void setProgressLow(double progressLow) {
        defaultScreenLow = progressLow;
        progressLow = defaultScreenLow / 100 * mDistance;
        mOffsetLow = formatInt(progressLow) + mThumbWidth / 2;
        refresh();
    }
}
