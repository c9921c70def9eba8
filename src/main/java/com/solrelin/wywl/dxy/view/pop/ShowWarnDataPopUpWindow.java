/*
 * Shows a full-screen popup with a device's fault or warning items and a grid of its electrical
 * readings, all read from one string map in the state detail. Two tabs set the shared index field,
 * which changes the tab styling and colors and makes showData refill the chip list from a
 * comma-separated "faultlist" or "alarmlist" entry. showData also picks a three-phase or
 * single-phase table from the "category" entry. The grid adapter turns each raw integer reading
 * into a scaled, rounded value with a unit. stateDetail must be set before init runs, because init
 * already triggers showData.
 */
package com.solrelin.wywl.dxy.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 显示故障/预警数据弹窗
 */
public class ShowWarnDataPopUpWindow extends PopupWindow implements View.OnClickListener {
    private TextView guzhang_text, yujing_text;
    private View mPopView;
    private RecyclerView warn_type_recycler, warn_params_recycler;
    private BaseRecycleAdapter warnTypeAdapter, warnParamsAdapter;
    /**
     * Chip texts; showData clears and refills this same list in place.
     */
    private List<String> warnTypes = new ArrayList<>();
    /**
     * Set only by changeEleParams and read by both adapters' onViewRefresh when choosing colors.
     */
    private int index = 0;//0故障1预警
    /**
     * Replaced by one of the static tables in showData; it stays empty when "category" is missing
     * or matches none of the four codes, so the grid shows no rows.
     */
    private List<ParamsBean> warnParams = new ArrayList<>();
    private int type;

    //三相表
    public static List<ParamsBean> sanPbean = new ArrayList<ParamsBean>() {
        {
            // Row fields in order: label, initial value, data-map key, divisor, decimal places,
            // unit; for example, raw "123" under "aele" becomes 123 / 10 = 12.3, shown as "12.3A".
            add((new ParamsBean("A相电流", "0", "aele", 10, 1, "A")));
            add((new ParamsBean("A相有功功率", "0", "apowt", 10, 0, "W")));
            add((new ParamsBean("B相电流", "0", "bcur", 10, 1, "A")));
            add((new ParamsBean("B相有功功率", "0", "bpowt", 10, 0, "W")));
            add((new ParamsBean("C相电流", "0", "ccur", 10, 1, "A")));
            add((new ParamsBean("C相有功功率", "0", "cpowt", 10, 0, "W")));
            // Divisor 100 with zero places: raw "1234" gives 12.34, which rounds to 12.0 and shows
            // as "12.0A".
            add((new ParamsBean("三相电流矢量和", "0", "allcur", 100, 0, "A")));
            add((new ParamsBean("合相有功功率", "0", "allpowt", 10, 0, "W")));
            add((new ParamsBean("A相电量", "0", "apower", 10, 0, "度")));
            add((new ParamsBean("A相电压", "0", "avol", 10, 2, "V")));
            add((new ParamsBean("B相电量", "0", "bpower", 10, 0, "度")));
            add((new ParamsBean("B相电压", "0", "bvol", 10, 2, "V")));
            add((new ParamsBean("C相电量", "0", "cpower", 10, 0, "度")));
            add((new ParamsBean("C相电压", "0", "cvol", 10, 2, "V")));

            add((new ParamsBean("合相电量", "0", "allpower", 10, 0, "度")));
            add((new ParamsBean("频率", "0", "freq", 100, 0, "HZ"))); // *100
            add((new ParamsBean("A相温度", "0", "tempa", 100, 0, "℃")));
            add((new ParamsBean("芯片温度", "0", "ctemp", 10, 0, "℃")));
            add((new ParamsBean("B相温度", "0", "tempb", 100, 0, "℃")));
            add((new ParamsBean("接地电流", "0", "leak", 10, 0, "A")));
            add((new ParamsBean("C相温度", "0", "tempc", 100, 0, "℃")));
            add((new ParamsBean("N极电流", "0", "", 10, 0, "mA")));

            add((new ParamsBean("接线N端口温度", "0", "tempn", 100, 0, "℃")));
        }
    };
    //单项表
    public static List<ParamsBean> danP = new ArrayList<ParamsBean>() {
        {
            // Single-phase table for categories W3QF1 and W3RCB1; like sanPbean it is one static
            // instance handed to every popup.
            add((new ParamsBean("漏电电流", "0", "leakagecurrent", 10, 1, "mA")));
            add((new ParamsBean("频率", "0", "", 100, 0, "HZ"))); // *100
            add((new ParamsBean("电流", "0", "electric", 10, 1, "A")));
            add((new ParamsBean("接线L端口温度", "0", "ltemp", 100, 0, "℃")));
            add((new ParamsBean("电压", "0", "voltage", 100, 1, "V")));
            add((new ParamsBean("接线N端口温度", "0", "ntemp", 100, 0, "℃")));
            add((new ParamsBean("有功功率", "0", "power", 10, 0, "W")));
            add((new ParamsBean("芯片温度", "0", "ctemp", 100, 0, "℃")));
            add((new ParamsBean("功率因数", "0", "", 10, 0, "")));

        }
    };

    DeviceStateDetailBean stateDetail;
    Context context;

    /**
     * The fields are assigned before init because init calls changeEleParams(0), which reads
     * context and stateDetail through showData.
     */
    public ShowWarnDataPopUpWindow(Context context, DeviceStateDetailBean stateDetail, int type) {
        super(context);
        this.context = context;
        this.stateDetail = stateDetail;
        this.type = type;
        init(context);
        setPopupWindow(context);
        // Type 1 hides the fault tab and opens the warning tab; in every other case init has
        // already selected the fault tab.
        if (type == 1) {
            guzhang_text.setVisibility(View.GONE);
            changeEleParams(1);
        } else {
            index = 0;
        }
        showData();
    }

    /**
     * The selected tab gets its accent color and an underline drawable, and the other tab is
     * greyed with no drawable.
     */
    private void changeEleParams(int index) {
        this.index = index;

        if (index == 0) {
            guzhang_text.setTextColor(context.getResources().getColor(R.color.fault_color));
            yujing_text.setTextColor(context.getResources().getColor(R.color.text_gray6));

            Drawable drawable = context.getResources().getDrawable(R.drawable.text_drawble_bottom_red);
            // setCompoundDrawables draws using the drawable's own bounds, so without this the
            // underline would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            guzhang_text.setCompoundDrawables(null, null, null, drawable);
            yujing_text.setCompoundDrawables(null, null, null, null);
        } else {
            guzhang_text.setTextColor(context.getResources().getColor(R.color.text_gray6));
            yujing_text.setTextColor(context.getResources().getColor(R.color.alarm_color));

            guzhang_text.setCompoundDrawables(null, null, null, null);
            Drawable drawable = context.getResources().getDrawable(R.drawable.text_drawble_bottom_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            yujing_text.setCompoundDrawables(null, null, null, drawable);
        }
        // The chip list depends on index, so it is rebuilt on every tab change, and the bound rows
        // then pick up the new colors.
        showData();
    }

    /**
     * Inflates the layout and sets up both lists; it must run before setPopupWindow, which uses
     * mPopView.
     */
    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_show_warn, null);
        guzhang_text = mPopView.findViewById(R.id.guzhang_text);
        yujing_text = mPopView.findViewById(R.id.yujing_text);
        guzhang_text.setOnClickListener(this);
        yujing_text.setOnClickListener(this);

        warn_type_recycler = mPopView.findViewById(R.id.warn_type_recycler);
        warn_type_recycler.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(5)));
        // Chips are laid out in horizontal rows that wrap, so long fault names don't force one
        // column.
        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(context)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        warn_type_recycler.setLayoutManager(manager);
        warnTypeAdapter = new BaseRecycleAdapter(warnTypes, context) {
            @Override
            protected int c(int i) {
                return R.layout.alarm_string_item_adapter_view;
            }

            @Override
            public void onViewRefresh(@NonNull BaseViewHolder holder, int i) {
                TextView alarm_name = holder.itemView.findViewById(R.id.alarm_name);
                alarm_name.setText(warnTypes.get(i));
                if (index == 0) {
                    holder.itemView.findViewById(R.id.warn_item).setBackgroundResource(R.drawable.fault_name_string_back);
                    alarm_name.setTextColor(context.getResources().getColor(R.color.fault_color));
                } else {
                    holder.itemView.findViewById(R.id.warn_item).setBackgroundResource(R.drawable.alarm_name_string_back);
                    alarm_name.setTextColor(context.getResources().getColor(R.color.alarm_color));
                }
            }
        };
        warn_type_recycler.setAdapter(warnTypeAdapter);

        warn_params_recycler = mPopView.findViewById(R.id.warn_params_recycler);
        // Readings are shown two per row.
        warn_params_recycler.setLayoutManager(new GridLayoutManager(context, 2));
        warnParamsAdapter = new BaseRecycleAdapter(warnParams, context) {
            @Override
            protected int c(int i) {
                return R.layout.params_string_item_adapter_view;
            }

            @Override
            public void onViewRefresh(@NonNull BaseViewHolder holder, int i) {
                TextView name = holder.itemView.findViewById(R.id.name);
                TextView value = holder.itemView.findViewById(R.id.value);
                name.setText(warnParams.get(i).getName());
                ParamsBean bean = warnParams.get(i);
                String data;
                name.setText(warnParams.get(i).getName());
                if (index == 0) {
                    // Each value in the data map is taken as a String, otherwise
                    // ClassCastException.
                    data = stateDetail.getData().get(bean.getKey());
                } else {
                    data = stateDetail.getData().get(bean.getKey());
                }

                // Raw readings are whole numbers; Integer.valueOf throws NumberFormatException for
                // text such as "12.5".
                if (data != null) {
                    double i1 = (double) Integer.valueOf(data) / (bean.getForamt());
                    BigDecimal bigDecimal = new BigDecimal(i1);
                    // Rounds half up to point places; for example, "5003" with divisor 100 and 0
                    // places gives 50.03, which becomes 50.0 and shows as "50.0HZ".
                    i1 = bigDecimal.setScale(bean.point, BigDecimal.ROUND_HALF_UP).doubleValue();
                    value.setText(i1 + warnParams.get(i).getDanWei());
                } else {
                    // A missing key shows a bare "0" plus the unit, without the decimal part a
                    // parsed value gets.
                    value.setText("0" + warnParams.get(i).getDanWei());
                }
            }
        };
        warn_params_recycler.setAdapter(warnParamsAdapter);
        // Selects the fault tab and so fills both lists for the first time.
        changeEleParams(0);
    }

    private void setPopupWindow(Context context) {
        // The popup fills the whole screen, with mPopView as its content.
        setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow是否能响应外部点击事件
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // With clipping off, the window may extend beyond the screen's edges.
        this.setClippingEnabled(false);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.null_50_bg));
        this.setBackgroundDrawable(dw);
        // 触摸弹窗任意位置即关闭
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ShowWarnDataPopUpWindow.this.dismiss();
                // Runs only for touches that no child view consumes, so taps on the clickable tabs
                // still switch tabs. Returning true consumes the event.
                return true;
            }
        });
    }

    /**
     * Only refills the lists; tab styling is left to changeEleParams.
     */
    private void showData() {
        warnTypes.clear();
        if (index == 0) {
            String faultlist = stateDetail.getData().get("faultlist");
            if (faultlist != null) {
                // "a,b" gives two chips; a key with no entry leaves the list empty.
                String[] split = faultlist.split(",");
                warnTypes.addAll(Arrays.asList(split));
            }
        } else {
            String faultlist = stateDetail.getData().get("alarmlist");
            if (faultlist != null) {
                String[] split = faultlist.split(",");
                warnTypes.addAll(Arrays.asList(split));
            }
        }
        warnTypeAdapter.setData(warnTypes);
        warnTypeAdapter.notifyDataSetChanged();
        String category = stateDetail.getData().get("category");
        if (category != null) {
            // W3RCB3 and W3QF3 use the three-phase table; an unknown category leaves the previous
            // table in place.
            if (category.equals("W3RCB3") || category.equals("W3QF3")) {
                // Assigns the shared static list itself, not a copy.
                warnParams = sanPbean;
                warnParamsAdapter.setData(warnParams);
                warnParamsAdapter.notifyDataSetChanged();
            } else if ("W3QF1".equals(category) || "W3RCB1".equals(category)) {
                warnParams = danP;
                warnParamsAdapter.setData(warnParams);
                warnParamsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views are registered with this listener; the default branch ignores
        // anything else.
        switch (v.getId()) {
            case R.id.guzhang_text:
                changeEleParams(0);
                break;
            case R.id.yujing_text:
                changeEleParams(1);
                break;
            default:
                break;
        }
    }

    /**
     * Describes one reading: where to find it in the data map and how to scale and label it.
     */
    public static class ParamsBean {
        String name;
        /**
         * Set by the constructors; the adapter shown here displays values from stateDetail and
         * never reads this field.
         */
        String value;
        String key;
        /**
         * Divisor applied to the raw integer, read through getForamt.
         */
        int format;
        String danWei;
        /**
         * Decimal places passed to setScale when rounding.
         */
        int point;

        public ParamsBean() {
        }

        public String getDanWei() {
            return danWei;
        }

        public int getForamt() {
            return format;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getPoint() {
            return point;
        }

        public String getValue() {
            return value;
        }

        public void setDanWei(String danWei) {
            this.danWei = danWei;
        }

        public void setForamt(int forat) {
            this.format = forat;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Argument order differs from field order: point comes before the unit.
         */
        public ParamsBean(String name, String value, String key, int format, int point, String danwei) {
            this.name = name;
            this.value = value;
            this.key = key;
            this.format = format;
            this.point = point;
            this.danWei = danwei;
        }
    }
}
