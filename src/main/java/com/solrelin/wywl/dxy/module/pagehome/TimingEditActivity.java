package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * 添加/编辑定时, what the two screens that edit one timing of a device share (AddTimingActivity,
 * the timing kept by the server; AddTimingActivity2, kept by an air-conditioner companion): the
 * hour and minute wheels, the "do" row, and the seven week boxes (box i is weekday i, 0 = Sunday)
 * that the week row opens and closes.
 */
public abstract class TimingEditActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.picker_hour)
    NumberPickerView pickerHour;
    @BindView(R.id.picker_minute)
    NumberPickerView pickerMinute;
    @BindView(R.id.cb_week0)
    CheckBox cbWeek0;
    @BindView(R.id.cb_week1)
    CheckBox cbWeek1;
    @BindView(R.id.cb_week2)
    CheckBox cbWeek2;
    @BindView(R.id.cb_week3)
    CheckBox cbWeek3;
    @BindView(R.id.cb_week4)
    CheckBox cbWeek4;
    @BindView(R.id.cb_week5)
    CheckBox cbWeek5;
    @BindView(R.id.cb_week6)
    CheckBox cbWeek6;
    @BindView(R.id.lt_do)
    LinearLayout ltDo;
    @BindView(R.id.tv_todo)
    TextView tvTodo;
    @BindView(R.id.iv_weeknext)
    ImageView ivWeeknext;
    @BindView(R.id.lt_showweek)
    LinearLayout ltShowweek;
    @BindView(R.id.lt_week)
    LinearLayout ltWeek;

    protected Context context;
    protected CheckBox[] weeks;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        weeks = new CheckBox[]{cbWeek0, cbWeek1, cbWeek2, cbWeek3, cbWeek4, cbWeek5, cbWeek6};
        TimingPicks.initWheels(context, pickerHour, pickerMinute);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.lt_showweek) {
            boolean show = ltWeek.getVisibility() != View.VISIBLE;
            ltWeek.setVisibility(show ? View.VISIBLE : View.GONE);
            ivWeeknext.setRotation(show ? 90 : 0);
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
