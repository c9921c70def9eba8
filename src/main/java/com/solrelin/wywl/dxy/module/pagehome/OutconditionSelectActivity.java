/*
 * Shows the options of one condition item as a single-choice list and returns the edited item to
 * the caller. initData reads the "position" extra and the JSON "data" extra, decodes them into a
 * DataBean, seeds selectindex from that bean and builds the list. A row tap or the title's right
 * button writes selectindex back into the bean and finishes with RESULT_OK. The result carries the
 * unchanged position and the bean encoded again as JSON. The list's height is set to the sum of
 * its rows, so all options are laid out at once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.OutconditionBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;

public class OutconditionSelectActivity extends BaseActivity {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    private OutconditionBean.DataBean databean;
    private CommonAdapter<OutconditionBean.DataBean.OptionsBean> adapter;
    /**
     * Holds the index value of the chosen option, which is compared with each option's getIndex()
     * rather than with its list position; -1 means nothing is chosen after a toggle-off tap.
     */
    private int selectindex;
    /**
     * Holds the caller's position extra, which is -1 when the extra is absent, and is echoed back
     * unchanged in every result.
     */
    private int POSITION;
    private String jsonout;

    /**
     * Requires databean to be non-null, so initData calls it only when the "data" extra is
     * present; getOptions() is read here.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<OutconditionBean.DataBean.OptionsBean>(OutconditionSelectActivity.this, databean.getOptions(), R.layout.item_select_outside) {
            @Override
            public void convert(ViewHolder viewHolder, OutconditionBean.DataBean.OptionsBean bean, int position) {
                viewHolder.setText(R.id.tv_title, bean.getSpecName());
                // Only the option whose index equals selectindex gets the mark image; every other
                // row is given resource id 0.
                if (selectindex == bean.getIndex()) {
                    viewHolder.setImageResource(R.id.iv_select, R.mipmap.home_my_current);
                } else {
                    viewHolder.setImageResource(R.id.iv_select, 0);
                }
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the option that is already chosen clears the choice. With selectindex 2,
                // tapping the option with index 2 sets -1, while tapping the option with index 3
                // sets 3. The result is sent at once, without a separate confirm tap.
                if (selectindex != adapter.getItem(position).getIndex()) {
                    selectindex = adapter.getItem(position).getIndex();
                } else {
                    selectindex = -1;
                }
                // The bean must carry the new index before it is encoded, because the result
                // carries only this JSON copy.
                databean.setSelectindex(selectindex);
                Intent intent = new Intent();
                intent.putExtra("position", POSITION);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                setResult(RESULT_OK, intent);
                finish();
                adapter.notifyDataSetChanged();

            }
        });
        /**
         * 计算listview的高度
         * 1.获取总的items的View,调用measure()方法测量出item的高度
         * 2.把所有的item的高度加在一起.加什么呢?加的是每一行item的高度,也就是 view.getMeasuredHeight()
         * 3.将总高度赋值给LayoutParams
         */
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, lvListview);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lvListview.getLayoutParams();
        // Adds one divider between each pair of rows. For example, three rows of 40 px with 1 px
        // dividers give 120 + 1 × 2 = 122.
        params.height = totalHeight + (lvListview.getDividerHeight() * (adapter.getCount() - 1));
        lvListview.setLayoutParams(params);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        POSITION = getIntent().getIntExtra("position", -1);
        jsonout = getIntent().getStringExtra("data");
        // With an empty or missing data extra, nothing is decoded and no adapter is set, so the
        // list stays empty and the title is not set.
        if (!TextUtils.isEmpty(jsonout)) {
            databean = JsonUtils.parseJsonToBean(jsonout, OutconditionBean.DataBean.class);
            selectindex = databean.getSelectindex();
            titleBar.titleMiddle.setText(databean.getAbilityName());
            initAdapter();
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The title's right button sends back the current selectindex in the same result shape as
        // a row tap.
        if (v.getId() == R.id.title_right) {
            databean.setSelectindex(selectindex);
            Intent intent = new Intent();
            intent.putExtra("position", POSITION);
            intent.putExtra("data", JsonUtils.parseBeantojson(databean));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
