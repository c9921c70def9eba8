/*
 * Shows a firmware update's progress in a dialog the user can't cancel. The caller feeds
 * percentages through setFirmProgress, which sets the bar and the text together.
 */
package com.solrelin.wywl.dxy.module.mesh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Shows how far a firmware update has got, in percent; it can't be closed by the user.
 */
public class FirmUpdateProgress extends Dialog {

    private final ProgressBar pbProgress;
    private final TextView tvProgress;

    public FirmUpdateProgress(Context context) {
        super(context, R.style.custom_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_firm_update_progress, null);
        pbProgress = layout.findViewById(R.id.pb_firm_progress);
        tvProgress = layout.findViewById(R.id.tv_firm_progress);
        setContentView(layout);
        setCancelable(false);
        // Starts at 0 so the text shows a percentage before the first report arrives.
        setFirmProgress(0);
    }

    public void setFirmProgress(int progress) {
        pbProgress.setProgress(progress);
        // The percentage is formatted into the string resource, and the same integer goes to the
        // bar; for example, 35 sets the bar to 35 and formats 35 into the text.
        tvProgress.setText(getContext().getString(R.string.string_firm_update_progress, progress));
    }
}
