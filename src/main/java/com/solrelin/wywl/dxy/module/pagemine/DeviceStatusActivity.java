/*
 * Lists device notices for one home, page by page, in a RecyclerView with pull-to-refresh and
 * load-more. initView reads the title and the "type" filter from the intent. initData builds the
 * adapter, asks the presenter for page 1 and installs the refresh and load-more listeners, so type
 * must be set before initData's request. Results return through onSuccess and onfailed, with
 * pageIndex as shared state: page 1 is passed to refreshDatas with true and later pages with
 * false, and a failed later page rolls pageIndex back. showInvitation and accessive show an
 * accept/refuse dialog, send the answer, and post a NewHome event on success.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.Devicenotice;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceStatusActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

  @BindView(R.id.swip_refresh)
  PulltoRefreshview swipRefresh;
  @BindView(R.id.lv_listview)
  RecyclerView lvListview;
  private List<Devicenotice.DataBean> mDatas = new ArrayList<>();
  private CommonRecyclerViewAdapter<Devicenotice.DataBean> adapter;
  private VaryViewHelper varyViewHelper;
  /**
   * One-based page number shared by the listeners and the result handlers: reset to 1 on refresh,
   * raised before each load-more, and lowered again when a page above 1 fails.
   */
  private int pageIndex = 1;
  /**
   * Rows requested per page in every devicenotice call.
   */
  private int pageSize = 20;
  /**
   * Notice type from the "type" extra, passed unchanged to every request; it is null if the extra
   * is missing.
   */
  private String type;
  private SignDialog signDialog;
  public int deletePosition;

  @Override
  protected int getLayoutId() {
    return R.layout.layout_recycleview_refresh;
  }

  @Override
  public AuthorizationPresenter initPresenter() {
    return new AuthorizationPresenter(this);
  }

  @Override
  protected void initData() {
    varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
    adapter = new CommonRecyclerViewAdapter<Devicenotice.DataBean>(DeviceStatusActivity.this, mDatas) {
      @Override
      public void convert(CommonRecyclerViewHolder holder, Devicenotice.DataBean dataBean, final int position) {
        TextView time = (TextView) holder.getView(R.id.tv_time);
        holder.setText(R.id.tv_title, dataBean.getTitle());
        // Multiplying by 1000L does the arithmetic in long, so a seconds value such as 1700000000
        // becomes 1700000000000 milliseconds without int overflow.
        holder.setText(R.id.tv_time, TimeUtil.getTimeYMD2(dataBean.getTime() * 1000L));
        holder.setText(R.id.tv_time_minute, TimeUtil.getHMS(dataBean.getTime()));
        holder.setText(R.id.tv_contentdetail, dataBean.getContent());

        // Show the date header only on the first item of each day
        if (position == 0) {
          time.setVisibility(View.VISIBLE);
        } else {
          // Compares this row's day string with the previous item's; two notices on the same day
          // give equal strings, so the second hides its header. Rows are rebound as the list
          // scrolls, so both branches must set the visibility explicitly.
          if (TimeUtil.getTimeYMD2(dataBean.getTime() * 1000L).equals(TimeUtil.getTimeYMD2(DeviceStatusActivity.this.adapter.getItem(position - 1).getTime() * 1000L))) {
            time.setVisibility(View.GONE);
          } else {
            time.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public int getLayoutViewId(int position) {
        return R.layout.item_devicestatus;
      }
    };


    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    lvListview.setLayoutManager(layoutManager);
    lvListview.addItemDecoration(new DividerItemDecoration(DeviceStatusActivity.this, LinearLayoutManager.VERTICAL));

    lvListview.setAdapter(adapter);
    adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
      }
    });

    lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Pull-to-refresh is allowed only when the list is empty or the first row starts at or
        // below the top. This stops a pull from triggering mid-list.
        swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0 ? true : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
            && recyclerView.getChildAt(0).getTop() >= 0);
      }
    });

    varyViewHelper.setUpText("暂无消息");
    // Initial request for page 1; the response arrives in onSuccess or onfailed.
    myPresenter.devicenotice(type, ConstantData.HOOMID, pageIndex, pageSize);
    // setRefresh starts the refresh indicator for the request just sent; hideLoading turns it off.
    setRefresh();
  }

  @Override
  protected void initView() {
    titleBar.titleMiddle.setText(getIntent().getStringExtra("title"));
    // Read here because initData passes type to every devicenotice request.
    type = getIntent().getStringExtra("type");
  }


  private void setRefresh() {
    swipRefresh.setRefreshing(true);
    swipRefresh.setRefreshListener(new RefreshListener() {
      @Override
      public void onRefresh() {
        // Reset before the request so that onSuccess sees page 1 and calls refreshDatas with true.
        pageIndex = 1;
        myPresenter.devicenotice(type, ConstantData.HOOMID, pageIndex, pageSize);
      }
    });
    adapter.setLoadMore(true);
    adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
      @Override
      public void onloadmore() {
        // Incremented before the request; onfailed decrements it again, so the next load-more asks
        // for the same page.
        pageIndex++;
        myPresenter.devicenotice(type, ConstantData.HOOMID, pageIndex, pageSize);
      }
    });
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
    swipRefresh.setRefreshing(false);
  }

  @Override
  public void onSuccess(int flag, Object result) {
    // Only device-notice responses are handled; other flags are ignored.
    if (flag == HttpConstants.CODE_DEVICENOTICE) {
      Devicenotice groupList = (Devicenotice) result;
      // After a pull to refresh, pageIndex is 1 and refreshDatas gets true; after two load-mores
      // it is 3 and gets false.
      if (pageIndex == 1) {
        adapter.refreshDatas(groupList.getData(), true);
      } else {
        adapter.refreshDatas(groupList.getData(), false);
      }
      // Checked after the update, so the empty view reflects the whole adapter, not just this
      // page.
      if (adapter.getItemCount() == 0) {
        varyViewHelper.showEmptyView();
      } else {
        varyViewHelper.showDataView();
      }
    }
  }

  @Override
  public void onfailed(int flag, String failedMessage) {
    UIUtils.showToast(failedMessage);
    // A failed request for page 3 sets pageIndex back to 2, and the next load-more asks for 3
    // again; page 1 is never lowered to 0.
    if (pageIndex > 1) {
      pageIndex--;
    }
    // Loaded rows stay visible after a failed later page; the empty view appears only when the
    // adapter has no items.
    if (adapter.getItemCount() == 0) {
      varyViewHelper.showEmptyView();
    } else {
      varyViewHelper.showDataView();
    }
  }


  private void showInvitation(String title, final String relationId) {


    LogUtils.d("====================显示邀请弹框");
    // A new dialog is built on each call, and the click listeners dismiss it through this field,
    // so they act on the latest dialog.
    signDialog = null;
    signDialog = new SignDialog.Builder(DeviceStatusActivity.this)
        .setLeftText("不接受")
        .setLeftOnClick(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            signDialog.dismiss();
            // "refuse" and "ok" are the two status strings sent by the left and right buttons.
            accessive(relationId, "refuse");
          }
        })
        .setRightText("接受")
        .setRightOnClick(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            signDialog.dismiss();
            accessive(relationId, "ok");
          }
        })
        .create();
    signDialog.show();
  }


  /**
   * 接受或拒绝邀请
   */

  private void accessive(String relationId, String status) {
    MyCallback<CommonBean> callback = new MyCallback<CommonBean>() {
      @Override
      public void onFailure(int responseCode, String msg) {
        UIUtils.showToast(msg);
      }

      @Override
      public void onSuccess(CommonBean o) {
        // On success the refresh indicator is shown and a NewHome event is posted on the default
        // EventBus for its subscribers.
        swipRefresh.setRefreshing(true);
        EventBus.getDefault().post(new NewHome());
      }

      @Override
      public void onComplete() {
      }
    };
    // The call is queued asynchronously, and its outcome reaches the callback above; failures only
    // show a toast.
    RetrofitManager.getInstance().invitationConfirm(relationId, status).enqueue(callback);
  }

}
