/*
 * Schedules one breaker action by starting a server countdown from now to a picked time of day,
 * then reads the countdown back to show or cancel it. Each start or stop is followed by a fresh
 * detail query, so the shown booking and the eventId used for cancelling always come from the
 * server's latest answer. The three radio buttons pick the action code, the time row fills hour
 * and minute, and showBooking keeps the label, the cancel link, the book button and eventId in
 * step.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.CountdownTimeItem;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 预约控制: books one action of a moulded-case breaker at a time of day (today, or tomorrow when the
 * time has passed): remote trip, remote close or a simulated test trip. The booking is the
 * server's device countdown running until that time; a running one is shown and can be cancelled.
 */
public class MccbAppointmentActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.cb_yctz)
    RadioButton cbYctz;
    @BindView(R.id.cb_ychz)
    RadioButton cbYchz;
    @BindView(R.id.cb_mnst)
    RadioButton cbMnst;
    @BindView(R.id.bt_click)
    Button btClick;
    @BindView(R.id.tv_yyzx)
    TextView tvYyzx;
    @BindView(R.id.lt_time)
    LinearLayout ltTime;
    @BindView(R.id.tv_time_yy)
    TextView tvTimeyy;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;

    /**
     * Category and device number come from the launching intent and go with every countdown call.
     */
    private String category;
    private String devno;
    /**
     * The picked time of day, -1 until one is picked.
     */
    private int hour = -1;
    /**
     * Only meaningful once hour is no longer -1.
     */
    private int minute;
    /**
     * The running booking's event, null when none runs.
     */
    private String eventId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_mccb_appointment;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("预约控制");
        ViewUtils.setOnClickListeners(this, btClick, ltTime, tvCancelTime);
        // Remote trip is the default action.
        cbYctz.setChecked(true);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // Starts from the no-booking state until the server's detail answer arrives.
        showBooking(null);
        myPresenter.countdownDetail(category, devno, null);
    }

    /**
     * Maps the checked radio button to the action code sent to the server; trip is the fallback
     * when neither other button is checked.
     */
    private String todo() {
        if (cbYchz.isChecked()) return "TurnOn";
        if (cbMnst.isChecked()) return "Test";
        return "TurnOff";
    }

    private static String todoName(String todo) {
        if ("TurnOn".equals(todo)) return "远程合闸";
        if ("Test".equals(todo)) return "模拟试跳";
        return "远程脱扣";
    }

    /**
     * Shows the running booking, or none.
     */
    private void showBooking(CountdownTimeItem item) {
        if (item == null) {
            eventId = null;
            tvYyzx.setText("暂无预约");
            tvCancelTime.setVisibility(View.GONE);
            btClick.setEnabled(true);
            return;
        }
        eventId = item.getEventId();
        // Start time and span are in seconds, so their sum is the booking's end; e.g. 1000 + 300
        // gives 1300 s, times 1000 for the Date. The long cast keeps that product in long
        // arithmetic.
        String at = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                .format(new Date((item.getStarttime() + (long) item.getTimespan()) * 1000));
        tvYyzx.setText(at + " " + todoName(item.getTodo()));
        tvCancelTime.setVisibility(View.VISIBLE);
        // Only one booking runs at a time: booking stays disabled until it ends or is cancelled.
        btClick.setEnabled(false);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_time:
                Calendar now = Calendar.getInstance();
                // The 24-hour picker opens at the current time; dismissing it without picking
                // leaves hour at -1.
                new TimePickerDialog(this, (view, hourOfDay, min) -> {
                    hour = hourOfDay;
                    minute = min;
                    tvTimeyy.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
                break;
            case R.id.bt_click:
                if (hour < 0) {
                    UIUtils.showToast("请选择预约时间");
                    return;
                }
                Calendar at = Calendar.getInstance();
                long nowSeconds = at.getTimeInMillis() / 1000;
                at.set(Calendar.HOUR_OF_DAY, hour);
                at.set(Calendar.MINUTE, minute);
                at.set(Calendar.SECOND, 0);
                // A time not later than now moves to tomorrow: at 22:30 a pick of 07:00 gives
                // 30600 seconds; picking the current minute also lands tomorrow, since seconds
                // were zeroed.
                if (at.getTimeInMillis() / 1000 <= nowSeconds) {
                    at.add(Calendar.DAY_OF_MONTH, 1);
                }
                long seconds = at.getTimeInMillis() / 1000 - nowSeconds;
                // The countdown starts now (epoch seconds) and runs for the computed number of
                // seconds.
                myPresenter.countdownStart(category, devno, String.valueOf(nowSeconds), String.valueOf(seconds), todo());
                break;
            case R.id.tv_cancel_time:
                if (eventId != null) {
                    myPresenter.countdownStop(category, devno, eventId);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        switch (what) {
            case HttpConstants.CODE_COUNTDOWNDETAIL:
                CountdownTimeItem item = ((CountDownTime) object).getData();
                long now = System.currentTimeMillis() / 1000;
                // Only a user-started countdown still running counts: start 1000, span 300, now
                // 1200 shows it; at now 1300 it counts as none.
                if (item != null && "userStart".equals(item.getStatus()) && now - item.getStarttime() < item.getTimespan()) {
                    showBooking(item);
                } else {
                    showBooking(null);
                }
                break;
            case HttpConstants.CODE_COUNTDOWNSTART:
                UIUtils.showToast("预约成功");
                // Re-queries rather than showing the booking locally, so eventId comes from the
                // server.
                myPresenter.countdownDetail(category, devno, null);
                break;
            case HttpConstants.CODE_COUNTDOWNSTOP:
                UIUtils.showToast("已取消预约");
                myPresenter.countdownDetail(category, devno, null);
                break;
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        // Failures only toast; the shown booking and button state stay as they were.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
