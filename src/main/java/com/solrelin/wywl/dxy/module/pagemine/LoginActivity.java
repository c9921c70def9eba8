/*
 * Login screen that signs in either with phone and password or with phone and SMS code, switched
 * by tvLoginType and tracked in LoginType. The TextWatcher and the agreement checkbox each set the
 * login button's enabled state and background. A login tap is sent to the presenter only when the
 * phone is valid and the agreement is checked. A successful login starts a chain of presenter
 * calls that each land back in onSuccess: save the token, ask whether a password is set, then
 * either go to PasswordActivity or fetch and store the user info and open MainActivity. onfailed
 * maps HTTP and negative error codes to toasts or dialogs.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LoginBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.bean.UserishaspwdBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CountdownButton;

public class LoginActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_forgetpassword)
    TextView tvForgetpassword;
    @BindView(R.id.tv_loginType)
    TextView tvLoginType;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rt_phonecode)
    RelativeLayout rtPhonecode;
    @BindView(R.id.et_phonecode)
    EditText etPhonecode;
    @BindView(R.id.cdb_getcode)
    CountdownButton cbtTime;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreementsecret)
    TextView tvAgreementsecret;
    //true: 密码登录false：验证码登录
    private boolean LoginType = true;
    private UserInfoBean userInfoBean;
    /**
     * Built once by the 4xx branch of onfailed and rebuilt by each server-error branch. It is only
     * non-null after one of those runs.
     */
    private DialogNo dialogNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_login;
    }

    private void initEditListener() {
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPhonecode.addTextChangedListener(this);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // Pre-fills the last saved phone number, which the login tap stores under "phone".
        if (!TextUtils.isEmpty(SPutils.get("phone")))
            etPhone.setText(SPutils.get("phone"));
        initEditListener();
        // Each new screen starts with the agreement unchecked.
        cbAgreement.setChecked(false);

        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAgreementsecret.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Checking the box enables the button whatever the credentials, with the active background
        // only when a phone is typed. Unchecking always disables it. onTextChanged sets the same
        // state from the fields, so the latest event wins. With a phone typed and an empty
        // password, checking the box enables the button, but the next keystroke disables it again.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btLogin.setEnabled(true);
                    if (etPhone.getText().toString().length() > 0) {
                        btLogin.setBackgroundResource(R.drawable.btn_bg);
                    } else {
                        btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);

                    }
                } else {
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                }
            }
        });
    }


    @Override
    protected void initView() {
        // Every view listed here routes its taps to onViewClick. The checkbox is listed but has no
        // case there, so its taps fall through.
        ViewUtils.setOnClickListeners(this, btLogin, tvForgetpassword, tvLoginType, cbtTime, tvRegister, layoutContent, cbAgreement, tvAgreement, tvAgreementsecret);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // An invalid phone does nothing: no code request and no countdown. A valid one sends
            // the "login" code request and starts the countdown together.
            case R.id.cdb_getcode:  //验证码获取
                if (VerificationUtil.isPhone(etPhone.getText().toString())) {
                    myPresenter.getPhoneCode(etPhone.getText().toString(), "login");
                    cbtTime.start();
                }
                break;
            case R.id.bt_login:  //登录
                // An invalid phone ends the tap silently, with no message.
                if (VerificationUtil.isPhone(etPhone.getText().toString())) {

                    if (cbAgreement.isChecked()) {
                        // The stored "homeid2" entry is dropped and the phone saved before the
                        // request, so both happen even if the login later fails.
                        SPutils.remove("homeid2");
                        HideKeyboard(etPhone);
                        SPutils.put("phone", etPhone.getText().toString());
                        if (LoginType) {//密码登录
                            // A password or code that fails its check sends nothing and shows no
                            // message, though the keyboard has already been hidden.
                            if (VerificationUtil.isPhone(etPhone.getText().toString()) && VerificationUtil.isPassword(etPassword.getText().toString())) {
                                myPresenter.loginByPwd(etPhone.getText().toString(), etPassword.getText().toString());

                            }
                        } else {
                            if (VerificationUtil.isPhone(etPhone.getText().toString()) && VerificationUtil.isGainCode(etPhonecode.getText().toString())) {
                                myPresenter.LoginByPhonecode(etPhone.getText().toString(), etPhonecode.getText().toString());
                            }


                        }
                    } else {
                        UIUtils.showToast("登录前请先阅读并同意相关协议");
                    }
                }
                break;
            case R.id.tv_forgetpassword: //忘记密码
                UIUtils.startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_loginType: //切换登录方式
                // The label always names the mode a tap switches to, so it reads "验证码登录" while in
                // password mode. The login button's state is not recomputed here; it follows on
                // the next text change.
                if (LoginType) {
                    tvLoginType.setText("密码登录");
                    LoginType = false;
                    rtPhonecode.setVisibility(View.VISIBLE);
                    etPassword.setVisibility(View.GONE);
                    tvForgetpassword.setVisibility(View.GONE);
                } else {
                    tvLoginType.setText("验证码登录");
                    LoginType = true;
                    rtPhonecode.setVisibility(View.GONE);
                    etPassword.setVisibility(View.VISIBLE);
                    tvForgetpassword.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_register: //注册
                // The intent is declared here and reused by the agreement cases below, because
                // they share the switch's scope.
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type", 0);
                UIUtils.startActivity(intent);
                break;
            case R.id.layout_content:  //点击隐藏键盘
                HideKeyboard(etPassword);
                break;
            case R.id.tv_agreement: //点击跳转协议页面
                intent = new Intent(LoginActivity.this, WebViewActivity.class);
                // Both policy links open WebViewActivity with the address passed through
                // RetrofitManager.pageUrl and a fixed title.
                intent.putExtra("url", RetrofitManager.pageUrl("http://ota.appvendor.example/agreement.html"));
                intent.putExtra("title", "用户协议");
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_agreementsecret:  //点击跳转隐私政策页面
                intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", RetrofitManager.pageUrl("http://ota.appvendor.example/app/privacy.html"));
                intent.putExtra("title", "隐私政策");
                UIUtils.startActivity(intent);
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A message left under this key is shown once and then removed, so it does not appear
        // again on the next resume.
        String s = SPutils.get("wxappinfo ");
        if (!s.isEmpty()) {
            SPutils.remove("wxappinfo ");
            UIUtils.showToast(s);
        }
    }


    @Override
    public void onSuccess(int code, Object data) {
        // Both login modes end here. The token and phone are saved before the password check,
        // which the next presenter callback answers.
        if (code == HttpConstants.CODE_LOGINBYCODE || code == HttpConstants.CODE_LOGINBYPWD) {
            LoginBean loginBean = (LoginBean) data;
            SPutils.put("token", loginBean.getData().getAccess_token());
            SPutils.put("phone", etPhone.getText().toString());
            /**
             * 判断是否设置密码
             */
            myPresenter.Userishaspwd();

        } else if (code == HttpConstants.CODE_Userishaspwd) {
            UserishaspwdBean userishaspwdBean = (UserishaspwdBean) data;
            // If no password is set, the user goes to PasswordActivity and this screen closes.
            // Otherwise user info is fetched and comes back as CODE_USERINFO.
            if (userishaspwdBean.getData()) {
                myPresenter.userInfo();
            } else {
                UIUtils.startActivity(PasswordActivity.class);
                finish();
            }
        } else if (code == HttpConstants.CODE_USERINFO) {
            // Last step of the chain: the user info is stored as JSON and its id kept separately
            // before MainActivity opens and this screen closes.
            hideLoaddialog();
            userInfoBean = (UserInfoBean) data;
            SPutils.put("userinfo", JsonUtils.parseBeantojson(userInfoBean));
            SPutils.put("userid", userInfoBean.getData().getId());
            UIUtils.startActivity(MainActivity.class);
            finish();
        }

    }

    @Override
    public void onfailed(int code, String message) {

        LogUtils.e("wwwwwwwwwwwwww" + code + message);
        // Among 400, 401, 403 and 404, the message "登录密码错误" is only toasted. Any other message
        // opens the login-failed dialog if dialogNo is still null, and is only toasted otherwise.
        // So the first such failure shows the dialog and later ones toast, unless a server-error
        // branch has replaced dialogNo.
        if (code == 401 || code == 403 || code == 404 || code == 400) {
            if (message.equals("登录密码错误")) {
                UIUtils.showToast(message);
            } else {
                if (dialogNo == null) {
                    dialogNo = new DialogNo.Builder(this).setLeftText("确定").
                            setTitleext("登录失败").
                            setContentText(UIUtils.getString(this, R.string.string_noLogin)).
                            setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogNo.dismiss();
                                }
                            }).create();
                    dialogNo.show();
                } else {
                    UIUtils.showToast(message);
                }

            }
        } else if ((code >= 501 && code <= 505) || (code <= -1200 && code >= -1207)) {
            dialogNo = new DialogNo.Builder(this).setLeftText("知道了").
                    setContentText(UIUtils.getString(this, R.string.server_upgrade)).
                    setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogNo.dismiss();
                        }
                    }).create();
            dialogNo.show();
        } else {
            UIUtils.showToast(message);
        }
        // Runs after every branch, so the loading dialog is closed whichever way the error was
        // shown.
        hideLoaddialog();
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
        // The button depends on the phone plus the field of the active mode: in password mode the
        // code field is ignored, and in code mode the password field is ignored. Any edit to any
        // of the three fields triggers this check.
        if (LoginType) {
            if (etPassword.getText().toString().length() > 0 && etPhone.getText().toString().length() > 0) {
                btLogin.setBackgroundResource(R.drawable.btn_bg);
                btLogin.setEnabled(true);

            } else {
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                btLogin.setEnabled(false);
            }
        } else {
            if (etPhonecode.getText().toString().length() > 0 && etPhone.getText().toString().length() > 0) {
                btLogin.setBackgroundResource(R.drawable.btn_bg);
                btLogin.setEnabled(true);
            } else {
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                btLogin.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
