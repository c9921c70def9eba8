package com.solrelin.wywl.dxy.module.pagemine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.fragment.MineFragment;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.function.BooleanSupplier;

import standin.server.AccountRoutes;
import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the mine tab screen tests share: the signed-in stand-in account, and waiting for replies. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Signs the stand-in's account in as a finished login leaves it: token, user id, current home. */
    static StandInServer signedIn() {
        StandInServer server = TestServer.start();
        JsonObject user = server.store().find("users", "phone", AccountRoutes.PHONE);
        SPutils.put("token", server.store().issueToken(user));
        SPutils.put("userid", user.get("id").getAsString());
        SPutils.put("phone", AccountRoutes.PHONE);
        ConstantData.HOOMID = 1;
        return server;
    }

    /** Signs in as a new user would and opens 个人信息 from the mine tab (it opens once user info is in). */
    static PersonActivity person() {
        return person(false);
    }

    /**
     * As person(), the project (the account's home) opened first from the home tab when inHome:
     * that makes it the current home the mine area's home screens work on.
     */
    static PersonActivity person(boolean inHome) {
        rearmClicks();
        MainActivity main = AppDriver.signIn();
        if (inHome) {
            HomeDeviceFlow.tapRow(main, "默认区域");
            HomeDeviceFlow.tapRow(AppDriver.open(RegionSquareActivity.class), "我的家");
            AppDriver.open(ProjectSquareActivity.class);
        }
        AppDriver.click(main, R.id.rb_main_mine);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        AppDriver.until(() -> ((TextView) mine.getView().findViewById(R.id.tv_phone)).length() > 0, 10000);
        return AppDriver.tap(main, R.id.rt_mine, PersonActivity.class);
    }

    /**
     * Butter Knife lets one click through per main-looper turn; a test that ended right after a
     * click leaves it disarmed for the next one in this JVM (see HomeDeviceFlow).
     */
    static void rearmClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Waits for the list's first row holding the view, any row for View.NO_ID (the list laid out as on a screen: the
     * refresh views around these lists leave them no height here) and returns that row.
     */
    static View firstRow(RecyclerView list, int viewInRow) {
        boolean shown = AppDriver.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0
                    && (viewInRow == View.NO_ID || list.getChildAt(0).findViewById(viewInRow) != null);
        }, 10000);
        assertTrue("no rows", shown);
        return list.getChildAt(0);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Types the text into the screen's field. */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Another account of the stand-in. */
    static JsonObject user(StandInServer server, String phone, String nickname, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        user.addProperty("imgurl", "");
        user.addProperty("roletype", "");
        return server.store().insert("users", user);
    }

    /** Types into the real sign-in screen and taps 登录. */
    static LoginActivity typeAndLogin(String phone, String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        if (agree) {
            login.findViewById(R.id.cb_agreement).performClick();
        }
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
