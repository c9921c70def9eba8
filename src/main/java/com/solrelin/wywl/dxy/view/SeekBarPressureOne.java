/*
 * A single-thumb horizontal slider that draws a track, a highlighted span from the thumb to a
 * right-hand offset, and a thumb labelled with its value. Values live in progress units from 0 to
 * defaultMax, and positions live in pixel offsets that mark the thumb centre. onMeasure turns the
 * stored progress values into offsets. Touch events move mOffsetLow, and onDraw turns it back into
 * progress for the label and the listener. The listener gets onProgressBefore on touch down,
 * onProgressChanged from each draw unless isEdit is set, and onProgressAfter on touch up or
 * cancel.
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
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.math.BigDecimal;

public class SeekBarPressureOne extends View {
	private static final String TAG = "SeekBarPressure";
	// 无效区域
	private static final int CLICK_INVAILD = 0;
	// 落在Low上
	private static final int CLICK_ON_LOW = 1;
	// 落在高低中间的区域内即代表可操作区域
	private static final int CLICK_IN_LOW_AREA = 3;
	// 针对五个区域的点击事件都无效
	private static final int CLICK_OUT_AREA = 5;
	/**
	 * Thumb drawable states: the empty array resets to the default look, and the pressed set is
	 * applied while a touch is active.
	 */
	private static final int[] STATE_NORMAL = {};
	private static final int[] STATE_PRESSED = { android.R.attr.state_pressed, android.R.attr.state_window_focused };
	private Drawable notScrollBarBg, hasScrollBarBg, mThumbLow;
	private int mScollBarWidth, mScollBarHeight, mThumbWidth, mThumbHeight;
	private OnSeekBarChangeListener mBarChangeListener;
	// default offset
	private double mOffsetLow = 0;
	private double mOffsetHigh = 0;
	// distance of two low default
	private int mDistance = 0;
	/**
	 * Top of the thumb; the view height in onMeasure reserves this margin.
	 */
	private int mThumbMarginTop = UIUtils.dip2px(15);
	// 当前点击的区域
	private int mFlag = CLICK_INVAILD;

	/**
	 * Rounds half-up to two decimals through BigDecimal, so 183.3333 becomes 183.33; it also logs
	 * every input.
	 */
	public static double formatDouble(double pDouble) {
		LogUtils.d("pDouble=" + pDouble);
		BigDecimal bd = new BigDecimal(pDouble);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * Initial low and high values in progress units; onMeasure and setProgressLow map them onto
	 * pixels.
	 */
	private double defaultScreenLow = 0;
	private double defaultScreenHigh = 100;
	/**
	 * When true, onDraw stops reporting progress; setProgressLow sets it and a touch down with a
	 * listener clears it.
	 */
	private boolean isEdit = false;
	private double defaultMax = 120;
	/**
	 * Added to the whole-number progress in the label text only; it is not reported to the
	 * listener.
	 */
	private int defaultStart;

	public SeekBarPressureOne(Context context) {
		this(context, null);

	}

	public SeekBarPressureOne(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SeekBarPressureOne(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		Resources res = this.getResources();
		// init res
		notScrollBarBg = res.getDrawable(R.drawable.bgblue_oval);
		hasScrollBarBg = res.getDrawable(R.drawable.bgred_oval);
		mThumbLow = res.getDrawable(R.mipmap.you);
		mThumbLow.setState(STATE_NORMAL);
		// 获取图片宽高
		mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
		mScollBarHeight = notScrollBarBg.getIntrinsicHeight();
		// mThumbLow.getIntrinsicWidth 表示获取Drawable对象的原始宽度
		mThumbWidth = mThumbLow.getIntrinsicWidth();
		mThumbHeight = mThumbLow.getIntrinsicHeight();

	}

	/**
	 * 布局时调用
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * 测量View大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureWidth = measureWidth(widthMeasureSpec);
		measureHeight(heightMeasureSpec);
		mScollBarWidth = measureWidth;
		// Every offset carries mThumbWidth / 2, an integer division, so the thumb centre never
		// gets closer than half a thumb to either edge.
		mOffsetHigh = measureWidth - (mThumbWidth / 2);
		// the default value of low two side
		mOffsetLow = mThumbWidth / 2;
		mDistance = measureWidth - mThumbWidth;
		// set middle low progress
		mOffsetLow = formatDouble(defaultScreenLow / defaultMax * mDistance) + mThumbWidth / 2;
		mOffsetHigh = formatDouble(defaultScreenHigh / defaultMax * mDistance) + mThumbWidth / 2;
		// measureHeight's result is not used; the height is always thumb height plus top margin
		// plus 50dp.
		setMeasuredDimension(measureWidth, mThumbHeight + mThumbMarginTop + UIUtils.dip2px(50));
	}

	/**
	 * Returns the spec size only for EXACTLY, otherwise 100.
	 */
	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int measureHeight = 100;

		switch (specMode) {
		// measureSpec中的specMode的一种，父容器没有对当前View有任何限制，当前View可以任意取尺寸
		case MeasureSpec.UNSPECIFIED:
			break;
		// measureSpec中的specMode的一种，父容器已经确定了当前View的尺寸,当前view的大小就是SpecSize所指定的值
		case MeasureSpec.EXACTLY:
			measureHeight = specSize;
			break;
		// measureSpec中的specMode的一种，当前View的大小上限是SpecSize中所指定的值。
		case MeasureSpec.AT_MOST:
			break;
		}
		return measureHeight;
	}

	private int measureWidth(int measureSpec) {
		// 宽度不论何种模式都取SpecSize
		return MeasureSpec.getSize(measureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint p = new Paint();
		p.setTextAlign(Paint.Align.CENTER);
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL);
		p.setColor(getResources().getColor(R.color.black));
		p.setTextSize(UIUtils.dip2px(10));

		int marginTop = UIUtils.dip2px(25);
		int marginBottom = marginTop + mScollBarHeight;

		// The full track spans between the two half-thumb insets, and the highlighted part covers
		// mOffsetLow to mOffsetHigh.
		notScrollBarBg.setBounds(mThumbWidth / 2, marginTop, mScollBarWidth - mThumbWidth / 2, marginBottom);
		notScrollBarBg.draw(canvas);
		hasScrollBarBg.setBounds((int) mOffsetLow, marginTop, (int) mOffsetHigh, marginBottom);
		hasScrollBarBg.draw(canvas);

		mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetLow + mThumbWidth / 2),
				mThumbMarginTop + mThumbHeight);
		mThumbLow.draw(canvas);

		// 计算当前进度
		double progressLowone = formatDouble((mOffsetLow - mThumbWidth / 2) * defaultMax / mDistance);

		// Inverts the onMeasure mapping, so an offset of 120 with thumb 20, mDistance 220 and max
		// 120 gives (110 * 120 / 220) = 60.
		LogUtils.d("progressLowone=" + progressLowone);
		// At either end the label is shifted 15px inward so it stays inside the view.
		if (progressLowone == 0) {
			canvas.drawText((int) progressLowone + defaultStart + "A", (int) mOffsetLow + 15, 25, p);
		} else if (progressLowone == defaultMax) {
			canvas.drawText((int) progressLowone + defaultStart + "A", (int) mOffsetLow - 15, 25, p);
		} else {
			canvas.drawText((int) progressLowone + defaultStart + "A", (int) mOffsetLow, 25, p);
		}

		if (mBarChangeListener != null && !isEdit) {
			mBarChangeListener.onProgressChanged(this, progressLowone);
		}

	}

	/**
	 * 刷新视图
	 */
	private void refresh() {
		invalidate();
	}

	/**
	 * 触摸视图的事件处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 手指放下
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (mBarChangeListener != null) {
				mBarChangeListener.onProgressBefore();
				// isEdit is only cleared when a listener is set, so without one the flag keeps its
				// last value.
				isEdit = false;
			}
			// 获取当前所点击的区域
			mFlag = getAreaFlag(event);
			// getAreaFlag gives CLICK_ON_LOW for every event, so any press takes the first branch
			// and any drag moves the thumb.
			if (mFlag == CLICK_ON_LOW) {
				mThumbLow.setState(STATE_PRESSED);
			} else if (mFlag == CLICK_IN_LOW_AREA) {
				// 可拖拽的区域
				mThumbLow.setState(STATE_PRESSED);
				// Clamps the touch x to the thumb-centre range from mThumbWidth / 2 to mThumbWidth
				// / 2 + mDistance.
				if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
					mOffsetLow = mThumbWidth / 2;
				} else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
					mOffsetLow = mThumbWidth / 2 + mDistance;
				} else {
					mOffsetLow = formatDouble(event.getX());
				}
			}
			refresh();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {// 手指移动
			if (mFlag == CLICK_ON_LOW) {
				if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
					mOffsetLow = mThumbWidth / 2;
				} else if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
					// At or past the right limit both offsets snap to the end, which empties the
					// highlighted span.
					mOffsetHigh = mOffsetLow = mThumbWidth / 2 + mDistance;
				} else {
					mOffsetLow = formatDouble(event.getX());
					// When the thumb passes mOffsetHigh, the high edge is pulled to the thumb,
					// capped at the right limit, so the span never has negative width.
					if (mOffsetHigh - mOffsetLow <= 0) {
						if (mOffsetLow <= mDistance + mThumbWidth / 2) {
							mOffsetHigh = mOffsetLow;
						} else {
							mOffsetHigh = mDistance + mThumbWidth / 2;
						}

					}
				}
			}
			refresh();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) { // 手指抬起
			// Up and cancel only reset the drawable and notify the listener; the offset stays
			// where the drag left it.
			mThumbLow.setState(STATE_NORMAL);
			if (mBarChangeListener != null) {
				mBarChangeListener.onProgressAfter();
			}
		}
		// Returning true for every action keeps the following move and up events coming to this
		// view.
		return true;
	}

	/**
	 * 获取在当前处在的区域
	 * 
	 * @param event
	 * @return 区域
	 */
	public int getAreaFlag(MotionEvent event) {
		return CLICK_ON_LOW;
	}

	public void setDefaultStart(int defaultStart) {
		this.defaultStart = defaultStart;
		refresh();
	}

	/**
	 * Only redraws; offsets are not recomputed, so the same pixel position reads as a different
	 * progress until the next measure.
	 */
	public void setMaxProgress(double defaultMax) {
		this.defaultMax = defaultMax;
		refresh();
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		mBarChangeListener = l;
	}

	public interface OnSeekBarChangeListener {
		void onProgressBefore();

		void onProgressAfter();

		void onProgressChanged(SeekBarPressureOne slider, double progress);
	}

	public void setProgressLow(double progressLow) {
		defaultScreenLow = progressLow;
		// Uses the same mapping as onMeasure; with isEdit set, the draws that follow do not report
		// this programmatic change back to the listener.
		mOffsetLow = formatDouble(defaultScreenLow / defaultMax * mDistance) + mThumbWidth / 2;
		isEdit = true;
		refresh();
	}

}
