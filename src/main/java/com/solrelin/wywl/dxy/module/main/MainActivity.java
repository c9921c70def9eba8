/*
 * Hosts the main screen, where a bottom RadioGroup switches between four fragments that share one
 * container. Each fragment is created the first time its tab is picked and is afterwards only
 * hidden or shown. The activity also binds the MQTT service, schedules an update check ten seconds
 * after initView, and listens on EventBus for forced re-login, new-home and push-message events. A
 * push invitation is shown at once as an accept/refuse dialog when the activity is in front, or
 * kept in mainjPushData for onResume. When the server accepts an answer sent from the dialog, a
 * NewHome event is posted, which sets CHANGEHOME so the next onResume returns to the home tab.
 */
package com.solrelin.wywl.dxy.module.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huhushengdai.tool.crash.CrashLogHandler;
import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.MQTT.MyServiceConnection;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.bean.RLogin;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.fragment.DataFragment;
import com.solrelin.wywl.dxy.module.fragment.HomeDXYFragment;
import com.solrelin.wywl.dxy.module.fragment.MineFragment;
import com.solrelin.wywl.dxy.module.fragment.WorkOrderFragment;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;
import com.solrelin.wywl.dxy.module.pagemine.MessaAlarmActivity;
import com.solrelin.wywl.dxy.service.PushData;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.FileUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.UpdateAppManager;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Public and static, so these refer to the views of whichever MainActivity was created most
     * recently.
     */
    public static RadioButton rb_main_HomePage;
    public static ImageView rbMainOpenvoice;
    /**
     * Set in onCreate and returned by getContext; the delayed update check builds its
     * UpdateAppManager from it.
     */
    private static Context mContext;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long exitTime = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private RadioButton rbMainDingdan;
    /**
     * Tab index 0 to 3 (home, work order, data, mine), set by the radio listener and used to pick
     * currentFragment.
     */
    private int currentIndex = 0;
    private RadioGroup main_radio;
    private Fragment currentFragment; // 记录当前显示的fragment
    private HomeDXYFragment ConstantData;
    private WorkOrderFragment workOrderFragment;
    private DataFragment dataFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    /**
     * Set by the NewHome event and consumed in onResume, which switches back to the home tab and
     * clears it.
     */
    private boolean CHANGEHOME;

    /*
     * 双击退出
     */
    public void exit() {
        // Exits only on a second press within 2000 ms: with exitTime 0 the first press always
        // shows the hint and stores its time t, a press at t + 1500 then finishes every activity,
        // and a press at t + 2500 shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UIUtils.showToast(UIUtils.getString(this, R.string.pressoncemore));
            exitTime = System.currentTimeMillis();
        } else {
            ActivityManageUtils.finishAll();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        //连接MQTTservice
        serviceConnection = new MyServiceConnection();
        Intent intent = new Intent(MainActivity.this, MQTTService.class);
        // The service is bound through the UIUtils context, and onDestroy unbinds through that
        // same context with this same connection object, so both calls must keep using matching
        // objects.
        UIUtils.getContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);


    }

    @Override
    public void initView() {
        //检测本地是否存在安装包
        if (!TextUtils.isEmpty(SPutils.get("dowonloadpath"))) {
            // A stored download path means an installer file was saved earlier; it is logged and
            // deleted at startup.
            LogUtils.e("删除之前的安装包" + SPutils.get("dowonloadpath"));
            FileUtils.rmoveFile(SPutils.get("dowonloadpath"));
        }

        //延时检测app是否需要更新
        handler.sendEmptyMessageDelayed(1, 10000);

    }


    private MyServiceConnection serviceConnection;

    /**
     * Runs the update check when message 1 arrives, which initView posts with a 10000 ms delay;
     * the check uses mContext, and onDestroy removes any message still pending.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                new UpdateAppManager(mContext).getUpdateMsg(TAG, false, null);
            }
            return false;
        }
    });

    private CrashLogHandler.AfterCrashLog afterCrashLog = new CrashLogHandler.AfterCrashLog() {
        @Override
        public void crashChildThread() {
            Log.e("BaseApp", "子线程崩溃");
        }

        @Override
        public void crashMainThread() {
            //主线程崩溃后重新启动应用
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then nothing is restarted.
            if (launchIntent == null) {
                return;
            }
            // CLEAR_TOP makes an already running launch activity come to the top by finishing the
            // activities above it in its task.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
    };

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        switch (id) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从权限设置页面跳回
        if (requestCode == 1025) {
            // Reached only for request code 1025, the return from the permission settings page;
            // the result code is ignored and the current grant state of audio recording and the
            // calendar group decides the toast.
            if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO) || !XXPermissions.isGranted(this, Permission.Group.CALENDAR)) {
                UIUtils.showToast("用户没有在权限设置页授予权限");
            } else {
                UIUtils.showToast("用户已经在权限设置页授予了定位权限");
            }
        } else {
            //当调用碎片本身起的意图后，碎片没有开启activity，而是把开启任务交给了本该负责的activity
            if (resultCode == RESULT_OK) {
                // Other request codes reach here only on RESULT_OK and are forwarded to the
                // visible tab fragment; with no current fragment the result is dropped.
                if (currentFragment != null) {
                    LogUtils.d("==========================");
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // SplashActivity routes to this screen only when this exact value is stored under
        // ISPASSWORD, so the string must stay the same in both places.
        SPutils.put("ISPASSWORD", "已设置密码");
        mContext = this;

        //获取管理者
        fragmentManager = getSupportFragmentManager();
        main_radio = (RadioGroup) findViewById(R.id.rg_main_radio);
        rb_main_HomePage = (RadioButton)findViewById(R.id.rb_main_HomePage);
        rbMainOpenvoice = (ImageView)findViewById(R.id.rb_main_openvoice);
        // The home button is checked before radioCheckedChange installs the listener, so no
        // listener call happens here, and the transaction below adds the home fragment instead.
        rb_main_HomePage.setChecked(true);
        rbMainOpenvoice.setOnClickListener(this);
        //设置监听
        radioCheckedChange();
        // Creating the home fragment here also sets ConstantData, so the radio listener later only
        // shows it instead of adding a second copy.
        ConstantData = new HomeDXYFragment();
        //替换界面
        //开启事务
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //执行添加操作
        fragmentTransaction.add(R.id.fl_main_container, ConstantData);
        currentFragment = ConstantData;
        //提交事务
        fragmentTransaction.commit();
        //捕捉app在后台时点击通知栏回来的信息
        String extras1 = getIntent().getStringExtra("extras");
        // A non-null extras string comes from a notification tapped while the app was in the
        // background; category homeInvitation sets the flag that onResume turns into one visit to
        // the message page.
        if (extras1 != null) {
            String category = JsonUtils.getFieldValue(extras1, "category");
            if (category.equals("homeInvitation")) {
                homeInvitation = true;
            }

        }

    }

    private boolean homeInvitation;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.clear();//清空
        EventBus.getDefault().unregister(this);
        //退出时断开连接
        if (serviceConnection != null) {
            UIUtils.getContext().unbindService(serviceConnection);
            LogUtils.d("解绑SerVice");
        }
        if (handler != null) {
            // Removing pending messages cancels an update check that is still waiting; the field
            // is then set to null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    //按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press calls exit and skips super; repeats from a held
        // key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    //当又账号在别处登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(RLogin rLogin) {
        LogUtils.d("重新登录");
        UIUtils.showToast("认证信息失效,请重新登录");
        // The stored user is cleared, then LoginActivity is started and all tracked activities are
        // finished.
        SPutils.clearUser();
        UIUtils.startActivity(LoginActivity.class);
        ActivityManageUtils.finishAll();
    }

    private PushData mainjPushData;
    private SignDialog signDialog;
    /**
     * True between onResume and onPause; decides whether an incoming invitation is shown at once
     * or left for onResume.
     */
    private boolean isFront = false;


    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //弹出邀请弹框
        if (mainjPushData != null && "homeInvitation".equals(mainjPushData.getExtra().getCategory())) {
            // Reached only for a homeInvitation push stored while the activity was not in front:
            // type 0 shows the dialog, which clears mainjPushData, and any other type opens the
            // message page with type 1 and clears it here.
            if (mainjPushData.getType() == 0) {
                showInvitation(mainjPushData.getContent(), mainjPushData.getExtra().getEventId());
            } else {
                Intent intent = new Intent(this, MessaAlarmActivity.class);
                intent.putExtra("type", 1);
                UIUtils.startActivity(intent);
                mainjPushData = null;
            }

        }
        //在app后台时点击了通知消息才回调至此
        if (homeInvitation) {
            // The flag is cleared after use, so the message page opens only once for the launch
            // intent.
            LogUtils.d("====================进消息页面吧");
            Intent intent = new Intent(this, MessaAlarmActivity.class);
            intent.putExtra("type", 1);
            UIUtils.startActivity(intent);
            homeInvitation = false;
        }
        if (CHANGEHOME) {
            // If home is not already checked, this triggers the radio listener, which hides the
            // other tabs and shows the home fragment.
            rb_main_HomePage.setChecked(true);
            CHANGEHOME = false;
        }
        isFront = true;
    }

    /**
     * 新建家
     *
     * @param newHome
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(NewHome newHome) {
        LogUtils.d("新建家操作-切换到新家回到首页");
        CHANGEHOME = true;
    }


    /**
     * MessaFragment 消息列表点击回调
     *
     * @param jPushData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(PushData jPushData) {
        LogUtils.d("====================接收了一次");
        LogUtils.d("JPushData==" + JsonUtils.parseBeantojson(jPushData));

        mainjPushData = jPushData;
        // The event is always stored; it is shown now only for type 0 while the activity is in
        // front, and otherwise onResume picks it up.
        if (mainjPushData.getType() == 0 && isFront) {
            showInvitation(mainjPushData.getContent(), mainjPushData.getExtra().getEventId());
        }

    }

    /**
     * 弹出时间邀请弹框
     *
     * @param con
     * @param eventId
     */
    private void showInvitation(String con, String eventId) {
        // Any open dialog is dismissed first, so at most one invitation dialog is visible.
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(con)
                .setLeftText("不接受")
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        accessive(eventId, "refuse");
                    }
                })
                .setRightText("接受")
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        accessive(eventId, "ok");
                    }
                })
                .create();
        signDialog.show();
        // Clearing the stored push keeps onResume from showing the same invitation again.
        mainjPushData = null;
    }

    private void accessive(String eventId, String accessive) {
        // Sends the user's answer, refuse or ok, for eventId; on failure the error text passed to
        // the callback is shown as a toast.
        RetrofitManager.getInstance().invitationConfirm(eventId, accessive).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onFailure(int code, String error) {
                UIUtils.showToast(error);
            }

            @Override
            public void onSuccess(CommonBean result) {
                // This activity subscribes to NewHome itself, so success sets CHANGEHOME and the
                // next onResume returns to the home tab.
                EventBus.getDefault().post(new NewHome());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 侦听底部按钮
     */
    private void radioCheckedChange() {
        main_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change builds one transaction: hide every fragment created so far, then add
                // the chosen one on first use or show it, and commit.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                //隐藏所有的fragment
                hideAllFragment(fragmentTransaction);
                switch (checkedId) {
                    case R.id.rb_main_HomePage:
                        currentIndex = 0;
                        if (ConstantData == null) {
                            ConstantData = new HomeDXYFragment();
                            fragmentTransaction.add(R.id.fl_main_container, ConstantData);
                        } else {
                            fragmentTransaction.show(ConstantData);
                        }
                        break;
                    case R.id.rb_main_workorder:

                        currentIndex = 1;
                        if (workOrderFragment == null) {
                            workOrderFragment = new WorkOrderFragment();
                            fragmentTransaction.add(R.id.fl_main_container, workOrderFragment);
                        } else {
                            fragmentTransaction.show(workOrderFragment);
                        }
                        break;

                    case R.id.rb_main_fenlei:
                        currentIndex = 2;
                        if (dataFragment == null) {
                            dataFragment = new DataFragment();
                            fragmentTransaction.add(R.id.fl_main_container, dataFragment);
                        } else {
                            fragmentTransaction.show(dataFragment);
                        }
                        break;
                    case R.id.rb_main_mine:
                        currentIndex = 3;
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                            fragmentTransaction.add(R.id.fl_main_container, mineFragment);
                        } else {
                            fragmentTransaction.show(mineFragment);
                        }
                        break;

                }
                // Maps currentIndex to its fragment; for example, the first tap on the work order
                // button adds a new WorkOrderFragment, sets the index to 1 and makes it
                // currentFragment, which onActivityResult then forwards results to.
                currentFragment = currentIndex == 0 ? ConstantData : currentIndex == 1 ? workOrderFragment : currentIndex == 2 ? dataFragment : mineFragment;
                //提交事务
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * 隐藏所有的fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Fragments are created lazily, so tabs never opened are still null and are skipped.
        if (ConstantData != null) {
            fragmentTransaction.hide(ConstantData);
        }
        if (workOrderFragment != null) {
            fragmentTransaction.hide(workOrderFragment);
        }

        if (dataFragment != null) {
            fragmentTransaction.hide(dataFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }


    }

    /**
     * Null until a MainActivity has run onCreate, and afterwards the most recently created
     * instance.
     */
    public static Context getContext() {
        return mContext;
    }

}
