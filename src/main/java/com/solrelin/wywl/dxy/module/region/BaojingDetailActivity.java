/*
 * Shows the details of one alarm passed in as JSON under the intent extra 'DataDTO'. initData
 * parses it into an InformationBean.DataDTO, fills the device, location and alarm text views, and
 * lights flame icons by warning level. It then collects the alarm's data items into the shared
 * strings list and calls initDialogAdapter. That method builds a dialog listing those strings in a
 * two-column grid, which opens when the details text view is tapped. The strings list must be
 * filled before the adapter is created, because the adapter is given that list.
 */
package com.solrelin.wywl.dxy.module.region;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

public class BaojingDetailActivity extends BaseActivity {

    /**
     * Adapter for the dialog's grid, created in initDialogAdapter over the strings field.
     */
    CommonRecyclerViewAdapter<String> logAdapter;
    @BindView(R.id.device_no)
    TextView device_no;

    @BindView(R.id.device_name)
    TextView device_name;

    @BindView(R.id.device_room)
    TextView device_room;

    @BindView(R.id.device_detail_addr)
    TextView device_detail_addr;

    @BindView(R.id.device_local_addr)
    TextView device_local_addr;

    @BindView(R.id.device_project)
    TextView device_project;

    @BindView(R.id.device_area)
    TextView device_area;

    @BindView(R.id.alarm_reason)
    TextView alarm_reason;

    @BindView(R.id.alarm_advise)
    TextView alarm_advise;

    @BindView(R.id.alarm_time)
    TextView alarm_time;

    @BindView(R.id.alarm_type)
    TextView alarm_type;

    @BindView(R.id.tv_details)
    TextView tv_details;

    /**
     * Alarm parsed from the intent in initData and read there to fill every view.
     */
    InformationBean.DataDTO alarmData;

    @BindView(R.id.flames1)
    ImageView flames1;
    @BindView(R.id.flames2)
    ImageView flames2;
    @BindView(R.id.flames3)
    ImageView flames3;
    @BindView(R.id.flames4)
    ImageView flames4;
    @BindView(R.id.flames5)
    ImageView flames5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_baojing_detail;
    }

    @Override
    protected void initView() {

    }

    /**
     * Builds the alarm log dialog without showing it. The detailDialog field keeps it so the
     * details click can show it later.
     */
    private void initDialogAdapter() {
        detailDialog = new Dialog(this, R.style.dialog_bottom_full);
        detailDialog.setCanceledOnTouchOutside(true);
        detailDialog.setCancelable(true);
        Window window = detailDialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // Padding in pixels for the left, top, right and bottom of the dialog's decor view.
        window.getDecorView().setPadding(50, 52, 80, 50);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(this, R.layout.dialog_alarm_log, null);
        RecyclerView rv_recyclerview = view.findViewById(R.id.rv_recyclerview);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
        window.setContentView(view);
        // Set after setContentView, so the dialog spans the full width and wraps its content's
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each grid cell shows one entry of strings in R.id.params of item_dialog_alarm_log.
        logAdapter = new CommonRecyclerViewAdapter<String>(this, strings) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String params, int position) {
                holder.setText(R.id.params, params);
            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_dialog_alarm_log;
            }
        };
        //设置布局管理器
        rv_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));

        //设置适配器
        rv_recyclerview.setAdapter(logAdapter);
        // Tapping any item closes the dialog.
        logAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                detailDialog.dismiss();
            }
        });
        detailDialog.dismiss();
    }

    // Lights one flame per warning level, up to five
    private void initImage(Integer warningLevel) {
        // Each case sets the red icon on the first n flames, so level 3 lights flames1 to flames3.
        // A level outside 1 to 5 matches no case and leaves every flame unchanged. Because the
        // switch unboxes the Integer, a null level throws NullPointerException.
        switch (warningLevel) {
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
        }
    }

    @Override
    protected void initData() {
        alarmData = JSON.parseObject(getIntent().getStringExtra("DataDTO"), InformationBean.DataDTO.class);

        device_area.setText(alarmData.getAreapath());
        device_project.setText(alarmData.getHomename());

        titleBar.titleMiddle.setText(alarmData.getNoticeTitle());

        // The home address is split on ':' into a local part and a detail part: "A:B" shows A and
        // B, while "A" alone leaves the detail empty. Text after a second colon is not shown.
        String[] split = alarmData.getHomeAddr().split(":");
        device_local_addr.setText(split[0]);
        if (split.length < 2) {
            device_detail_addr.setText("");
        } else {
            device_detail_addr.setText(split[1]);
        }
        device_room.setText(alarmData.getRoomname());


        device_name.setText(alarmData.getDevname());
        device_no.setText(alarmData.getDevno());

        alarm_reason.setText(alarmData.getNoticeContent());
        // Replacing 'T' with a space makes a timestamp of the form dateTtime read as "date time".
        String replace = alarmData.getCreatetime().replace("T", " ");
        alarm_time.setText(replace);

        alarm_type.setText(alarmData.getNoticeTitle());
        alarm_advise.setText(alarmData.getSuggest());

        initImage(alarmData.getWarningLevel());

        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog that initDialogAdapter builds at the end of initData.
                detailDialog.show();
            }
        });

        String[] dataitems = alarmData.getDataitems();
        // Cleared first, so calling initData again does not append duplicate items.
        strings.clear();
        for (String dataitem : dataitems) {
            if (dataitem.contains(":")) {
                // Limit -1 keeps trailing empty strings, so "key:" still adds an empty value. Only
                // the text between the first and second colon is kept, so "a:b:c" adds "b".
                String[] split1 = dataitem.split(":", -1);
                strings.add(split1[1]);
            } else {
                // Items without a colon are added whole unless they are empty.
                if (!dataitem.equals("")) {
                    strings.add(dataitem);
                }
            }
        }
        initDialogAdapter();

    }

    /**
     * Dialog created in initDialogAdapter. The details click listener depends on it having been
     * built.
     */
    Dialog detailDialog;
    /**
     * Display strings shared by initData, which fills the list, and logAdapter, which shows it.
     */
    private List<String> strings = new ArrayList<>();


}
