package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Loading dialog shown while a Bluetooth mesh command runs; it cannot be cancelled by the user.
 */
public class MeshLoadingDialog extends Dialog {

    private TextView tvTitle;

    public MeshLoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.uiv_loading_dialog, null);
        tvTitle = layout.findViewById(R.id.tv_loading);
        setContentView(layout);
        setCancelable(false);
    }

    public void setLoadingTitle(String title) {
        tvTitle.setText(title);
    }
}
