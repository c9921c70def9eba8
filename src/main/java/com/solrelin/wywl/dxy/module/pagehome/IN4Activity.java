/*
 * Shows one device's live status on a detail screen and counts how often it was triggered today.
 * The device JSON arrives in the launching intent's "data" extra and is parsed in initView into
 * databean, which setSwitch, the click handler, onResume and the event handler all read. setSwitch
 * redraws the status from three sources: the initial object, an edited device returned by another
 * screen, and DeviceObject events posted on the EventBus for the same device number. Each onResume
 * asks the presenter for today's state statistics, and onSuccess turns the entry that matches
 * alarm into the trigger count.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.GroupValue;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IN4Activity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Device parsed from the intent or from a returned result. Several methods dereference it
     * without a null check, so they depend on a successful parse.
     */
    private DeviceDateBean databean;
    /**
     * Holds the last matched count. It is reset to 0 on each refresh, so it stays 0 when no entry
     * matches alarm.
     */
    private int ALLNUM;

    /**
     * One request code serves both the settings screen and the history screen; onActivityResult
     * never inspects it.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.tv_todaynum)
    TextView tvTodaynum;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * State value that counts as triggered. It starts as "1" and, while the device is online, is
     * replaced by the ioTriggerType field of devParams. It is sent to the history screen and used
     * to pick the statistics entry.
     */
    private String alarm = "1";

    /**
     * Redraws the status from bean, while category and trigger type come from databean. When
     * connected == 1, the offline overlay hides and the image follows a per-category rule.
     * Otherwise the overlay shows, and only GSMS1, GGIS1 and GGFS1 get the normal image, so other
     * categories keep whatever image they had before.
     */
    private void setSwitch(DeviceObject bean) {
        // The timestamp shows when the screen was redrawn, not when the device reported.
        tvTime.setText(TimeUtil.getTimeYMDHMS(System.currentTimeMillis()) + " 更新");
        if (bean != null && bean.getConnected() == 1) {
            includeOutline.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(databean.getDevParams())) {
                // alarm is refreshed only on this online path, so while the device is offline the
                // previous value stays in use.
                alarm = JsonUtils.getFieldValue(databean.getDevParams(), "ioTriggerType");
            } else {
                alarm = "1";
            }
            if (databean.getCategory().equals("GSMS1")) {
                // String concatenation turns the value, null included, into text. A null sensor
                // reading becomes "null" and so shows the normal image.
                if (("" + bean.getSmokeSensor()).equals("alarm")) {
                    ivStatus.setImageResource(R.mipmap.gsmalarm);

                } else {
                    ivStatus.setImageResource(R.mipmap.gsmnormal);
                }
                // These categories hide the daily count; only the default branch shows it.
                tvTodaynum.setVisibility(View.INVISIBLE);
            } else if (databean.getCategory().equals("GGIS1")) {
                if (("" + bean.getGasSensor()).equals("alarm")) {
                    ivStatus.setImageResource(R.mipmap.gsmalarm);

                } else {
                    ivStatus.setImageResource(R.mipmap.gsmnormal);
                }
                tvTodaynum.setVisibility(View.INVISIBLE);
            } else if (databean.getCategory().equals("GGFS1")) {
                if (("" + bean.getGasSensor()).equals("alarm")) {
                    ivStatus.setImageResource(R.mipmap.gsmalarm);

                } else {
                    ivStatus.setImageResource(R.mipmap.gsmnormal);
                }
                tvTodaynum.setVisibility(View.INVISIBLE);
            } else {
                // Other categories compare the raw state with alarm. For example, state 1 with
                // alarm "1" gives "1".equals("1") and the alarm image.
                if (("" + bean.getState()).equals(alarm)) {
                    ivStatus.setImageResource(R.mipmap.in4alarm);
                } else {
                    ivStatus.setImageResource(R.mipmap.in4normal);
                }
                tvTodaynum.setVisibility(View.VISIBLE);

            }


        } else {
            if (databean.getCategory().equals("GSMS1")) {
                ivStatus.setImageResource(R.mipmap.gsmnormal);
                tvTodaynum.setVisibility(View.INVISIBLE);

            } else if (databean.getCategory().equals("GGIS1")) {
                ivStatus.setImageResource(R.mipmap.gsmnormal);
                tvTodaynum.setVisibility(View.INVISIBLE);

            } else if (databean.getCategory().equals("GGFS1")) {
                ivStatus.setImageResource(R.mipmap.gsmnormal);
                tvTodaynum.setVisibility(View.INVISIBLE);

            }
            includeOutline.setVisibility(View.VISIBLE);

        }

    }


    @Override
    protected void initData() {
        tvHistory.setOnClickListener(this);
        tvHelp.setOnClickListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_in4;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so DeviceObject events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        String data = getIntent().getStringExtra("data");
        LogUtils.d("RGB =============" + data);
        // A null parse result skips the title and status setup below.
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        if (databean != null) {
            // A homeId of 0 titles the screen with the category name, and any other value with the
            // device name. Both branches use the same settings icon.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());

        }
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                // The settings screen receives the current device as JSON in the same "data" extra
                // this screen reads.
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;


            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);

                break;

            case R.id.tv_history:

                intent = new Intent(this, In4HistoryActivity.class);
                // Passes the alarm value last set by setSwitch, or the default "1" if setSwitch
                // never ran the online path.
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                intent.putExtra("alarm", alarm);
                UIUtils.startActivityForResult(intent, REQUESTCODE);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from either launched screen is handled here the same way.
        if (resultCode == RESULT_OK) {
            // finish does not end this method, so a returned device is still parsed and drawn
            // before the screen closes.
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            DeviceDateBean parsed = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            LogUtils.d("==================" + JsonUtils.parseBeantojson(parsed));
            if (parsed != null) {
                // Only a parsable result replaces databean; otherwise the old device and its
                // display stay as they were.
                databean = parsed;
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);

                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);

                }
                setSwitch(databean.getDeviceObject());
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) {
        LogUtils.d("name=========" + IN4Activity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(event));
        // Delivered on the main thread, so setSwitch can touch views. Events whose device number
        // differs from the shown device are ignored.
        if (databean.getDevNo().equals(event.getDevno())) {
            LogUtils.d("更改状态=" + event.getState());
            setSwitch(event);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the settings or history screen, so
        // the count is fetched again. The reply arrives through onSuccess.
        myPresenter.groupvaluestates(databean.getCategory(), databean.getDevNo(), "state", TimeUtil.getcurrentTime2());
    }

    @Override
    public void onSuccess(int flag, Object result) {
        // Results with any other flag are ignored.
        if (flag == HttpConstants.CODE_PAGESTATE) {
            GroupValue groupValue = (GroupValue) result;
            ALLNUM = 0;
            // Scans all entries and keeps the statistics of the last one whose statevalue equals
            // alarm. For example, entries ("0", 4) and ("1", 2) with alarm "1" give 2, which the
            // label then shows as today's count.
            for (int i = 0; i < groupValue.getData().size(); i++) {
                if (groupValue.getData().get(i).getStatevalue().equals(alarm)) {
                    ALLNUM = groupValue.getData().get(i).getStatistics();

                }

            }
            tvTodaynum.setText("今日触发: " + ALLNUM + "次");

        }
    }

    /**
     * A failure leaves the previous count on screen.
     */
    @Override
    public void onfailed(int flag, String result) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
