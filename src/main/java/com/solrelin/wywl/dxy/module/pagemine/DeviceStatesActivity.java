/*
 * Lists device status notices page by page in a RecyclerView inside a pull-to-refresh layout, and
 * opens DeviceStateLogActivity for a tapped entry. initData asks the presenter for the first page
 * of "close" states, and each reply in onSuccess is appended to mDatas, which the adapter shows.
 * Pulling down clears the list and fetches page 1 again, and pulling up asks for the next page.
 * pageindex is the only paging state and is shared by these listeners and onfailed.
 */
package com.solrelin.wywl.dxy.module.pagemine;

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
import com.solrelin.wywl.dxy.adapter.DeviceStatesActivityAdapter;
import com.solrelin.wywl.dxy.adapter.SceneRecyclerAdapter;
import com.solrelin.wywl.dxy.bean.DeviceStatesBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import java.util.ArrayList;

public class DeviceStatesActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;

    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.swip_refresh)
    SmartRefreshLayout swipRefresh;
    /**
     * Rows in load order. A refresh empties it and every successful reply appends to it.
     */
    private ArrayList<DeviceStatesBean.DataDTO> mDatas = new ArrayList<>();
    private DeviceStatesActivityAdapter deviceStatesActivityAdapter;

    /**
     * 1-based number of the last page requested, with pagesize items asked for per page.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    /**
     * Type sent with every state request. Nothing here changes it.
     */
    private String type = "close";

    /**
     * Wires the layout manager, the adapter over mDatas, row taps and the refresh and load-more
     * listeners.
     */
    private void initAdapter() {
        swipRefresh.setEnableRefresh(true);
        swipRefresh.setEnableLoadMore(true);
        //recyclercView 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(manager);
        //适配器
        deviceStatesActivityAdapter = new DeviceStatesActivityAdapter(mDatas);
        lvRecyclerview.setAdapter(deviceStatesActivityAdapter);
        deviceStatesActivityAdapter.setOnClick(new SceneRecyclerAdapter.OnClick() {
            @Override
            public void OnClicklistener(int position) {
                Intent intent= new Intent(DeviceStatesActivity.this,DeviceStateLogActivity.class);
                // The whole entry travels as JSON under "data", and DeviceStateLogActivity parses
                // it back into a DataDTO.
                intent.putExtra("data", JsonUtils.parseBeantojson(mDatas.get(position)));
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
                // Emptying the list and resetting to page 1 before the request makes the reply
                // replace what was shown instead of extending it.
                mDatas.clear();
                pageindex = 1;
                myPresenter.getStates(type, pageindex, pagesize);
                deviceStatesActivityAdapter.notifyDataSetChanged();
                // The spinner is closed at once rather than when the reply arrives, so the rows
                // appear later through onSuccess.
                refreshLayout.finishRefresh();
            }
        });
        swipRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, this asks for page 3 with pagesize
                // 20.
                pageindex++;
                myPresenter.getStates(type, pageindex, pagesize);
                deviceStatesActivityAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        myPresenter.getStates(type, pageindex, pagesize);
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设备状态通知");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Every success reply is treated as a page of states, whatever its requestCode, and is
        // appended after the rows already shown.
        DeviceStatesBean dataDTO = (DeviceStatesBean) o;
        mDatas.addAll(dataDTO.getData());
        deviceStatesActivityAdapter.notifyDataSetChanged();
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_states;
    }

    @Override
    public void onfailed(int requestCode, String message) {
        // Steps back after a failed load so the next pull asks for the same page again. Page 1 is
        // never decremented.
        if (pageindex > 1) {
            pageindex--;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }
}
