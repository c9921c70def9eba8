package com.solrelin.wywl.dxy.module.securitycenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.region.P15Ui;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertTrue;

/**
 * The security centre of a project (home 我的家, 用电数据, tab 安全中心): the safety assessment
 * counts the alarms the home's devices raised, the alarm and fault logs list them, the devices
 * that raised them and the home's sensors show in their groups.
 * The stand-in seeds two overload alarms and one leakage fault on the first home.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCentreTest {

    private static YongDianDataActivity openCentre() {
        ProjectSquareActivity project = P15Ui.openMyHome(AppDriver.signIn());
        return AppDriver.tap(project, R.id.tv_electric, YongDianDataActivity.class);
    }

    @Test
    public void safetyAssessmentCountsAlarms() {
        TestServer.start();
        SafetyAssessmentActivity assessment = AppDriver.tap(openCentre(), R.id.arc_progress, SafetyAssessmentActivity.class);
        assertTrue(AppDriver.until(() -> P15Ui.text(assessment.getWindow().getDecorView(), "重新检测") != null, 30000));
        assertTrue(P15Ui.shows(assessment, "1次漏电"));
    }

    @Test
    public void alarmAndFaultLogs() {
        TestServer.start();
        YongDianDataActivity centre = openCentre();
        AlarmLogActivity alarms = AppDriver.tap(centre, R.id.lt_bjcs, AlarmLogActivity.class);
        assertTrue(P15Ui.shows(alarms, "过载预警"));
        AlarmLogActivity faults = AppDriver.tap(centre, R.id.lt_gzcs, AlarmLogActivity.class);
        assertTrue(P15Ui.shows(faults, "漏电故障"));
    }

    @Test
    public void devicesThatRaisedAlarms() {
        TestServer.start();
        AlarmDeviceLogActivity devices = AppDriver.tap(openCentre(), R.id.lt_bjsb, AlarmDeviceLogActivity.class);
        assertTrue(P15Ui.shows(devices, "智能插座"));
    }

    @Test
    public void sensorsInTheirGroup() {
        Store store = TestServer.start().store();
        YongDianDataActivity centre = openCentre();
        // Put in after the project screen has listed its devices: that list's room pages are
        // another part's, and the stand-in keeps rows across tests, so the row leaves at the end.
        JsonObject home = store.find("homes", "homename", "我的家");
        JsonObject smoke = new JsonObject();
        smoke.add("homeId", home.get("id"));
        smoke.addProperty("category", "BTGSMS1");
        smoke.addProperty("categoryName", "烟雾报警器");
        smoke.addProperty("devName", "厨房烟感");
        smoke.addProperty("devNo", "SMOKE0001");
        smoke.addProperty("roomName", "厨房");
        store.insert("devices", smoke);
        try {
            Activity sensors = AppDriver.tap(centre, R.id.lt_ywjc, SecyritySensorLogActivity.class);
            assertTrue(P15Ui.shows(sensors, "厨房烟感"));
            assertTrue(P15Ui.shows(sensors, "正常"));
        } finally {
            store.delete("devices", "devNo", "SMOKE0001");
        }
    }
}
