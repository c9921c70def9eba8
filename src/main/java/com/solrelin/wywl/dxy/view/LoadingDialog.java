/*
 * Modal loading dialog whose message text is set through setTitle.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Loading dialog: a spinner above a message. setTitle sets the message shown under the spinner.
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.uiv_loading_dialog, null);
        tvMessage = layout.findViewById(R.id.tv_loading);
        setContentView(layout);
        // Blocks only a touch outside; the back key can still cancel, as Dialog allows by default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Puts the message into the layout's text view under the spinner, not into a window title.
        tvMessage.setText(title);
    }
}
