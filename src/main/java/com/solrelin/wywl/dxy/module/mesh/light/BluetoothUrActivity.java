/*
 * Shows a two-panel curtain control for one mesh curtain device. It sends open, close, pause and
 * position commands over Bluetooth mesh or, when only 4G is up, over MQTT using the device's
 * ability templates. Curtain position is a percentage: 0 puts both panels at translation 0, and
 * 100 shifts each panel by getMaxTranslation, the left one negative and the right one positive.
 * Buttons animate the panels over ANIM_DURATION, while dragging moves them instantly and, on
 * release, mRightAnimListener turns the right panel's offset back into a percentage and sends it.
 * Position reports from mesh vendor status messages and from EventBus DeviceObject updates both go
 * to setCurtainsPosition, which updates the label and moves the panels without sending any
 * command.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.huhushengdai.tool.log.LogTool;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainFunCode;
import com.solrelin.wywl.dxy.mesh.curtain.CurtainScene;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.module.pagehome.MeshUrSettingActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every control path checks isBluetoothOnline before is4gOnline, so the mesh route wins when both
 * are up and nothing is sent when neither is.
 */
public class BluetoothUrActivity extends BaseMeshActivity {
    @BindView(R.id.bluetoothUrCurtainsLeft)
    ImageView bluetoothUrCurtainsLeft;
    @BindView(R.id.bluetoothUrCurtainsRight)
    ImageView bluetoothUrCurtainsRight;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.bluetoothUrCurtainsPosition)
    TextView bluetoothUrCurtainsPosition;
    @BindView(R.id.bluetoothUrContainer)
    View bluetoothUrContainer;

    private static final String TAG = BluetoothUrActivity.class.getSimpleName();
    /**
     * Duration of the button-driven open and close animations, 3000 ms; drags and reported
     * positions use 0 instead.
     */
    private static final long ANIM_DURATION = 3 * 1000L;
    /**
     * opening and close record the last button direction so that a repeated tap during a running
     * animation is ignored; pause sets both to true.
     */
    private boolean opening;
    private boolean close;

    private ObjectAnimator leftCurtainsAnim;
    private ObjectAnimator rightCurtainsAnim;
    /**
     * Attached only on finger release; converts the right panel's final translation to a percent,
     * e.g. max 140 and translation 70 give 50, and sends it as the target position.
     */
    private Animator.AnimatorListener mRightAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            int position= (int) (bluetoothUrCurtainsRight.getTranslationX() * 100 / getMaxTranslation());
            controlPosition(position);
        }
    };
    private Handler mHandler = new Handler();

    /**
     * 获取移动的最大值，右边窗帘图标移动的距离
     */
    private float getMaxTranslation() { //因为移动的是图标，是封闭的图，所以需要取一个值，使窗帘看起来是开了的
        double aDouble = (double) bluetoothUrCurtainsLeft.getWidth();
        Double.isNaN(aDouble);
        // Uses 70% of the left panel's width, e.g. width 200 gives 140; a width of 0, as before
        // layout, falls back to 300.
        float maxTranslation = (float) (aDouble * 0.7);

        if (maxTranslation == 0) {
            return 300;
        }
        return maxTranslation;
    }

    // 设置窗帘的位置
    private void setCurtainsPosition(int position) {
        LogUtils.i(TAG + " position = " + position);
        bluetoothUrCurtainsPosition.setText(position + "%");
        // Maps percent to pixels, e.g. 50% of 140 gives 70, so the left panel goes to -70 and the
        // right to 70 with no animation time.
        int curtainsLength = (int) (getMaxTranslation() * position / 100f);
        leftCurtainsTranslation(bluetoothUrCurtainsLeft, -curtainsLength, 0);
        rightCurtainsTranslation(bluetoothUrCurtainsRight, curtainsLength, 0);
    }

    // 控制位置
    private void controlPosition(int position) {
        // SET_RUN_DIRECT carries the percent as a single byte, including 0.
        if (isBluetoothOnline()) {
            LogUtils.i(TAG, "controlPosition: "+ position);
            commandCurtain(meshAddress, CurtainFunCode.SET_RUN_DIRECT.getValue(), position);
        } else if (is4gOnline()) {
            mqttSendPosition(position);
        }
    }

    // 发送mqtt位置
    private void mqttSendPosition(int position) {
        LogUtils.d(TAG + " mqtt set position = "+position);
        // Does nothing if the device has no turnto ability.
        AbilitiesBean curtain = getAbilitiesBean("turnto");
        if (curtain != null) {
            MqttSwitchUtils.setUrPosition(position, curtain.getTopicTemplate(),
                    curtain.getPayloadTemplate());
        }
    }

    // 发送mqtt设置
    private void mqttSetLimit(String type, int i) {
        // Skipped silently when the device has no setTrip ability.
        AbilitiesBean curtain = getAbilitiesBean("setTrip");
        if (curtain != null) {
            MqttSwitchUtils.setUrLimit(type, i, curtain.getTopicTemplate(),
                    curtain.getPayloadTemplate());
        }
    }

    // 在左半边拖动窗帘
    private void leftMove(float movex, float leftTranslationX, Animator.AnimatorListener listener) {
        // The left panel's translation is kept within -max..0 and the right panel mirrors it, e.g.
        // start -100 and drag -60 with max 140 clamp to -140, and the right panel goes to 140.
        if (movex < 0) {//向左移动
            float temp = Math.max(movex + leftTranslationX, -getMaxTranslation());//设置最大距离
            leftCurtainsTranslation(bluetoothUrCurtainsLeft, temp, 0);
            rightCurtainsTranslation(bluetoothUrCurtainsRight, -temp, 0, listener);
        } else {// 向右移动
            // Dragging right cannot move the panel past the closed point 0.
            float temp = Math.min(movex + leftTranslationX, 0);
            leftCurtainsTranslation(bluetoothUrCurtainsLeft, temp, 0);
            rightCurtainsTranslation(bluetoothUrCurtainsRight, -temp, 0, listener);
        }
    }

    /**
     * Mirror of leftMove driven by the right panel's starting offset, which is kept within 0..max.
     */
    private void rightMove(float movex, float rightTranslationX, Animator.AnimatorListener listener) {
        if (movex > 0) {//向右移动
            float offset = Math.min(movex + rightTranslationX, getMaxTranslation());//设置最大距离
            leftCurtainsTranslation(bluetoothUrCurtainsLeft, -offset, 0);
            rightCurtainsTranslation(bluetoothUrCurtainsRight, offset, 0, listener);
        } else {// 向左移动
            float offset = Math.max(movex + rightTranslationX, 0);
            leftCurtainsTranslation(bluetoothUrCurtainsLeft, -offset, 0);
            rightCurtainsTranslation(bluetoothUrCurtainsRight, offset, 0, listener);
        }
    }

    // 水平移动左边窗帘
    private void leftCurtainsTranslation(ImageView leftCurtains, float defaultValue, long time) {
        // Cancelling first leaves the panel where the old animation stopped, and that point
        // becomes the start value of the new one.
        if (leftCurtainsAnim != null && leftCurtainsAnim.isRunning()) {
            leftCurtainsAnim.cancel();
        }
        leftCurtainsAnim = ObjectAnimator.ofFloat(leftCurtains, "translationX",
                leftCurtains.getTranslationX(), defaultValue);
        // A time of 0 makes the move effectively immediate, as used for drags and reported
        // positions.
        leftCurtainsAnim.setDuration(time);
        leftCurtainsAnim.start();
    }

    private void rightCurtainsTranslation(ImageView rightCurtains, float defaultValue, long time) {
        rightCurtainsTranslation(rightCurtains, defaultValue, time, null);
    }

    private void rightCurtainsTranslation(ImageView rightCurtains, float defaultValue, long time,
                                          Animator.AnimatorListener listener) {
        if (rightCurtainsAnim != null && rightCurtainsAnim.isRunning()) {
            rightCurtainsAnim.cancel();
        }
        rightCurtainsAnim = ObjectAnimator.ofFloat(rightCurtains, "translationX",
                rightCurtains.getTranslationX(), defaultValue);
        rightCurtainsAnim.setDuration(time);
        rightCurtainsAnim.start();
        // The listener is attached only to the right animator, so one position command is sent per
        // release.
        if (listener != null) {
            rightCurtainsAnim.addListener(listener);
        }
    }

    public static Intent createStartIntent(Context context, String macAddress, String deviceCategory, String deviceName, int meshAddress) {
        // Packs the device name, MAC, mesh address and category under data_mesh_* keys.
        Intent intent = new Intent(context, BluetoothUrActivity.class);
        intent.putExtra("data_mesh_device_name", deviceName);
        intent.putExtra("data_mesh_mac", macAddress);
        intent.putExtra("data_mesh_address", meshAddress);
        intent.putExtra("data_mesh_device_category", deviceCategory);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_bluetooth_ur;
    }

    @Override
    protected void initData() {
        // Registers for disconnect, node status change and vendor status events; onDestroy removes
        // them.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);

        // Asks for the current position after the listeners are registered, so the vendor reply
        // can reach handleEvent.
        queryPosition();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleMiddle.setTextColor(getResources().getColor(R.color.color_0A121A));
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);

        findViewById(R.id.bluetoothUrCurtainsContainer).setOnTouchListener(new View.OnTouchListener() {
            private float doenx;
            private float leftTranslationX;
            private float rightTranslationX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:// 开始点
                        // Records the touch start and both panels' offsets; every later move is
                        // computed from these, not from the previous move event.
                        doenx = event.getX();
                        leftTranslationX = bluetoothUrCurtainsLeft.getTranslationX();
                        rightTranslationX = bluetoothUrCurtainsRight.getTranslationX();
                        break;
                    case MotionEvent.ACTION_MOVE: // 拖动
                        float i = (event.getX() - doenx) % 20;
                        if (i > 10 && i < -10) return true;
                    // MOVE falls through to here, so the panels follow the finger live; only UP
                    // attaches mRightAnimListener, which sends the final position.
                    case MotionEvent.ACTION_UP: // 结束
                        float movex = event.getX() - doenx;
                        Animator.AnimatorListener listener = null;
                        if (MotionEvent.ACTION_UP == event.getAction()) {
                            listener = mRightAnimListener;
                        }
                        // The side is chosen by where the touch started compared with the
                        // container's horizontal midpoint.
                        if (doenx > v.getX() + v.getWidth() / 2) {//在右边移动
                            rightMove(movex, rightTranslationX, listener);
                        } else {
                            leftMove(movex, leftTranslationX, listener);
                        }
                        break;
                }
                return true;
            }
        });

        // 打开<左右移动>窗帘
        findViewById(R.id.bluetoothUrOpen).setOnClickListener(this);
        // 关闭><向内移动窗帘
        findViewById(R.id.bluetoothUrClose).setOnClickListener(this);
        // 暂停||窗帘的位置
        findViewById(R.id.bluetoothUrPause).setOnClickListener(this);

        // When only 4G is up, the cached position from deviceObject is drawn straight away; a null
        // position means no report yet and is skipped.
        if (is4gOnline() && !isBluetoothOnline() && deviceObject.getPosition() != null) {
            setCurtainsPosition(deviceObject.getPosition());
        }
        refreshUi();
    }

    // 向右(右边的)为正方向
    public void clickOpen() {
        // Ignores the tap only when both panels are still animating in the open direction, so
        // repeated taps do not restart the 3-second run or resend the command.
        if (leftCurtainsAnim != null && leftCurtainsAnim.isRunning() && opening &&
                rightCurtainsAnim != null && rightCurtainsAnim.isRunning()) {
            return;
        }
        opening = true;
        close = false;
        float maxTranslation = getMaxTranslation();
        // Fully open means the left panel at -max and the right panel at +max.
        leftCurtainsTranslation(bluetoothUrCurtainsLeft, -maxTranslation, ANIM_DURATION);
        rightCurtainsTranslation(bluetoothUrCurtainsRight, maxTranslation, ANIM_DURATION);
        controlOpen();
    }

    private void controlOpen() {
        if (isBluetoothOnline()) {
            // UP_RUN goes without a parameter byte because pos 0 is omitted; over MQTT, opening is
            // sent as position 100.
            commandCurtain(meshAddress, CurtainFunCode.UP_RUN.getValue(), 0);
        } else if (is4gOnline()) {
            mqttSendPosition(100);
        }
    }

    // 关闭
    public void clickClose() {
        if (leftCurtainsAnim != null && leftCurtainsAnim.isRunning() && close &&
                rightCurtainsAnim != null && rightCurtainsAnim.isRunning()) {
            return;
        }
        opening = false;
        close = true;
        // Closing animates both panels back to translation 0.
        leftCurtainsTranslation(bluetoothUrCurtainsLeft, 0, ANIM_DURATION);
        rightCurtainsTranslation(bluetoothUrCurtainsRight, 0, ANIM_DURATION);
        controlClose();
    }

    private void controlClose() {
        if (isBluetoothOnline()) {
            commandCurtain(meshAddress, CurtainFunCode.DOWN_RUN.getValue(), 0);
        } else if (is4gOnline()) {
            // Closing over MQTT is sent as position 0.
            mqttSendPosition(0);
        }
    }

    // 暂停
    public void clickPause() {
        opening = true;
        close = true;
        // Both animations stop where they are, and the panels keep their current offsets.
        if (leftCurtainsAnim != null && leftCurtainsAnim.isRunning()) {
            leftCurtainsAnim.cancel();
        }
        if (rightCurtainsAnim != null && rightCurtainsAnim.isRunning()) {
            rightCurtainsAnim.cancel();
        }
        controlPause();
    }

    private void controlPause() {
        if (isBluetoothOnline()) {
            commandCurtain(meshAddress, CurtainFunCode.STOP_RUN.getValue(), 0);
        } else if (is4gOnline()) {
            mqttSetUrState();
        }
    }

    // 通过mqtt暂停
    private void mqttSetUrState() {
        LogUtils.d(TAG+ " mqttUrPause ");
        AbilitiesBean cmove = getAbilitiesBean("cmove");
        if (cmove != null) {
            // State 0 is sent through the cmove ability; nothing happens if the device lacks it.
            MqttSwitchUtils.setUrState(0,cmove.getTopicTemplate(), cmove.getPayloadTemplate());
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Any click hides the percent label; setCurtainsPosition changes its text but does not
        // make it visible again.
        bluetoothUrCurtainsPosition.setVisibility(View.INVISIBLE);
        switch (v.getId()) {
            case R.id.bluetoothUrOpen:
                clickOpen();
                break;
            case R.id.bluetoothUrClose:
                clickClose();
                break;
            case R.id.bluetoothUrPause:
                clickPause();
                break;
        }
    }

    // 获取当前的位置
    private void queryPosition() {
        if (isBluetoothOnline()) {
            // Passing null sends no parameter byte, unlike query, which sends a zero byte; the
            // answer arrives through handleEvent.
            getCommandCurtain(meshAddress, CurtainFunCode.CURTAIN_LOCATION.getValue(), null);
        } else if (is4gOnline()) {
            // Over 4G the query is a setTrip request with type lowerTrip and value 0.
            mqttSetLimit("lowerTrip", 0);
        }
    }

    // 设置下限
    public void setDown(View view) {
        // Limit commands and the real-location query work over mesh only; with 4G alone they do
        // nothing.
        if (isBluetoothOnline())
            commandCurtain(meshAddress, CurtainFunCode.SET_DOWN_LIMIT.getValue(), 1);
    }

    // 设置上限
    public void setUp(View view) {
        if (isBluetoothOnline())
            commandCurtain(meshAddress, CurtainFunCode.SET_UP_LIMIT.getValue(), 1);
    }

    // 查询当前的实际位置
    public void query(View view) {
        if (isBluetoothOnline())
            getCommandCurtain(meshAddress, CurtainFunCode.REAL_LOCATION.getValue(), 0);
    }

    /**
     * A pos of 0 adds no parameter byte, except for SET_RUN_DIRECT, where 0 is a real position and
     * is sent as a zero byte. Other values are cast to a byte, and 0..100 fits without wrapping.
     */
    private void commandCurtain(int address, int funCode, int pos) {
        CurtainScene group = new CurtainScene();
        group.address = address;
        group.fun = (byte) funCode;
        if (pos != 0 || funCode == CurtainFunCode.SET_RUN_DIRECT.getValue()) {
            group.funParams = new byte[]{(byte) pos};
        }
        MeshCommand.getInstance().setCurtain(group);
    }

    private void getCommandCurtain(int address, int funCode, Integer pos) {
        CurtainScene group = new CurtainScene();
        group.address = address;
        group.fun = (byte) funCode;
        if (pos != null) {
            // Unboxes and then casts, so only the low 8 bits of pos are sent.
            group.funParams = new byte[]{(byte) (int) pos};
        }
        MeshCommand.getInstance().getCurtain(group);
    }

    // 窗帘位置回调
    private void handlerVendorResponse(byte[] data) {
        // Accepts only 5-byte payloads whose bytes 1 to 3 are 0x02, 0x06 and 0x09; a last byte of
        // 0xff is ignored.
        if (data != null && data.length > 0 && data.length == 5 && data[1] == 0x02 && data[2] == 0x06 && data[3] == 0x09 && data[4] != (byte) 0xff) {
            // Reads the last byte as unsigned, so values above 127 stay positive.
            int position = data[4] & 0xFF;
            setCurtainsPosition(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
        // Drops any pending callbacks on mHandler so that nothing runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startToSetting(String groupAddr) {
        // Opens the settings screen with this device's MAC, category, mesh address and the given
        // group address, expecting a result under REQUEST_CODE.
        startActivityForResult(MeshUrSettingActivity.createStartIntent(this, macAddress, deviceCategory, meshAddress, groupAddr), REQUEST_CODE);
    }


    @Override
    public void handleEvent(Event<String> event) {
        if (event.getType().equals(VendorStatusMessage.class.getName())) { // 窗帘状态监听
            // Events registered under this type must be StatusNotificationEvent instances for this
            // cast to hold.
            StatusNotificationEvent notificationEvent = (StatusNotificationEvent) event;
            NotificationMessage notificationMessage = notificationEvent.getNotificationMessage();
            if (notificationMessage == null) return;
            // Status from other mesh nodes is ignored.
            if (notificationMessage.getSrc() != meshAddress) return;
            handlerVendorResponse(notificationMessage.getParams());
        } else if (event.getType().equals("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED")) {
            // A node status change may change the online state, so the overlay is redrawn and the
            // position is queried again.
            refreshUi();
            queryPosition();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) {
        LogTool.d("接收到数据了------"+ JsonUtils.parseBeantojson(event));
        // Compares devno with the MAC stripped of colons, ignoring case, e.g. AA:BB:CC:DD:EE:FF
        // matches aabbccddeeff.
        if (event.getDevno().equalsIgnoreCase(macAddress.replace(":", ""))) {
            // The update is merged into deviceObject before the range check, so an out-of-range
            // position is still stored but not drawn.
            deviceObject = JsonUtils.mergeObject(deviceObject, event);
            if (deviceObject.getPosition() == null
                    || deviceObject.getPosition() < 0 || deviceObject.getPosition() > 100) {
                return;
            }
            setCurtainsPosition(deviceObject.getPosition());
        }
    }

    @Override
    public void refreshUi() {
        // Offline shows the outline overlay and switches the container's background color.
        if (isOnline()) {
            includeOutline.setVisibility(View.GONE);
            bluetoothUrContainer.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        } else {
            includeOutline.setVisibility(View.VISIBLE);
            bluetoothUrContainer.setBackgroundColor(getResources().getColor(R.color.color_707070));
        }

    }
}
