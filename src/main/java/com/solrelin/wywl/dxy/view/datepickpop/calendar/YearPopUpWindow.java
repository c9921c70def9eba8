/*
 * Shows a full-screen transparent popup with a year wheel, and on confirm sends December 31 of the
 * chosen year to an IDataSelectPopSelect callback. init inflates the layout, limits the wheel to
 * 2018–2030, and starts it on the current year in the Asia/Shanghai zone. The selection listener
 * keeps the year field up to date. showAsDropDown stretches the top spacer so the wheel sits under
 * the anchor. Tapping the top or bottom area dismisses without a callback.
 */
package com.solrelin.wywl.dxy.view.datepickpop.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagedata.IDataSelectPopSelect;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class YearPopUpWindow extends PopupWindow  implements View.OnClickListener{
    private View mPopView;
    private View bottom;
    private View top;
    NumberWheelLayout numberWheelLayout;
    /**
     * Tracks the last year the wheel reported. It starts at the year the wheel first shows.
     */
    private int year;
    IDataSelectPopSelect selectCallback;
    Calendar currentCalendar;
    public YearPopUpWindow(Context context) {
        super(context);
        Log.d("fbw","YearMonthDayPopUpWindow");
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        init(context);
        setPopupWindow();
    }

    private void init(Context context) {
        //获取生成的view，获取view里面的控件
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_year, null);
        bottom = mPopView.findViewById(R.id.bottom);
        top = mPopView.findViewById(R.id.top);

        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        numberWheelLayout = mPopView.findViewById(R.id.num_wheel_layout);
        mPopView.findViewById(R.id.confirm).setOnClickListener(this);



        numberWheelLayout.setOnNumberSelectedListener(new OnNumberSelectedListener() {
            @Override
            public void onNumberSelected(int position, Number item) {
                Log.d("fbw","year:"+item.intValue());
                // Each wheel change overwrites year. onClick reads this field rather than querying
                // the wheel.
                year = item.intValue();
            }
        });
        numberWheelLayout.setVisibleItemCount(7);
        // Offers every year from 2018 to 2030 inclusive in steps of 1.
        numberWheelLayout.setRange(2018, 2030, 1);
        numberWheelLayout.getLabelView().setText("年");
        // Each row shows the number followed by " 年", e.g. "2024 年".
        numberWheelLayout.getWheelView().setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object item) {
                return item.toString()+" 年";
            }
        });

        numberWheelLayout.setDefaultValue(currentCalendar.get(Calendar.YEAR));
        // Seeds year from the wheel's current item, so confirming without scrolling still sends
        // the default year.
        year = ((Number) numberWheelLayout.getWheelView().getCurrentItem()).intValue();

    }

    private void setPopupWindow() {
        //设置PopupWindow的View
        this.setContentView(mPopView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
    }

    public IDataSelectPopSelect getiDataSelectPopSelect() {
        return selectCallback;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button uses this listener. Without a callback the popup just closes.
        if(selectCallback!=null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Log.d("fbw","onClick  year:"+year);
            // Month 0 of year + 1 with day 0 rolls back to the last day of year. For example, year
            // 2024 gives set(2025, 0, 0), which is December 31, 2024. The time of day is left at
            // the current time.
            calendar.set(year+1,0,0);
            selectCallback.selectTime(calendar.getTime());
        }
        dismiss();
    }

    public void setiDataSelectPopSelect(IDataSelectPopSelect iDataSelectPopSelect) {
        this.selectCallback = iDataSelectPopSelect;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        View view = mPopView.findViewById(R.id.top);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = -1;
        // Pixel height of the top spacer: anchor y minus getStateBar3 plus anchor height plus 10.
        // For example, 300 − 60 + 120 + 10 = 370. The weight is set to -1 so this height is used.
        layoutParams.height = location[1] - UIUtils.getStateBar3(anchor.getContext()) + anchor.getMeasuredHeight() + 10;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }
}
