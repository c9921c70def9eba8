/*
 * Second registration step: it takes the phone and code that RegisterActivity passed as intent
 * extras, asks for a password twice, and sends all three to the presenter's registerByPhone.
 * showLoading switches the button to a waiting, disabled look. Only onfailed switches it back,
 * because hideLoading is empty. On success it shows a toast, opens LoginActivity and closes. Both
 * password fields share this activity as their TextWatcher.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.EyeEditText;
import com.solrelin.wywl.dxy.view.SignDialog;

public class RegisterSetPasswordActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher {
    /**
     * Read once in initData from the "phone" extra, and null if the extra is absent.
     */
    private String phone;
    /**
     * Read once in initData from the "code" extra.
     */
    private String code;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.et_password)
    EyeEditText etPassword;
    @BindView(R.id.et_password2)
    EyeEditText etPassword2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_login)
    TextView btLogin;

    /**
     * Built lazily in onfailed and reused for each later 401, 403 or 404.
     */
    private DialogNo dialogNo;
    private SignDialog signDialog;

    @Override
    public void hideLoading() {
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        etPassword.addTextChangedListener(this);
        etPassword2.addTextChangedListener(this);
        LogUtils.d(phone);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("");
        // The layout is shared with ResetPasswordActivity, so the title and button text are set
        // here.
        tvTitle.setText(UIUtils.getString(this, R.string.string_etpassword));
        btLogin.setText(UIUtils.getString(this, R.string.confirm));
        ViewUtils.setOnClickListeners(this, btLogin, layoutContent);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                // The password must pass the password rule and match the second field; otherwise
                // nothing is sent.
                if (VerificationUtil.isPassword(etPassword.getText().toString()) && VerificationUtil.isPasswordSame(etPassword.getText().toString(), etPassword2.getText().toString())) {
                    myPresenter.registerByPhone(phone, code, etPassword.getText().toString());
                }
                break;
            case R.id.layout_content:
                HideKeyboard(etPassword);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Other request codes are ignored, and the button keeps its waiting state.
        if (requestCode == HttpConstants.CODE_REGISTERBYCODE) {
            UIUtils.showToast(UIUtils.getString(this, R.string.login_registercomplete));
            UIUtils.startActivity(LoginActivity.class);
            RegisterSetPasswordActivity.this.finish();

        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        // For 401, 403 and 404 a dialog replaces the server message. It is built once, while
        // dialogNo is still null, and shown on each such failure.
        if (requestCode == 401 || requestCode == 403 || requestCode == 404) {
            if (dialogNo == null) {
                dialogNo = new DialogNo.Builder(this).setLeftText("确定").setTitleext("注册失败").setContentText(UIUtils.getString(this, R.string.string_register)).setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the same dialog instance held in the field.
                        dialogNo.dismiss();
                    }
                }).create();
            }
            dialogNo.show();
        } else {
            UIUtils.showToast(msg);
        }
        // After either kind of failure, the button gets back its confirm text, enabled state and
        // active background, undoing showLoading.
        btLogin.setText(UIUtils.getString(this, R.string.confirm));
        btLogin.setEnabled(true);
        btLogin.setBackgroundResource(R.drawable.btn_bg);
    }

    @Override
    public void showLoading() {
        // The waiting text and disabled state stop a second submission while registerByPhone runs.
        btLogin.setText(UIUtils.getString(this, R.string.waiting));
        btLogin.setEnabled(false);
        btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_resetpassword;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields must be non-empty for the active background. For example, "abc" and "" give
        // the inactive one. The enabled state is never touched here.
        if (etPassword.getText().toString().length() > 0 && etPassword2.getText().toString().length() > 0) {
            btLogin.setBackgroundResource(R.drawable.btn_bg);
        } else {
            btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
