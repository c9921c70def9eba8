package com.solrelin.wywl.dxy.module.pagehome;

import android.widget.EditText;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A camera's alarms, recorded by the backend, are listed from the camera's screen; a door lock's
 * password is set from its settings; music, live and security passwords, a 4G camera's snapshots
 * and pairing by code, in one session.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void alarmRecordsListTheCamerasAlarms() {
        StandInServer server = HomeDeviceFlow.backend();
        // The camera row goes into the store before sign-in, so the home list shows it when the
        // screen is reached.
        JsonObject camera = HomeDeviceFlow.device(server, "CAM", "门口摄像头");
        JsonObject alarm = new JsonObject();
        // The alarm links to the camera through a lowercase "devno" key that carries the row's
        // "devNo" value.
        alarm.add("devno", camera.get("devNo"));
        alarm.addProperty("alarmId", "A1");
        alarm.addProperty("alarmTime", System.currentTimeMillis());
        alarm.addProperty("alarmType", 1);
        alarm.addProperty("content", "检测到有人移动");
        alarm.addProperty("alarmPicture", "");
        // Inserted before the camera screen opens, so the first load of the alarm list can include
        // it.
        server.store().insert("cameraalarms", alarm);
        SwitchVideoPlayActivity video = HomeDeviceFlow.open("门口摄像头", SwitchVideoPlayActivity.class);

        AppDriver.click(video, R.id.lt_allwarn);
        VideoWarnRecordActivity records = AppDriver.open(VideoWarnRecordActivity.class);

        // The text is searched across the whole window, so the test does not depend on which list
        // view shows the record.
        await(() -> DeviceControlSupport.shows(records.getWindow().getDecorView(), "检测到有人移动"));
    }

    @Test
    public void anUpgradeGoesOnAfterAStatusPollFails() {
        AppDriver.signIn();
        // The first status poll, 5 s on, finds no server; the next finds the upgrade done.
        long start = android.os.SystemClock.uptimeMillis();
        // Port 1 on the loopback address is not expected to answer, so requests made now fail.
        System.setProperty("dxy.server.url", "http://127.0.0.1:1/");
        FirmUpdateTuyaActivity screen = org.robolectric.Robolectric.buildActivity(FirmUpdateTuyaActivity.class,
                new android.content.Intent().putExtra("deviceId", "CAM6C0000000001").putExtra("moduleType", 9)).setup().get();
        while (android.os.SystemClock.uptimeMillis() < start + 5000) AppDriver.idle();
        // The backend starts only after that failed poll, so the screen must keep polling for the
        // upgrade to finish.
        com.solrelin.wywl.dxy.testsupport.TestServer.start();
        await(screen::isFinishing);
        assertEquals("固件升级完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockPasswordSetFromItsSettingsReachesTheBackend() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject lock = HomeDeviceFlow.device(server, "ZIDL", "入户门锁");
        SwitchLockActivity screen = HomeDeviceFlow.open("入户门锁", SwitchLockActivity.class);
        // The title's right image opens the lock's settings.
        AppDriver.click(screen, R.id.title_image_right);
        DeviceSettingActivity settings = AppDriver.open(DeviceSettingActivity.class);
        AppDriver.click(settings, R.id.lt_setpassword);
        SetLockPasswordActivity password = AppDriver.open(SetLockPasswordActivity.class);

        ((EditText) password.findViewById(R.id.et_password)).setText("135790");
        AppDriver.click(password, R.id.title_right);

        await(password::isFinishing);
        assertEquals(password.getString(R.string.passwordsetsuccess), ShadowToast.getTextOfLatestToast());
        // An exact match: the stored parameters must hold the password and no other field.
        assertEquals("{\"password\":\"135790\"}", lock.get("devParams").getAsString());
    }

    @Test
    public void musicAndVideoDevicesDoTheirJobs() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject player = HomeDeviceFlow.device(server, "MP", "背景音乐");
        JsonObject camera = HomeDeviceFlow.device(server, "CAM", "客厅摄像头");
        JsonObject box = HomeDeviceFlow.device(server, "EIBOX", "配电箱");
        JsonObject ipc = HomeDeviceFlow.device(server, "FDIPC4GR90", "4G摄像头");
        JsonObject capture = new JsonObject();
        // The capture row uses capitalised keys; its ExtraInfo is the text later checked as the
        // row title.
        capture.add("DevNo", ipc.get("devNo"));
        capture.addProperty("ExtraInfo", "有人闯入");
        capture.addProperty("Createtime", "2026-12-16T08:00:00");
        capture.addProperty("Content", "");
        server.store().insert("ipccaptures", capture);
        // Signs in once and walks region, then home, to the device list; every later screen in
        // this test opens from it.
        Activity project = DeviceControlSupport.project();

        // Music turned on reads back on: the button offers to turn it off.
        SwitchMusicActivity music = DeviceControlSupport.open(project, "背景音乐", SwitchMusicActivity.class);
        // The volume slider stands at the player's own volume.
        assertEquals(com.google.gson.JsonParser.parseString(music.getIntent().getStringExtra("data")).getAsJsonObject()
                .getAsJsonObject("states").get("voice").getAsInt(), ((android.widget.SeekBar) music.findViewById(R.id.seekbar_light)).getProgress());
        // The label is read before the tap; after the tap it should read turnoff, meaning the
        // player reported itself on.
        TextView power = music.findViewById(R.id.tv_switch);
        AppDriver.click(music, R.id.lt_switch);
        await(() -> music.getString(R.string.turnoff).contentEquals(power.getText()));
        // The mute button tells the player to mute.
        java.util.List<String> sent = DeviceControlSupport.commands();
        AppDriver.click(music, R.id.iv_jingyin);
        // The unpadded Base64 of a 10-byte JSON is 14 characters, and it is a prefix of the padded
        // 16-character form. The contains check therefore matches whether the app pads or not.
        String mute = java.util.Base64.getEncoder().withoutPadding().encodeToString("{\"mute\":1}".getBytes("UTF-8"));
        // Both the quoted command name and the encoded payload must appear in one message.
        await(() -> sent.stream().anyMatch(m -> m.contains("\"cmute\"") && m.contains(mute)));
        // The previous-track button asks for the previous track, not the next.
        AppDriver.click(music, R.id.iv_befor);
        String prev = java.util.Base64.getEncoder().withoutPadding().encodeToString("{\"musicprev\":\"\"}".getBytes("UTF-8"));
        // Requiring "prev" together with the musicprev payload fails if the button sends the
        // next-track command instead.
        await(() -> sent.stream().anyMatch(m -> m.contains("\"prev\"") && m.contains(prev)));
        // The volume turned down on the player itself moves the slider.
        DeviceControlSupport.reports(player, "{\"category\":\"MP\",\"state\":1,\"connected\":1,\"mute\":\"1\",\"playmode\":0,\"playstate\":0,\"sound\":0,\"voice\":3}");
        await(() -> ((android.widget.SeekBar) music.findViewById(R.id.seekbar_light)).getProgress() == 3);

        // A camera's live password, set from its settings, reaches the backend.
        SwitchVideoPlayActivity video = DeviceControlSupport.open(project, "客厅摄像头", SwitchVideoPlayActivity.class);
        AppDriver.click(video, R.id.title_image_right);
        DeviceSettingActivity settings = AppDriver.open(DeviceSettingActivity.class);
        AppDriver.click(settings, R.id.lt_setpassword);
        // Reached from the camera's settings by the same password row the lock uses.
        SetVideoPasswordActivity livePassword = AppDriver.open(SetVideoPasswordActivity.class);
        ((EditText) livePassword.findViewById(R.id.et_password)).setText("2468");
        ((EditText) livePassword.findViewById(R.id.et_password2)).setText("2468");
        AppDriver.click(livePassword, R.id.title_right);
        await(livePassword::isFinishing);
        // The backend keeps the live password on the camera row's livePwd field.
        assertEquals("2468", camera.get("livePwd").getAsString());

        // A box's security password switched on from its settings is kept by the backend.
        PPadActivity panel = DeviceControlSupport.open(project, "配电箱", PPadActivity.class);
        AppDriver.click(panel, R.id.title_image_right);
        DeviceSettingActivity boxSettings = AppDriver.open(DeviceSettingActivity.class);
        AppDriver.click(boxSettings, R.id.lt_password);
        SecurityPasswordActivity security = AppDriver.open(SecurityPasswordActivity.class);
        AppDriver.click(security, R.id.security_psw_switch);
        // Awaited rather than asserted, because the switch's request reaches the backend
        // asynchronously.
        await(() -> box.get("devParams").getAsString().contains("\"SetUse\":1"));

        // A 4G camera's alarm tab lists its snapshots.
        FDIPC4GR90Activity fourG = DeviceControlSupport.open(project, "4G摄像头", FDIPC4GR90Activity.class);
        // Its switch buttons are named.
        androidx.recyclerview.widget.RecyclerView.ViewHolder key = fourG.recyclerview.getAdapter().createViewHolder(fourG.recyclerview, 0);
        fourG.recyclerview.getAdapter().bindViewHolder(key, 0);
        assertEquals("电源", ((TextView) key.itemView.findViewById(R.id.name)).getText().toString());
        AppDriver.click(fourG, R.id.fl_container_alarm);
        // Tapping the alarm tab refills the same recycler view with snapshots; one row matches the
        // single capture inserted above.
        await(() -> fourG.recyclerview.getAdapter().getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = fourG.recyclerview.getAdapter().createViewHolder(fourG.recyclerview, 0);
        fourG.recyclerview.getAdapter().bindViewHolder(row, 0);
        assertEquals("有人闯入", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        // Left and come back to, the screen lists each snapshot once.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, fourG, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, fourG, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // until returns false when the count stays at 1 for all 3000 ms, so a resume that loaded
        // the snapshots again would fail here.
        assertFalse(AppDriver.until(() -> fourG.recyclerview.getAdapter().getItemCount() != 1, 3000));

        // A smoke alarm paired by its code: the code typed in (none at first) finds the alarm, added to the home.
        AddNewDeviceActivity add = AppDriver.tap(project, R.id.title_image_right,
                AddNewDeviceActivity.class);
        ProjectFlow.tapItemWithText(add, "蓝牙烟感");
        AddSoundMusicActivity pairing = AppDriver.open(AddSoundMusicActivity.class);
        AppDriver.click(pairing, R.id.tv_imei);
        // The IMEI tap must open the input dialog, not the rename dialog.
        assertFalse(HomeDeviceFlow.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑名称"));
        AppDriver.click(pairing, R.id.tv_right);
        // Confirming with the field still empty gives the toast and goes no further.
        assertEquals("请输入IMEI号", ShadowToast.getTextOfLatestToast());
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("860000000000001");
        AppDriver.click(pairing, R.id.tv_right);
        // Its room is picked among the home's rooms before it is added.
        JsonObject bedroom = new JsonObject();
        // The room takes the box's homeId, so it belongs to the same home. It is stored before the
        // room picker asks for the home's rooms.
        bedroom.add("homeId", box.get("homeId"));
        bedroom.addProperty("roomName", "卧室");
        bedroom.addProperty("category", 2);
        server.store().insert("rooms", bedroom);
        MBQrcodeResultActivity result = AppDriver.open(MBQrcodeResultActivity.class);
        AppDriver.click(result, R.id.lt_deviceroom);
        // The room popup opens once the home's rooms are answered.
        android.app.Application app = result.getApplication();
        // The popup is found through the application's shadow. The test waits until it is both
        // present and showing.
        await(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow() != null
                && org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        RegionUi.tapRow(RegionUi.popup().findViewById(R.id.gv_gridview), "卧室", false);
        assertEquals("卧室", ((TextView) result.findViewById(R.id.tv_rooms)).getText().toString());
        // Committing opens the smoke alarm's screen; by then the device should be stored.
        AppDriver.tap(result, R.id.tv_commit, com.solrelin.wywl.dxy.module.alarmdevice.AddSmokeDeviceActivity.class);
        JsonObject alarm = server.store().find("devices", "devNo", "860000000000001");
        // Joining the category name and the room id with a bar checks both in one assertion. For
        // example, the expected value is the category name, a bar, then the bedroom row's id.
        assertEquals("蓝牙烟感|" + bedroom.get("id"), alarm.get("categoryName").getAsString() + "|" + alarm.get("roomId"));
    }
}
