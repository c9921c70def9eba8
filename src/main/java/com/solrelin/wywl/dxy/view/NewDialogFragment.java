/*
 * Flattens the bean into rows, one title row per group followed by one row per reading, and shows
 * them in a ListView through a CommonAdapter. onCreateView sets the window's animation style, a
 * transparent background and bottom gravity. onStart then sizes the window, after super.onStart
 * has shown the dialog, to full width and four fifths of the screen height. A null bean, null data
 * or a group with null states just gives fewer rows.
 */
package com.solrelin.wywl.dxy.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with every reading of a W3 device, group by group: each group's name, then its
 * readings as value × scale factor (rounded half-up to two places) with the unit.
 */
public class NewDialogFragment extends DialogFragment {

    private final W3DeviceDataBean dataBean;

    public NewDialogFragment() {
        this(null);
    }

    /**
     * The no-argument constructor passes null here, which yields an empty list.
     */
    public NewDialogFragment(W3DeviceDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.dialog_bottom_full);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setGravity(Gravity.BOTTOM);
        View view = inflater.inflate(R.layout.electric_dialog_w3_device_data, container, false);
        // One row per group title and per reading; a title row has no unit and no value.
        List<String[]> rows = new ArrayList<>();
        if (dataBean != null && dataBean.getData() != null) {
            for (W3DeviceDataBean.DataDTO group : dataBean.getData()) {
                rows.add(new String[]{group.getName(), "", ""});
                if (group.getStates() == null) continue;
                for (W3DeviceDataBean.DataDTO.StatesDTO state : group.getStates()) {
                    rows.add(new String[]{state.getName(), value(state), state.getUnit() == null ? "" : state.getUnit()});
                }
            }
        }
        ListView listView = view.findViewById(R.id.lv_listview);
        listView.setAdapter(new CommonAdapter<String[]>(getActivity(), rows, R.layout.electric_item_w3_device_data) {
            @Override
            public void convert(ViewHolder holder, String[] row, int position) {
                // A title row has empty value and unit, so tv_num shows nothing; a reading with
                // value 230.50 and unit V shows 230.50V.
                holder.setText(R.id.tv_name, row[0]);
                holder.setText(R.id.tv_num, row[1] + row[2]);
            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Both strings are parsed as doubles and multiplied as BigDecimals; e.g. value 2305 with scale
     * factor 0.1 gives 230.50. A null string or one that is not a number makes parsing throw, and
     * the catch turns that into "--".
     */
    private static String value(W3DeviceDataBean.DataDTO.StatesDTO state) {
        try {
            BigDecimal value = BigDecimal.valueOf(Double.parseDouble(state.getValue()))
                    .multiply(BigDecimal.valueOf(Double.parseDouble(state.getScaleFactor())));
            return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "--";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Integer pixels: on a screen 2000 px high the dialog gets 2000 * 4 / 5 = 1600 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 4 / 5);
    }
}
