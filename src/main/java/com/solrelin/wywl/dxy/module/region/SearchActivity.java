/*
 * Lets the user search areas and projects by keyword within one area, then open a result. As the
 * box is edited, the right-hand button switches between a search label and a close label. Pressing
 * it with text hides the history panel and asks RegionPresenter.searchList for matches, using the
 * areaId from the intent. It also stores the keyword through HistorySearchUtil and redraws the
 * history chips. Results come back through onSuccess or onfailed into a CommonAdapter on the
 * ListView, and VaryViewHelper switches between an empty layout and the list. Tapping a history
 * chip fills the box and replays that same button click.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.HistorySearchUtil;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAdapter;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAsListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete_search)
    ImageView ivDeleteSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.lt_search)
    LinearLayout ltSearch;
    /**
     * Replaced with a new instance after each search rather than notified of changes.
     */
    MyFlowAdapter historyAdapter;
    /**
     * Keywords in display order, which is the reverse of the order queryHistorySearchList returns;
     * historyAdapter reads this same list until the next rebuild.
     */
    List<String> historyList = new ArrayList<>();
    @BindView(R.id.flow)
    XXFlowAsListView flow;

    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.rt_history)
    RelativeLayout rtHistory;

    private CommonAdapter<RegionAreaList.DataBean> adapter;
    private List<RegionAreaList.DataBean> mDatas = new ArrayList<>();
    /**
     * Read from the intent extra "areaId", or 0 if it is absent, and sent with every search
     * request.
     */
    private int areaId = 0;

    private void addTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit. An empty box, for example after the clear icon sets "", turns
                // the button back to 取消. onViewClick chooses between searching and closing by text
                // length, not by the label.
                if (s != null && s.length() > 0) {
                    tvCancle.setText("搜索");
                    ivDeleteSearch.setVisibility(View.VISIBLE);
                } else {
                    tvCancle.setText("取消");
                    ivDeleteSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads the stored keywords once at start and reverses them, so a stored order a, b, c shows
     * as c, b, a; the returned list itself becomes historyList.
     */
    private void getCachSeach() {
        historyList = HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList();
        Collections.reverse(historyList);
        historyAdapter = new MyFlowAdapter(this, historyList);
        flow.setAdapter(historyAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        tvCancle.setOnClickListener(this);
        ivDeleteSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // Wraps the result list so it can be swapped for layout_empty_search. It must exist before
        // any search, because the search click and both callbacks use it.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, lvListview, R.layout.layout_empty_search,null);
    }

    private VaryViewHelper varyViewHelper;

    /**
     * 清空历史记录
     */
    public void clearHistory() {
        // Removes the chip views directly as well as clearing the data, because the flow layout is
        // not given a new adapter here.
        flow.removeAllViews();
        historyList.clear();
        HistorySearchUtil.getInstance(getApplicationContext()).deleteAllHistorySearch();
    }

    @Override
    protected void initData() {
        areaId = getIntent().getIntExtra("areaId", 0);
        getCachSeach();
        addTextWatcher();
        initAdapter();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Every handled click hides the keyboard first, including the one that closes the screen.
        HideKeyboard(etSearch);
        switch (v.getId()) {
            case R.id.iv_delete:
                clearHistory();
                break;
            case R.id.iv_delete_search:
                etSearch.setText("");
                tvCancle.setText("取消");
                ivDeleteSearch.setVisibility(View.GONE);
                rtHistory.setVisibility(View.VISIBLE);
                lvListview.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle:
                // With text, the button runs a search; with an empty box the same button finishes
                // the activity.
                if (etSearch.getText().toString().length() > 0) {
                    rtHistory.setVisibility(View.GONE);
                    lvListview.setVisibility(View.VISIBLE);
                    // The empty layout stays up while the request is pending; onSuccess replaces
                    // it once the result count is known.
                    varyViewHelper.showEmptyView();
                    myPresenter.searchList(etSearch.getText().toString(), areaId);
                    HistorySearchUtil.getInstance(getApplicationContext())
                            .putNewSearch(etSearch.getText().toString());
                    historyList.clear();
                    // The whole stored history is read back after adding the keyword, so the chips
                    // show exactly what HistorySearchUtil kept, whether or not a repeated keyword
                    // was merged.
                    historyList.addAll(HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList());
                    //保存最新10条记录
                    if (historyList.size() > 10) {
                        // Above ten entries, one entry is removed (the one at index 0 in stored
                        // order), then the list is read again; with 11 stored, 10 remain.
                        HistorySearchUtil.getInstance(getApplicationContext()).deleteHistorySearch(historyList.get(0));
                        historyList.clear();
                        historyList.addAll(HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList());
                    }
                    Collections.reverse(historyList);
                    // A fresh adapter is set because historyList was refilled and reversed in
                    // place, and the flow layout draws from the adapter it is handed.
                    historyAdapter = new MyFlowAdapter(this, historyList);
                    flow.setAdapter(historyAdapter);
                } else {
                    finish();
                }
                break;
        }
    }


    @Override
    public void onSuccess(int type, Object o) {
        if (type == HttpConstants.CODE_SEARCHLIST) {
            RegionAreaList regionList = (RegionAreaList) o;
            Log.d("SearchLog", "RegionAreaList:" + JsonUtils.parseBeantojson(o));
            adapter.reloadListView(regionList.getData(), true);

            // An empty result shows the empty layout; one or more rows show the list.
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }

        }
    }


    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onfailed(int type, String msg) {
        // On failure the list is emptied and the data view is shown, not the empty layout, so the
        // user sees a blank list plus the toast.
        adapter.reloadListView(new ArrayList<RegionAreaList.DataBean>(), true);
        varyViewHelper.showDataView();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    class MyFlowAdapter extends XXFlowAdapter

    {

        public MyFlowAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_search_history;
        }

        @Override
        public Holder createHolder(View view) {
            return new MyHolder(view);
        }


        class MyHolder extends Holder {
            TextView tvItem;

            public MyHolder(View itemView) {
                super(itemView);
                tvItem = (TextView) itemView.findViewById(R.id.tv);
            }

            @Override
            public void initView(int position) {
                // mList is the list the adapter was built with, so position indexes historyList in
                // display order.
                final String text = (String) mList.get(position);
                tvItem.setText(text);
                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the text fires the watcher, which relabels the button.
                        // performClick then runs onViewClick at once, so a chip tap equals typing
                        // the keyword and pressing search, and it also moves the keyword through
                        // history again.
                        etSearch.setText(text);
                        tvCancle.performClick();
                    }
                });
            }
        }
    }


    private void initAdapter() {
        adapter = new CommonAdapter<RegionAreaList.DataBean>(SearchActivity.this, mDatas, R.layout.dxy_item_search) {
            @Override
            public void convert(ViewHolder holder, RegionAreaList.DataBean device, int position) {
                holder.setText(R.id.tv_title, device.getName());

                // typeNum 1 gets the region icon and 2 the project icon; any other value sets no
                // icon.
                if (device.getTypeNum() == 1) { //片区
                    holder.setImageResource(R.id.iv_image, R.mipmap.icon_region);
                } else if (device.getTypeNum() == 2) { // 项目
                    holder.setImageResource(R.id.iv_image, R.mipmap.icon_project);
                }
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
                Log.d("SearchLog","onItemClick:"+JsonUtils.parseBeantojson(adapter.getItem(position)));
                // Only typeNum 1 opens the area screen with extra "areaid"; every other value, 2
                // included, opens the project screen with "projectid".
                if(adapter.getItem(position).getTypeNum() == 1){
                    Intent intent = new Intent(SearchActivity.this, RegionSquareActivity.class);
                    intent.putExtra("areaid",adapter.getItem(position).getId());
                    UIUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(SearchActivity.this, ProjectSquareActivity.class);
                    intent.putExtra("projectid",adapter.getItem(position).getId());
                    UIUtils.startActivity(intent);
                }

            }
        });
    }
}
