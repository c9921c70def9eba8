/*
 * A dialog that shows the popup_upversion layout, either with the default theme or with the theme
 * passed in.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.solrelin.wywl.dxy.R;

public class UpAppDialog extends Dialog {
    public UpAppDialog(Context context) {
        super(context);
        setContentView(R.layout.popup_upversion);
    }

    public UpAppDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.popup_upversion);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is already set in both constructors, so nothing more is needed here.
        super.onCreate(savedInstanceState);

    }
}
