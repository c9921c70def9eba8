/*
 * Verifies an SMS code sent to the phone number from the launching Intent, then runs one of five
 * flows chosen by the integer "type" extra: register, WeChat binding, Weibo binding, password
 * reset, or login by code. A Timer ticks once a second on a background thread and only posts to
 * the handler, which redraws a 60-second resend countdown on the main thread. Clicks call the
 * presenter, and replies return through onSuccess or onfailed keyed by an HttpConstants code.
 * onSuccess chains them: a passed check leads to binding or the set-password screen, a binding
 * reply may lead to login, and a login reply leads to fetching user info.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.BindWxData;
import com.solrelin.wywl.dxy.bean.LoginBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.bean.WeiboData;
import com.solrelin.wywl.dxy.bean.WeixinData;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.TelManagerUtils;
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
public class InputPCodeActivity  extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View{

    /**
     * Assigned in initView; initData, the handler and the click and reply callbacks read it for
     * string lookups.
     */
    private Context context;
    @BindView(R.id.scv_edittext)
    VerificationCodeView scvEdittext;//验证码
    @BindView(R.id.bt_login)
    TextView btLogin;//输入完成
    @BindView(R.id.tv_phone)
    TextView tvPhone;//展示电话
    @BindView(R.id.tv_times)
    TextView tvTimes;//重新获取
    /**
     * Last complete code reported by the code view. It is set only on completion and is not
     * cleared when the input becomes incomplete again, so the button's enabled state, not this
     * field, gates submission.
     */
    private String phoneCode;
    private String phone;
    /**
     * Flow selector from the "type" extra, 0 when absent. 0 is register, 1 WeChat, 2 Weibo, 3
     * reset and 4 code login, matching the scene strings sent to the presenter.
     */
    private int TYPE;
    /**
     * JSON profile from the "data" extra; it is parsed into weixinData or weiboData only for types
     * 1 and 2.
     */
    private String data;
    private WeixinData weixinData;
    private WeiboData weiboData;
    /**
     * Countdown remaining in milliseconds. Each tick shows length/1000 before subtracting 1000, so
     * from 60000 the label reads 60s down to 1s. The 61st tick leaves length at -1000 and switches
     * to the resend label.
     */
    private int length = 60000;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created while the activity is constructed, so it handles messages on the main thread. The
     * TimerTask posts here because it runs on the Timer's own thread and must not touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvTimes.setText("没收到验证码？请在" + (length / 1000) + "s后重发");
            tvTimes.setTextColor(getResources().getColor(R.color.text_gray9));
            tvTimes.setCompoundDrawables(null, null, null, null);
            length -= 1000;
            // Below zero the countdown is over. The link is re-enabled with the resend text and
            // icon, the timer is stopped, and length goes back to 60000 for the next start().
            if (length < 0) {
                tvTimes.setEnabled(true);
                tvTimes.setText(UIUtils.getString(context, R.string.send_pcodeagin));
                Drawable right = getResources().getDrawable(R.mipmap.resetsend);
                // Bounds must be set by hand because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws nothing for a drawable with empty bounds.
                right.setBounds(0, 0, right.getIntrinsicWidth(),
                        right.getMinimumHeight());
                tvTimes.setCompoundDrawables(null, null, right, null);
                tvTimes.setTextColor(getResources().getColor(R.color.themcolor));
                clearTimer();
                length=60000;
            }
        }
    };

    /**
     * Both objects are dropped after cancel because a cancelled Timer cannot schedule again;
     * initTimer builds fresh ones.
     */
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
        // Completion stores the code and enables the submit button. Going back to an incomplete
        // code disables it again but leaves phoneCode holding the old value.
        scvEdittext.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String verificationCode) {
                phoneCode = verificationCode;
                btLogin.setBackgroundResource(R.drawable.btn_bg);
                btLogin.setEnabled(true);
            }

            @Override
            public void verificationCodeIncomplete(String phoneCode) {
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                btLogin.setEnabled(false);
            }
        });
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * Clearing first keeps a second start() from leaving two timers running, which would post two
     * ticks a second and drain length twice as fast. length is not reset here, so a restart
     * mid-countdown continues from the current value rather than from 60s.
     */
    private void start() {
        clearTimer();
        initTimer();
        tvTimes.setEnabled(false);
        // With zero delay the first tick, showing 60s, runs at once, then one follows each second.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops queued tick messages so no handler call touches views after
        // the activity is gone.
        clearTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_inputphonecode;
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        TYPE = getIntent().getIntExtra("type", 0);
        data = getIntent().getStringExtra("data");
        // Shows the prefix text followed by the number as returned by
        // TelManagerUtils.getPhoneDoPassword, not the raw extra.
        tvPhone.setText(UIUtils.getString(context, R.string.phonecode_send) + TelManagerUtils.getPhoneDoPassword(phone));
        initEditListener();
        // The countdown starts on entry; this screen sends no code request of its own until the
        // resend link is used.
        start();
        btLogin.setEnabled(false);
        // Only types 1 and 2 need setup here: their profile JSON is parsed when present, and
        // otherwise the profile field stays null. Type 4 shows the title-bar action, whose id
        // R.id.title_right onViewClick routes to RegisterActivity.
        switch (TYPE) {
            case 0:
                break;
            case 1:
                //微信绑定
                if (!TextUtils.isEmpty(data))
                    weixinData = JsonUtils.parseJsonToBean(data, WeixinData.class);
                break;
            case 2:
                //微博绑定
                if (!TextUtils.isEmpty(data))
                    weiboData = JsonUtils.parseJsonToBean(data, WeiboData.class);
                break;
            case 3:
                //重置
                break;
            case 4:
                //手机验证码登录
                titleBar.titleRight.setVisibility(View.VISIBLE);
                titleBar.titleRight.setText(UIUtils.getString(context, R.string.login_register));
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView() {
        context=this;
        titleBar.titleMiddle.setText("");
        ViewUtils.setOnClickListeners(this,
                btLogin, tvTimes);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Submitting disables the button with a checking label until onSuccess or onfailed
            // resets it. Types 0 to 3 verify the code for their scene, while type 4 skips the
            // check and logs in with phone and code directly.
            case R.id.bt_login:
                btLogin.setText(UIUtils.getString(context, R.string.compareing));
                btLogin.setEnabled(false);
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                switch (TYPE) {
                    case 0:
                        //注册
                        myPresenter.verifycodeCheck(phone, phoneCode, "register");
                        break;
                    case 1:
                        //微信绑定
                        myPresenter.verifycodeCheck(phone, phoneCode, "bindweixin");
                        break;
                    case 2:
                        //微博绑定
                        myPresenter.verifycodeCheck(phone, phoneCode, "bindsinaweibo");
                        break;
                    case 3:
                        //重置
                        myPresenter.verifycodeCheck(phone, phoneCode, "resetpassword");
                        break;
                    case 4:
                        //手机验证码登录
                        myPresenter.LoginByPhonecode(phone, phoneCode);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.title_right:
                UIUtils.startActivity(RegisterActivity.class);
                break;
            // Resend disables the submit button rather than the link. The link is disabled only
            // when a successful send reply restarts the countdown through start().
            case R.id.tv_times:
                //重发
                btLogin.setText(UIUtils.getString(context, R.string.sendingcode));
                btLogin.setEnabled(false);
                btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                switch (TYPE) {
                    case 0:
                        //注册
                        myPresenter.getPhoneCode(phone, "register");
                        break;
                    case 1:
                        //微信绑定
                        myPresenter.getPhoneCode(phone, "bindweixin");
                        break;
                    case 2:
                        //微博绑定
                        myPresenter.getPhoneCode(phone, "bindsinaweibo");
                        break;
                    case 3:
                        //重置
                        myPresenter.getPhoneCode(phone, "resetpassword");
                        break;
                    case 4:
                        //手机验证码登录
                        myPresenter.getPhoneCode(phone, "login");
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onSuccess(int type, Object data) {
        // A sent code restores the submit button and restarts the 60-second countdown.
        if (type == HttpConstants.CODE_PHONECODE) {//验证码发送成功
            btLogin.setText(UIUtils.getString(context, R.string.yanzheng));
            btLogin.setEnabled(true);
            btLogin.setBackgroundResource(R.drawable.btn_bg);
            UIUtils.showToast(UIUtils.getString(context, R.string.complete_sendphonecode));
            start();

        } else if (type == HttpConstants.CODE_LOGINBYCODE) {
            //登录
            LoginBean bean = (LoginBean) data;
            SPutils.put("token", bean.getData().getAccess_token());
            UIUtils.showToast(UIUtils.getString(context, R.string.login_success));
            UIUtils.startActivity(MainActivity.class);
        } else if (type == HttpConstants.CODE_PHONECODECHECK) {
            //验证码验证成功,跳转至设置密码页面
            switch (TYPE) {
                case 1:
                    //微信绑定
                    btLogin.setText(UIUtils.getString(context, R.string.bindingweixin));
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                    Map<String, String> map = new HashMap<>();
                    map.put("openid", weixinData.getOpenid());
                    map.put("unionid", weixinData.getUnionid());
                    map.put("nickname", weixinData.getNickname());
                    map.put("city", weixinData.getCity());
                    map.put("province", weixinData.getProvince());
                    map.put("country", weixinData.getCountry());
                    map.put("headimgurl", weixinData.getIcon());
                    map.put("phone", phone);
                    map.put("code", phoneCode);
                    myPresenter.weixinBinding("weixin", map);
                    break;
                case 2:
                    //微博绑定
                    btLogin.setText(UIUtils.getString(context, R.string.bindingsino));
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                    Map<String, String> weibo = new HashMap<>();
                    weibo.put("sinauid", weiboData.getUserID());
                    weibo.put("nickname", weiboData.getNickname());
                    weibo.put("snsurl", weiboData.getSnsUserUrl());
                    weibo.put("headimgurl", weiboData.getIcon());
                    weibo.put("gender", weiboData.getGender());
                    weibo.put("phone", phone);
                    weibo.put("code", phoneCode);
                    // The Weibo map goes through the same weixinBinding call, told apart only by
                    // the "weibo" first argument.
                    myPresenter.weixinBinding("weibo", weibo);
                    break;
                default:
                    //注册、重置等
                    Intent intent = new Intent(this, RegisterSetPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", phoneCode);
                    intent.putExtra("type", TYPE);
                    UIUtils.startActivity(intent);
                    break;
            }

        } else if (type == HttpConstants.CODE_WEIXINOPENID) {
            //微信绑定成功 自动登录 或者 跳转到设置密码
            BindWxData wxData = (BindWxData) data;
            if (wxData != null) {
                if (wxData.getData().getStep().endsWith("login")) {
                    //登录
                    btLogin.setText(UIUtils.getString(context, R.string.logining));
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.button_themcolor_nopress);
                    Map<String, String> login = new HashMap<>();
                    switch (TYPE) {
                        case 1:
                            //微信绑定
                            login.put("openid", weixinData.getOpenid());
                            login.put("phone", phone);
                            myPresenter.weixinLogin("weixin", login);
                            break;
                        case 2:
                            //微博绑定
                            login.put("sinauid", weiboData.getUserID());
                            login.put("phone", phone);
                            myPresenter.weixinLogin("weibo", login);
                            break;
                        default:
                    }
                } else if (wxData.getData().getStep().endsWith("errorinfo")) {
                    //信息有误
                    UIUtils.showToast(UIUtils.getString(context, R.string.binderror));
                } else if (wxData.getData().getStep().endsWith("errorphone")) {
                    //手机号已绑定
                    UIUtils.showToast(UIUtils.getString(context, R.string.phone_allreadybind));

                } else if (wxData.getData().getStep().endsWith("setpassword")) {
                    //跳转到设置密码
                    Intent intent = new Intent(this, RegisterSetPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    switch (TYPE) {
                        case 1:
                            //微信
                            intent.putExtra("openid", weixinData.getOpenid());
                            break;
                        case 2:
                            //微博
                            intent.putExtra("openid", weiboData.getUserID());
                            break;
                    }
                    intent.putExtra("type", TYPE);
                    // The stepCode from the binding reply is passed on to the set-password screen.
                    intent.putExtra("stepCode", wxData.getData().getStepCode());
                    UIUtils.startActivity(intent);
                }

            }
        } else if (type == HttpConstants.CODE_LOGINBYPWD) {
            //登录
            LoginBean bean = (LoginBean) data;
            SPutils.put("token", bean.getData().getAccess_token());
            SPutils.put("phone", phone);
            myPresenter.userInfo();
        } else if (type == HttpConstants.CODE_USERINFO) {
            //获取用户信息成功
            hideLoaddialog();
            UserInfoBean userInfoBean = (UserInfoBean) data;
            SPutils.put("userinfo", JsonUtils.parseBeantojson(userInfoBean));
            SPutils.put("userid", userInfoBean.getData().getId());
            UIUtils.startActivity(MainActivity.class);
            ActivityManageUtils.finishAll();

        }
    }

    /**
     * Every failure, whatever its type, shows the message and re-enables the submit button with
     * the verify label.
     */
    @Override
    public void onfailed(int type, String errorMsg) {
        UIUtils.showToast(errorMsg);
        btLogin.setText(UIUtils.getString(context, R.string.yanzheng));
        btLogin.setEnabled(true);
        btLogin.setBackgroundResource(R.drawable.btn_bg);
    }

    /**
     * The presenter's loading signal only hides the soft keyboard from the code view; hideLoading
     * does nothing.
     */
    @Override
    public void showLoading() {
        HideKeyboard(scvEdittext);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter is built with this activity as its view.
     */
    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

}
