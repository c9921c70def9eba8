/*
 * Shows one device that has a power switch and a door-magnet sensor. It parses the device bean
 * passed in the "data" extra, draws the switch, card, power-feed and magnet states, and sends
 * on/off commands through HomeDataPresenter. The drawn state comes from a DeviceObject: first the
 * one inside the bean, then any posted on EventBus for the same device number. setSwitch is the
 * one method that redraws this state and records STATE. The power button reads STATE to pick its
 * command, so the command depends on the last state drawn. History and settings screens are opened
 * for a result, and that result can close this screen or update its title.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MAGActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request code for both the history screen and the device-settings screen. onActivityResult
     * never checks it, so both results take the same path.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_status)
    TextView tvStatus;// 状态；
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_mc)
    TextView tvMc;
    @BindView(R.id.tv_mcstatus)
    TextView tvMcstatus;
    @BindView(R.id.bt_open)
    Button btOpen;
    @BindView(R.id.bt_log)
    Button btLog;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_fix)
    TextView tvFix;
    private DeviceDateBean databean;
    /**
     * Sent as the "alarm" extra when the history screen is opened.
     */
    private String alarm = "mag";
    /**
     * Switch state as setSwitch last drew it: 1 when the device reports state 1, and 0 for any
     * other non-null state. It starts at 0 and keeps its old value when the device is offline or
     * its state is null.
     */
    private int STATE = 0;
    /**
     * Latest state of this device, replaced by matching EventBus events. While it is null, the
     * power button does nothing.
     */
    private DeviceObject deviceObject;// 设备数据的状态实体;


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter results are not applied here. The screen changes only when a DeviceObject event
     * for this device arrives.
     */
    @Override
    public void onSuccess(int type, Object data) {

    }

    @Override
    public void onfailed(int type, String error) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * A null or offline device shows the offline overlay and returns before any other view is
     * touched, which is why the checks below can dereference deviceObject. Each nested value
     * (state, card, power-feed flag, magnet) is null-checked first, and a null leaves its views as
     * they were.
     */
    private void setSwitch(DeviceObject deviceObject) {
        if (deviceObject != null && deviceObject.getConnected() == 1) {
            includeOutline.setVisibility(View.GONE);
        } else {// 设备掉线了
            includeOutline.setVisibility(View.VISIBLE);
            return;
        }
        if (deviceObject.getState() != null) {
            // 判断开关的状态,开为1，关闭为0；
            if (deviceObject.getState() == 1) {
                STATE = 1;// 开
                // setCompoundDrawables draws with the drawable's own bounds, so each drawable
                // first gets bounds of its minimum size. Without this its bounds are empty and
                // nothing shows.
                Drawable mdrawable2 = getResources().getDrawable(R.mipmap.mag_open);
                mdrawable2.setBounds(0, 0, mdrawable2.getMinimumWidth(), mdrawable2.getMinimumHeight());
                btOpen.setCompoundDrawables(null, mdrawable2, null, null);
                btOpen.setText("断电");
                if (deviceObject.getCardSta() != null) {
                    // With a card inserted the button is drawn at half alpha. onViewClick refuses
                    // to cut power in this same case.
                    if (deviceObject.getCardSta() == 1) {// 插卡取电中
                        tvStatus.setText("插卡取电中");
                        ivStatus.setImageResource(R.mipmap.mag_ckqdz);
                        btOpen.setAlpha(0.5f);
                        Drawable mdrawable = getResources().getDrawable(R.drawable.dot_bg_blue_8);
                        mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
                        tvStatus.setCompoundDrawables(mdrawable, null, null, null);
                    } else {// 取电状态
                        ivStatus.setImageResource(R.mipmap.mag_qdz);
                        if (deviceObject.getTeleFlag() != null) {
                            // Example: state 1, card 0, flag 1 gives the blue dot. The same state
                            // and card with flag 0 gives the gray dot. Both set alpha back to 1.
                            if (deviceObject.getTeleFlag() == 1) {
                                tvStatus.setText("取电中");
                                btOpen.setAlpha(1f);
                                Drawable mdrawable = getResources().getDrawable(R.drawable.dot_bg_blue_8);
                                mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
                                tvStatus.setCompoundDrawables(mdrawable, null, null, null);
                            } else {
                                tvStatus.setText("取卡断电中");
                                btOpen.setAlpha(1f);
                                Drawable mdrawable = getResources().getDrawable(R.drawable.dot_bg_gray_8);
                                mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
                                tvStatus.setCompoundDrawables(mdrawable, null, null, null);
                            }
                        }

                    }
                }
            } else {
                // Any state other than 1, such as 0 or 2, is drawn as powered off and sets STATE
                // to 0, so the next click sends turn(1).
                STATE = 0;// 关闭
                tvStatus.setText("断电中");
                ivStatus.setImageResource(R.mipmap.mag_ddz);
                btOpen.setText("取电");
                btOpen.setAlpha(1f);
                Drawable mdrawable2 = getResources().getDrawable(R.mipmap.mag_close);
                mdrawable2.setBounds(0, 0, mdrawable2.getMinimumWidth(), mdrawable2.getMinimumHeight());
                btOpen.setCompoundDrawables(null, mdrawable2, null, null);

                Drawable mdrawable = getResources().getDrawable(R.drawable.dot_bg_gray_8);
                mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
                tvStatus.setCompoundDrawables(mdrawable, null, null, null);

            }

        }
        if (deviceObject.getMagneticSta() != null) {// 门磁状态
             // A magnet value of 0 shows the open text, and every other non-null value shows the
             // closed text.
             if (deviceObject.getMagneticSta() == 0) {
                    tvMcstatus.setText("开");
             } else {// 关闭
                    tvMcstatus.setText("关");
             }
        }


    }

    /**
     * @Description : 开关控制
     */
    private void turn(int state) {
        LogUtils.d("开关控制===================" + state);
        // Sends the command "turn" with a JSON form of a map holding the single key "state".
        // databean is non-null here because deviceObject, which the only caller checks, is only
        // ever assigned while databean is set.
        Map<String, Object> parms = new HashMap<>();
        parms.put("state", state);

        myPresenter.control(databean.getDevNo(), "turn", JsonUtils.parseBeantojson(parms));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_mag;
    }

    @Override
    protected void initData() {
        btLog.setOnClickListener(this);
        btOpen.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. Until databean is parsed a few lines
        // below, the subscriber ignores every event.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        String content = getIntent().getStringExtra("data");
        LogUtils.d("data =============" + content);
        databean = JsonUtils.parseJsonToBean(content,
                DeviceDateBean.class);
        if (databean != null) {
            // Both branches set the same settings icon. Only the title differs: the category name
            // when homeId is 0, the device name otherwise.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getCategoryName());// 显示类别名称
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());// 显示设备的名称
            }

            // 设备对象；
            deviceObject = databean.getDeviceObject();
            setSwitch(deviceObject);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.bt_log://历史记录；
                intent = new Intent(this, In4HistoryActivity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                intent.putExtra("alarm", alarm);
                UIUtils.startActivityForResult(intent, REQUESTCODE);

                break;

            case R.id.bt_open://断电或取电;
                // No device state exists yet, so no command is sent.
                if (deviceObject == null) {
                    break;
                }
                // 有卡取电中，不能断电
                if (deviceObject.getState() != null && deviceObject.getCardSta() != null
                        && deviceObject.getState() == 1 && deviceObject.getCardSta() == 1) {
                    UIUtils.showToast("插卡取电中，无法断电");
                    break;
                }

                // STATE is not changed here. It is updated only when setSwitch redraws from a new
                // DeviceObject, so each click inverts the state last drawn.
                if (STATE == 0) {
                    turn(1);
                } else {
                    turn(0);
                }
                break;
            case R.id.tv_help://故障帮助
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            case R.id.title_image_right://设备设置
                intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            boolean boo = data.getBooleanExtra("delete", false);
            // finish only schedules closing, so the bean is still reparsed and the title updated
            // below.
            if (boo) {
                finish();
            }
            // Only the bean and the title change here. deviceObject and the switch views keep
            // their current state.
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"),
                    DeviceDateBean.class);
            LogUtils.d("==================" + JsonUtils.parseBeantojson(databean));
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + MAGActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        // Events are matched on device number. Events for other devices, and any that arrive
        // before databean is parsed, are ignored.
        if (databean != null && databean.getDevNo().equals(deviceObject.getDevno())) {
            this.deviceObject = deviceObject;
            setSwitch(deviceObject);
        }
    }
}
