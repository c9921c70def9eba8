/*
 * Sets a new password for an account identified by the phone and code, which must arrive as intent
 * extras. Both passwords go in a map to the presenter's usersResetpwd. Loading is shown and hidden
 * through the base class dialog. Every success, whatever its request code, shows a toast, opens
 * LoginActivity and closes this screen, and every failure shows the message as a toast.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.EyeEditText;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher {

    @BindView(R.id.et_password)
    EyeEditText etPassword;
    @BindView(R.id.et_password2)
    EyeEditText etPassword2;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("");
        // The layout is shared with RegisterSetPasswordActivity, so the title is set in code.
        tvTitle.setText("设置新密码");
        ViewUtils.setOnClickListeners(this, btLogin, layoutContent);
        // Here the watchers are attached in initView, while RegisterSetPasswordActivity attaches
        // them in initData.
        etPassword.addTextChangedListener(this);
        etPassword2.addTextChangedListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                if (VerificationUtil.isPassword(etPassword.getText().toString())
                        && VerificationUtil.isPasswordSame(etPassword.getText().toString(), etPassword2.getText().toString())) {
                    // The extras are read at click time, and a missing extra puts a null value
                    // under its key. Both passwords are sent even though they have just been
                    // checked to be the same.
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", getIntent().getStringExtra("phone"));
                    map.put("code", getIntent().getStringExtra("code"));
                    map.put("firstPwd", etPassword.getText().toString());
                    map.put("secondPwd", etPassword2.getText().toString());
                    myPresenter.usersResetpwd(map);
                }
                break;
            case R.id.layout_content:
                HideKeyboard(etPassword);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_resetpassword;
    }


    @Override
    public void onSuccess(int requestCode, Object o) {
        // There is no requestCode check, so any success reported to this view leads to the login
        // screen.
        UIUtils.showToast(UIUtils.getString(this, R.string.string_passwordcomplete));
        UIUtils.startActivity(LoginActivity.class);
        ResetPasswordActivity.this.finish();


    }

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
    }


    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the background reflects whether both fields have text; the button stays enabled
        // either way.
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
