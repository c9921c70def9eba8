/*
 * Lets the user type a lock password and saves it to the server as a device configuration
 * parameter. The Save button is enabled only while the password field has text. Tapping it sends
 * devNo, id and homeId from the intent together with a nested password JSON through
 * setConfigParams. On CODE_SETPARAMS success it returns the password JSON under "devParams". The
 * back arrow and the hardware back key both return "data"=false, also with RESULT_OK, so callers
 * must read the extras rather than the result code.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.OpenLive;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class SetLockPasswordActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, TextWatcher {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_lockmessage)
    TextView tvLockmessage;
    private OpenLive openLive;
    private String devNo;
    private String id;
    private int homeId;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        devNo=getIntent().getStringExtra("devNo");
        // Appending "" turns the int extra into a String; a missing extra becomes "0".
        id=getIntent().getIntExtra("id",0)+"";
        homeId=getIntent().getIntExtra("homeId",0);

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.inputpassword_opendoor));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this,R.string.save));
        // Save starts dimmed and disabled until onTextChanged sees a non-empty password.
        titleBar.titleRight.setAlpha(0.5f);
        titleBar.titleRight.setEnabled(false);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.themcolormain));
        etPassword.addTextChangedListener(this);
        // Leaving by the back arrow still reports RESULT_OK, with "data" set to false to mark that
        // nothing was saved.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("data",false);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        tvLockmessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_lockpassword;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.title_right:
                // Hides the keyboard before the request starts.
                HideKeyboard(etPassword);
                Map<String, Object> parasevn2 = new HashMap<>();
                parasevn2.put("password",etPassword.getText().toString());
                Map<String, Object> paramsevn1 = new HashMap<>();
                paramsevn1.put("devNo",devNo);
                paramsevn1.put("id",id);
                paramsevn1.put("homeId",homeId+"");
                // devParams holds the serialized inner map rather than the map itself. For
                // example, password "1234" gives devParams as the JSON text of
                // {"password":"1234"}, placed as a string beside devNo, id and homeId.
                paramsevn1.put("devParams",JsonUtils.parseBeantojson(parasevn2));
                myPresenter.setConfigParams(JsonUtils.parseBeantojson(paramsevn1));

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

    @Override
    public void onSuccess(int reqId, Object result) {
                switch (reqId){
                    case HttpConstants.CODE_SETPARAMS:
                                // The returned devParams are rebuilt from the field's text at the
                                // moment of success, in the same one-key shape that was sent.
                                UIUtils.showToast(UIUtils.getString(this,R.string.passwordsetsuccess));
                                Map<String, Object> paramsevn = new HashMap<>();
                                paramsevn.put("password",etPassword.getText().toString());
                                Intent intent=new Intent();
                                intent.putExtra("devParams",JsonUtils.parseBeantojson(paramsevn));
                                setResult(RESULT_OK,intent);
                                finish();
                                break;

        }
    }

    @Override
    public void onfailed(int reqId, String result) {
        // Shows the failure text from the presenter as it is.
        UIUtils.showToast(result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts; auto-repeat events go to the default handling. The
        // result matches the back arrow's.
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, since this screen watches only etPassword.
        if (!TextUtils.isEmpty(etPassword.getText().toString())){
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
