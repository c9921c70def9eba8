/*
 * A single static call builds, shows and returns the dialog. Each of its two buttons first
 * dismisses the dialog and then calls the matching callback method, so the callback always runs
 * with the dialog already closed. Back presses and outside taps leave it open; the only ways out
 * are the buttons or the caller dismissing the returned dialog.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * First-start dialog: shows the privacy policy and reports whether the user agreed. It cannot be
 * cancelled; declining only closes it.
 */
public class PrivacyPolicyDialog {

    public interface CallbackAgree {
        void agreen();

        void unagreen();
    }

    /**
     * callback is called without a null check, so the caller must pass one.
     */
    public static Dialog startDialog(Activity activity, final CallbackAgree callback) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null);
        TextView tvAgree = layout.findViewById(R.id.tv_agree);
        TextView tvDisagree = layout.findViewById(R.id.tv_disagree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.agreen();
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.unagreen();
            }
        });
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
