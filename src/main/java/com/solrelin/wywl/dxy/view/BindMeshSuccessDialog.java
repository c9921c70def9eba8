package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Shown when Bluetooth mesh devices have been bound: the hint tells how many succeeded and failed,
 * the left button stays on the add screen ("继续添加"), the right one finishes ("完成").
 */
public class BindMeshSuccessDialog extends Dialog {

    private final TextView tvContent;
    private final TextView tvLeft;
    private final TextView tvRight;

    public BindMeshSuccessDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.project_bind_mesh_success_dialog, null);
        tvContent = layout.findViewById(R.id.tv_content);
        tvLeft = layout.findViewById(R.id.tv_left);
        tvRight = layout.findViewById(R.id.tv_right);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setHintText(String text) {
        tvContent.setText(text);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
