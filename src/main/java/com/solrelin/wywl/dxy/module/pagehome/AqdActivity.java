/*
 * Shows one air-quality device's latest readings, received as a JSON Intent extra under "data" and
 * parsed into a DeviceDateBean that becomes the screen's state. initData parses it and sets the
 * title, and setSwitch turns its DeviceObject into reading texts, an offline overlay and a PM2.5
 * level image and background. The title's right image opens device settings for a result;
 * onActivityResult either closes the screen after a deletion or re-renders from the returned JSON.
 * Other clicks open the day-by-day history, passing category and device number, or an offline help
 * page.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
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

public class AqdActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{
    @BindView(R.id.iv_qipao)
    ImageView ivQipao;
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.iv_pmstatus)
    ImageView ivPmstatus;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_jq)
    TextView tvJq;
    @BindView(R.id.tv_co2)
    TextView tvCo2;
    @BindView(R.id.tv_tvoc)
    TextView tvTvoc;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_updatetime)
    TextView tvUpdatetime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ct_content)
    ConstraintLayout ctContent;
    @BindView(R.id.include_outline)
    View includeOutline;
    /**
     * Current device state; it is replaced wholesale on a settings result and serialized back to
     * JSON when settings are opened.
     */
    private DeviceDateBean databean;
    /**
     * Request code passed when opening DeviceSettingActivity for a result.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * The presenter view callbacks stay empty because this class makes no presenter request; all
     * data comes from the Intent.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestCode, Object data) {

    }

    @Override
    public void onfailed(int code, String message) {

    }



    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_aqd;
    }


    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("data");
        // If parsing yields null, the guard below skips all rendering and the layout keeps its
        // default texts.
        databean = JsonUtils.parseJsonToBean(json, DeviceDateBean.class);
        LogUtils.d("数据=="+json);
        if (databean != null) {
            // An id of 0 titles the screen with the category name, any other id with the device's
            // own name.
            if (databean.getId()==0){
                titleBar.titleMiddle.setText(databean.getCategoryName());
            }else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }

            setSwitch(databean.getDeviceObject());
        }

    }

    /**
     * Fills every reading, the update stamp and the offline overlay, then picks the PM2.5 level
     * art; called on first load and again after each settings result.
     */
    private void setSwitch(DeviceObject deviceobject){

        // Temperature and humidity are divided by 100 before display.
        tvWd.setText(deviceobject.getTemperature()/100+"°C");
        tvSd.setText(deviceobject.getHumidity()/100+"%");
        tvJq.setText(deviceobject.getCH20()+"ug/m³");
        tvCo2.setText(deviceobject.getCO2()+"ppm");
        tvTvoc.setText(deviceobject.getTVOC()+"ug/m³");
        tvPm10.setText(deviceobject.getPM100()+"ug/m³");
        tvPm25.setText(deviceobject.getPM25()+"\tug/m³");
        // The stamp is the phone's clock at render time, not a time reported by the device.
        tvUpdatetime.setText(TimeUtil.getTimeYMDHMS(System.currentTimeMillis())+" 更新");
        // A connected value of 1 hides the offline overlay; any other value shows it.
        if (deviceobject.getConnected()==1){
            includeOutline.setVisibility(View.GONE);
        }else {
            includeOutline.setVisibility(View.VISIBLE);
        }
        // An empty PM2.5 string skips the level art entirely; a non-empty one must be a plain
        // integer string, since parseInt throws otherwise.
        if (!TextUtils.isEmpty(deviceobject.getPM25())){
            int pmnum = Integer.parseInt(deviceobject.getPM25());
            // Bands by PM2.5 value: up to 35, 36 to 75, 76 to 115, 116 to 150, 151 to 250, above
            // 250; for example 80 fails the first two tests and takes the third branch.
            if (pmnum<=35){
                ivPmstatus.setImageResource(R.mipmap.aqd_text_you);
                ctContent.setBackgroundResource(R.mipmap.aqd_you_bg);
            }else if (pmnum>35&&pmnum<=75){
                ivPmstatus.setImageResource(R.mipmap.aqd_text_lh);
                ctContent.setBackgroundResource(R.mipmap.aqd_qd_bg);
            }else if(pmnum>75&&pmnum<=115){
                ivPmstatus.setImageResource(R.mipmap.aqd_text_qd);
                ctContent.setBackgroundResource(R.mipmap.aqd_qd_bg);
            }else if(pmnum>115&&pmnum<=150){
                ivPmstatus.setImageResource(R.mipmap.aqd_text_zd);
                ctContent.setBackgroundResource(R.mipmap.aqd_zd_bg);
            }else if(pmnum>150&&pmnum<=250){
                ivPmstatus.setImageResource(R.mipmap.aqd_text_zzd);
                ctContent.setBackgroundResource(R.mipmap.aqd_zzd_bg);
            }else if (pmnum>250){
                ivPmstatus.setImageResource(R.mipmap.aqd_text_yz);
                ctContent.setBackgroundResource(R.mipmap.aqd_yz_bg);
            }
        }
    }


    @Override
    protected void initView() {
        // Reveals the title's right image, which onViewClick treats as the settings entry.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        startAlphaAnimation();
        ViewUtils.setOnClickListeners(this,tvHistory,tvHelp);
    }

    /**
     * The title_image_right case sends the current bean as JSON to settings and waits for the
     * result handled in onActivityResult.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.title_image_right:
                Intent intent=new Intent(this,DeviceSettingActivity.class);
                intent.putExtra("data",JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent,REQUESTCODE);
                break;
            case R.id.tv_history:
                Intent intentd = new Intent(this, AqdHistoryActivity.class);
                intentd.putExtra("category",databean.getCategory());
                intentd.putExtra("devno",databean.getDevNo());
                UIUtils.startActivity(intentd);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a true "delete" extra means the device was removed, so this
        // screen closes instead of re-rendering.
        if (resultCode==RESULT_OK){
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete){//删除后 返回
                finish();
                return;
            }
            DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            databean=bean;
            if (databean!=null){
                titleBar.titleMiddle.setText(databean.getDevName());
                // A homeId of 0 switches the right image to the add icon, any other value to the
                // settings icon.
                if (databean.getHomeId()==0){
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                }else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
                setSwitch(databean.getDeviceObject());
            }
        }
    }

    /**
     * Pulses the bubble image: opacity goes from 1.0 to 0.2 over 2000 ms, then reverses, repeating
     * without end, so one full pulse takes 4 seconds.
     */
    public void startAlphaAnimation ()
    {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatMode(animation.REVERSE);
        animation.setRepeatCount(animation.INFINITE);
        ivQipao.startAnimation(animation);
    }
}
