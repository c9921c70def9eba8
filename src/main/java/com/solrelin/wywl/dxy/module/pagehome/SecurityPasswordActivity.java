/*
 * Shows a device's security password state and toggles it through the presenter. initData parses
 * the device bean from the "data" extra and its devParams JSON into an EIboxParams, or uses a
 * fresh one when devParams is empty, then sets the switch and both code views from it. A tap on
 * the switch flips setUse and sends the request, onfailed flips it back, and the back arrow or
 * back key returns RESULT_OK with the params.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.EIboxParams;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class SecurityPasswordActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter> implements
    HomeDataContract.View {

  @BindView(R.id.security_psw_switch)
  CheckBox mSecurityPswSwitch;
  @BindView(R.id.security_screen_psw_edit)
  VerificationCodeView mScreenEdit;
  @BindView(R.id.security_lock_psw_edit)
  VerificationCodeView mLockEdit;

  private DeviceDateBean databean;
  private String devParams;
  private EIboxParams eIboxParams;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_security_password;
  }

  @Override
  protected void initData() {

    // Taps on the switch reach onViewClick, which sends the request; the setChecked calls here and
    // in onfailed are not clicks, so they send nothing.
    ViewUtils.setOnClickListeners(this,mSecurityPswSwitch);
    databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
    devParams=databean.getDevParams();
    LogUtils.d("databean="+JsonUtils.parseBeantojson(databean));
    if(!TextUtils.isEmpty(devParams)){
      eIboxParams=JsonUtils.parseJsonToBean(devParams,EIboxParams.class);
      // Only setUse equal to 1 checks the switch; any other value unchecks it.
      if(eIboxParams.getSetUse()==1){
        //安全密码启用
        mSecurityPswSwitch.setChecked(true);
      }else{
        //安全密码停用
        mSecurityPswSwitch.setChecked(false);
      }
    }else{
      eIboxParams=new EIboxParams();
    }
    mScreenEdit.setInputDataAuto(eIboxParams.getEIBoxSPWD());
    mLockEdit.setInputDataAuto(eIboxParams.getEIBoxLPWD());

    // Both code views start with show state false; the screen and lock eye switches later pass
    // their checked value to them.
    mLockEdit.setCodeShowState(false);
    mScreenEdit.setCodeShowState(false);

  }

  @Override
  protected void initView() {
    titleBar.titleMiddle.setText(R.string.security_psw_title);
    titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        if(!TextUtils.isEmpty(devParams)){
          // The extra is added only when the launch data had devParams, so otherwise the result
          // intent carries no extras even after a toggle.
          intent.putExtra("devParams", JsonUtils.parseBeantojson(eIboxParams));
        }
        setResult(RESULT_OK, intent);
        finish();

      }
    });
  }
  @OnCheckedChanged({//输入密码框是否显示
      R.id.security_psw_switch,R.id.security_screen_psw_switch,R.id.security_lock_psw_switch})
  public void OnCheckedChangeListener(CompoundButton view, boolean ischeck) {
    switch (view.getId()) {
      case R.id.security_psw_switch:
        onSecurityPswChange(ischeck);
        break;
      case R.id.security_lock_psw_switch:
        onSecurityLockPswChange(ischeck);
        break;
      case R.id.security_screen_psw_switch:
        onSecurityScreenPswChange(ischeck);
        break;
    }

  }

  private void onSecurityPswChange(boolean ischeck) {
  }

  private void onSecurityScreenPswChange(boolean ischeck) {
    mScreenEdit.setCodeShowState(ischeck);
  }
  /**
   * 锁定密码，输入密码显示切换
   * @param ischeck
   */
  private void onSecurityLockPswChange(boolean ischeck) {
    mLockEdit.setCodeShowState(ischeck);
  }

  @Override
  protected void onViewClick(View v) {
    super.onViewClick(v);
    switch (v.getId()) {
      case R.id.security_psw_switch:
        // setUse is flipped before the request so the sent params carry the new value, e.g. 0
        // becomes 1 and devParams goes out with setUse 1.
        if(eIboxParams.getSetUse()!=1){
          eIboxParams.setSetUse(1);
        }else {
          eIboxParams.setSetUse(0);

        }
        // devParams is serialised first, so it travels as a JSON string nested inside the outer
        // JSON object of strings.
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("devNo", databean.getDevNo());
        stringStringHashMap.put("id", databean.getId()+"");
        stringStringHashMap.put("homeId", databean.getHomeId()+"");
        stringStringHashMap.put("devParams", JsonUtils.parseBeantojson(eIboxParams));

        myPresenter.setConfigParams(JsonUtils.parseBeantojson(stringStringHashMap));

        break;

    }
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first event of a press is handled, so repeats while the key is held do not finish
    // again.
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      Intent intent = new Intent();
      if(!TextUtils.isEmpty(devParams)){
        intent.putExtra("devParams", JsonUtils.parseBeantojson(eIboxParams));
      }
      setResult(RESULT_OK, intent);
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onSuccess(int taskId, Object entity) {

  }

  @Override
  public void onfailed(int requestCode, String errorMsg) {
    UIUtils.showToast(errorMsg);
    // Undoes the toggle from onViewClick: after a failed enable setUse is 1, so the else branch
    // restores 0 and unchecks the switch; after a failed disable it restores 1 and checks it.
    if(eIboxParams.getSetUse()==0){
      eIboxParams.setSetUse(1);
      mSecurityPswSwitch.setChecked(true);
    }else {
      eIboxParams.setSetUse(0);
      mSecurityPswSwitch.setChecked(false);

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
  public HomeDataPresenter initPresenter() {
    return new HomeDataPresenter(this);
  }
}
