package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solrelin.wywl.dxy.R;

/**
 * "Get code" button: start() disables it and counts down 60 seconds in its text; at the end the
 * button is enabled again with its text from before.
 */
public class CountdownButton extends AppCompatTextView {

    private static final long LENGTH_SECONDS = 60;

    private CountDownTimer timer;
    private CharSequence idleText;

    public CountdownButton(Context context) {
        this(context, null);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText(R.string.uiv_countdown_get_code);
        }
    }

    public void start() {
        if (timer != null) {
            return;
        }
        idleText = getText();
        setEnabled(false);
        setText(getContext().getString(R.string.uiv_countdown_seconds, (int) LENGTH_SECONDS));
        timer = new CountDownTimer(LENGTH_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the text reads 60 .. 1 and never 0 while counting.
                int seconds = (int) ((millisUntilFinished + 999) / 1000);
                setText(getContext().getString(R.string.uiv_countdown_seconds, seconds));
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(idleText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
            setEnabled(true);
        }
    }
}
