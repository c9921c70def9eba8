/*
 * Shows the names from the region_cities string array in a plain one-line list under a "select
 * city" title. Choosing one sets the result and closes the screen.
 */
package com.solrelin.wywl.dxy.module.CitySelect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;

/**
 * Lists the cities a project can be located in; a tap returns RESULT_OK with the city's name in
 * the "city" extra.
 */
public class CityPickerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.region_activity_city_picker;
    }

    @Override
    protected void initView() {
        // titleBar comes from BaseActivity.
        titleBar.titleMiddle.setText(R.string.region_select_city);
    }

    @Override
    protected void initData() {
        // Final so the click listener can read it. The adapter shows the array in order, so a list
        // position is an index into it.
        final String[] cities = getResources().getStringArray(R.array.region_cities);
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("city", cities[position]);
                // Only a tap sets RESULT_OK; leaving another way sets no result here.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
