/*
 * Shows a device's alarm history as a paged list with pull-to-refresh. initView reads the type,
 * devno, category and roomName arguments and sets up the title bar. initData asks the presenter
 * for the first page, attaches a HistoryAdapter over dataList, and wires clicks, refresh,
 * load-more and the back key. Results come back through onSuccess, which appends the page to
 * dataList, and onfailed, which undoes a page step. A sticky EventBuss.history event resets the
 * list to page one, but only once the adapter exists.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.HistoryAdapter;
import com.solrelin.wywl.dxy.adapter.SceneRecyclerAdapter;
import com.solrelin.wywl.dxy.bean.HistoryDataBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Created in initData and null until then, which the event handler checks before reloading.
     */
    HistoryAdapter adapter;
    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;
    @BindView(R.id.swip_refresh)
    SmartRefreshLayout swipRefresh;
    private int type;//来源页面类型，为2时返回会关闭所在Activity
    private ArrayList<HistoryDataBean.DataDTO> dataList = new ArrayList<>();//解析完的jsonbean
    /**
     * One-based page number. Refresh and the event reset it to 1, load-more raises it before
     * requesting, and onfailed lowers it again but never below 1.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private String devno;
    private String category;
    private String roomName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is requested only when devno and category are both non-null and
        // non-empty; otherwise the list starts empty.
        if (null != devno && !devno.isEmpty() && null != category && !category.isEmpty()) {
            myPresenter.getWarnlist(pageindex, pagesize, devno, category);
        }
        LinearLayoutManager mylinearLayoutManager = new LinearLayoutManager(getActivity());
        lvRecyclerview.setLayoutManager(mylinearLayoutManager);
        // The adapter is given dataList, which the other methods change in place and then follow
        // with notifyDataSetChanged.
        adapter = new HistoryAdapter(dataList,type);
        lvRecyclerview.setAdapter(adapter);
        adapter.setOnClick(new SceneRecyclerAdapter.OnClick() {
            @Override
            public void OnClicklistener(int Config) {
                Intent intent = new Intent(getContext(), AlarmDetailsActivity.class);
                intent.putExtra("category",category);
                intent.putExtra("devno",devno);
                intent.putExtra("roomNme",roomName);
                // The int passed to the click callback goes to AlarmDetailsActivity as the "logid"
                // extra, together with the category, devno and room name.
                intent.putExtra("logid",Config);
                UIUtils.startActivity(intent);
            }

            @Override
            public void OnLongClicklistener(int Config) {

            }
        });
        setListener();
        onKeyListener();
    }

    private void onKeyListener() {
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(( v,  keyCode,  event) ->{
                // Only the key-down of back is handled and consumed. For type 2 the host activity
                // is finished, and the back stack is popped in every case. Other keys return false
                // and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 执行返回操作
                    if (type == 2) {
                        getActivity().finish();
                    }
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
            }
            return false;
        });
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // A missing "id" argument gives 0, so only an explicit 2 closes the activity on back.
        type = getArguments().getInt("id");
        devno = arguments.getString("devno");
        category = arguments.getString("category");
        roomName = arguments.getString("roomName");
        titleBar.titleMiddle.setText("历史记录");
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (type == 2){
                   getActivity().finish();
               }
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

    }

    private void setListener() {
        swipRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    dataList.clear();
                    pageindex = 1;
                    myPresenter.getWarnlist(pageindex, pagesize, devno, category);
                    adapter.notifyDataSetChanged();
                // The refresh indicator is dismissed at once rather than when the request answers;
                // the rows arrive later through onSuccess.
                refreshLayout.finishRefresh();
            }
        });

        swipRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that onSuccess appends the next page.
                // If the request fails, onfailed steps back: a failed page 3 returns pageindex to
                // 2, and the next load-more asks for 3 again.
                pageindex++;
                myPresenter.getWarnlist(pageindex, pagesize, devno, category);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });

    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Because the event is sticky, one posted before registration is still delivered. Once the
     * list is set up it reloads from the first page into a cleared list; before that, initData
     * loads the first page itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.history welcomeEvent0) {
        if (null != devno && !devno.isEmpty() && null != category && !category.isEmpty() && adapter != null) {
            dataList.clear();
            pageindex = 1;
            adapter.notifyDataSetChanged();
            myPresenter.getWarnlist(pageindex, pagesize, devno, category);
        }

    }


    @Override
    public void onSuccess(int code, Object object) {
        // 307: 告警历史列表返回
        if (code == HttpConstants.CODE_getWarnlist) {
            HistoryDataBean databean = (HistoryDataBean) object;
            // Pages only accumulate here. A reload depends on the caller having cleared dataList
            // and reset pageindex first. Responses with any other code are ignored.
            dataList.addAll(databean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        if (pageindex > 1) {
            pageindex--;
        }
        UIUtils.showToast(msg);
    }

    /**
     * Replaces the content of containerViewId with fromFragment and records the transaction on the
     * back stack under fromContext's class name, so popBackStack restores the previous content.
     */
    public void startToFragment(Context fromContext, int containerViewId, Fragment fromFragment) {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fromFragment);
        transaction.addToBackStack(fromContext.getClass().getName());
        transaction.commit();
    }

}
