/*
 * Vertical toggle switch drawn from two bitmaps: a background whose pixel size becomes the view's
 * size, and a knob drawn at the top when off and at the bottom when on. While a finger is down,
 * the knob follows the touch Y. On release, the state depends on which half of the background the
 * last Y falls in, and the listener is told before currentState changes. When isTouchEvent(false)
 * has been called, touches show a toast instead. setToggleState changes the state without calling
 * the listener.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class SlideButton extends View {
    private boolean currentState = false;
    private boolean isSliding = false;

    private Canvas canvas;
    private Bitmap slideButtonBG;
    private Bitmap switchBG;

    /**
     * Last touch Y in view coordinates, read by onDraw while sliding and by ACTION_UP to choose
     * the new state.
     */
    private int currentY;
    private boolean isTouch = true;
    private OnToggleStateChangedListener mListener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmap();
    }

    /**
     * 初始化图片
     */
    private void initBitmap() {
        slideButtonBG = BitmapFactory.decodeResource(getResources(), R.mipmap.switch_opens);
        switchBG = BitmapFactory.decodeResource(getResources(), R.mipmap.w3_bg_open);
    }

    /**
     * 初始化两张图片
     */
    public void initImagea(int w_id,int c_id){
        slideButtonBG = BitmapFactory.decodeResource(getResources(), c_id);
        switchBG = BitmapFactory.decodeResource(getResources(), w_id);
        invalidate();
    }

    /**
     * 是否可以触发手势
     *
     * @param is_touch is_touch
     */
    public void isTouchEvent(boolean is_touch){
       this.isTouch = is_touch;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;


        // 绘制开关背景图片
        canvas.drawBitmap(switchBG, 0, 0, null);

        if (isSliding) {
            // 绘制开关拖动的图片
            int top = currentY - slideButtonBG.getHeight() / 2;// top的位置
            if (top < 0) {// 防止top的位置小于0
                top = 0;
            } else if (top > switchBG.getHeight() - slideButtonBG.getHeight()) {
                top = switchBG.getHeight() - slideButtonBG.getHeight();// 防止top的位置大于控件高度
            }
            canvas.drawBitmap(slideButtonBG, 0, top, null);
        } else {
            // 绘制开关状态图片
            if (currentState) {// 开
                canvas.drawBitmap(slideButtonBG, 0, switchBG.getHeight() - slideButtonBG.getHeight(), null);
            } else {
                canvas.drawBitmap(slideButtonBG, 0, 0, null);
            }

        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置自定义view的大小
        setMeasuredDimension(switchBG.getWidth(), switchBG.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Sliding starts on down, so the knob jumps to the finger before any move
                    // arrives.
                    currentY = (int) event.getY();
                    isSliding = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isSliding = false;
                    break;
                case MotionEvent.ACTION_UP:
                    isSliding = false;
                    boolean newState = false;

                    // For a background 100 pixels tall, middle is 50: a release at Y 51 turns the
                    // switch on, and a release at Y 50 or above the view turns it off.
                    int middle = switchBG.getHeight() / 2;
                    if (currentY > middle) {// 开
                        newState = true;
                    }

                    // 先回调监听，再更新当前状态
                    if (newState != currentState) {
                        if (mListener != null) {
                            mListener.onToggleStateChanged(newState);
                        }
                    }
                    currentState = newState;
                    break;
            }
            invalidate();
        }else {
            // Every event of a disabled gesture, including each move, shows this toast, and
            // returning true still consumes the whole gesture.
            UIUtils.showToast("远程控制关闭，不可控制开关");
        }
        return true;
    }

    public void setOnToggleStateChangedListener(OnToggleStateChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置当前的状态
     *
     * @param b
     */
    public void setToggleState(boolean b, boolean isInit) {
        this.currentState = b;
        if (!isInit) {
            invalidate();
        }
    }

    /**
     * 开关状态改变的回调事件的监听
     *
     */
    public interface OnToggleStateChangedListener {
        /**
         * @param currentState 返回当期按钮的状态
         */
        void onToggleStateChanged(boolean currentState);
    }
}
