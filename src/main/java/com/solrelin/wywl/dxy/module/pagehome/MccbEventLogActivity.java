/*
 * Shows the breaker event-record menu, where each of five rows opens a history screen for the
 * device given in the launch intent. initData reads the category and devno extras, and initView
 * sets the title and makes this activity the click listener of all five rows. onViewClick passes
 * both extras on to the chosen screen. Three rows open MccbSYDLCXHistoryActivity and differ only
 * in the int extra type (0, 1 or 2), which that screen uses to pick the event kind. The other two
 * rows open MccbBHQZJHistoryActivity and MccbBHQTZHistoryActivity without a type.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * des:断路器事件记录
 */

public class MccbEventLogActivity extends BaseActivity {


    /**
     * ButterKnife fills these five rows before use, and each has a case in onViewClick.
     */
    @BindView(R.id.lt_sydlcx)
    LinearLayout ltSydlcx;
    @BindView(R.id.lt_bhqzj)
    LinearLayout ltBhqzj;
    @BindView(R.id.lt_bhqtz)
    LinearLayout ltBhqtz;
    @BindView(R.id.lt_sydlbj)
    LinearLayout ltSydlbj;
    @BindView(R.id.lt_sydljl)
    LinearLayout ltSydljl;
    /**
     * Both are copied unchanged into every intent started from here, and they stay null if the
     * launching intent lacks them.
     */
    private String devno;
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_mccbeventlog;
    }


    @Override
    protected void initData() {
        category=getIntent().getStringExtra("category");
        devno=getIntent().getStringExtra("devno");

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("事件记录");

        // Routes the clicks of all five rows to this activity, where onViewClick tells them apart
        // by id.
        ViewUtils.setOnClickListeners(this, ltSydlcx,ltBhqzj,ltBhqtz,ltSydlbj,ltSydljl);


    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // A new intent is built on each click, so no extras from an earlier click carry over.
        Intent intent = new Intent();

        // An id without a case falls through and starts nothing.
        switch (v.getId()) {

            // With type 0 the history screen queries event type lae.
            case R.id.lt_sydlcx://剩余电流超限 0
                intent.putExtra("type", 0);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.setClass(this, MccbSYDLCXHistoryActivity.class);
                UIUtils.startActivity(intent);
                break;


            // No type extra is needed here because a separate screen class handles this kind.
            case R.id.lt_bhqzj:

                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.setClass(this, MccbBHQZJHistoryActivity.class);
                UIUtils.startActivity(intent);
                break;

            case R.id.lt_bhqtz:

                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.setClass(this, MccbBHQTZHistoryActivity.class);
                UIUtils.startActivity(intent);
                break;

            // With type 1 the same history screen queries event type m.
            case R.id.lt_sydlbj://剩余电流预警 1
                intent.putExtra("type", 1);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.setClass(this, MccbSYDLCXHistoryActivity.class);
                UIUtils.startActivity(intent);
                break;

            // With type 2 the history screen falls into its last branch and queries event type lr.
            case R.id.lt_sydljl://剩余电流记录 2
                intent.putExtra("type", 2);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.setClass(this, MccbSYDLCXHistoryActivity.class);
                UIUtils.startActivity(intent);
                break;



        }

    }


}
