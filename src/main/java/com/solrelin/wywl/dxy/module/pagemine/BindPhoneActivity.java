/*
 * Shows a bind-phone screen on the layout it shares with the forgotten-password screen and swaps
 * which buttons are visible. Tapping next opens ResetPasswordActivity. Views are filled in by
 * BindPhoneActivity_ViewBinding, and clicks on the countdown and next buttons arrive in
 * onViewClick.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CountdownButton;

/**
 * desc:绑定手机
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phonecode)
    EditText etPhonecode;
    @BindView(R.id.cbt_time)
    CountdownButton cbtTime;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Only the next button has a case, so a tap on the countdown button gets the base class
        // handling and nothing more.
        switch (v.getId()){
            case R.id.tv_next:
                UIUtils.startActivity(ResetPasswordActivity.class);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_forgetpassword;
    }

    @Override
    protected void initView() {
        // The title is replaced because the shared layout otherwise belongs to another screen.
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.string_bindphone));
        // The shared layout shows the forgotten-password screen's code and next buttons; this
        // screen shows its own in their place.
        findViewById(R.id.cdb_getcode).setVisibility(View.GONE);
        findViewById(R.id.bt_login).setVisibility(View.GONE);
        cbtTime.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        // Registers this activity as the listener, so taps on both views reach onViewClick.
        ViewUtils.setOnClickListeners(this,cbtTime,tvNext);
    }

    @Override
    protected void initData() {

    }

}
