/*
 * Drives the mine tab's screens through Robolectric against a local test server and checks both
 * what the UI shows and what the server's store holds afterwards. Each test signs in through
 * AppDriver or MineTestSupport, taps its way to a screen, and polls with AppDriver.until because
 * replies arrive off the main thread. Tests seed or edit store tables such as firmwares,
 * devicenotices, homes and linkageinvitations before opening a screen. The update test deletes its
 * firmware row in a finally block. The private update helper serves both download attempts in that
 * test.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.AndroidOPermissionActivity;
import com.solrelin.wywl.dxy.bean.InvitationListData;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagehome.BluetoothDeviceFragment;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.pagehome.SwitchSocketActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import standin.server.AccountRoutes;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's own screens: personal details, about and suggestions, and what 个人信息 opens. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * JUnit builds a new instance for each test method, so TestServer.start() runs before every
     * test, and the tests read and change data through server.store().
     */
    private final StandInServer server = TestServer.start();

    @Test
    public void personalDetailsShowAndChangeTheNickname() {
        // person() signs in without opening a home first and returns the 个人信息 screen once the mine
        // tab has shown a phone number.
        PersonActivity person = MineTestSupport.person();
        // The phone shown must be the one the signed-in account has in the users table.
        assertEquals(AccountRoutes.PHONE, MineTestSupport.text(person, R.id.tv_phone));
        // The nickname row opens EditorRoomNameActivity as its edit screen, and tap returns that
        // activity once it has started.
        EditorRoomNameActivity name = AppDriver.tap(person, R.id.lt_nickname, EditorRoomNameActivity.class);
        MineTestSupport.type(name, R.id.et_name, "小明");
        AppDriver.click(name, R.id.tv_save);
        // The save reply comes asynchronously, so the assertion polls the users table for up to 10
        // seconds until the account's nickname field holds the typed value.
        assertTrue(AppDriver.until(() -> "小明".equals(
                server.store().find("users", "phone", AccountRoutes.PHONE).get("nickname").getAsString()), 10000));
    }

    @Test
    public void aboutPageTakesASuggestion() throws Exception {
        // an app update stored for the app's category: the mine tab and the main screen's check offer it
        JsonObject update = new JsonObject();
        update.addProperty("category", "AndroidAPP_dxy");
        // The title checked later joins 发现新版本 with this field: 发现新版本 + V28.2.0 gives 发现新版本V28.2.0.
        update.addProperty("version", "V28.2.0");
        update.addProperty("msg", "修复已知问题");
        update.addProperty("file", "dxy-28.2.0.apk");
        // The file read back through the installer's URI near the end of the try block must equal
        // this string, decoded as UTF-8.
        update.addProperty("image", "安装包V28.2.0");
        // The URL points into the server's firmware path under the file name above; the second
        // download attempt switches it to a name with no file.
        update.addProperty("firmwareUrl", server.url() + "firmware/dxy-28.2.0.apk");
        // Inserted before sign-in so that the check made when the main screen opens already finds
        // it.
        server.store().insert("firmwares", update);
        // This test calls AppDriver.signIn directly rather than going through
        // MineTestSupport.person(), so it re-arms Butter Knife's click debounce itself.
        MineTestSupport.rearmClicks();
        MainActivity main = AppDriver.signIn();
        AppDriver.click(main, R.id.rb_main_mine);
        try {
            assertTrue(AppDriver.until(() -> "发现新版本".equals(MineTestSupport.text(main, R.id.tv_version)), 5000));
            // The dialog opens by itself, and this wait allows it up to 15 seconds to show that
            // exact title.
            assertTrue(AppDriver.until(() -> MineTestSupport.dialogShowing()
                    && "发现新版本V28.2.0".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText()), 15000));
            // tv_cancle must leave no dialog showing, so the next update() call starts from a
            // closed dialog.
            AppDriver.click(main, R.id.tv_cancle);
            assertFalse(MineTestSupport.dialogShowing());
            // 检查更新 offers it again; 立即更新: progress reaches 100%, the dialog closes and the install permission
            // is asked; granted, the installer gets the file the stand-in served
            Application app = main.getApplication();
            // update() captures the progress view before the download starts, because reaching
            // 100% closes the dialog and the view can no longer be looked up through it.
            TextView progress = update(main);
            assertTrue(AppDriver.until(() -> "下载中...100%".contentEquals(progress.getText()), 10000));
            assertFalse(MineTestSupport.dialogShowing());
            // The install step goes through AndroidOPermissionActivity, which first starts the
            // system screen for allowing unknown app sources.
            AndroidOPermissionActivity permission = AppDriver.open(AndroidOPermissionActivity.class);
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            // Granting the permission in the shadow package manager before delivering RESULT_OK
            // lets the activity go on to start the package installer.
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(permission).receiveResult(settings, Activity.RESULT_OK, null);
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // Reading the intent's URI through the content resolver checks the bytes handed to the
            // installer; try-with-resources closes the stream.
            try (InputStream apk = app.getContentResolver().openInputStream(installer.getData())) {
                assertEquals("安装包V28.2.0", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
            }
            // a file the stand-in doesn't serve: the download fails, the dialog stays at 0% and no installer opens
            synchronized (server.store()) {
                // The URL is switched while the store's monitor is held, since HTTP replies are
                // produced on other threads.
                update.addProperty("firmwareUrl", server.url() + "firmware/dxy-28.1.0.apk");
            }
            TextView failed = update(main);
            // Waits until the shadow DownloadManager reports this request as STATUS_FAILED.
            assertTrue(AppDriver.until(() -> shadowOf(shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE))
                    .getRequest(1)).getStatus() == DownloadManager.STATUS_FAILED, 10000));
            // Drains pending main-thread work so the dialog's text reflects the failure before it
            // is read.
            AppDriver.idle();
            assertEquals("下载中...0%", failed.getText().toString());
            // Null here means no installer was started for the failed file.
            assertNull(shadowOf(app).getNextStartedActivity());
            // The still-open dialog is cancelled so it does not sit over the about screen opened
            // next.
            ShadowDialog.getLatestDialog().cancel();
        } finally {
            // Runs even when an assertion above fails, so the update record does not outlive this
            // test.
            server.store().delete("firmwares", "category", "AndroidAPP_dxy");
        }
        AboutCompanyActivity about = AppDriver.tap(main, R.id.lt_help, AboutCompanyActivity.class);
        // Only the heading of each page opened from the two links is checked.
        assertTrue(AppDriver.page(about, R.id.tv_agreement).contains("<h1>用户协议</h1>"));
        assertTrue(AppDriver.page(about, R.id.tv_secret).contains("<h1>隐私政策</h1>"));
        SuggestActivity suggest = AppDriver.tap(about, R.id.tv_callhelp, SuggestActivity.class);
        AppDriver.click(suggest, R.id.tv_suggest_commit);
        // An empty suggestion is refused with the suggest_empty toast, and the screen stays open.
        assertEquals(suggest.getString(R.string.suggest_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());
        MineTestSupport.type(suggest, R.id.et_suggest, "希望增加夜间模式");
        AppDriver.click(suggest, R.id.tv_suggest_commit);
        // With text typed, committing shows suggest_thanks and finishes the screen.
        assertEquals(suggest.getString(R.string.suggest_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
    }

    /** Taps 检查更新 and, in the dialog it shows, 立即更新; returns the dialog's progress text. */
    private static TextView update(MainActivity main) {
        // Each call starts a fresh check from the lt_update row and waits up to 10 seconds for its
        // dialog.
        AppDriver.click(main, R.id.lt_update);
        assertTrue(AppDriver.until(MineTestSupport::dialogShowing, 10000));
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tv_loadingprogress);
        AppDriver.click(main, R.id.tv_upversion);
        return progress;
    }

    @Test
    public void deviceNoticesListTheHomesNotices() {
        // A socket of the home switched on from its screen: the backend records the change.
        HomeDeviceFlow.device(HomeDeviceFlow.backend(), "ZIP", "门厅插座");
        // Switching the socket on from its own screen is expected to make the backend write a
        // devicenotices row named after the device.
        AppDriver.click(HomeDeviceFlow.open("门厅插座", SwitchSocketActivity.class), R.id.lt_switch);
        assertTrue(AppDriver.until(() -> server.store().find("devicenotices", "devname", "门厅插座") != null, 10000));
        // A notice of the account's other home, newer: 设备通知 asks for the current home's only.
        JsonObject other = server.store().find("homes", "id", 1).deepCopy();
        // Dropping the id lets insert assign a new one, so the copy becomes a second home that
        // keeps every other field of home 1.
        other.remove("id");
        other.addProperty("homename", "别墅");
        JsonObject notice = server.store().find("devicenotices", "devname", "门厅插座").deepCopy();
        notice.remove("id");
        // The copied notice is pointed at the new home through the id that insert returned.
        notice.add("homeId", server.store().insert("homes", other).get("id"));
        notice.addProperty("content", "别墅插座已打开");
        server.store().insert("devicenotices", notice);
        // person(true) opens the account's home from the home tab first, which makes it the
        // current home for 设备通知.
        DeviceStatusActivity notices = AppDriver.tap(MineTestSupport.person(true), R.id.lt_devicenotice, DeviceStatusActivity.class);
        // firstRow lays the list out at 1080 by 1920 and waits until its first row holds
        // tv_contentdetail, so the checks below see loaded rows.
        MineTestSupport.firstRow(notices.findViewById(R.id.lv_listview), R.id.tv_contentdetail);
        assertTrue(HomeDeviceFlow.shows(notices.findViewById(R.id.lv_listview), "门厅插座已打开"));
        assertFalse(HomeDeviceFlow.shows(notices.findViewById(R.id.lv_listview), "别墅插座已打开"));
    }

    @Test
    public void pushSettingsBluetoothAndSignedInDevicesOpen() {
        PersonActivity person = MineTestSupport.person(true);
        MessageSendSetActivity push = AppDriver.tap(person, R.id.lt_pushset, MessageSendSetActivity.class);
        CheckBox all = push.findViewById(R.id.cb_1);
        // Checking and then unchecking cb_1 runs its change handling both ways, and lt_2 must end
        // up hidden.
        all.setChecked(true);
        all.setChecked(false);
        assertFalse(push.findViewById(R.id.lt_2).isShown());
        BluetoothDeviceActivity bluetooth = AppDriver.tap(person, R.id.lt_bluetooth, BluetoothDeviceActivity.class);
        // By the time tap returns, BluetoothDeviceFragment must already sit in the
        // bluetooth_device_container.
        assertTrue(bluetooth.getSupportFragmentManager().findFragmentById(R.id.bluetooth_device_container) instanceof BluetoothDeviceFragment);
        AppDriver.tap(person, R.id.lt_devicelogin, DevicesLoginManageActivity.class);
    }

    @Test
    public void linkageMessagesAreListed() {
        // The two invitation records share every field except invitationId, 7 and 8, and status,
        // which only the first has.
        JsonObject message = new JsonObject();
        message.addProperty("invitationId", 7);
        message.addProperty("title", "联动邀请");
        message.addProperty("content", "邻居邀请你加入联动\"回家\"");
        message.addProperty("date", "2026-12-16");
        message.addProperty("time", "08:00");
        message.addProperty("status", "已接受");
        // A second one the server sent with no status.
        JsonObject unanswered = message.deepCopy();
        unanswered.remove("status");
        unanswered.addProperty("invitationId", 8);
        server.store().insert("linkageinvitations", message);
        server.store().insert("linkageinvitations", unanswered);
        LinkagesInvationActivity linkages = AppDriver.tap(MineTestSupport.person(true), R.id.lt_linkageinvitation, LinkagesInvationActivity.class);
        // Each row of the outer list holds an inner ListView, lv_item; the invitations appear in
        // the first row's inner list.
        ListView day = MineTestSupport.firstRow(linkages.findViewById(R.id.lv_listview), R.id.lv_item).findViewById(R.id.lv_item);
        // The inner adapter may not be set yet, so the wait checks that it exists and has items.
        assertTrue(AppDriver.until(() -> day.getAdapter() != null && day.getAdapter().getCount() > 0, 10000));
        assertEquals("邻居邀请你加入联动\"回家\"", ((InvitationListData.DataBean) day.getAdapter().getItem(0)).getContent());
        // Both can be tapped; neither waits for an answer.
        assertTrue(AppDriver.until(() -> day.getAdapter().getCount() == 2, 10000));
        // Clicking positions 0 and 1 with a null view must not throw, whether the record has a
        // status or not.
        day.performItemClick(null, 0, 0);
        day.performItemClick(null, 1, 0);
    }
}
