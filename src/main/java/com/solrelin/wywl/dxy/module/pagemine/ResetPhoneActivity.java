/*
 * First step of changing the phone number. It shows the current number from the "phone" extra, and
 * the commit button opens ResetPhone2Activity with that number and type 0. No request is made
 * through the presenter here, and failure callbacks only show a toast.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class ResetPhoneActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt_commit)
    Button btCommit;
    private String phone;

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int requestId, Object resultBean) {

    }

    @Override
    public void onfailed(int requestId, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_resetphone;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("手机号码");
        // If the extra is missing, phone stays null and Java string concatenation shows the word
        // null after the label.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText("当前手机:" + phone);
        ViewUtils.setOnClickListeners(this, btCommit);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.bt_commit:
                Intent intent = new Intent(ResetPhoneActivity.this, ResetPhone2Activity.class);
                intent.putExtra("phone", phone);
                // Type 0 selects the phone-change mode of ResetPhone2Activity rather than the
                // household transfer.
                intent.putExtra("type", 0);
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
