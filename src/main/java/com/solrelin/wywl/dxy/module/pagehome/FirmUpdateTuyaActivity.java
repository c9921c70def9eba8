/*
 * Shows a running upgrade of one firmware module and polls its status until it ends. initData
 * reads the device id, module type and both versions from the intent, starts a looping slide
 * animation, asks the presenter to confirm the upgrade and schedules the first status poll 5 s
 * later. Each status reply either closes the screen with a toast or, through handler, schedules
 * the next poll, giving up after the 58th.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.TuyaUpdateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class FirmUpdateTuyaActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_version_now)
    TextView tvVersionNow;
    @BindView(R.id.tv_version_new)
    TextView tvVersionNew;
    @BindView(R.id.tv_updateing)
    TextView tvUpdateing;

    private String deviceId;
    private int moduleType;
    private String currentVersion;
    private String upgradeVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_firmupdatetuya;
    }

    //循环次数 58次大约是5分钟，定义超过5分钟就显示超时
    private int NUM = 0;
    /**
     * Latest status reply, replaced on each poll.
     */
    private TuyaUpdateBean tuyaUpdateBean;
    /**
     * Message 0 counts one poll and requests the status. The next message is scheduled only from
     * onSuccess or onfailed for reply 123, so at most one status request is pending at a time.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                NUM++;
                // NUM is counted as each request is sent, so when the 58th reply arrives NUM is 58
                // and the NUM < 58 checks stop polling.
                myPresenter.otaUpdateStatus(deviceId, moduleType);
            }
            return false;
        }
    });

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // -1 when the extra is missing; passed as is to both presenter calls.
        moduleType = getIntent().getIntExtra("moduleType", -1);
        currentVersion = getIntent().getStringExtra("current_version");
        upgradeVersion = getIntent().getStringExtra("upgrade_version");
        //开始升级动画
        startPopsAnimTrans(ivLoading, UIUtils.dip2px(210), 3000);
        //确认升级
        myPresenter.otaUpdateConfirm(deviceId, moduleType);
        tvVersionNow.setText("V" + currentVersion);
        tvVersionNew.setText("V" + upgradeVersion);
        tvUpdateing.setText("正在升级至V" + upgradeVersion + "，请稍后...");
        //每5s监听
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("升级中");
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onfailed(int requestCode, String errorStr) {
        // A failed status poll is counted like a reply still upgrading, so polling goes on until the 58th.
        if (requestCode == HttpConstants.CODE_OTACUPDATESTATUS) {
            if (NUM < 58) {
                handler.sendEmptyMessageDelayed(0, 5000);
            } else {
                UIUtils.showToast("升级超时,请重试");
                finish();
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // Status 0 or 3 counts as finished and 4 as failed; any other value counts as still
        // running.
        if (requestCode == HttpConstants.CODE_OTACUPDATESTATUS) {
            tuyaUpdateBean = (TuyaUpdateBean) obj;
            if (tuyaUpdateBean.getData().getUpgradeStatus() == 3 || tuyaUpdateBean.getData().getUpgradeStatus() == 0) {
                //升级完成
                UIUtils.showToast("固件升级完成");
                finish();
            } else if (tuyaUpdateBean.getData().getUpgradeStatus() == 4) {
                //不良状态
                UIUtils.showToast("固件升级异常");
                finish();
            } else {
                // Example: the first poll fires about 5 s after start and each next one 5 s after
                // the previous reply, so the timeout toast comes after roughly 58 × 5 s = 290 s
                // plus request time.
                if (NUM < 58) {
                    //继续监听
                    handler.sendEmptyMessageDelayed(0, 5000);
                } else {
                    UIUtils.showToast("升级超时,请重试");
                    finish();
                }
            }
        }
    }

    /**
     * Kept so a later call to startPopsAnimTrans can cancel the running animation before replacing
     * it.
     */
    private ObjectAnimator objectAnimator;

    /**
     * 加载图标循环平移动画
     */
    private void startPopsAnimTrans(ImageView view, float enddis, long duration) {
        view.getTranslationX();
        // Slides from 70 dp left of the resting position to enddis; with the call in initData that
        // is -70 dp to 210 dp over 3000 ms, restarting from the start on each of endless repeats.
        float[] values1 = new float[]{0 - UIUtils.dip2px(70), enddis};
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofFloat(view, "translationX", values1);

        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();

    }

    /**
     * Empty, so the presenter's loading callbacks show no dialog on this screen.
     */
    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }
}
