package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.AddLinkActivity;
import com.solrelin.wywl.dxy.module.pagesmart.AlarmPushActivity;
import com.solrelin.wywl.dxy.module.pagesmart.IntelligentCenterActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartLinkFragment;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Linkages: one made with a device condition and an alarm push shows in the linkage list. */
@RunWith(RobolectricTestRunner.class)
public class LinkagesTest {

    @Test
    public void linkageSavedShowsInTheList() {
        Store store = TestServer.start().store();
        P9Flow.addSwitch(store);
        ProjectSquareActivity project = P9Flow.project();
        SmartSceneActivity smart = P9Flow.smartScenes(project);
        P9Flow.tapTab(smart, smart.getString(R.string.linkes));
        // The project has a gateway that can run linkages itself; the linkage runs in the cloud.
        IntelligentCenterActivity centre = AppDriver.tap(smart, R.id.tv_addscense, IntelligentCenterActivity.class);
        AddLinkActivity add = AppDriver.tap(centre, R.id.title_right, AddLinkActivity.class);
        ((EditText) add.findViewById(R.id.et_linkname)).setText("开灯报警");
        AppDriver.click(add, R.id.tv_selectif);
        P9Flow.tapPopupText("任一条件满足");

        // When the switch turns on ...
        AddLaunchDevicesActivity devices = AppDriver.tap(add, R.id.tv_addsmartdevice, AddLaunchDevicesActivity.class);
        AppDriver.click(devices, R.id.check_view);
        AppDriver.click(devices, R.id.title_right);
        P7Flow.returnResult(add, devices);
        P7Flow.tapRow(add, R.id.my_station_list0, 0);
        P9Flow.tapPopupText("开");
        P9Flow.tapPopupText(add.getString(R.string.p9_confirm));
        // ... push an alarm.
        AppDriver.click(add, R.id.tv_adddo);
        P9Flow.tapPopupText(add.getString(R.string.p9_task_alarm));
        AlarmPushActivity alarm = AppDriver.open(AlarmPushActivity.class);
        ((EditText) alarm.findViewById(R.id.et_content)).setText("走廊灯开了");
        AppDriver.click(alarm, R.id.title_right);
        P7Flow.returnResult(add, alarm);
        AppDriver.click(add, R.id.bt_delete);
        assertTrue(AppDriver.until(add::isFinishing, 10000));

        JsonObject linkage = store.find("linkages", "sceneName", "开灯报警");
        assertNotNull(linkage);
        assertEquals(10, linkage.get("actionType").getAsInt());
        JsonObject condition = linkage.getAsJsonArray("deviceLinkages").get(0).getAsJsonObject();
        assertEquals(P9Flow.SWITCH, condition.get("devNo").getAsString());
        assertEquals(1, condition.getAsJsonArray("atttibuteConditions").get(0).getAsJsonObject().get("index").getAsInt());
        assertEquals("走廊灯开了", linkage.getAsJsonArray("notificationActions").get(0).getAsJsonObject()
                .get("notifyContent").getAsString());

        smart = P9Flow.smartScenes(project);
        ListView list = P9Flow.list(smart, SmartLinkFragment.class, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("开灯报警", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }
}
