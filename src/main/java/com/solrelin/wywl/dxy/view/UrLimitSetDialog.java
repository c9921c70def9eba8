/*
 * A bottom-anchored dialog for setting an upper or lower limit. It offers radio buttons for the
 * two types and open, pause, close and save buttons whose click handlers are supplied by the
 * caller. The constructor inflates the layout and resolves every view, so the setter methods can
 * be called before show(). Cancel dismisses the dialog, and touching outside or pressing back also
 * closes it.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;

public class UrLimitSetDialog extends Dialog {
    private boolean isFirst = true;
    private RadioButton dialogUrLimitTypeUp;
    private RadioButton dialogUrLimitTypeDown;
    private View bluetoothUrOpen;
    private View bluetoothUrPause;
    private View bluetoothUrClose;
    private View bluetoothUrSetSave;

    public UrLimitSetDialog(@NonNull Context context) {
        // Uses the custom_dialog style when the caller gives no theme.
        this(context, R.style.custom_dialog);
    }

    public UrLimitSetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_set_ur_limit);
        setCancelable(true);
        dialogUrLimitTypeUp = (RadioButton) findViewById(R.id.dialogUrLimitTypeUp);
        dialogUrLimitTypeDown = (RadioButton) findViewById(R.id.dialogUrLimitTypeDown);
        bluetoothUrOpen = findViewById(R.id.bluetoothUrOpen);//开
        bluetoothUrPause = findViewById(R.id.bluetoothUrPause);//暂停
        bluetoothUrClose = findViewById(R.id.bluetoothUrClose);//关
        bluetoothUrSetSave = findViewById(R.id.bluetoothUrSetSave);//保存

        findViewById(R.id.dialogUrLimitCancel).setOnClickListener((v) -> dismiss());

        // This must run after setContentView so that the window attributes apply to the inflated
        // dialog.
        setWidth();
    }

    private void setWidth() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            Point point = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(point);
            // Makes the dialog span the full screen width and sit at the bottom edge.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);
        }
    }

    public boolean checkUpLimit() {
        // Returns false both when the down type is checked and when neither type is checked.
        return dialogUrLimitTypeUp.isChecked();
    }

    public void saveListener(View.OnClickListener l) {
        // Replaces any listener set earlier, so only the last one passed is called.
        bluetoothUrSetSave.setOnClickListener(l);
    }

    public void setCloseListener(View.OnClickListener l) {
        bluetoothUrClose.setOnClickListener(l);
    }

    public void setDownCheck() {
        dialogUrLimitTypeDown.setChecked(true);
    }

    public void setOpenListener(View.OnClickListener l) {
        bluetoothUrOpen.setOnClickListener(l);
    }

    public void setPauseListener(View.OnClickListener l) {
        bluetoothUrPause.setOnClickListener(l);
    }

    public void setUpCheck() {
        dialogUrLimitTypeUp.setChecked(true);
    }
}
