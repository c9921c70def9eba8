package com.solrelin.wywl.dxy.module.pagemine;

import android.Manifest;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagehome.DefinedActivity;
import com.solrelin.wywl.dxy.module.region.P15Ui;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homes from 个人信息 → 家庭管理: create and switch, background, the join code, joining by a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class HomesAndMembersTest {

    private final StandInServer server = TestServer.start();

    static HomeManageActivity homeManage() {
        HomeManageActivity manage = AppDriver.tap(MineTestSupport.person(true), R.id.lt_homemanage, HomeManageActivity.class);
        // The screen knows the signed-in user's role once the home has loaded.
        AppDriver.until(() -> MineTestSupport.text(manage, R.id.tv_peoplenum).endsWith("个成员"), 5000);
        return manage;
    }

    @Test
    public void createHomeAndSwitchToIt() {
        HomeManageActivity manage = homeManage();
        AppDriver.click(manage, R.id.title_image_right);
        P15Ui.popup().findViewById(R.id.tv_add1).performClick();
        MakeHomeActivity make = AppDriver.open(MakeHomeActivity.class);
        AppDriver.click(make, R.id.title_right);
        assertEquals(make.getString(R.string.please_inputhomename), ShadowToast.getTextOfLatestToast());
        MineTestSupport.type(make, R.id.et_name, "海边的家");
        AppDriver.click(make, R.id.title_right);
        assertTrue(AppDriver.until(() -> MineTestSupport.dialogShowing(), 5000));
        AppDriver.tap(make, R.id.tv_right, MainActivity.class);
        JsonObject home = server.store().find("homes", "homename", "海边的家");
        assertEquals(home.get("id").getAsInt(), SPutils.getInt("homeid2"));
    }

    @Test
    public void homeBackgroundIsSaved() {
        HomeManageActivity manage = homeManage();
        SelectHomeBgActivity select = AppDriver.tap(manage, R.id.lt_homebg, SelectHomeBgActivity.class);
        ((ViewPager) select.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppDriver.click(select, R.id.title_right);
        JsonObject home = server.store().find("homes", "id", 1);
        assertTrue(AppDriver.until(() -> home.has("homeimg") && "3".equals(home.get("homeimg").getAsString()), 5000));
    }

    @Test
    public void joinCodeShowsTheHomesQrCode() {
        JoinCodeActivity code = AppDriver.tap(homeManage(), R.id.lt_homeqrcode, JoinCodeActivity.class);
        ImageView qr = code.findViewById(R.id.iv_qrcode);
        assertTrue(AppDriver.until(() -> qr.getDrawable() != null, 5000));
        assertNotNull(server.store().find("joincodes", "homeId", 1));
    }

    @Test
    public void joinHomeByScannedCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        // Another account's home hands out the code, as its JoinCodeActivity would show it.
        JsonObject owner = new JsonObject();
        owner.addProperty("phone", "13700000009");
        owner.addProperty("password", "123456");
        owner.addProperty("nickname", "邻居");
        owner.addProperty("imgurl", "");
        owner.addProperty("roletype", "");
        server.store().insert("users", owner);
        JsonObject home = new JsonObject();
        home.addProperty("homename", "邻居的家");
        home.add("ownerId", owner.get("id"));
        home.add("members", new JsonArray());
        server.store().insert("homes", home);
        JsonObject code = new JsonObject();
        code.addProperty("joinCode", "c0de");
        code.add("homeId", home.get("id"));
        code.addProperty("role", "member");
        code.addProperty("effectiveTime", "");
        server.store().insert("joincodes", code);

        HomeManageActivity manage = homeManage();
        AppDriver.click(manage, R.id.title_image_right);
        P15Ui.popup().findViewById(R.id.tv_add2).performClick();
        DefinedActivity scan = AppDriver.open(DefinedActivity.class);
        String scanned = "{\"joinCode\":\"c0de\",\"homename\":\"邻居的家\"}";
        scan.handleDecode(new HmsScan(scanned));
        JoinHomeActivity join = AppDriver.open(JoinHomeActivity.class);
        AppDriver.click(join, R.id.bt_join);
        assertTrue(AppDriver.until(() -> home.getAsJsonArray("members").toString().contains("13800000000"), 5000));
        // Scanned once more: the server's message is shown.
        scan.handleDecode(new HmsScan(scanned));
        AppDriver.click(AppDriver.open(JoinHomeActivity.class), R.id.bt_join);
        assertTrue(AppDriver.until(() -> "你已是该家庭成员".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
