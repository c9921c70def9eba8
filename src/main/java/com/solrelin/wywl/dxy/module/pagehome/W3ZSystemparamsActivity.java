/*
 * Lists two system-parameter entries for a W3Z device and opens the matching settings screen on a
 * tap. The item's position picks the screen: row 0 opens W3ZCarrierSetupActivity, and any other
 * row opens W3ZClosingenablesettingActivity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.widget.ListView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 系统参数 of a W3Z meter breaker: the operator setting and the closing-enable setting, each on its
 * own screen. Opened with "category" and "devno", which both screens get.
 */
public class W3ZSystemparamsActivity extends BaseActivity {

    /**
     * Order is significant, because the click handler maps by position: swapping the entries swaps
     * their targets, and a third entry would open the closing-enable screen.
     */
    private final List<String> items = Arrays.asList("运营商设置", "合闸使能设置");

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    @Override
    protected void initView() {
        // The title and the entry labels are fixed strings here, not resources.
        titleBar.titleMiddle.setText("系统参数");
        ListView listView = findViewById(R.id.lv_listview);
        listView.setAdapter(new CommonAdapter<String>(this, items, R.layout.item_parameter) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title, s);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, position == 0 ? W3ZCarrierSetupActivity.class : W3ZClosingenablesettingActivity.class);
            // Both extras are copied as strings from this screen's intent; if one is missing, null
            // is forwarded.
            intent.putExtra("category", getIntent().getStringExtra("category"));
            intent.putExtra("devno", getIntent().getStringExtra("devno"));
            UIUtils.startActivity(intent);
        });
    }

    /**
     * Empty: the list is fixed and needs no loading.
     */
    @Override
    protected void initData() {
    }
}
