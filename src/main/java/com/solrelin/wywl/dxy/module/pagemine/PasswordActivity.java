/*
 * Lets the user set a password by typing it twice, then loads the user profile and opens the main
 * screen. A click checks that both entries pass VerificationUtil.isPassword and are equal, then
 * asks the presenter to set the password. The presenter reports back through onSuccess: a password
 * result that carries the exact success message triggers a user-info request. The user-info result
 * is cached in SPutils, MainActivity is started and this screen closes. The activity is also the
 * TextWatcher for both fields and restyles the button as they change.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.PassworkBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;

public class PasswordActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;
    private String token;
    private String phone;
    private UserInfoBean userInfoBean;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The token and phone extras are stored in fields; nothing in this class reads them again.
        token = intent.getStringExtra("TOKEN");
        phone = intent.getStringExtra("Phone");
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String regidter = etPhone.getText().toString();
                String register = etPassword.getText().toString();
                // Both fields, despite the name etPhone, are checked as passwords; if either check
                // fails the click does nothing and shows no message.
                if (VerificationUtil.isPassword(etPhone.getText().toString()) && VerificationUtil.isPassword(etPassword.getText().toString())) {
                    // String.equals is an exact, case-sensitive match, so "Abc123" and "abc123"
                    // count as different.
                    if (regidter.equals(register)) {
                        myPresenter.setPassword(regidter, register);
                    } else {
                        UIUtils.showToast("密码不一致");
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The same watcher serves both fields, so editing either one re-evaluates the button
        // style.
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int flag, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onSuccess(int code, Object object) {
        if (code == HttpConstants.CODE_UsersetPassword) {
            // Only a message exactly equal to "密码设置成功" (password set successfully) starts the
            // follow-up request; any other text leaves the screen as it is.
            boolean msg = ((PassworkBean) object).getMsg().equals("密码设置成功");
            if (msg) {

                myPresenter.userInfo();
            }
        }
        // This is a separate check rather than an else, since the user-info result arrives in its
        // own later call.
        if (code == HttpConstants.CODE_USERINFO) {
            hideLoaddialog();
            userInfoBean = (UserInfoBean) object;
            // The whole profile is cached as JSON and the id is cached on its own, for use outside
            // this screen.
            SPutils.put("userinfo", JsonUtils.parseBeantojson(userInfoBean));
            SPutils.put("userid", userInfoBean.getData().getId());
            UIUtils.startActivity(MainActivity.class);
            // Finishing removes this screen from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }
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
        // Only the background changes: the click listener runs whether or not both fields are
        // filled.
        if (etPassword.getText().toString().length() > 0 && etPhone.getText().toString().length() > 0) {
            btLogin.setBackgroundResource(R.drawable.btn_bg);
        } else {
            btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }


}
