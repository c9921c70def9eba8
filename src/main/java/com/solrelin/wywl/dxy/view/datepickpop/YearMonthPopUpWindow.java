/*
 * Shows a full-screen transparent popup with year and month wheels, and on confirm sends the last
 * day of the chosen month to an IDataSelectPopSelect callback. The constructor inflates and
 * configures the wheels in init, then sets the window's size, focus and outside-touch behaviour.
 * showAsDropDown places the wheel area under the anchor by stretching the top spacer. Tapping the
 * top or bottom area dismisses without a callback.
 */
package com.solrelin.wywl.dxy.view.datepickpop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagedata.IDataSelectPopSelect;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class YearMonthPopUpWindow extends PopupWindow  implements View.OnClickListener{
    private View mPopView;
    private View bottom;
    private View top;
    DateWheelLayout dateWheelLayout;
    IDataSelectPopSelect selectCallback;
    Calendar currentCalendar;
    public YearMonthPopUpWindow(Context context) {
        super(context);
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        init(context);
        setPopupWindow();
    }

    private void init(Context context) {
        //获取生成的view，获取view里面的控件
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_year_month, null);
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

        dateWheelLayout = mPopView.findViewById(R.id.date_wheel_layout);
        // year and month wheels only
        dateWheelLayout.setDateMode(1);
        // Allows January 2018 through today and opens on today, so future months cannot be chosen.
        dateWheelLayout.setRange(DateEntity.target(2018, 1, 1), DateEntity.today(), DateEntity.today());
        dateWheelLayout.getYearLabelView().setText("年");
        dateWheelLayout.getYearLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
        dateWheelLayout.getMonthLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
        dateWheelLayout.getMonthLabelView().setText("月");
        mPopView.findViewById(R.id.confirm).setOnClickListener(this);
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
        // Same spacer sizing as the other pickers: anchor y minus getStateBar3 plus anchor height
        // plus 10 pixels, e.g. 300 − 60 + 120 + 10 = 370.
        layoutParams.height = location[1] - UIUtils.getStateBar3(anchor.getContext()) + anchor.getMeasuredHeight() + 10;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered to this listener. Without a callback the popup
        // still closes.
        if(selectCallback!=null){
            int year = dateWheelLayout.getSelectedYear();
            int month = dateWheelLayout.getSelectedMonth();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // The wheel's month is 1-based, while Calendar months are 0-based, and day 0 rolls
            // back one day. For example, 2024 and 3 give set(2024, 3, 0): index 3 is April, and
            // day 0 becomes March 31, the last day of the selected month. The time of day is left
            // at the current time.
            calendar.set(year,month,0);
            selectCallback.selectTime(calendar.getTime());
        }
        dismiss();
    }
}
