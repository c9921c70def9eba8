/*
 * Lists a door lock's alarm records page by page, optionally limited to one picked day. initView
 * sets the title, the date button and the empty row list. initData builds the adapter, which picks
 * an icon for each alarm subtitle, and then calls setRefresh, which sends the first warninglog
 * request without day-range arguments. Pull-to-refresh, load-more and the date picker each call
 * warninglog with pageIndex and the current startTime and endTime. onSuccess replaces the rows for
 * page 0, appends them for later pages, and then shows either the list or the empty view.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SwipRefreshViewCommon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LockWarnRecordActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.swip_refresh)
    SwipRefreshViewCommon swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    /**
     * Created in initView and handed to the adapter in initData.
     */
    private List<WarnLogData.DataBean.RowsBean> mDatas;
    private CommonRecyclerViewAdapter<WarnLogData.DataBean.RowsBean> adapter;
    private Context context;
    private CommonPopupWindow commonPopupWindow;
    private String devno;
    private VaryViewHelper varyViewHelper;
    /**
     * Holds the last reply received in onSuccess.
     */
    private WarnLogData warnLogData;
    /**
     * Page number sent to the server, starting at 0. Load-more raises it by one; refresh and a
     * newly picked day reset it to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /** The day picked in the title, from its start to its end; null lists every day. */
    private String startTime, endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_videowarnrecord;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    private void setRefresh() {
        // Load-more is enabled and the spinner shown before the first request, which sends only
        // the page, the size and the device number; hideLoading stops the spinner.
        adapter.setLoadMore(true);
        swipRefresh.setRefreshing(true);
        myPresenter.warninglog(pageIndex, pageSize, devno);
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than waiting for hideLoading. Page 0 is
                // then requested with the current day range, so the reply replaces the list.
                swipRefresh.setRefreshing(false);
                pageIndex = 0;
                myPresenter.warninglog(pageIndex, pageSize, devno, startTime, endTime);
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int posotin) {
            }
        });
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // The index is raised before the request, so onSuccess sees a non-zero value and
                // appends. For example, after pages 0 and 1, the next call asks for page 2 of the
                // same day range.
                pageIndex++;
                myPresenter.warninglog(pageIndex, pageSize, devno, startTime, endTime);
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
    protected void initData() {
        // The helper wraps the list to switch between rows and the empty view; its click action
        // does nothing.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        varyViewHelper.setUpText(UIUtils.getString(this, R.string.string_noderrorata));
        // The intent extra key here is devNo.
        devno = getIntent().getStringExtra("devNo");
        adapter = new CommonRecyclerViewAdapter<WarnLogData.DataBean.RowsBean>(this, mDatas) {
            private ImageView ivPicture;

            @Override
            public void convert(CommonRecyclerViewHolder holder, WarnLogData.DataBean.RowsBean s, int position) {
                holder.setText(R.id.tv_warn, s.getSubTitle());
                // The time is multiplied by 1000L, so the product is computed as a long before
                // formatting and cannot overflow an int.
                holder.setText(R.id.tv_time, TimeUtil.getTimeYMDHMS(s.getTime()*1000L));
                ivPicture = holder.getView(R.id.iv_picture);
                // CENTER draws the icon unscaled in the middle of the view.
                ivPicture.setScaleType(ImageView.ScaleType.CENTER);
                // choose the warning icon from the warning subtitle
                if(!TextUtils.isEmpty(s.getSubTitle())){
                    // Each group of subtitle strings shares one icon. The last named group, any
                    // unmatched text and an empty subtitle all use lock_other.
                    switch (s.getSubTitle()) {
                        case "机械钥匙报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_yaoshi);
                            break;
                        case "指纹验证多次失败报警":
                        case "禁止指纹输入报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_zhiwen);
                            break;
                        case "取消报警":
                        case "解除未关锁报警":
                        case "解除非法操作报警":
                        case "解除防拆报警":
                        case "解除胁迫报警":
                        case "解除假锁报警":
                        case "锁定报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_jjbj);
                            break;
                        case "锁键盘报警":
                        case "密码验证多次失败报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_password);
                            break;
                        case "门锁布防报警":
                        case "门锁不上报警":
                        case "假锁报警":
                        case "未关锁报警":
                        case "防拆报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_open);
                            break;
                        case "卡片验证多次失败报警":
                        case "禁止卡片输入报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_mk);
                            break;
                        case "内保险关闭报警":
                        case "内保险打开报警":
                        case "非法操作报警":
                        case "三次错误报警":
                        case "胁迫报警":
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_other);
                            break;
                        default:
                            holder.setImage(R.id.iv_picture,R.mipmap.lock_other);
                            break;
                    }
                }else{
                    holder.setImage(R.id.iv_picture,R.mipmap.lock_other);
                }


            }

            @Override
            public int getLayoutViewId(int posi) {
                return R.layout.item_video_warn;
            }
        };
        // A vertical list that is not reversed, so the newest rows in the reply's order appear
        // from the top.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);
        // setRefresh runs only after the adapter exists, because it sets load-more and listeners
        // on it.
        setRefresh();
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.errorlog));
        // The date button starts with today's date from TimeUtil.getcurrentTime() followed by a ▾
        // marker.
        titleBar.titleRight.setText(TimeUtil.getcurrentTime() + "▾");
        titleBar.titleRight.setTextSize(14);
        titleBar.titleRight.setTextColor(UIUtils.getColor(R.color.text_gray9));
        Drawable dr= getResources().getDrawable(R.mipmap.icon_next);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mDatas = new ArrayList<>();
        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date each time it is shown.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker dp, int year, int month,
                                          int dayOfMonth) {
                        String strDate = null;
                        String monthValue;
                        String date;
                        // DatePicker months are 0-based, so a month below 9 means January to
                        // September and gets a leading zero. For example, month 2 becomes 03, and
                        // day 5 becomes 05.
                        if (month < 9) {
                            monthValue = "0" + (month + 1);
                        } else {
                            monthValue = String.valueOf(month + 1);
                        }
                        if (dayOfMonth <= 9) {
                            date = "0" + dayOfMonth;
                        } else {
                            date = String.valueOf(dayOfMonth);
                        }
                        strDate = String.valueOf(year) + "-"
                                + monthValue + "-" + date;
                        // The picked day runs from 00:00:00 to 23:59:59 in dash form for the
                        // request, while the title shows the same day with dots.
                        startTime = strDate + " 00:00:00";
                        endTime = strDate + " 23:59:59";

                        strDate = String.valueOf(year) + "." + monthValue + "." + date;

                        // The picked day's first page replaces the rows shown.
                        pageIndex = 0;
                        myPresenter.warninglog(pageIndex, pageSize, devno, startTime, endTime);
                        titleBar.titleRight.setText(strDate+"▾");
                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onSuccess(int flag, Object s) {
        switch (flag) {
            case HttpConstants.CODE_ALARMLOG:
                warnLogData = (WarnLogData) s;
                // A null reply is ignored and leaves the list as it was. Otherwise page 0 replaces
                // the rows and later pages add to them.
                if (warnLogData != null) {
                    if (pageIndex == 0) {
                        adapter.refreshDatas(warnLogData.getData().getRows(), true);
                    } else {
                        adapter.refreshDatas(warnLogData.getData().getRows(), false);
                    }
                    // The empty view is shown only when no rows remain after the update.
                    if (adapter.getItemCount() == 0) {
                        varyViewHelper.showEmptyView();
                    } else {
                        varyViewHelper.showDataView();
                    }
                }
                break;
        }
    }

    @Override
    public void onfailed(int flag, String msg) {
        // On failure the message is shown as a toast and the existing rows are kept.
        UIUtils.showToast(msg);
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }
}
