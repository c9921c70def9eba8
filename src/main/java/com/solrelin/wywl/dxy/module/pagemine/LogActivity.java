/*
 * Shows one of three server logs, chosen by the integer "type" extra: 0 login log, 1 operation
 * log, 2 device-state log. The same value, kept in position, picks both the presenter request in
 * freshData and the title and adapter built in initData. Each response in onSuccess is appended to
 * the list for its type and that type's adapter is notified. Pull-to-refresh clears the list and
 * reloads page 1, load-more asks for the next page, and onfailed steps a load-more page back.
 * Tapping a row opens a detail screen for that entry.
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
import com.solrelin.wywl.dxy.adapter.DeviceStateLogAdapter;
import com.solrelin.wywl.dxy.adapter.LoginLogActivityAapter;
import com.solrelin.wywl.dxy.adapter.OperationActivityAapter;
import com.solrelin.wywl.dxy.adapter.SceneRecyclerAdapter;
import com.solrelin.wywl.dxy.bean.DeviceStateBean;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;

/**
 * 日志
 */
public class LogActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;
    @BindView(R.id.swip_refresh)
    SmartRefreshLayout swipRefresh;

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

    public int deletePosition;

    private LoginLogActivityAapter loginLogActivityAapter; //登录日志的适配器
    private OperationActivityAapter operationActivityAapter;//操作日志的适配器
    private DeviceStateLogAdapter deviceStateLogAdapter; //设备状态的适配器

    /**
     * Rows requested per page with every log request.
     */
    private int pageSize = 20;
    /**
     * One-based page number; refresh resets it to 1 and load-more advances it.
     */
    private int pageIndex = 1;
    /**
     * Log type read from the "type" extra, not a row position; it selects the request, the adapter
     * and the title.
     */
    private int position = 0;

    /**
     * Each list is passed to its adapter's constructor, grows only through addAll in onSuccess,
     * and is emptied only by onRefresh.
     */
    private ArrayList<LoginLogBean.DataBean> loginLogDataList = new ArrayList<>(); //登录日志数据
    private ArrayList<OperationtoareaLogBean.DataDTO> operationtoareaLogDataList = new ArrayList<>();//操作日志数据
    private ArrayList<DeviceStateBean.DataDTO> deviceStateLogDataList = new ArrayList<>(); //设备状态数据

    private CommonPopupWindow commonPopupWindow;
    private VaryViewHelper varyViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // A missing extra defaults to 0, the login log; a value outside 0 to 2 sends no request
        // and sets up no title, adapter or listeners.
        position = getIntent().getIntExtra("type", 0);

        // The first page is requested before the matching adapter is created below; onSuccess
        // notifies the adapter field that belongs to the response code.
        freshData(pageIndex);

        switch (position) {

            case 0:
                titleBar.titleMiddle.setText("登录日志");
                loginLogAdapter();//登录日志适配器
                setListener(loginLogActivityAapter, loginLogDataList, null, null);
                break;

            case 1:
                titleBar.titleMiddle.setText("操作日志");
                operationAdapter();//操作日志适配器
                setListener(operationActivityAapter, null, operationtoareaLogDataList, null);
                break;
            case 2:
                titleBar.titleMiddle.setText("设备状态日志");
                deviceStateLogAdapter();//设备状态日志适配器
                setListener(deviceStateLogAdapter, null, null, deviceStateLogDataList);
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views in its layout after the base class
        // onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * The parameter shadows the field, so callers pass the page explicitly; for the operation and
     * device-state logs the remaining arguments are passed as zeros and nulls.
     */
    private void freshData(int pageIndex) {
        switch (position) {

            case 0://登录日志
                myPresenter.loginlog(pageIndex, pageSize);
                break;
            case 1://操作日志
                myPresenter.operation(0, pageIndex, pageSize, 0, null, null, null);
                break;
            case 2://设备状态日志
                myPresenter.devicestateLog(0, pageIndex, pageSize, 0, null, null, null);
                break;
        }
    }

    /**
     * Each caller passes exactly one non-null list, the one its adapter shows, so the else-if
     * chain in onRefresh clears only that list.
     */
    private void setListener(RecyclerView.Adapter adapter, ArrayList<LoginLogBean.DataBean> loginLogDataList, ArrayList<OperationtoareaLogBean.DataDTO> operationtoareaLogDataList, ArrayList<DeviceStateBean.DataDTO> deviceStateLogDataList) {
        swipRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新


                if (loginLogDataList != null && loginLogDataList.size() > 0) {

                    loginLogDataList.clear();
                } else if (operationtoareaLogDataList != null && operationtoareaLogDataList.size() > 0) {

                    operationtoareaLogDataList.clear();
                } else if (deviceStateLogDataList != null && deviceStateLogDataList.size() > 0) {

                    deviceStateLogDataList.clear();
                }

                // After the list is cleared, the page goes back to 1 so the reloaded first page
                // becomes the whole list.
                pageIndex = 1;
                freshData(pageIndex);
                // The adapter is notified right after the request call, so the cleared list is
                // drawn at once, and the indicator below is closed without waiting for the
                // response.
                adapter.notifyDataSetChanged();

                refreshLayout.finishRefresh();

            }
        });
        //加载更多
        swipRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if that page fails, e.g. page 3,
                // onfailed returns pageIndex to 2 so the next load-more asks for 3 again.
                pageIndex++;
                freshData(pageIndex);
                adapter.notifyDataSetChanged();

                refreshLayout.finishLoadMore();

            }
        });
    }


    /**
     * 设备状态适配器
     */
    private void deviceStateLogAdapter() {
        swipRefresh.setEnableRefresh(true);//是否开启下拉刷新功能
        swipRefresh.setEnableLoadMore(true);//是否开启上拉刷新功能
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(linearLayoutManager);
        // Built over deviceStateLogDataList, the list onSuccess appends to for CODE_DEVICESTATE.
        deviceStateLogAdapter = new DeviceStateLogAdapter(deviceStateLogDataList);
        //实例化适配器后，没有用自己写的LineItemDecoration,没有调用
        lvRecyclerview.setAdapter(deviceStateLogAdapter);


        deviceStateLogAdapter.setOnClick(new SceneRecyclerAdapter.OnClick() {

            @Override
            public void OnClicklistener(int position) {
                Intent intent = new Intent(LogActivity.this, DeviceStatesLogActivity.class);
                // The tapped row is serialized to JSON and sent as the "data" extra; this screen
                // is started through UIUtils rather than this activity's startActivity.
                intent.putExtra("data", JsonUtils.parseBeantojson(deviceStateLogDataList.get(position)));
                UIUtils.startActivity(intent);
            }

            @Override
            public void OnLongClicklistener(int position) {

            }

        });


    }


    /**
     * 登录日志适配器
     */
    private void loginLogAdapter() {
        swipRefresh.setEnableRefresh(true);//是否开启下拉刷新功能
        swipRefresh.setEnableLoadMore(true);//是否开启上拉刷新功能
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(linearLayoutManager);
        loginLogActivityAapter = new LoginLogActivityAapter(loginLogDataList);
        //实例化适配器后，没有用自己写的LineItemDecoration,没有调用
        lvRecyclerview.setAdapter(loginLogActivityAapter);

        loginLogActivityAapter.setOnClick(new SceneRecyclerAdapter.OnClick() {
            @Override
            public void OnClicklistener(int position) {
                // Login rows pass six fields as separate extras, with the time turned into a
                // string, plus an IntentActivity marker of "1", to SceneDetailsActivity.
                Intent intent = new Intent(LogActivity.this, SceneDetailsActivity.class);
                intent.putExtra("ClientInfo", loginLogDataList.get(position).getClientInfo());
                intent.putExtra("UserName", loginLogDataList.get(position).getUserName());
                intent.putExtra("ClientIP", loginLogDataList.get(position).getClientIP());
                intent.putExtra("ClientType", loginLogDataList.get(position).getClientType());
                intent.putExtra("LoginType", loginLogDataList.get(position).getLoginType());
                intent.putExtra("dateTime", loginLogDataList.get(position).getTime() + "");
                intent.putExtra("IntentActivity", "1");

                startActivity(intent);
            }

            @Override
            public void OnLongClicklistener(int position) {

            }
        });

    }

    /**
     * 操作日志适配器
     */

    private void operationAdapter() {

        swipRefresh.setEnableRefresh(true);//是否开启下拉刷新功能
        swipRefresh.setEnableLoadMore(true);//是否开启上拉刷新功能
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(linearLayoutManager);
        operationActivityAapter = new OperationActivityAapter(operationtoareaLogDataList);
        //实例化适配器后，没有用自己写的LineItemDecoration,没有调用
        lvRecyclerview.setAdapter(operationActivityAapter);

        operationActivityAapter.setOnClick(new SceneRecyclerAdapter.OnClick() {

            @Override
            public void OnClicklistener(int position) {
                Intent intent = new Intent(LogActivity.this, OperationLogActivity.class);
                // The tapped operation row travels as JSON in the "data" extra.
                intent.putExtra("data", JsonUtils.parseBeantojson(operationtoareaLogDataList.get(position)));
                startActivity(intent);
            }

            @Override
            public void OnLongClicklistener(int position) {

            }

        });

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int code, Object mBean) {

        // Each case appends the returned page to its type's list and notifies that type's adapter,
        // relying on initData having built it, since only the adapter for the current type is
        // created.
        switch (code) {

            case HttpConstants.CODE_DEVICESTATE://设备状态日志返回
                DeviceStateBean deviceStateBean = (DeviceStateBean) mBean;
                // Rows are always appended here; earlier rows go away only when onRefresh clears
                // the list before it requests page 1.
                deviceStateLogDataList.addAll(deviceStateBean.getData());
                deviceStateLogAdapter.notifyDataSetChanged();
                break;


            case HttpConstants.CODE_LOGINLOG://登陆日志返回
                LoginLogBean loginLogBean = (LoginLogBean) mBean;
                loginLogDataList.addAll(loginLogBean.getData());
                loginLogActivityAapter.notifyDataSetChanged();
                break;
            case HttpConstants.CODE_OPERATIONLOG://操作日志返回

                OperationtoareaLogBean operationBean = (OperationtoareaLogBean) mBean;
                operationtoareaLogDataList.addAll(operationBean.getData());
                operationActivityAapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // Failure shows a toast and steps a load-more page back; the rows already in the list are
        // left as they are.
        if (pageIndex > 1) {
            pageIndex--;
        }
        UIUtils.showToast(msg);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        // The presenter receives this activity as its contract view, so its results arrive in
        // onSuccess and onfailed.
        return new AuthorizationPresenter(this);
    }


}
