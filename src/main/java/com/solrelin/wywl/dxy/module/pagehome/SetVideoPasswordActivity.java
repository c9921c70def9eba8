/*
 * Asks for a viewing password twice and, when both entries match, asks the presenter to open the
 * camera stream through cameraLives. It uses home ConstantData.HOOMID, the devNo from the intent
 * and the action "open". The Save button is enabled only while both fields have text. On
 * CODE_CAMERALIVES success it returns "data"=true and the response as JSON under "openLive". Back
 * by the arrow or the hardware key returns "data"=false, with RESULT_OK in every case.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.OpenLive;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * 设置视频密码
 */
public class SetVideoPasswordActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, TextWatcher{

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    /**
     * Device number from the intent; it is only read when sending the cameraLives request.
     */
    private String devNo;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {

        devNo=getIntent().getStringExtra("devNo");

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.setlookpassword));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this,R.string.save));
        // Save starts dimmed and disabled until both fields have text.
        titleBar.titleRight.setAlpha(0.5f);
        titleBar.titleRight.setEnabled(false);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.themcolormain));
        etPassword.addTextChangedListener(this);
        // Both fields share one watcher, so an edit in either re-checks the pair.
        etPassword2.addTextChangedListener(this);

        // Leaving by the back arrow still reports RESULT_OK; "data"=false tells the caller no
        // stream was opened.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("data",false);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_viedopassword;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.title_right:
                HideKeyboard(etPassword);
                // The comparison is exact and case-sensitive: "abc" against "abC" shows
                // twopassworderror and sends nothing.
                if (etPassword.getText().toString().equals(etPassword2.getText().toString())){
                    myPresenter.cameraLives(ConstantData.HOOMID,devNo,"open",etPassword.getText().toString());
                }else{
                    UIUtils.showToast(UIUtils.getString(this,R.string.twopassworderror));
                }


                break;
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * Holds the last successful cameraLives response, which is then returned serialized as JSON.
     */
    private OpenLive openLive;
    @Override
    public void onSuccess(int reqId, Object result) {
                switch (reqId){
                    case HttpConstants.CODE_CAMERALIVES:
                        openLive=(OpenLive) result;
                        Intent intent = new Intent();
                        intent.putExtra("data",true);
                        intent.putExtra("openLive",JsonUtils.parseBeantojson(openLive));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here, with the same result as the back arrow.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent=new Intent();
            intent.putExtra("data",false);
            setResult(RESULT_OK,intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onfailed(int reqId, String result) {
        // Shows the failure text as it is; the screen stays open so the user can retry.
        UIUtils.showToast(result);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields must be non-empty; whether they match is checked only when Save is tapped.
        if (!TextUtils.isEmpty(etPassword.getText().toString())&&!TextUtils.isEmpty(etPassword2.getText().toString())){
            titleBar.titleRight.setAlpha(1f);
            titleBar.titleRight.setEnabled(true);
        }else{
            titleBar.titleRight.setAlpha(0.5f);
            titleBar.titleRight.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
