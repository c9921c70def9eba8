/*
 * Shows a two-panel curtain whose halves slide apart as the device opens, drives the curtain over
 * MQTT, and keeps a two-thumb seek bar in step. Position reports arrive through EventBus into
 * setSwitch, which clamps them to 0–100, turns them into a pixel offset of up to dip2px(117) and
 * animates both panels. The left panel's animation in turn moves the seek bar thumbs. Dragging the
 * bar works the other way: onProgressChanged turns the low thumb into a percent, and lifting the
 * finger sends it with turnTox and animates the panels. The open, close and OK buttons send fixed
 * commands through the abilities of databean, which initData sets and settings can replace.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SeekBarPressureTwo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开关   智能窗帘
 */

public class SwitchIntelligentCurtainActivity extends BaseActivity {
    /**
     * Message code the handler reacts to; any other what value is ignored.
     */
    private static final int MESSAGE_WHAT = 0;
    /**
     * Request code for the settings screen; onActivityResult does not check it and acts on any
     * RESULT_OK result.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    private SeekBarPressureTwo seekBarPressureTwo;
    private ImageView curtainLeft;
    private ImageView curtainRight;
    private Button openButton;
    private Button closeButton;
    private Button okButton;

    /**
     * Pixel offset of each panel from its closed place, computed as percent times dip2px(117) over
     * 100, so 50% gives half of dip2px(117).
     */
    private int curtainProgress;//当前窗帘的位移
    /**
     * Open position from 0 to 100. It is set from device reports, from the seek bar while
     * dragging, and to 100 or 0 by the open and close buttons, and turnTox sends it.
     */
    private int curtainPercent;//当前窗帘百分比
    private boolean curtainStart;
    private TextView tvPercent;
    private TextView tvPercentshow;
    /**
     * Becomes true at the first touch on the seek bar. While true, the left panel's animation
     * leaves the thumbs alone and onProgressChanged updates the percent label. Only the open and
     * close buttons set it back to false.
     */
    private boolean TOCHDOWN;
    /**
     * Each start cancels the running animator for that panel first, so two animations never write
     * one panel's translationX at once.
     */
    private ObjectAnimator objectAnimatorX;//设置动画的
    private ObjectAnimator objectAnimatorXRight;//设置动画的
    /**
     * Device parsed from the intent JSON. Its abilities give the MQTT topic and payload templates,
     * and its devNo filters incoming reports.
     */
    private DeviceDateBean databean;

    /**
     * On a MESSAGE_WHAT message, sends the current curtainPercent as a position command.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                //发送命令执行
                turnTox(curtainPercent);
                LogUtils.d("执行窗帘命令=" + curtainPercent);

            }

        }
    };

    /**
     * Applies a device report: clamps the position, then, only when the report's state is 0, moves
     * the thumbs and animates both panels there. A null report changes nothing.
     */
    private void setSwitch(DeviceObject object) {
        LogUtils.d("mqtt==>窗帘反馈" + JsonUtils.parseBeantojson(object));
        if (object != null) {
            object.getConnected();
        }
        if (object != null) {
            // Clamping happens first, so a reported 130 is treated as 100 and -5 as 0 in every
            // later step.
            curtainPercent = Math.max(0, Math.min(100, object.getPosition()));
            curtainProgress = curtainPercent * UIUtils.dip2px(117) / 100;
            LogUtils.d("");
            //窗帘正常发送过来的数据   刷新进度条
            if (object.getState() == 0) {
                //正常时刷新进度
                int progress = 45 - (37) * (curtainPercent) / 100;
                // Maps 0–100% onto the low thumb from 45 down to 8, with the high thumb mirrored
                // as 100 minus it. 0% gives 45/55, 100% gives 8/92, and 50% gives 45-18=27 and 73
                // after integer division.
                seekBarPressureTwo.setProgressLow(progress);
                seekBarPressureTwo.setProgressHigh(100 - progress);
                // On the first call, duration still holds the field default 0, so the panels jump
                // straight to the reported place. By the next report it has been set to 3000 ms.
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, duration);
                startPopsAnimTransRight(curtainRight, curtainProgress, duration);
            }
            if (curtainPercent < 0) {
                curtainPercent = 0;
            }

            if (curtainPercent > 100) {
                curtainPercent = 100;
            }
            LogUtils.d("==================="+curtainPercent+"=="+TOCHDOWN);

            if (first) {
                duration = 0;
            } else {
                duration = 3000;
            }
            first = false;
            duration = 3000;

        }
    }

    /**
     * Animation length for report-driven moves; setSwitch reads it before reassigning it.
     */
    private long duration;

    //设置动画
    private void startPopsAnimTransRight(ImageView pops, float x, long time) {
        // Starts from the panel's current translationX rather than from zero, so a move that
        // interrupts a running one continues from where the panel is.
        float[] floats = {pops.getTranslationX(), x};
        // Cancel the previous animator so it stops writing translationX under the new one.
        if (objectAnimatorXRight != null && objectAnimatorXRight.isRunning()) {
            objectAnimatorXRight.cancel();
        }
        //创建动画
        objectAnimatorXRight = ObjectAnimator.ofFloat(pops, "translationX", floats);
        //动效时间
        objectAnimatorXRight.setDuration(time);
        objectAnimatorXRight.start();

    }

    //设置动画
    private void startPopsAnimTransleft(ImageView pops, float x, long time) {
        // Same cancel-then-restart as the right panel; this left animator also drives the seek
        // bar.
        if (objectAnimatorX != null && objectAnimatorX.isRunning()) {
            objectAnimatorX.cancel();//停止之前的
        }
        //创建动画
        float[] floats = {pops.getTranslationX(), x};
        objectAnimatorX = ObjectAnimator.ofFloat(pops, "translationX", floats);
        //动效时间
        objectAnimatorX.setDuration(time);
        objectAnimatorX.start();

        // On each frame, turns the left panel's offset back into thumb positions. Offset 0 gives
        // low 45 and high 55, and a full dip2px(117) gives 8 and 92, matching setSwitch's mapping.
        objectAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = UIUtils.dip2px(117);
                Float currentX = (Float) animation.getAnimatedValue();

                // Share of full travel scaled to 0–37 and truncated by the int cast; 37 minus it
                // makes a closed panel give 37.
                int progress = (int) (Math.abs(currentX) / value * 37.0F);
                progress = 37 - progress;
                // Once a finger has touched the bar, the thumbs stay where the user put them.
                if (!TOCHDOWN) {
                    seekBarPressureTwo.setProgressLow(progress + 8);
                    seekBarPressureTwo.setProgressHigh(92 - progress);
                }
            }
        });
        // Start and end only log the percent; cancel and repeat do nothing.
        objectAnimatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtils.d("暂停了进度值" + "===onAnimationStart===" + curtainPercent);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.d("暂停了进度值" + "===onAnimationEnd===" + curtainPercent);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    //发送开关命令
    private void turn(int onoroff) {
        LogUtils.d("mqtt==>发送暂停:" + onoroff);
        // Sends the command once for every ability of type 2 named "turn", using that ability's
        // own topic and payload templates. With no such ability, nothing is sent.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(onoroff, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }

        }
    }

    //指定位置
    private void turnTox(int position) {
        LogUtils.d("mqtt==>发送的位置:" + position);

        // Same search as turn but for abilities named "turnto", passing the 0–100 position.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turnto")) {
                MqttSwitchUtils.setPositionx(position, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_intelligentcurtain;
    }

    @Override
    protected void initData() {
        // Device JSON handed over under "data". If it does not parse, the title and first position
        // are left unset.
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        if (databean != null) {
            // homeId 0 shows the category name and the add icon; any other homeId shows the device
            // name and the settings icon.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());

            }

            if (databean.getDeviceObject() != null) {
                // Forcing state 0 makes setSwitch draw the stored position on opening, because it
                // moves the bar and panels only for state 0.
                databean.getDeviceObject().setState(0);
            }
            setSwitch(databean.getDeviceObject());
        }
        // The bar reports each change here, and the percent computed here is what ACTION_UP later
        // sends.
        seekBarPressureTwo.setOnSeekBarChangeListener(new SeekBarPressureTwo.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressureTwo pressureTwo, double low, double high) {
                // Inverse of setSwitch's mapping. Low 8 gives -37, then minus dip2px(117), then
                // that amount after abs, which is 100%; low 45 gives 0%. Because abs is taken, a
                // low above 45 gives the same percent as its mirror below.
                curtainProgress = (int) (low - 45);
                curtainProgress = curtainProgress * UIUtils.dip2px(117) / 37;
                curtainProgress = Math.abs(curtainProgress);
                curtainPercent = (int) Math.round(Math.abs(curtainProgress * 100.0 / UIUtils.dip2px(117)));
                LogUtils.d("窗帘打开百分比=========" + curtainPercent);
                //只有手指按下去才刷新
                if (TOCHDOWN) {
                    // Only the upper bound needs checking here, because abs already keeps the
                    // value from going negative.
                    if (curtainPercent > 100) {
                        curtainPercent = 100;
                    }
                    tvPercent.setText(curtainPercent + "%");
                }

            }

        });
        // Returning false leaves the event unconsumed, so the seek bar still handles the drag
        // itself.
        seekBarPressureTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Shows the live percent label and stops the left panel's animation from
                        // moving the thumbs.
                        TOCHDOWN = true;
                        LogUtils.d("手指按下==========="+curtainPercent);
                        tvPercent.setVisibility(View.VISIBLE);
                        break;

                    case MotionEvent.ACTION_UP:
                        LogUtils.d("手指抬起==========="+curtainPercent);
                        // On release, the last percent from onProgressChanged is sent and both
                        // panels slide over 5 s to match it.
                        turnTox(curtainPercent);
                        tvPercent.setVisibility(View.INVISIBLE);
                        curtainProgress = curtainPercent * UIUtils.dip2px(117) / 100;

                        startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 5000);
                        startPopsAnimTransRight(curtainRight, curtainProgress, 5000);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                }


                return false;
            }
        });

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so device reports reach
        // onMessageEventAsync only while the screen exists.
        EventBus.getDefault().register(this);
        titleBar.titleMiddle.setText("窗帘");
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        tvPercent = findViewById(R.id.tv_percent);
        tvPercentshow = findViewById(R.id.tv_percentshow);
        seekBarPressureTwo = findViewById(R.id.seekBar);
        curtainLeft = findViewById(R.id.curtain_left);
        curtainRight = findViewById(R.id.curtain_right);
        openButton = findViewById(R.id.openButton);
        closeButton = findViewById(R.id.closeButton);
        okButton = findViewById(R.id.okButton);
        // Taps on these views arrive in onViewClick.
        ViewUtils.setOnClickListeners(this, openButton, closeButton, okButton, tvHelp);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.okButton:
                LogUtils.d("监听到确定按钮");
                // OK sends a "turn" command with 0.
                turn(0);
                break;
            case R.id.openButton:
                // Clearing TOCHDOWN lets the left panel's animation move the thumbs again during
                // the 12 s slide.
                TOCHDOWN = false;
                curtainStart = true;
                LogUtils.d("监听到将要  打开窗户");
                turnTox(100);
                curtainPercent = 100;
                // Full travel: 100% is one dip2px(117) for each panel, with the left one moving in
                // the negative direction.
                curtainProgress = 100 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 12000);
                startPopsAnimTransRight(curtainRight, curtainProgress, 12000);

                break;
            case R.id.closeButton:
                TOCHDOWN = false;
                curtainStart = true;
                LogUtils.d("监听到将要 关闭窗户");
                // Close sends 0 and slides both panels back to translationX 0.
                turnTox(0);
                curtainPercent = 0;
                curtainProgress = 0 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 12000);
                startPopsAnimTransRight(curtainRight, curtainProgress, 12000);
                break;
            case R.id.title_image_right:
                //跳转设置页面
                Intent intent = new Intent(SwitchIntelligentCurtainActivity.this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    /**
     * The first setSwitch call sets this to false.
     */
    private boolean first = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A true "delete" extra finishes the screen, but the lines after it still run for the same
        // result.
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("delete", false)) {
                finish();

            }
            // Replaces the device with the edited copy. The title shows the category name when
            // homeId is 0, as initData does.
            String databean = data.getStringExtra("data");
            this.databean = JsonUtils.parseJsonToBean(databean, DeviceDateBean.class);
            if (this.databean != null) {
                titleBar.titleMiddle.setText(this.databean.getHomeId() == 0 ? this.databean.getCategoryName() : this.databean.getDevName());
                if (this.databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every posted DeviceObject. Only reports whose
     * devno equals this device's devNo are stored in databean and shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject object) {
        LogUtils.d("name=========" + SwitchIntelligentCurtainActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(object));
        if (databean.getDevNo().equals(object.getDevno())) {
            databean.setDeviceObject(object);
            setSwitch(object);
        }
    }
}
