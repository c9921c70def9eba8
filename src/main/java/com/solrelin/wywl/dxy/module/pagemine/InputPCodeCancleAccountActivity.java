/*
 * Confirms account cancellation with an SMS code sent to the phone number kept in the cached user
 * info. On entry it requests a code with the "accountcancel" scene and starts a 60-second resend
 * countdown. The isTime flag lets start() run only after initData or a resend click has set it,
 * and the end of the countdown clears it. Confirm sends the phone and code to accountcancle. On
 * success, stored user data is cleared, the login screen opens and ActivityManageUtils.finishAll
 * runs.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 填写手机验证码
 */
public class InputPCodeCancleAccountActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View{

    private Context context;
    @BindView(R.id.scv_edittext)
    VerificationCodeView scvEdittext;//验证码
    /**
     * Unlike the other screens, only this button's text and enabled state change here, never its
     * background.
     */
    @BindView(R.id.bt_login)
    Button btLogin;//输入完成
    @BindView(R.id.tv_phone)
    TextView tvPhone;//展示电话
    @BindView(R.id.tv_times)
    TextView tvTimes;//重新获取
    private String phoneCode;
    private String phone;
    /**
     * Parsed from the "userinfo" cache entry and used only to get the phone number.
     */
    private UserInfoBean userInfoBean;
    /**
     * Milliseconds left. initTimer resets it to 60000, and each tick shows length/1000 before
     * subtracting 1000.
     */
    private int length = 60000;
    private Timer timer;
    /**
     * Set by initData and by the resend click, cleared when the countdown ends; start() does
     * nothing while it is false.
     */
    private boolean isTime =false;//是否开启定时
    private TimerTask timerTask;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTimes.setText("没收到验证码？请在" + (length / 1000) + "s后重发");
            tvTimes.setTextColor(getResources().getColor(R.color.text_gray9));
            tvTimes.setCompoundDrawables(null, null, null, null);
            length -= 1000;
            // Stopping at zero rather than below gives 60 ticks: the labels run from 60s to 1s,
            // and the tick that brings length to 0 at once replaces its text with the obtain
            // label. length is not reset here because initTimer resets it.
            if (length < 0 || length == 0) {
                tvTimes.setEnabled(true);
                tvTimes.setText(UIUtils.getString(context, R.string.send_obtain));
                Drawable right = getResources().getDrawable(R.mipmap.resetsend);
                right.setBounds(0, 0, right.getIntrinsicWidth(),
                        right.getMinimumHeight());
                tvTimes.setCompoundDrawables(null, null, right, null);
                tvTimes.setTextColor(getResources().getColor(R.color.themcolor));
                isTime = false;
                clearTimer();

            }
        }
    };

    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initEditListener() {
        scvEdittext.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String verificationCode) {
                phoneCode = verificationCode;
                btLogin.setEnabled(true);

            }

            @Override
            public void verificationCodeIncomplete(String phoneCode) {
                btLogin.setEnabled(false);
            }
        });
    }

    /**
     * Clearing first and resetting length means each call begins a fresh 60-second run on a new
     * Timer, never beside an old one.
     */
    private void initTimer() {
        clearTimer();
        timer = new Timer();
        length = 60000;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * isTime stays true after initData, so the send-success reply calls start() again and the
     * countdown restarts at 60s.
     */
    private void start() {
        if (isTime) {
            initTimer();
            tvTimes.setEnabled(false);
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_inputphonecode_resetphone;
    }

    @Override
    protected void initData() {
        String user_info = SPutils.get("userinfo");
        // phone is set only when a cached user info string exists.
        if (!TextUtils.isEmpty(user_info)) {
            userInfoBean = JsonUtils.parseJsonToBean(user_info, UserInfoBean.class);
            phone = userInfoBean.getData().getPhone();
            tvPhone.setText(UIUtils.getString(context, R.string.phonecode_send) + " "+phone);
        }

        initEditListener();
        btLogin.setEnabled(false);

        // Sets the flag, starts the countdown at once and requests the first code.
        isTime = true;
        start();
        myPresenter.getPhoneCode(phone, "accountcancel");
    }

    @Override
    protected void initView() {
        context=this;
        titleBar.titleMiddle.setText("注销账号");
        ViewUtils.setOnClickListeners(this,
                btLogin, tvTimes);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                // Confirm disables itself with a checking label and sends the phone and code; the
                // outcome arrives in onSuccess or onfailed.
                btLogin.setText(UIUtils.getString(context, R.string.compareing));
                btLogin.setEnabled(false);
                Map<String,String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", phoneCode);
                myPresenter.accountcancle(map);
                break;
            case R.id.tv_times:
                //重发
                btLogin.setText(UIUtils.getString(context, R.string.sendingcode));
                // Clearing the input and phoneCode makes onfailed keep confirm disabled until a
                // new full code is typed. Setting isTime lets the success reply restart the
                // countdown, which also disables the link.
                scvEdittext.setInputData("");
                phoneCode = null;
                btLogin.setEnabled(false);
                isTime=true;
                myPresenter.getPhoneCode(phone, "accountcancel");

                break;
        }
    }

    @Override
    public void onSuccess(int type, Object data) {
        // A sent code relabels confirm without enabling it, and restarts the countdown if the flag
        // is set.
        if (type == HttpConstants.CODE_PHONECODE) {//验证码发送成功
            btLogin.setText(UIUtils.getString(context, R.string.confirm));
            UIUtils.showToast(UIUtils.getString(context,R.string.complete_sendphonecode));
            start();

        }else if (type==HttpConstants.CODE_ACCOUNTCANCLE){//注销成功
            // A completed cancellation clears stored user data through SPutils.clearUser, opens
            // the login screen, then calls ActivityManageUtils.finishAll.
            Toast.makeText(this,"注销成功",Toast.LENGTH_SHORT).show();
            SPutils.clearUser();
            UIUtils.startActivity(LoginActivity.class);
            ActivityManageUtils.finishAll();

        }
    }

    @Override
    public void onfailed(int type, String errorMsg) {
        // A failure re-enables the confirm button with the verify label, but only while a full
        // code is held.
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
        btLogin.setText(UIUtils.getString(context, R.string.yanzheng));
        btLogin.setEnabled(phoneCode != null);
    }

    @Override
    public void showLoading() {
        HideKeyboard(scvEdittext);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops queued ticks so no handler call touches views after destroy.
        clearTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
