package com.solrelin.wywl.dxy.module.pagemine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.InvitationListData;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagehome.DefinedActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homes from 个人信息 → 家庭管理 (create and switch, location, background, join code, joining by a scanned code or an invitation) and their members. */
@RunWith(RobolectricTestRunner.class)
public class HomesAndMembersTest {

    private final StandInServer server = TestServer.start();

    static HomeManageActivity homeManage() {
        return homeManage(MineTestSupport.person(true));
    }

    static HomeManageActivity homeManage(PersonActivity person) {
        HomeManageActivity manage = AppDriver.tap(person, R.id.lt_homemanage, HomeManageActivity.class);
        // The screen knows the signed-in user's role once the home has loaded (while it loads, a
        // loading view stands in for the screen's rows).
        AppDriver.until(() -> manage.findViewById(R.id.tv_peoplenum) != null
                && MineTestSupport.text(manage, R.id.tv_peoplenum).endsWith("个成员"), 10000);
        return manage;
    }

    /** A user of another account (邻居) and the home it owns. */
    private JsonObject neighbourHome() {
        JsonObject owner = MineTestSupport.user(server, "13700000009", "邻居", "123456");
        JsonObject home = new JsonObject();
        home.addProperty("homename", "邻居的家");
        home.add("ownerId", owner.get("id"));
        home.add("members", new JsonArray());
        return server.store().insert("homes", home);
    }

    @Test
    public void createHomeAndSwitchToIt() {
        HomeManageActivity manage = homeManage();
        AppDriver.click(manage, R.id.title_image_right);
        RegionUi.popup().findViewById(R.id.tv_add1).performClick();
        MakeHomeActivity make = AppDriver.open(MakeHomeActivity.class);
        AppDriver.click(make, R.id.title_right);
        assertEquals(make.getString(R.string.please_inputhomename), ShadowToast.getTextOfLatestToast());
        MineTestSupport.type(make, R.id.et_name, "海边的家");
        AppDriver.click(make, R.id.title_right);
        // The loading dialog shows first; the question comes with the answer.
        assertTrue(AppDriver.until(() -> MineTestSupport.dialogShowing() && HomeDeviceFlow.shows(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), "家庭创建成功，是否切换至\"海边的家\""), 10000));
        MainActivity main = AppDriver.tap(make, R.id.tv_right, MainActivity.class);
        JsonObject home = server.store().find("homes", "homename", "海边的家");
        assertEquals(home.get("id").getAsInt(), SPutils.getInt("homeid2"));
        // The home tab lists it in the first region, from which it opens again.
        HomeDeviceFlow.tapRow(main, "默认区域");
        HomeDeviceFlow.tapRow(AppDriver.open(RegionSquareActivity.class), "海边的家");
        AppDriver.open(ProjectSquareActivity.class);
    }

    @Test
    public void renameTheHome() {
        EditorRoomNameActivity name = AppDriver.tap(homeManage(), R.id.lt_homename, EditorRoomNameActivity.class);
        MineTestSupport.type(name, R.id.et_name, "新的家");
        AppDriver.click(name, R.id.title_right);
        JsonObject home = server.store().find("homes", "id", 1);
        assertTrue(AppDriver.until(() -> "新的家".equals(home.get("homename").getAsString()), 10000));
        // The other tests of this class reach the home by its name.
        home.addProperty("homename", "我的家");
    }

    @Test
    public void homeBackgroundIsSaved() {
        HomeManageActivity manage = homeManage();
        SelectHomeBgActivity select = AppDriver.tap(manage, R.id.lt_homebg, SelectHomeBgActivity.class);
        ((ViewPager) select.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppDriver.click(select, R.id.title_right);
        JsonObject home = server.store().find("homes", "id", 1);
        assertTrue(AppDriver.until(() -> home.has("homeimg") && "3".equals(home.get("homeimg").getAsString()), 10000));
    }

    @Test
    public void homeLocationIsChosenOnTheMapAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3);
        fix.setLongitude(120.6);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PersonActivity person = MineTestSupport.person(true);
        HomeLocationActivity screen = AppDriver.tap(homeManage(person), R.id.lt_homelocation, HomeLocationActivity.class);
        // My location centres the map, whose centre is described (by its coordinates here).
        assertTrue(AppDriver.until(() -> "31.300000, 120.600000".equals(MineTestSupport.text(screen, R.id.tv_myhomelable_text)), 10000));
        // The device stops knowing where it is, and the user drags the map 100 px up and left.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        View map = screen.findViewById(R.id.mapview);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 200, 0));
        assertTrue(AppDriver.until(() -> !MineTestSupport.text(screen, R.id.tv_myhomelable_text).startsWith("31.300000"), 10000));
        // Known again, the device's position doesn't pull the map back.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertFalse(AppDriver.until(() -> MineTestSupport.text(screen, R.id.tv_myhomelable_text).startsWith("31.300000"), 5000));
        String label = MineTestSupport.text(screen, R.id.tv_myhomelable_text);
        AppDriver.click(screen, R.id.title_right);
        JsonObject home = server.store().find("homes", "id", 1);
        assertTrue(AppDriver.until(() -> home.has("location"), 10000));
        // Kept as "<longitude,latitude>" of the map's centre, south-east of the fix.
        String[] lngLat = home.get("location").getAsString().replaceAll("[<>]", "").split(",");
        assertEquals(label, String.format(Locale.US, "%.6f, %.6f", Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
        assertTrue(Double.parseDouble(lngLat[1]) < 31.3 && Double.parseDouble(lngLat[0]) > 120.6);
        // Home management, opened again, reads it back.
        HomeManageActivity again = homeManage(person);
        assertTrue(AppDriver.until(() -> ("-" + label).equals(MineTestSupport.text(again, R.id.tv_homelocation)), 10000));
    }

    @Test
    public void homeLocationIsNotSavedBeforeAPlaceIsKnown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device doesn't know where it is and the map hasn't moved.
        HomeLocationActivity screen = AppDriver.tap(homeManage(), R.id.lt_homelocation, HomeLocationActivity.class);
        AppDriver.click(screen, R.id.title_right);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinCodeShowsTheHomesQrCode() {
        JoinCodeActivity code = AppDriver.tap(homeManage(), R.id.lt_homeqrcode, JoinCodeActivity.class);
        ImageView qr = code.findViewById(R.id.iv_qrcode);
        assertTrue(AppDriver.until(() -> qr.getDrawable() != null, 10000));
        assertNotNull(server.store().find("joincodes", "homeId", 1));
        // Left 永久有效 when the date picker is closed without a date, a code for another role is permanent too.
        AppDriver.click(code, R.id.lt_time);
        RegionUi.popup().findViewById(R.id.tv_commompeople).performClick();
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.click(code, R.id.lt_rule);
        RegionUi.popup().findViewById(R.id.tv_adminpeople).performClick();
        assertTrue(AppDriver.until(() -> server.store().find("joincodes", "role", "manager") != null, 10000));
        assertEquals("", server.store().find("joincodes", "role", "manager").get("effectiveTime").getAsString());
    }

    @Test
    public void joinHomeByScannedCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        // Another account's home hands out the code, as its JoinCodeActivity would show it.
        JsonObject home = neighbourHome();
        JsonObject code = new JsonObject();
        code.addProperty("joinCode", "c0de");
        code.add("homeId", home.get("id"));
        code.addProperty("role", "member");
        code.addProperty("effectiveTime", "");
        server.store().insert("joincodes", code);

        HomeManageActivity manage = homeManage();
        AppDriver.click(manage, R.id.title_image_right);
        RegionUi.popup().findViewById(R.id.tv_add2).performClick();
        DefinedActivity scan = AppDriver.open(DefinedActivity.class);
        String scanned = "{\"joinCode\":\"c0de\",\"homename\":\"邻居的家\"}";
        scan.handleDecode(new HmsScan(scanned));
        JoinHomeActivity join = AppDriver.open(JoinHomeActivity.class);
        AppDriver.click(join, R.id.bt_join);
        assertTrue(AppDriver.until(() -> home.getAsJsonArray("members").toString().contains("13800000000"), 10000));
        // Scanned once more: the server's message is shown.
        scan.handleDecode(new HmsScan(scanned));
        AppDriver.click(AppDriver.open(JoinHomeActivity.class), R.id.bt_join);
        assertTrue(AppDriver.until(() -> "你已是该家庭成员".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void addMemberInvitesByPhone() {
        PeoplemanageActivity people = AppDriver.tap(homeManage(), R.id.lt_peoplemanage, PeoplemanageActivity.class);
        AddPersonActivity add = AppDriver.tap(people, R.id.title_image_right, AddPersonActivity.class);
        MineTestSupport.type(add, R.id.et_phone, "13700000002");
        MineTestSupport.type(add, R.id.et_nickname, "小王");
        AppDriver.click(add, R.id.bt_login);
        assertEquals("请选择成员角色", ShadowToast.getTextOfLatestToast());
        AppDriver.click(add, R.id.tv_select_permission);
        RegionUi.popup().findViewById(R.id.tv_commompeople).performClick();
        AppDriver.click(add, R.id.bt_login);
        assertEquals("请选择有效期", ShadowToast.getTextOfLatestToast());
        // A date asked for and the picker closed unpicked: the label shows the date the invite goes with.
        AppDriver.click(add, R.id.tv_select_time);
        RegionUi.popup().findViewById(R.id.tv_commompeople).performClick();
        ShadowDialog.getLatestDialog().cancel();
        assertEquals(com.solrelin.wywl.dxy.utils.TimeUtil.getcurrentTime2(), ((TextView) add.findViewById(R.id.tv_select_time)).getText().toString());
        AppDriver.click(add, R.id.tv_select_time);
        RegionUi.popup().findViewById(R.id.tv_adminpeople).performClick();
        AppDriver.click(add, R.id.bt_login);
        assertTrue(AppDriver.until(() -> "该用户未注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        MineTestSupport.user(server, "13700000002", "王", "123456");
        AppDriver.click(add, R.id.bt_login);
        assertTrue(AppDriver.until(() -> "已发送邀请".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject invitation = server.store().find("invitations", "phone", "13700000002");
        assertEquals("member", invitation.get("role").getAsString());
    }

    @Test
    public void acceptAnInvitationToAnotherHome() {
        JsonObject home = neighbourHome();
        JsonObject invitation = new JsonObject();
        invitation.add("homeId", home.get("id"));
        invitation.add("fromUserId", home.get("ownerId"));
        invitation.addProperty("phone", "13800000000");
        invitation.addProperty("name", "我");
        invitation.addProperty("role", "member");
        invitation.addProperty("effectiveTime", "");
        invitation.addProperty("status", "待接受");
        invitation.addProperty("time", System.currentTimeMillis() / 1000);
        server.store().insert("invitations", invitation);
        HomeInvationActivity invitations = AppDriver.tap(MineTestSupport.person(), R.id.lt_homeinvitation, HomeInvationActivity.class);
        // The invitations are grouped by day, each day's in a list of its own.
        RecyclerView days = invitations.findViewById(R.id.lv_listview);
        ListView day = MineTestSupport.firstRow(days, R.id.lv_item).findViewById(R.id.lv_item);
        assertTrue(AppDriver.until(() -> day.getAdapter() != null && day.getAdapter().getCount() > 0, 10000));
        assertEquals("邻居邀请你加入邻居的家", ((InvitationListData.DataBean) day.getAdapter().getItem(0)).getContent());
        // The list has loaded to its end and the app has settled: the screen's first page is asked
        // twice on opening, and each answer's footer asks the next page 500 ms later, so one may still
        // be asked after the footer reads 没有更多数据了 (the wait also sees out the main screen's update
        // check, 10 s after it opened).
        assertTrue(AppDriver.until(() -> MineTestSupport.firstRow(days, View.NO_ID) != null
                && "没有更多数据了".equals(((TextView) days.findViewById(R.id.tv_footview)).getText().toString())
                && AppDriver.settled(), 10000));
        day.performItemClick(null, 0, 0);
        AppDriver.click(invitations, R.id.tv_right);
        assertTrue(AppDriver.until(() -> "已接受".equals(invitation.get("status").getAsString()), 10000));
        assertTrue(home.getAsJsonArray("members").toString().contains("13800000000"));
        // The list reloads: the invitation now reads 已接受.
        assertTrue(AppDriver.until(() -> "已接受".equals(((InvitationListData.DataBean) ((ListView) MineTestSupport
                .firstRow(days, R.id.lv_item).findViewById(R.id.lv_item)).getAdapter().getItem(0)).getStatus()), 10000));
        // Load-more asks the next page once the list's end shows: the invitation shows once.
        assertFalse(AppDriver.until(() -> days.getAdapter().getItemCount() > 2, 3000));
    }

    /** Takes every right of the kind away on the rights screen (the 全部 box), gives the row of the list back and saves. */
    private void uncheckAllAndSave(android.app.Activity rights, String type, int list, int row) {
        CheckBox all = rights.findViewById(R.id.check_view);
        assertTrue(AppDriver.until(all::isChecked, 10000));
        all.performClick();
        ((ListView) rights.findViewById(list)).performItemClick(null, row, 0);
        AppDriver.idle();
        AppDriver.click(rights, R.id.title_right);
        assertTrue(AppDriver.until(() -> server.store().find("memberpermissions", "type", type) != null, 10000));
    }

    @Test
    public void memberRightsAreSavedAndTheMemberRemoved() {
        JsonObject member = MineTestSupport.user(server, "13700000003", "小李", "123456");
        JsonObject entry = new JsonObject();
        entry.add("userId", member.get("id"));
        entry.addProperty("userName", "小李");
        entry.addProperty("userPhone", "13700000003");
        entry.addProperty("userRole", "member");
        entry.addProperty("effectiveTime", "");
        server.store().find("homes", "id", 1).getAsJsonArray("members").add(entry);
        // Two devices and two scenes of the home: the rights screens list them, and the member gets the second device and the first scene.
        HomeDeviceFlow.device(server, "ZIP", "书房插座");
        HomeDeviceFlow.device(server, "ZIL", "书房灯");
        for (String name : new String[]{"起床", "睡觉"}) {
            JsonObject scene = new JsonObject();
            scene.addProperty("homeId", 1);
            scene.addProperty("sceneName", name);
            scene.addProperty("order", 1);
            server.store().insert("scenes", scene);
        }
        PeoplemanageActivity people = AppDriver.tap(homeManage(), R.id.lt_peoplemanage, PeoplemanageActivity.class);
        HomeDeviceFlow.tapRow(people, "13700000003\t\t小李");
        PeopleSettingActivity setting = AppDriver.open(PeopleSettingActivity.class);
        // Permanent, the member stays so when the date picker is closed without a date and he is renamed.
        AppDriver.click(setting, R.id.tv_select_time);
        RegionUi.popup().findViewById(R.id.tv_commompeople).performClick();
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.click(setting, R.id.lt_name);
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "李"));
        assertTrue(AppDriver.until(() -> "李".equals(entry.get("userName").getAsString()), 10000));
        assertEquals("", entry.get("effectiveTime").getAsString());
        DeviceLimitsActivity devices = AppDriver.tap(setting, R.id.lt_device, DeviceLimitsActivity.class);
        // The home's seeded socket and light come first.
        uncheckAllAndSave(devices, "device", R.id.child_listview, 3);
        assertTrue(HomeDeviceFlow.shows(devices.getWindow().getDecorView(), "书房灯"));
        assertEquals("no", server.store().find("memberpermissions", "type", "device").get("setAll").getAsString());
        uncheckAllAndSave(AppDriver.tap(setting, R.id.lt_scene, SceneLimitsActivity.class), "scene", R.id.lv_listview, 0);
        assertEquals(member.get("id").getAsString(), server.store().find("memberpermissions", "type", "scene").get("userId").getAsString());
        SceneLimitsActivity linkages = AppDriver.tap(setting, R.id.lt_linkage, SceneLimitsActivity.class);
        assertTrue(AppDriver.until(((CheckBox) linkages.findViewById(R.id.check_view))::isChecked, 10000));
        assertEquals("全部联动", MineTestSupport.text(linkages, R.id.tv_allscene));
        // The member, signed in, sees in the home's lists only these, and counts only them (the
        // seeded alarms are the socket's and the light's).
        MineTestSupport.typeAndLogin("13700000003", "123456", true);
        MainActivity main = AppDriver.open(MainActivity.class);
        assertEquals("1", ((TextView) HomeDeviceFlow.awaitRow(main, "默认区域").findViewById(R.id.tv_device_num)).getText().toString());
        HomeDeviceFlow.tapRow(main, "默认区域");
        HomeDeviceFlow.tapRow(AppDriver.open(RegionSquareActivity.class), "我的家");
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        HomeDeviceFlow.awaitRow(project, "书房灯");
        assertFalse(HomeDeviceFlow.shows(project.getWindow().getDecorView(), "书房插座"));
        assertTrue(AppDriver.until(() -> "1".equals(MineTestSupport.text(project, R.id.tv_device_num)), 10000));
        assertEquals("0|0", MineTestSupport.text(project, R.id.tv_fault_num) + "|" + MineTestSupport.text(project, R.id.tv_warn_num));
        SmartSceneActivity scenes = AppDriver.tap(project, R.id.tv_scene, SmartSceneActivity.class);
        HomeDeviceFlow.awaitRow(scenes, "起床");
        assertFalse(HomeDeviceFlow.shows(scenes.getWindow().getDecorView(), "睡觉"));
        // 书房灯 raises an alarm as the socket did: his 消息 lists that one, not the socket's two.
        JsonObject alarm = server.store().find("warns", "warnTp", "过载预警").deepCopy();
        alarm.remove("id");
        alarm.add("devno", server.store().find("devices", "devName", "书房灯").get("devNo"));
        server.store().insert("warns", alarm);
        MessaAlarmActivity messages = AppDriver.tap(main, R.id.iv_message, MessaAlarmActivity.class);
        ListView day = MineTestSupport.firstRow(messages.findViewById(R.id.lv_recyclerview), R.id.alarm_list).findViewById(R.id.alarm_list);
        assertTrue(AppDriver.until(() -> day.getAdapter() != null && day.getAdapter().getCount() > 0, 10000));
        assertEquals(1, day.getAdapter().getCount());
        AppDriver.click(setting, R.id.tv_delete);
        AppDriver.click(setting, R.id.tv_right);
        assertTrue(AppDriver.until(() -> !server.store().find("homes", "id", 1).toString().contains("13700000003"), 10000));
        // Signed in again, the member is in no home: the region holds none of its projects or devices.
        MineTestSupport.typeAndLogin("13700000003", "123456", true);
        MainActivity again = AppDriver.open(MainActivity.class);
        assertEquals("0", ((TextView) HomeDeviceFlow.awaitRow(again, "默认区域").findViewById(R.id.tv_device_num)).getText().toString());
        assertEquals("0", ((TextView) again.findViewById(R.id.view_project).findViewById(R.id.tv_data_num)).getText().toString());
    }
}
