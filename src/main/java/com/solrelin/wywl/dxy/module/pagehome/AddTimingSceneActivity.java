/*
 * Edits one timed condition of a scene and returns it to the calling screen as a result Intent.
 * initData loads the caller's extras into the hour and minute wheels, the week boxes and
 * execPeriod, then showPeriod draws the period label and the week rows. The period row opens
 * DoNumberActivity, and its reply is mapped back to a period code, re-ticking the boxes for custom
 * days. Save turns the period into a day string; delete skips that. Both read and write the shared
 * execPeriod and weeks.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.SelectTimeBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.List;

/**
 * One time condition of a scene, edited here and handed back to the caller (nothing is sent):
 * "execTime" ("HH:mm"), "execPeriod" (10 once, 20 every day, 30 workdays, 40 the days in
 * "execDays", digits 0 = Sunday to 6 = Saturday), and the caller's row "resetone" (-1 when adding).
 * The "do" row picks the period on DoNumberActivity; for custom days the week boxes show. Delete
 * hands back "delete" for the row.
 */
public class AddTimingSceneActivity extends BaseActivity {

    /**
     * Tags the DoNumberActivity request; onActivityResult ignores replies carrying any other code.
     */
    private static final int REQUESTCODE_DONUMBER = 120;

    @BindView(R.id.picker_hour)
    NumberPickerView pickerHour;
    @BindView(R.id.picker_minute)
    NumberPickerView pickerMinute;
    @BindView(R.id.cb_week0)
    CheckBox cbWeek0;
    @BindView(R.id.cb_week1)
    CheckBox cbWeek1;
    @BindView(R.id.cb_week2)
    CheckBox cbWeek2;
    @BindView(R.id.cb_week3)
    CheckBox cbWeek3;
    @BindView(R.id.cb_week4)
    CheckBox cbWeek4;
    @BindView(R.id.cb_week5)
    CheckBox cbWeek5;
    @BindView(R.id.cb_week6)
    CheckBox cbWeek6;
    @BindView(R.id.lt_do)
    LinearLayout ltDo;
    @BindView(R.id.tv_todo)
    TextView tvTodo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lt_showweek)
    LinearLayout ltShowweek;
    @BindView(R.id.lt_week)
    LinearLayout ltweek;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.tv_weekcontent)
    TextView tvWeekcontent;

    private Context context;
    /**
     * Box index i is compared with names[i] in onActivityResult, so index 0 is Sunday and index 6
     * is Saturday.
     */
    private CheckBox[] weeks;
    /**
     * Period code, starting at 10. Any value other than 20, 30 or 40 is shown as once and saved
     * with empty days.
     */
    private int execPeriod = 10;
    /**
     * Index of the caller's row, returned unchanged with every result. It is -1 when the extra is
     * missing.
     */
    private int resetone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_addtimingscene;
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.settimeclock));
        title_right.setText(UIUtils.getString(context, R.string.control_save));
        title_right.setVisibility(View.VISIBLE);
        // Built after the views are bound; this order fixes the index for each day.
        weeks = new CheckBox[]{cbWeek0, cbWeek1, cbWeek2, cbWeek3, cbWeek4, cbWeek5, cbWeek6};
        TimingPicks.initWheels(context, pickerHour, pickerMinute);
        for (CheckBox week : weeks) {
            // Any tick or untick rebuilds the summary line from all seven boxes, not just the one
            // that changed.
            week.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tvWeekcontent.setText(TimingPicks.weekDetail(context, TimingPicks.days(weeks)));
                }
            });
        }
        ViewUtils.setOnClickListeners(this, ltDo, ltShowweek, tvSave, tvDelete);
    }

    @Override
    protected void initData() {
        resetone = getIntent().getIntExtra("resetone", -1);
        // A missing extra falls back to 10, the same as the field's starting value.
        execPeriod = getIntent().getIntExtra("execPeriod", 10);
        TimingPicks.setTime(pickerHour, pickerMinute, getIntent().getStringExtra("execTime"));
        TimingPicks.setDays(weeks, getIntent().getStringExtra("execDays"));
        // Delete is offered only for a row that already exists (index 0 or more).
        tvDelete.setVisibility(resetone >= 0 ? View.VISIBLE : View.GONE);
        // Runs after setDays, so the summary reflects the boxes loaded from "execDays".
        showPeriod();
    }

    /**
     * Picks the label for the current code and shows both week rows only for 40. For example, 40
     * shows do_custom with the rows visible; 10 or an unknown code such as 0 shows do_once with
     * both rows gone.
     */
    private void showPeriod() {
        int name;
        switch (execPeriod) {
            case 20:
                name = R.string.do_everyday;
                break;
            case 30:
                name = R.string.do_workday;
                break;
            case 40:
                name = R.string.do_custom;
                break;
            default:
                name = R.string.do_once;
                break;
        }
        tvTodo.setText(UIUtils.getString(context, name));
        ltShowweek.setVisibility(execPeriod == 40 ? View.VISIBLE : View.GONE);
        ltweek.setVisibility(execPeriod == 40 ? View.VISIBLE : View.GONE);
        // Recomputed here too, so the summary matches boxes ticked in code by onActivityResult.
        tvWeekcontent.setText(TimingPicks.weekDetail(context, TimingPicks.days(weeks)));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_do:
                Intent intent = new Intent(this, DoNumberActivity.class);
                // The current label and week summary go out as "name" and "weeks". The reply
                // returns under REQUESTCODE_DONUMBER.
                intent.putExtra("name", tvTodo.getText().toString());
                intent.putExtra("weeks", tvWeekcontent.getText().toString());
                UIUtils.startActivityForResult(intent, REQUESTCODE_DONUMBER);
                break;
            case R.id.lt_showweek:
                // Toggles only the row of boxes; the row that was tapped stays visible.
                ltweek.setVisibility(ltweek.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.title_right:
            case R.id.tv_save:
                // The days come from the period: 20 gives "0123456", 30 gives "12345" (Monday to
                // Friday, with 0 as Sunday), 40 gives the ticked boxes, and anything else gives
                // "". A custom period with nothing ticked shows a toast and returns before finish,
                // so the screen stays open.
                String days;
                if (execPeriod == 20) {
                    days = "0123456";
                } else if (execPeriod == 30) {
                    days = "12345";
                } else if (execPeriod == 40) {
                    days = TimingPicks.days(weeks);
                    if (TextUtils.isEmpty(days)) {
                        UIUtils.showToast(UIUtils.getString(context, R.string.control_pick_days));
                        return;
                    }
                } else {
                    days = "";
                }
                // The result carries time, days, period and the row index, so the caller can tell
                // which row it belongs to.
                Intent result = new Intent();
                result.putExtra("execTime", TimingPicks.time(pickerHour, pickerMinute));
                result.putExtra("execDays", days);
                result.putExtra("execPeriod", execPeriod);
                result.putExtra("resetone", resetone);
                setResult(RESULT_OK, result);
                finish();
                break;
            case R.id.tv_delete:
                // This result has no time or days; the caller tells it apart by "delete" being
                // true.
                Intent delete = new Intent();
                delete.putExtra("delete", true);
                delete.putExtra("resetone", resetone);
                setResult(RESULT_OK, delete);
                finish();
                break;
        }
    }

    /**
     * Compares the returned "name" with the four localized labels, so the mapping holds only if
     * DoNumberActivity returns exactly those strings. A null or unmatched name falls to 10, and a
     * cancelled reply changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_DONUMBER && data != null) {
            String name = data.getStringExtra("name");
            if (UIUtils.getString(context, R.string.do_everyday).equals(name)) {
                execPeriod = 20;
            } else if (UIUtils.getString(context, R.string.do_workday).equals(name)) {
                execPeriod = 30;
            } else if (UIUtils.getString(context, R.string.do_custom).equals(name)) {
                execPeriod = 40;
                // The custom list names the ticked days.
                List<SelectTimeBean> picked = JsonUtils.parseJsonToList(data.getStringExtra("data"),
                        new TypeToken<List<SelectTimeBean>>() {
                        }.getType());
                // Same order as weeks, so box i is ticked when any returned title equals the label
                // for that day.
                int[] names = {R.string.Sun, R.string.Mon, R.string.Tue, R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat};
                // Every box is set, ticked or not, so days missing from the list are cleared. A
                // null parse leaves all seven unticked.
                for (int i = 0; i < weeks.length; i++) {
                    boolean ticked = false;
                    if (picked != null) {
                        for (SelectTimeBean bean : picked) {
                            if (UIUtils.getString(context, names[i]).equals(bean.getTitle())) {
                                ticked = true;
                            }
                        }
                    }
                    weeks[i].setChecked(ticked);
                }
            } else {
                execPeriod = 10;
            }
            // Refreshes the label, row visibility and summary for the new period.
            showPeriod();
        }
    }
}
