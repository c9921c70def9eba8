/*
 * Lets the user choose how often a task runs and returns that choice to the calling activity. The
 * list starts with four options and preselects the one whose title equals the "name" extra; a row
 * click selects one option only. Confirming on the fourth option switches the same list to seven
 * weekdays with multi-select, preselected from the "weeks" extra. A second confirm then returns
 * the custom title plus the selected days as JSON.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.SelectTimeBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行次数
 */
public class DoNumberActivity extends BaseActivity {

    @BindView(R.id.lv_listview)
    ListView listView;
    private CommonAdapter<SelectTimeBean> adapter;
    /**
     * Rows shown by the adapter. They start as four options and are replaced in place by seven
     * weekdays in custom mode; the row count tells the confirm handler which stage it is in.
     */
    private List<SelectTimeBean> mDatas = new ArrayList<>();
    /**
     * Set in initView and read by initAdapter for string lookups, so initAdapter depends on
     * initView having run first.
     */
    private Context context;
    private String typename;
    /**
     * Previously chosen days held in one string. Each weekday title found in it is preselected.
     */
    private String weeks;
    //选择的点击的position
    public int clickPosition;
    //自定义
    private int TYPE = 0;

    @Override
    protected int getLayoutId() {

        return R.layout.layout_activity_listview;
    }

    @Override
    protected void initData() {
        typename = getIntent().getStringExtra("name");
        weeks = getIntent().getStringExtra("weeks");
        initAdapter();
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.numberofexecutions));
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.confirm));
        titleBar.titleRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // Index 3 is the custom option. In weekday mode clickPosition still holds 3,
                // because multi-select clicks never change it, so TYPE stays 1.
                if (clickPosition == 3) {
                    //自定义
                    TYPE = 1;
                } else {
                    TYPE = 0;
                }
                //保存
                if (adapter.getCount() == 7) {
                    // Seven rows means the weekday list is showing. Only the checked days are
                    // returned, in Monday-to-Sunday order, as JSON under data, with the custom
                    // title as name.
                    List<SelectTimeBean> list = new ArrayList<>();
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).isSelect()) {
                            list.add(mDatas.get(i));
                        }
                    }
                    //周一至周日选择了
                    Intent intent = new Intent();
                    intent.putExtra("name", UIUtils.getString(context, R.string.do_custom));
                    intent.putExtra("data", JsonUtils.parseBeantojson(list));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // A plain option returns just its title. The custom option instead rebuilds
                    // the list as weekdays and keeps the screen open for a second confirm.
                    if (TYPE == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("name",mDatas.get(clickPosition).getTitle());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }else {
                        //周一至周日列表
                        mDatas.clear();
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Mon), false));
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Tue), false));
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Wed), false));
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Thu), false));
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Fri), false));
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Sat), false));
                        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.Sun), false));

                        if (!TextUtils.isEmpty(weeks)) {
                            for (int i = 0; i < mDatas.size(); i++) {
                                // contains is a substring test, so a weeks string that includes
                                // the titles of two days preselects both of them.
                                if (weeks.contains(mDatas.get(i).getTitle())) {
                                    mDatas.get(i).setSelect(true);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }


                }

                break;
        }
    }

    /**
     * Builds the four options with the first one preselected. If name matches a title, that row
     * alone is selected and clickPosition points to it. If name matches none, every row ends up
     * unselected while clickPosition keeps its previous value.
     */
    private void initAdapter() {
        mDatas.clear();
        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.do_once), true));
        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.do_everyday), false));
        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.do_workday), false));
        mDatas.add(new SelectTimeBean(UIUtils.getString(context, R.string.do_custom), false));

        if (!TextUtils.isEmpty(typename)) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getTitle().equals(typename)) {
                    mDatas.get(i).setSelect(true);
                    clickPosition = i;
                } else {
                    mDatas.get(i).setSelect(false);
                }
            }
        }

        adapter = new CommonAdapter<SelectTimeBean>(this, mDatas, R.layout.item_time_custom) {
            // Reassigned for each bound row, so it only ever holds the icon of the row currently
            // being converted.
            private ImageView ivSelect;

            @Override
            public void convert(ViewHolder holder, SelectTimeBean selectTimeBean, int position) {
                holder.setText(R.id.tv_title, selectTimeBean.getTitle());
                ivSelect = holder.getView(R.id.iv_select);
                if (selectTimeBean.isSelect()) {
                    ivSelect.setImageResource(R.mipmap.home_my_current);
                } else {
                    ivSelect.setImageResource(R.mipmap.home_my_currentunselect);
                }

            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With TYPE 0 the rows are single-select and the clicked position is recorded for
                // confirm. With TYPE 1, the weekday list, each row toggles on its own.
                if (TYPE == 0) {
                    //选择
                    clickPosition = position;
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i == position) {
                            mDatas.get(position).setSelect(true);
                        } else {
                            mDatas.get(i).setSelect(false);
                        }
                    }

                } else {
                    //自定义,是否选中
                    mDatas.get(position).setSelect(!mDatas.get(position).isSelect());
                }
                adapter.notifyDataSetChanged();

            }
        });
    }
}
