/*
 * Inflates uiv_edit_dialog and passes its input field and two buttons to the caller through
 * setters. Neither button has an action of its own, so the caller's listeners also decide whether
 * the dialog is dismissed.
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
 * One-line input dialog with a cancel (left) and a confirm (right) button.
 */
public class EditDialog extends Dialog {

    private EditText etInput;
    private TextView tvLeft;
    private TextView tvRight;

    public EditDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.uiv_edit_dialog, null);
        etInput = layout.findViewById(R.id.et_input);
        tvLeft = layout.findViewById(R.id.tv_left);
        tvRight = layout.findViewById(R.id.tv_right);
        setContentView(layout);
    }

    /**
     * The hint shown while the input is empty.
     */
    public void setEditText(String hint) {
        etInput.setHint(hint);
    }

    public void setInputText(String text) {
        etInput.setText(text);
        // The length is read back from the field rather than from the argument, so a null text
        // leaves the cursor at 0.
        etInput.setSelection(etInput.getText().length());
    }

    public String getInputText() {
        // Trimmed, so input made only of spaces returns an empty string.
        return etInput.getText().toString().trim();
    }

    /**
     * Sets the label of the right button; its colour is set by setRightColor.
     */
    public void setRightView(String text) {
        tvRight.setText(text);
    }

    public void setRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
