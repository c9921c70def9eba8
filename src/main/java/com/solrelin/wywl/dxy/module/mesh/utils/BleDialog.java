/*
 * Builds a Bluetooth prompt dialog from a layout with two text buttons whose click handlers the
 * caller may supply.
 */
package com.solrelin.wywl.dxy.module.mesh.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Asks the user to turn Bluetooth on: the left button declines, the right one is meant to open
 * the system's Bluetooth settings. A button given no listener just closes the dialog.
 */
public class BleDialog extends Dialog {

    public BleDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public static class Builder {
        private final Context context;
        private View.OnClickListener leftOCL;
        private View.OnClickListener rightOCL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftOnClick(View.OnClickListener listener) {
            this.leftOCL = listener;
            return this;
        }

        public Builder setRightOnClick(View.OnClickListener listener) {
            this.rightOCL = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and returns a new dialog; the builder's listeners are
         * read at that moment.
         */
        public BleDialog create() {
            final BleDialog dialog = new BleDialog(context);
            // Inflated with no parent, so layout parameters declared on the root of
            // dialog_ble_enable are not applied.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ble_enable, null);
            TextView left = layout.findViewById(R.id.ble_dialog_left);
            TextView right = layout.findViewById(R.id.ble_dialog_right);
            View.OnClickListener dismiss = v -> dialog.dismiss();
            // A supplied listener replaces dismissal, so it must close the dialog itself if the
            // dialog should go away.
            left.setOnClickListener(leftOCL != null ? leftOCL : dismiss);
            right.setOnClickListener(rightOCL != null ? rightOCL : dismiss);
            dialog.setContentView(layout);
            // Touching outside the dialog also cancels it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
