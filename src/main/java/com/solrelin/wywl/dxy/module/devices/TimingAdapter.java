/*
 * Binds each ItemsBeanTimes timer to a ListView row for TimingFragment, showing the weekday text,
 * the start time, an on/off action label and an enabled checkbox image. Each bind attaches a new
 * EnabledToggleListener that holds this adapter, the bound item and its position, so a tap on the
 * checkbox reaches the fragment's presenter and the adapter's data list.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.ItemsBeanTimes;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.List;

class TimingAdapter extends CommonAdapter<ItemsBeanTimes> {
    final TimingFragment timingFragment;
    private TextView tvLable;
    private TextView tvTime;
    private TextView tvWeek;
    private ImageView cbSelect;

    TimingAdapter(TimingFragment timingFragment,Context context, List<ItemsBeanTimes> datas, int layoutId) {
        super(context, datas, layoutId);
        this.timingFragment=timingFragment;
    }

    /**
     * The view fields are reassigned on every bind, so they point at the row being bound only
     * during this call.
     */
    @Override
    public void convert(ViewHolder viewHolder, ItemsBeanTimes item, final int position) {
        tvLable = viewHolder.getView(R.id.tv_lable);
        tvTime = viewHolder.getView(R.id.tv_time);
        tvWeek = viewHolder.getView(R.id.tv_week);
        cbSelect = viewHolder.getView(R.id.cb_select);

        tvWeek.setText(item.getWeekDetail());
        tvTime.setText(item.getTimeOfBegin());
        // Any action other than exactly "TurnOn" gets the gray close style. A null action would
        // throw on equals.
        if (item.getActionBegin().equals("TurnOn")) {
            tvLable.setBackgroundResource(R.drawable.button_green);
            tvLable.setTextColor(timingFragment.getResources().getColor(R.color.green));
            tvLable.setText(UIUtils.getString(timingFragment.context, R.string.open));
        } else {
            tvLable.setBackgroundResource(R.drawable.button_gray_back);
            tvLable.setText(UIUtils.getString(timingFragment.context, R.string.close));
            tvLable.setTextColor(timingFragment.getResources().getColor(R.color.text_gray9));
        }
        // Only enabled == 1 shows the open checkbox. 0 or any other value shows the closed one.
        if (item.getEnabled() == 1) {
            cbSelect.setImageResource(R.mipmap.checkboxopen);
        } else {
            cbSelect.setImageResource(R.mipmap.checkboxclose);
        }
        cbSelect.setOnClickListener(new EnabledToggleListener(this, item,position));
    }
}
