/*
 * Shows a paged list of scene linkage notifications fetched through HomeDataPresenter. Pages of 20
 * are requested by a 1-based index, and each successful response is appended to dataList, which
 * feeds the RecyclerView adapter. Pull-to-refresh clears the list and restarts at page 1, and
 * load-more advances the index. A failed request steps the index back, so the next load-more asks
 * for the same page again. Tapping an item opens SceneDetailsActivity2 with the item as JSON plus
 * its date and time.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.SceneRecyclerAdapter;
import com.solrelin.wywl.dxy.bean.SceneRecyclerAdapterBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;

public class SceneActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;
    @BindView(R.id.swip_refresh)
    SmartRefreshLayout swipRefresh;
    /**
     * Number of the most recently requested page. Refresh, load-more and failure all change it.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    /**
     * Accumulates every loaded page in order and is cleared only on refresh.
     */
    private ArrayList<SceneRecyclerAdapterBean.DataDTO> dataList = new ArrayList<>();
    private SceneRecyclerAdapter sceneRecyclerAdapter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestId, Object resultBean) {
        SceneRecyclerAdapterBean bean = (SceneRecyclerAdapterBean) resultBean;
        // Each response is appended without checking its page index, so the list order follows the
        // order in which responses arrive.
        dataList.addAll(bean.getData());
        sceneRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onfailed(int requestId, String msg) {
        LogUtils.e("请求错误" + msg);
        // Example: load-more moves the index from 2 to 3 and the request fails. The index returns
        // to 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
        if (pageindex > 1) {
            pageindex--;
        }
        UIUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene;
    }

    @Override
    protected void initData() {
        // Page 1 is requested before initAdapter sets up the adapter and the refresh listeners.
        myPresenter.getScene(pageindex, pagesize);
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("场景联动通知");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields declared in this class to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    private void initAdapter() {
        swipRefresh.setEnableRefresh(true);
        swipRefresh.setEnableLoadMore(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(linearLayoutManager);
        sceneRecyclerAdapter = new SceneRecyclerAdapter(dataList);
        lvRecyclerview.setAdapter(sceneRecyclerAdapter);
        sceneRecyclerAdapter.setOnClick(new SceneRecyclerAdapter.OnClick() {
            @Override
            public void OnClicklistener(int position) {
                Intent intent = new Intent(SceneActivity.this, SceneDetailsActivity2.class);
                // The item is passed as a JSON string. Its date and time are joined with a single
                // space, so a date D and a time T become "D T".
                intent.putExtra("data", JsonUtils.parseBeantojson(dataList.get(position)));
                intent.putExtra("dateTime", dataList.get(position).getDate() + " " + dataList.get(position).getTime());
                startActivity(intent);
            }

            @Override
            public void OnLongClicklistener(int position) {

            }
        });
        setListener();
    }

    private void setListener() {

        swipRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list and restarts at page 1; the reply is added later by
                // onSuccess.
                dataList.clear();
                pageindex = 1;
                myPresenter.getScene(pageindex, pagesize);
                sceneRecyclerAdapter.notifyDataSetChanged();
                // The refresh indicator closes as soon as the request is issued, not when its
                // reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        swipRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page; onfailed undoes this step if the request fails.
                pageindex++;
                myPresenter.getScene(pageindex, pagesize);
                sceneRecyclerAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
