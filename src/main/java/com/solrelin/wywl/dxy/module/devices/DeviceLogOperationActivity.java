/*
 * Shows one operation log entry from values passed in the intent. The "data" extra is parsed into
 * a DeviceDateBean, whose home, room and device names fill three labels. The "State", "time",
 * "type" and "user" extras are shown as they are. The back button just finishes the screen.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;

public class DeviceLogOperationActivity extends AppCompatActivity {


    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    private DeviceDateBean deviceDateBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_log_operation);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout set just above.
        ButterKnife.bind(this);

        titleMiddle.setText("操作日志详情");
        titleMiddle.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent i = this.getIntent();
        String string = i.getStringExtra("data");
        // The key is "State" with a capital S; the content label shows this value.
        String state = i.getStringExtra("State");
        String time = i.getStringExtra("time");
        String stringExtra = i.getStringExtra("type");
        String user = i.getStringExtra("user");
        // Only the home, room and device names of the parsed bean are used. The label text calls
        // below assume the parse gave an object.
        deviceDateBean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
        project.setText(deviceDateBean.getHomeName());
        room.setText(deviceDateBean.getRoomName());
        device.setText(deviceDateBean.getDevName());
        tvContent.setText(state);
        tvTime.setText(time);
        tvType.setText(stringExtra);
        tvUser.setText(user);


    }
}
