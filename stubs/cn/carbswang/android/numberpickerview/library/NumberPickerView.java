// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library.NumberPickerView), a wheel that
// offers a list of texts. android.widget.NumberPicker does the work: the texts are its displayed values, the value
// is the index of the selected text (0 = first), and scroll states are NumberPicker's (0 = idle).
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Offers these texts, values 0 to length - 1. */
    public void refreshByNewDisplayedValues(String[] display) {
        // the old texts must go before the range changes: NumberPicker checks their count against the range
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(display.length - 1);
        setDisplayedValues(display);
    }

    /** The text of the selected value. */
    public String getContentByCurrValue() {
        String[] display = getDisplayedValues();
        if (display == null) {
            return String.valueOf(getValue());
        }
        return display[getValue() - getMinValue()];
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    public void setOnScrollListener(final OnScrollListener listener) {
        super.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                listener.onScrollStateChange(NumberPickerView.this, scrollState);
            }
        });
    }
}
