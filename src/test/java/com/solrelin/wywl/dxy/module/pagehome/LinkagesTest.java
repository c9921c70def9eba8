package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.AddEventDeviceActivity;
import com.solrelin.wywl.dxy.module.pagesmart.AddLinkActivity;
import com.solrelin.wywl.dxy.module.pagesmart.AlarmPushActivity;
import com.solrelin.wywl.dxy.module.pagesmart.IntelligentCenterActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SelectDeviceEventAcitivity;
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

/**
 * Linkages: one made with a device condition and an alarm push shows in the linkage list; the list
 * sorts them, switches one off, edits and deletes one through its swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkagesTest {

    @Test
    public void cloudLinkageSavedShowsInTheList() {
        // Every test takes the store from TestServer.start() rather than HomeDeviceFlow.backend(),
        // so rows added here sit next to those of other tests sharing the backend.
        Store store = TestServer.start().store();
        SmartSceneFlow.addSwitch(store);
        // The project screen is kept because the later list check reopens the scene screen from
        // it.
        ProjectSquareActivity project = SmartSceneFlow.project();
        AddLinkActivity add = SmartSceneFlow.cloudLinkageEditor(project);
        ((EditText) add.findViewById(R.id.et_linkname)).setText("开灯报警");
        AppDriver.click(add, R.id.tv_selectif);
        // Picks the any-condition mode; the smart-centre test below picks the all-conditions one.
        SmartSceneFlow.tapPopupText("任一条件满足");

        // When the switch turns on ...
        AddLaunchDevicesActivity devices = AppDriver.tap(add, R.id.tv_addsmartdevice, AddLaunchDevicesActivity.class);
        // Ticks the switch that addSwitch put into the store; the test relies on it being listed
        // under this name.
        SmartSceneFlow.tick(devices, "走廊开关");
        // Without handing the picker's result back, the editor would have no device row for the
        // next tap to open.
        ProjectFlow.returnResult(add, devices);
        // Opens the first condition row, whose popup offers the switch's states; the choice takes
        // effect only after the confirm entry is tapped.
        ProjectFlow.tapRow(add, R.id.my_station_list0, 0);
        SmartSceneFlow.tapPopupText("开");
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_confirm));
        // ... after sunset in Shenzhen ...
        OutconditionActivity outside = AppDriver.tap(add, R.id.tv_addout, OutconditionActivity.class);
        ListView conditions = outside.findViewById(R.id.lv_listview);
        // Tapping before the option list has rows would find no 日出日落 row to tap, so the test
        // waits, up to the bound given, for at least one.
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(conditions) > 0, 10000));
        SmartSceneFlow.tapItem(conditions, "日出日落");
        OutconditionSelectActivity sunset = AppDriver.open(OutconditionSelectActivity.class);
        SmartSceneFlow.tapItem(sunset.findViewById(R.id.lv_listview), "日落");
        AppDriver.click(sunset, R.id.title_right);
        ProjectFlow.returnResult(outside, sunset);
        AppDriver.click(outside, R.id.rl_city);
        // Province first, then city: the city is picked inside the chosen province.
        SmartSceneFlow.tapCity(outside, "广东省");
        SmartSceneFlow.tapCity(outside, "深圳市");
        AppDriver.click(outside, R.id.title_right);
        // The outside condition reaches the editor only through this returned result, not through
        // the store.
        ProjectFlow.returnResult(add, outside);
        // Opened again from its row, it keeps its city: saved as it stands.
        ProjectFlow.tapRow(add, R.id.my_station_list0, 0);
        OutconditionActivity again = AppDriver.open(OutconditionActivity.class);
        // The reopened screen refills its list the same way, so it is awaited again before
        // confirming.
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(again.findViewById(R.id.lv_listview)) > 0, 10000));
        AppDriver.click(again, R.id.title_right);
        assertTrue(again.isFinishing());
        ProjectFlow.returnResult(add, again);
        // ... push an alarm.
        AppDriver.click(add, R.id.tv_adddo);
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_task_alarm));
        AlarmPushActivity alarm = AppDriver.open(AlarmPushActivity.class);
        ((EditText) alarm.findViewById(R.id.et_content)).setText("走廊灯开了");
        AppDriver.click(alarm, R.id.title_right);
        ProjectFlow.returnResult(add, alarm);
        // Only this save writes the linkage; every screen before it changes only the editor's
        // state.
        SmartSceneFlow.save(add);

        JsonObject linkage = store.find("linkages", "sceneName", "开灯报警");
        assertNotNull(linkage);
        // A cloud linkage is stored with actionType 10; the smart-centre linkage below is stored
        // with 20.
        assertEquals(10, linkage.get("actionType").getAsInt());
        JsonObject condition = linkage.getAsJsonArray("deviceLinkages").get(0).getAsJsonObject();
        assertEquals(SmartSceneFlow.SWITCH, condition.get("devNo").getAsString());
        // The condition's 开 choice is stored as index 1; the smart-centre test's 关 action is
        // stored as index 0.
        assertEquals(1, condition.getAsJsonArray("atttibuteConditions").get(0).getAsJsonObject().get("index").getAsInt());
        assertEquals("走廊灯开了", linkage.getAsJsonArray("notificationActions").get(0).getAsJsonObject()
                .get("notifyContent").getAsString());
        assertEquals("69", linkage.getAsJsonObject("outsideLinkage").get("sunUpOrDown").getAsString());
        assertEquals("深圳市", linkage.getAsJsonObject("outsideLinkage").get("sunUpOrDownCity").getAsString());

        // The scene screen is opened anew so its list is loaded after the save.
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(project);
        ListView list = SmartSceneFlow.list(smart, SmartLinkFragment.class, "开灯报警");
        // The row is built from the adapter at the linkage's position, so the check does not
        // depend on whether that row is laid out on screen.
        View row = list.getAdapter().getView(SmartSceneFlow.position(list, "开灯报警"), null, list);
        assertEquals("开灯报警", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void outsideConditionOptionsOpenWithoutTheirCondition() {
        // Built with no extras or calling screen, the option screen must still open rather than
        // finish straight away.
        OutconditionSelectActivity select = org.robolectric.Robolectric.buildActivity(OutconditionSelectActivity.class).setup().get();
        assertTrue(!select.isFinishing());
    }

    @Test
    public void devicesTickedStayTickedWhenTheAppComesBack() {
        SmartSceneFlow.addSwitch(TestServer.start().store());
        // Waits until the project lists the switch, so the picker, built directly with Robolectric
        // rather than reached by taps, starts after that listing.
        HomeDeviceFlow.awaitRow(SmartSceneFlow.project(), "走廊开关");
        org.robolectric.android.controller.ActivityController<AddLinkDevicesActivity> picker =
                org.robolectric.Robolectric.buildActivity(AddLinkDevicesActivity.class).setup();
        SmartSceneFlow.tapItem(picker.get().findViewById(R.id.lv_listview), "走廊开关");
        // Takes the picker through leaving and coming back; the tick must survive so the confirmed
        // result still carries the switch.
        picker.pause().stop().restart().start().resume();
        AppDriver.click(picker.get(), R.id.title_right);
        // The result's json extra must name the switch by its device number,
        // SmartSceneFlow.SWITCH.
        assertTrue(org.robolectric.Shadows.shadowOf(picker.get()).getResultIntent().getStringExtra("json").contains(SmartSceneFlow.SWITCH));
    }

    @Test
    public void linkagesSortedSwitchedOffAndDeletedFromTheList() {
        Store store = TestServer.start().store();
        JsonObject first = SmartSceneFlow.addLinkage(store, "门开报警");
        JsonObject second = SmartSceneFlow.addLinkage(store, "灯开报警");
        ProjectSquareActivity project = SmartSceneFlow.project();
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(project);

        // Long press, drag the first one below the second, done: the server keeps the new order.
        ListView list = SmartSceneFlow.list(smart, SmartLinkFragment.class, "门开报警");
        // sortOneDown returns the first linkage's starting position; after it moves one place
        // down, the two rows swap orders, e.g. from 0 gives 门开报警 order 2 and 灯开报警 order 1.
        int from = SmartSceneFlow.sortOneDown(list, "门开报警");
        assertEquals(from + 2, first.get("order").getAsInt());
        assertEquals(from + 1, second.get("order").getAsInt());

        // Its switch turns the linkage off on the server.
        smart = SmartSceneFlow.smartScenes(project);
        // The list is looked up again on the reopened screen, so the switch tapped belongs to a
        // row shown after the sort.
        list = SmartSceneFlow.list(smart, SmartLinkFragment.class, "门开报警");
        View row = list.getAdapter().getView(SmartSceneFlow.position(list, "门开报警"), null, list);
        row.findViewById(R.id.cb_select).performClick();
        // onRunning flips on the server's row, not only on screen, so the check polls the store
        // row until it turns false.
        assertTrue(AppDriver.until(() -> !first.get("onRunning").getAsBoolean(), 10000));

        // Swipe, delete, confirm.
        ListView after = list;
        // The count is taken before the delete so the last check can expect exactly one row fewer.
        int rows = after.getAdapter().getCount();
        SmartSceneFlow.tapMenu(after, SmartSceneFlow.position(after, "灯开报警"), smart.getString(R.string.delete));
        // The swipe menu's delete only asks; tv_right confirms, and only then does the store row
        // go.
        AppDriver.click(smart, R.id.tv_right);
        assertTrue(AppDriver.until(() -> store.find("linkages", "sceneName", "灯开报警") == null, 10000));
        // The list must drop the row too, not just the store.
        assertTrue(AppDriver.until(() -> after.getAdapter().getCount() == rows - 1, 10000));
    }

    @Test
    public void linkageEditedThroughTheSwipeMenu() {
        Store store = TestServer.start().store();
        JsonObject linkage = SmartSceneFlow.addLinkage(store, "窗开报警");
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(SmartSceneFlow.project());

        // Swipe, edit: the linkage opens with its saved condition and takes the new name.
        AddLinkActivity edit = SmartSceneFlow.editThroughMenu(smart, SmartLinkFragment.class, "窗开报警", AddLinkActivity.class,
                R.id.my_station_list0);
        ((EditText) edit.findViewById(R.id.et_linkname)).setText("窗户报警");
        SmartSceneFlow.save(edit);
        assertEquals("窗户报警", linkage.get("sceneName").getAsString());
        // Renaming must keep the saved device condition and the single notification action
        // unchanged.
        assertEquals(SmartSceneFlow.SWITCH, linkage.getAsJsonArray("deviceLinkages").get(0).getAsJsonObject().get("devNo").getAsString());
        assertEquals(1, linkage.getAsJsonArray("notificationActions").size());
    }

    @Test
    public void linkageOnTheSmartCentreWaitsForADeviceEventAndActs() {
        Store store = TestServer.start().store();
        SmartSceneFlow.addSwitch(store);
        ProjectSquareActivity project = SmartSceneFlow.project();
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(project);
        // The linkage tab must be showing for tv_addscense to open the smart centre.
        SmartSceneFlow.tapTab(smart, smart.getString(R.string.linkes));
        IntelligentCenterActivity centre = AppDriver.tap(smart, R.id.tv_addscense, IntelligentCenterActivity.class);
        android.widget.GridView gateways = centre.findViewById(R.id.grid_view);
        // The centre lists gateways in a grid; the test waits for at least one and takes the
        // first, which decides where the linkage runs.
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(gateways) > 0, 10000));
        ProjectFlow.tapRow(centre, R.id.grid_view, 0);
        AddLinkActivity add = AppDriver.tap(centre, R.id.bt_start, AddLinkActivity.class);
        ((EditText) add.findViewById(R.id.et_linkname)).setText("开关报警联动");
        AppDriver.click(add, R.id.tv_selectif);
        SmartSceneFlow.tapPopupText("所有条件满足");

        // When the switch reports an alarm ...
        AddEventDeviceActivity devices = AppDriver.tap(add, R.id.tv_addsmartdeviceevent, AddEventDeviceActivity.class);
        SmartSceneFlow.tick(devices, "走廊开关");
        ProjectFlow.returnResult(add, devices);
        ProjectFlow.tapRow(add, R.id.my_station_list0, 0);
        SelectDeviceEventAcitivity events = AppDriver.open(SelectDeviceEventAcitivity.class);
        // Takes the first event offered for the switch; the assertion below expects it to be E001.
        ProjectFlow.tapRow(events, R.id.recyclerview, 0);
        AppDriver.click(events, R.id.title_right);
        ProjectFlow.returnResult(add, events);
        // ... turn it off.
        AppDriver.click(add, R.id.tv_adddo);
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_task_device));
        AddDoDevicesActivity actions = AppDriver.open(AddDoDevicesActivity.class);
        SmartSceneFlow.tick(actions, "走廊开关");
        // The action row appears only once the ticked device reaches the editor, so the test waits
        // for exactly one row before opening it.
        SmartSceneFlow.awaitRows(add, R.id.my_station_list, 1);
        ProjectFlow.tapRow(add, R.id.my_station_list, 0);
        SmartSceneFlow.tapPopupText("关");
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_confirm));
        SmartSceneFlow.save(add);

        JsonObject linkage = store.find("linkages", "sceneName", "开关报警联动");
        assertNotNull(linkage);
        // carryingMethod joins a fixed prefix with the chosen gateway's number, tying the linkage
        // to that gateway.
        assertEquals("gatedevice-G4-" + SmartSceneFlow.GATEWAY, linkage.get("carryingMethod").getAsString());
        assertEquals(20, linkage.get("actionType").getAsInt());
        assertEquals("E001", linkage.getAsJsonArray("eventLinkages").get(0).getAsJsonObject().get("EventCode").getAsString());
        assertEquals(0, linkage.getAsJsonArray("deviceActions").get(0).getAsJsonObject()
                .getAsJsonArray("actionParams").get(0).getAsJsonObject().get("index").getAsInt());

        // The list marks it as run by the smart centre.
        smart = SmartSceneFlow.smartScenes(project);
        ListView list = SmartSceneFlow.list(smart, SmartLinkFragment.class, "开关报警联动");
        View row = list.getAdapter().getView(SmartSceneFlow.position(list, "开关报警联动"), null, list);
        // Linkages made through the smart centre are labelled 本地触发 in their list row.
        assertEquals("本地触发", ((TextView) row.findViewById(R.id.tv_localcenter)).getText().toString());
    }
}
