/*
 * Edits a monthly self-check schedule made of an on/off switch, a day of the month and a time of
 * day. initData seeds day, hour and minute from the device-parameter JSON or the schedule JSON in
 * the intent, reading the schedule JSON second so its values win when both are given. The day and
 * time pickers then overwrite these fields, and showSchedule redraws both labels from them. Saving
 * takes one of two paths. With device parameters present, it returns them to the caller and
 * finishes at once. Otherwise it builds or updates the schedule and sends it through the
 * presenter, closing only when onSuccess reports the self-check code.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.E1DevparamsBean;
import com.solrelin.wywl.dxy.bean.W3ParaDate;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 定时自检: the monthly leakage self-check (on/off, day of the month and time). Opened with a
 * device's parameters in "data" (E1DevparamsBean), it hands the changed parameters back in
 * "devParams"; opened with "category" and "devno" (and the current "w3ParaDate"), it saves the
 * schedule to the server itself.
 */
public class CheckSelfActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.cb_checkself)
    CheckBox cbCheckself;
    @BindView(R.id.tv_checkselefday)
    TextView tvCheckselefday;
    @BindView(R.id.tv_checkseleftime)
    TextView tvCheckseleftime;
    @BindView(R.id.lt_checkselftime)
    LinearLayout ltCheckselftime;
    @BindView(R.id.lt_day)
    LinearLayout ltDay;
    @BindView(R.id.lt_time)
    LinearLayout ltTime;

    /**
     * When non-null, this decides save's path: the schedule goes back to the caller as a result
     * instead of being sent to the server.
     */
    private E1DevparamsBean e1DevparamsBean;
    /**
     * save updates this object in place, or creates it there when the "w3ParaDate" extra was
     * absent.
     */
    private W3ParaDate w3ParaDate;
    private String category;
    private String devno;

    /**
     * These default to day 1 at 10:00 until initData overwrites them. A stored day of 0 or less
     * keeps the previous day instead.
     */
    private int day = 1;
    private int hour = 10;
    private int minute;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkself;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("定时自检");
        titleBar.titleRight.setText(R.string.save);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltDay, ltTime);
        // The time rows follow the switch at once. A hidden schedule is still saved, with switcher
        // 0 and the last day and time.
        cbCheckself.setOnCheckedChangeListener((buttonView, isChecked) ->
                ltCheckselftime.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        devno = intent.getStringExtra("devno");
        boolean enabled = false;
        String data = intent.getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            e1DevparamsBean = JsonUtils.parseJsonToBean(data, E1DevparamsBean.class);
        }
        // Hour and minute are copied as stored with no range check, and only the day falls back
        // when not positive. For example, a stored check of d=0, h=8, m=30 shows 每月1日 08:30.
        if (e1DevparamsBean != null && e1DevparamsBean.getCheck() != null) {
            E1DevparamsBean.CheckBean check = e1DevparamsBean.getCheck();
            enabled = check.getSwitcher() == 1;
            day = check.getD() > 0 ? check.getD() : day;
            hour = check.getH();
            minute = check.getM();
        }
        String w3 = intent.getStringExtra("w3ParaDate");
        if (!TextUtils.isEmpty(w3)) {
            w3ParaDate = JsonUtils.parseJsonToBean(w3, W3ParaDate.class);
        }
        // This is read after the device parameters, so when both extras are present the schedule's
        // values overwrite theirs.
        if (w3ParaDate != null) {
            enabled = w3ParaDate.isEnabled();
            day = w3ParaDate.getDayOfMonth() > 0 ? w3ParaDate.getDayOfMonth() : day;
            hour = w3ParaDate.getHour();
            minute = w3ParaDate.getMin();
        }
        cbCheckself.setChecked(enabled);
        // Visibility is set here as well as through setChecked because the listener runs only when
        // the checked state changes. An unchanged box would otherwise leave the row as laid out.
        ltCheckselftime.setVisibility(enabled ? View.VISIBLE : View.GONE);
        showSchedule();
    }

    private void showSchedule() {
        tvCheckselefday.setText("每月" + day + "日");
        // %02d pads each part, so hour 9 and minute 5 show as 09:05.
        tvCheckseleftime.setText(String.format("%02d:%02d", hour, minute));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_day:
                // Days 1 to 28, so the check runs in every month.
                String[] days = new String[28];
                for (int i = 0; i < days.length; i++) {
                    days[i] = (i + 1) + "日";
                }
                // which is the 0-based index into days, so picking the third item, 3日, stores day
                // 3.
                new AlertDialog.Builder(this).setItems(days, (dialog, which) -> {
                    day = which + 1;
                    showSchedule();
                }).show();
                break;
            case R.id.lt_time:
                // The picker opens on the current hour and minute, in 24-hour mode because the
                // last argument is true.
                new TimePickerDialog(this, (view, hourOfDay, min) -> {
                    hour = hourOfDay;
                    minute = min;
                    showSchedule();
                }, hour, minute, true).show();
                break;
            case R.id.title_right:
                save();
                break;
        }
    }

    private void save() {
        int switcher = cbCheckself.isChecked() ? 1 : 0;
        // Device-parameter path: a fresh CheckBean replaces the old check, and the whole parameter
        // set goes back as JSON under "devParams". Nothing is sent from here, and the return keeps
        // the server path below from running too.
        if (e1DevparamsBean != null) {
            E1DevparamsBean.CheckBean check = new E1DevparamsBean.CheckBean();
            check.setSwitcher(switcher);
            check.setD(day);
            check.setH(hour);
            check.setM(minute);
            e1DevparamsBean.setCheck(check);
            Intent intent = new Intent();
            intent.putExtra("devParams", JsonUtils.parseBeantojson(e1DevparamsBean));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (w3ParaDate == null) {
            w3ParaDate = new W3ParaDate();
        }
        w3ParaDate.setEnabled(switcher == 1);
        w3ParaDate.setDayOfMonth(day);
        w3ParaDate.setHour(hour);
        w3ParaDate.setMin(minute);
        // Server path: the activity stays open until onSuccess arrives with CODE_SETSELFCHECK. A
        // failure only shows the message, so the user can save again.
        myPresenter.setSelfChek(category, devno, JsonUtils.parseBeantojson(w3ParaDate));
    }

    @Override
    public void onSuccess(int type, Object data) {
        // Replies with any other code are ignored.
        if (type == HttpConstants.CODE_SETSELFCHECK) {
            UIUtils.showToast(UIUtils.getString(this, R.string.savesuccess));
            finish();
        }
    }

    @Override
    public void onfailed(int type, String msg) {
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
