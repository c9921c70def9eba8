/*
 * Lets the user filter a brand list received in the intent and pick one to start matching.
 * Submitting the search text keeps the entries whose Bn contains it and shows them in a
 * RecyclerView. Tapping one opens ConditionerConfigureActivity2 with that entry's id and Bn, plus
 * the data, category and devno extras passed through, then closes this screen. The text watcher
 * and the clear button switch between the history area and the result list.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.IotIrConditionerListBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAdapter;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAsListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity2 extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_delete_search)
    ImageView ivDeleteSearch;
    @BindView(R.id.flow)
    XXFlowAsListView flow;
    @BindView(R.id.rt_history)
    RelativeLayout rtHistory;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    @BindView(R.id.lt_search)
    LinearLayout ltSearch;
    private CommonRecyclerViewAdapter<IotIrConditionerListBean.DataDTO> rvAdapter;
    /**
     * Despite its name, holds the current search results and is the list given to rvAdapter; the
     * search refills it in place.
     */
    List<IotIrConditionerListBean.DataDTO> historyList = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    /**
     * Full brand list from the intent; the search reads it but never changes it.
     */
    private List<IotIrConditionerListBean.DataDTO> dataList;
    MyFlowAdapter flowAdapter;
    private String category;
    private String devno;
    /**
     * String from the intent, only passed on to the next screen.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search2;
    }


    @Override
    protected void initData() {
        // The extra must be present, as its list is read without a null check.
        IotIrConditionerListBean iL = (IotIrConditionerListBean) getIntent().getSerializableExtra("iotIrConditionerListBean");
        data = getIntent().getStringExtra("data");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        dataList = iL.getData();
        addTextWatcher();
        initAdapter();
    }

    @Override
    protected void initView() {
        // Both views are handled in onViewClick below, which tells them apart by id.
        tvCancle.setOnClickListener(this);
        ivDeleteSearch.setOnClickListener(this);
        // Swaps lvListview for the empty-search layout when showEmptyView is called.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, lvListview, R.layout.layout_empty_search, null);

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // The keyboard is hidden on every click that reaches here, before the id is checked.
        HideKeyboard(etSearch);
        switch (view.getId()) {
            case R.id.tv_cancle://提交搜索
                // The same button submits when there is text and closes the screen when there is
                // none; its label is kept in step by the text watcher.
                if (etSearch.getText().toString().length() > 0) {
                    rtHistory.setVisibility(View.GONE);
                    lvListview.setVisibility(View.VISIBLE);
                    historyList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        String s = etSearch.getText().toString();
                        // Case-sensitive substring match: searching "Mi" keeps "Midea" but not
                        // "midea".
                        if (dataList.get(i).getBn().contains(s)) {
                            historyList.add(dataList.get(i));
                        }
                    }
                    // No match shows the empty layout in place of the list.
                    if (historyList.size()<1){
                        varyViewHelper.showEmptyView();
                    } else {
                        varyViewHelper.showDataView();
                    }
                    rvAdapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                break;
            case R.id.iv_delete_search://清除输入框
                // Returns to the history area with an empty box; the result list is hidden, but
                // historyList keeps the last results.
                etSearch.setText("");
                tvCancle.setText("取消");
                ivDeleteSearch.setVisibility(View.GONE);
                rtHistory.setVisibility(View.VISIBLE);
                lvListview.setVisibility(View.GONE);
                break;
        }
    }



    private void addTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only updates the label and the clear icon; filtering waits for the submit click.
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
     * Reverses historyList in place, which is also the list rvAdapter shows, and hands it to a new
     * flow adapter.
     */
    private void getCachSeach() {
        Collections.reverse(historyList);
        flowAdapter = new MyFlowAdapter(SearchActivity2.this, historyList);
        flow.setAdapter(flowAdapter);

    }

    private void initAdapter() {
        // Each row shows an entry's Bn and starts matching for that entry when tapped.
        rvAdapter = new CommonRecyclerViewAdapter<IotIrConditionerListBean.DataDTO>(SearchActivity2.this, historyList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, IotIrConditionerListBean.DataDTO item, int position) {
                TextView tc_name = (TextView) holder.getView(R.id.tv_name);
                tc_name.setText(item.getBn());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Forwards the extras that ConditionerConfigureActivity2.initData reads;
                        // id is turned into a string because that screen reads it with
                        // getStringExtra.
                        Intent intent = new Intent(SearchActivity2.this, ConditionerConfigureActivity2.class);
                        intent.putExtra("id", item.getId() + "");
                        intent.putExtra("Bn", item.getBn());
                        intent.putExtra("data", data);
                        intent.putExtra("category", category);
                        intent.putExtra("devno", devno);
                        startActivity(intent);
                        // Finishing removes the search screen, so back from the matching screen
                        // skips it.
                        finish();
                    }
                });
            }


            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_conditioner_configure;
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(linearLayoutManager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        lvListview.setAdapter(rvAdapter);
    }


    /**
     * Shows history chips in the flow layout; each chip fills the search box and submits it.
     */
    class MyFlowAdapter extends XXFlowAdapter {

        public MyFlowAdapter(Context mContext, List mList) {
            super(mContext, mList);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_search_history;
        }

        @Override
        public Holder createHolder(View itemView) {
            return new MyHolder(itemView);
        }

        class MyHolder extends Holder {
            TextView tvHistory;

            public MyHolder(View itemView) {
                super(itemView);
                tvHistory = itemView.findViewById(R.id.tv);
            }

            @Override
            public void initView(int position) {
                String history;
                // Items in mList must be Strings, as each one is cast here.
                history = (String) mList.get(position);
                tvHistory.setText(history);
                String finalHistory = history;
                tvHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearch.setText(finalHistory);
                        // performClick runs the same submit path as tapping the search button, so
                        // the new text is filtered at once.
                        tvCancle.performClick();
                    }
                });

            }
        }
    }

    /**
     * Empties the flow layout and historyList; the result list shares historyList.
     */
    public void clearHistory() {
        flow.removeAllViews();
        historyList.clear();
    }




    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {
        // Delegates to the base class's loading dialog.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * No presenter request is made from this class, so these callbacks have nothing to handle.
     */
    @Override
    public void onSuccess(int tag, Object data) {

    }

    @Override
    public void onfailed(int tag, String message) {

    }
}
