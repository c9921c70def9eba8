package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.CountdownTimeItem;
import com.solrelin.wywl.dxy.bean.ZelpCountdownTime;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.devices.CountDownSpans;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.List;

/**
 * 倒计时: a device's countdown, run by the server. With none running, the user picks a span (1, 3
 * or 5 minutes, or a custom hours:minutes) and what happens when it ends (the "do" row), and
 * starts it; the span then counts down on screen, and the button stops it. Opened with "category"
 * and "devno"; a "positionkey" of 0 or more picks one key of a multi-key panel, whose countdown and
 * actions come from the panel's list.
 */
public class CountDownActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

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

    private Context context;
    private String category;
    private String devno;
    private int positionkey;
    private CountDownSpans spans;
    private String todo = "TurnOff";
    /**
     * What todo can be, with the text shown for each (a panel key's own list, or on/off).
     */
    private String[] todoKeys = {"TurnOff", "TurnOn"};
    private String[] todoNames;
    /**
     * The running countdown's event (null when none runs) and its seconds left.
     */
    private String eventId;
    private int left;
    /**
     * The Handler is created on the activity's thread, so tick runs there and may touch views.
     */
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // left is decremented before the check, so with left at 1 the next tick ends the
            // countdown without ever showing 00:00.
            left--;
            if (left <= 0) {
                showRunning(false);
                return;
            }
            tvTimestop.setText(format(left));
            // tick reposts itself. Only one tick stays pending because showRunning removes any
            // earlier one before posting.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_countdown;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.control_countdown));
        todoNames = new String[]{UIUtils.getString(context, R.string.close), UIUtils.getString(context, R.string.open)};
        // CountDownSpans receives the span views and this class's format method as its formatter.
        spans = new CountDownSpans(this, ltOnem, ltThreem, ltFivem, tvCustom, CountDownActivity::format);
        ViewUtils.setOnClickListeners(this, ltOnem, ltThreem, ltFivem, tvCustom, ltDo, btOk);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The default of -1, used when the extra is missing, makes load ask for the single-device
        // detail.
        positionkey = getIntent().getIntExtra("positionkey", -1);
        showTodo();
        // The screen starts on the span choice until a detail reply says a countdown is running.
        showRunning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the shown state each time the screen returns to the foreground.
        load();
    }

    private void load() {
        if (positionkey >= 0) {
            myPresenter.countdownDetailZelp(category, devno);
        } else {
            myPresenter.countdownDetail(category, devno, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops it from firing on the views after the activity is gone.
        handler.removeCallbacks(tick);
    }

    private void showTodo() {
        for (int i = 0; i < todoKeys.length; i++) {
            if (todoKeys[i].equals(todo)) {
                tvTodo.setText(todoNames[i]);
                return;
            }
        }
        todo = todoKeys[0];
        tvTodo.setText(todoNames[0]);
    }

    /**
     * Shows the running countdown (seconds left in left) or the span choice.
     */
    private void showRunning(boolean running) {
        // Clearing first prevents a second tick loop when showRunning(true) is called while one
        // already runs, which happens on every reload.
        handler.removeCallbacks(tick);
        spans.show(running, flCountdown, ltTimeselect, ltDo, btOk);
        if (running) {
            tvTimestop.setText(format(left));
            // This matches by suffix, so any action key ending in "TurnOn" shows the later-open
            // text, and every other key shows the later-close text.
            tvStateCountdown.setText(UIUtils.getString(context, todo.endsWith("TurnOn") ? R.string.lateropen : R.string.laterclose));
            handler.postDelayed(tick, 1000);
        } else {
            // eventId is null whenever no countdown is shown, and it is the value bt_ok passes to
            // startOrStop.
            eventId = null;
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // CountDownSpans handles clicks on the span views first. Only clicks it does not claim
        // reach the do row and the button.
        if (spans.onClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.lt_do:
                for (int i = 0; i < todoKeys.length; i++) {
                    if (todoKeys[i].equals(todo)) {
                        todo = todoKeys[(i + 1) % todoKeys.length];
                        break;
                    }
                }
                showTodo();
                break;
            case R.id.bt_ok:
                spans.startOrStop(myPresenter, category, devno, eventId, todo);
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        switch (what) {
            case HttpConstants.CODE_COUNTDOWNDETAIL:
                CountdownTimeItem item = ((CountDownTime) object).getData();
                // CountDownSpans.left supplies the seconds left; zero or less means nothing is
                // running.
                left = CountDownSpans.left(item);
                if (left > 0) {
                    eventId = item.getEventId();
                    if (item.getTodo() != null) {
                        todo = item.getTodo();
                        showTodo();
                    }
                    showRunning(true);
                } else {
                    showRunning(false);
                }
                break;
            case HttpConstants.CODE_COUNTDOWNDETAILZELP:
                // The reply object is serialised to JSON and parsed again into ZelpCountdownTime
                // rather than cast.
                ZelpCountdownTime zelp = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(object), ZelpCountdownTime.class);
                // A reply whose list is missing or shorter than positionkey is dropped, leaving
                // the screen as it was.
                if (zelp == null || zelp.getData() == null || positionkey >= zelp.getData().size()) {
                    break;
                }
                ZelpCountdownTime.DataBean key = zelp.getData().get(positionkey);
                titleBar.titleMiddle.setText(key.getTitle());
                List<ZelpCountdownTime.DataBean.ActionsBean> actions = key.getActions();
                if (actions != null && !actions.isEmpty()) {
                    todoKeys = new String[actions.size()];
                    todoNames = new String[actions.size()];
                    for (int i = 0; i < actions.size(); i++) {
                        todoKeys[i] = actions.get(i).getKey();
                        todoNames[i] = actions.get(i).getValue();
                    }
                }
                // Here a positive content is the seconds left, and the item carries the event id
                // and the operation.
                if (key.getContent() > 0 && key.getItem() != null) {
                    eventId = key.getItem().getEventId();
                    left = key.getContent();
                    if (key.getItem().getOperation() != null) {
                        todo = key.getItem().getOperation();
                    }
                    showTodo();
                    showRunning(true);
                } else {
                    showTodo();
                    showRunning(false);
                }
                break;
            case 66:
            case 67:
                // Started or stopped: the caller shows the countdown on return, and the detail
                // is read again here.
                setResult(RESULT_OK);
                load();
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

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    static String format(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format("%d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }
}
