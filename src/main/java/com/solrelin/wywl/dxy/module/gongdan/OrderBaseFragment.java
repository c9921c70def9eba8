/*
 * Shows a tabbed, pull-to-refresh list of work orders kept in dataList, with each card drawn from
 * one WarnsListNetBean.DataDto. initView wires six tab frames and the swipe layout to the same
 * reload path: set pageNum to 1, then call getData with status, startTime and endTime. getData has
 * an empty body in this class. Tapping a card serializes its entry and opens one of two detail
 * activities, chosen by ticket type. The bound view fields are read in initView, so binding has to
 * happen first.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBaseFragment extends BaseFragment {
    @BindView(R.id.tab_one)
    FrameLayout tab_one;
    @BindView(R.id.tab_two)
    FrameLayout tab_two;
    @BindView(R.id.tab_three)
    FrameLayout tab_three;
    @BindView(R.id.tab_four)
    FrameLayout tab_four;
    @BindView(R.id.tab_five)
    FrameLayout tab_five;
    @BindView(R.id.tab_six)
    FrameLayout tab_six;

    /**
     * Filled in initView in tab order. The tab listener walks this list to restyle every tab, so a
     * frame left out of it keeps its old look.
     */
    protected List<FrameLayout> tabLayouts = new ArrayList<>();


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The card adapter is given this list in initView, and each entry becomes one card.
     */
    protected ArrayList<WarnsListNetBean.DataDto> dataList = new ArrayList<>();

    /**
     * Shared by all six tabs. The clicked frame gets bold text in text_gray3 and a visible bottom
     * line; every other frame gets normal text in text_gray6 with the line gone. Each frame needs
     * child views tagged "text" and "bottom_line", or the lookups return null.
     */
    private View.OnClickListener tabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (FrameLayout layout : tabLayouts) {
                TextView tv = layout.findViewWithTag("text");
                View v1 = layout.findViewWithTag("bottom_line");
                if (layout == v) {
                    tv.setTextColor(getResources().getColor(R.color.text_gray3));
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    v1.setVisibility(View.VISIBLE);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_gray6));
                    tv.setTypeface(Typeface.DEFAULT);
                    v1.setVisibility(View.GONE);
                }
            }
            // The clicked view's own tag must be a numeric string: tag "2" gives selectedTab 2,
            // and a non-numeric tag makes Integer.valueOf throw. Paging restarts at 1 before the
            // reload.
            selectedTab = Integer.valueOf(v.getTag().toString());
            pageNum = 1;
            getData(status, startTime, endTime);
        }
    };

    /**
     * Time range passed to getData on every tab click and refresh. This class never assigns these
     * fields, so here they stay 0.
     */
    protected long startTime;
    protected long endTime;

    /**
     * Starts at 0 and is reset to 1 before each reload from a tab click or pull-to-refresh.
     */
    protected int pageNum = 0;
    protected int selectedTab = 0;
    /**
     * Passed as the first getData argument; this class never changes it.
     */
    protected int status = 0;
    /**
     * Forwarded unchanged to both detail screens as the "isAllOrder" extra, and defaults to false.
     */
    protected boolean isAllOrder ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_all;
    }

    @Override
    protected void initView() {
        // The listeners and the tabLayouts list must both be in place before tab_one.performClick
        // below, because that click walks the list and starts the first load.
        tab_one.setOnClickListener(tabListener);
        tab_two.setOnClickListener(tabListener);
        tab_three.setOnClickListener(tabListener);
        tab_four.setOnClickListener(tabListener);
        tab_five.setOnClickListener(tabListener);
        tab_six.setOnClickListener(tabListener);
        tabLayouts.add(tab_one);
        tabLayouts.add(tab_two);
        tabLayouts.add(tab_three);
        tabLayouts.add(tab_four);
        tabLayouts.add(tab_five);
        tabLayouts.add(tab_six);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Binds one card per dataList entry, using the item_doing_gongdan layout.
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<WarnsListNetBean.DataDto>(getContext(), dataList) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, WarnsListNetBean.DataDto entity, int position) {
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.item_recyclerview);
                TextView info_text = holder.itemView.findViewById(R.id.item_info);
                // Logs every bound entry as JSON on each bind.
                Log.d("ffffffffffff", "entity:" + JSON.toJSONString(entity));
                // Ticket types 4 and 5 show the warning text as one plain line. Every other type
                // splits it into a two-column grid of chips. The item click listener below uses
                // the same test to pick the detail screen.
                if (entity.getTicketType() == 4 || entity.getTicketType() == 5) {
                    recyclerView.setVisibility(View.GONE);
                    info_text.setVisibility(View.VISIBLE);
                    info_text.setText(entity.getWarnTypes());
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    info_text.setVisibility(View.GONE);

                    recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
                    List<String> list = new ArrayList();
                    // The text is split on the full-width comma and empty pieces are dropped, so
                    // "A，，B" becomes the two chips A and B.
                    String[] array = entity.getWarnTypes().split("，");
                    for (String item : array) {
                        if (!item.equals("")) {
                            list.add(item);
                        }

                    }

                    // The nested list is reused when a card is recycled, so its earlier decoration
                    // is removed before a new one is added. This keeps the spacing from stacking
                    // up.
                    int count = recyclerView.getItemDecorationCount();
                    for (int i = 0; i < count; i++) {
                        recyclerView.removeItemDecorationAt(i);
                    }

                    // Each chip gets 5dp left and right, 10dp above and nothing below.
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.set(UIUtils.dip2px(5), UIUtils.dip2px(10),UIUtils.dip2px(5), UIUtils.dip2px(0));
                        }
                    });
                    recyclerView.setAdapter(new CommonRecyclerViewAdapter(holder.itemView.getContext(), list) {
                        @Override
                        public void convert(CommonRecyclerViewHolder holder, Object o, int position) {
                            TextView tv = holder.itemView.findViewById(R.id.tv_alarm_count);
                            // A cancelled order uses the grey style whatever the text says.
                            // Otherwise the whole warning text is checked for "故障", not the single
                            // chip, so one such chip turns every chip in that card red; cards
                            // without it use the amber text style.
                            if (entity.getIsCancel() == 1) {
                                tv.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_solid_666666_stoke_f7f7f7_6));
                                tv.setTextColor(0xff666666);
                            } else {
                                if (entity.getWarnTypes().contains("故障")) {
                                    tv.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_solid_fff0f0_stoke_e9bdbd_6));
                                    tv.setTextColor(0xffe02020);
                                } else {
                                    tv.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_solid_f7f7f7_stoke_d7d7d7_6));
                                    tv.setTextColor(0xffc08d04);
                                }
                            }

                            tv.setText(o.toString());

                        }

                        @Override
                        public int getLayoutViewId(int viewType) {
                            return R.layout.item_doing_gongdan_alarms;
                        }
                    });
                }
                //项目名
                TextView homeNmaeTV = holder.itemView.findViewById(R.id.project_name);
                // An empty home name falls back to the position text.
                if (entity.getHomeName().equals("")) {
                    homeNmaeTV.setText(entity.getPosition());
                } else {
                    homeNmaeTV.setText(entity.getHomeName());
                }
                //紧急程度
                TextView level_text = holder.itemView.findViewById(R.id.level_text);
                // Levels 1, 2 and 3 each get their own label. Zero, negatives and anything above 3
                // all share the last label.
                int a = entity.getTicketLevelNum();
                if (a == 1) {
                    level_text.setText("特急");
                } else if (a == 2) {
                    level_text.setText("紧急");
                } else if (a == 3) {
                    level_text.setText("较急");
                } else {
                    level_text.setText("一般");
                }
                //地址
                TextView homeAddr_tv = holder.itemView.findViewById(R.id.project_addr);
                homeAddr_tv.setText("地址：" + entity.getHomeAddr());
                //处理人
                TextView recieverName_text = holder.itemView.findViewById(R.id.chuliren_text);
                // Shows the name with the phone in parentheses when both are non-empty, the name
                // alone when only the name is, and otherwise the default text.
                String chuliren = "暂无";
                if (entity.getRecieverName() != null && !entity.getRecieverName().equals("")) {
                    if (entity.getRecieverPhone() != null && !entity.getRecieverPhone().equals("")) {
                        chuliren = entity.getRecieverName() + "(" + entity.getRecieverPhone() + ")";
                    } else {
                        chuliren = entity.getRecieverName();
                    }
                }
                recieverName_text.setText("处理人：" + chuliren);
                //时间
                TextView createTimeTv = holder.itemView.findViewById(R.id.ticket_time);
                ImageView ivImage = holder.itemView.findViewById(R.id.shenhe_result_icon);
                // Cancellation wins over status: a cancelled order shows its creation time under
                // the cancel label and hides the review icon.
                if (entity.getIsCancel() == 1) {
                    // 已取消
                    createTimeTv.setText("取消时间：" + entity.getCreatetimeStr());
                    ivImage.setVisibility(View.GONE);
                } else {
                    // Statuses 0 to 5 choose which label and timestamp appear. Any other status
                    // reuses the cancel label with the creation time. For status 1, a null
                    // received time is shown as empty text rather than "null".
                    if (entity.getStatusNum() == 0) {
                        createTimeTv.setText("创建工单：" + entity.getCreatetimeStr());
                    } else if (entity.getStatusNum() == 1) {
                        createTimeTv.setText("派发工单：" + ((entity.getReceivedTimeStr() == null || entity.getReceivedTimeStr().equals("")) ? "" : entity.getReceivedTimeStr()));
                    } else if (entity.getStatusNum() == 2) {
                        createTimeTv.setText("处理工单：" + entity.getHandleTimeStr());
                    } else if (entity.getStatusNum() == 3) {
                        createTimeTv.setText("待审核：" + entity.getCreatetimeStr());
                    } else if (entity.getStatusNum() == 4 || entity.getStatusNum() == 5) {
                        createTimeTv.setText("审核工单：" + entity.getApprovalTimeStr());
                    } else {
                        createTimeTv.setText("取消时间：" + entity.getCreatetimeStr());
                    }

                    // Only statuses 4 and 5 show the review icon, each with its own image.
                    // Otherwise the icon is hidden, so a recycled card does not keep an old one.
                    if (entity.getStatusNum() == 4) {

                        ivImage.setVisibility(View.VISIBLE);
                        ivImage.setBackgroundResource(R.mipmap.shenhetongguo_icon);
                    } else if (entity.getStatusNum() == 5) {
                        ivImage.setVisibility(View.VISIBLE);
                        ivImage.setBackgroundResource(R.mipmap.shenhebutongguo_icon);
                    } else {
                        ivImage.setVisibility(View.GONE);
                    }

                }
                //图片
                ImageView deviceImageIv = holder.itemView.findViewById(R.id.image_head);
                // Only the first comma-separated path is loaded, and R.mipmap.xm is passed along
                // with it.
                String s = entity.getEnvironmentImg();
                if (s != null) {
                    String[] imags = s.split(",");
                    if (imags.length > 0) {
                        String path = imags[0];
                        GlideImgManager.loadImage(UIUtils.getContext(),
                                path, deviceImageIv, R.mipmap.xm);

                    }


                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_doing_gongdan;
            }
        };
        recyclerView.setAdapter(adapter);
        // Outer cards get 10dp on the left, top and right and none below.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(UIUtils.dip2px(10), UIUtils.dip2px(10),UIUtils.dip2px(10), 0);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped entry is serialized to a string under "DataDto". Types 4 and 5 open
                // GongDanAnZhuangDetailActivity and all other types open GongDanDetailActivity;
                // both also get isAllOrder.
                int ticketType=((WarnsListNetBean.DataDto) adapter.getItem(position)).getTicketType();
                if (ticketType == 4 || ticketType == 5){
                    Intent intent = new Intent(getContext(), GongDanAnZhuangDetailActivity.class);
                    intent.putExtra("DataDto", GsonUtil.getString(adapter.getItem(position)));
                    intent.putExtra("isAllOrder", isAllOrder);
                    UIUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), GongDanDetailActivity.class);
                    intent.putExtra("DataDto", GsonUtil.getString(adapter.getItem(position)));
                    intent.putExtra("isAllOrder", isAllOrder);
                    UIUtils.startActivity(intent);
                }

            }
        });
        // Runs the tab listener once, so the first tab is styled as selected and the first load
        // starts with pageNum 1.
        tab_one.performClick();
        // Pull-to-refresh repeats the reload for the current tab without changing selectedTab.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData(status, startTime, endTime);
            }
        });
    }
    /**
     * Receives the current status and time range on each reload. The body is empty in this class,
     * so this class alone fetches and shows nothing.
     */
    public void getData(int status, long startTime, long endTime) {

    }
}
