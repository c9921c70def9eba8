/*
 * Shows a full-screen popup with one socket alarm's details. The constructor inflates the layout
 * and sets up the window. `setNewSocketBean` fills a two-column grid with five formatted readings
 * and picks the status to name and highlight. `showAtLocation` plays a slide-up animation. The
 * grid adapter reads the shared `infoItems` list and `alarmStatus` field, so cells are only
 * recolored after `setNewSocketBean` has run.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.NewSocketBean;
import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage.StatusBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AlarmSocketPopupwindow extends PopupWindow {
    private View mPopView;
    RecyclerView recyclerView;
    private Context context;
    TranslateAnimation slideAnimation;
    /**
     * This is the adapter's backing list. It is cleared and refilled in place, so the adapter,
     * which holds this same reference, sees new items after `notifyDataSetChanged`.
     */
    List<String> infoItems = new ArrayList<>();


    /**
     * Stays null until `setNewSocketBean` runs. While it is null, `convert` sets only the text and
     * leaves colors and background as the layout defines them.
     */
    StatusBean alarmStatus;
    private TextView time;
    private TextView chuli_status;

    public AlarmSocketPopupwindow(Context context) {
        super(context);
        this.context = context;
        // If `init` throws, `setPopupWindow` is skipped and the exception is only printed, so the
        // window gets no content view or animation.
        try {
            init(context);
            setPopupWindow();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first status whose type is 2, otherwise the first element. For types [1,3,2] the
     * third is returned; for [1,3] the first. An empty list throws `IndexOutOfBoundsException`
     * from `get(0)`.
     */
    private StatusBean getAlarmBean(List<StatusBean> statusBeans) {
        for (StatusBean statusBean : statusBeans) {
            if(statusBean.getType()==2){
                return statusBean;
            }
        }
        return statusBeans.get(0);
    }

    private void init(Context context) throws IllegalAccessException {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_alarm_detail, null);
        mPopView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = mPopView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<String>(context, infoItems) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String str, int position) {
                TextView text = holder.itemView.findViewById(R.id.text_alarm);
                text.setText(str);
                if(alarmStatus!=null){
                    // The match is a substring test against the whole label, which includes the
                    // value and unit. Any cell whose text contains the status keywords gets the
                    // highlight style; every other cell is reset.
                    if(str.contains(alarmStatus.getKeywords())){
                        text.setTextColor(0xfff04949);
                        text.setBackgroundResource(R.drawable.alarm_name_string_alarm_back2);
                    }else {
                        text.setTextColor(0xff333333);
                        text.setBackgroundResource(R.drawable.alarm_name_string_back2);
                    }
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_alarm_text2;
            }
        });
        chuli_status=mPopView.findViewById(R.id.chuli_status);
        time=mPopView.findViewById(R.id.time);
        chuli_status.setText("未知");
        time.setText("未知");
    }


    /**
     * Makes the popup full-screen, focusable and dismissible by an outside touch, with a
     * translucent background filling the screen. The animation moves from one parent height below
     * (y 1.0) to its place (y 0) over 200 ms, accelerating.
     */
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        this.setBackgroundDrawable(dw);
        slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f
                , TranslateAnimation.RELATIVE_TO_PARENT, 0);
        slideAnimation.setInterpolator(new AccelerateInterpolator());
        slideAnimation.setDuration(200);
    }

    /**
     * Only `socketBean` supplies the readings; `newSocketBean` supplies just the status list.
     * Voltage, power rate and energy are divided by 100, while current and temperature are used
     * as-is. Each value is rounded half-up to two decimals and printed as a float. For example, a
     * voltage of 22050 gives 220.50, which prints as "220.5V".
     */
    public void setNewSocketBean(NewSocketBean newSocketBean, NewSocketBean socketBean) {
        infoItems.clear();
        infoItems.add("电流"+new BigDecimal(socketBean.getElectric()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"A");
        infoItems.add("电压"+new BigDecimal(socketBean.getVoltage()/100F).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"V");
        infoItems.add("功率"+new BigDecimal(socketBean.getPowerrate()/100f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"W");
        infoItems.add("用电量"+new BigDecimal(socketBean.getPower()/100f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"KWH");
        infoItems.add("温度"+new BigDecimal(socketBean.getTemp()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"°C");


        TextView name = mPopView.findViewById(R.id.alarm_name);
        alarmStatus = getAlarmBean(newSocketBean.getStatusBeans());
        name.setText("检测到" + alarmStatus.getTips());
        // Type 1 uses the alarm color; any other type, including the type-2 status preferred by
        // `getAlarmBean`, uses the fault color.
        if (alarmStatus.getType() == 1) {
            name.setTextColor(context.getColor(R.color.alarm_color));
        } else {
            name.setTextColor(context.getColor(R.color.fault_color));
        }

        // Runs after `alarmStatus` is assigned, so `convert` applies the new highlight rule when
        // rebinding the cells.
        recyclerView.getAdapter().notifyDataSetChanged();
        chuli_status.setText("未知");
        time.setText("当前");
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The animation starts after `super.showAtLocation`, so the content view is already
        // attached when it runs.
        mPopView.startAnimation(slideAnimation);
    }
}
