/*
 * Shows the splash layout and, 1500 ms after onCreate, decides where the app goes next. When no
 * isfirst value is stored, it shows the privacy dialog. Agreeing initialises the map SDK, stores
 * consent, a device identifier if none exists and the isfirst flag, posts a sticky map-init event
 * and opens LoginActivity. Later launches open MainActivity only when a token is stored and
 * ISPASSWORD holds the value MainActivity.onCreate writes, and open LoginActivity otherwise. The
 * status bar is made transparent and its top inset removed so the splash can cover it.
 */
package com.solrelin.wywl.dxy.module.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TelManagerUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.PrivacyPolicyDialog;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends AppCompatActivity {

    private Intent intent;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 是否弹出首次启动弹窗
            if (TextUtils.isEmpty(SPutils.get("isfirst"))) {
                PrivacyPolicyDialog.startDialog(SplashActivity.this, new PrivacyPolicyDialog.CallbackAgree() {
                    @Override
                    public void agreen() {
                        // 同意隐私政策后初始化百度地图SDK
                        SDKInitializer.initialize(getApplicationContext());
                        // 设置坐标类型为BD09LL
                        SDKInitializer.setCoordType(CoordType.BD09LL);

                        LogUtils.d("同意了");
                        SPutils.put("isYes", "yes");

                        // The identifier is created only when none is stored, so it keeps its
                        // first value across later consents.
                        if (TextUtils.isEmpty(SPutils.get("uuid"))) {
                            SPutils.put("uuid", TelManagerUtils.getPhoneSign(UIUtils.getContext()));
                        }
                        SPutils.put("isfirst", "false");
                        //只进行一次初始化
                        EventBus.getDefault().postSticky(new EventBuss.initBaiDuMap());
                        intent = new Intent(SplashActivity.this, LoginActivity.class);
                        UIUtils.startActivity(intent);
                        finish();
                    }

                    @Override
                    public void unagreen() {
                        // Declining only logs: no next screen is started and isfirst stays empty,
                        // so the dialog appears again on the next launch.
                        LogUtils.d("没同意");
                    }
                });
            } else {
                if (!TextUtils.isEmpty(SPutils.get("token")) && !TextUtils.isEmpty(SPutils.get("ISPASSWORD")) && "已设置密码".equals(SPutils.get("ISPASSWORD"))) {
                    //有token，进入主页面
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    //跳转到登录页面
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }

                // Posted sticky, so subscribers that register after this point still receive the
                // event.
                EventBus.getDefault().postSticky(new EventBuss.initBaiDuMap());
                UIUtils.startActivity(intent);
                finish();
            }
            // Clears any pending messages, so the routing above runs once per activity.
            SplashActivity.this.handler.removeCallbacksAndMessages(null);
        }
    };

    private void initSplashThem() {
        // The inset and status bar calls need API 21, so older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                @TargetApi(20)
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Applies the default inset handling first, then returns the same insets with
                    // the top set to 0 so the layout extends under the status bar.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    // 侵入式全屏，将状态栏高度视为0
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(), 0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            ViewCompat.requestApplyInsets(decorView);

            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initSplashThem();
        // Message 0 starts the routing in handler after 1500 ms; handleMessage does not check its
        // what value.
        handler.sendEmptyMessageDelayed(0, 1500);
        ToastUtils.cancel();
    }

    /**
     * Every key is reported as unhandled without calling super, so Back cannot leave the splash
     * before the routing runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        return false;
    }
}
