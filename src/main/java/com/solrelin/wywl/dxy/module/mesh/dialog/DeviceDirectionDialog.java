/*
 * A two-choice dialog whose horizontal and vertical rows run listeners the caller supplies; cancel
 * and a touch outside close it.
 */
package com.solrelin.wywl.dxy.module.mesh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Asks how the device is installed: horizontally or vertically; cancel just closes it.
 */
public class DeviceDirectionDialog extends Dialog {

    private final TextView tvHorizontal;
    private final TextView tvVertical;

    public DeviceDirectionDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_device_direction, null);
        tvHorizontal = layout.findViewById(R.id.tv_direction_horizontal);
        tvVertical = layout.findViewById(R.id.tv_direction_vertical);
        // Only cancel dismisses the dialog by itself; the two choice listeners must dismiss it if
        // it should close.
        layout.findViewById(R.id.tv_direction_cancel).setOnClickListener(v -> dismiss());
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces any earlier listener on the horizontal row; the vertical setter works the same way.
     */
    public void setTvHorizontalListener(View.OnClickListener listener) {
        tvHorizontal.setOnClickListener(listener);
    }

    public void setTvVerticalListener(View.OnClickListener listener) {
        tvVertical.setOnClickListener(listener);
    }
}
