/*
 * Lists offline devices page by page and opens a detail screen when a row is tapped. initData asks
 * HomeDataPresenter for type "offline", page 1 with 20 per page, and onSuccess appends each
 * returned page to mDatas and refreshes the adapter. Pull-to-refresh clears the list and goes back
 * to page 1, while load-more moves to the next page; onfailed steps the page back so the next
 * load-more asks for the same page again. A tap turns that row's DataDTO into JSON and sends it to
 * DisconnectLogActivity as the "data" extra.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solrelin.wywl.dxy.adapter.DisconnectAcitvityAdapter;
import com.solrelin.wywl.dxy.adapter.SceneRecyclerAdapter;
import com.solrelin.wywl.dxy.bean.DeviceStatesBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import java.util.ArrayList;

/**
 * 离线设备通知
 */
public class DisconnectActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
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
     * Shared by the adapter and the click handler; adapter positions index straight into this
     * list.
     */
    private ArrayList<DeviceStatesBean.DataDTO> mDatas = new ArrayList<>();
    private DisconnectAcitvityAdapter disconnectAcitvityAdapter;
    /**
     * One-based page number sent with each request; page size stays at 20.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    /**
     * Sent with every request to select offline devices.
     */
    private String type = "offline";

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("离线设备通知");
    }

    @Override
    protected void initData() {
        myPresenter.getStates(type,pageindex,pagesize);
        initAdapter();
    }

    private void initAdapter() {
        swipRefresh.setEnableRefresh(true);
        swipRefresh.setEnableLoadMore(true);

        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(LinearLayoutManager);
        disconnectAcitvityAdapter = new DisconnectAcitvityAdapter(mDatas);
        lvRecyclerview.setAdapter(disconnectAcitvityAdapter);
        // The listener type comes from SceneRecyclerAdapter.OnClick; only the short click does
        // anything.
        disconnectAcitvityAdapter.setOnClick(new SceneRecyclerAdapter.OnClick() {
            @Override
            public void OnClicklistener(int position) {
                Intent intent = new Intent(DisconnectActivity.this, DisconnectLogActivity.class);
                // The "data" key must match the key DisconnectLogActivity reads in initData.
                intent.putExtra("data", JsonUtils.parseBeantojson(mDatas.get(position)));
                startActivity(intent);

            }

            @Override
            public void OnLongClicklistener(int position) {

            }
        });
        // Called on a list that is still empty unless a response has already been appended.
        disconnectAcitvityAdapter.notifyDataSetChanged();

        setListener();
    }

    private void setListener() {
        swipRefresh.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first makes page 1's results replace the old rows rather than pile on
                // top of them; the list is empty until onSuccess adds them.
                mDatas.clear();

                pageindex = 1;
                myPresenter.getStates(type,pageindex,pagesize);
                disconnectAcitvityAdapter.notifyDataSetChanged();
                // The refresh indicator is closed right after the request is sent, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        swipRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request; if it fails, onfailed moves it back,
                // for example from 3 to 2.
                pageindex++;
                myPresenter.getStates(type,pageindex,pagesize);
                disconnectAcitvityAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields only after super.onCreate returns, so any code run inside
        // super.onCreate sees them as null.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_disconnect;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter gets this activity as its view and reports back through onSuccess and
        // onfailed.
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int action, Object result) {
        // The result is cast to DeviceStatesBean whatever the action code, and its data list is
        // appended, so each page adds to the rows already shown.
        DeviceStatesBean deviceStatesBean = (DeviceStatesBean) result;
        mDatas.addAll(deviceStatesBean.getData());
        disconnectAcitvityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onfailed(int action, String errorMsg) {
        // Only pages after the first are stepped back, so pageindex never drops below 1.
        if (pageindex > 1) {
            pageindex--;
        }
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
