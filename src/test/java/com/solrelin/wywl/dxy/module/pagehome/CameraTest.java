package com.solrelin.wywl.dxy.module.pagehome;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.P8TestSupport.await;
import static org.junit.Assert.assertEquals;

/**
 * A camera's alarms, recorded by the backend, are listed from the camera's screen; a door lock's
 * password is set from its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void alarmRecordsListTheCamerasAlarms() {
        StandInServer server = P10Flow.backend();
        JsonObject camera = P10Flow.device(server, "CAM", "门口摄像头");
        JsonObject alarm = new JsonObject();
        alarm.add("devno", camera.get("devNo"));
        alarm.addProperty("alarmId", "A1");
        alarm.addProperty("alarmTime", System.currentTimeMillis());
        alarm.addProperty("alarmType", 1);
        alarm.addProperty("content", "检测到有人移动");
        alarm.addProperty("alarmPicture", "");
        server.store().insert("cameraalarms", alarm);
        SwitchVideoPlayActivity video = P10Flow.open("门口摄像头", SwitchVideoPlayActivity.class);

        AppDriver.click(video, R.id.lt_allwarn);
        VideoWarnRecordActivity records = AppDriver.open(VideoWarnRecordActivity.class);

        await(() -> P8TestSupport.shows(records.getWindow().getDecorView(), "检测到有人移动"));
    }

    @Test
    public void lockPasswordSetFromItsSettingsReachesTheBackend() {
        StandInServer server = P10Flow.backend();
        JsonObject lock = P10Flow.device(server, "ZIDL", "入户门锁");
        SwitchLockActivity screen = P10Flow.open("入户门锁", SwitchLockActivity.class);
        AppDriver.click(screen, R.id.title_image_right);
        DeviceSettingActivity settings = AppDriver.open(DeviceSettingActivity.class);
        AppDriver.click(settings, R.id.lt_setpassword);
        SetLockPasswordActivity password = AppDriver.open(SetLockPasswordActivity.class);

        ((EditText) password.findViewById(R.id.et_password)).setText("135790");
        AppDriver.click(password, R.id.title_right);

        await(password::isFinishing);
        assertEquals(password.getString(R.string.passwordsetsuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("{\"password\":\"135790\"}", lock.get("devParams").getAsString());
    }
}
