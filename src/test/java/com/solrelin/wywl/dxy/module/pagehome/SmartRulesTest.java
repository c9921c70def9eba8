package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.AddLinkActivity;
import com.solrelin.wywl.dxy.module.pagesmart.AddScenseActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartScenesFragment;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the scene and linkage editors check before anything is sent, the pickers they rest on
 * (linkages to switch from a scene, a linkage's working time), and a failed request showing the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRulesTest {

    @Test
    public void sceneEditorRefusesIncompleteScenesAndAddsChosenLinkages() {
        Store store = TestServer.start().store();
        // addLinkage also runs addSwitch, which binds the gateway and adds the switch when they
        // are absent, so the linkage picker later has this one entry.
        SmartSceneFlow.addLinkage(store, "有人报警");
        // Counted after seeding, so the equality further down covers only the saves this test
        // refuses.
        int scenes = store.rows("scenes").size();
        AddScenseActivity add = AppDriver.tap(SmartSceneFlow.smartScenes(SmartSceneFlow.project()), R.id.tv_addscense, AddScenseActivity.class);

        // bt_delete is the save button; with no name the name toast comes first, and with a name
        // but no task the device-task toast follows.
        AppDriver.click(add, R.id.bt_delete);
        ProjectFlow.awaitToast(add.getString(R.string.please_inputscenename));
        ((EditText) add.findViewById(R.id.et_scenename)).setText("空场景");
        AppDriver.click(add, R.id.bt_delete);
        ProjectFlow.awaitToast(add.getString(R.string.please_adddodevice));

        // A delay may not be the last task.
        AppDriver.click(add, R.id.im_add);
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_task_delay));
        AddDelayActivity delay = AppDriver.open(AddDelayActivity.class);
        ((cn.carbswang.android.numberpickerview.library.NumberPickerView) delay.findViewById(R.id.picker_hour)).setValue(1);
        AppDriver.click(delay, R.id.title_right);
        ProjectFlow.returnResult(add, delay);
        AppDriver.click(add, R.id.bt_delete);
        ProjectFlow.awaitToast("延时不能作为最后一个执行任务");
        assertEquals(scenes, store.rows("scenes").size());

        // Switching a linkage on is a task too: none chosen is refused, a chosen one is added.
        AppDriver.click(add, R.id.im_add);
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_task_linkage));
        AddSelectLinkActivvity pick = AppDriver.open(AddSelectLinkActivvity.class);
        // Confirming with nothing chosen is refused and the picker stays open; pick then chooses
        // the linkage and confirms, which closes it at once.
        AppDriver.click(pick, R.id.title_right);
        ProjectFlow.awaitToast("请选择联动");
        SmartSceneFlow.pick(pick, "有人报警");
        assertTrue(pick.isFinishing());
        ProjectFlow.returnResult(add, pick);
        RecyclerView tasks = add.findViewById(R.id.my_station_list);
        // Two tasks: the earlier delay, then the linkage, so the delay is no longer last and the
        // save goes through.
        assertEquals(2, tasks.getAdapter().getItemCount());
        SmartSceneFlow.save(add);
        JsonObject scene = store.find("scenes", "sceneName", "空场景");
        // The linkage is saved as a scene action carrying the Uid that addLinkage gave it, "uid-"
        // plus its name.
        assertEquals("uid-有人报警", scene.getAsJsonArray("sceneActions").get(0).getAsJsonObject().get("sceneUid").getAsString());
    }

    @Test
    public void linkageEditorRulesAndItsWorkingTime() {
        Store store = TestServer.start().store();
        SmartSceneFlow.addSwitch(store);
        int linkages = store.rows("linkages").size();
        // The editor is reached through the linkage tab, skipping the gateway that addSwitch
        // bound.
        AddLinkActivity add = SmartSceneFlow.cloudLinkageEditor(SmartSceneFlow.project());

        // Checks run in order: name, then the condition relation, then at least one start
        // condition.
        AppDriver.click(add, R.id.bt_delete);
        ProjectFlow.awaitToast(add.getString(R.string.please_inputlinkname));
        ((EditText) add.findViewById(R.id.et_linkname)).setText("没有条件");
        AppDriver.click(add, R.id.bt_delete);
        ProjectFlow.awaitToast(add.getString(R.string.please_selectifclass));
        AppDriver.click(add, R.id.tv_selectif);
        SmartSceneFlow.tapPopupText("所有条件满足");
        AppDriver.click(add, R.id.bt_delete);
        ProjectFlow.awaitToast("请添加启动条件");
        assertEquals(linkages, store.rows("linkages").size());

        // Working time: every day until a day is unticked; no day at all is refused.
        AddLinkWorkTimeActivity time = AppDriver.tap(add, R.id.tv_worktime, AddLinkWorkTimeActivity.class);
        // Opens at 00:00 with all seven days ticked; the loop asserts each box before unticking
        // it.
        assertEquals("00:00", ((TextView) time.findViewById(R.id.tv_timestart)).getText().toString());
        int[] days = {R.id.cb_week0, R.id.cb_week1, R.id.cb_week2, R.id.cb_week3, R.id.cb_week4, R.id.cb_week5, R.id.cb_week6};
        for (int day : days) {
            assertTrue(((CheckBox) time.findViewById(day)).isChecked());
            ((CheckBox) time.findViewById(day)).setChecked(false);
        }
        AppDriver.click(time, R.id.title_right);
        ProjectFlow.awaitToast(time.getString(R.string.select_weekday));
        ((CheckBox) time.findViewById(R.id.cb_week1)).setChecked(true);
        ((CheckBox) time.findViewById(R.id.cb_week5)).setChecked(true);
        AppDriver.click(time, R.id.title_right);
        assertTrue(time.isFinishing());
        Intent result = shadowOf(time).getResultIntent();
        // Ticking cb_week1 and cb_week5 yields "1,5": the day indexes joined by commas.
        assertEquals("1,5", result.getStringExtra("execdays"));
        ProjectFlow.returnResult(add, time);
        // Only the days changed, so the field shows the default range from 00:00 to 23:59.
        assertEquals("00:00-23:59", ((TextView) add.findViewById(R.id.tv_worktime)).getText().toString());
    }

    @Test
    public void aFailedRequestShowsTheServersMessage() {
        Store store = TestServer.start().store();
        JsonObject scene = SmartSceneFlow.addScene(store, "已删除");
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(SmartSceneFlow.project());
        AddScenseActivity edit = SmartSceneFlow.editThroughMenu(smart, SmartScenesFragment.class, "已删除", AddScenseActivity.class,
                R.id.my_station_list);
        // Deleted elsewhere meanwhile: deleting it here shows what the server says.
        store.delete("scenes", "id", scene.get("id").getAsInt());
        AppDriver.click(edit, R.id.title_right);
        AppDriver.click(edit, R.id.tv_right);
        ProjectFlow.awaitToast("场景不存在");
    }
}
