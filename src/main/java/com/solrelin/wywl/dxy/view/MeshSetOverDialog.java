/*
 * A two-button confirm dialog: it inflates the warning layout under the custom_dialog style and
 * only forwards clicks on its two buttons to the listeners the caller sets. Neither button
 * dismisses the dialog by itself, so each listener must do so when the dialog should close.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Warns that a changed parameter goes past the device's factory default. Left cancels, right
 * saves anyway.
 */
public class MeshSetOverDialog extends Dialog {

    private TextView tvLeft;
    private TextView tvRight;

    public MeshSetOverDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.electric_dialog_mesh_set_over, null);
        tvLeft = layout.findViewById(R.id.tv_left);
        tvRight = layout.findViewById(R.id.tv_right);
        setContentView(layout);
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
