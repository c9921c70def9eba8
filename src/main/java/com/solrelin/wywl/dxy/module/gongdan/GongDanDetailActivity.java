/*
 * Shows one work ticket and lets the user act on it. initData parses the ticket passed in the
 * "DataDto" intent extra into ticketDto, fills the header, and sets which timeline rows, action
 * rows and tabs are visible from isCancel and statusNum. initView wires the buttons. Each onResume
 * fetches the full order into oneOrder, refills the log list and the three report picture grids
 * from the first handle log. Most actions need oneOrder, so they toast or do nothing until that
 * fetch has succeeded. onResume relies on ticketDto from initData and on the adapters built in
 * initView.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.ManagerBean;
import com.solrelin.wywl.dxy.bean.warn.OneOrderWarnBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.utils.StringUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.pop.CancelAlarmDataPopUpWindow;
import com.solrelin.wywl.dxy.view.pop.SelectGongdanChuliRenPopUpWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GongDanDetailActivity extends BaseActivity {
    @BindView(R.id.gaojingliebiao_tv)
    TextView gaojingliebiao_tv;
    @BindView(R.id.gongdanbaogao_tv)
    TextView gongdanbaogao_tv;
    @BindView(R.id.gongdanbao_ll)
    LinearLayout gongdanbao_ll;
    /**
     * One adapter per report grid, created in chuligongdanbaogaoView over pic1, pic2 and pic3.
     */
    PicAdapter pic1Adapter;
    PicAdapter pic2Adapter;
    PicAdapter pic3Adapter;
    /**
     * Full order from the getOneOrder response in onResume. It is null until the first successful
     * reply, so every action handler checks it before reading the order id or flags.
     */
    OneOrderWarnBean oneOrder;
    @BindView(R.id.xiugaigongdan_tv)
    TextView xiugaigongdan_tv;
    @BindView(R.id.shenhewan_chongxinpaidan_tv)
    TextView shenhewan_chongxinpaidan_tv;
    @BindView(R.id.chexiaoshenhe_tv)
    TextView chexiaoshenhe_tv;
    @BindView(R.id.shenhetongguo_tv)
    TextView shenhetongguo_tv;
    @BindView(R.id.shenhebutongguo_tv)
    TextView shenhebutongguo_tv;
    @BindView(R.id.daishebhe_chuli_ll)
    LinearLayout daishebhe_chuli_ll;
    @BindView(R.id.shenhewancheng_chuli_ll)
    LinearLayout shenhewancheng_chuli_ll;
    @BindView(R.id.chuligongdan_ll)
    LinearLayout chuligongdan_ll;
    @BindView(R.id.gongdan_chuli_ll)
    LinearLayout gongdan_chuli_ll;

    @BindView(R.id.paifa_gongdan)
    TextView paifa_gongdan;
    @BindView(R.id.chuligongdan)
    TextView chuligongdan;
    @BindView(R.id.quxiaogongdan)
    TextView quxiaogongdan;

    @BindView(R.id.paifa_gongdan_ll)
    LinearLayout paifa_gongdan_ll;
    @BindView(R.id.daishenhe_ll)
    LinearLayout daishenhe_ll;
    @BindView(R.id.shenhewancheng_ll)
    LinearLayout shenhewancheng_ll;
    @BindView(R.id.detail_more_ll)
    LinearLayout detail_more_ll;
    @BindView(R.id.yiquxiao_ll)
    LinearLayout yiquxiao_ll;

    @BindView(R.id.paifa_gongdan_time)
    TextView paifa_gongdan_time;
    @BindView(R.id.chuligongdan_time)
    TextView chuligongdan_time;
    @BindView(R.id.daishenhe_time)
    TextView daishenhe_time;
    @BindView(R.id.shenhewancheng_time)
    TextView shenhewancheng_time;
    @BindView(R.id.yiquxiao_time)
    TextView yiquxiao_time;
    @BindView(R.id.detail_more_tv)
    TextView detail_more_tv;
    @BindView(R.id.level_text)
    TextView level_text;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.area_name)
    TextView area_name;
    @BindView(R.id.project_detail_addr)
    TextView project_detail_addr;
    @BindView(R.id.ticket_type)
    TextView ticket_type;
    @BindView(R.id.ticket_time)
    TextView ticket_time;
    @BindView(R.id.chuliren)
    TextView chuliren;
    @BindView(R.id.recyclerview)
    RecyclerView lv_recyclerview;

    @BindView(R.id.cancel_reason_ll)
    LinearLayout cancel_reason_ll;
    @BindView(R.id.cancel_reason)
    TextView cancel_reason;
    @BindView(R.id.image_head)
    ImageView image_head;
    /**
     * Shared by reference with logsAdapter_my. onResume clears and refills this same list, so the
     * adapter sees the new items after notifyDataSetChanged without being rebuilt.
     */
    List<WarnsNetBean.Logs> logs = new ArrayList<>();
    /**
     * Starts false, so the extra detail panel is collapsed until detail_more_tv is tapped.
     */
    boolean moreExpanded = false;

    /**
     * Picks which action row is shown. Statuses 0 to 2 show gongdan_chuli_ll, status 3 shows
     * daishebhe_chuli_ll, and 4 or 5 show shenhewancheng_chuli_ll only when isAfresh is 1. Any
     * other status leaves the three rows as they are and only hides the cancel reason.
     */
    private void bottomButtonShow(int statusNum) {
        //按钮显示
        cancel_reason_ll.setVisibility(View.GONE);
        switch (statusNum) {
            case 0://0待处理
            case 1://已接收(处理中)
            case 2://已接收(处理中)
                gongdan_chuli_ll.setVisibility(View.VISIBLE);
                daishebhe_chuli_ll.setVisibility(View.GONE);
                shenhewancheng_chuli_ll.setVisibility(View.GONE);
                break;
            case 3://待审核
                gongdan_chuli_ll.setVisibility(View.GONE);
                daishebhe_chuli_ll.setVisibility(View.VISIBLE);
                shenhewancheng_chuli_ll.setVisibility(View.GONE);
                break;
            case 4://审核完成
            case 5://审核完成
                gongdan_chuli_ll.setVisibility(View.GONE);
                daishebhe_chuli_ll.setVisibility(View.GONE);
                // Reads the intent copy in ticketDto, not oneOrder, so this row reflects the
                // ticket as it was passed in, not the latest server state.
                if (ticketDto.getIsAfresh() == 1) {//已重新派单
                    shenhewancheng_chuli_ll.setVisibility(View.VISIBLE);
                } else {
                    shenhewancheng_chuli_ll.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used instead of the three status methods when isCancel is 1, whatever statusNum holds. It
     * shows only the first timeline row and the cancelled row, hides every action button and row,
     * reveals the cancel reason, and keeps the log list visible with the report tab hidden.
     */
    private void cancleShow() {
        //工单显示
        paifa_gongdan.setVisibility(View.GONE);
        chuligongdan.setVisibility(View.GONE);
        quxiaogongdan.setVisibility(View.GONE);
        //派发工单上面一行展示
        paifa_gongdan_ll.setVisibility(View.VISIBLE);
        chuligongdan_ll.setVisibility(View.GONE);
        daishenhe_ll.setVisibility(View.GONE);
        shenhewancheng_ll.setVisibility(View.GONE);
        yiquxiao_ll.setVisibility(View.VISIBLE);

        //按钮显示
        gongdan_chuli_ll.setVisibility(View.GONE);
        daishebhe_chuli_ll.setVisibility(View.GONE);
        shenhewancheng_chuli_ll.setVisibility(View.GONE);

        cancel_reason_ll.setVisibility(View.VISIBLE);

        //工单显示不显示
        gongdanbaogao_tv.setVisibility(View.GONE);
        lv_recyclerview.setVisibility(View.VISIBLE);
        gongdanbao_ll.setVisibility(View.GONE);
    }

    /**
     * Statuses 3, 4 and 5 get a second tab for the report. The two tabs swap between
     * lv_recyclerview and gongdanbao_ll, and the active tab turns black while the other turns grey
     * 0xff666666. It opens on the list. Every other status hides the report tab and shows only the
     * list.
     */
    private void gaojingOrGongdanShow(int statusNum) {

        switch (statusNum) {
            case 3://待审核
            case 4://审核完成
            case 5://审核完成
                gongdanbaogao_tv.setVisibility(View.VISIBLE);
                lv_recyclerview.setVisibility(View.VISIBLE);
                gongdanbao_ll.setVisibility(View.GONE);
                gaojingliebiao_tv.setTextColor(Color.BLACK);
                gongdanbaogao_tv.setTextColor(0xff666666);
                // Listeners are attached only in this branch, the one where the report tab is
                // visible.
                gongdanbaogao_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lv_recyclerview.setVisibility(View.GONE);
                        gongdanbao_ll.setVisibility(View.VISIBLE);
                        gaojingliebiao_tv.setTextColor(0xff666666);
                        gongdanbaogao_tv.setTextColor(Color.BLACK);
                    }
                });
                gaojingliebiao_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lv_recyclerview.setVisibility(View.VISIBLE);
                        gongdanbao_ll.setVisibility(View.GONE);
                        gaojingliebiao_tv.setTextColor(Color.BLACK);
                        gongdanbaogao_tv.setTextColor(0xff666666);
                    }
                });
                break;
            default:
                gongdanbaogao_tv.setVisibility(View.GONE);
                lv_recyclerview.setVisibility(View.VISIBLE);
                gongdanbao_ll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets two things from the status: the top buttons (status 0 shows all three, 9 shows none,
     * anything else shows all but paifa_gongdan) and the timeline rows.
     */
    private void gongdanshow(int statusNum) {
        //派发工单按钮展示
        if (statusNum == 0) {
            paifa_gongdan.setVisibility(View.VISIBLE);
            chuligongdan.setVisibility(View.VISIBLE);
            quxiaogongdan.setVisibility(View.VISIBLE);
        } else if (statusNum == 9) {
            paifa_gongdan.setVisibility(View.GONE);
            chuligongdan.setVisibility(View.GONE);
            quxiaogongdan.setVisibility(View.GONE);
        } else {
            paifa_gongdan.setVisibility(View.GONE);
            chuligongdan.setVisibility(View.VISIBLE);
            quxiaogongdan.setVisibility(View.VISIBLE);
        }
        //工单显示
        switch (statusNum) {
            case 0://0待处理
                //派发工单上面展示
                paifa_gongdan_ll.setVisibility(View.GONE);
                chuligongdan_ll.setVisibility(View.GONE);
                daishenhe_ll.setVisibility(View.GONE);
                shenhewancheng_ll.setVisibility(View.GONE);
                yiquxiao_ll.setVisibility(View.GONE);
                break;
            case 1://已接收(处理中)
                //派发工单上面展示
                paifa_gongdan_ll.setVisibility(View.VISIBLE);
                chuligongdan_ll.setVisibility(View.GONE);
                daishenhe_ll.setVisibility(View.GONE);
                shenhewancheng_ll.setVisibility(View.GONE);
                yiquxiao_ll.setVisibility(View.GONE);
                break;
            case 2://已接收(处理中)
                //派发工单上面展示
                paifa_gongdan_ll.setVisibility(View.VISIBLE);
                chuligongdan_ll.setVisibility(View.VISIBLE);
                daishenhe_ll.setVisibility(View.GONE);
                shenhewancheng_ll.setVisibility(View.GONE);
                yiquxiao_ll.setVisibility(View.GONE);
                break;
            case 3://待审核
                //派发工单上面展示
                paifa_gongdan_ll.setVisibility(View.VISIBLE);
                chuligongdan_ll.setVisibility(View.VISIBLE);
                daishenhe_ll.setVisibility(View.VISIBLE);
                shenhewancheng_ll.setVisibility(View.GONE);
                yiquxiao_ll.setVisibility(View.GONE);
                break;
            case 4://审核完成 审核完成
            case 5://审核完成 审核完成
                paifa_gongdan_ll.setVisibility(View.VISIBLE);
                chuligongdan_ll.setVisibility(View.VISIBLE);
                daishenhe_ll.setVisibility(View.VISIBLE);
                shenhewancheng_ll.setVisibility(View.VISIBLE);
                yiquxiao_ll.setVisibility(View.GONE);
                break;
            case 9://已取消工单
                paifa_gongdan_ll.setVisibility(View.VISIBLE);
                chuligongdan_ll.setVisibility(View.GONE);
                daishenhe_ll.setVisibility(View.GONE);
                shenhewancheng_ll.setVisibility(View.GONE);
                yiquxiao_ll.setVisibility(View.VISIBLE);
                break;
            // An unknown status leaves the timeline rows as the layout or an earlier call set
            // them.
            default:
                break;
        }
    }

    /**
     * Built in initRecyclerView over logs. onResume also hands it the order info before each
     * refresh.
     */
    WarnsLogsAdapter logsAdapter_my;

    /**
     * Sets up the vertical log list. Each item gets 10dp side insets and 6dp top and bottom
     * insets, so two neighbouring items sit 6 + 6 = 12dp apart.
     */
    private void initRecyclerView() {
        lv_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lv_recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(UIUtils.dip2px(10), UIUtils.dip2px(6), UIUtils.dip2px(10), UIUtils.dip2px(6));
            }
        });
        logsAdapter_my = new WarnsLogsAdapter(this, logs);
        lv_recyclerview.setAdapter(logsAdapter_my);
        // Item taps are received but do nothing.
        logsAdapter_my.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Intent copy of the ticket. It drives the header text and initial visibility, and supplies
     * the id used by onResume and createGongdan.
     */
    WarnsListNetBean.DataDto ticketDto;

    @Override
    protected void initData() {
        // Every later read of ticketDto depends on this parse of the "DataDto" extra.
        ticketDto = GsonUtil.getBean(getIntent().getStringExtra("DataDto"), WarnsListNetBean.DataDto.class);
        // When the "isAllOrder" extra is absent or false, the cancel and both review buttons are
        // hidden at the end of this method.
        canHandle = getIntent().getBooleanExtra("isAllOrder", false);

        // Only the first entry of the comma-separated image list is loaded. For example,
        // "a.jpg,b.jpg" loads a.jpg. R.mipmap.xm is passed to the loader along with it.
        String path = ticketDto.getEnvironmentImg();
        if (path != null) {
            String[] paths = path.split(",");
            if (paths.length > 0) {
                GlideImgManager.loadImage(UIUtils.getContext(), paths[0], image_head, R.mipmap.xm);
            }
        }
        project_name.setText(ticketDto.getHomeName());
        // Levels 1, 2 and 3 each get their own label. Any other value, including 0, falls to the
        // last label.
        int level = ticketDto.getTicketLevelNum();
        if (level == 1) {
            level_text.setText("特急");
        } else if (level == 2) {
            level_text.setText("紧急");
        } else if (level == 3) {
            level_text.setText("较急");
        } else {
            level_text.setText("一般");
        }
        area_name.setText(ticketDto.getAreaNames());
        project_detail_addr.setText(ticketDto.getHomeAddr());
        // Types 1 to 4 map to fixed labels, and anything else gets the fallback label.
        int type = ticketDto.getTicketType();

        if (type == 1) {
            ticket_type.setText("隐患巡检");
        } else if (type == 2) {
            ticket_type.setText("故障排查");
        } else if (type == 3) {
            ticket_type.setText("设备检修");
        } else if (type == 4) {
            ticket_type.setText("设备安装");
        } else {
            ticket_type.setText("其他");
        }

        // A null or empty receiver name shows a placeholder. Otherwise the text is name(phone),
        // built by plain concatenation.
        String username = ticketDto.getRecieverName();
        String phone = ticketDto.getRecieverPhone();
        if (username==null|| "".equals(username)){
            chuliren.setText("暂无");
        }else {
            chuliren.setText(username + "(" + phone + ")");
        }

        ticket_time.setText(ticketDto.getCreatetimeStr());
        // Null time strings are replaced with "" before being shown.
        paifa_gongdan_time.setText(ticketDto.getReceivedTimeStr() == null ? "" : ticketDto.getReceivedTimeStr());
        chuligongdan_time.setText(ticketDto.getHandleTimeStr() == null ? "" : ticketDto.getHandleTimeStr());
        daishenhe_time.setText(ticketDto.getCompleteTimeStr() == null ? "" : ticketDto.getCompleteTimeStr());
        shenhewancheng_time.setText(ticketDto.getApprovalTimeStr() == null ? "" : ticketDto.getApprovalTimeStr());
        // The cancelled row shows the same completion time as daishenhe_time.
        yiquxiao_time.setText(ticketDto.getCompleteTimeStr() == null ? "" : ticketDto.getCompleteTimeStr());

        // isCancel takes priority. The three status-driven methods run only for tickets that are
        // not cancelled.
        if (ticketDto.getIsCancel() == 1) {//是终止工单
            cancleShow();
        } else {
            int statusNum = ticketDto.getStatusNum();
            gongdanshow(statusNum);
            bottomButtonShow(statusNum);
            gaojingOrGongdanShow(statusNum);
        }

        // Runs after the status methods so it overrides whatever visibility they set on these
        // three buttons.
        if (!canHandle) {
            quxiaogongdan.setVisibility(View.GONE);
            shenhetongguo_tv.setVisibility(View.GONE);
            shenhebutongguo_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Set in initData from the "isAllOrder" extra. When false, it limits which actions are
     * offered.
     */
    protected boolean canHandle;

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("工单详情");
        detail_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, then redraws the panel, label and arrow from it.
                moreExpanded = !moreExpanded;
                showMore();
            }
        });
        showMore();
        initRecyclerView();
        // Lets the user pick a handler from a dropdown, then dispatches through createGongdan with
        // isUpdate false, which uses the EditOrder3 endpoint.
        paifa_gongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGongdanChuliRenPopUpWindow selectGongdanChuliRenPopUpWindow = new SelectGongdanChuliRenPopUpWindow(GongDanDetailActivity.this);
                selectGongdanChuliRenPopUpWindow.showAsDropDown(v);
                selectGongdanChuliRenPopUpWindow.setOnSelectGongdanChuliRenPopUpWindowSelect(new SelectGongdanChuliRenPopUpWindow.OnSelectGongdanChuliRenPopUpWindowSelect() {
                    @Override
                    public void select(ManagerBean.DTO dto) {
                        createGongdan(dto, false);
                    }
                });
            }
        });
        chuligongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole fetched order as JSON under the same "DataDto" key this
                // activity reads, though the content here is a OneOrderWarnBean rather than a
                // DataDto.
                if (oneOrder != null) {
                    Intent mIntent = new Intent(GongDanDetailActivity.this, ChuliDanDetailActivity.class);
                    mIntent.putExtra("DataDto", GsonUtil.getString(oneOrder));
                    UIUtils.startActivity(mIntent);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });
        // Unlike the other handlers, this one does nothing at all while oneOrder is null. The
        // popup returns the typed reason, which is sent as Treatment along with the order id.
        quxiaogongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOrder != null) {
                    new CancelAlarmDataPopUpWindow(GongDanDetailActivity.this, new CancelAlarmDataPopUpWindow.OnCancelAlarmDataPopUpWindowListner() {
                        @Override
                        public void textshow(String text) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("ticketid", oneOrder.getData().getOrderInfo().getId());
                            params.put("Treatment", text);
                            // Retrofit calls onResponse for any HTTP reply, error codes included,
                            // so only a successful reply toasts and closes. Only
                            // transport failures reach onFailure.
                            RetrofitManager.getInstance().CancelTicketOrder(PostBody.toBody2(params)).enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    if (!response.isSuccessful()) {
                                        UIUtils.showToast("取消异常");
                                        return;
                                    }
                                    UIUtils.showToast("已取消");
                                    finish();
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    UIUtils.showToast("取消异常");
                                }
                            });
                        }
                    }).showAsDropDown(v);
                }
            }
        });
        // Approve path. The value 4 is sent as SaveOrCompy.
        shenhetongguo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOrder != null) {
                    saveOrEnd(4);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });
        // Reject path. The value 5 is sent as SaveOrCompy.
        shenhebutongguo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOrder != null) {
                    saveOrEnd(5);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });
        // Opens the same screen as chuligongdan, plus isUpdate = 1 so it opens in edit mode.
        xiugaigongdan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOrder != null) {
                    Intent mIntent = new Intent(GongDanDetailActivity.this, ChuliDanDetailActivity.class);
                    mIntent.putExtra("DataDto", GsonUtil.getString(oneOrder));
                    mIntent.putExtra("isUpdate", 1);
                    UIUtils.startActivity(mIntent);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });
        // Checks isAfresh on the fetched order rather than on ticketDto, so a re-dispatch made
        // since the screen opened is caught after the next onResume. If it is not set, the chosen
        // handler goes to createGongdan with isUpdate true, which uses AgainTicketOrderDistribute.
        shenhewan_chongxinpaidan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOrder != null) {
                    if (oneOrder.getData().getOrderInfo().getIsAfresh() == 1) {
                        UIUtils.showToast("已经重新派单");
                        return;
                    }
                    SelectGongdanChuliRenPopUpWindow selectGongdanChuliRenPopUpWindow = new SelectGongdanChuliRenPopUpWindow(GongDanDetailActivity.this);
                    selectGongdanChuliRenPopUpWindow.showAsDropDown(v);
                    selectGongdanChuliRenPopUpWindow.setOnSelectGongdanChuliRenPopUpWindowSelect(new SelectGongdanChuliRenPopUpWindow.OnSelectGongdanChuliRenPopUpWindowSelect() {
                        @Override
                        public void select(ManagerBean.DTO dto) {
                            createGongdan(dto, true);
                        }
                    });
                }
            }
        });
        // Revokes the review by order id. MyCallback separates the outcomes: success toasts and
        // closes, and failure toasts the message it was given.
        chexiaoshenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneOrder != null) {
                    RetrofitManager.getInstance().RevokeTicketOrder(oneOrder.getData().getOrderInfo().getId()).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            UIUtils.showToast("数据提交成功");
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            UIUtils.showToast(msg);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
        // Must run before any onResume refresh calls showGongdanChuliDan, which notifies these
        // adapters.
        chuligongdanbaogaoView();
    }

    /**
     * Builds the dispatch request from the intent copy in ticketDto. isUpdate selects the
     * endpoint. On success the screen closes, and on failure the given message is shown.
     */
    private void createGongdan(ManagerBean.DTO dto, boolean isUpdate) {
        Map<String, Object> params = new HashMap<>();
        params.put("ticketid", ticketDto.getId());
        params.put("ticketType", ticketDto.getTicketType());
        params.put("ticketLevel", ticketDto.getTicketLevelNum());
        // A picked entry with id -1 is sent as DoUserType 3 with WorkerId 0. Any other id, for
        // example 42, is sent as WorkerId 42 with DoUserType 2.
        if (dto.getId() == -1) {
            params.put("DoUserType", 3);
            params.put("WorkerId", 0);
        } else {
            params.put("WorkerId", dto.getId());
            params.put("DoUserType", 2);
        }


        Call<String> call = isUpdate ? RetrofitManager.getInstance().AgainTicketOrderDistribute(PostBody.toBody2(params)) : RetrofitManager.getInstance().EditOrder3(PostBody.toBody2(params));
        call.enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UIUtils.showToast("派发成功");
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Refetches on every resume, so returning from the handling screen reloads the logs and
     * report. A non-success reply, an empty body or a transport failure returns without touching
     * the views, which keep their earlier content.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RetrofitManager.getInstance().getOneOrder(ticketDto.getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                oneOrder = GsonUtil.getBean(response.body(), OneOrderWarnBean.class);
                // Refills the shared list in place rather than replacing it, because the adapter
                // holds this same list.
                List<WarnsNetBean.Logs> logs1 = oneOrder.getData().getLogs();
                logs.clear();
                logs.addAll(logs1);
                logsAdapter_my.setOrderInfo(oneOrder.getData().getOrderInfo());
                logsAdapter_my.notifyDataSetChanged();

                OneOrderWarnBean oneOrderBean = oneOrder;
                // For a cancelled order, the reason is the presults of the first handle log. It is
                // visible only because cancleShow revealed cancel_reason_ll.
                if (oneOrderBean.getData().getOrderInfo().getIsCancel() == 1) {//是终止工单
                    // This local list shadows the logs field and holds handle logs, not the
                    // adapter's log items.
                    List<OneOrderWarnBean.HandleLogs> logs = oneOrderBean.getData().getHandleLogs();
                    if (logs.size() > 0) {
                        cancel_reason.setText(logs.get(0).getPresults());
                    }
                }
                showGongdanChuliDan();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * First handle log from the latest fetch. It stays null until a reply has at least one, and
     * saveOrEnd checks it before reading the risk reminder and handle type.
     */
    OneOrderWarnBean.HandleLogs handleLog;
    @BindView(R.id.edittext_1)
    TextView editText1;
    @BindView(R.id.edittext_2)
    TextView editText2;
    @BindView(R.id.edittext_3)
    TextView editText3;
    @BindView(R.id.recyclerview_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerview_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerview_3)
    RecyclerView recyclerView3;

    /**
     * These lists are shared by reference with the picture adapters, and init_1 to init_3 clear
     * and refill them in place.
     */
    private List<String> pic1 = new ArrayList<>();
    private List<String> pic2 = new ArrayList<>();
    private List<String> pic3 = new ArrayList<>();

    /**
     * Shows the cause analysis text and rebuilds pic1 from img1. Blank pieces are dropped, so
     * "a,,b" becomes [a, b].
     */
    private void init_1() {
        editText1.setText(handleLog.getCauseAnalysis());
        String data1 = handleLog.getImg1();
        String[] data1s = data1.split(",");
        pic1.clear();
        for (String s : data1s) {
            if (!StringUtils.isEmpty(s))
                pic1.add(s);
        }
    }

    /**
     * Same pattern as init_1, using the diagnosis text, img2 and pic2.
     */
    private void init_2() {
        editText2.setText(handleLog.getDiagnosis());
        String data1 = handleLog.getImg2();
        String[] data1s = data1.split(",");
        pic2.clear();
        for (String s : data1s) {
            if (!StringUtils.isEmpty(s))
                pic2.add(s);
        }
    }

    /**
     * Same pattern as init_1, using the presults text, img3 and pic3.
     */
    private void init_3() {
        editText3.setText(handleLog.getPresults());
        String data1 = handleLog.getImg3();
        String[] data1s = data1.split(",");
        pic3.clear();
        for (String s : data1s) {
            if (!StringUtils.isEmpty(s))
                pic3.add(s);
        }
    }

    /**
     * Joins non-empty names with commas, adding a separator after every item except the one at the
     * last index. The lists filled by init_1 to init_3 hold no blanks, so [a, b] becomes "a,b",
     * and an empty list gives "".
     */
    private String picToString(List<String> pic) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pic.size(); i++) {
            String imgname = pic.get(i);
            if (!StringUtils.isEmpty(imgname)) {
                if (i == (pic.size() - 1)) {
                    stringBuilder.append(imgname);
                } else {
                    stringBuilder.append(imgname);
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Sends the report with the current text of the three fields and the three picture lists. The
     * type argument (4 or 5 from the review buttons) is sent as SaveOrCompy. Callers check
     * oneOrder first because the order id, type and level are read from it here.
     */
    private void saveOrEnd(int type) {
        Map<String, Object> params = new HashMap<>();

        params.put("CauseAnalysisImages", picToString(pic1));
        params.put("DiagnosisImages", picToString(pic2));
        params.put("ResultsImages", picToString(pic3));

        params.put("causeAnalysis", editText1.getText().toString());
        // Without a handle log, RiskReminder is sent as "" while handletype is left out of the
        // request entirely.
        if (handleLog == null) {
            params.put("RiskReminder", "");
        } else {
            params.put("RiskReminder", handleLog.getRiskReminder());
        }
        params.put("diagnosis", editText2.getText().toString());
        params.put("presults", editText3.getText().toString());
        if (handleLog != null) {
            params.put("handletype", handleLog.getHandletype());
        }

        params.put("SaveOrCompy", type);

        params.put("ticketid", oneOrder.getData().getOrderInfo().getId());
        params.put("ticketType", oneOrder.getData().getOrderInfo().getTicketType());
        params.put("ticketLevel", oneOrder.getData().getOrderInfo().getTicketLevelNum());
        // The worker is the current user id from SPutils, always with DoUserType 2.
        params.put("WorkerId", SPutils.get("userid"));
        params.put("DoUserType", 2);


        Call<String> clickCall = RetrofitManager.getInstance().HandleTicketOrder(PostBody.toBody2(params));
        // Only a successful reply closes the screen. A non-success reply or a transport failure
        // shows the same error toast.
        clickCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    UIUtils.showToast("数据提交异常");
                    return;
                }
                UIUtils.showToast("数据提交成功");
                finish();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                UIUtils.showToast("数据提交异常");
            }
        });

    }

    /**
     * Each report section gets a 5-column grid, so six pictures wrap to a second row of one.
     */
    private void chuligongdanbaogaoView() {
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 5));
        pic1Adapter = new PicAdapter(this, pic1, recyclerView1);
        pic2Adapter = new PicAdapter(this, pic2, recyclerView2);
        pic3Adapter = new PicAdapter(this, pic3, recyclerView3);
        recyclerView1.setAdapter(pic1Adapter);
        recyclerView2.setAdapter(pic2Adapter);
        recyclerView3.setAdapter(pic3Adapter);

    }

    /**
     * Refills the three sections only when the order has at least one handle log. Otherwise the
     * lists keep their earlier contents. All three adapters are notified either way.
     */
    private void showGongdanChuliDan() {
        List<OneOrderWarnBean.HandleLogs> logs = oneOrder.getData().getHandleLogs();
        if (logs.size() > 0) {
            handleLog = logs.get(0);
            init_1();
            init_2();
            init_3();
        }
        pic1Adapter.notifyDataSetChanged();
        pic2Adapter.notifyDataSetChanged();
        pic3Adapter.notifyDataSetChanged();
    }

    /**
     * Syncs the panel, the label and the arrow icon to moreExpanded, and is used both at start-up
     * and on every toggle.
     */
    private void showMore() {//true 展开 false 收方
        Drawable drawable_right;
        if (moreExpanded) {
            detail_more_ll.setVisibility(View.VISIBLE);
            detail_more_tv.setText("收起");
            drawable_right = getResources().getDrawable(R.mipmap.gongdan_detail_up);
        } else {
            detail_more_ll.setVisibility(View.GONE);
            detail_more_tv.setText("查看更多");
            drawable_right = getResources().getDrawable(R.mipmap.gongdan_detail_down);
        }
        // The arrow sits to the right of the label, with 4dp between the text and the icon.
        detail_more_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
        detail_more_tv.setCompoundDrawablePadding(UIUtils.dip2px(4));
    }

    /**
     * Renders each picture URL in the item_pic_project layout, with the close icon on every item
     * forced visible.
     */
    private class PicAdapter extends CommonRecyclerViewAdapter<String> {
        private RecyclerView recyclerView;

        public PicAdapter(Context context, List<String> dataList, RecyclerView recyclerView) {
            super(context, dataList);
            this.recyclerView = recyclerView;
        }

        @Override
        public void convert(CommonRecyclerViewHolder holder, String item, int position) {
            holder.setImage(R.id.pic, mDatas.get(position));
            holder.itemView.findViewById(R.id.close).setVisibility(View.VISIBLE);
        }

        @Override
        public int getLayoutViewId(int viewType) {
            return R.layout.item_pic_project;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_gongdan;
    }
}
