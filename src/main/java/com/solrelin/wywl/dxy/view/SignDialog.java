/*
 * The Builder's chained setters only store values. create() inflates the layout, applies each
 * value that is non-empty or non-zero, and wires the three buttons. Changing the builder after
 * create() does not touch a dialog already built, and each create() call builds a fresh dialog
 * from the stored values.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Confirm dialog from uiv_sign_dialog: content text with the left (cancel) and right (confirm)
 * buttons, or the single middle button. The title shows only when one is set. Built like
 * SignTitleDialog: every value is read in create().
 */
public class SignDialog extends Dialog {

    public SignDialog(Context context) {
        // Every instance uses the custom_dialog style.
        super(context, R.style.custom_dialog);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String left;
        private String right;
        private String middle;
        private String content;
        private String titleText;
        private View.OnClickListener leftOCL;
        private View.OnClickListener rightOCL;
        private View.OnClickListener middleOCL;
        /**
         * 0 means unset, and create keeps the layout's colour then. For that reason the int value
         * 0 cannot be applied as a colour.
         */
        private int rightTextColor;
        /**
         * While false, create leaves both button groups with the visibility the layout gives them.
         */
        private boolean oneButtomShow = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog. A button without a listener closes the dialog.
         */
        public SignDialog create() {
            final SignDialog dialog = new SignDialog(context);

            final View layout = LayoutInflater.from(context).inflate(R.layout.uiv_sign_dialog, null);

            TextView titleTextView = layout.findViewById(R.id.tv_title);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            TextView leftButton = layout.findViewById(R.id.tv_left);
            TextView rightButton = layout.findViewById(R.id.tv_right);
            TextView middleButton = layout.findViewById(R.id.middle_buttom);
            ViewGroup twoButtomView = layout.findViewById(R.id.two_buttom_view);
            ViewGroup oneButtomView = layout.findViewById(R.id.one_buttom_view);

            // Switches to the single middle button only when requested. The two-button group is
            // hidden only in that case.
            if (oneButtomShow) {
                oneButtomView.setVisibility(View.VISIBLE);
                twoButtomView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(titleText)) {
                titleTextView.setText(titleText);
                titleTextView.setVisibility(View.VISIBLE);
            }
            // Null or empty texts leave the layout's own text in place.
            if (!TextUtils.isEmpty(content))
                tvContent.setText(content);
            if (!TextUtils.isEmpty(left))
                leftButton.setText(left);
            if (!TextUtils.isEmpty(right))
                rightButton.setText(right);
            if (!TextUtils.isEmpty(middle))
                middleButton.setText(middle);
            if (rightTextColor != 0) {
                rightButton.setTextColor(rightTextColor);
            }

            // Shared fallback for buttons without their own listener. A listener that is set
            // replaces it entirely, so it must call dismiss itself if the dialog should close.
            View.OnClickListener dismiss = v -> dialog.dismiss();
            leftButton.setOnClickListener(leftOCL != null ? leftOCL : dismiss);
            rightButton.setOnClickListener(rightOCL != null ? rightOCL : dismiss);
            middleButton.setOnClickListener(middleOCL != null ? middleOCL : dismiss);

            Window window = dialog.getWindow();
            // Removes the window's default padding around the content view.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getAttributes().gravity = Gravity.CENTER;

            dialog.setContentView(layout);
            // A tap outside the dialog also closes it, besides the button fallbacks.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public Builder setLeftText(String text) {
            this.left = text;
            return this;
        }

        public Builder setRightText(String text) {
            this.right = text;
            return this;
        }

        public Builder setContentText(String text) {
            this.content = text;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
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
         * Takes a colour int, not a resource id. A value of 0 is ignored by create.
         */
        public Builder setRightClore(int color) {
            this.rightTextColor = color;
            return this;
        }

        /**
         * There is no setter back to false. Every later create() on this builder uses the single
         * middle button.
         */
        public Builder setOneButtonShow() {
            oneButtomShow = true;
            return this;
        }

        public Builder setMiddleText(String middle) {
            this.middle = middle;
            return this;
        }

        public Builder setMiddleOnClick(View.OnClickListener listener) {
            this.middleOCL = listener;
            return this;
        }
    }
}
