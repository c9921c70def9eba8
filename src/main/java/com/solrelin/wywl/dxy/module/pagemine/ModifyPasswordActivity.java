/*
 * Runs the change-password screen, with fields for the old password, the new password and the new
 * password repeated. A title-bar "complete" action stays disabled until all three fields are
 * non-empty. When it is tapped, the two new entries must match and both must pass
 * VerificationUtil.isPassword before the presenter's modifypwd is called with the stored user id.
 * A success reply tagged CODE_RESETPWD clears the stored user, finishes the open activities and
 * opens the login screen.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity registers itself as the TextWatcher for all three fields, so each keystroke in any
 * of them runs the same onTextChanged check.
 */
public class ModifyPasswordActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, TextWatcher{
    @BindView(R.id.et_oldpassword)
    EditText etOldpassword;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;
    @BindView(R.id.et_newaginpassword)
    EditText etNewaginpassword;
    @BindView(R.id.lt_password)
    LinearLayout ltPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_modifypassword;
    }

    @Override
    protected void initView() {

        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.string_resetpassword));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.complete));
        // The action starts dimmed and disabled, and it only becomes usable once onTextChanged
        // sees text in all three fields.
        titleBar.titleRight.setAlpha(0.5f);
        titleBar.titleRight.setEnabled(false);

        titleBar.titleRight.setTextColor(getResources().getColor(R.color.themcolormain));
        etOldpassword.addTextChangedListener(this);
        etNewpassword.addTextChangedListener(this);
        etNewaginpassword.addTextChangedListener(this);
        // A tap on the container around the fields goes to onViewClick, which only hides the
        // keyboard.
        ltPassword.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()){
            case R.id.title_right:
                // The keyboard is hidden before validation so a toast or loading dialog is not
                // covered by it.
                HideKeyboard(etNewaginpassword);
                // The match is checked first. For example, "abc123" against "abc124" shows the
                // mismatch toast and never reaches the format check.
                if(etNewpassword.getText().toString().equals(etNewaginpassword.getText().toString())) {
                    // Both entries are checked, but they are already known to be equal. If the
                    // format check fails, no request is sent and no toast is shown in this branch.
                    if (VerificationUtil.isPassword(etNewpassword.getText().toString()) && VerificationUtil.isPassword(etNewaginpassword.getText().toString())) {
                        Map<String, String> map = new HashMap<>();
                        // The same stored user id goes both into the body as "id" and as the first
                        // argument of modifypwd.
                        map.put("id", SPutils.get("userid"));
                        map.put("oldPwd", etOldpassword.getText().toString());
                        map.put("firstPwd", etNewpassword.getText().toString());
                        map.put("secondPwd", etNewaginpassword.getText().toString());
                        myPresenter.modifypwd(SPutils.get("userid"), map);
                    }
                }else {
                    UIUtils.showToast(UIUtils.getString(this,R.string.string_twodifferent));
                }
                break;
            case R.id.lt_password:
                HideKeyboard(etNewaginpassword);
                break;
        }
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void onSuccess(int tag, Object result) {
        // Replies with any other tag are ignored here.
        if(tag==HttpConstants.CODE_RESETPWD) {
            UIUtils.showToast(UIUtils.getString(this, R.string.string_passwordcomplete));
            hideLoaddialog();
            // The logout steps are posted to the decor view, so they run on a later main-thread
            // pass after the success toast and dialog hide have been queued. The user data is
            // cleared after LoginActivity is started but before finishAll runs.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    UIUtils.startActivity(LoginActivity.class);
                    SPutils.clearUser();
                    ActivityManageUtils.finishAll();
                    UIUtils.showToast(UIUtils.getString(ModifyPasswordActivity.this, R.string.string_pleaseloginagin));
                }
            });
        }
    }

    @Override
    public void onfailed(int tag, String errormsg) {

        UIUtils.showToast(errormsg);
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The action is re-evaluated from all three fields, not just the one that changed.
        // Clearing any one of them disables it again.
        if ( !TextUtils.isEmpty(etOldpassword.getText().toString()) &&
                !TextUtils.isEmpty(etNewpassword.getText().toString()) &&
                !TextUtils.isEmpty(etNewaginpassword.getText().toString())){
            titleBar.titleRight.setAlpha(1.0f);
            titleBar.titleRight.setEnabled(true);
        }else {
            titleBar.titleRight.setAlpha(0.5f);
            titleBar.titleRight.setEnabled(false);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}
