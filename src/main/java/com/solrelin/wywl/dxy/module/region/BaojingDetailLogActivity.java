/*
 * Shows one alarm log entry, passed in as JSON under the "data" intent extra, as a header, and
 * lists the individual alarm records fetched for it. initView sets the title and an initially
 * empty list whose rows format each record's time and notice lines. initData parses the extra into
 * warnLog, fills the header and asks the presenter for records by the log's id string and
 * ConstantData.HOOMID. A response with the getWarningListByIds code is parsed in onSuccess and
 * handed to the adapter made in initView. The header, the copy button and each row's popup all
 * read the shared warnLog.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.warn.WarnsDetailNetBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.WarnDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.WarnDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pop.ShowAlarmDataPopUpWindow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaojingDetailLogActivity extends BaseMVPActivity<WarnDataContract.View, WarnDataPresenter> implements WarnDataContract.View {


    @BindView(R.id.lv_recyclerview)
    RecyclerView recyclerView;

    /**
     * Set in initData and null before that; later read by the copy listener and by every row's
     * popup.
     */
    WarnsNetBean.Logs warnLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_baojing_detail_log;
    }

    private void initLogsView() {
        TextView alarmTitle = (TextView) findViewById(R.id.alarm_name);
        // Type and count form the title; for example, type "smoke" with count 3 shows "smoke(3)".
        alarmTitle.setText(warnLog.getWarnTp() + "(" + warnLog.getCountnum() + ")");
        TextView alarmName = (TextView) findViewById(R.id.alarm_name);
        View view = findViewById(R.id.alarm_name_view);
        // Identity "alarm" gives the text and the bar view one color, and any other identity gives
        // the other.
        if (warnLog.getAbilityIdentity().equals("alarm")) {
            alarmName.setTextColor(-4158204);
            view.setBackgroundColor(-4158204);
        } else {
            alarmName.setTextColor(-2088928);
            view.setBackgroundColor(-2088928);
        }

        TextView tar = (TextView) findViewById(R.id.alarm_state);
        // Only 0 and 1 have their own label and background; every other value, such as 2 or -1,
        // gets the third.
        int operationStatus = warnLog.getOperationStatus();
        if (operationStatus == 0) {
            tar.setText("未处理");
            tar.setBackgroundResource(R.drawable.alarm_operation_onok_back);
        } else if (operationStatus == 1) {
            tar.setText("已处理");
            tar.setBackgroundResource(R.drawable.alarm_operation_ok_back);
        } else {
            tar.setText("已取消");
            tar.setBackgroundResource(R.drawable.alarm_operation_cancel_back);
        }


        TextView roomName = (TextView) findViewById(R.id.room_name);
        String roomname = warnLog.getRoomname();
        // A null or empty room name shows a placeholder label instead.
        if (roomname == null || "".equals(roomname)) {
            roomName.setText("房间：未知/已删除");
        } else {
            roomName.setText("房间：" + roomname);
        }

        TextView deviceName = (TextView) findViewById(R.id.device_name);
        deviceName.setText(warnLog.getDevname());
        TextView deviceCode = (TextView) findViewById(R.id.device_code);
        deviceCode.setText(warnLog.getDevno());

        View copyBotton = findViewById(R.id.copy_botton);
        copyBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the device number on the clipboard as plain text and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", warnLog.getDevno());
                cm.setPrimaryClip(mClipData);
                UIUtils.showToast("已复制到粘贴板");
            }
        });

        TextView alarmtime = (TextView) findViewById(R.id.alarm_time);
        // Times are Unix seconds; the long multiply by 1000L gives Date milliseconds without int
        // overflow, so 1600000000 becomes 1600000000000. Both ends use the device's default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        alarmtime.setText(dateFormat.format(new Date(warnLog.getMinunixTime() * 1000L)) + "～" + dateFormat.format(new Date(warnLog.getMaxunixTime() * 1000L)));
    }


    @Override
    protected void initData() {
        // The extra must hold JSON for a WarnsNetBean.Logs; it is parsed before initLogsView
        // because that method reads warnLog.
        String data = getIntent().getStringExtra("data");
        warnLog = JSON.parseObject(data, WarnsNetBean.Logs.class);
        initLogsView();
        // The result comes back through onSuccess under HttpConstants.getWarningListByIds.
        myPresenter.getWarningListByIds(ConstantData.HOOMID, warnLog.getIdstr());
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("报警详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2));

        // Starts with no rows; onSuccess supplies them.
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<WarnsDetailNetBean.DataDto>(this, new ArrayList<>()) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, WarnsDetailNetBean.DataDto data, int position) {
                // String concatenation runs left to right, so the add comes first: position 0
                // shows "1", not "01".
                holder.setText(R.id.item_position, position + 1 + "");
                holder.setText(R.id.time, "报警时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getUnixTime() * 1000L)));
                List<String> ele = ParamsUtils.getEle(data.getNoticeContent());
                StringBuilder sb = new StringBuilder();
                // Joins the notice elements with newlines and no trailing one; ["a","b"] gives
                // "a\nb".
                for (int i = 0; i < ele.size(); i++) {
                    String s = ele.get(i);
                    if (i == ele.size() - 1) {
                        sb.append(s);
                    } else {
                        sb.append(s + "\n");
                    }
                }
                holder.itemView.findViewById(R.id.read_all).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.read_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup gets both the header log and this row's record and opens below
                        // the tapped button.
                        new ShowAlarmDataPopUpWindow(v.getContext(), warnLog, data).showAsDropDown(v);
                    }
                });
                holder.setText(R.id.electric_data, sb.toString());
            }

            @Override
            public int getLayoutViewId(int itemType) {
                return R.layout.item_warn_log_detail;
            }
        });

    }


    @Override
    public WarnDataPresenter initPresenter() {
        return new WarnDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int what, Object o) {
        switch (what) {
            // Other request codes are ignored.
            case HttpConstants.getWarningListByIds:
                WarnsDetailNetBean warnsDetailNetBean = GsonUtil.getBean(o.toString(), WarnsDetailNetBean.class);
                List<WarnsDetailNetBean.DataDto> list = warnsDetailNetBean.getData();
                // The cast relies on initView having set this adapter before a response arrives.
                CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) recyclerView.getAdapter();
                adapter.refreshDatas(list, true);
                break;
        }
    }


    /**
     * Failures show nothing, so the list keeps its earlier rows or stays empty.
     */
    @Override
    public void onfailed(int what, String msg) {

    }
}
