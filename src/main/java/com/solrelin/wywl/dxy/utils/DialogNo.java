/*
 * Builds a custom-styled dialog from the login_dialog layout. The nested Builder collects texts,
 * colours, click listeners and a one-button flag through chained setters. create() then inflates
 * the layout, applies only the values that were set, and returns a DialogNo ready to show. Every
 * view is wired inside create(), so setters only affect dialogs created after they are called.
 */
package com.solrelin.wywl.dxy.utils;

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

public class DialogNo extends Dialog {

    /**
     * Applies the custom_dialog theme; the content view is attached later by Builder.create().
     */
    public DialogNo(Context context) {
        super(context, R.style.custom_dialog);
    }

    static public class Builder {
        private Context context;
        private String left, right,title,content,middle;
        /**
         * A colour of 0 means "not set": create() skips it, so fully transparent black can never
         * be applied through these setters.
         */
        private int leftTextColor, rightTextColor, middleTextColor, contentTextColor;
        private View.OnClickListener leftOCL, rightOCL, middleOCL;
        /**
         * Stays false unless set, in which case create() leaves both button rows exactly as the
         * layout defines them.
         */
        private boolean oneButtomShow = false;
        /**
         * These hold the views of the most recently created dialog; each create() call overwrites
         * them.
         */
        private TextView leftButton, rightButton, tv_content,loginor;
        private TextView middle_buttom;
        private ViewGroup two_buttom_view,one_buttom_view;

        public Builder(Context context) {
            this.context = context;
        }

        // text
        public Builder setLeftText(String text) {
            left = text;
            // Returns the same builder so calls can be chained before create().
            return Builder.this;
        }
        public Builder setMiddleText(String text) {
            middle = text;
            return Builder.this;
        }

        public Builder setRightText(String text) {
            right = text;
            return Builder.this;
        }

        /**
         * Text placed in the loginor view, which acts as the title.
         */
        public Builder setTitleext(String text) {
            title = text;
            return Builder.this;
        }
        public Builder setContentText(String text) {
            content = text;
            return Builder.this;
        }

        // color
        public Builder setLeftClore(int color) {
            leftTextColor = color;
            return Builder.this;
        }
        public Builder setMiddleClore(int color) {
            middleTextColor = color;
            return Builder.this;
        }

        public Builder setRightClore(int color) {
            rightTextColor = color;
            return Builder.this;
        }
        public Builder setContentClore(int color) {
            contentTextColor = color;
            return Builder.this;
        }

        public Builder setLeftOnClick(View.OnClickListener leftOCL) {
            this.leftOCL = leftOCL;
            return Builder.this;
        }

        public Builder setMiddleOnClick(View.OnClickListener middleOCL) {
            this.middleOCL = middleOCL;
            return Builder.this;
        }

        public Builder setRightOnClick(View.OnClickListener rightOCL) {
            this.rightOCL = rightOCL;
            return Builder.this;
        }
        /**
         * When true, create() shows the single middle button row and hides the two-button row with
         * INVISIBLE, so that row still takes up space.
         */
        public Builder setOneButtonShow(boolean oneButtomShow){
            this.oneButtomShow=oneButtomShow;
            return Builder.this;
        }



        public DialogNo create() {
            DialogNo dialog = new DialogNo(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent; the dialog becomes its parent when setContentView is called
            // below.
            View layout = inflater.inflate(R.layout.login_dialog, null);

            tv_content = (TextView) layout.findViewById(R.id.tv_content);
            loginor = (TextView) layout.findViewById(R.id.loginor);
            leftButton = (TextView) layout.findViewById(R.id.tv_left);
            rightButton = (TextView) layout.findViewById(R.id.tv_right);
            View vv_right = layout.findViewById(R.id.vv_right);
            one_buttom_view=(ViewGroup) layout.findViewById(R.id.one_buttom_view);
            two_buttom_view=(ViewGroup) layout.findViewById(R.id.two_buttom_view);

            middle_buttom = (TextView) layout.findViewById(R.id.middle_buttom);


            if(oneButtomShow){
                one_buttom_view.setVisibility(View.VISIBLE);
                two_buttom_view.setVisibility(View.INVISIBLE);

            }
            // Null or empty texts leave whatever text the layout itself defines.
            if(!TextUtils.isEmpty(title)){
                loginor.setText(title);
            }

            if(!TextUtils.isEmpty(content)){
                tv_content.setText(content);
            }

            if (!TextUtils.isEmpty(left)){
                leftButton.setText(left);
            }
            // The right button and its divider vv_right only become visible when right text is
            // given. The blue set here is replaced by rightTextColor further down, because colours
            // are applied after texts.
            if (!TextUtils.isEmpty(right)){
                rightButton.setVisibility(View.VISIBLE);
                vv_right.setVisibility(View.VISIBLE);
                rightButton.setText(right);
                rightButton.setTextColor(UIUtils.getColor(R.color.blue));
            }
            if (leftOCL != null)
                leftButton.setOnClickListener(leftOCL);

            if (rightOCL != null)
                rightButton.setOnClickListener(rightOCL);


            if (!TextUtils.isEmpty(middle)) {
                middle_buttom.setText(middle);
            }

            if (middleOCL != null) {
                middle_buttom.setOnClickListener(middleOCL);
            }

            // Custom colours are applied last, so they win over the blue given to the right
            // button.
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

            Window dialogWindow = dialog.getWindow();
            // Removes the window's default decor padding so the layout reaches the window edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 设置padding
            dialogWindow.setAttributes(dialogWindow.getAttributes());

            // lp is the window's own attribute object, so setting gravity on it centres the
            // dialog.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialog.setContentView(layout);
            // Tapping outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);

            return dialog;
        }
    }
}
