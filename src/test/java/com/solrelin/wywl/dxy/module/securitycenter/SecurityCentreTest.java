package com.solrelin.wywl.dxy.module.securitycenter;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.module.alarmdevice.AddSmokeDeviceActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.pagehome.SwitchSocketActivity;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The security centre of a project (home 我的家, 用电数据, tab 安全中心): the safety assessment
 * counts the alarms the home's devices raised, the alarm and fault logs list them (one opens and
 * is read, all are cleared), 告警分析 opens the app's page, the devices that raised them and the
 * home's sensors show in their groups and open their screens.
 * The stand-in seeds two overload alarms and one leakage fault on the first home.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCentreTest {

    private static YongDianDataActivity openCentre() {
        HomeDeviceFlow.backend();
        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        return AppDriver.tap(project, R.id.tv_electric, YongDianDataActivity.class);
    }

    @Test
    public void safetyAssessmentCountsAlarms() {
        TestServer.start();
        YongDianDataActivity centre = openCentre();
        // The server out of reach: the check ends, and 重新检测 runs it again once it answers.
        System.setProperty("dxy.server.url", "http://127.0.0.1:1/");
        SafetyAssessmentActivity assessment = AppDriver.tap(centre, R.id.arc_progress, SafetyAssessmentActivity.class);
        assertTrue(AppDriver.until(() -> assessment.findViewById(R.id.tv_update).isEnabled(), 10000));
        TestServer.start();
        AppDriver.click(assessment, R.id.tv_update);
        assertTrue(AppDriver.until(() -> RegionUi.text(assessment.getWindow().getDecorView(), "重新检测") != null, 30000));
        assertTrue(RegionUi.shows(assessment, "1次漏电"));
    }

    @Test
    public void alarmAndFaultLogs() throws Exception {
        TestServer.start();
        YongDianDataActivity centre = openCentre();
        AlarmLogActivity alarms = AppDriver.tap(centre, R.id.lt_bjcs, AlarmLogActivity.class);
        assertTrue(RegionUi.shows(alarms, "过载预警"));
        AlarmLogActivity faults = AppDriver.tap(centre, R.id.lt_gzcs, AlarmLogActivity.class);
        assertTrue(RegionUi.shows(faults, "漏电故障"));
        assertTrue(AppDriver.page(centre, R.id.lt_gjfenxi).contains("function setIdAndToken("));
        // the page loaded, it is handed the home id and the signed-in user's token
        WebView page = AppDriver.tap(centre, R.id.lt_gjfenxi, WebViewActivity.class).findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("javascript:setIdAndToken(\"" + ConstantData.HOOMID + "\",\"" + SPutils.get("token") + "\")",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void latestAlarmOpensAndIsRead() {
        Store store = TestServer.start().store();
        YongDianDataActivity centre = openCentre();
        RegionUi.tapRow(centre, R.id.lv_listview, "漏电故障");
        assertNotNull(RegionUi.text(RegionUi.popup(), "漏电故障:漏电电流35mA"));
        JsonObject fault = store.find("warns", "warnTp", "漏电故障");
        assertTrue(AppDriver.until(() -> fault.has("Viewed"), 10000));
    }

    @Test
    public void unreadAlarmsCleared() {
        Store store = TestServer.start().store();
        AlarmLogActivity alarms = AppDriver.tap(openCentre(), R.id.lt_bjcs, AlarmLogActivity.class);
        assertTrue(RegionUi.shows(alarms, "过载预警"));
        AppDriver.click(alarms, R.id.title_image_right);
        AppDriver.click(alarms, R.id.tv_right);
        assertTrue(RegionUi.toasted("已清除"));
        for (JsonObject alarm : store.findAll("warns", "warnTp", "过载预警")) {
            assertTrue(alarm.has("Viewed"));
        }
    }

    @Test
    public void devicesThatRaisedAlarms() {
        TestServer.start();
        AlarmDeviceLogActivity devices = AppDriver.tap(openCentre(), R.id.lt_bjsb, AlarmDeviceLogActivity.class);
        assertTrue(RegionUi.shows(devices, "智能插座"));
        // The socket is one of the home's devices: its screen opens.
        RegionUi.tapRow(devices, R.id.lv_listview, "智能插座");
        AppDriver.open(SwitchSocketActivity.class);
    }

    @Test
    public void sensorsInTheirGroupOpen() {
        JsonObject smoke = HomeDeviceFlow.device(HomeDeviceFlow.backend(), "BTGSMS1", "厨房烟感");
        smoke.getAsJsonObject("states").addProperty("smokeSensor", "normal");
        smoke.getAsJsonObject("states").addProperty("time", 1767313800L);
        Activity sensors = AppDriver.tap(openCentre(), R.id.lt_ywjc, SecyritySensorLogActivity.class);
        assertTrue(RegionUi.shows(sensors, "厨房烟感"));
        assertTrue(RegionUi.shows(sensors, "正常"));
        RegionUi.tapRow(sensors, R.id.lv_listview, "厨房烟感");
        AppDriver.open(AddSmokeDeviceActivity.class);
    }
}
