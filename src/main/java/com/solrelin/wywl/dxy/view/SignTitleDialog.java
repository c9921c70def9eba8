/*
 * Builds a centred dialog from the sign_title_dialog layout, with a title, content text and either
 * a left/right button pair or a single middle button. The setters only record values in the
 * Builder. create() then inflates the layout and copies each non-empty text, non-null listener and
 * non-zero colour onto its view, then returns the dialog without showing it. Any value left unset
 * keeps what the layout defines. tvTime is static, so it holds the time view of the most recently
 * created dialog and is shared by every Builder.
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
import android.view.WindowManager;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

public class SignTitleDialog extends Dialog {
    public SignTitleDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String left;
        private String right;
        private String content;
        private String titleText;
        private View.OnClickListener leftOCL;
        private View.OnClickListener rightOCL;
        private View.OnClickListener middleOCL;
        private TextView tv_content;
        private TextView titleTextView;
        private TextView leftButton;
        private TextView rightButton;
        private int leftTextColor;
        private int middleTextColor;
        private int rightTextColor;
        private int contentTextColor;
        /**
         * When true, create() shows the single-button row and hides the two-button row; nothing in
         * the Builder switches it back off.
         */
        private boolean oneButtomShow = false;
        private TextView middle_buttom;
        private String middle;
        private ViewGroup two_buttom_view;
        private ViewGroup one_buttom_view;
        /**
         * Public and static, reassigned on every create(), so code elsewhere can reach the time
         * view of the latest dialog without holding its Builder.
         */
        public static TextView tvTime;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public SignTitleDialog create() {
            final SignTitleDialog dialog = new SignTitleDialog(context);

            final View layout = LayoutInflater.from(context).inflate(R.layout.sign_title_dialog, null);

            tv_content = layout.findViewById(R.id.tv_content);
            titleTextView = layout.findViewById(R.id.tv_title);
            leftButton = layout.findViewById(R.id.tv_left);
            rightButton = layout.findViewById(R.id.tv_right);
            tvTime = layout.findViewById(R.id.tv_time);

            one_buttom_view = layout.findViewById(R.id.one_buttom_view);
            two_buttom_view = layout.findViewById(R.id.two_buttom_view);
            middle_buttom = layout.findViewById(R.id.middle_buttom);

            // INVISIBLE rather than GONE keeps the space of the two-button row in the layout.
            // Without setOneButtonShow, both rows keep the visibility the layout gives them.
            if (oneButtomShow) {
                one_buttom_view.setVisibility(View.VISIBLE);
                two_buttom_view.setVisibility(View.INVISIBLE);
            }

            // TextUtils.isEmpty treats null and an empty string alike, so passing either one
            // leaves the layout's default text in place.
            if (!TextUtils.isEmpty(content))
                tv_content.setText(content);
            if (!TextUtils.isEmpty(left))
                leftButton.setText(left);
            if (!TextUtils.isEmpty(right))
                rightButton.setText(right);
            if (!TextUtils.isEmpty(titleText))
                titleTextView.setText(titleText);

            // A button without a listener has no click handling from this Builder, so it does not
            // dismiss the dialog by itself.
            if (leftOCL != null) {
                leftButton.setOnClickListener(leftOCL);
            }
            if (rightOCL != null) {
                rightButton.setOnClickListener(rightOCL);
            }
            if (!TextUtils.isEmpty(middle)) {
                middle_buttom.setText(middle);
            }
            if (middleOCL != null) {
                middle_buttom.setOnClickListener(middleOCL);
            }

            // Zero is the unset value for every colour field, so a colour int of 0 is never
            // applied and the layout's colour stays.
            if (middleTextColor != 0) {
                middle_buttom.setTextColor(middleTextColor);
            }
            if (leftTextColor != 0) {
                leftButton.setTextColor(leftTextColor);
            }
            if (rightTextColor != 0) {
                rightButton.setTextColor(rightTextColor);
            }
            if (contentTextColor != 0) {
                tv_content.setTextColor(contentTextColor);
            }

            Window window = dialog.getWindow();
            // Decor padding is cleared so the layout sits flush with the window edges; the window
            // width and height are not changed, so they stay as the theme sets them.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attr = window.getAttributes();
            window.setAttributes(attr);
            window.getAttributes().gravity = Gravity.CENTER;

            dialog.setContentView(layout);
            // Touching outside the dialog cancels it without calling any button listener.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public Builder setLeftText(String title) {
            this.left = title;
            return this;
        }

        public Builder setRightText(String title) {
            this.right = title;
            return this;
        }

        public Builder setContentText(String title) {
            this.content = title;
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
         * Takes a resolved colour int rather than a resource id, because the value is passed
         * straight to setTextColor.
         */
        public Builder setLeftClore(int color) {
            this.leftTextColor = color;
            return this;
        }

        public Builder setRightClore(int color) {
            this.rightTextColor = color;
            return this;
        }

        public Builder setContentClore(int color) {
            this.contentTextColor = color;
            return this;
        }

        /**
         * Switches the dialog to the single middle-button layout; middle text, listener and colour
         * apply to that button.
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

        public Builder setMiddleClore(int color) {
            this.middleTextColor = color;
            return this;
        }
    }
}
