/*
 * Static helpers that route resource lookups, unit conversion, main-thread posting and screen
 * navigation through the application context, main handler and foreground activity exposed by
 * BaseApplication and BaseActivity. The resource getters that take no Context all resolve through
 * getResources(), so they use the application context's configuration rather than any activity's.
 * The thread helpers compare the caller's thread id with the stored main-thread id, and otherwise
 * hand work to the main handler. The navigation methods launch from the current foreground
 * activity when one exists. The fragment variants wrap the fragment class in an intent for
 * CommonActivity and reuse the same launch paths.
 */
package com.solrelin.wywl.dxy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.base.CommonActivity;

public class UIUtils {
    private static Toast toast;

    /**
     * 获取全局的上下文
     *
     * @return
     */
    public static Context getContext() {
        // Every helper here that takes no Context depends on this application context being
        // available.
        return BaseApplication.getContext();
    }

    /**
     * 获取WindowManager
     *
     * @return
     */
    private static WindowManager getWindowManager() {
        return (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * 获取屏幕的宽
     *
     * @return
     */
    public static int getScreenWidth() {
        // Size comes from the default display of the application context's window manager, in
        // pixels.
        WindowManager windowManager = UIUtils.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        return width;
    }

    /**
     * 获取屏幕的高
     *
     * @return
     */
    public static int getScreenHeight() {
        WindowManager windowManager = UIUtils.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int height = defaultDisplay.getHeight();
        return height;
    }

    /**
     * 获取资源
     *
     * @return
     */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取文字
     *
     * @return
     */
    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 获取文字数组
     *
     * @return
     */
    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    /**
     * 获取dimen
     *
     * @param resId
     * @return 返回具体像素值
     */
    public static int getDimens(int resId) {
        // Converts the dimension to a whole pixel count for the current density, e.g. 8dp on a
        // density-2.0 screen yields 16.
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * 获取drawable
     *
     * @param resId
     * @return
     */
    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    /**
     * 获取颜色
     *
     * @param resId
     * @return
     */
    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * 获取颜色的状态选择器
     *
     * @param resId
     * @return
     */
    public static ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(resId);
    }

    public static Handler getHandler() {
        return BaseApplication.getMainHandler();
    }

    public static long getMainThreadId() {
        return BaseApplication.getMainThreadId();
    }

    /**
     * dip转换px
     *
     * @param dip
     * @return
     */
    public static int dip2px(int dip) {

        // Adding 0.5 before the int cast makes positive results round to nearest instead of
        // truncating: 10 dip at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        final float scale = getContext().getResources().getDisplayMetrics().density;

        int px = (int) (dip * scale + .5f);
        return px;
    }

    /**
     * px转换dip
     *
     * @param px
     * @return
     */
    public static int px2dip(int px) {

        final float scale = getContext().getResources().getDisplayMetrics().density;

        // The same rounding runs in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 is
        // 10.68, which truncates to 10.
        int dip = (int) (px / scale + .5f);
        return dip;

    }

    /**
     * @des 打印Toast（只在UI线程调用）
     */
    public static void showToast(String string) {
        ToastUtils.showNormal(string);
    }

    /**
     * @des 子线程直接打印Toast
     */
    public static void showToastSafe(final String str) {
        // Main-thread callers show the toast at once, and other threads queue it on the main
        // handler, because showToast is meant for the UI thread only.
        if (isRunInMainThread()) {
            showToast(str);
        } else {
            post(new Runnable() {

                @Override
                public void run() {
                    showToast(str);

                }
            });
        }

    }

    /**
     * @des 判断当前线程是否是主线程
     */
    public static boolean isRunInMainThread() {
        //  获取当前线程
        // 获取主线程
        int mTid = Process.myTid();
        long mainThreadId = getMainThreadId();

        // Returns true when the calling thread's Process id equals the value BaseApplication
        // recorded for the main thread.
        return mTid == mainThreadId;
    }

    public static Thread getMainThread() {
        return BaseApplication.getMainThread();
    }

    /**
     * @param runnable 需要运行的方法
     * @des 直接运行在主线程
     * @returnType boolean
     */
    public static boolean post(Runnable runnable) {
        // As with Handler.post, this returns false when the handler's looper can no longer accept
        // messages.
        return getHandler().post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMills) {
        return getHandler().postDelayed(runnable, delayMills);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance; a run already in progress is
        // not stopped.
        getHandler().removeCallbacks(runnable);
    }

    public static int getStateBar3(Context context) {
        int result = 60;
        // Looks up the platform dimen by name. getIdentifier returns 0 when it is absent, and then
        // the fixed fallback of 60 is returned unchanged.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * @des 加载布局
     * @params [layoutId]
     */
    public static View inflate(int layoutId) {
        // With a null root, the layout root's own layout_ attributes are not applied until the
        // caller adds the view to a parent.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }


    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static void startActivity(Class<?> cls) {
        Log.d("fbw", "Class:" + cls.getName() + "");

        // A non-Activity class throws whether or not a foreground activity exists. A valid class
        // with no foreground activity is silently not started, and unlike the Intent overload
        // there is no transition and no application-context fallback.
        Activity activity = BaseActivity.getForegroundActivity();
        if (Activity.class.isAssignableFrom(cls)) {
            if (null != activity) {
                Intent intent = new Intent(getContext(), cls);
                activity.startActivity(intent);
            }

        } else {
            throw new IllegalArgumentException("the Class cls may be not Activity.class");
        }
    }

    public static void startActivity(Intent intent) {
        Log.d("fbw", "intent:" + intent.toString() + "");
        Activity  activity = BaseActivity.getForegroundActivity();

        // With a foreground activity the launch uses the slide transition. Otherwise
        // FLAG_ACTIVITY_NEW_TASK is added to the caller's own intent, since Android requires it
        // when starting from a non-activity context.
        if (null != activity) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }


    }

    public static void startActivityForResult(Intent intent, int resultCode) {
        Log.d("fbw", "intent:" + intent.toString() + "");
        Activity  activity = BaseActivity.getForegroundActivity();
        // Only an activity can receive a result, so with no foreground activity this throws
        // IllegalArgumentException instead of falling back.
        if (null != activity) {
            activity.startActivityForResult(intent, resultCode);
        } else {
            throw new IllegalArgumentException("the Class cls may be not Activity.class");
        }
    }


    public static void startActivityFragment(Class<?> cls) {
        Log.d("fbw", "startActivityFragment:" + cls.getName() + "");

        if (Fragment.class.isAssignableFrom(cls)) {
            // The fragment's Class object goes into the "fragment" extra as a Serializable for
            // CommonActivity to host. The launch then goes through startActivity(Intent), so it
            // gets that method's transition and fallback.
            Intent intent = new Intent(getContext(), CommonActivity.class);
            intent.putExtra("fragment", cls);
            startActivity(intent);
        } else {
            throw new IllegalArgumentException("the Class cls may be not Fragment.class");
        }
    }

    public static void startActivityFragment(Class<?> cls, Intent intex) {
        Log.d("fbw", "startActivityFragment:" + cls.getName() + "   intent:" + intex + "");
        if (Fragment.class.isAssignableFrom(cls)) {
            Intent intent = new Intent(getContext(), CommonActivity.class);
            intent.putExtra("fragment", cls);
            // Copies every extra of intex into the host intent, but not its component or action.
            // An extra named "fragment" in intex replaces the class set just above.
            if (null != intex)
                intent.putExtras(intex);
            startActivity(intent);
        } else {
            throw new IllegalArgumentException("the Class cls may be not Fragment.class");
        }
    }

    public static void startActivityFragmentForResult(Class<?> cls, Intent intex, int resultCode) {
        Log.d("fbw", "startActivityFragmentForResult:" + cls.getName() + "   intent:" + intex + "");
        if (Fragment.class.isAssignableFrom(cls)) {
            Intent intent = new Intent(getContext(), CommonActivity.class);
            intent.putExtra("fragment", cls);
            if (null != intex)
                intent.putExtras(intex);
            // Calls the foreground activity directly, so one must exist, and the result is
            // delivered to that activity rather than to the fragment.
            BaseActivity.getForegroundActivity().startActivityForResult(intent, resultCode);
        } else {
            throw new IllegalArgumentException("the Class cls may be not Fragment.class");
        }
    }
}
