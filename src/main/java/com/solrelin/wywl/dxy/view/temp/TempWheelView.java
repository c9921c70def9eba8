/*
 * Horizontal value picker with a gradient palette child and a selector child drawn over it, which
 * maps an x position to a value from 0 to 100. Down and move touches pass through a throttle that
 * calls back update, while up calls update directly. update turns x into a value, dispatches it
 * through the emitter, and moves the selector. setTemp moves the selector from code and can notify
 * observers. currentTemp is remembered so that a resize re-places the selector at the same value.
 */
package com.solrelin.wywl.dxy.view.temp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.view.colorpickerview.ColorWheelSelector;
import com.solrelin.wywl.dxy.view.colorpickerview.Updatable;

public class TempWheelView extends FrameLayout implements TempObservable, Updatable {

    private ColorWheelSelector selector;

    /**
     * A single PointF is reused for every selector update.
     */
    private PointF currentPoint = new PointF();
    /**
     * 选择器半径
     */
    private float selectorRadiusPx = 27f;

    /**
     * Holds the last value given to setTemp, 50 until then. Touches never change it, so after a
     * resize the selector returns to this value, not to the last touched position.
     */
    private int currentTemp=50;

    private float centerX;

    private float centerY;

    private float radius;

    /**
     * getTemp reads the emitter, not currentTemp, so it returns 0 until the first dispatch even
     * though currentTemp starts at 50.
     */
    private TempObservableEmitter emitter = new TempObservableEmitter();

    private ThrottledTouchEventHandler handler = new ThrottledTouchEventHandler(this);

    /**
     * 触摸事件是否仅在 ACTION_UP 时分发温度
     */
    private boolean onlyUpdateOnTouchEventUp;

    public TempWheelView(Context context) {
        this(context, null);

    }

    public TempWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TempWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();//获取DisplayMetrics对象
        // Replaces the 27f default with 9dp in pixels, for example 27px at density 3.
        this.selectorRadiusPx=9f*dm.density;
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View paletteView = new TempWheelPalette(context);
        int selectorRadius = (int) selectorRadiusPx;
        paletteView.setPadding(selectorRadius, selectorRadius, selectorRadius, selectorRadius);
        // The palette must be child 0, because update reads its width through getChildAt(0). The
        // selector is added after it, so it draws on top.
        addView(paletteView, layoutParams1);
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selector = new ColorWheelSelector(context);
        selector.setSelectorRadiusPx(selectorRadiusPx);
        addView(selector, layoutParams2);
    }

    /**
     * Clamps value to [min, max]. For example, inRange(-5, 0, 200) is 0 and inRange(250, 0, 200)
     * is 200.
     */
    private float inRange(float value, float min, float max){
        if(value<min){
            return min;
        }

        return Math.min(value,max);
    }

    private void updateSelector(float x, float y) {
        // 限制位置x y，确保 x y 在取值范围内
        x =inRange(x,0,centerX*2);
        // The bounds are 0..2*centerX and 0..2*centerY, which equal the padded content width and
        // height, so the selector cannot leave the content box.
        y =inRange(y,0,centerY*2);

        currentPoint.x = x;
        currentPoint.y = y;

        selector.setCurrentPoint(currentPoint);
    }

    @Override
    public int getTemp(){
        return  emitter.getTemp();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();

        // 减去选择器半径值
        radius = Math.min(contentWidth, contentHeight) * 0.5f - selectorRadiusPx;

        // radius serves only as this guard. When padding plus the selector radius exceed the size,
        // the centre keeps its previous value and the selector is not re-placed.
        if (radius < 0) return;


        centerX = contentWidth * 0.5f;
        centerY = contentHeight * 0.5f;

        // Places the selector at currentTemp percent of the width, vertically centred. For
        // example, a width of 300 with currentTemp 50 gives x=150.
        updateSelector(centerX * 2*currentTemp/100.0f, centerY);


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move are throttled. Up always reaches update, so the final position and the
        // dispatch with fromUser true are never dropped. Any other action, such as cancel, falls
        // through to the default handling.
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

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        this.onlyUpdateOnTouchEventUp = onlyUpdateOnTouchEventUp;
    }

    /**
     * 设置温度
     *
     * @param temp
     */

    public void setTemp(int temp, boolean invoke) {
        // Before layout, centerX is 0 and the selector goes to x=0. Storing currentTemp lets
        // onSizeChanged re-place it later. A temp outside 0..100 only clamps the selector
        // position, while currentTemp and the dispatched value keep it unchanged.
        updateSelector(centerX * 2*temp/100.0f, centerY);

        currentTemp=temp;
        // In up-only mode, setTemp never notifies, whatever invoke is.
        if (onlyUpdateOnTouchEventUp) return;

        if (invoke) {
            // This is reached only when invoke is true, so observers receive invoke=false and
            // fromUser=true.
            emitter.dispatchTemp(temp, false, invoke);
        }
    }

    @Override
    public void subscribe(TempObserver observer) {
        emitter.subscribe(observer);
    }

    @Override
    public void unsubscribe(TempObserver observer) {
        emitter.unsubscribe(observer);
    }

    /**
     * The width is read on the first touch and kept afterwards, so later resizes of the palette
     * don't change it.
     */
    private float paletteWidth;

    /**
     * 支持更新触摸点坐标
     *
     * @param event 触摸事件
     */
    @Override
    public void update(MotionEvent event) {
        // 一次性获取 color palette 宽
        if (paletteWidth <= 0) {
            paletteWidth = getChildAt(0).getWidth();
        }
        float x = event.getX();
        float y = event.getY();

        boolean fromUser = (event.getActionMasked() == MotionEvent.ACTION_UP);

        // In up-only mode, moves still move the selector, but only the up event dispatches a
        // value.
        if (!onlyUpdateOnTouchEventUp
                || fromUser) {
            // Uses the palette's full width. For example, a paletteWidth of 300 and x=75 give 25,
            // and touches left of 0 or past the width clamp to 0 or 100.
            int color = (int)(x/paletteWidth*100);
            color =  (int)inRange(color,0,100);
            emitter.dispatchTemp(color, true, fromUser);
        }

        // The selector follows the raw touch point, clamped, even when no value is dispatched.
        updateSelector(x, y);
    }

}
