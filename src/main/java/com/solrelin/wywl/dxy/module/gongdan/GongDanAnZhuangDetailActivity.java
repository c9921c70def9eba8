/*
 * Shows one work order's details, progress timeline and action buttons, and lets the user
 * dispatch, cancel, review, revoke or re-dispatch it. initData parses the order passed as the
 * "DataDto" extra into ticket and sets the header text and the visibility of timeline rows and
 * buttons from its cancel flag and statusNum. onResume then fetches the full record by ticket id
 * into orderDetail, and showGongdanChuliDan fills the remarks, device list, pictures and handling
 * result from it. Most action handlers read orderDetail, so they do nothing or show a toast until
 * that fetch succeeds. Each successful submit call closes the screen with finish().
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.ManagerBean;
import com.solrelin.wywl.dxy.bean.warn.OneOrderWarnBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.gongdan.bean.OrderContentBean;
import com.solrelin.wywl.dxy.module.region.ProjectPicActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.pop.CancelAlarmDataPopUpWindow;
import com.solrelin.wywl.dxy.view.pop.SelectGongdanChuliRenPopUpWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GongDanAnZhuangDetailActivity extends BaseActivity {

    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.level_text)
    TextView level_text;
    @BindView(R.id.area_name)
    TextView area_name;
    @BindView(R.id.project_detail_addr)
    TextView project_detail_addr;
    @BindView(R.id.ticket_type)
    TextView ticket_type;
    @BindView(R.id.chuliren)
    TextView chuliren;
    @BindView(R.id.ticket_time)
    TextView ticket_time;
    @BindView(R.id.paifa_gongdan_time)
    TextView paifa_gongdan_time;
    @BindView(R.id.chuligongdan_time)
    TextView chuligongdan_time;
    @BindView(R.id.daishenhe_time)
    TextView daishenhe_time;
    @BindView(R.id.shenhewancheng_time)
    TextView shenhewancheng_time;
    @BindView(R.id.detail_more_tv)
    TextView detail_more_tv;
    @BindView(R.id.detail_more_ll)
    LinearLayout detail_more_ll;
    /**
     * Whether the extra detail block is shown. It starts false, so the first showMore call in
     * initView collapses the block, and each tap on detail_more_tv flips it.
     */
    boolean expanded = false;

    @BindView(R.id.paifa_gongdan)
    TextView paifa_gongdan;
    @BindView(R.id.chuligongdan)
    TextView chuligongdan;
    @BindView(R.id.quxiaogongdan)
    TextView quxiaogongdan;

    @BindView(R.id.paifa_gongdan_ll)
    LinearLayout paifa_gongdan_ll;
    @BindView(R.id.chuligongdan_ll)
    LinearLayout chuligongdan_ll;
    @BindView(R.id.daishenhe_ll)
    LinearLayout daishenhe_ll;
    @BindView(R.id.shenhewancheng_ll)
    LinearLayout shenhewancheng_ll;

    @BindView(R.id.gongdan_chuli_ll)
    LinearLayout gongdan_chuli_ll;
    @BindView(R.id.daishebhe_chuli_ll)
    LinearLayout daishebhe_chuli_ll;
    @BindView(R.id.shenhewancheng_chuli_ll)
    LinearLayout shenhewancheng_chuli_ll;
    @BindView(R.id.shenhetongguo_tv)
    TextView shenhetongguo_tv;
    @BindView(R.id.shenhebutongguo_tv)
    TextView shenhebutongguo_tv;
    @BindView(R.id.xiugaigongdan_tv)
    TextView xiugaigongdan_tv;
    @BindView(R.id.shenhewan_chongxinpaidan_tv)
    TextView shenhewan_chongxinpaidan_tv;
    @BindView(R.id.chexiaoshenhe_tv)
    TextView chexiaoshenhe_tv;


    @BindView(R.id.anzhuang_hou_pic)
    ImageView anzhuang_hou_pic;
    @BindView(R.id.anzhuang_hou_pic_count)
    TextView anzhuang_hou_pic_count;
    @BindView(R.id.beizhu_info)
    TextView beizhu_info;
    /**
     * Picture URLs from the comma-separated image fields. They stay null until showGongdanChuliDan
     * runs; changsuoPics and kanchaPics are only filled for ticket type 4. The tap handlers check
     * for null and zero length, so a tap does nothing before then.
     */
    String[] changsuoPics;
    String[] kanchaPics;
    String[] anzhuangPics;
    String[] anzhuangHouPics;

    @BindView(R.id.changsuo_pic)
    ImageView changsuo_pic;
    @BindView(R.id.changsuo_pic_count)
    TextView changsuo_pic_count;
    @BindView(R.id.kancha_pic)
    ImageView kancha_pic;
    @BindView(R.id.kancha_pic_count)
    TextView kancha_pic_count;
    @BindView(R.id.anzhuang_pic)
    ImageView anzhuang_pic;
    @BindView(R.id.anzhuang_pic_count)
    TextView anzhuang_pic_count;
    /**
     * Backing list shared with devicesAdapter. showGongdanChuliDan clears and refills this same
     * instance before notifying the adapter, so it must not be swapped for a new list.
     */
    List<OrderContentBean> orderContents = new ArrayList<>();


    @BindView(R.id.other_info_ll)
    LinearLayout other_info_ll;
    @BindView(R.id.item_info)
    TextView item_info;
    @BindView(R.id.anzhuang_info_ll)
    LinearLayout anzhuang_info_ll;
    @BindView(R.id.handle_log)
    LinearLayout handle_log;

    /**
     * Order parsed from the intent in initData. createGongdan, bottomButtonShow and onResume read
     * it, so it must be set before any of them runs.
     */
    WarnsListNetBean.DataDto ticket;
    /**
     * Set from the "isAllOrder" extra, false when absent. When false, initData hides the cancel,
     * review and re-dispatch controls after the status logic has run.
     */
    protected boolean isAllOrder;

    @BindView(R.id.recyclerview)
    RecyclerView lvRecyclerview;

    AnzhuangDevicesAdapter devicesAdapter;

    /**
     * Full order record from getOneOrder. It is null until the first successful response in
     * onResume, and it is replaced on each later resume.
     */
    OneOrderWarnBean orderDetail;

    @BindView(R.id.cancel_reason)
    TextView cancel_reason;
    @BindView(R.id.cancel_reason_ll)
    LinearLayout cancel_reason_ll;
    @BindView(R.id.yiquxiao_ll)
    LinearLayout yiquxiao_ll;
    @BindView(R.id.yiquxiao_time)
    TextView yiquxiao_time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_gongdan_anzhuang;
    }


    /**
     * Layout for a cancelled order, used instead of the status-based methods. It hides all three
     * stage buttons and all three bottom panels, and shows only the dispatch row, the cancelled
     * row and the cancel reason row. The reason text itself is filled later in onResume from the
     * first handle log.
     */
    private void cancleShow(){
        paifa_gongdan.setVisibility(View.GONE);
        chuligongdan.setVisibility(View.GONE);
        quxiaogongdan.setVisibility(View.GONE);
        paifa_gongdan_ll.setVisibility(View.VISIBLE);
        chuligongdan_ll.setVisibility(View.GONE);
        daishenhe_ll.setVisibility(View.GONE);
        shenhewancheng_ll.setVisibility(View.GONE);
        yiquxiao_ll.setVisibility(View.VISIBLE);
        gongdan_chuli_ll.setVisibility(View.GONE);
        daishebhe_chuli_ll.setVisibility(View.GONE);
        shenhewancheng_chuli_ll.setVisibility(View.GONE);
        cancel_reason_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 底部 按钮
     */
    private void bottomButtonShow(int statusNum) {
        // Hidden here because only cancleShow shows the cancel reason row.
        cancel_reason_ll.setVisibility(View.GONE);
        // Exactly one bottom panel is shown for statuses 0 to 5. For any other status, such as 9,
        // no panel is touched, so all three keep whatever visibility the layout gives them.
        if (statusNum == 0 || statusNum == 1 || statusNum == 2) { //待处理 进行中 未接
            gongdan_chuli_ll.setVisibility(View.VISIBLE);
            daishebhe_chuli_ll.setVisibility(View.GONE);
            shenhewancheng_chuli_ll.setVisibility(View.GONE);
        } else if (statusNum == 3) {//待审核
            gongdan_chuli_ll.setVisibility(View.GONE);
            daishebhe_chuli_ll.setVisibility(View.VISIBLE);
            shenhewancheng_chuli_ll.setVisibility(View.GONE);
        } else if (statusNum == 4 || statusNum == 5) {// 完成
            gongdan_chuli_ll.setVisibility(View.GONE);
            daishebhe_chuli_ll.setVisibility(View.GONE);
            // The flag comes from the intent copy in ticket, not from orderDetail. For status 4
            // with isAfresh 1 the finished panel stays hidden. initData may still hide it
            // afterwards when isAllOrder is false.
            if(ticket.getIsAfresh() == 1){ //已经重新派单，不在显示
                shenhewancheng_chuli_ll.setVisibility(View.GONE);
            }else {
                shenhewancheng_chuli_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 三个阶段的显示
     */
    private void gongdanshow(int statusNum) {
        // First block: which of the three stage buttons appear. Status 0 shows all three, 9 hides
        // all three, and any other value shows the handle and cancel buttons without dispatch.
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
        // Second block: the timeline rows build up as the status advances. For example, status 3
        // shows dispatch, handle and review, and hides done and cancelled. Status 9 shows only
        // dispatch and cancelled. A value outside 0 to 5 and 9, such as 7, leaves every row as it
        // was.
        if (statusNum == 0) { //待派单
            paifa_gongdan_ll.setVisibility(View.GONE);
            chuligongdan_ll.setVisibility(View.GONE);
            daishenhe_ll.setVisibility(View.GONE);
            shenhewancheng_ll.setVisibility(View.GONE);
            yiquxiao_ll.setVisibility(View.GONE);
        } else if (statusNum == 1) { //已派单
            paifa_gongdan_ll.setVisibility(View.VISIBLE);
            chuligongdan_ll.setVisibility(View.GONE);
            daishenhe_ll.setVisibility(View.GONE);
            shenhewancheng_ll.setVisibility(View.GONE);
            yiquxiao_ll.setVisibility(View.GONE);
        } else if (statusNum == 2) { //未接单
            paifa_gongdan_ll.setVisibility(View.VISIBLE);
            chuligongdan_ll.setVisibility(View.VISIBLE);
            daishenhe_ll.setVisibility(View.GONE);
            shenhewancheng_ll.setVisibility(View.GONE);
            yiquxiao_ll.setVisibility(View.GONE);
        } else if (statusNum == 3) { //待审核
            paifa_gongdan_ll.setVisibility(View.VISIBLE);
            chuligongdan_ll.setVisibility(View.VISIBLE);
            daishenhe_ll.setVisibility(View.VISIBLE);
            shenhewancheng_ll.setVisibility(View.GONE);
            yiquxiao_ll.setVisibility(View.GONE);
        } else if (statusNum == 4 || statusNum == 5) { //完成
            paifa_gongdan_ll.setVisibility(View.VISIBLE);
            chuligongdan_ll.setVisibility(View.VISIBLE);
            daishenhe_ll.setVisibility(View.VISIBLE);
            shenhewancheng_ll.setVisibility(View.VISIBLE);
            yiquxiao_ll.setVisibility(View.GONE);
        } else if (statusNum == 9) { //已经取消
            paifa_gongdan_ll.setVisibility(View.VISIBLE);
            chuligongdan_ll.setVisibility(View.GONE);
            daishenhe_ll.setVisibility(View.GONE);
            shenhewancheng_ll.setVisibility(View.GONE);
            yiquxiao_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Logs the raw JSON and parses it without a null check. The extra must therefore hold a
        // valid DataDto, because ticket is dereferenced right below.
        String stringExtra = getIntent().getStringExtra("DataDto");
        isAllOrder = getIntent().getBooleanExtra("isAllOrder", false);
        Log.d("fffffffff", "stringExtra:" + stringExtra);
        ticket = GsonUtil.getBean(stringExtra, WarnsListNetBean.DataDto.class);
        String environmentImg = ticket.getEnvironmentImg();
        if (environmentImg != null) {
            // Only the first URL of the comma list goes into the header image. "a.jpg,b.jpg" loads
            // a.jpg, and R.mipmap.xm is passed as the fallback image.
            String[] split = environmentImg.split(",");
            if (split.length > 0) {
                GlideImgManager.loadImage(UIUtils.getContext(), split[0], image_head, R.mipmap.xm);
            }
        }

        project_name.setText(ticket.getHomeName());
        int ticketLevelNum = ticket.getTicketLevelNum();
        // Levels 1, 2 and 3 map to their own labels. Any other value, including 0 or 4, falls
        // through to the last label.
        if (ticketLevelNum == 1) {
            level_text.setText("特急");
        } else if (ticketLevelNum == 2) {
            level_text.setText("紧急");
        } else if (ticketLevelNum == 3) {
            level_text.setText("较急");
        } else {
            level_text.setText("一般");
        }

        area_name.setText(ticket.getAreaNames());
        project_detail_addr.setText(ticket.getHomeAddr());
        // Types 1 to 4 have their own labels, and everything else shares the final label. Type 4
        // is also the value showGongdanChuliDan checks before it fills the device list and the
        // site pictures.
        int ticketType = ticket.getTicketType();
        if (ticketType == 1) {
            ticket_type.setText("隐患巡检");
        } else if (ticketType == 2) {
            ticket_type.setText("故障排查");
        } else if (ticketType == 3) {
            ticket_type.setText("设备检修");
        } else if (ticketType == 4) {
            ticket_type.setText("设备安装");
        } else {
            ticket_type.setText("其他");
        }


        String recieverName = ticket.getRecieverName();
        String recieverPhone = ticket.getRecieverPhone();

        // Both null and the empty name show the placeholder text. Otherwise the name and phone are
        // joined as "name(phone)".
        if (recieverName == null || "".equals(recieverName)) {
            chuliren.setText("暂无");
        } else {
            chuliren.setText(recieverName + "(" + recieverPhone + ")");
        }

        ticket_time.setText(ticket.getCreatetimeStr());
        // Null time strings become "" so the text views show blank instead of the word null.
        paifa_gongdan_time.setText(ticket.getReceivedTimeStr() == null ? "" : ticket.getReceivedTimeStr());
        chuligongdan_time.setText(ticket.getHandleTimeStr() == null ? "" : ticket.getHandleTimeStr());
        daishenhe_time.setText(ticket.getCompleteTimeStr() == null ? "" : ticket.getCompleteTimeStr());
        shenhewancheng_time.setText(ticket.getApprovalTimeStr() == null ? "" : ticket.getApprovalTimeStr());
        yiquxiao_time.setText(ticket.getCompleteTimeStr() == null ? "" : ticket.getCompleteTimeStr());

        // The cancel flag overrides the status: a cancelled order never goes through gongdanshow
        // or bottomButtonShow.
        if (ticket.getIsCancel() == 1) {
            cancleShow();
        } else {
            int statusNum = ticket.getStatusNum();
            gongdanshow(statusNum);
            bottomButtonShow(statusNum);
        }

        // This must run after the status-based visibility calls. bottomButtonShow can make
        // shenhewancheng_chuli_ll visible for status 4 or 5, and this block hides it again when
        // the page was not opened from the all-orders list.
        if (!isAllOrder) { //不是全部页面进去的 按钮就不显示了
            quxiaogongdan.setVisibility(View.GONE);
            shenhetongguo_tv.setVisibility(View.GONE);
            shenhebutongguo_tv.setVisibility(View.GONE);
            shenhewan_chongxinpaidan_tv.setVisibility(View.GONE);
            shenhewancheng_chuli_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the current expanded value to the detail block, the toggle text and the right-hand
     * arrow icon. The icon gets 4dp of padding, converted to pixels by UIUtils.dip2px.
     */
    private void showMore() {
        Drawable drawable;
        if (expanded) {
            detail_more_ll.setVisibility(View.VISIBLE);
            detail_more_tv.setText("收起");
            drawable = getResources().getDrawable(R.mipmap.gongdan_detail_up);

        } else {
            detail_more_ll.setVisibility(View.GONE);
            detail_more_tv.setText("查看更多");
            drawable = getResources().getDrawable(R.mipmap.gongdan_detail_down);
        }
        detail_more_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        detail_more_tv.setCompoundDrawablePadding(UIUtils.dip2px(4));
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("工单详情");

        detail_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showMore();
            }
        });

        // Applies the initial collapsed state before any tap.
        showMore();

        paifa_gongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks a handler from a drop-down popup. The chosen person goes to createGongdan
                // with isAgain false, which uses the EditOrder3 endpoint.
                SelectGongdanChuliRenPopUpWindow view = new SelectGongdanChuliRenPopUpWindow(GongDanAnZhuangDetailActivity.this);
                view.showAsDropDown(v);
                view.setOnSelectGongdanChuliRenPopUpWindowSelect(new SelectGongdanChuliRenPopUpWindow.OnSelectGongdanChuliRenPopUpWindowSelect() {
                    @Override
                    public void select(ManagerBean.DTO s) {
                        createGongdan(s, false);
                    }
                });
            }
        });

        chuligongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole fetched record as JSON, so the handling screen gets the server
                // copy rather than the intent copy in ticket.
                if (orderDetail != null) {
                    Intent intent = new Intent(GongDanAnZhuangDetailActivity.this, ChuliDanDetailAnzhuangActivity.class);
                    intent.putExtra("DataDto", GsonUtil.getString(orderDetail));
                    UIUtils.startActivity(intent);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });


        quxiaogongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    // The popup returns the entered reason text. It is posted with the order id as
                    // "ticketid" and "Treatment". Retrofit's isSuccessful is true only for HTTP
                    // 200 to 299; only then does the screen close, and any other outcome shows an
                    // error toast.
                    CancelAlarmDataPopUpWindow cancelAlarmDataPopUpWindow = new CancelAlarmDataPopUpWindow(GongDanAnZhuangDetailActivity.this, new CancelAlarmDataPopUpWindow.OnCancelAlarmDataPopUpWindowListner() {
                        @Override
                        public void textshow(String text) {
                            Map<String, Object> body = new HashMap<>();
                            body.put("ticketid", orderDetail.getData().getOrderInfo().getId());
                            body.put("Treatment", text);
                            RetrofitManager.getInstance().CancelTicketOrder(PostBody.toBody2(body)).enqueue(new Callback<String>() {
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
                    });
                    cancelAlarmDataPopUpWindow.showAsDropDown(v);
                }
            }
        });


        shenhetongguo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    // Code 4 is sent as SaveOrCompy for the pass button, and 5 for the fail button
                    // below.
                    saveOrEnd(4);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });

        shenhebutongguo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    saveOrEnd(5);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });

        xiugaigongdan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    Intent intent = new Intent(GongDanAnZhuangDetailActivity.this, ChuliDanDetailAnzhuangActivity.class);
                    intent.putExtra("DataDto", GsonUtil.getString(orderDetail));
                    // Same target and payload as the handle button, plus isUpdate set to 1.
                    intent.putExtra("isUpdate", 1);
                    UIUtils.startActivity(intent);
                } else {
                    UIUtils.showToast("跳转异常");
                }
            }
        });

        shenhewan_chongxinpaidan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    // Unlike bottomButtonShow, this checks the fetched record's isAfresh. A value
                    // of 1 only shows a toast and does not open the popup.
                    if (orderDetail.getData().getOrderInfo().getIsAfresh() == 1) {
                        UIUtils.showToast("已经重新派单");
                    } else {
                        SelectGongdanChuliRenPopUpWindow view = new SelectGongdanChuliRenPopUpWindow(GongDanAnZhuangDetailActivity.this);
                        view.showAsDropDown(v);
                        view.setOnSelectGongdanChuliRenPopUpWindowSelect(new SelectGongdanChuliRenPopUpWindow.OnSelectGongdanChuliRenPopUpWindowSelect() {
                            @Override
                            public void select(ManagerBean.DTO s) {
                                // isAgain true sends the request to AgainTicketOrderDistribute
                                // instead of EditOrder3.
                                createGongdan(s, true);
                            }
                        });
                    }
                }
            }
        });


        chexiaoshenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    // Revokes by order id alone. On failure the message from MyCallback is shown
                    // as given, and onComplete does nothing.
                    RetrofitManager.getInstance().
                            RevokeTicketOrder(orderDetail.getData().getOrderInfo().getId())
                            .enqueue(new MyCallback<String>() {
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
        // The adapter must exist before onResume's response reaches showGongdanChuliDan, which
        // calls devicesAdapter.notifyDataSetChanged.
        initRecyclerView();
        changsuo_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changsuoPics != null && changsuoPics.length != 0) {
                    picShow(changsuoPics);
                }
            }
        });

        kancha_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kanchaPics != null && kanchaPics.length != 0) {
                    picShow(kanchaPics);
                }
            }
        });

        anzhuang_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anzhuangPics != null && anzhuangPics.length != 0) {
                    picShow(anzhuangPics);
                }
            }
        });

        anzhuang_hou_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anzhuangHouPics != null && anzhuangHouPics.length != 0) {
                    picShow(anzhuangHouPics);
                }
            }
        });


    }

    /**
     * Renders each OrderContentBean as one row of item_anzhuang_device. The list is supplied by
     * the activity.
     */
    private class AnzhuangDevicesAdapter extends CommonRecyclerViewAdapter<OrderContentBean> {

        public AnzhuangDevicesAdapter(Context ctx, List<OrderContentBean> lst) {
            super(ctx, lst);
        }

        @Override
        public void convert(CommonRecyclerViewHolder holder, OrderContentBean bean, int position) {
            TextView device_code = holder.itemView.findViewById(R.id.device_code);
            TextView device_num = holder.itemView.findViewById(R.id.device_num);
            device_code.setText(bean.getCategoryName());
            // Appending "" turns the count into a String. TextView.setText(int) would treat the
            // number as a string resource id.
            device_num.setText(bean.getInNumber() + "");
        }

        @Override
        public int getLayoutViewId(int viewType) {
            return R.layout.item_anzhuang_device;
        }
    }

    private void initRecyclerView() {
        // Vertical list. The decoration adds 10dp on the left and right and 6dp above and below
        // each item, so two neighbouring rows are 12dp apart.
        lvRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lvRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(UIUtils.dip2px(10), UIUtils.dip2px(6), UIUtils.dip2px(10), UIUtils.dip2px(6));
            }
        });
        devicesAdapter = new AnzhuangDevicesAdapter(this, orderContents);
        lvRecyclerview.setAdapter(devicesAdapter);
        // Item taps are accepted but do nothing.
        devicesAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

    }

    /**
     * Dispatches the order to the person chosen in the popup, using the ids and type and level
     * from ticket. An id of -1 is sent as DoUserType 3 with WorkerId 0; any other id is sent as
     * DoUserType 2. For example, choosing id 17 posts WorkerId 17 and DoUserType 2. Because only
     * ticket is used, this works even before orderDetail arrives.
     */
    private void createGongdan(ManagerBean.DTO s, boolean isAgain) {
        Map<String, Object> body = new HashMap<>();
        body.put("ticketid", ticket.getId());
        body.put("ticketType", ticket.getTicketType());
        body.put("ticketLevel", ticket.getTicketLevelNum());
        if (s.getId() == -1) {
            body.put("DoUserType", 3);
            body.put("WorkerId", 0);
        } else {
            body.put("WorkerId", s.getId());
            body.put("DoUserType", 2);
        }
        Call<String> stringCall;
        if (isAgain) {
            stringCall = RetrofitManager.getInstance().AgainTicketOrderDistribute(PostBody.toBody2(body));
        } else {
            stringCall = RetrofitManager.getInstance().EditOrder3(PostBody.toBody2(body));
        }
        stringCall
                .enqueue(new MyCallback<String>() {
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
     * Fills the fields that need the fetched record; it requires orderDetail to be non-null. Only
     * type 4 orders parse content as a JSON list of OrderContentBean and load the site and survey
     * pictures. Every order then reads the first handle log, if there is one, for its two picture
     * sets.
     */
    private void showGongdanChuliDan() {
        WarnsListNetBean.DataDto orderInfo = orderDetail.getData().getOrderInfo();
        beizhu_info.setText(orderInfo.getRemarks());

        String content = orderInfo.getContent();
        if (ticket.getTicketType() == 4) {

            orderContents.clear();
            orderContents.addAll(GsonUtil.getBeanList(content, new TypeToken<List<OrderContentBean>>() {
            }));
            devicesAdapter.notifyDataSetChanged();

            String environmentImg = orderInfo.getEnvironmentImg();//场所
            String imgs2 = orderInfo.getIMGS2();//勘察
            changsuoPics = environmentImg == null ? new String[0] : environmentImg.split(",");
            kanchaPics = imgs2 == null ? new String[0] : imgs2.split(",");
            // The count shows "+" and the number of split parts, but an empty field must read
            // "+0". "".split(",") returns one empty string, so the first element is checked as
            // well as the length. "a,b" gives two parts and "+2", while "," splits to zero parts
            // because String.split drops trailing empty strings.
            if (changsuoPics.length == 0 || "".equals(changsuoPics[0])) {
                changsuo_pic_count.setText("+0");
            } else {
                changsuo_pic_count.setText("+" + changsuoPics.length);
                GlideImgManager.loadImage(UIUtils.getContext(), changsuoPics[0], changsuo_pic, R.mipmap.xm); //场所
            }


            if (kanchaPics.length == 0 || "".equals(kanchaPics[0])) {
                kancha_pic_count.setText("+0");
            } else {
                kancha_pic_count.setText("+" + kanchaPics.length);
                GlideImgManager.loadImage(UIUtils.getContext(), kanchaPics[0], kancha_pic, R.mipmap.xm);//勘察
            }
        }


        List<OneOrderWarnBean.HandleLogs> handleLogs = orderDetail.getData().getHandleLogs();
        if (handleLogs != null && handleLogs.size() != 0) {
            handle_log.setVisibility(View.VISIBLE);
            // Only the newest entry, at index 0, is used. img1 and img2 feed the two installation
            // picture rows, and the same entry supplies presults in showAnzhuangOrOthers and the
            // fields in saveOrEnd.
            OneOrderWarnBean.HandleLogs logs = handleLogs.get(0);
            String img1 = logs.getImg1();
            String img2 = logs.getImg2();
            anzhuangPics = img1 == null ? new String[0] : img1.split(",");
            anzhuangHouPics = img2 == null ? new String[0] : img2.split(",");
            if (anzhuangPics.length == 0 || "".equals(anzhuangPics[0])) {
                anzhuang_pic_count.setText("+0");
            } else {
                anzhuang_pic_count.setText("+" + anzhuangPics.length);
                GlideImgManager.loadImage(UIUtils.getContext(), anzhuangPics[0], anzhuang_pic, R.mipmap.xm);
            }

            if (anzhuangHouPics.length == 0 || "".equals(anzhuangHouPics[0])) {
                anzhuang_hou_pic_count.setText("+0");
            } else {
                anzhuang_hou_pic_count.setText("+" + anzhuangHouPics.length);
                GlideImgManager.loadImage(UIUtils.getContext(), anzhuangHouPics[0], anzhuang_hou_pic, R.mipmap.xm);
            }

        }

        showAnzhuangOrOthers();

    }

    private void picShow(String[] picArr) {
        // Arrays.asList wraps the array without copying it. The viewer is opened at index 0, the
        // first picture.
        List<String> showImgList = Arrays.asList(picArr);
        ProjectPicActivity.startProjectPicActivity(GongDanAnZhuangDetailActivity.this, showImgList, 0);
    }

    /**
     * Shows the first handle log's presults text, or hides the whole section when there are no
     * logs.
     */
    private void showAnzhuangOrOthers() {
        List<OneOrderWarnBean.HandleLogs> handleLogs = orderDetail.getData().getHandleLogs();
        if (handleLogs != null && handleLogs.size() != 0) {
            other_info_ll.setVisibility(View.VISIBLE);
            String presults = handleLogs.get(0).getPresults();
            item_info.setText(presults);
        } else {
            other_info_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the review result with code 4 or 5 as SaveOrCompy. The first handle log's images and
     * text fields are copied into the body so they are resubmitted with it. With no logs, only the
     * order header fields, the current user id and DoUserType 2 are sent. A non-2xx status or a
     * network failure shows the same error toast.
     */
    private void saveOrEnd(int save) {
        List<OneOrderWarnBean.HandleLogs> handleLogs = orderDetail.getData().getHandleLogs();
        OneOrderWarnBean.HandleLogs logs = null;
        if (handleLogs != null && handleLogs.size() != 0) {
            logs = handleLogs.get(0);
        }
        Map<String, Object> body = new HashMap<>();

        if (logs != null) {
            body.put("CauseAnalysisImages", logs.getImg1());
            body.put("DiagnosisImages", logs.getImg2());
            body.put("ResultsImages", logs.getImg3());

            body.put("causeAnalysis", logs.getCauseAnalysis());
            body.put("RiskReminder", logs.getRiskReminder());//风险提示
            body.put("diagnosis", logs.getDiagnosis());//检查诊断
            body.put("presults", logs.getPresults());
            body.put("handletype", logs.getHandletype());
        }
        body.put("SaveOrCompy", save);
        body.put("ticketid", orderDetail.getData().getOrderInfo().getId());
        body.put("ticketType", orderDetail.getData().getOrderInfo().getTicketType());
        body.put("ticketLevel", orderDetail.getData().getOrderInfo().getTicketLevelNum());
        // The worker is the logged-in user from SPutils, not the order's assigned receiver.
        body.put("WorkerId", SPutils.get("userid"));
        body.put("DoUserType", 2);
        RetrofitManager.getInstance().HandleTicketOrder(PostBody.toBody2(body)).enqueue(new Callback<String>() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume, so returning from the handling or edit screen shows the
        // updated record. A failed call, a non-2xx status or an empty body is ignored, and any
        // previous orderDetail is kept.
        RetrofitManager.getInstance().getOneOrder(ticket.getId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        orderDetail = GsonUtil.getBean(response.body(), OneOrderWarnBean.class);
                        orderDetail.getData().getLogs();
                        // For cancelled orders, the cancel reason row reuses the first handle
                        // log's presults text.
                        if (orderDetail.getData().getOrderInfo().getIsCancel() == 1) {
                            List<OneOrderWarnBean.HandleLogs> handleLogs = orderDetail.getData().getHandleLogs();
                            if (handleLogs != null && handleLogs.size() > 0) {
                                cancel_reason.setText(handleLogs.get(0).getPresults());
                            }
                        }
                        showGongdanChuliDan();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }
}
