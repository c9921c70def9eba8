/*
 * One row for a device parameter: name, value with unit, an enable checkbox and a slider.
 * minValue, maxValue, scale and currentValue are fields, and each setter that changes them redraws
 * through showRange or showValue. Because of that, the final slider state does not depend on the
 * order of the setters. The slider's progress is the offset of the raw value from minValue. A user
 * drag writes back to currentValue, which getCurrentValue returns.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

import java.math.BigDecimal;

/**
 * One editable device parameter: its name, the current value with its unit, a switch that turns
 * the parameter on or off, and a slider from min to max. Values are the device's raw integers;
 * scale is the number of decimal places shown (raw 2305 with scale 1 shows 230.5). A "no slider"
 * parameter has only the switch.
 */
public class MeshDataSetView extends LinearLayout {

    private TextView tvName;
    private TextView tvValue;
    private TextView tvUnit;
    private CheckBox cbEnable;
    private SeekBar seekBar;

    private int minValue;
    /**
     * The default range is 0..100 until the setters change it.
     */
    private int maxValue = 100;
    /**
     * Number of decimal places shown; 0 shows the raw integer.
     */
    private int scale;
    private int currentValue;
    private boolean noSlider;

    public MeshDataSetView(Context context) {
        this(context, null);
    }

    public MeshDataSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.electric_view_mesh_data_set, this, true);
        tvName = findViewById(R.id.meshDataSetName);
        tvValue = findViewById(R.id.meshDataSetValue);
        tvUnit = findViewById(R.id.meshDataSetUnit);
        cbEnable = findViewById(R.id.meshDataSetEnable);
        seekBar = findViewById(R.id.meshDataSetSeekBar);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeshDataSetView);
            tvName.setText(a.getString(R.styleable.MeshDataSetView_dsv_name));
            tvUnit.setText(a.getString(R.styleable.MeshDataSetView_dsv_unit));
            a.recycle();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags update the value, so the setProgress calls in showRange do
                    // not feed back. With minValue 100, progress 30 gives 130.
                    currentValue = minValue + progress;
                    showValue();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Applies the default 0..100 range and shows value 0.
        showRange();
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    public void setScale(int scale) {
        this.scale = scale;
        // Only the text changes; the raw value and the slider stay as they are.
        showValue();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        showRange();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        showRange();
    }

    public void setCurrentValue(int value) {
        currentValue = value;
        // Goes through showRange because the slider position depends on the value.
        showRange();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * A null flag counts as false, so the slider shows.
     */
    public void setNoSlider(Boolean noSlider) {
        this.noSlider = Boolean.TRUE.equals(noSlider);
        // The value and unit are hidden along with the slider, leaving the name and the checkbox.
        seekBar.setVisibility(this.noSlider ? GONE : VISIBLE);
        tvValue.setVisibility(this.noSlider ? GONE : VISIBLE);
        tvUnit.setVisibility(this.noSlider ? GONE : VISIBLE);
    }

    public void setEnableViewVisibility(int visibility) {
        cbEnable.setVisibility(visibility);
    }

    public void setViewEnable(boolean enable) {
        cbEnable.setChecked(enable);
    }

    public boolean getViewEnable() {
        return cbEnable.isChecked();
    }

    private void showRange() {
        // The slider spans max - min; if min exceeds max, the span is 0.
        seekBar.setMax(Math.max(0, maxValue - minValue));
        // The value is clamped to max and then to min for the slider only. With min 100 and max
        // 300, a value of 350 gives progress 200 and a value of 50 gives 0. The text still shows
        // 350 or 50.
        seekBar.setProgress(Math.max(0, Math.min(currentValue, maxValue) - minValue));
        showValue();
    }

    private void showValue() {
        // The raw integer is read as an unscaled decimal: 2305 with scale 1 gives "230.5", and
        // with scale 2 gives "23.05".
        tvValue.setText(BigDecimal.valueOf(currentValue, scale).toPlainString());
    }
}
