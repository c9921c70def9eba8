/*
 * Shows a light-sensor device passed as JSON in the "data" extra. setSwitch writes the lux value
 * and refresh time, toggles an offline overlay, and picks images for one of four brightness bands.
 * The title-bar right icon opens settings for a result; a returned device replaces the shown one,
 * and a returned delete flag closes the screen. The other buttons open history, with category and
 * devNo, and a help page.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 光照
 */
public class LisActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request code for the settings screen; onActivityResult checks only resultCode, not this
     * value.
     */
    private static final int REQUESTCODE = 0x6e;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.iv_pmstatus)
    ImageView ivPmstatus;
    @BindView(R.id.tv_updatetime)
    TextView tvUpdatetime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ct_content)
    ConstraintLayout ctContent;
    /**
     * Offline overlay, hidden only when the device reports connected == 1.
     */
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Current device. It is replaced by the settings result, sent whole to settings, and its
     * category and devNo are sent to history.
     */
    private DeviceDateBean databean;


    /**
     * The time shown is the phone's time when this runs, not the reading's time. Bands: any value
     * up to 9, negatives included, is dark; 10 to 99 is low, 100 to 550 medium, and above 550
     * high. For example, 550 gives medium and 551 gives high.
     */
    private void setSwitch(DeviceObject deviceObject) {
        tvLight.setText(deviceObject.getLight() + "\tLux");
        tvUpdatetime.setText(TimeUtil.getTimeYMDHMS(System.currentTimeMillis()) + " 更新");
        if (deviceObject.getConnected() == 1) {
            includeOutline.setVisibility(View.GONE);
        } else {
            includeOutline.setVisibility(View.VISIBLE);
        }

        int statusnumber = deviceObject.getLight();

        /**
         * 光照等级
         * 0-9	暗
         * 10-99	低亮
         * 100-550	中亮
         * >550	高亮
         */
        if (statusnumber <= 9) {
            ivPmstatus.setImageResource(R.mipmap.lis_text_an);
            ivLight.setImageResource(R.mipmap.lis_an);
            ctContent.setBackgroundResource(R.mipmap.lis_bg_an);
        } else if (statusnumber > 9 && statusnumber <= 99) {
            ivPmstatus.setImageResource(R.mipmap.lis_text_di);
            ivLight.setImageResource(R.mipmap.lis_diliang);
            ctContent.setBackgroundResource(R.mipmap.lis_bg_di);
        } else if (statusnumber > 99 && statusnumber <= 550) {
            ivPmstatus.setImageResource(R.mipmap.lis_text_zhong);
            ivLight.setImageResource(R.mipmap.lis_zhongliang);
            ctContent.setBackgroundResource(R.mipmap.lis_bg_zhong);
        } else if (statusnumber > 550) {
            ivPmstatus.setImageResource(R.mipmap.lis_text_gao);
            ivLight.setImageResource(R.mipmap.lis_gaoliang);
            ctContent.setBackgroundResource(R.mipmap.lis_bg_gao);
        }
    }


    /**
     * If the JSON fails to parse into a bean, nothing is shown. Id 0 takes the title from the
     * category name, and any other id from the device name.
     */
    @Override
    protected void initData() {
        String jsonstring = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(jsonstring, DeviceDateBean.class);
        LogUtils.d("数据==" + jsonstring);
        if (databean != null) {
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }

    }

    /**
     * The right title image is made visible here; its clicks arrive in onViewClick by its view id.
     */
    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, tvHistory, tvHelp);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                String jsonstring = JsonUtils.parseBeantojson(databean);
                intent.putExtra("data", jsonstring);
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_history:
                Intent intent1 = new Intent(this, LisHistoryActivity.class);
                intent1.putExtra("category", databean.getCategory());
                intent1.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent1);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    /**
     * Only RESULT_OK is handled. finish() does not return, so the returned data is still parsed
     * and shown after a delete. Here the title always uses devName, and homeId 0 switches the icon
     * to the add image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //设置完成回调刷新名称等
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            String jsonstring = data.getStringExtra("data");
            databean = JsonUtils.parseJsonToBean(jsonstring, DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getDevName());
                if (databean.getHomeId() == 0) {
                    //去注册
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
                setSwitch(databean.getDeviceObject());
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(int flag, Object object) {

    }

    @Override
    public void onfailed(int flag, String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_lis;
    }

}
