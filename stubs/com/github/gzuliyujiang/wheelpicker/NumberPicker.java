// Stand-in for AndroidPicker's NumberPicker (com.github.gzuliyujiang.wheelpicker.NumberPicker): a dialog with a
// NumberWheelLayout; confirm reports the selected position and number to the OnNumberPickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

public class NumberPicker extends PickerDialog {

    private final NumberWheelLayout wheelLayout;
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity) {
        this(activity, new NumberWheelLayout(activity));
    }

    private NumberPicker(Activity activity, NumberWheelLayout wheelLayout) {
        super(activity, wheelLayout);
        this.wheelLayout = wheelLayout;
    }

    public NumberWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setFormatter(WheelFormatter formatter) {
        wheelLayout.getWheelView().setFormatter(formatter);
    }

    public void setRange(int start, int end, int step) {
        wheelLayout.setRange(start, end, step);
    }

    public void setDefaultValue(Object value) {
        wheelLayout.setDefaultValue(value);
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        this.onNumberPickedListener = listener;
    }

    @Override
    void onConfirm() {
        if (onNumberPickedListener != null) {
            Object item = wheelLayout.getWheelView().getCurrentItem();
            onNumberPickedListener.onNumberPicked(wheelLayout.getWheelView().getCurrentPosition(), (Number) item);
        }
    }
}
