/*
 * Screen offering cancel or retry for light-group creation. Cancel just closes it. Retry reopens
 * CreateLightGroupActivity with the group address, lights, room id and room name this screen
 * received, then closes this screen. These extras pass through unchanged from the intent that
 * opened it.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.content.Intent;
import android.view.View;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.UpdateLightGroupBean;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class CreateLightGroupFailedActivity extends BaseActivity implements EventListener<String>{
    private static final String TAG=CreateLightGroupFailedActivity.class.getSimpleName();
    private UpdateLightGroupBean updateLightGroupBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group_failed;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(R.string.string_create_group);

        findViewById(R.id.add_group_cancel).setOnClickListener(this);
        findViewById(R.id.add_light_retry).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.add_group_cancel:
                finish();
                break;
            case R.id.add_light_retry:
                step2GroupActivity();
                break;
        }
    }

    private void step2GroupActivity(){
        // No data extra is forwarded, so in the relaunched screen getStringExtra("data") is null.
        // Its initData therefore skips the existing-group branch and treats the group as new;
        // roomId defaults to 0 when absent.
        Intent intent = new Intent(this, CreateLightGroupActivity.class);
        intent.putExtra("groupAddress", getIntent().getStringExtra("groupAddress"));
        intent.putExtra("lightData", getIntent().getStringExtra("lightData"));
        intent.putExtra("roomId", getIntent().getIntExtra("roomId", 0));
        intent.putExtra("roomName", getIntent().getStringExtra("roomName"));
        UIUtils.startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void performed(Event<String> event) {
        LogUtils.i("LightC event = "+event.getType());
    }

}
