package com.solrelin.wywl.dxy.testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the real screens as a user would: signs in through LoginActivity with the stand-in's
 * account, taps views, and opens each activity the app starts. Replies from the stand-in server
 * arrive on other threads, so waiting means running the main looper while real time passes.
 */
public final class AppDriver {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private AppDriver() {
    }

    /** Starts the backend, signs in with password and returns the MainActivity that opens. */
    public static MainActivity signIn() {
        return signIn(PHONE, PASSWORD);
    }

    /** As signIn(), with another account. */
    public static MainActivity signIn(String phone, String password) {
        TestServer.start();
        TestBroker.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        return tap(login, R.id.bt_login, MainActivity.class);
    }

    /** Taps the view (in the latest showing dialog, else the screen) and opens the activity it starts. */
    public static <T extends Activity> T tap(Activity from, int viewId, Class<T> next) {
        click(from, viewId);
        return open(next);
    }

    /** Taps the view (in the latest showing dialog, else the screen) and runs the looper. */
    public static void click(Activity from, int viewId) {
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) view = dialog.findViewById(viewId);
        if (view == null) view = from.findViewById(viewId);
        if (view == null) throw new AssertionError("no view " + from.getResources().getResourceName(viewId));
        view.performClick();
        idle();
    }

    /**
     * Taps the view, opens the web page screen it starts and reads the page its WebView loaded, as the
     * WebView would: an asset of the app, or a page of the stand-in server.
     */
    public static String page(Activity from, int viewId) throws IOException {
        Activity web = tap(from, viewId, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        String asset = "file:///android_asset/";
        if (!url.startsWith(asset) && !url.startsWith(TestServer.start().url())) throw new AssertionError("no page here: " + url);
        try (InputStream in = url.startsWith(asset) ? web.getAssets().open(url.substring(asset.length()).split("#")[0]) : new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits until the app starts an activity of the class, then creates, starts and resumes it. */
    public static <T extends Activity> T open(Class<T> cls) {
        Intent[] found = new Intent[1];
        boolean ok = until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        }, 10000);
        if (!ok) throw new AssertionError("not started: " + cls.getSimpleName());
        T activity = Robolectric.buildActivity(cls, found[0]).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper while real time passes, until the condition holds or the time is up. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Whether the app has settled, as a user sees it: the app's HTTP client (RetrofitManager's) has no
     * call running or waiting, so each answer is already posted to the main looper, and the main
     * looper has nothing left to run, now or later (no delayed post either).
     */
    public static boolean settled() {
        Retrofit retrofit = ReflectionHelpers.getField(Proxy.getInvocationHandler(
                ReflectionHelpers.getField(RetrofitManager.getInstance(), "api")), "this$0");
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    /** Runs what is due on the main looper, letting 100 ms of its clock pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
