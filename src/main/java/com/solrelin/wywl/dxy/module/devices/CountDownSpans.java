package com.solrelin.wywl.dxy.module.devices;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CountdownTimeItem;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.function.IntFunction;

/**
 * What the two countdown screens share (CountDownFragment, a page of a device's timing screen, and
 * CountDownActivity): the span choice of 1, 3 or 5 minutes or a custom hours:minutes, the picked
 * one shown selected; starting a countdown of that span or stopping the running one on the
 * server; and the seconds left of the countdown the server reports.
 */
public class CountDownSpans {

    private final Context context;
    private final View[] spans;
    private final TextView custom;
    /**
     * The custom row's text for a picked span of seconds.
     */
    private final IntFunction<String> customText;
    /**
     * The chosen span in seconds; 0 until one is picked.
     */
    private int seconds;

    public CountDownSpans(Context context, View one, View three, View five, TextView custom, IntFunction<String> customText) {
        this.context = context;
        this.spans = new View[]{one, three, five, custom};
        this.custom = custom;
        this.customText = customText;
    }

    private void pick(int span, View picked) {
        seconds = span;
        for (View view : spans) {
            view.setSelected(view == picked);
        }
        if (picked != custom) {
            custom.setText(UIUtils.getString(context, R.string.control_custom));
        }
    }

    /**
     * Handles a tap on one of the span views (a custom span is picked on a 24-hour clock face);
     * false for any other view.
     */
    public boolean onClick(View v) {
        switch (v.getId()) {
            case R.id.lt_onem:
                pick(60, v);
                return true;
            case R.id.lt_threem:
                pick(180, v);
                return true;
            case R.id.lt_fivem:
                pick(300, v);
                return true;
            case R.id.tv_custom:
                new TimePickerDialog(context, (view, hourOfDay, minute) -> {
                    int span = hourOfDay * 3600 + minute * 60;
                    if (span > 0) {
                        pick(span, custom);
                        custom.setText(customText.apply(span));
                    }
                }, 0, 30, true).show();
                return true;
        }
        return false;
    }

    /**
     * The start/stop button: stops the running countdown (eventId not null), or starts one of the
     * chosen span that does todo when it ends; with no span chosen, asks for one.
     */
    public void startOrStop(HomeDataPresenter presenter, String category, String devno, String eventId, String todo) {
        if (eventId != null) {
            presenter.countdownStop(category, devno, eventId);
        } else if (seconds <= 0) {
            UIUtils.showToast(UIUtils.getString(context, R.string.control_pick_span));
        } else {
            presenter.countdownStart(category, devno, String.valueOf(System.currentTimeMillis() / 1000),
                    String.valueOf(seconds), todo);
        }
    }

    /**
     * Shows the running countdown (running) or, instead, the span choice with the "do" row free to
     * change; the button says what a tap does.
     */
    public void show(boolean running, View countdown, View choice, View todoRow, TextView button) {
        countdown.setVisibility(running ? View.VISIBLE : View.GONE);
        choice.setVisibility(running ? View.GONE : View.VISIBLE);
        todoRow.setEnabled(!running);
        button.setText(UIUtils.getString(context, running ? R.string.control_stop : R.string.control_start));
    }

    /**
     * Seconds left of the countdown the server reports (its detail), 0 when none runs.
     */
    public static int left(CountdownTimeItem item) {
        long now = System.currentTimeMillis() / 1000;
        if (item != null && "userStart".equals(item.getStatus()) && now - item.getStarttime() < item.getTimespan()) {
            return (int) (item.getTimespan() - (now - item.getStarttime()));
        }
        return 0;
    }
}
