// Part of the stand-in for AndroidPicker (com.github.gzuliyujiang): the wheel of the picker layouts. The platform's
// android.widget.NumberPicker does the work: the items are offered as its displayed values (through the
// WheelFormatter when one is set, their toString otherwise) and its value is the selected position.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private List<?> items = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        setData(items, getCurrentPosition());
    }

    /** Offers these items and selects the given position (kept within the items). */
    public void setData(List<?> items, int position) {
        this.items = items;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = formatter != null ? formatter.formatItem(item) : String.valueOf(item);
        }
        // the old texts must go before the range changes: NumberPicker checks their count against the range
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, texts.length - 1));
        if (texts.length > 0) {
            setDisplayedValues(texts);
        }
        setValue(Math.max(0, Math.min(position, texts.length - 1)));
    }

    public List<?> getData() {
        return items;
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }
}
