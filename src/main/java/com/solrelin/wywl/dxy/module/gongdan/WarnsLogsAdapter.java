/*
 * Binds alarm log rows for a RecyclerView in two modes chosen by orderInfo. With orderInfo set,
 * rows show the warning value and count, a red or amber colour by warning type and a day-plus-time
 * text, and the status badge is hidden. Without it, rows show the warning type and count, a colour
 * by ability identity, an operation status badge and a time range built from Unix seconds. Both
 * modes fill the device name, device code, room label and a copy button.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WarnsLogsAdapter extends CommonRecyclerViewAdapter<WarnsNetBean.Logs> {
    /**
     * Null selects the log mode in convert. setOrderInfo only affects rows bound after the call;
     * rows already bound keep their mode until rebound.
     */
    WarnsListNetBean.DataDto orderInfo;
    public WarnsLogsAdapter(Context context, List<WarnsNetBean.Logs> dataList) {
        super(context, dataList);

    }

    public void setOrderInfo(WarnsListNetBean.DataDto orderInfo) {
        this.orderInfo = orderInfo;

    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, WarnsNetBean.Logs logs, int position) {
        TextView alarm_name = (TextView) holder.itemView.findViewById(R.id.alarm_name);
        View alarm_name_view = holder.itemView.findViewById(R.id.alarm_name_view);
        View alarm_select = holder.itemView.findViewById(R.id.alarm_select);
        TextView alarm_state =  (TextView) holder.itemView.findViewById(R.id.alarm_state);
        TextView room_name = (TextView) holder.itemView.findViewById(R.id.room_name);
        TextView device_name = (TextView) holder.itemView.findViewById(R.id.device_name);
        TextView alarm_time = (TextView) holder.itemView.findViewById(R.id.alarm_time);
        if (orderInfo!=null){
            holder.setText(R.id.alarm_name, logs.getWarningValue() + "(" + logs.getWarningCounts() + ")");
            // Warning type 1 is red and any other value is amber.
            if (logs.getWarningType() == 1) {
                alarm_name.setTextColor(0xffe02020);
                alarm_name_view.setBackgroundColor(0xffe02020);
            } else {
                alarm_name.setTextColor(0xffc08d04);
                alarm_name_view.setBackgroundColor(0xffc08d04);

            }
            alarm_state.setVisibility(View.GONE);
            alarm_time.setText(logs.getWarningDays()+ "  "+logs.getWarningTimes());
        }else {
            alarm_state.setVisibility(View.VISIBLE);
            holder.setText(R.id.alarm_name, logs.getWarnTp() + "(" + logs.getCountnum() + ")");
            // Colours are reversed relative to the order mode: identity "alarm" is amber, and
            // anything else, including null, is red.
            if ("alarm".equals(logs.getAbilityIdentity())) {
                alarm_name.setTextColor(0xffc08d04);
                alarm_name_view.setBackgroundColor(0xffc08d04);
            } else {
                alarm_name.setTextColor(0xffe02020);
                alarm_name_view.setBackgroundColor(0xffe02020);
            }
            //   操作员状态  0：未处理 1：已处理 2：已取消
            int operationStatus = logs.getOperationStatus();

            alarm_name_view.setVisibility(View.VISIBLE);
            alarm_select.setVisibility(View.GONE);
            // Statuses 0 and 1 have their own badges; 2 and any other value show the cancelled
            // badge.
            if (operationStatus == 0) {
                alarm_state.setText("未处理");
                alarm_state.setBackgroundResource(R.drawable.alarm_operation_onok_back);
            } else if (operationStatus == 1) {
                alarm_state.setText("已处理");

                alarm_state.setBackgroundResource(R.drawable.alarm_operation_ok_back);
            } else {
                alarm_state.setText("已取消");

                alarm_state.setBackgroundResource(R.drawable.alarm_operation_cancel_back);
            }
            // Min and max times are Unix seconds, multiplied by 1000 into the milliseconds Date
            // expects, and formatted in the device's default time zone.
            DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            alarm_time.setText(timeFormat.format(new Date(logs.getMinunixTime() * 1000L)) + "～"
                    + timeFormat.format(new Date(logs.getMaxunixTime() * 1000L)));
        }
        device_name.setText(logs.getDevname());
        holder.setText(R.id.device_code, logs.getDevno());
        String roomname = logs.getRoomname();
        // A null or empty room name shows the unknown/deleted label instead.
        if (roomname == null || "".equals(roomname)) {
            room_name.setText("房间：未知/已删除");
        } else {

            room_name.setText("房间：" + roomname);
        }
        //点击复制按钮
        holder.itemView.findViewById(R.id.copy_botton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is reattached on every bind, so it copies the device number of the
                // row this recycled view currently shows, not an earlier one.
                ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", logs.getDevno());
                clipboard.setPrimaryClip(clip);
                UIUtils.showToast("已复制到粘贴板");
            }
        });

    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_alarm_item_log;
    }
}
