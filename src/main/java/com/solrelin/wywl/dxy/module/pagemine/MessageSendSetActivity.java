/*
 * Push-settings screen whose first checkbox shows or hides the lt_2, lt_3 and lt_4 rows. initView
 * registers the activity as change listener on all three checkboxes, but onCheckedChanged acts
 * only for cb_1. Save text appears in the title bar, yet this class sends no request and its
 * presenter callbacks are empty.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;

public class MessageSendSetActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cb_1)
    CheckBox cb1;

    @BindView(R.id.lt_1)
    LinearLayout lt1;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.cb_2)
    CheckBox cb2;

    @BindView(R.id.lt_2)
    LinearLayout lt2;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.cb_3)
    CheckBox cb3;

    @BindView(R.id.lt_3)
    LinearLayout lt3;

    @BindView(R.id.lt_4)
    LinearLayout lt4;

    @Override
    public void hideLoading() {

    }


    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("消息推送设置");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("保存");
        // Setting a listener does not fire it for the current state, so the rows keep their layout
        // visibility until cb_1 is first toggled.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
    }

    @Override
    public void onSuccess(int urlCode, Object data) {

    }

    @Override
    public void onfailed(int urlCode, String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_messagesendset;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only cb_1 is handled; changes to cb_2 and cb_3 fall through, and lt1 stays visible in
        // both cases.
        switch (buttonView.getId()){
            case R.id.cb_1:
                if(isChecked){
                    lt2.setVisibility(View.VISIBLE);
                    lt3.setVisibility(View.VISIBLE);
                    lt4.setVisibility(View.VISIBLE);
                }else{
                    // GONE rather than INVISIBLE, so the hidden rows take no space and the views
                    // below them move up.
                    lt2.setVisibility(View.GONE);
                    lt3.setVisibility(View.GONE);
                    lt4.setVisibility(View.GONE);
                }
                break;
        }
    }
}
