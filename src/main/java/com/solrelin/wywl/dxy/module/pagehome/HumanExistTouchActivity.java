/*
 * Shows and controls a mesh human-presence sensor. initData subscribes to disconnect and
 * node-status-change events, and initView queues a read of the sensor parameters through
 * MessageDelay. Each event makes handleEvent copy the non-null values from the inherited
 * nodeInfo's humanSensor into int fields, then run refreshUi on the UI thread, which turns them
 * into label text. Tapping the LED view sends a toggle command with opcode 107, and tapping the
 * bubble queues another read; in both cases the labels change only after the device reports back
 * through an event.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.utils.MessageDelay;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 人体存在传感器
 */
public class HumanExistTouchActivity extends BaseMeshActivity {
    /**
     * onActivityResult checks only the result code, so this value is not compared there.
     */
    private static final int REQUESTCODE = 110;

    @BindView(R.id.view0)
    View view0;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.include_outline)
    View includeOutline;

    @BindView(R.id.tv_tvoc)
    TextView tvTvoc;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_jq)
    TextView tvJq;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_co2)
    TextView tvCo2;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_history)
    TextView tvHistory;

    @BindView(R.id.tv333)
    View view33;
    @BindView(R.id.iv_qipao)
    ImageView ivQipao;
    @BindView(R.id.ct_content)
    ConstraintLayout ctContent;
    @BindView(R.id.ct_state)
    ConstraintLayout ctState;
    @BindView(R.id.tv_updatetime)
    TextView tvUpdatetime;

    private DeviceDateBean databean;
    /**
     * Each field keeps the last value the device reported and starts at 0, so a refresh before any
     * report shows the first label of each array.
     */
    int workStatus,//工作状态 0无人，1活动，2休闲，3存在
            ledSwitch,//LED开关  开的关的
            detectArea,//检测区域
            lightDegree,
            lightDiffer,
            holdTime
    ;
    /**
     * Indexed by workStatus, so valid values are 0 to 3.
     */
    String[] statusNames = {"无人状态", "活动状态", "休闲状态", "存在状态"};
    /**
     * Indexed by holdTime, so valid values are 0 to 8; for example, holdTime 2 shows the third
     * entry.
     */
    String[] delayNames = {"30秒", "1分钟", "2分钟", "3分钟", "4分钟", "5分钟", "6分钟", "7分钟", "8分钟"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_humanexists;
    }

    @Override
    protected void initData() {
        // Both subscriptions route to handleEvent, which reacts the same way to either event type.
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        // The update time is stamped once when the screen opens and is not changed by later
        // events.
        tvUpdatetime.setText(TimeUtil.getTime() + " 更新");
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("数据==" + data);
        if (databean != null) {
            // An id of 0 titles the screen with the category name; any other id uses the device
            // name.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }

        }
    }


    @Override
    protected void initView() {

        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        startAlphaAnimation();
        ViewUtils.setOnClickListeners(this, tvHistory, tvHelp);
        view33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ledSwitch 0 sends 1, and any other value sends 0, so the toggle depends on the
                // last reported state.
                bluetoothControll((byte) 107, ledSwitch == 0 ? 1 : 0);
            }
        });
        ivQipao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        //延时发送读取人体传感器参数命令
        MessageDelay.getInstance().addDatas(MeshCommand.getInstance().buildGetHumanSensor(meshAddress, 0));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_history:
                Intent intent = new Intent(this, In4HistoryActivity.class);
                // Uses databean's category and device number, so the intent's JSON must have
                // parsed.
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is handled; a "delete" flag calls finish, and the bean
        // is still re-parsed from the returned "data" extra.
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
            }
        }
    }

    @Override
    public void refreshUi() {
        // ledSwitch 0 shows one label and any other value shows the other; light readings get a
        // Lux suffix and detectArea a percent sign.
        tvTvoc.setText(ledSwitch == 0 ? "关" : "开");
        tv2.setText(lightDegree + "Lux");
        tvWd.setText(detectArea + "%");
        tvJq.setText(delayNames[holdTime]);
        tv1.setText(statusNames[workStatus]);
        tvCo2.setText(lightDiffer + "Lux");
    }

    //设备操作
    private void bluetoothControll(byte opcode, int param) {
        // Sends the opcode and parameter to this node's meshAddress, which is inherited from the
        // base mesh activity.
        MeshCommand.getInstance().setHumanSensor(meshAddress, opcode, param);
    }

    // 请求新数据
    private void getData() {
        // Queues the same read command that initView queues at startup.
        MessageDelay.getInstance().addDatas(MeshCommand.getInstance().buildGetHumanSensor(meshAddress, 0));
    }

    //气泡闪烁动画
    public void startAlphaAnimation() {
        // Fades from full opacity to 0.2 over 2000 ms; REVERSE with INFINITE repeats makes it
        // pulse back and forth until the view is cleared.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(2000);//设置动画持续时间
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatMode(AlphaAnimation.REVERSE);
        animation.setRepeatCount(AlphaAnimation.INFINITE);
        ivQipao.startAnimation(animation);
    }

    @Override
    public void handleEvent(Event<String> event) {
        // Ignores the event payload and reads the cached nodeInfo instead; a null sensor field
        // leaves the previous value in place.
        if (this.nodeInfo != null) {
            if (this.nodeInfo.humanSensor != null) {
                if (this.nodeInfo.humanSensor.workStatus != null) {
                    workStatus = this.nodeInfo.humanSensor.workStatus;
                }
                if (this.nodeInfo.humanSensor.ledSwitch != null) {
                    ledSwitch = this.nodeInfo.humanSensor.ledSwitch;
                }
                if (this.nodeInfo.humanSensor.detectArea != null) {
                    detectArea = this.nodeInfo.humanSensor.detectArea;

                }
                if (this.nodeInfo.humanSensor.lightDegree != null) {
                    lightDegree = this.nodeInfo.humanSensor.lightDegree;

                }
                if (this.nodeInfo.humanSensor.lightDiffer != null) {
                    lightDiffer = this.nodeInfo.humanSensor.lightDiffer;

                }
                if (this.nodeInfo.humanSensor.holdTime != null) {
                    holdTime = this.nodeInfo.humanSensor.holdTime;
                }
                Log.d("aaaaaaa", "handleEvent   workStatus:" + workStatus);
                Log.d("aaaaaaa", "handleEvent   ledSwitch:" + ledSwitch);
                Log.d("aaaaaaa", "handleEvent   detectArea:" + detectArea);
                Log.d("aaaaaaa", "handleEvent   lightDegree:" + lightDegree);
                Log.d("aaaaaaa", "handleEvent   lightDiffer:" + lightDiffer);
                Log.d("aaaaaaa", "handleEvent   holdTime:" + holdTime);
                // The Thread is used only as a Runnable: runOnUiThread calls its run on the UI
                // thread, which then calls refreshUi.
                runOnUiThread(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUi();
                    }
                }));
            }
        }
    }
}
