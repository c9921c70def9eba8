/*
 * Shows a two-panel curtain whose position follows the device, and sends open, close, stop and
 * move-to commands over MQTT. Device state reaches setSwitch, first from the intent's JSON and
 * later from EventBus events for the same device number. setSwitch turns it into a percent and a
 * pixel offset that animate both panels. The left panel's animation in turn moves the seek bar
 * thumbs unless the user has touched the bar. Dragging the bar recomputes the percent, and
 * releasing it posts a message whose handler sends that percent.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SeekBarPressureTwoW8;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * W8智能窗帘
 */
public class SwitchW8IntelligentCurtainActivity extends BaseActivity {

    /**
     * Request code for the settings screen, whose result can update the device or report it
     * deleted.
     */
    private static final int REQUESTCODE = 110;
    /**
     * Open percent from 0 to 100, shared by setSwitch, the seek bar listener, the buttons and the
     * handler that sends it.
     */
    private int curtainPercent;
    private SeekBarPressureTwoW8 seekBarPressureTwo;
    /**
     * Pixel offset of each panel from its closed place, computed as percent times dip2px(117)
     * divided by 100 in integer math.
     */
    private int curtainProgress;
    private ImageView curtainLeft, curtainRight;
    private ObjectAnimator objectAnimatorX, objectAnimatorXRight;
    private boolean curtainStart;
    private long duration;
    private Button openButton, closeButton, okButton;
    private TextView tvPercent;
    private TextView tvPercentshow;
    private int STATE;//在暂停的时候 默认设置为0 默认指令为关
    private static final int MESSAGE_WHAT = 0;
    /**
     * Set by a press on the seek bar and cleared only by the open and close buttons; while set,
     * animation frames leave the thumbs alone and the drag listener shows the percent.
     */
    private boolean TOCHDOWN;
    private DeviceDateBean databean;


    /**
     * Posting from the touch listener defers the send until the current touch dispatch has
     * finished, and the handler then sends whatever percent the drag listener last stored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                turnTox(curtainPercent);
                LogUtils.d("执行窗帘命令=" + curtainPercent);
            }
        }
    };


    /**
     * mqtt 返回 窗帘实际位置
     * 1.无论是获取进度值 还是 关闭/打开  都可以通过mqtt 返回值获取 实际位置 0 1 2 三种值  全开 全关 半开
     * 2.如果是上面三种 则根据实际状态  上下两个图标实际位置 同时滑动    === 同时动画  如果不是 则停留在中间
     */

    private void setSwitch(final DeviceObject deviceObject) {
        LogUtils.d("mqtt==>窗帘反馈" + JsonUtils.parseBeantojson(deviceObject));
        if (deviceObject != null) {
            deviceObject.getConnected();
        }
        // A null state is treated as 0 (closed), 1 means fully open, and any other value shows
        // half open. For example, with state 1 and dip2px(117) at 351 px, the offset is
        // 100*351/100 = 351, so the left panel goes to -351 and the right panel to +351. A
        // duration of 0 moves them at once.
        if (deviceObject != null) {
            if (deviceObject.getState() == null) {
                deviceObject.setState(0);
            }
            if (deviceObject.getState() != null && deviceObject.getState() == 0) {//关闭状态 下方进度为0 位移也是0
                curtainPercent = 0;
                curtainProgress = 0 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 0);
                startPopsAnimTransRight(curtainRight, curtainProgress, 0);
            } else if (deviceObject.getState() != null && deviceObject.getState() == 1) {//打开状态 下方进度为100
                curtainPercent = 100;
                curtainProgress = 100 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 0);
                startPopsAnimTransRight(curtainRight, curtainProgress, 0);
            } else {//如果是其他的就默认百分之50
                curtainPercent = 50;
                curtainProgress = 50 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 0);
                startPopsAnimTransRight(curtainRight, curtainProgress, 0);
            }
            if (curtainPercent < 0) {
                curtainPercent = 0;
            }
            if (curtainPercent > 100) {
                curtainPercent = 100;
            }
            LogUtils.d("===================" + curtainPercent + "==" + TOCHDOWN);
            duration = 3000;
        }
    }


    private void startPopsAnimTransRight(ImageView curtainView, float curtainProgress, long duration) {
        float[] floats = {curtainView.getTranslationX(), curtainProgress};
        // Starts from the panel's current translationX and cancels a running animation, so a new
        // target continues from wherever the panel stopped.
        if (objectAnimatorXRight != null && objectAnimatorXRight.isRunning()) {
            objectAnimatorXRight.cancel();
        }
        objectAnimatorXRight = ObjectAnimator.ofFloat(curtainView, "translationX", floats);
        objectAnimatorXRight.setDuration(duration);//设置执行时长
        objectAnimatorXRight.start();
    }

    // 改变属性X轴
    private void startPopsAnimTransleft(ImageView curtainView, float curtainProgress, long duration) {
        if (objectAnimatorX != null && objectAnimatorX.isRunning()) {
            objectAnimatorX.cancel();
        }
        // Read after the cancel, so the animation restarts from the left panel's present position.
        float[] floats = {curtainView.getTranslationX(), curtainProgress};
        objectAnimatorX = ObjectAnimator.ofFloat(curtainView, "translationX", floats);
        objectAnimatorX.setDuration(duration);//设置执行时长
        objectAnimatorX.start();
        objectAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps the left panel's offset back to thumb positions. process runs from 37 when
                // closed to 0 when fully open, so the low thumb moves from 45 to 8 and the high
                // thumb from 55 to 92. For example, at half open |value|/d = 0.5, process = 37 -
                // 18 = 19, low = 27 and high = 73.
                int process = 37 - (int) (Math.abs((Float) animation.getAnimatedValue()) / UIUtils.dip2px(117) * 37);
                int curtatinValue = 92 - process;
                int curtainLowValue = process + 8;
                // While a finger has claimed the bar, frames do not overwrite the thumbs.
                if (!TOCHDOWN) {
                    seekBarPressureTwo.setProgressLow(curtainLowValue);
                    seekBarPressureTwo.setProgressHigh(curtatinValue);
                }

            }

        });
        objectAnimatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtils.d("暂停了进度值===onAnimationStart===" + curtainPercent);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.d("暂停了进度值===onAnimationEnd===" + curtainPercent);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 控制窗帘开合
     *
     * @param state 0：关闭 1:打开 2.停止
     */
    private void turn(int state) {
        LogUtils.d("mqtt==>发送暂停:" + state);
        // Sends the command to each ability of type 2 named "turn"; if none matches, nothing is
        // sent.
        for (int index = 0; index < databean.getAbilities().size(); index++) {
            if (databean.getAbilities().get(index).getAbilityType() == 2 && databean.getAbilities().get(index).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(state, databean.getAbilities().get(index).getTopicTemplate(), databean.getAbilities().get(index).getPayloadTemplate());
            }
        }
    }

    private void turnTox(int percent) {
        LogUtils.d("mqtt==>发送的位置:" + percent);
        // Same lookup as turn, but it matches "turnto" and sends a target percent through
        // setPositionx.
        for (int index = 0; index < databean.getAbilities().size(); index++) {
            if (databean.getAbilities().get(index).getAbilityType() == 2 && databean.getAbilities().get(index).getAbilityIdentity().equals("turnto")) {
                MqttSwitchUtils.setPositionx(percent, databean.getAbilities().get(index).getTopicTemplate(), databean.getAbilities().get(index).getPayloadTemplate());
            }
        }
    }

    @Override
    protected void initData() {
        // The intent carries the device as JSON under "data"; if that parses to null, the title
        // and panels are not updated here.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            // homeId 0 shows the category name with the add icon; any other value shows the device
            // name with the settings icon.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }

        seekBarPressureTwo.setOnSeekBarChangeListener(new SeekBarPressureTwoW8.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressureTwoW8 seekBarPressure, double progressLow, double progressHigh) {
                // Inverse of the frame mapping: a low thumb at 45 gives 0 px, and one at 8 gives
                // |-37*d/37| = d. The thumb difference is truncated to an int before scaling.
                curtainProgress = Math.abs((int) (progressLow - 45) * UIUtils.dip2px(117) / 37);
                // For example, with the low thumb at 27 and d = 351, the offset is |-18*351/37| =
                // 170. The percent is then round(170*100/351) = 48.
                curtainPercent = (int) Math.round(Math.abs(curtainProgress * 100.0 / UIUtils.dip2px(117)));
                LogUtils.d("窗帘打开百分比=========" + curtainPercent);
                // The label follows only finger drags; thumb moves driven by animation leave it
                // unchanged.
                if (TOCHDOWN) {
                    if (curtainPercent > 100) {
                        curtainPercent = 100;
                    }
                    tvPercent.setText(curtainPercent + "%");
                }
            }
        });
        seekBarPressureTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A press hands the bar to the finger; letting go sends the position chosen.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    TOCHDOWN = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mHandler.sendEmptyMessage(MESSAGE_WHAT);
                }
                // False lets the bar still move its thumbs.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so device events reach
        // onMessageEventAsync for the lifetime of the screen.
        EventBus.getDefault().register(this);
        titleBar.titleMiddle.setText("窗帘");
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        tvPercent = (TextView) findViewById(R.id.tv_percent);
        tvPercentshow = (TextView) findViewById(R.id.tv_percentshow);
        seekBarPressureTwo = (SeekBarPressureTwoW8) findViewById(R.id.seekBar);
        curtainLeft = (ImageView) findViewById(R.id.curtain_left);
        curtainRight = (ImageView) findViewById(R.id.curtain_right);
        openButton = (Button) findViewById(R.id.openButton);
        closeButton = (Button) findViewById(R.id.closeButton);
        okButton = (Button) findViewById(R.id.okButton);
        // Routes all three buttons through onViewClick.
        ViewUtils.setOnClickListeners(this, openButton, closeButton, okButton);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_intelligentcurtainw8;
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.openButton:
                // Clearing TOCHDOWN lets the panel animation drive the thumbs again. Open sends
                // turn(1) and then animates both panels to the full offset over 12 s.
                TOCHDOWN = false;
                curtainStart = true;
                LogUtils.d("监听到将要  打开窗户");
                STATE = 1;
                turn(1);
                curtainPercent = 100;
                curtainProgress = 100 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 12000L);
                startPopsAnimTransRight(curtainRight, curtainProgress, 12000L);
                break;
            case R.id.closeButton:
                // Close animates both panels back to zero offset over 12 s and then sends turn(0).
                TOCHDOWN = false;
                curtainStart = true;
                LogUtils.d("监听到将要 关闭窗户");
                curtainPercent = 0;
                curtainProgress = 0 * UIUtils.dip2px(117) / 100;
                startPopsAnimTransleft(curtainLeft, 0 - curtainProgress, 12000L);
                startPopsAnimTransRight(curtainRight, curtainProgress, 12000L);
                STATE = 0;
                turn(0);
                break;
            case R.id.okButton:
                LogUtils.d("监听到确定按钮");
                // Stop sends turn(2) and cancels both animations, so the panels stay where they
                // are; curtainPercent keeps its previous value.
                STATE = 2;
                turn(2);
                if (objectAnimatorX != null) {
                    objectAnimatorX.cancel();
                }
                if (objectAnimatorXRight != null) {
                    objectAnimatorXRight.cancel();
                }
                break;
            case R.id.title_image_right:
                // The settings screen receives the current device as JSON, and its result returns
                // through onActivityResult with REQUESTCODE.
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            boolean isDelete = data.getBooleanExtra("delete", false);//是否删除设备 默认为false
            // A delete finishes the screen. Even so, the returned JSON still replaces databean,
            // and the title is refreshed with the same homeId rule as initData.
            if (isDelete) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                }
            }
        }
    }

    //    **************************************************************************EventBus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are logged and the state this device reports is applied to the curtain and seek bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + SwitchW8IntelligentCurtainActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Events for other devices are ignored; only a matching device number updates the panels.
        if (databean != null && databean.getDevNo().equals(deviceObject.getDevno())) {
            setSwitch(deviceObject);
        }
    }
}
