/*
 * Shows one log entry as a list of label and value rows, built entirely from the "data" JSON and
 * "type" extras in the intent. initData picks the bean class by type and adds the rows in display
 * order, then calls initAdapter. Type 0 gives six login rows, type 1 six operation rows, and type
 * 2 four device-state rows. Any other type leaves the list empty.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DetailLog;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志详情
 */
public class LoginLogDetailActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private List<DetailLog> mDatas = new ArrayList<>();

    /**
     * Built only after mDatas is filled, so the rows are in it from the start.
     */
    private CommonRecyclerViewAdapter<DetailLog> adapter;
    public int deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_logdetail;
    }

    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<DetailLog>(this, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, DetailLog dataBean, int position) {

                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_content, dataBean.getContent());


            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_logdetail;
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        // Rows are separated by a 1dp gap.
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2px(1)));
        lvListview.setAdapter(adapter);


    }

    /**
     * type  0  登录日志
     * type 1  操作日志
     * type 2  状态日志
     */
    @Override
    protected void initData() {
        titleBar.titleMiddle.setText("日志详情");
        String data = getIntent().getStringExtra("data");
        // Defaults to 0, the login layout, when the caller sent no type.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            LoginLogBean.DataBean dataBean = JsonUtils.parseJsonToBean(data, LoginLogBean.DataBean.class);
            DetailLog detailLog0 = new DetailLog("登录账号:", dataBean.getUserName());
            // The time is in seconds and is turned into milliseconds in long arithmetic before
            // formatting.
            DetailLog detailLog1 = new DetailLog("登录时间:", TimeUtil.getTimeYMDHMS(dataBean.getTime() * 1000L));
            DetailLog detailLog2 = new DetailLog("登录方式:", dataBean.getLoginType());
            DetailLog detailLog3 = new DetailLog("登录平台:", dataBean.getClientType());
            DetailLog detailLog4 = new DetailLog("登录渠道:", dataBean.getClientInfo());
            DetailLog detailLog5 = new DetailLog("登录IP:", dataBean.getClientIP());
            mDatas.add(detailLog0);
            mDatas.add(detailLog1);
            mDatas.add(detailLog2);
            mDatas.add(detailLog3);
            mDatas.add(detailLog4);
            mDatas.add(detailLog5);
        } else if (type == 1) {
            // Types 1 and 2 both parse OperationtoareaLogBean.DataDTO and differ only in which
            // fields become rows.
            OperationtoareaLogBean.DataDTO dataBean = JsonUtils.parseJsonToBean(data, OperationtoareaLogBean.DataDTO.class);
            DetailLog detailLog0 = new DetailLog("操作账号:", dataBean.getUser());
            DetailLog detailLog1 = new DetailLog("操作时间:", TimeUtil.getTimeYMDHMS(dataBean.getTime() * 1000L));
            DetailLog detailLog2 = new DetailLog("操作设备:", dataBean.getDevName());
            DetailLog detailLog3 = new DetailLog("设备位置:", dataBean.getRoomName());
            DetailLog detailLog4 = new DetailLog("操作类型:", dataBean.getOperationType());
            DetailLog detailLog5 = new DetailLog("操作内容:", dataBean.getContent());
            mDatas.add(detailLog0);
            mDatas.add(detailLog1);
            mDatas.add(detailLog2);
            mDatas.add(detailLog3);
            mDatas.add(detailLog4);
            mDatas.add(detailLog5);
        } else if (type == 2) {
            OperationtoareaLogBean.DataDTO dataBean = JsonUtils.parseJsonToBean(data, OperationtoareaLogBean.DataDTO.class);
            DetailLog detailLog0 = new DetailLog("设备名称:", dataBean.getDevName());
            DetailLog detailLog1 = new DetailLog("设备位置:", dataBean.getRoomName());
            DetailLog detailLog2 = new DetailLog("设备状态:", dataBean.getState());
            DetailLog detailLog5 = new DetailLog("变化时间:", TimeUtil.getTimeYMDHMS(dataBean.getTime() * 1000L));
            // The order of these add calls is the on-screen order, whatever the variable names
            // say.
            mDatas.add(detailLog0);
            mDatas.add(detailLog1);
            mDatas.add(detailLog2);
            mDatas.add(detailLog5);
        }


        initAdapter();


    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {

        }
    }


    /**
     * Nothing to handle, since all content comes from the intent extras.
     */
    @Override
    public void onSuccess(int requestCode, Object data) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int requestCode, String message) {


        // The only reaction to a failure is the toast.
        UIUtils.showToast(message);

    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
