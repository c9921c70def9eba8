/*
 * Base for app screens: onCreate inflates the subclass layout, or a default page when getLayoutId
 * returns 0, styles the status bar, binds ButterKnife views, then runs init, initView and initData
 * in that order. A static field tracks the activity between onResume and onPause, and the loading
 * and mesh dialogs use it as their owner. The back key uses it to pick the screen to finish.
 * Clicks on the title bar's back button finish the activity, while other clicks routed to this
 * listener go to onViewClick. Key presses and permission results are passed on to fragments.
 */
package com.solrelin.wywl.dxy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.SplashActivity;
import com.solrelin.wywl.dxy.module.mesh.utils.BleDialog;
import com.solrelin.wywl.dxy.module.pagehome.UnlinehelpActivity;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.MultiLanguageUtils;
import com.solrelin.wywl.dxy.utils.StatusBarColorUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.LoadingDialog;
import com.solrelin.wywl.dxy.view.MeshLoadingDialog;
import com.solrelin.wywl.dxy.view.SignDialogUnline;

import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled by init from views found by id; a field stays null when the layout has no view with
     * that id.
     */
    protected TitleBar titleBar;
    // The same title bar, under the name some screens use.
    protected TitleBar titleBinding;
    /**
     * Set in onResume and cleared in onPause, so it is null between one screen's onPause and the
     * next screen's onResume.
     */
    private static BaseActivity mForegroundActivity;
    /**
     * Created lazily on the main handler by showLoaddialog, then dismissed and cleared in
     * onDestroy.
     */
    private LoadingDialog loadingDialog;
    private BleDialog bleDialog;
    private SignDialogUnline signDialog;
    /**
     * Mesh loading dialog, created by the first showMeshLoading call and cancelled, but kept for
     * reuse, by hideLoaddialog.
     */
    private MeshLoadingDialog dialog;

    protected abstract void initView();
    /**
     * 初始化事件
     */
    protected abstract void initData();
    /**
     * 处理点击事件
     *
     * @param view 控件
     */
    protected void onViewClick(View view) {

    }
    /**
     * 获得activity的前台视图
     *
     * @return 返回前台ActivityEntity,如果没有返回null
     */
    public static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }

    /**
     * 隐藏软键盘
     *
     * @param view 用于获取窗口token的控件
     */
    public void HideKeyboard(View view) {
        if (view != null) {
            // Only the window token of the given view is used, so any view attached to this window
            // works; a null view does nothing.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup of this activity goes through the context returned by
        // MultiLanguageUtils.
        super.attachBaseContext(MultiLanguageUtils.attachBaseContext(newBase));
    }

    public static class TitleBar {
        public View mBar;
        public RadioButton titleBack;
        public TextView titleMiddle;
        public TextView titleRight;
        public ImageView titleImageRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the activity, so the splash screen is
        // started; this activity still goes on with its own setup below.
        if (null != savedInstanceState) {
            // 被回收后重建时通过启动页重启app
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        // Registered here and removed again in onDestroy.
        ActivityManageUtils.addActivity(this);
        View view = getRootView();
        setContentView(view);
        //设置沉浸式状态栏
        StatusBarColorUtils.setTranslucent(this);
        StatusBarColorUtils.setTransparencyBar(this);
        //设置状态栏字体颜色
        StatusBarColorUtils.setStatusBarLightMode(this);
        // Binding needs the content view set just above, and init, initView and initData come
        // after it so subclasses can already use bound views and the title bar.
        ButterKnife.bind(this);
        init();
        initView();
        initData();
    }
    public View getRootView(){
        // A layout id of 0 means the subclass supplies no layout, so the shared default page is
        // inflated instead.
        if(getLayoutId()!=0){
            View rootView = View.inflate(this, getLayoutId(), null);
            return rootView;
        }else {
            View rootView = View.inflate(this, R.layout.page_default, null);
            return rootView;
        }
    }
    /**
     * Changes the opacity of the whole window: 1.0 leaves it opaque and 0.5 makes it half
     * transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * 获取layout布局
     *
     * @return layout布局Id
     */
    protected abstract int getLayoutId();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }

        ActivityManageUtils.removeActivity(this);
    }



    /**
     * titleBinding points to the same TitleBar object, so either name sees the same views.
     */
    public void init() {
        titleBar = new TitleBar();
        titleBinding = titleBar;
        titleBar.mBar = findViewById(R.id.common_title);
        titleBar.titleBack = findViewById(R.id.btn_back);
        titleBar.titleMiddle = findViewById(R.id.title_middle);
        titleBar.titleRight = findViewById(R.id.title_right);
        titleBar.titleImageRight = findViewById(R.id.title_image_right);


        // A listener is set only where the view exists, and its clicks reach onClick below.
        if (titleBar.titleBack != null)
            titleBar.titleBack.setOnClickListener(this);
        if (titleBar.titleRight != null) {
            titleBar.titleRight.setOnClickListener(this);
        }
        if (titleBar.titleImageRight != null) {
            titleBar.titleImageRight.setOnClickListener(this);
        }


        /// 获取状态栏高度
        int titleHeight;
        titleHeight = StatusBarColorUtils.getStatusHeight(this);
        /// ---  自适应状态栏高度 ---
        /// ---  设置标题栏的margin-top为状态栏高度 ---
        if (titleBar.mBar != null) {
            // Pushes the title bar down by the status bar height so it sits below the translucent
            // status bar; the cast needs the bar's parent to give margin layout params, and left,
            // right and bottom margins become 0.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleBar.mBar.getLayoutParams();
            lp.setMargins(0, titleHeight, 0, 0);
            titleBar.mBar.setLayoutParams(lp);
        }

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden through the title bar's window; if the layout has no title bar,
        // HideKeyboard receives null and does nothing.
        if (v.getId() == R.id.btn_back) {
            finish();
            //点击关闭键盘
            HideKeyboard(titleBar.mBar);
        } else {
            onViewClick(v);
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first fragment in the manager's list gets the key, and only when it is a
        // BaseFragment; its result is not checked, so the activity still handles the key
        // afterwards.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();// 取得Fragment实例
        if (fragmentList != null && fragmentList.size() >= 1) {
            // 获取BaseFragment
            Class<BaseFragment> clz = BaseFragment.class;
            // 如果继承自BaseFragment
            if (clz.isAssignableFrom(fragmentList.get(0).getClass())) {
                BaseFragment fragment = (BaseFragment) fragmentList
                        .get(0);
                fragment.onKeyDownChild(keyCode, event);
            }
        }
        // The back key closes the offline dialog and finishes whichever activity
        // getForegroundActivity reports, which is this one while it is resumed. It returns true so
        // the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissUnline();
            BaseActivity.getForegroundActivity().finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments == null){
            return;
        }
        // Each non-null fragment gets the result along with the super call above.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }
    @Override
    protected void onResume() {
        // Set before super.onResume and cleared in onPause.
        mForegroundActivity = this;
        super.onResume();
    }

    @Override
    protected void onPause() {
        mForegroundActivity = null;
        super.onPause();
    }
    /**
     * Posting to the main handler lets worker threads call this. The owner is whichever activity
     * is in the foreground when the runnable runs, and when there is none nothing is shown.
     */
    public void showLoaddialog() {
        //保证dialog是在主线程操做    有些页面在子线程里面调用这个对话框的
        UIUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mForegroundActivity != null) {
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(mForegroundActivity);
                    }
                    loadingDialog.setTitle("加载中");
                    if (!loadingDialog.isShowing())
                        loadingDialog.show();
                }
            }
        });
    }

    public void showLoaddialog(String message) {
        //保证dialog是在主线程操做    有些页面在子线程里面调用这个对话框的
        UIUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mForegroundActivity != null) {
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(mForegroundActivity);
                    }
                    // The title is set before the showing check, so a call while the dialog is
                    // already visible still replaces its text.
                    loadingDialog.setTitle(message);
                    if (!loadingDialog.isShowing())
                        loadingDialog.show();
                }
            }
        });
    }

    public void hideLoaddialog() {
        // Like the show methods, the loading dialog is closed on the main handler, after any
        // pending show. The mesh loading dialog is closed on the calling thread.
        LogUtils.i("loadingDialog = " + loadingDialog + ",is show = " + (null != loadingDialog && loadingDialog.isShowing()));
        UIUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != loadingDialog && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
        dismissMeshLoading();
    }

    /**
     * Runs on the calling thread. If no dialog exists yet and no activity is in the foreground, it
     * returns without showing anything. The title is only set when the dialog was hidden, so a
     * second call while it is showing keeps the old message.
     */
    public void showMeshLoading(String message){
        if (dialog == null) {
            if (mForegroundActivity == null) {
                return;
            }
            dialog = new MeshLoadingDialog(mForegroundActivity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.setLoadingTitle(message);
        }
    }

    private void dismissMeshLoading(){
        if (dialog != null){
            // cancel keeps the instance, so the next showMeshLoading shows the same dialog again.
            dialog.cancel();
        }
    }




    /**
     * Built once with this activity as owner and then reused: the left button only dismisses, and
     * the right one opens the Bluetooth system settings screen and then dismisses.
     */
    public void showBleEnableDialog() {
        if (null == bleDialog) {
            bleDialog = new BleDialog.Builder(this)
                    .setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bleDialog.dismiss();
                        }
                    })
                    .setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(enableBtIntent);
                            bleDialog.dismiss();
                        }
                    })
                    .create();
        }
        bleDialog.show();
    }



    public void showUnline() {
        if (null == signDialog) {
            signDialog = new SignDialogUnline.Builder(this)
                    .setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIUtils.startActivity(UnlinehelpActivity.class);
                            dismissUnline();
                        }
                    })
                    .create();
        }
        // Made non-cancelable on every show, so neither back nor an outside touch closes it; only
        // the right button, which opens UnlinehelpActivity, or a call to dismissUnline does.
        signDialog.setCanceledOnTouchOutside(false);
        signDialog.setCancelable(false);
        signDialog.show();
    }


    public void dismissUnline() {
        if (signDialog != null) {
            // Cancelable is restored before dismissing; when the dialog was never created, nothing
            // happens.
            signDialog.setCancelable(true);
            signDialog.dismiss();
        }
    }
}
