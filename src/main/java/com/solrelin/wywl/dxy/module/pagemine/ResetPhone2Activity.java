/*
 * Second step of changing the account phone number, reused for a household transfer when the
 * incoming "type" extra is 1. The user types a new number, and the commit button is enabled only
 * while the field is non-empty. A click sends a verification-code request through the presenter,
 * but only if the number passes VerificationUtil.isPhone. When the presenter reports success, the
 * old number, the entered number and the type are forwarded to InputPCodeResetPhoneActivity.
 * Failures only show the returned message as a toast.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class ResetPhone2Activity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_newphone)
    TextView tvNewphone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_commit)
    Button btCommit;
    /**
     * Mode read from the "type" extra: 0 (also the default when the extra is absent) for a phone
     * change, 1 for a household transfer. It is forwarded unchanged to the next screen.
     */
    private int TYPE;
    /**
     * Current phone number received from the previous screen, passed on as "oldphone".
     */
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
        // The new number is read from the field when the response arrives, so the next screen gets
        // whatever the field holds at that moment.
        Intent intent = new Intent(this, InputPCodeResetPhoneActivity.class);
        intent.putExtra("oldphone", phone);
        intent.putExtra("phone", etPhone.getText().toString());
        intent.putExtra("type", TYPE);
        UIUtils.startActivity(intent);
    }

    @Override
    public void onfailed(int requestId, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_resetphone2;
    }

    @Override
    protected void initData() {
        TYPE = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("phone");
        // Type 1 replaces the title, the field label and the warning with household-transfer text,
        // which says the transfer cannot be undone and is allowed only once.
        if (TYPE == 1) {
            titleBar.titleMiddle.setText("家庭过户");
            tvNewphone.setText("新管理员手机号");
            tv2.setText("家庭过户操作不可逆，且只允许过户一次，请慎重操作！");
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button and switches to the selected underline.
                // The number format is checked only on click.
                if (s.length() > 0) {
                    btCommit.setEnabled(true);
                    etPhone.setBackgroundResource(R.drawable.et_underline_selected);
                } else {
                    btCommit.setEnabled(false);
                    etPhone.setBackgroundResource(R.drawable.et_underline_unselected);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设置新手机号");
        etPhone.setVisibility(View.VISIBLE);
        tvNewphone.setVisibility(View.VISIBLE);
        btCommit.setText("获取验证码");
        // Starts disabled because the field is empty; the text watcher enables it.
        btCommit.setEnabled(false);
        ViewUtils.setOnClickListeners(this, btCommit);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.bt_commit:
                btCommit.setText("获取验证码");
                // An invalid number is ignored silently, with no request and no toast.
                if (VerificationUtil.isPhone(etPhone.getText().toString())) {
                    if (TYPE == 0) {
                        myPresenter.getPhoneCode(etPhone.getText().toString(), "changephone");
                    } else {
                        myPresenter.getPhoneCode(etPhone.getText().toString(), "changephone");
                    }
                }
                break;
        }
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
