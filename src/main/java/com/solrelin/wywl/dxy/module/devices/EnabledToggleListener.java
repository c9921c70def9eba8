package com.solrelin.wywl.dxy.module.devices;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ItemsBeanTimes;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * Flips a timer's enabled flag through the presenter. The local row is updated at once, without
 * waiting for the result.
 */
class EnabledToggleListener implements View.OnClickListener {
    final TimingAdapter adapter;
    final ItemsBeanTimes times;
    final int position;

    EnabledToggleListener(TimingAdapter adapter, ItemsBeanTimes times, int position) {
        this.adapter = adapter;
        this.times = times;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.timingFragment.stategateway == 0) {
            UIUtils.showToast(UIUtils.getString(adapter.timingFragment.context, R.string.deviceoutline_cannotoperation));
        } else {
            // The decision reads the bound item, but the write goes to the adapter's list at position. These
            // match only while the list has not been replaced since the bind.
            adapter.timingFragment.toggling = true;
            if (times.getEnabled() == 0) {
                adapter.timingFragment.myPresenter.timerEnable(adapter.timingFragment.devno, times.getUid(), 1);
                adapter.getDataList().get(position).setEnabled(1);
            } else {
                adapter.timingFragment.myPresenter.timerEnable(adapter.timingFragment.devno, times.getUid(), 0);
                adapter.getDataList().get(position).setEnabled(0);
            }
            // The fragment's adapter field is the TimingAdapter this listener belongs to, so the
            // row redraws with the new flag.
            adapter.timingFragment.adapter.notifyDataSetChanged();
        }

    }
}
