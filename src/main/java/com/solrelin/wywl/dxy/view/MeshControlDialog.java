package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Asks before a mesh device is switched. The left button confirms (its listener does the
 * switching), the right one cancels.
 */
public class MeshControlDialog extends Dialog {

    private TextView tvContent;
    private TextView tvLeft;

    public MeshControlDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.uiv_mesh_control_dialog, null);
        tvContent = layout.findViewById(R.id.tv_content);
        tvLeft = layout.findViewById(R.id.tv_left);
        layout.findViewById(R.id.tv_right).setOnClickListener(v -> dismiss());
        setContentView(layout);
    }

    /**
     * isOff tells that the device is off now, so confirming switches it on. Breakers (BS5, GBGS3,
     * BRCB1) are asked about closing and opening the circuit.
     */
    public void setControlState(String category, boolean isOff) {
        boolean breaker = "BS5".equals(category) || "GBGS3".equals(category) || "BRCB1".equals(category);
        int action;
        if (breaker) {
            action = isOff ? R.string.uiv_control_breaker_on : R.string.uiv_control_breaker_off;
        } else {
            action = isOff ? R.string.uiv_control_on : R.string.uiv_control_off;
        }
        tvContent.setText(getContext().getString(R.string.uiv_control_open, getContext().getString(action)));
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }
}
