// Stand-in for AndroidPicker's NumberWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): one wheel of numbers
// from a range, with a label beside it. The wheel is an android.widget.NumberPicker (see WheelView); it always
// shows three rows, so the visible item count has no effect.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends LinearLayout {

    private final WheelView wheelView;
    private final TextView labelView;

    public NumberWheelLayout(Context context) {
        this(context, null);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        labelView = new TextView(context);
        addView(wheelView);
        addView(labelView);
    }

    /** Offers start, start + step, ... up to end. */
    public void setRange(int start, int end, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = start; i <= end; i += step) {
            numbers.add(i);
        }
        wheelView.setData(numbers, 0);
    }

    /** Selects the given number when the range holds it. */
    public void setDefaultValue(Object value) {
        int position = wheelView.getData().indexOf(value);
        if (position >= 0) {
            wheelView.setValue(position);
        }
    }

    public void setVisibleItemCount(int count) {
        // android.widget.NumberPicker always shows three rows
    }

    public void setOnNumberSelectedListener(final OnNumberSelectedListener listener) {
        wheelView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onNumberSelected(newVal, (Number) wheelView.getData().get(newVal));
            }
        });
    }

    public TextView getLabelView() {
        return labelView;
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
