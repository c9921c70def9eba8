/*
 * Shows one of two fragments in the fl_add_container layout, chosen from the intent extras "data"
 * and "id". initData registers with EventBus, parses "data" as JSON into a DeviceDateBean and
 * serialises it again into a Bundle. It then shows either HistoryFragment or SmokeWarningFragment.
 * SmokeWarningFragment can call sendValue to switch the container to the history fragment. A
 * sticky finish event closes the activity, and the back key sends the task to the background
 * instead of finishing.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSmokeDeviceActivity extends BaseActivity implements SmokeWarningFragment.CallBackValue {

    private SmokeWarningFragment smokeWarningFragment;
    private HistoryFragment historyFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smokeWarningFragment = new SmokeWarningFragment();
        historyFragment = new HistoryFragment();
        // 1. 获取传递过来的设备数据
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        // When parsing gives null, no fragment is added and the container stays empty.
        if (deviceDateBean != null) {

            // A missing "id" reads as 0, which selects the warning fragment.
            int id = intent.getIntExtra("id", 0);
            // 2. 设置数据
            Bundle bundle = new Bundle();
            String deviceObject = JsonUtils.parseBeantojson(deviceDateBean);
            bundle.putString("device", deviceObject);
            LogUtils.d("deviceObject==========11" + deviceObject);
            // For example, id 2 gives HistoryFragment a bundle with device, id, category, devno
            // and roomName. Any other id gives SmokeWarningFragment only "device".
            if (id == 2) {
                bundle.putInt("id", id);
                bundle.putString("category", deviceDateBean.getCategory());
                bundle.putString("devno", deviceDateBean.getDevNo());
                bundle.putString("roomName", deviceDateBean.getRoomName());
                historyFragment.setArguments(bundle);
                startToFragment(AddSmokeDeviceActivity.this, R.id.fl_add_container, historyFragment);
            } else {
                smokeWarningFragment.setArguments(bundle);
                startToFragment(AddSmokeDeviceActivity.this, R.id.fl_add_container, smokeWarningFragment);
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_smokedevice;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a finish event posted before register is delivered as
     * soon as initData registers, so the activity can close during setup.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.finish event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 实现按返回键回到主页而不是退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With false, moveTaskToBack only acts when this activity is the root of its task.
            // Returning true consumes the key either way.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void sendValue(int id, String devno, String category) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("devno", devno);
        bundle.putString("category", category);
        historyFragment.setArguments(bundle);
        startToFragment(AddSmokeDeviceActivity.this, R.id.fl_add_container, historyFragment);
    }


    /**
     * Each call replaces the container's fragment and pushes the transaction onto the back stack.
     * The context parameter is not read.
     */
    public void startToFragment(Context context, int layout_id, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layout_id, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
