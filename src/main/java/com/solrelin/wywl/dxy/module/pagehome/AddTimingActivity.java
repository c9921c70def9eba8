package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ItemsBeanTimes;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 添加/编辑定时: one timing of a device, kept by the server. The time comes from the hour and
 * minute wheels, the action (TurnOn / TurnOff) from the "do" row, the days from the seven week
 * boxes (box i is weekday i, 0 = Sunday; none ticked runs once). Opened with "category" and
 * "devno"; with "data" (the timing as JSON) it edits that timing and can delete it. A
 * "positionkey" of 0 or more names the key of a multi-key panel the timing belongs to.
 */
public class AddTimingActivity extends TimingEditActivity {

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_weekcontent)
    TextView tvWeekcontent;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String category;
    private String devno;
    private int positionkey;
    /**
     * The timing being edited; null when adding.
     */
    private ItemsBeanTimes timing;
    private String todo = "TurnOn";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_addtiming;
    }

    @Override
    protected void initView() {
        super.initView();
        CompoundButton.OnCheckedChangeListener weekListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvWeekcontent.setText(TimingPicks.weekDetail(context, TimingPicks.days(weeks)));
            }
        };
        for (CheckBox week : weeks) {
            week.setOnCheckedChangeListener(weekListener);
        }
        ViewUtils.setOnClickListeners(this, ltDo, ltShowweek, tvSave, tvDelete);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        positionkey = getIntent().getIntExtra("positionkey", -1);
        String data = getIntent().getStringExtra("data");
        timing = TextUtils.isEmpty(data) ? null : JsonUtils.parseJsonToBean(data, ItemsBeanTimes.class);
        if (timing != null) {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.control_edit_timing));
            tvDelete.setVisibility(View.VISIBLE);
            TimingPicks.setTime(pickerHour, pickerMinute, timing.getTimeOfBegin());
            if (timing.getActionBegin() != null) {
                todo = timing.getActionBegin();
            }
            TimingPicks.setDays(weeks, timing.getDaysOfWeek());
        } else {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.control_add_timing));
            tvDelete.setVisibility(View.GONE);
        }
        showTodo();
        tvWeekcontent.setText(TimingPicks.weekDetail(context, TimingPicks.days(weeks)));
        // The week boxes show when some are ticked; otherwise the row opens them.
        ltWeek.setVisibility(TimingPicks.days(weeks).isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showTodo() {
        tvTodo.setText(UIUtils.getString(context, "TurnOn".equals(todo) ? R.string.open : R.string.close));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_do:
                todo = "TurnOn".equals(todo) ? "TurnOff" : "TurnOn";
                showTodo();
                break;
            case R.id.tv_save:
                ItemsBeanTimes bean = timing != null ? timing : new ItemsBeanTimes();
                bean.setTimeOfBegin(TimingPicks.time(pickerHour, pickerMinute));
                bean.setActionBegin(todo);
                bean.setDaysOfWeek(TimingPicks.days(weeks));
                bean.setWeekDetail(TimingPicks.weekDetail(context, bean.getDaysOfWeek()));
                bean.setEnabled(1);
                if (positionkey >= 0) {
                    bean.setHeader("key" + (positionkey + 1));
                }
                if (timing != null) {
                    myPresenter.timerEdit(devno, timing.getUid(), todo, JsonUtils.parseBeantojson(bean));
                } else {
                    myPresenter.timerCreate(category, devno, todo, JsonUtils.parseBeantojson(bean));
                }
                break;
            case R.id.tv_delete:
                if (timing != null) {
                    myPresenter.timerDelete(devno, timing.getUid());
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        // 71: created or edited; 69: deleted. The list screen reloads on resume.
        if (what == HttpConstants.CODE_TIMERCREADT || what == HttpConstants.CODE_TIMERENABLE) {
            UIUtils.showToast(UIUtils.getString(context, what == HttpConstants.CODE_TIMERCREADT ? R.string.control_saved : R.string.control_deleted));
            finish();
        }
    }
}
