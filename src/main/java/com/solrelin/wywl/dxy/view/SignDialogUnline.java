/*
 * Builds a full-screen dialog from the outline_device layout, in which only the tv_help text view
 * is wired. Callers may set a click listener on the Builder and then call create(), which inflates
 * the layout, attaches that listener, sizes the window and returns the dialog without showing it.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Dialog styled with R.style.custom_dialog; its content view is set only inside Builder.create().
 */
public class SignDialogUnline extends Dialog {

    public SignDialogUnline(Context context) {
        super(context, R.style.custom_dialog);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private TextView tvHelp;
        private View.OnClickListener rightOCL;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public SignDialogUnline create() {
            final SignDialogUnline dialog = new SignDialogUnline(context);

            final View layout = LayoutInflater.from(context).inflate(R.layout.outline_device, null);

            tvHelp = layout.findViewById(R.id.tv_help);
            // With no listener set, the help text keeps whatever click behaviour the layout gives
            // it.
            if (rightOCL != null) {
                tvHelp.setOnClickListener(rightOCL);
            }

            Window window = dialog.getWindow();
            // The 50-pixel top padding on the decor view pushes the content down from the window's
            // top edge, while width and height are both stretched to fill the parent.
            window.getDecorView().setPadding(0, 50, 0, 0);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
            window.getAttributes().gravity = Gravity.CENTER;

            dialog.setContentView(layout);
            // A tap outside the content cancels the dialog, which matters here because the window
            // fills the screen and the padding is the main area outside it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Must be called before create(), which reads the listener only at that moment; setting it
         * later does not reach a dialog that is already built.
         */
        public Builder setRightOnClick(View.OnClickListener rightOCL) {
            this.rightOCL = rightOCL;
            return this;
        }
    }
}
