package com.solrelin.wywl.dxy.module.mesh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Tells the device's firmware version and whether a newer one exists; its button starts the
 * update (or just closes it when there is none). After an update it tells how the update went.
 */
public class FirmUpdateDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvVersion;
    private final TextView tvUpdate;
    private boolean canUpdate;

    public FirmUpdateDialog(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_firm_update, null);
        tvTitle = layout.findViewById(R.id.tv_firm_title);
        tvVersion = layout.findViewById(R.id.tv_firm_version);
        tvUpdate = layout.findViewById(R.id.tv_firm_update);
        layout.findViewById(R.id.tv_firm_cancel).setOnClickListener(v -> dismiss());
        setContentView(layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public boolean getCanUpdate() {
        return canUpdate;
    }

    /** The text of the button. */
    public void setUpdateStr(String text) {
        tvUpdate.setText(text);
    }

    public void setFirmVersion(String version) {
        tvVersion.setText(version);
    }

    public void setUpdateListener(View.OnClickListener listener) {
        tvUpdate.setOnClickListener(listener);
    }

    /** Shows how the update went; there is nothing left to update either way. */
    public void setFirmUpdateStatus(boolean success) {
        tvTitle.setText(success ? R.string.string_firm_update_success : R.string.string_firm_update_fail);
        canUpdate = false;
        tvUpdate.setText(R.string.string_firm_update_sure);
    }
}
