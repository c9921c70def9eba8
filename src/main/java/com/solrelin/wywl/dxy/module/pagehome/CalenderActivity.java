/*
 * Shows a sign-in calendar that the user can page back through, one month at a time, starting from
 * the month it first displays. initView reads that first year and month as a fixed upper bound,
 * puts them in the title and hides the next arrow. The date-changed listener then keeps the title
 * and both arrows in step with each move. A tapped date is only logged.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.SignCalendar;

public class CalenderActivity extends AppCompatActivity {
	private SignCalendar signCalendar;

	/**
	 * Captured once in initView and never changed. These are the bounds that decide which arrow is
	 * hidden.
	 */
	private int CurrentMonth;
	private int CurrentYear;
	private ImageView ivBefor;
	private ImageView ivNext;
	private TextView tvTitle;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popupwindow_calender);
		initView();
	}

	private void initView(){
		signCalendar = (SignCalendar) findViewById(R.id.id_calendar);
		ivBefor = (ImageView) findViewById(R.id.iv_befor);
		ivNext = (ImageView) findViewById(R.id.iv_next);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		CurrentYear =signCalendar.getCalendarYear();
		CurrentMonth = signCalendar.getCalendarMonth();
		// The title joins the year and month with their unit characters. The same format is used
		// by the date-changed listener.
		tvTitle.setText(signCalendar.getCalendarYear()+"年"+signCalendar.getCalendarMonth()+"月");
		// The next arrow starts hidden because the calendar opens on the upper-bound month.
		ivNext.setVisibility(View.GONE);
		ivBefor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				signCalendar.lastMonth();
			}
		});
		ivNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				signCalendar.nextMonth();
			}
		});

		signCalendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
			@Override
			public void onCalendarDateChanged(int year, int month) {
				tvTitle.setText(year+"年"+month+"月");
				// At the start month, only the back arrow shows. Exactly 24 months earlier (same
				// month, two years back), only the next arrow shows. For example, starting at
				// month 5 of year Y, paging back hides the back arrow at month 5 of year Y-2.
				// Every month in between shows both arrows.
				if (year==CurrentYear&&month==CurrentMonth){
					ivNext.setVisibility(View.GONE);
					ivBefor.setVisibility(View.VISIBLE);
				}else if (year==(CurrentYear-2)&&month==CurrentMonth){
					ivNext.setVisibility(View.VISIBLE);
					ivBefor.setVisibility(View.GONE);

				}else {
					ivNext.setVisibility(View.VISIBLE);
					ivBefor.setVisibility(View.VISIBLE);
				}
			}
		});

		signCalendar.setOnCalendarClickListener(new SignCalendar.OnCalendarClickListener() {
			@Override
			public void onCalendarClick(int row, int col, String dateFormat) {
				// The null check keeps a click without a formatted date from being logged.
				if (dateFormat!=null){
					LogUtils.d(dateFormat);
				}
			}
		});
	}
}
