/*
 * The Builder collects a state and an optional button listener. create() inflates the layout,
 * picks the text and which views show from the state, and returns the dialog unshown, so the
 * caller still calls show().
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Sync dialog. State 0 shows a turning image while a sync runs (it cannot be cancelled, the caller
 * dismisses it when the reply comes); state 1 shows the finished text with one button.
 */
public class RotateDialog extends Dialog {

    public RotateDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public static class Builder {
        private Context context;
        private int visibility;
        private View.OnClickListener leftOCL;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 0: syncing, 1: done.
         */
        public Builder initVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setLeftOnClick(View.OnClickListener listener) {
            this.leftOCL = listener;
            return this;
        }

        public RotateDialog create() {
            // Final so that the default button listener below can dismiss this same dialog.
            final RotateDialog dialog = new RotateDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.uiv_rotate_dialog, null);
            ImageView ivRotate = layout.findViewById(R.id.iv_rotate);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            TextView tvLeft = layout.findViewById(R.id.tv_left);
            // Any value other than 0 counts as done; until initVisibility is called the state is
            // 0.
            if (visibility == 0) {
                tvContent.setText(R.string.uiv_rotate_syncing);
                tvLeft.setVisibility(View.GONE);
                // The rotation is started on the image before the dialog is shown.
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
                ivRotate.startAnimation(rotate);
                dialog.setCancelable(false);
            } else {
                tvContent.setText(R.string.uiv_rotate_done);
                ivRotate.setVisibility(View.GONE);
                tvLeft.setVisibility(View.VISIBLE);
                // With no listener set, the button just dismisses. A listener the caller gives
                // replaces that, so it must dismiss the dialog itself if the dialog should close.
                tvLeft.setOnClickListener(leftOCL != null ? leftOCL : v -> dialog.dismiss());
            }
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
