/*
 * Builds a dialog for one alarm record. Builder holds the context and the record; each create call
 * makes a new dialog and inflates a fresh layout. It loads the icon through GlideImgManager, fills
 * the title, time, place and content views, and wires the bottom button to dismiss. create does
 * not show the dialog; the caller does that.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The details of one alarm record: its icon, title, time, where it happened (home, room, circuit)
 * and the full text. The button closes it.
 */
public class WarnLogDialog extends Dialog {

    public WarnLogDialog(Context context) {
        // Every instance uses the custom_dialog style, whichever way it is built.
        super(context, R.style.custom_dialog);
    }

    public static class Builder {

        private final Context context;
        private final WarnLogData.DataBean.RowsBean rowsBean;

        public Builder(Context context, WarnLogData.DataBean.RowsBean rowsBean) {
            this.context = context;
            this.rowsBean = rowsBean;
        }

        /**
         * The record's time is read as seconds and multiplied by 1000L into the milliseconds Date
         * expects, then formatted in the default locale; for example 1700000000 becomes
         * 1700000000000 ms.
         */
        public WarnLogDialog create() {
            final WarnLogDialog dialog = new WarnLogDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.electric_dialog_warn_log, null);
            ImageView icon = layout.findViewById(R.id.iv_picture);
            GlideImgManager.loadImage(context, rowsBean.getIcon(), icon);
            ((TextView) layout.findViewById(R.id.tv_title)).setText(rowsBean.getTitle());
            ((TextView) layout.findViewById(R.id.tv_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(new Date(rowsBean.getTime() * 1000L)));
            // Joins home, room, circuit and name in that order, skipping null or empty parts and
            // putting " / " only between kept parts; for example "A", null, "C1", "" gives "A /
            // C1", and all four empty gives an empty line.
            StringBuilder place = new StringBuilder();
            for (String part : new String[]{rowsBean.getHome(), rowsBean.getRoom(), rowsBean.getCircuitName(), rowsBean.getName()}) {
                if (part != null && !part.isEmpty()) {
                    if (place.length() > 0) place.append(" / ");
                    place.append(part);
                }
            }
            ((TextView) layout.findViewById(R.id.tv_place)).setText(place);
            ((TextView) layout.findViewById(R.id.tv_content)).setText(rowsBean.getContent());
            // The lambda uses the dialog created above, so the button closes the same dialog this
            // call returns.
            layout.findViewById(R.id.middle_buttom).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
