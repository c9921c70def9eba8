/*
 * Shows a paged, pull-to-refresh list of tickets for the home in ConstantData.HOOMID and opens a
 * detail screen when a row is tapped. initView builds the row adapter and the refresh and scroll
 * listeners, and initData then requests page 1. getData enqueues a Retrofit call whose callback
 * appends the returned rows to the adapter's list, sorts it and records the server total. The
 * fields cruPage, total and loading are shared by getData, the refresh listener and the scroll
 * listener. loading blocks a second page request while one is pending, and total decides when
 * paging stops.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectGongDanActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Row count the server reports for the whole query; the scroll listener compares it with the
     * loaded row count to decide whether another page exists.
     */
    private int total;

    /**
     * Backing list handed to the row adapter in initView.
     */
    protected ArrayList<WarnsListNetBean.DataDto> dataList = new ArrayList<>();

    /**
     * 1-based page number of the latest request. The refresh listener resets it to 1, the scroll
     * listener increments it and a failed request rolls it back.
     */
    private int cruPage=1;
    /**
     * Rows requested per page. With a total of 45, pages 1, 2 and 3 load 20, 20 and 5 rows, after
     * which the loaded count equals total and paging stops.
     */
    private int pageCount=20;
    /**
     * True from the moment a request is enqueued until its callback runs; the scroll listener
     * reads it so it does not enqueue an overlapping page.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_gongdan;
    }

    /**
     * Requests page cruPage with pageCount rows per page; the callback merges the result into the
     * adapter's list rather than returning it.
     */
    private void getData() {
        loading = true;
        RetrofitManager.getInstance().SearcheOrderListByHomeId(ConstantData.HOOMID,-1,"",0,0,cruPage,pageCount).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Cleared first so a later scroll or refresh can start a new request.
                loading = false;
                // Stepping cruPage back makes the next scroll-triggered request ask for the same
                // page again instead of skipping it; page 1 is never decremented.
                if (cruPage > 1) {
                    cruPage--;
                }
                // Stops the spinner after a failed pull-to-refresh; after a scroll-triggered
                // failure it is not showing and nothing changes.
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("ffffffffffff","body:"+body);
                WarnsListNetBean listNetBean = GsonUtil.getBean(body, WarnsListNetBean.class);
                // A body that yields no bean is handled like a network failure with a null
                // throwable, so the page rollback and spinner reset apply here as well.
                if (listNetBean == null) {
                    onFailure(call, null);
                    return;
                }
                loading = false;
                // Rows are added to the adapter's own list, so earlier pages stay and the new page
                // is appended before sorting.
                CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) recyclerView.getAdapter();
                List<WarnsListNetBean.DataDto> warnsScreenNetBeans = adapter.getmDatas();
                // Updated on every successful response, so the paging limit follows the latest
                // server count.
                total = listNetBean.getTotal();
                warnsScreenNetBeans.addAll(listNetBean.getData());
                // Sorts the whole merged list by DataDto's natural ordering, so rows from a new
                // page can land between rows already shown rather than only at the end.
                Collections.sort(warnsScreenNetBeans);
                adapter.notifyDataSetChanged();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

    }

    @Override
    protected void initData() {
        // Loads page 1, the initial cruPage, once initView has set up the adapter and listeners.
        getData();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("工单");
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_add);
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(NewGongDanActivity.class);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row binds one DataDto. The same entity drives the type chips, name, urgency label,
        // address, creation time, status and thumbnail.
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<WarnsListNetBean.DataDto>(this, dataList) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, WarnsListNetBean.DataDto entity, int position) {
                RecyclerView view = holder.itemView.findViewById(R.id.item_recyclerview);
                TextView textView = holder.itemView.findViewById(R.id.item_info);
                Log.d("ffffffffffff","entity:"+JSON.toJSONString(entity));
                // Ticket types 4 and 5 show the warnTypes text as one line; every other type shows
                // it as a two-column grid of chips.
                if (entity.getTicketType()==4||entity.getTicketType()==5){
                    view.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(entity.getWarnTypes());
                }else {
                    view.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    view.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),2));
                    List<String> strings = new ArrayList<>();
                    String warnTypes = entity.getWarnTypes();
                    // warnTypes is split on the full-width comma and empty pieces are dropped, so
                    // "A，，B" gives the chips A and B.
                    String[] warnTypeList = warnTypes.split("，");
                    for (String type : warnTypeList) {
                        if (!type.equals("")){
                            strings.add(type);
                        }
                    }
                    // Removes decorations left by an earlier binding of this recycled row before
                    // adding the spacing decoration again.
                    int itemDecorationCount = view.getItemDecorationCount();
                    for (int i = 0; i < itemDecorationCount; i++) {
                        view.removeItemDecorationAt(i);
                    }
                    view.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.set(UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(0));
                        }
                    });
                    // A new chip adapter is built on every binding, holding the strings from the
                    // split.
                    view.setAdapter(new CommonRecyclerViewAdapter(holder.itemView.getContext(), strings) {
                        @Override
                        public void convert(CommonRecyclerViewHolder holder, Object itemData, int position) {
                            TextView textView1 = holder.itemView.findViewById(R.id.tv_alarm_count);
                            // Chip style comes from the whole ticket, not the chip's own text. A
                            // cancelled ticket greys every chip; otherwise, if warnTypes contains
                            // 故障, every chip is red, and all other tickets get the amber style.
                            if (entity.getIsCancel() == 1) {//已取消
                                textView1.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_solid_666666_stoke_f7f7f7_6));
                                textView1.setTextColor(0xff666666);

                            } else if (entity.getWarnTypes().contains("故障")) {
                                textView1.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_solid_fff0f0_stoke_e9bdbd_6));
                                textView1.setTextColor(0xffe02020);

                            } else {
                                textView1.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_solid_f7f7f7_stoke_d7d7d7_6));
                                textView1.setTextColor(0xffc08d04);

                            }
                            textView1.setText(itemData.toString());
                        }

                        @Override
                        public int getLayoutViewId(int viewType) {
                            return R.layout.item_doing_gongdan_alarms;
                        }
                    });
                }

                TextView tv_project_name = holder.itemView.findViewById(R.id.project_name);
                // Falls back to the position field when the home name is an empty string.
                tv_project_name.setText(entity.getHomeName().equals("")?entity.getPosition():entity.getHomeName());
                TextView levelText = holder.itemView.findViewById(R.id.level_text);
                int level = entity.getTicketLevelNum();
                // Levels 1 to 3 get their own labels; any other value, including 0, shows the 一般
                // label.
                if (level==1){
                    levelText.setText("特急");
                }else if (level==2){
                    levelText.setText("紧急");
                }else if (level==3){
                    levelText.setText("较急");
                }else {
                    levelText.setText("一般");
                }

                TextView tv_project_addr = holder.itemView.findViewById(R.id.project_addr);
                tv_project_addr.setText("地址："+entity.getHomeAddr());

                TextView tv_ticket_time = holder.itemView.findViewById(R.id.ticket_time);
                tv_ticket_time.setText("创建工单："+entity.getCreatetimeStr());
                TextView tv_ticket_status = holder.itemView.findViewById(R.id.ticket_status);
                // A cancelled ticket shows 已取消 whatever its status number. Statuses 4 and 5 share
                // one label, and any status outside 0 to 5 also shows 已取消.
                if (entity.getIsCancel()==1){
                    tv_ticket_status.setText("已取消");
                }else {
                    if (entity.getStatusNum()==0){
                        tv_ticket_status.setText("待派单");
                    }else if (entity.getStatusNum()==1){
                        tv_ticket_status.setText("已派发");
                    }else if (entity.getStatusNum()==2){
                        tv_ticket_status.setText("已处理");
                    }else if (entity.getStatusNum()==3){
                        tv_ticket_status.setText("待审核");
                    }else if (entity.getStatusNum()==4||entity.getStatusNum()==5){
                        tv_ticket_status.setText("已审核");
                    }else {
                        tv_ticket_status.setText("已取消");
                    }
                }
                ImageView imageView = holder.itemView.findViewById(R.id.image_head);
                String environmentImg = entity.getEnvironmentImg();
                if (environmentImg!=null){
                    // environmentImg holds comma-separated image paths and only the first is
                    // loaded, so "a.jpg,b.jpg" shows a.jpg, with R.mipmap.xm as the placeholder.
                    String[] split = environmentImg.split(",");
                    if (split.length>0){
                        GlideImgManager.loadImage(UIUtils.getContext(),split[0],imageView,R.mipmap.xm);
                    }
                }

            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_doing_gongdan_project;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(UIUtils.dip2px(10), UIUtils.dip2px(10), UIUtils.dip2px(10), 0);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ticket types 4 and 5 open GongDanAnZhuangDetailActivity and all others open
                // GongDanDetailActivity. Both receive the row serialized by GsonUtil under
                // DataDto, plus isAllOrder set to true.
                int ticketType = ((WarnsListNetBean.DataDto) adapter.getItem(position)).getTicketType();
                if (ticketType==4||ticketType==5){
                    Intent intent = new Intent(ProjectGongDanActivity.this, GongDanAnZhuangDetailActivity.class);
                    intent.putExtra("DataDto", GsonUtil.getString(adapter.getItem(position)));
                    intent.putExtra("isAllOrder", true);
                    UIUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(ProjectGongDanActivity.this, GongDanDetailActivity.class);
                    intent.putExtra("DataDto", GsonUtil.getString(adapter.getItem(position)));
                    intent.putExtra("isAllOrder", true);
                    UIUtils.startActivity(intent);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CommonRecyclerViewAdapter) recyclerView.getAdapter()).getmDatas().clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                cruPage=1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. A page is requested whenever
                // scrolling stops, no request is pending and fewer rows are loaded than total,
                // regardless of scroll position.
                if (newState==0 && !loading){
                    if (adapter.getmDatas().size()<total){
                        cruPage ++;
                        getData();
                    }
                }
            }
        });
    }


}
