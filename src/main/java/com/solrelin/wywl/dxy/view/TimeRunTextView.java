/*
 * Shows a countdown that a java.util.Timer decrements once per second. Each tick, ComputeTime runs
 * on the timer thread, lowers the hour, minute and second fields by one second with borrowing,
 * formats them by MODE, and posts the string to a Handler. The Handler sets the text and reports
 * the remaining total seconds to the listener. Every start or set call cancels any running timer
 * first, and the run stops once all three fields reach zero.
 */
package com.solrelin.wywl.dxy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class TimeRunTextView extends TextView {
    private long mHour;
    private long mMin;
    private long mSecond;
    /**
     * "1" shows a 时/分/秒 format, and "2" shows a zero-padded HH:MM:SS format; any other value falls
     * back to format 1.
     */
    private String MODE = "1";// 时间显示和计算模式 1 正常显示  2 适配秒表
    private Timer timer = null;
    private TimerTask timerTask = null;
    private OnTimeViewListener timeViewListener;//检测倒计时的接口回调

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, which is
     * where setText and onTimeChange run instead of the timer thread.
     */
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String time = (String) msg.obj;
            setText(time);
            if (timeViewListener != null) {
                // Rebuilds the total from the fields as they stand, for example 1 h 2 min 4 s
                // giving 3724.
                long countDown = (mHour * 60 * 60) + (mMin * 60) + mSecond;
                timeViewListener.onTimeChange(countDown);
            }
        }
    };

    public TimeRunTextView(Context context) {
        super(context);
    }

    public TimeRunTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeRunTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ComputeTime() {
        // Borrows across units. For example, 1:00:00 becomes 0:59:59 and 0:05:00 becomes 0:04:59,
        // while at 0:00:00 only a log is written and the fields stay at zero.
        if (mSecond == 0) {
            if (mMin == 0) {
                if (mHour == 0) {
                    Log.e("mcy--", "时间结束");
                } else {
                    mHour--;
                    mMin = 59;
                    mSecond = 59;
                }
            } else {
                mMin--;
                mSecond = 59;
            }
        } else {
            mSecond--;
        }
        String time = null;
        switch (MODE){
            case "1"://正常显示
                time = mHour+"时"+mMin+"分"+mSecond+"秒";
                break;
            case "2"://获取体育训练项目秒表适配
                // Pads only values below 10, so 5 shows as "05"; hours of 100 or more print in
                // full.
                time = (mHour < 10 ? "0" + mHour : "" + mHour)+ ":"+(mMin < 10 ? "0" + mMin : "" + mMin)+":"+(mSecond < 10 ? "0" + mSecond : "" + mSecond);
                break;
            default:
                time = mHour+"时"+mMin+"分"+mSecond+"秒";
                break;
        }
        //发送消息给Ui线程刷新界面
        Message msg = Message.obtain();
        msg.obj = time;
        handler.sendMessage(msg);
    }

    /***
     * 停止并清除时间，避免缓存块占用内存
     */
    public void cleanTime() {
        mHour = 0;
        mMin = 0;
        mSecond = 0;
        // Always writes the HH:MM:SS zero text, even when MODE is "1".
        setText("00:00:00");
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }
    }

    /***
     * 初始化时间，避免缓存块占用内存
     */
    public void initTime() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }
    }

    /***
     * 有ui布局所以认为在主线程更新UI
     * 此方法仅仅是设置时间
     */
    public void setTime(long time, String mode) {
        initTime();
        if(!TextUtils.isEmpty(mode) ){
            MODE = mode;
        }
        initTime();
        // Splits seconds into fields, for example 3725 into 1 h, 2 min and 5 s. ComputeTime then
        // removes one second at once, so the view shows 01:02:04 in mode 2.
        mHour = time / 3600;
        mMin = (time % 3600) / 60;
        mSecond = (time % 3600) % 60;
        ComputeTime();
    }

    public void setTimeViewListener(OnTimeViewListener timeViewListener) {
        this.timeViewListener = timeViewListener;
    }

    public void startTime(long time ,String mode){
        initTime();
        if(!TextUtils.isEmpty(mode) ){
            MODE = mode;
        }
        // MODE is set before the overload runs, so the first tick already uses the new format.
        startTime(time);
    }

    /***
     * 停止倒计时
     */
    public void stopTime() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }
        // When reached from the timer task at zero, this runs on the timer thread, so onTimeEnd is
        // delivered there rather than on the UI thread.
        if (timeViewListener != null) {
            timeViewListener.onTimeEnd();
        }
    }

    /***
     * 开始倒计时
     */
    public void startTime(long time) {
        // A cancelled TimerTask cannot be scheduled again, so initTime clears both fields and the
        // null checks below then always create a fresh timer and task.
        initTime();
        mHour = time / 3600;
        mMin = (time % 3600) / 60;
        mSecond = (time % 3600) % 60;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // While any field is above zero the task ticks; once all are zero it stops the
                    // timer. With a start of 0 it therefore stops on the first run.
                    if ((mHour+mMin+mSecond)>0){
                        ComputeTime();
                    }else{
                        stopTime();
                    }
                }
            };
        }
        //立即开始，每次执行间隔1000ms
        timer.schedule(timerTask, 0, 1000);
        if (timeViewListener != null) {
            timeViewListener.onTimeStart();
        }
    }

    /***
     * 倒计时监听接口
     */
    public interface OnTimeViewListener {
        void onTimeStart();

        void onTimeEnd();

        void onTimeChange(long seconds);
    }

}
