package com.solrelin.wywl.dxy.module.pagehome;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.P8TestSupport.await;

/** A camera's alarms, recorded by the backend, are listed from the camera's screen. */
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
}
