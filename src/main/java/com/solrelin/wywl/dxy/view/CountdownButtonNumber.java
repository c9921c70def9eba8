package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the seconds left of a scan as a number. setLength sets the seconds, start() counts them
 * down once a second, and the listener hears each value down to 0. stopTimer stops early without
 * telling the listener.
 */
public class CountdownButtonNumber extends AppCompatTextView {

    public interface CountdownTimeListener {
        void countdownTime(long time);
    }

    private long length = 60;
    private CountDownTimer timer;
    private CountdownTimeListener listener;

    public CountdownButtonNumber(Context context) {
        this(context, null);
    }

    public CountdownButtonNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param length seconds to count down from
     */
    public void setLength(long length) {
        this.length = length;
    }

    public void setCountdownTimeListener(CountdownTimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        stopTimer();
        setText(String.valueOf(length));
        timer = new CountDownTimer(length * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + 999) / 1000;
                setText(String.valueOf(seconds));
                if (listener != null) {
                    listener.countdownTime(seconds);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                setText("0");
                if (listener != null) {
                    listener.countdownTime(0);
                }
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
