package com.solrelin.wywl.dxy.module.pagehome;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.AddScenseActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartScenesFragment;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Scenes: create one with a delay and a device action, see it in the list and run it. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    @Test
    public void sceneCreatedShowsInTheListAndRuns() {
        Store store = TestServer.start().store();
        P9Flow.addSwitch(store);
        ProjectSquareActivity project = P9Flow.project();
        SmartSceneActivity smart = P9Flow.smartScenes(project);
        AddScenseActivity add = AppDriver.tap(smart, R.id.tv_addscense, AddScenseActivity.class);
        ((EditText) add.findViewById(R.id.et_scenename)).setText("回家");

        // A delay of 5 s, then the switch turned on.
        AppDriver.click(add, R.id.im_add);
        P9Flow.tapPopupText(add.getString(R.string.p9_task_delay));
        AddDelayActivity delay = AppDriver.open(AddDelayActivity.class);
        ((NumberPickerView) delay.findViewById(R.id.picker_minute)).setValue(5);
        AppDriver.click(delay, R.id.title_right);
        P7Flow.returnResult(add, delay);
        AppDriver.click(add, R.id.im_add);
        P9Flow.tapPopupText(add.getString(R.string.p9_task_device));
        AddDoDevicesActivity devices = AppDriver.open(AddDoDevicesActivity.class);
        AppDriver.click(devices, R.id.check_view);
        AppDriver.click(devices, R.id.title_right);
        P7Flow.tapRow(add, R.id.my_station_list, 1);
        P9Flow.tapPopupText("开");
        P9Flow.tapPopupText(add.getString(R.string.p9_confirm));
        AppDriver.click(add, R.id.bt_delete);
        assertTrue(AppDriver.until(add::isFinishing, 10000));

        JsonObject scene = store.find("scenes", "sceneName", "回家");
        assertNotNull(scene);
        assertEquals(5, scene.getAsJsonArray("delayActions").get(0).getAsJsonObject().get("seconds").getAsInt());
        JsonObject action = scene.getAsJsonArray("deviceActions").get(0).getAsJsonObject();
        assertEquals(P9Flow.SWITCH, action.get("devNo").getAsString());
        assertEquals(1, action.getAsJsonArray("actionParams").get(0).getAsJsonObject().get("index").getAsInt());

        // Back on the list the scene shows; tapping its run button runs it.
        smart = P9Flow.smartScenes(project);
        ListView list = P9Flow.list(smart, SmartScenesFragment.class, 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("回家", ((android.widget.TextView) row.findViewById(R.id.tv_scenename)).getText().toString());
        row.findViewById(R.id.rt_loading).performClick();
        assertTrue(AppDriver.until(() -> store.find("sceneruns", "sceneId", scene.get("id").getAsString()) != null, 10000));
    }
}
