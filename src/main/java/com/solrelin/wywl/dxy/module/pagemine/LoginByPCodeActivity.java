/*
 * Lets the user enter a phone number and request a login verification code, then opens
 * InputPCodeActivity for the next step. Typing only changes the button background. A click on the
 * button checks the number with VerificationUtil.isPhone and asks the presenter for a code with
 * the "login" purpose. While the request runs, showLoading and hideLoading lock and unlock the
 * button. On CODE_PHONECODE success the screen passes the number and the incoming "type" extra
 * forward. Failures only show the message.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class LoginByPCodeActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter>
        implements AuthorizationContract.View, TextWatcher {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_login)
    TextView btLogin;

    /**
     * Registers the activity itself as the watcher. Of the three TextWatcher callbacks, only
     * onTextChanged does anything.
     */
    private void initEditListener() {

        etPhone.addTextChangedListener(this);


    }


    @Override
    public void hideLoading() {
        // Runs when the request ends, whether it succeeded or failed. It restores the label and
        // makes the button active again, even if the field is now empty.
        btLogin.setText(UIUtils.getString(this, R.string.getingphonecode));
        btLogin.setEnabled(true);
        btLogin.setBackgroundResource(R.drawable.btn_bg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_loginbycode;
    }

    @Override
    protected void initData() {
        // Prefills the last stored phone. The background is set by hand here because the watcher
        // is only added afterwards, so this setText does not reach onTextChanged.
        if (!TextUtils.isEmpty(SPutils.get("phone"))) {
            etPhone.setText(SPutils.get("phone"));
            btLogin.setBackgroundResource(R.drawable.btn_bg);
        }

        initEditListener();

    }

    @Override
    protected void initView() {

        titleBar.titleMiddle.setText("");
        ViewUtils.setOnClickListeners(this, btLogin);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                // An invalid number does nothing at all: no request is sent and no message is
                // shown.
                if (VerificationUtil.isPhone(etPhone.getText().toString())) {
                    myPresenter.getPhoneCode(etPhone.getText().toString(), "login");
                }

                break;
        }

    }

    /**
     * 成功返回
     *
     * @param requestCode 状态标志
     * @param data        返回数据
     */
    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case HttpConstants.CODE_PHONECODE:

                UIUtils.showToast(UIUtils.getString(this, R.string.complete_sendphonecode));
                Intent intent = new Intent(this, InputPCodeActivity.class);
                intent.putExtra("phone", etPhone.getText().toString());
                // Forwards the caller's "type" extra, or 4 when the caller passed none.
                intent.putExtra("type", getIntent().getIntExtra("type", 4));
                UIUtils.startActivity(intent);
                break;

        }
    }

    /**
     * 显示加载时
     */
    @Override
    public void showLoading() {

        btLogin.setText(UIUtils.getString(this, R.string.geting));
        // Disabling the button stops repeat taps from sending more code requests while one is
        // pending.
        btLogin.setEnabled(false);
        btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.d("===============" + etPhone.getText().toString().length());
        // Only checks that the field is non-empty, not that the number is valid. Validity is
        // checked on click.
        if (etPhone.getText().toString().length() > 0) {
            btLogin.setBackgroundResource(R.drawable.btn_bg);

        } else {
            btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);

        }
    }

    /**
     * 失败时
     *
     * @param requestCode 状态标志
     * @param message     错误信息
     */
    @Override
    public void onfailed(int requestCode, String message) {

        UIUtils.showToast(message);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
