/*
 * Collects a phone number and the code sent to it, has the presenter check them, and then opens
 * the password reset screen. initData makes this activity the text watcher of both fields, so that
 * every edit updates the confirm button's background. A click on the get-code button asks the
 * presenter for a code with purpose "resetpassword". A click on the confirm button asks the
 * presenter to check the code with that same purpose. onSuccess tells the two replies apart by
 * operation constant, and after a passed check it hands phone and code to ResetPasswordActivity
 * and closes this screen.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CountdownButton;

public class ForgetPasswordActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phonecode)
    EditText etPhonecode;
    @BindView(R.id.cdb_getcode)
    CountdownButton cdbGetcode;
    @BindView(R.id.rt_phonecode)
    RelativeLayout rtPhonecode;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_forgetpassword;
    }

    @Override
    protected void initData() {
        // One watcher instance serves both fields, so onTextChanged reads both fields itself
        // rather than the CharSequence it is given.
        etPhone.addTextChangedListener(this);
        etPhonecode.addTextChangedListener(this);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("");
        // Registers this activity for clicks on the three views; their ids are the cases handled
        // in onViewClick.
        ViewUtils.setOnClickListeners(this, cdbGetcode, btLogin, layoutContent);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.layout_content:
                // A tap on the background container hides the soft keyboard through the phone
                // field.
                HideKeyboard(etPhone);
                break;
            case R.id.cdb_getcode:
                // The request is sent only when VerificationUtil.isPhone accepts the number. The
                // countdown starts as soon as the request is issued, not when it succeeds, so a
                // failed request still starts it.
                if (VerificationUtil.isPhone(etPhone.getText().toString())) {
                    myPresenter.getPhoneCode(etPhone.getText().toString(), "resetpassword");
                    cdbGetcode.start();
                }
                break;
            case R.id.bt_login:
                // Both checks must pass; if either fails, the tap does nothing and shows no
                // message.
                if (VerificationUtil.isPhone(etPhone.getText().toString()) && VerificationUtil.isGainCode(etPhonecode.getText().toString())) {
                    myPresenter.verifycodeCheck(etPhone.getText().toString(), etPhonecode.getText().toString(), "resetpassword");
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The background shows only whether both fields are non-empty, for example phone "1" and
        // code "2" already give btn_bg. It does not block clicks: the checks in onViewClick decide
        // whether anything is sent.
        if (etPhonecode.getText().toString().length() > 0 && etPhone.getText().toString().length() > 0) {
            btLogin.setBackgroundResource(R.drawable.btn_bg);

        } else {
            btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onfailed(int operation, String error) {
        UIUtils.showToast(error);
    }

    @Override
    public void onSuccess(int operation, Object result) {
        // The operation code tells which request finished: CODE_PHONECODE is the code request and
        // CODE_PHONECODECHECK is the check. Any other value is ignored.
        if (operation == HttpConstants.CODE_PHONECODE) {
            UIUtils.showToast(UIUtils.getString(this, R.string.complete_sendphonecode));
        } else if (operation == HttpConstants.CODE_PHONECODECHECK) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("phone", etPhone.getText().toString());
            // The empty-string concatenation makes the extra a String, like the phone extra.
            intent.putExtra("code", "" + etPhonecode.getText().toString());
            UIUtils.startActivity(intent);
            // Finishing here removes this screen, so leaving the reset screen does not return to
            // it.
            finish();
        }
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
