/*
 * Shows the alarm details for one device, based on the extras category, devno, roomNme and logid.
 * initView reads those extras, so it must have run before initData, which uses category, devno and
 * logid to send one presenter request. initData then builds two list adapters that share
 * rvRecyclerview, plus two dialogs. For AirMateML and W3 categories, getWarnLog replies fill
 * warnLogDetails through rvAdapter2, and each row's button opens alarmDialog2 with the row's data
 * items. For other categories, getWarnLogs and getWarnData replies fill warnLogs through
 * rvAdapter, and each row's button asks for that log's states, which onSuccess puts into
 * fireDevices for alarmDialog.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.FireDevicesBean;
import com.solrelin.wywl.dxy.bean.GetWarnDatasBean;
import com.solrelin.wywl.dxy.bean.GetWarnLogsBean;
import com.solrelin.wywl.dxy.bean.WarnLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 报警详情
 */
public class AlarmDetailsActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    private String category;
    private String devno;
    @BindView(R.id.home_name)
    TextView tvHomeName;
    @BindView(R.id.room_name)
    TextView roomName;
    private String homeName;
    private String roomNme;
    private CommonRecyclerViewAdapter<GetWarnLogsBean.DataDTO> rvAdapter;
    /**
     * This is the list behind rvAdapter, so it is cleared and refilled in place, never reassigned.
     * The same holds for warnLogDetails, suggestions and fireDevices and their adapters.
     */
    ArrayList<GetWarnLogsBean.DataDTO> warnLogs = new ArrayList<>();
    private CommonRecyclerViewAdapter<WarnLogBean.DataDTO.LogDTO> rvAdapter2;
    ArrayList<WarnLogBean.DataDTO.LogDTO> warnLogDetails = new ArrayList<>();
    private CommonRecyclerViewAdapter<FireDevicesBean> adapter;
    private CommonRecyclerViewAdapter<String> adapter2;
    /**
     * Starts as the "logid" extra and picks the first request in initData. onSuccess then reads it
     * to route a getWarnData reply: 0 sends the reply to the states dialog, and anything else
     * replaces the log list.
     */
    private int logid;
    private Dialog alarmDialog;
    private Dialog alarmDialog2;
    ArrayList<String> suggestions = new ArrayList<>();
    ArrayList<FireDevicesBean> fireDevices = new ArrayList<>();

    /**
     * Builds alarmDialog once and leaves it hidden. It shows fireDevices in a two-column grid, and
     * a row click in initRvAdapter opens it.
     */
    private void initDialogAdapter() {
        alarmDialog = new Dialog(this, R.style.dialog_bottom_full);
        alarmDialog.setCanceledOnTouchOutside(true);
        alarmDialog.setCancelable(true);
        Window window = alarmDialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        window.getDecorView().setPadding(50, 52, 80, 50);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(this, R.layout.dialog_alarmdata, null);
        RecyclerView rv_recyclerview = view.findViewById(R.id.rv_recyclerview);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alarmDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new CommonRecyclerViewAdapter<FireDevicesBean>(this, fireDevices) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, FireDevicesBean bean, int position) {
                //转换数据
                TextView tv_unit = holder.getView(R.id.tv_unit);
                holder.setText(R.id.tv_name, bean.getName());
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // States with no warning title collapse to zero size and are hidden, so the grid
                // only shows states in alarm. The else branch has to restore the size and
                // visibility because row holders are reused.
                if (bean.getWarnTitle() == null) {
                    tv_unit.setText("正常");
                    tv_unit.setBackgroundResource(R.drawable.item_grid_green);
                    holder.itemView.setVisibility(View.GONE);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                } else {
                    tv_unit.setText("危险");
                    tv_unit.setBackgroundResource(R.drawable.item_grid_red);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.itemView.setVisibility(View.VISIBLE);
                }
                // The displayed number is scaleFactor times value. For example, 0.1 × 235 gives
                // 23.5, while 1 × 220 gives 220.0.
                BigDecimal c1 = new BigDecimal(bean.getScaleFactor());
                BigDecimal c2 = new BigDecimal(bean.getValue());
                float result = c1.multiply(c2).floatValue();
                // The cast truncates, so result equals the int only when it has no fraction. 220.0
                // prints as "220", but 23.5 stays "23.5" because 23 ≠ 23.5.
                int ceil = (int) result;
                if (result == ceil) {
                    // With a setval, the number is followed by "/setval" before the unit, for
                    // example "220/250" plus the unit. Without one, only the number and unit
                    // appear.
                    if (bean.getSetval() == null || bean.getSetval().isEmpty()) {
                        holder.setText(R.id.tv_num, ceil + bean.getUnit());
                    } else {
                        holder.setText(R.id.tv_num, ceil + "/" + bean.getSetval() + bean.getUnit());
                    }

                } else {
                    if (bean.getSetval() == null || bean.getSetval().isEmpty()) {
                        holder.setText(R.id.tv_num, result + bean.getUnit());
                    } else {
                        holder.setText(R.id.tv_num, result + "/" + bean.getSetval() + bean.getUnit());
                    }
                }
            }

            @Override
            public int getLayoutViewId(int itemViewType) {
                return R.layout.item_dialog_alarm;
            }
        };
        rv_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        rv_recyclerview.setAdapter(adapter);

// 设置列表的点击事件
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                alarmDialog.dismiss();
            }
        });
        alarmDialog.dismiss();
    }

    /**
     * Builds alarmDialog2 with the same window setup as alarmDialog. It shows the suggestions
     * strings two to a row, and a row click in initRvAdapter2 opens it.
     */
    private void initDialogAdapter2() {
        alarmDialog2 = new Dialog(this, R.style.dialog_bottom_full);
        alarmDialog2.setCanceledOnTouchOutside(true);
        alarmDialog2.setCancelable(true);
        Window window = alarmDialog2.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        window.getDecorView().setPadding(50, 52, 80, 50);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(this, R.layout.dialog_alarmdata, null);
        RecyclerView rv_recyclerview = view.findViewById(R.id.rv_recyclerview);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alarmDialog2.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter2 = new CommonRecyclerViewAdapter<String>(this, suggestions) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String bean, int position) {
                //转换数据
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean);
            }

            @Override
            public int getLayoutViewId(int itemViewType) {
                return R.layout.item_w3_devicedetails;
            }
        };
        rv_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        rv_recyclerview.setAdapter(adapter2);

// 设置列表的点击事件
        adapter2.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                alarmDialog2.dismiss();
            }
        });
        alarmDialog2.dismiss();
    }


    /**
     * The flames of a reused row are cleared first; levels 1 to 5 then turn that many flames red,
     * counting from flames1. Other levels light none. A null level throws NullPointerException when
     * the switch unboxes it.
     */
    private void initImage(ImageView flames1, ImageView flames2, ImageView flames3, ImageView flames4, ImageView flames5, Integer alarmLevel) {
        for (ImageView flames : new ImageView[]{flames1, flames2, flames3, flames4, flames5}) flames.setBackgroundResource(0);
        switch (alarmLevel) {
            case 1:
                flames1.setBackgroundResource(R.mipmap.flames_red);
                break;

            case 2:
                flames1.setBackgroundResource(R.mipmap.flames_red);
                flames2.setBackgroundResource(R.mipmap.flames_red);
                break;

            case 3:
                flames1.setBackgroundResource(R.mipmap.flames_red);
                flames2.setBackgroundResource(R.mipmap.flames_red);
                flames3.setBackgroundResource(R.mipmap.flames_red);
                break;

            case 4:
                flames1.setBackgroundResource(R.mipmap.flames_red);
                flames2.setBackgroundResource(R.mipmap.flames_red);
                flames3.setBackgroundResource(R.mipmap.flames_red);
                flames4.setBackgroundResource(R.mipmap.flames_red);
                break;

            case 5:
                flames1.setBackgroundResource(R.mipmap.flames_red);
                flames2.setBackgroundResource(R.mipmap.flames_red);
                flames3.setBackgroundResource(R.mipmap.flames_red);
                flames4.setBackgroundResource(R.mipmap.flames_red);
                flames5.setBackgroundResource(R.mipmap.flames_red);
                break;
            default:
                break;
        }
    }

    /**
     * Binds GetWarnLogsBean rows from warnLogs into the shared list view, and gives each row a
     * button that loads that log's device states.
     */
    private void initRvAdapter() {
        rvAdapter = new CommonRecyclerViewAdapter<GetWarnLogsBean.DataDTO>(this, warnLogs) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, GetWarnLogsBean.DataDTO bean, int position) {
                //转换数据
                TextView tv_electrical_data = holder.getView(R.id.tv_electrical_data);
                ImageView flames1 = holder.getView(R.id.flames1);
                ImageView flames2 = holder.getView(R.id.flames2);
                ImageView flames3 = holder.getView(R.id.flames3);
                ImageView flames4 = holder.getView(R.id.flames4);
                ImageView flames5 = holder.getView(R.id.flames5);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_reason = holder.getView(R.id.tv_reason);
                TextView tv_proposal = holder.getView(R.id.tv_proposal);
                TextView tv_times = holder.getView(R.id.tv_times);
                initImage(flames1, flames2, flames3, flames4, flames5, bean.getAlarmLevel());
                tv_title.setText(bean.getNoticeTitle() + "");
                // Rows whose title contains "检测关闭" get no data button, so no dialog can be opened
                // for them. The VISIBLE branch is needed because rows are reused.
                if (bean.getNoticeTitle().contains("检测关闭")) {
                    tv_electrical_data.setVisibility(View.GONE);
                } else {
                    tv_electrical_data.setVisibility(View.VISIBLE);
                }
                tv_reason.setText(bean.getNoticeContent() + "");
                // Replacing "T" turns an ISO-style "yyyy-MM-ddTHH:mm:ss" timestamp into
                // "yyyy-MM-dd HH:mm:ss".
                tv_times.setText(bean.getCreatetime().replace("T", " "));
                String suggestContent = (String) bean.getSuggestContent();
                // These header texts are overwritten by every bound row, so with several rows the
                // header shows the last one bound. The room text always comes from the roomNme
                // extra.
                tvHomeName.setText("所属项目：" + bean.getHomeName());
                roomName.setText("所在房间：" + roomNme);

                if (suggestContent == null || suggestContent.isEmpty()) {
                    tv_proposal.setText("");
                } else {
                    tv_proposal.setText(suggestContent);
                }
                // Clears the old states so the dialog does not show the previous log, then asks
                // for this log's data. logid is set to 0 so onSuccess puts the reply into
                // fireDevices rather than into the log list.
                tv_electrical_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fireDevices.clear();
                        adapter.notifyDataSetChanged();
                        myPresenter.getWarnData(category, devno, bean.getId());
                        logid = 0;
                        alarmDialog.show();
                    }
                });
            }

            @Override
            public int getLayoutViewId(int itemViewType) {
                return R.layout.item_alarm_detailes2;
            }
        };
        //设置管理者   LinearLayoutManager线性布局管理者
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(layoutManager);
        //设置分隔线
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //设置适配器
        rvRecyclerview.setAdapter(rvAdapter);
    }

    /**
     * Binds WarnLogBean log entries from warnLogDetails into the same list view. Each row's button
     * opens alarmDialog2 with the entry's data items, and no network request is made.
     */
    private void initRvAdapter2() {

        rvAdapter2 = new CommonRecyclerViewAdapter<WarnLogBean.DataDTO.LogDTO>(this, warnLogDetails) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, WarnLogBean.DataDTO.LogDTO bean, int position) {
                //转换数据
                TextView tv_electrical_data = holder.getView(R.id.tv_electrical_data);
                ImageView flames1 = holder.getView(R.id.flames1);
                ImageView flames2 = holder.getView(R.id.flames2);
                ImageView flames3 = holder.getView(R.id.flames3);
                ImageView flames4 = holder.getView(R.id.flames4);
                ImageView flames5 = holder.getView(R.id.flames5);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_reason = holder.getView(R.id.tv_reason);
                TextView tv_proposal = holder.getView(R.id.tv_proposal);
                TextView tv_times = holder.getView(R.id.tv_times);

                initImage(flames1, flames2, flames3, flames4, flames5, bean.getALevel());
                tv_title.setText(bean.getWarningValue() + "");
                if (bean.getNoticeContent().contains("检测关闭")) {
                    tv_electrical_data.setVisibility(View.GONE);
                } else {
                    tv_electrical_data.setVisibility(View.VISIBLE);
                }
                tv_reason.setText(bean.getReason() + "");
                // getUnixTime is turned into text and formatted by DateUtils as "yyyy-MM-dd
                // HH:mm:ss".
                tv_times.setText(DateUtils.timeStampToDate(bean.getUnixTime() + "", "yyyy-MM-dd HH:mm:ss"));
                String suggest = bean.getSuggest();
                tvHomeName.setText("所属项目：" + bean.getHomename());
                roomName.setText("所在房间：" + roomNme);
                if (suggest == null || suggest.isEmpty()) {
                    tv_proposal.setText("");
                } else {
                    tv_proposal.setText(suggest);
                }
                tv_electrical_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suggestions.clear();

                        // Empty entries are removed from the bean's own dataitems list, not from a
                        // copy, so they stay gone on later clicks. A non-String entry throws
                        // ClassCastException.
                        for (int i = 0; i < bean.getDataitems().size(); i++) {
                            String item = bean.getDataitems().get(i);
                            if (item.isEmpty()) {
                                bean.getDataitems().remove(i);
                                // 删除后下一项移到当前位置，需重新检查
                                i--;
                            }
                        }
                        // For example, dataitems ["A","","B"] first removes the entry at index 1,
                        // then checks "B" at that same index, so suggestions becomes ["A","B"].
                        suggestions.addAll(bean.getDataitems());
                        adapter2.notifyDataSetChanged();
                        alarmDialog2.show();
                    }
                });
            }

            @Override
            public int getLayoutViewId(int itemViewType) {
                return R.layout.item_alarm_detailes2;
            }
        };
        //设置管理者   LinearLayoutManager线性布局管理者
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(layoutManager);
        //设置分隔线
        if (rvRecyclerview.getItemDecorationCount() == 0) {
            rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        }
        //设置适配器
        rvRecyclerview.setAdapter(rvAdapter2);
    }


    @Override
    protected void initData() {
        // AirMateML and any category containing "W3" always use getWarnLog with the logid extra.
        // For other categories, logid 0 lists logs with getWarnLogs. logid 1 sends getWarnData
        // with 0, and its reply fills warnLogs because logid itself is still 1. Any other logid
        // fetches that log.
        if (category.equals("AirMateML") || category.contains("W3")) {
            myPresenter.getWarnLog(category, devno, logid);
        } else {
            if (logid == 0) {
                myPresenter.getWarnLogs(category, devno, 2);

            } else if (logid == 1) {
                myPresenter.getWarnData(category, devno, 0);
            } else {
                myPresenter.getWarnData(category, devno, logid);
            }
        }
        // initRvAdapter2 runs last, so rvAdapter2 is the attached adapter after these calls until
        // the check below puts rvAdapter back.
        initRvAdapter();
        initRvAdapter2();
        initDialogAdapter();
        initDialogAdapter2();
        // Both list adapters set themselves on the one list; it shows the one its reply fills.
        if (!category.equals("AirMateML") && !category.contains("W3")) {
            rvRecyclerview.setAdapter(rvAdapter);
        }
    }

    @Override
    protected void initView() {
        // The room extra is read under the key "roomNme". category must be present, because it is
        // dereferenced below and in initData.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        homeName = getIntent().getStringExtra("homeName");
        roomNme = getIntent().getStringExtra("roomNme");
        logid = getIntent().getIntExtra("logid", 0);
        titleBar.titleMiddle.setText("报警详情");
        // For AirMateML this header text only holds until a row binds, since row binding sets the
        // header again.
        if (category.equals("AirMateML")) {
            tvHomeName.setText("所属家庭：xxxxxx");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

    @Override
    public void onSuccess(int flag, Object data) {
        // A log list reply replaces every row in warnLogs.
        if (flag == HttpConstants.getWarnLogs) {
            warnLogs.clear();
            GetWarnLogsBean getWarnLogsBean = (GetWarnLogsBean) data;
            warnLogs.addAll(getWarnLogsBean.getData());
            rvAdapter.notifyDataSetChanged();
        } else if (flag == HttpConstants.getWarnData) {
            GetWarnDatasBean getWarnDatasBean = (GetWarnDatasBean) data;
            // A non-zero logid means the reply came from initData's single-log request. Its log
            // shows as the only row. logid 0 means the reply came from a row's button.
            if (logid != 0) {
                warnLogs.clear();
                GetWarnLogsBean.DataDTO log = getWarnDatasBean.getData().getLog();
                warnLogs.add(log);
                rvAdapter.notifyDataSetChanged();
            } else {
                fireDevices.clear();
                // Flattens every state of every item into fireDevices, and each entry carries its
                // item's name as the title. For example, two items with 3 and 2 states give 5 grid
                // cells.
                for (int i = 0; i < getWarnDatasBean.getData().getItems().size(); i++) {
                    List<GetWarnDatasBean.DataDTO.ItemsDTO.StatesDTO> states = getWarnDatasBean.getData().getItems().get(i).getStates();
                    for (int j = 0; j < states.size(); j++) {
                        FireDevicesBean fireDevicesBean = new FireDevicesBean();
                        fireDevicesBean.setValue(states.get(j).getValue());
                        fireDevicesBean.setName(states.get(j).getName());
                        fireDevicesBean.setScaleFactor(states.get(j).getScaleFactor());
                        fireDevicesBean.setAbilityIdentity(states.get(j).getAbilityIdentity());
                        fireDevicesBean.setSetval(states.get(j).getSetval());
                        fireDevicesBean.setTitleName(getWarnDatasBean.getData().getItems().get(i).getName());
                        fireDevicesBean.setUnit(states.get(j).getUnit());
                        fireDevicesBean.setWarnTitle(states.get(j).getWarnTitle());
                        fireDevices.add(fireDevicesBean);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (flag == HttpConstants.getWarnLog) {
            // A single-log reply replaces warnLogDetails with that one entry.
            WarnLogBean warnLogBean = (WarnLogBean) data;
            warnLogDetails.clear();
            warnLogDetails.add(warnLogBean.getData().getLog());
            rvAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onfailed(int flag, String error) {

    }
}
