/*
 * Inflates the password layout into a dialog styled custom_dialog and hands the caller the field
 * and both buttons. It attaches no click handling of its own, so each button does nothing until a
 * listener is set, and neither closes the dialog unless that listener calls dismiss.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Asks for the device password before its parameters may be changed. Left cancels, right
 * confirms; the caller reads the typed password with getInputPassword.
 */
public class MeshPasswordDialog extends Dialog {

    private EditText etPassword;
    private TextView tvLeft;
    private TextView tvRight;

    public MeshPasswordDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.uiv_mesh_password_dialog, null);
        etPassword = layout.findViewById(R.id.et_password);
        tvLeft = layout.findViewById(R.id.tv_left);
        tvRight = layout.findViewById(R.id.tv_right);
        setContentView(layout);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * Surrounding whitespace is trimmed, so a password made only of spaces comes back as an empty
     * string.
     */
    public String getInputPassword() {
        return etPassword.getText().toString().trim();
    }

    /**
     * Gives the caller the field itself, for settings this class does not wrap.
     */
    public EditText getEditText() {
        return etPassword;
    }
}
