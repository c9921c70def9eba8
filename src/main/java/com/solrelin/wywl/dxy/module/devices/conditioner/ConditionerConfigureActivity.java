/*
 * Shows a list of air-conditioner brands fetched through HomeDataPresenter and lets the user pick
 * one or open a search. initData reads the data, category and devno extras, starts the brand
 * request, wires the search row and builds the adapter. onSuccess then fills the shared mData list
 * and refreshes the list. Tapping a row forwards the brand id and name, plus the three extras, to
 * ConditionerConfigureActivity2 and closes this screen. The search row passes the whole response
 * bean to SearchActivity2 instead.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.IotIrConditionerListBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;

public class ConditionerConfigureActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_delete_search)
    ImageView ivDeleteSearch;

    /**
     * The adapter is built over this same list object, so rows appear by appending here and
     * calling notifyDataSetChanged.
     */
    private ArrayList<IotIrConditionerListBean.DataDTO> mData;
    private CommonRecyclerViewAdapter<IotIrConditionerListBean.DataDTO> rvAdapter;
    private String data;
    private String category;
    private String devno;
    /**
     * Stays null until the brand response arrives; the search click passes whatever it holds at
     * that moment.
     */
    private IotIrConditionerListBean iotIrConditionerListBean;


    private void initAdapter() {

        rvAdapter = new CommonRecyclerViewAdapter<IotIrConditionerListBean.DataDTO>(ConditionerConfigureActivity.this, mData) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_conditioner_configure;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, IotIrConditionerListBean.DataDTO dataDTO, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv_name);
                textView.setText(dataDTO.getBn());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent =    new Intent(ConditionerConfigureActivity.this, ConditionerConfigureActivity2.class);
                        // Concatenating with an empty string turns the id into a String whatever
                        // type getId returns, so the next screen reads it as a string extra.
                        intent.putExtra("id",""+dataDTO.getId());
                        intent.putExtra("Bn",dataDTO.getBn());
                        intent.putExtra("data",data);
                        intent.putExtra("category",category);
                        intent.putExtra("devno",devno);
                        startActivity(intent);
                        // Finishing removes the brand list from the back stack, so going back from
                        // the next screen skips it.
                        finish();
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(linearLayoutManager);
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRecyclerview.setAdapter(rvAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_conditioner_configure;
    }

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        mData = new ArrayList<>();
        // The result comes back through onSuccess or onfailed, keyed by request code.
        myPresenter.getBrandList("YOUR_APP_KEY", "1");
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConditionerConfigureActivity.this, SearchActivity2.class);
                intent.putExtra("iotIrConditionerListBean", iotIrConditionerListBean);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                startActivity(intent);
            }
        });
        // Runs after mData is created, because the adapter wraps that list and onSuccess uses both
        // rvAdapter and mData.
        initAdapter();
    }

    @Override
    protected void initView() {
        ViewUtils.setOnClickListeners(ConditionerConfigureActivity.this, llSearch);
        titleBar.titleMiddle.setText("空调匹配");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Responses with any other request code are ignored here.
        if (requestCode == HttpConstants.getbrandlist) {
            iotIrConditionerListBean = (IotIrConditionerListBean) o;
            // addAll appends, so rows from an earlier response stay in front of the new ones.
            mData.addAll(iotIrConditionerListBean.getData());
            rvAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onfailed(int requestCode, String errorMessage) {
        switch (requestCode) {
            // Only request code 305 produces a toast; failures with any other code are silent.
            case 305:
                UIUtils.showToast("获取品牌类型失败，请稍后重试");
                break;

        }
    }
}
