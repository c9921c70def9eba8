/*
 * Plays a curtain as frame-by-frame animation, using drawables named "curtain" plus a position
 * number as the view's background. startCurtain must run first, because it creates the
 * AnimationDrawable that show, stop and the handler all use. It adds one 200 ms frame per position
 * and leaves the animation stopped until show(true). Each position is reported to the optional
 * listener as its frame is queued, so listeners hear every position before any frame plays.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrelin.wywl.dxy.utils.LogUtils;

public class CurtainOperationView extends View
{
    private AnimationDrawable frameAnimation = null;
    Context context = null;
    Drawable currentDrawable = null;
    //窗户变化的监听器
    private OnCurtainChangeListener monCurtainChangeListener;
    //启动窗帘更新动画的Message
    private static final int MESSAGE_WHAT = 1;
    //收到MESSAGE_WHAT消息时，把对应位置的窗帘图片追加到帧动画中
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MESSAGE_WHAT){
                // msg.obj must be an Integer position, and frameAnimation must already exist from
                // startCurtain. The frame is appended with zero duration and reported as closing
                // (false).
                int position = (Integer) msg.obj;
                int picID = getResources().getIdentifier("curtain" + position, "drawable", context.getPackageName());
                currentDrawable = getResources().getDrawable(picID);
                frameAnimation.addFrame(currentDrawable, 0);
                LogUtils.d("窗户正在关闭"+position);
                if(monCurtainChangeListener != null){monCurtainChangeListener.onCurtainChanged(false, position);}
            }
        }
    };
    public CurtainOperationView(Context context)
    {
        super(context);
        this.context = context;
    }

    //当重画时将调用此方法
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
    public void setOnCurtainChangeListener(OnCurtainChangeListener monCurtainChangeListener){
    	this.monCurtainChangeListener = monCurtainChangeListener;
    }
    
    /**
     * Only true starts playback; false leaves the animation as it is.
     */
    public void show(boolean status){
    	if(status){
    		frameAnimation.start();
    	}
    }
    /**
    *在本方法中负责对frameAnimation第一次初始化
     * @param status true时位置从fromVaule递减到toValule（关闭），false时递增（打开）
    */
	public void startCurtain(boolean status , int fromVaule , int toValule)
    {
    	// Each call builds a fresh drawable, so frames never carry over from an earlier run.
    	frameAnimation = new AnimationDrawable();
    	// Closing counts down and reports false: fromVaule 5 and toValule 2 queue curtain5 to
    	// curtain2, 800 ms in all. A start below the end queues no frames.
    	if(status){
    		for(;fromVaule>=toValule;fromVaule--){
                // If no such drawable exists, getIdentifier returns 0 and getDrawable then throws
                // Resources.NotFoundException.
                int picID = getResources().getIdentifier("curtain" + fromVaule, "drawable", context.getPackageName());
                currentDrawable = getResources().getDrawable(picID);
                frameAnimation.addFrame(currentDrawable, 200);
                LogUtils.d("窗户正在关闭"+fromVaule);
                if(monCurtainChangeListener != null){monCurtainChangeListener.onCurtainChanged(false, fromVaule);}
    		}
    	}else if(!status){
    		// Opening counts up and reports true; a start above the end queues nothing.
    		for(;fromVaule<=toValule;fromVaule++){
                int picID = getResources().getIdentifier("curtain" + fromVaule, "drawable", context.getPackageName());
                currentDrawable = getResources().getDrawable(picID);
                frameAnimation.addFrame(currentDrawable, 200);
                LogUtils.d("窗户正在打开"+fromVaule);
                if(monCurtainChangeListener != null){monCurtainChangeListener.onCurtainChanged(true, fromVaule);}
    		}
    	}
	    // One-shot playback halts on the last frame instead of looping. The stop below keeps it
	    // idle until show(true).
	    frameAnimation.setOneShot(true);
	    this.setBackgroundDrawable(frameAnimation);
	    frameAnimation.stop();
    }
    /**
     * 停止动画，当在需要停止窗帘动画的时候，调用此方法
     */
    public void stop(){
    	// Fails if startCurtain has never run; the log records how many frames were queued.
    	frameAnimation.stop();
    	LogUtils.d("================"+frameAnimation.getNumberOfFrames());
    }
    
	public interface OnCurtainChangeListener {
	    void onCurtainChanged(boolean curtainSwitch,int curtainPosition);
	}

}
