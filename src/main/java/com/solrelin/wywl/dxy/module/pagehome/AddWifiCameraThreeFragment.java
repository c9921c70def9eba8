/*
 * Runs the last stage of Wi-Fi camera pairing: a countdown from 90 seconds and a repeating request
 * that asks the server whether a device has joined with the pairing token from the arguments. A
 * java.util.Timer ticks on its own thread and only posts messages to a Handler, so the countdown
 * text and the polling run on the handler's thread. The first reply with data opens
 * CompleteActivity. An empty reply, or the countdown reaching zero, pops the fragment back stack
 * and opens FailActivity. clearTimer ends both loops and nulls the handler, which also stops
 * initTimer from scheduling again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.TuyaAddSuccess;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.ArcProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class AddWifiCameraThreeFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.arc)
    ArcProgressBar arc;
    @BindView(R.id.tv_timecount)
    TextView tvTimecount;
    @BindView(R.id.include_step1)
    View includeStep1;
    @BindView(R.id.include_step2)
    View includeStep2;
    @BindView(R.id.include_step3)
    View includeStep3;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Pairing token read from the "token" argument in initView and sent with every poll.
     */
    private String token;
    /**
     * True from onResume until onSaveInstanceState or onStop; back-stack pops and clearing the
     * stored result happen only while it is true.
     */
    private boolean isVisible;

    /**
     * Holds a success reply until it is acted on; if the reply arrives while the fragment is not
     * resumed, the field stays set so onResume can act on it.
     */
    private TuyaAddSuccess tuyaAddSuccess;
    private GatewaySeek gatewaySeek;

    @Override
    public void onfailed(int requestCode,String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestCode,Object data) {
        if (requestCode == HttpConstants.CODE_TUYATOKENADD) {
            tuyaAddSuccess = (TuyaAddSuccess) data;
            // Any reply moves the arc to 100% and ends the countdown and polling, before the data
            // is checked for a device.
            setState3();
            clearTimer();
            if (tuyaAddSuccess != null && tuyaAddSuccess.getData() != null && tuyaAddSuccess.getData().size() > 0) {
                Intent intent = new Intent(getActivity(), CompleteActivity.class);
                intent.putExtra("json", JsonUtils.parseBeantojson(tuyaAddSuccess.getData().get(0)));
                UIUtils.startActivity(intent);
                // The field is cleared here only while resumed; otherwise it stays set and
                // onResume handles it.
                if (isVisible) tuyaAddSuccess = null;
            }else {
                length = 0;
                FragmentManager childFragmentManager = getFragmentManager();
                if (isVisible && childFragmentManager != null) {
                    childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                UIUtils.startActivity(FailActivity.class);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addwifithree;
    }

    @Override
    protected void initView() {
        arc.setMaxProgress(100);
        initTimer();
        setState2();
        // The fragment must be created with arguments; the token is read after the timer starts,
        // but the first poll only goes out 5 s later.
        token = getArguments().getString("token");
        LogUtils.d("涂鸦开始配网的token="+token);
    }

    /**
     * 设置第1个状态
     */
    private void setState1() {
        arc.setProgress(30);//设置第一圈的进度值
        arc.setFirstText("30%");//设置第一圈的文字进度
        includeStep1.setVisibility(View.VISIBLE);
        includeStep2.setVisibility(View.GONE);
        includeStep3.setVisibility(View.GONE);
    }

    /**
     * 设置第2个状态
     */
    private void setState2() {
        arc.setProgress(30, 60);//设置第一圈的进度值
        arc.setFirstText("60%");//设置第一圈的文字进度
        includeStep1.setVisibility(View.GONE);
        includeStep2.setVisibility(View.VISIBLE);
        includeStep3.setVisibility(View.GONE);
    }

    /**
     * 设置第3个状态
     */
    private void setState3() {
        arc.setProgress(60, 100);//设置第二圈的进度值
        arc.setFirstText("100%");//设置第一圈的文字进度
        includeStep1.setVisibility(View.GONE);
        includeStep2.setVisibility(View.GONE);
        includeStep3.setVisibility(View.VISIBLE);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * 清空计时
     */
    private void clearTimer() {
        LogUtils.d("清除倒计时");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler=null;
        }

    }

    /**
     * 初始化时间
     */
    private void initTimer() {
        LogUtils.d("初始化时间=========");
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only posts message 1 to the handler and never
                // touches views.
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        if (handler != null) {
            // Ticks every 1000 ms starting at once; the first poll follows after 5000 ms.
            timer.schedule(timerTask, 0, 1000);
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    /**
     * Seconds left. The first tick fires with no delay, so the text shows 89s at once, and length
     * reaches 0 on the 90th tick, about 89 s after the start.
     */
    private int length = 90;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    length--;
                    tvTimecount.setText(length + "s");

                    if (length <= 0) {
                        FragmentManager childFragmentManager = getFragmentManager();
                        //弹出栈内所有
                        if (isVisible && childFragmentManager != null) {
                            childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        clearTimer();
                        UIUtils.startActivity(FailActivity.class);
                    }
                    break;
                case 2:

                    // The poll reschedules itself every 3000 ms while time remains, so requests go
                    // out at about 5, 8 and 11 s and so on, until a reply arrives or the countdown
                    // ends.
                    if (length > 0) {
                        myPresenter.tuyaPairtokenAdd(ConstantData.HOOMID, token);
                        handler.sendEmptyMessageDelayed(2, 3000);
                    }

                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;

        // A success result that arrived while not resumed is kept in the field, so the next resume
        // starts CompleteActivity once.
        if (tuyaAddSuccess != null && tuyaAddSuccess.getData() != null && tuyaAddSuccess.getData().size() > 0) {
            Intent intent = new Intent(getActivity(), CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(tuyaAddSuccess.getData().get(0)));
            UIUtils.startActivity(intent);
            tuyaAddSuccess = null;
            clearTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void onKeyDownChild(int i, KeyEvent keyEvent) {
        if (i==KeyEvent.KEYCODE_BACK){
            // Leaving with the back key stops the countdown and polling before the key is handled
            // further.
            clearTimer();
        }
        super.onKeyDownChild(i, keyEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer and any pending messages when the view is destroyed, because the handler
        // writes into tvTimecount.
        clearTimer();
    }
}
