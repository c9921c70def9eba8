package com.solrelin.wywl.dxy.module.alarmdevice;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.region.P15Ui;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertTrue;

/**
 * A smoke alarm in the home: its screen opens from the project's device list and shows its state
 * (normal, online), and its history lists the warnings it raised.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDevicesTest {

    @Test
    public void smokeAlarmHistory() {
        Store store = TestServer.start().store();
        JsonObject home = store.find("homes", "homename", "我的家");
        JsonObject smoke = new JsonObject();
        smoke.add("homeId", home.get("id"));
        smoke.addProperty("category", "BTGSMS1");
        smoke.addProperty("categoryName", "烟雾报警器");
        smoke.addProperty("devName", "厨房烟感");
        smoke.addProperty("devNo", "SMOKE0002");
        smoke.addProperty("roomName", "厨房");
        smoke.addProperty("icon", "");
        smoke.addProperty("devType", 0);
        smoke.addProperty("indexId", store.table("devices").size() + 1);
        smoke.add("ownerId", home.get("ownerId"));
        smoke.addProperty("canRead", "yes");
        smoke.addProperty("canWrite", "yes");
        smoke.addProperty("canDelete", "yes");
        JsonObject states = new JsonObject();
        states.addProperty("devno", "SMOKE0002");
        states.addProperty("category", "BTGSMS1");
        states.addProperty("connected", 1);
        states.addProperty("smokeSensor", "normal");
        states.addProperty("time", 1767313800L);
        smoke.add("states", states);
        store.insert("devices", smoke);
        JsonObject warn = new JsonObject();
        warn.add("homeId", home.get("id"));
        warn.addProperty("devno", "SMOKE0002");
        warn.addProperty("devname", "厨房烟感");
        warn.addProperty("roomname", "厨房");
        warn.addProperty("kind", "alarm");
        warn.addProperty("warnTp", "烟雾报警");
        warn.addProperty("noticeContent", "烟雾报警:烟雾浓度超标");
        warn.addProperty("time", "2026-01-02 08:30:00");
        warn.addProperty("opStatus", 0);
        warn.addProperty("taskid", 0);
        store.insert("warns", warn);

        ProjectSquareActivity project = P15Ui.openMyHome(AppDriver.signIn());
        P15Ui.tapRow(project, R.id.vp_content, "厨房烟感");
        AddSmokeDeviceActivity device = AppDriver.open(AddSmokeDeviceActivity.class);
        assertTrue(P15Ui.shows(device, "正常"));
        AppDriver.click(device, R.id.tv_history);
        assertTrue(P15Ui.shows(device, "烟雾报警"));
    }
}
