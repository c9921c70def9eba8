/*
 * Shows and controls the server-side countdown of one device, using CountDownSpans for the span
 * choice, the start/stop request and the seconds left. initData asks the presenter for the
 * countdown detail. onSuccess turns the detail into either the running view (ring, ticking text,
 * end time) or the choice view. After a start or stop result it fetches the detail again, so the
 * screen follows the server. eventId is the shared state: it is set while a countdown runs,
 * cleared whenever the choice view is shown, and decides whether the button stops or starts.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.CountdownTimeItem;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RoundProgressBar;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The countdown page of a device's timing screen: the countdown the server runs for the device.
 * With none running the user picks a span (1, 3 or 5 minutes, or a custom hours:minutes) and
 * whether the device is switched off or on when it ends, and starts it; a running one counts down
 * in the ring and can be stopped. Arguments: "category", "devno" and "stategateway" (0: the
 * device is offline and nothing can be started or stopped).
 */
public class CountDownFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.fl_countdown)
    RelativeLayout flCountdown;
    @BindView(R.id.lt_onem)
    LinearLayout ltOnem;
    @BindView(R.id.lt_threem)
    LinearLayout ltThreem;
    @BindView(R.id.lt_fivem)
    LinearLayout ltFivem;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.lt_timeselect)
    LinearLayout ltTimeselect;
    @BindView(R.id.lt_do)
    LinearLayout ltDo;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.tv_todo)
    TextView tvTodo;
    @BindView(R.id.tv_timestop)
    TextView tvTimestop;
    @BindView(R.id.tv_state_countdown)
    TextView tvStateCountdown;
    @BindView(R.id.countdown_textview)
    TimeRunTextView countdownTextview;
    @BindView(R.id.roundProgress)
    RoundProgressBar roundProgress;

    private String category;
    private String devno;
    private int stategateway;
    private CountDownSpans spans;
    /**
     * What the device does when the countdown ends, TurnOff or TurnOn. The do row toggles it, and
     * a running countdown's reported value replaces it.
     */
    private String todo = "TurnOff";
    /**
     * The running countdown's event, null when none runs.
     */
    private String eventId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_countdown;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = bundle.getString("category");
            devno = bundle.getString("devno");
            stategateway = bundle.getInt("stategateway", 0);
        }
        // The custom span label is hours:minutes. For example, 5400 s gives 5400 / 3600 = 1 and
        // 5400 % 3600 / 60 = 30, shown as 1:30.
        spans = new CountDownSpans(context, ltOnem, ltThreem, ltFivem, tvCustom,
                span -> String.format(Locale.getDefault(), "%d:%02d", span / 3600, span % 3600 / 60));
        ViewUtils.setOnClickListeners(this, ltOnem, ltThreem, ltFivem, tvCustom, ltDo, btOk);
        countdownTextview.setTimeViewListener(new TimeRunTextView.OnTimeViewListener() {
            @Override
            public void onTimeStart() {
            }

            @Override
            public void onTimeEnd() {
                // The end is handled through UIUtils' handler and only while the fragment is still
                // added, so a timer ending after the fragment is detached does not touch its
                // views.
                UIUtils.getHandler().post(() -> {
                    if (isAdded()) {
                        showRunning(0, 0);
                    }
                });
            }

            @Override
            public void onTimeChange(long left) {
                // Progress counts down against the max set in showRunning; for example, a span of
                // 300 with 120 left leaves the ring 40% full.
                roundProgress.setProgress((int) left);
            }
        });
        showTodo();
        showRunning(0, 0);
    }

    @Override
    protected void initData() {
        myPresenter.countdownDetail(category, devno, null);
    }

    @Override
    public void onDestroyView() {
        // Resets the timer before the views are released, the same call showRunning makes when
        // nothing runs.
        countdownTextview.initTime();
        super.onDestroyView();
    }

    private void showTodo() {
        tvTodo.setText("TurnOn".equals(todo) ? "开启" : "关闭");
    }

    /**
     * Shows a running countdown of span seconds with left seconds left, or (left 0) the span
     * choice.
     */
    private void showRunning(int span, int left) {
        spans.show(left > 0, flCountdown, ltTimeselect, ltDo, btOk);
        if (left > 0) {
            roundProgress.setMax(span);
            roundProgress.setProgress(left);
            countdownTextview.startTime(left, "2");
            // Expected end time; 1000L keeps the product a long. At 14:00:00 with 90 s left it
            // shows 14:01.
            tvTimestop.setText(new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(new Date(System.currentTimeMillis() + left * 1000L)));
            tvStateCountdown.setText("TurnOn".equals(todo) ? "后开启" : "后关闭");
        } else {
            // Showing the choice drops the event, so the next button tap starts a countdown rather
            // than stopping one.
            eventId = null;
            countdownTextview.initTime();
        }
    }

    @Override
    protected void onChildClick(View v) {
        // Taps on the span views are handled by CountDownSpans and end here.
        if (spans.onClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.lt_do:
                todo = "TurnOn".equals(todo) ? "TurnOff" : "TurnOn";
                showTodo();
                break;
            case R.id.bt_ok:
                // A stategateway of 0, which is also the value when the argument is missing,
                // blocks both start and stop.
                if (stategateway == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                } else {
                    spans.startOrStop(myPresenter, category, devno, eventId, todo);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        switch (what) {
            case HttpConstants.CODE_COUNTDOWNDETAIL:
                CountdownTimeItem item = ((CountDownTime) object).getData();
                int left = CountDownSpans.left(item);
                if (left > 0) {
                    if (item.getTodo() != null) {
                        todo = item.getTodo();
                        showTodo();
                    }
                    showRunning(item.getTimespan(), left);
                    // Kept so the button now stops this countdown.
                    eventId = item.getEventId();
                } else {
                    showRunning(0, 0);
                }
                break;
            // After either of these results the detail is fetched again, which redraws the screen
            // from the server's state.
            case 66:
            case 67:
                myPresenter.countdownDetail(category, devno, null);
                break;
        }
    }

    @Override
    public void onfailed(int what, String msg) {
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
