package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.text.InputType;

import com.solrelin.wywl.dxy.R;

/**
 * Asks for the name of a new electrical box: the input dialog of MeshPasswordDialog with plain
 * text. Left cancels, right confirms; the caller reads the name with getInputPassword.
 */
public class DefaultBoxsDialog extends MeshPasswordDialog {

    public DefaultBoxsDialog(Context context) {
        super(context);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        getEditText().setHint(R.string.default_boxs_name_hint);
    }
}
