/*
 * Screen where the user enters an SMS code to move the account to a new phone number. initData
 * reads the type, old number and new number from the intent, shows the masked new number and
 * starts a 60-second resend countdown. The code view's listener stores a complete code and enables
 * the submit button. Submitting sends the old phone, new phone and code to the presenter, and its
 * onSuccess or onfailed callback updates the screen. The countdown runs on a java.util.Timer whose
 * task only posts to handler, so every view change happens on the main thread.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.TelManagerUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description:输入验证码界面
 */
public class InputPCodeResetPhoneActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {


    @BindView(R.id.scv_edittext)
    VerificationCodeView scvEdittext;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_times)
    TextView tvTimes;

    private Timer timer;
    private TimerTask timerTask;
    private String phone, oldphone;
    private String phoneCode;//短信验证码
    private Context context;
    /**
     * Countdown value in milliseconds. The handler shows it divided by 1000 and lowers it by 1000
     * per tick, then sets it back to 60000 once it drops below zero.
     */
    private int remainingMillis = 1000 * 60;
    /**
     * Read from the intent extra "type", defaulting to 0; only 0 leads to a request on submit.
     */
    private int TYPE;//0换手机号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_inputphonecode_resetphone;

    }

    @Override
    protected void initData() {
        TYPE = getIntent().getIntExtra("type", 0);
        oldphone = getIntent().getStringExtra("oldphone");
        phone = getIntent().getStringExtra("phone");
        // Uses context, which is assigned in initView, so initView must have run before this
        // method.
        tvPhone.setText(UIUtils.getString(context, R.string.phonecode_send) + TelManagerUtils.getPhoneDoPassword(phone));
        initEditListener();
        // Submit stays off until the code view reports a complete code.
        btLogin.setEnabled(false);
        // Starts the countdown at once, and tvTimes stays disabled until it ends.
        start();
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText("安全验证");
        ViewUtils.setOnClickListeners(this, btLogin, tvTimes);
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_right:
                UIUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.bt_login:
                // Disabling the button stops repeated taps from sending the change request again
                // while one is pending; onfailed turns it back on.
                btLogin.setText(UIUtils.getString(context, R.string.compareing));
                btLogin.setEnabled(false);
                Map<String, String> map = new HashMap<>();
                if (TYPE == 0) {//换绑定手机号
                    map.put("oldPhone", oldphone);
                    map.put("phone", phone);
                    map.put("code", phoneCode);
                    myPresenter.modifyPhone(map);
                }

                break;
            case R.id.tv_times:
                // Clears the entered code and phoneCode so an old code cannot be submitted after a
                // resend. Submit comes back only when the code view is completed again, and the
                // countdown restarts in onSuccess, not here.
                btLogin.setText(UIUtils.getString(context, R.string.sendingcode));
                scvEdittext.setInputData("");
                phoneCode = null;
                btLogin.setEnabled(false);

                myPresenter.getPhoneCode(phone, "changephone");
                break;
        }
    }


    /**
     * 删掉定时器
     */
    private void clearTimer() {
        // Both are cancelled and dropped because a cancelled Timer or TimerTask cannot be
        // scheduled again, so start always builds fresh ones.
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
            public void verificationCodeComplete(String code) {
                // Keeps the finished code for the submit handler.
                phoneCode = code;
                btLogin.setEnabled(true);
            }

            @Override
            public void verificationCodeIncomplete(String data) {
                btLogin.setEnabled(false);
            }
        });
    }


    @Override
    public void showLoading() {
        // No progress dialog is shown here; starting a request only hides the keyboard opened for
        // the code view.
        HideKeyboard(scvEdittext);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int type, Object data) {
        if (type == HttpConstants.CODE_PHONECODE) {
            //验证码发送成功
            btLogin.setText(UIUtils.getString(context, R.string.yanzheng));
            UIUtils.showToast(UIUtils.getString(context, R.string.complete_sendphonecode));
            // A new code was sent, so the countdown restarts from 60 s.
            start();
        } else if (type == HttpConstants.CODE_MODIFYPHONE) {
            //手机号修改成功
            UIUtils.showToast("手机号修改成功");
            // The stored user is cleared and every activity is finished, leaving only the login
            // screen, so the user has to sign in again.
            SPutils.clearUser();
            UIUtils.startActivity(LoginActivity.class);
            ActivityManageUtils.finishAll();
        } else if (type == 106) {
            UIUtils.showToast("家庭过户成功");
        }
    }

    @Override
    public void onfailed(int type, String failedMsg) {
        UIUtils.showToast(failedMsg);
        btLogin.setText(UIUtils.getString(context, R.string.yanzheng));
        // A failure re-enables the button so the user can retry, but only while a full code is held.
        btLogin.setEnabled(phoneCode != null);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected void onDestroy() {
        clearTimer();
        // Removes ticks queued before the timer was cancelled so the handler does not touch views
        // of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs each timer tick on the main thread. Trace: the first tick shows 60 s and leaves 59000.
     * The tick that shows 1 s leaves 0, which is not below zero. The next tick sets "0s" and drops
     * to -1000, then at once swaps the text for the resend label with its icon, enables tvTimes,
     * stops the timer and resets to 60000.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTimes.setText("没收到验证码？请在" + remainingMillis / 1000 + "s后重发");
            tvTimes.setTextColor(getResources().getColor(R.color.text_gray9));
            tvTimes.setCompoundDrawables(null, null, null, null);
            remainingMillis = remainingMillis - 1000;
            if (remainingMillis < 0) {
                tvTimes.setEnabled(true);
                tvTimes.setText(UIUtils.getString(context, R.string.send_pcodeagin));
                Drawable drawable = getResources().getDrawable(R.mipmap.resetsend);
                // A compound drawable needs bounds before it is shown; here the width is the
                // intrinsic width and the height is the drawable's minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvTimes.setCompoundDrawables(null, null, drawable, null);
                tvTimes.setTextColor(getResources().getColor(R.color.themcolor));
                clearTimer();
                remainingMillis = 1000 * 60;
            }
        }
    };

    private void initTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so it only sends a message and leaves the views
                // to the handler.
                handler.sendEmptyMessage(1);
            }
        };
        timerTask = task;
    }

    private void start() {
        // Clearing first means a restart never leaves an old timer ticking alongside the new one,
        // which would double the countdown speed.
        clearTimer();
        initTimer();
        tvTimes.setEnabled(false);
        // A delay of 0 fires the first tick at once, then one every 1000 ms.
        timer.schedule(timerTask, 00, 1000);
    }
}
