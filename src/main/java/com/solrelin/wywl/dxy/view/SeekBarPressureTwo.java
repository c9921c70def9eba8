package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The two-thumb curtain bar of SeekBarPressureTwoW8 (thumbs mirrored about the centre), with a
 * listener typed to this class.
 */
public class SeekBarPressureTwo extends SeekBarPressureTwoW8 {

    public interface OnSeekBarChangeListener {
        /**
         * @param seekBar this bar
         * @param low     progress of the left thumb, 0-100
         * @param high    progress of the right thumb, 0-100
         */
        void onProgressChanged(SeekBarPressureTwo seekBar, double low, double high);
    }

    public SeekBarPressureTwo(Context context) {
        super(context);
    }

    public SeekBarPressureTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarPressureTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(new SeekBarPressureTwoW8.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressureTwoW8 seekBar, double progress1, double progress2) {
                l.onProgressChanged(SeekBarPressureTwo.this, progress1, progress2);
            }
        });
    }
}
