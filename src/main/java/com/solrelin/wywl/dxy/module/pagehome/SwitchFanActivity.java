/*
 * Shows a single on/off switch for one device, whose details arrive as JSON in the "data" intent
 * extra. initData parses that bean, sets the title text and right icon, and takes the starting
 * state from the device's connection flag. Each tap on lt_switch flips the shared ISOPEN flag,
 * vibrates and repaints the background through setSwitch. The title's right image opens
 * DeviceSettingActivity. An OK result either closes this screen or swaps in the returned bean and
 * refreshes the title.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class SwitchFanActivity extends BaseActivity {

    @BindView(R.id.iv_curtain_close)
    ImageButton ivCurtainClose;
    @BindView(R.id.iv_curtain_mode)
    ImageButton ivCurtainMode;
    @BindView(R.id.iv_curtain_fly)
    ImageButton ivCurtainFly;
    @BindView(R.id.iv_curtain_direcation)
    ImageButton ivCurtainDirecation;
    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    @BindView(R.id.lt_switch)
    LinearLayout ltSwitch;
    /**
     * Obtained in initData; turn needs it, so a tap on lt_switch must come after initData.
     */
    private Vibrator vibrator;
    private static final int REQUESTCODE=110;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchfan;
    }


    /**
     * Local on/off state. It starts as true only when the device object reports connected == 1,
     * and each lt_switch tap inverts it.
     */
    private boolean ISOPEN;
    private DeviceDateBean databean;

    /**
     * Picks the title icon from homeId (0 gives the add icon, anything else the settings icon) and
     * the background color from the flag. It reads databean, so callers must make sure it is
     * non-null.
     */
    private void setSwitch(boolean iSOPEN) {

        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        }

        if (iSOPEN) {
            ltBg.setBackgroundResource(R.color.bg_switchopen);
        } else {
            ltBg.setBackgroundResource(R.color.bg_switchclose);
        }


    }

    /**
     * Gives a 50 ms vibration as feedback for a switch tap.
     */
    private void turn(boolean ISOPEN) {
        vibrator.vibrate(50);

    }

    @Override
    protected void initData() {
        vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        DeviceDateBean bean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        databean = bean;
        if (databean != null) {
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());

            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());
            }

            // Example: connected == 1 gives ISOPEN true and the open background color. connected
            // == 0 or a missing device object both give false and the closed color.
            if (databean.getDeviceObject() != null) {
                if (databean.getDeviceObject().getConnected() == 1) {
                    ISOPEN = true;
                } else {
                    ISOPEN = false;
                }
            } else {
                ISOPEN = false;
            }
            setSwitch(ISOPEN);

        }

    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ivCurtainClose,
                ivCurtainMode, ivCurtainFly, ivCurtainDirecation, ltSwitch);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_switch:
                // The flag is flipped before turn and setSwitch so both see the new state.
                // setSwitch is guarded because it dereferences databean.
                ISOPEN = !ISOPEN;
                turn(ISOPEN);
                if (databean != null) {
                    setSwitch(ISOPEN);
                }
                break;
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                // The result comes back in onActivityResult, which does not check requestCode, so
                // any OK result is treated as a settings result.
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( resultCode == RESULT_OK ) {
            // finish() only schedules closing, so the parsing below still runs when "delete" is
            // true.
            if(data.getBooleanExtra("delete",false))
            finish();

            DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            databean = bean;
            if (databean != null) {
                // The title shows the category name for homeId 0 and the device name otherwise,
                // matching the icon choice below.
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
            }

        }

    }
}
