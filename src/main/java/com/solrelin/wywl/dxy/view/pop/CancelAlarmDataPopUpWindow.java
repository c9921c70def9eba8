/*
 * Builds a full-width popup around an inflated reason field, once, in the constructor; the caller
 * positions and shows it. The only state is the field, which both buttons' listeners reach.
 */
package com.solrelin.wywl.dxy.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.solrelin.wywl.dxy.R;

/**
 * Drop-down box for the reason of a cancellation: confirm hands the typed text to the listener
 * and closes the popup, cancel only closes it.
 */
public class CancelAlarmDataPopUpWindow extends PopupWindow {

    public interface OnCancelAlarmDataPopUpWindowListner {
        void textshow(String text);
    }

    public CancelAlarmDataPopUpWindow(Context context, final OnCancelAlarmDataPopUpWindowListner listner) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.region_popup_cancel_reason, null);
        final EditText reason = popView.findViewById(R.id.et_reason);
        popView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popView.findViewById(R.id.pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the popup closes and gets the text as typed, which
                // may be empty. It must not be null, or confirm fails.
                listner.textshow(reason.getText().toString());
                dismiss();
            }
        });
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the reason field can take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        // The dim background, together with outside touch, lets a tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0x60000000));
    }
}
