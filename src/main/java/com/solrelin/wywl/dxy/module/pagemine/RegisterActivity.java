/*
 * First step of phone registration: the user enters a phone number, must tick the agreement
 * checkbox before a code can be requested, then submits the number and the code for checking. The
 * checkbox listener and the phone field's TextWatcher both repaint the submit button, so its look
 * follows whichever of the two fired last. Requests go through the presenter with the purpose
 * string "register", and showLoading and hideLoading lock and unlock the submit button around
 * them. When the code check succeeds, the phone and code are handed to RegisterSetPasswordActivity
 * and this screen closes.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CountdownButton;

public class RegisterActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher {
    /**
     * Chooses the button rule in onTextChanged: 0 asks for a ticked checkbox as well as a
     * non-empty phone, and any other value asks only for the phone.
     */
    private int TYPE = 0;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreementsecret)
    TextView tvAgreementsecret;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.lt_agreement)
    LinearLayout ltAgreement;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phonecode)
    EditText etPhonecode;
    @BindView(R.id.cdb_getcode)
    CountdownButton cdbGetcode;
    @BindView(R.id.tv_tologin)
    TextView tvTologin;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Only the phone field is watched, so typing in the code field never changes the button.
     */
    private void initEditListener() {
        etPhone.addTextChangedListener(this);
    }

    @Override
    public void hideLoading() {
        // Re-enables the button with the active background without re-reading the checkbox or the
        // phone field.
        btLogin.setEnabled(true);
        btLogin.setBackgroundResource(R.drawable.btn_bg);
    }

    @Override
    protected void initData() {

        initEditListener();
        // Ticking enables the button but gives it the active background only when the phone has
        // text. For example, ticked with an empty phone gives an enabled button with the inactive
        // background. Unticking always disables it.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {//选中了
                    btLogin.setEnabled(true);
                    if (etPhone.getText().toString().length() > 0) {
                        btLogin.setBackgroundResource(R.drawable.btn_bg);
                    } else {
                        btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                    }
                } else {//没有选中
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                }
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("");
        // These are the views whose ids onViewClick switches on; ltAgreement and tvTitle get no
        // click handling here.
        ViewUtils.setOnClickListeners(this, btLogin, tvAgreement, tvAgreementsecret, cdbGetcode, tvRead, layoutContent,tvTologin);

        // A CompoundButton fires its listener only on a real change, so this disables the button
        // through the listener only if the layout starts the box ticked.
        cbAgreement.setChecked(false);
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAgreementsecret.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                // Only the phone and code formats are checked here; the agreement is enforced
                // through the button's enabled state. If either check fails, nothing is sent.
                if (VerificationUtil.isPhone(etPhone.getText().toString()) && VerificationUtil.isGainCode(etPhonecode.getText().toString())) {
                    myPresenter.verifycodeCheck(etPhone.getText().toString(), etPhonecode.getText().toString(), "register");
                }
                break;
            case R.id.cdb_getcode:
                // The phone must pass first, then the checkbox. The countdown starts as soon as
                // the request is issued, not on success, and onfailed only shows a toast.
                if (VerificationUtil.isPhone(etPhone.getText().toString())) {
                    if (cbAgreement.isChecked()) {
                        myPresenter.getPhoneCode(etPhone.getText().toString(), "register");
                        cdbGetcode.start();
                    } else {
                        // Asks the user to read and accept the agreements before registering.
                        UIUtils.showToast("注册前请先阅读并同意相关协议");
                    }
                }
                break;
            case R.id.tv_agreement:
                // Both agreement links open WebViewActivity with "url" and "title" extras, and the
                // address passes through RetrofitManager.pageUrl first.
                Intent i = new Intent(RegisterActivity.this, WebViewActivity.class);
                i.putExtra("url", RetrofitManager.pageUrl("http://ota.vendor.example/xieyi.html"));
                i.putExtra("title", "用户协议");
                UIUtils.startActivity(i);
                break;
            case R.id.tv_agreementsecret:
                Intent i1 = new Intent(RegisterActivity.this, WebViewActivity.class);
                i1.putExtra("url", RetrofitManager.pageUrl("http://ota.vendor.example/app/privacy.html"));
                i1.putExtra("title", "隐私政策");
                UIUtils.startActivity(i1);
                break;
            case R.id.tv_read:
                // Toggling the box here fires the checked-change listener from initData, so the
                // button updates just as for a direct tap.
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tv_tologin:
                RegisterActivity.this.finish();
                break;
            case R.id.layout_content:
                // Tapping the background hides the keyboard of the phone field.
                HideKeyboard(etPhone);
                break;
         }
     }

    @Override
     public void onSuccess(int requestCode, Object o) {
        // Other request codes are ignored.
        if (requestCode == HttpConstants.CODE_PHONECODE) {
            UIUtils.showToast(UIUtils.getString(this, R.string.complete_sendphonecode));
        } else if (requestCode == HttpConstants.CODE_PHONECODECHECK) {
            // The phone and code are read from the fields when the success arrives, not when the
            // request was made, so any edit made in between is what gets passed on.
            Intent i = new Intent(RegisterActivity.this, RegisterSetPasswordActivity.class);
            i.putExtra("phone", etPhone.getText().toString());
            i.putExtra("code", etPhonecode.getText().toString());
            UIUtils.startActivity(i);
            RegisterActivity.this.finish();
        }
     }

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);

    }



    @Override
    public void showLoading() {
        // Disabling the button while a request runs stops a second tap from sending the same
        // request again.
        HideKeyboard(etPhone);
        btLogin.setEnabled(false);
        btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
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
        // Only the background changes here, never the enabled state. For example, with TYPE 0,
        // phone "1" and the box unticked, the inactive background is used.
        if (TYPE == 0) {
            if (etPhone.getText().toString().length() > 0 && cbAgreement.isChecked()) {
                btLogin.setBackgroundResource(R.drawable.btn_bg);
            } else {
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
            }
        } else {
            if (etPhone.getText().toString().length() > 0) {
                btLogin.setBackgroundResource(R.drawable.btn_bg);
            } else {
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_register;
    }
}
