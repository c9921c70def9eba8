/*
 * Runs the screen that searches for nearby unprovisioned mesh devices. A rotating image and a
 * countdown of length 30 run while the presenter is asked to scan, first after 1 second and then
 * every 5 seconds through the handler. The first device reported to onDeviceFound stops the
 * rotation and navigates to the scan-result destination. If the countdown reaches zero while the
 * fragment is shown and no device was stored, timeOut opens BluetoothActivity. The lifecycle
 * methods share isShow and isCountdownPaused so the countdown stops while paused and resumes
 * afterwards, and sticky EventBus events restart the scan.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.mesh.scan.BluetoothActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.MeshDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.MeshDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMeshScanFragment extends BaseMVPFragment<MeshDataContract.View, MeshDataPresenter> implements MeshDataContract.View {
    public static final String className = "AddMeshScanFragment";
    private static final String TAG = AddMeshScanFragment.className;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.cbt_time)
    CountdownButtonNumber cbtTime;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    /**
     * isShow is set to true in onStart and onResume and to false in onPause. The countdown's end
     * only leads to timeOut while it is true.
     */
    private boolean isShow;
    private boolean isCountdownPaused;
    /**
     * Holds at most one device, because only the first non-null device passes the isFirstFind
     * check. timeOut decides by its size.
     */
    private List<ProvisioningDevice> unProvisionedDevices = new ArrayList<>();
    private boolean isFirstFind = true;
    // Repeats the mesh scan every 5 seconds
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            myPresenter.startScanMesh();
            // Each message schedules the next one, so the loop continues until message 0 is
            // removed in initData or onDestroyView.
            handler.sendEmptyMessageDelayed(0, 5000);
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_mesh_scan;
    }

    @Override
    public MeshDataPresenter initPresenter() {
        return new MeshDataPresenter(this);
    }

    @Override
    protected void initView() {
        // initView runs again on every BoxDetailShuaXin event. This check keeps the fragment from
        // registering twice, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleMiddle.setText(getString(R.string.string_nearby_ble_device));
        unProvisionedDevices.clear();
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty-string MessageWrap is posted to subscribers before the activity
                // finishes.
                EventBus.getDefault().post(new EventBuss.MessageWrap(""));
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        setImageAnimation();
        // Removing any pending message 0 first means repeated initData calls from the events below
        // never start a second scan loop. The first scan then runs 1 second later.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void setImageAnimation() {
        //初始化动画
        Animation animationImg = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_findgateway);
        LinearInterpolator interpolatorImg = new LinearInterpolator();//是指变化率是固定的
        animationImg.setInterpolator(interpolatorImg);
        //开始执行动画
        ivAnimation.startAnimation(animationImg);
        // Sets the countdown length to 30. The listener below receives the remaining value and
        // acts only when it is 0 or less.
        cbtTime.setLength(30);
        cbtTime.start();
        cbtTime.setCountdownTimeListener(new CountdownButtonNumber.CountdownTimeListener() {
            @Override
            public void countdownTime(long l) {
                // Clearing ivAnimation's animation at zero also tells onPause that the countdown
                // has finished, so onResume does not restart it.
                if (l <= 0) {
                    cbtTime.clearAnimation();
                    ivAnimation.clearAnimation();
                    // If the fragment is paused when the countdown ends, isShow is false and
                    // nothing is opened.
                    if (isShow) {
                        timeOut();
                    }
                }
            }
        });
    }

    /**
     * As a sticky subscriber, it also receives a BoxDetailShuaXin posted before registration, as
     * soon as the fragment registers. It resets the title and list and restarts the rotation,
     * countdown and scan loop.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.BoxDetailShuaXin bean) {
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(int code, Object object) {

    }

    @Override
    public void onfailed(int code, String msg) {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(className + "onStart() ：Fragment对用户可见的时候调用，前提是Activity已经started。。");
        isShow = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
        // The countdown restarts only if onPause found the rotation still running, meaning the
        // countdown had not ended and no device had been found.
        if (isCountdownPaused) {
            isCountdownPaused = false;
            cbtTime.start();
        }
    }

    @Override
    public void onBindProcess(Object o) {

    }

    @Override
    public void onBindComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing message 0 ends the rescan loop. The handler is kept so initData can start the
        // loop again when the view is recreated.
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(className + "onPause()：Fragment和用户之前不可交互时会调用。");
        isShow = false;
        // The countdown stops while the fragment is paused, so the timeout cannot fire unseen.
        // It starts again in onResume if it was still running (its animation is cleared once it
        // ends or a device is found).
        isCountdownPaused = ivAnimation.getAnimation() != null;
        cbtTime.stopTimer();
    }

    /**
     * Unlike the BoxDetailShuaXin handler, this one restarts only the rotation, countdown and scan
     * loop. The title, the list and the back button are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.getTure bean) {
        initData();
    }

    @Override
    public void onDeviceFound(Object deviceInfo) {
        ProvisioningDevice device = (ProvisioningDevice) deviceInfo;
        // Only the first non-null device is handled. isFirstFind is never set back to true in this
        // class, so later reports are ignored.
        if (device != null && isFirstFind) {
            isFirstFind = false;
            unProvisionedDevices.add(device);
            // The countdown keeps running, but when it ends, timeOut sees one stored device and
            // does nothing.
            ivAnimation.clearAnimation();
            Navigation.findNavController(activity, R.id.nav_one_fragment).navigate(R.id.scan_result);
        }
    }

    @Override
    public void timeOut() {
        // BluetoothActivity opens only if no device was stored before the countdown ended.
        if (unProvisionedDevices.size() == 0) {
            MeshLogger.e("-----------time---out");
            mContext.startActivity(new Intent(mContext, BluetoothActivity.class));
        }
    }
}
