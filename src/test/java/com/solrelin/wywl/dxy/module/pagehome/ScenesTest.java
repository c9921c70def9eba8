package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.AddScenseActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartScenesFragment;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestBroker;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.view.dragview.StationListAdapter;

import standin.server.StandInServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.MqttClient;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Scenes: create one with a device action, a delay and another device action, see it in the list
 * and run it (the devices turn on, the second once the delay has passed); edit and delete one
 * through the list's swipe menu; sort the list. A panel's keys run chosen scenes: a
 * scene switch's key one scene, a wireless switch's key event a list of tasks, a touch panel's key
 * one of the scenes its gateway runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    @Test
    public void sceneCreatedShowsInTheListAndRuns() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        JsonObject socket = HomeDeviceFlow.device(server, "ZIP", "走廊插座");
        JsonObject bedroom = HomeDeviceFlow.device(server, "ZIP", "卧室插座");
        ProjectSquareActivity project = SmartSceneFlow.project();
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(project);
        AddScenseActivity add = AppDriver.tap(smart, R.id.tv_addscense, AddScenseActivity.class);
        ((EditText) add.findViewById(R.id.et_scenename)).setText("回家");
        AllSceneActivity icons = AppDriver.tap(add, R.id.lt_image, AllSceneActivity.class);
        SmartSceneFlow.pick(icons, "回家");
        ProjectFlow.returnResult(add, icons);

        // The other socket turned on, a delay of 1 s (the least the picker gives), then the socket on.
        AppDriver.click(add, R.id.im_add);
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_task_device));
        SmartSceneFlow.tick(AppDriver.open(AddDoDevicesActivity.class), "卧室插座");
        ProjectFlow.tapRow(add, R.id.my_station_list, 0);
        SmartSceneFlow.tapPopupText("开");
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_confirm));
        addOneMinuteDelay(add);
        AppDriver.click(add, R.id.im_add);
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_task_device));
        AddDoDevicesActivity devices = AppDriver.open(AddDoDevicesActivity.class);
        SmartSceneFlow.tick(devices, "走廊插座");
        // Saved with the socket left without an action: the editor says so and stays open.
        AppDriver.click(add, R.id.bt_delete);
        assertTrue(AppDriver.until(() -> "请选择设备动作".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!add.isFinishing() && store.find("scenes", "sceneName", "回家") == null);
        ProjectFlow.tapRow(add, R.id.my_station_list, 2);
        SmartSceneFlow.tapPopupText("开");
        SmartSceneFlow.tapPopupText(add.getString(R.string.smart_confirm));
        SmartSceneFlow.save(add);

        JsonObject scene = store.find("scenes", "sceneName", "回家");
        assertNotNull(scene);
        assertEquals("回家", scene.get("sceneCategory").getAsString());
        assertTrue(scene.get("sceneIcon").getAsString().endsWith("-selected.png"));
        assertEquals(1, scene.getAsJsonArray("delayActions").get(0).getAsJsonObject().get("seconds").getAsInt());
        JsonObject action = scene.getAsJsonArray("deviceActions").get(1).getAsJsonObject();
        assertEquals(socket.get("devNo"), action.get("devNo"));
        assertEquals(1, action.getAsJsonArray("actionParams").get(0).getAsJsonObject().get("index").getAsInt());

        // Back on the list the scene shows; tapping its run button runs it: the socket is told once
        // the delay has passed.
        Map<String, Long> told = new ConcurrentHashMap<>();
        MqttClient hub = TestBroker.subscriber("execute/#", (topic, message) -> {
            JsonObject command = JsonParser.parseString(new String(message.getPayload(), "UTF-8")).getAsJsonObject();
            if ("scene".equals(command.get("actionTarget").getAsString())) {
                told.putIfAbsent(command.get("targetId").getAsString(), System.currentTimeMillis());
            }
        });
        smart = SmartSceneFlow.smartScenes(project);
        ListView list = SmartSceneFlow.list(smart, SmartScenesFragment.class, "回家");
        list.getAdapter().getView(SmartSceneFlow.position(list, "回家"), null, list).findViewById(R.id.rt_loading).performClick();
        assertTrue(AppDriver.until(() -> store.find("sceneruns", "sceneId", scene.get("id").getAsString()) != null, 10000));
        assertTrue(AppDriver.until(() -> told.containsKey(socket.get("devNo").getAsString()), 10000));
        assertTrue(told.get(socket.get("devNo").getAsString()) - told.get(bedroom.get("devNo").getAsString()) >= 500);
        hub.disconnect();
        // The sockets have turned on: their rows in the project show them on, and a screen offers to turn it off.
        for (String name : new String[]{"卧室插座", "走廊插座"}) {
            DeviceControlSupport.await(() -> org.robolectric.Shadows.shadowOf(((android.widget.ImageView) HomeDeviceFlow.awaitRow(project, name)
                    .findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId() == R.mipmap.switch_open);
        }
        SwitchSocketActivity opened = DeviceControlSupport.open(project, "走廊插座", SwitchSocketActivity.class);
        assertEquals(opened.getString(R.string.close), ((TextView) opened.findViewById(R.id.tv_switch)).getText().toString());
    }

    @Test
    public void sceneEditedAndDeletedThroughTheSwipeMenu() {
        Store store = TestServer.start().store();
        JsonObject home = SmartSceneFlow.addScene(store, "晚安");
        SmartSceneFlow.addScene(store, "离家");
        ProjectSquareActivity project = SmartSceneFlow.project();
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(project);

        // Swipe, edit: the scene opens with its saved device action and takes the new name.
        AddScenseActivity edit = SmartSceneFlow.editThroughMenu(smart, SmartScenesFragment.class, "晚安", AddScenseActivity.class,
                R.id.my_station_list);
        ((EditText) edit.findViewById(R.id.et_scenename)).setText("晚安模式");
        // A delay added, dragged above the action in edit mode and deleted there: the action stays.
        addOneMinuteDelay(edit);
        RecyclerView actions = edit.findViewById(R.id.my_station_list);
        layOut(actions);
        actions.getChildAt(0).performLongClick();
        layOut(actions);
        ((StationListAdapter) actions.getAdapter()).onItemMove(1, 0);
        layOut(actions);
        actions.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.delette_icon).performClick();
        AppDriver.click(edit, R.id.title_right);
        layOut(actions);
        assertEquals(1, actions.getChildCount());
        assertEquals("走廊开关", ((TextView) actions.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        SmartSceneFlow.save(edit);
        assertEquals("晚安模式", home.get("sceneName").getAsString());
        assertEquals(1, home.getAsJsonArray("deviceActions").size());

        // Swipe, delete, confirm: gone from the server and the list.
        smart = SmartSceneFlow.smartScenes(project);
        ListView after = SmartSceneFlow.list(smart, SmartScenesFragment.class, "离家");
        int rows = after.getAdapter().getCount();
        SmartSceneFlow.tapMenu(after, SmartSceneFlow.position(after, "离家"), smart.getString(R.string.delete));
        AppDriver.click(smart, R.id.tv_right);
        assertTrue(AppDriver.until(() -> store.find("scenes", "sceneName", "离家") == null, 10000));
        assertTrue(AppDriver.until(() -> after.getAdapter().getCount() == rows - 1, 10000));
    }

    @Test
    public void aRecommendedSceneOpensWithItsGateway() {
        HomeDeviceFlow.backend();
        AppDriver.signIn();
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddScenseActivity.class)
                .putExtra("type", 2).putExtra("sceneid", 1).putExtra("smartcategory", "G4").putExtra("smartdevno", SmartSceneFlow.GATEWAY);
        AddScenseActivity scene = org.robolectric.Robolectric.buildActivity(AddScenseActivity.class, open).setup().get();
        EditText name = scene.findViewById(R.id.et_scenename);
        assertTrue(AppDriver.until(() -> "回家模式".equals(name.getText().toString()), 10000));
    }

    /** Lays the list out at a phone's size, as a frame would. */
    /** Adds a one-minute delay to the scene's actions, through 延时. */
    private static void addOneMinuteDelay(AddScenseActivity scene) {
        AppDriver.click(scene, R.id.im_add);
        SmartSceneFlow.tapPopupText(scene.getString(R.string.smart_task_delay));
        AddDelayActivity delay = AppDriver.open(AddDelayActivity.class);
        ((NumberPickerView) delay.findViewById(R.id.picker_minute)).setValue(1);
        AppDriver.click(delay, R.id.title_right);
        ProjectFlow.returnResult(scene, delay);
    }

    private static void layOut(RecyclerView list) {
        AppDriver.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void scenesSortedFromTheList() {
        Store store = TestServer.start().store();
        JsonObject first = SmartSceneFlow.addScene(store, "起床");
        JsonObject second = SmartSceneFlow.addScene(store, "睡觉");
        SmartSceneActivity smart = SmartSceneFlow.smartScenes(SmartSceneFlow.project());

        // Long press, drag the first one below the second, done: the server keeps the new order.
        ListView list = SmartSceneFlow.list(smart, SmartScenesFragment.class, "起床");
        int from = SmartSceneFlow.sortOneDown(list, "起床");
        assertEquals(from + 2, first.get("order").getAsInt());
        assertEquals(from + 1, second.get("order").getAsInt());
    }

    @Test
    public void aSceneSwitchKeyRunsTheSceneChosenForIt() {
        StandInServer server = HomeDeviceFlow.backend();
        SmartSceneFlow.addScene(server.store(), "面板场景");
        JsonObject panel = HomeDeviceFlow.device(server, "TU_cjkg", "场景开关");
        panel.addProperty("puid", "cjkg6");
        panel.addProperty("switchCount", 6);
        ProjectSquareActivity project = SmartSceneFlow.project();
        HomeDeviceFlow.tapRow(project, "场景开关");
        SceneSwitchActivity device = AppDriver.open(SceneSwitchActivity.class);

        // Long press a key, pick the scene, save: the key runs it.
        device.findViewById(R.id.switch_6).performLongClick();
        MyScenesSelectOneActivity pick = AppDriver.open(MyScenesSelectOneActivity.class);
        SmartSceneFlow.pick(pick, "面板场景");
        assertTrue(AppDriver.until(pick::isFinishing, 10000));
        JsonObject event = server.store().find("padevents", "devno", panel.get("devNo").getAsString());
        assertEquals("key6", event.get("keyType").getAsString());
        assertEquals("uid-面板场景", event.getAsJsonObject("data").getAsJsonArray("sceneActions").get(0).getAsJsonObject()
                .get("sceneUid").getAsString());

        // Opened again the key shows its scene, chosen in the picker; untick it and save: the key runs nothing.
        HomeDeviceFlow.tapRow(project, "场景开关");
        device = AppDriver.open(SceneSwitchActivity.class);
        TextView label = device.findViewById(R.id.tv_6);
        assertTrue(AppDriver.until(() -> "面板场景".contentEquals(label.getText()), 10000));
        device.findViewById(R.id.switch_6).performLongClick();
        MyScenesSelectOneActivity again = AppDriver.open(MyScenesSelectOneActivity.class);
        SmartSceneFlow.pick(again, "面板场景");
        assertTrue(AppDriver.until(again::isFinishing, 10000));
        assertTrue(server.store().findAll("padevents", "devno", panel.get("devNo").getAsString()).isEmpty());
    }

    @Test
    public void aWirelessSwitchKeyEventRunsTheScenesChosenForIt() {
        StandInServer server = HomeDeviceFlow.backend();
        SmartSceneFlow.addScene(server.store(), "按键场景");
        JsonObject panel = HomeDeviceFlow.device(server, "TU_wxkg", "无线开关");
        ProjectSquareActivity project = SmartSceneFlow.project();
        HomeDeviceFlow.tapRow(project, "无线开关");
        SwitchModeKeyActivity device = AppDriver.open(SwitchModeKeyActivity.class);
        // The switch's keys (and its maker) have come from the server: its key pages are built.
        ViewGroup keys = device.findViewById(R.id.coverflow_viewpager);
        assertTrue(AppDriver.until(() -> ((ViewPager) keys.getChildAt(0)).getAdapter().getCount() > 0, 10000));

        // Double click of the key: add the scene as its task and save.
        EditorClickEventActivity editor = AppDriver.tap(device, R.id.lt_doubleclick, EditorClickEventActivity.class);
        AppDriver.click(editor, R.id.bt_add);
        SmartSceneFlow.tapPopupText(editor.getString(R.string.smart_task_scene));
        MyScenesActivity scenes = AppDriver.open(MyScenesActivity.class);
        // A slip: 保存 with none picked; the scenes stay to pick from.
        GridView grid = scenes.findViewById(R.id.grid_view);
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(grid) > 0, 10000));
        AppDriver.click(scenes, R.id.title_right);
        SmartSceneFlow.pick(scenes, "按键场景");
        ProjectFlow.returnResult(editor, scenes);
        AppDriver.click(editor, R.id.title_right);
        assertTrue(AppDriver.until(editor::isFinishing, 10000));

        JsonObject event = server.store().find("padevents", "devno", panel.get("devNo").getAsString());
        assertEquals("key1", event.get("keyType").getAsString());
        assertEquals("doubleclick", event.get("eventType").getAsString());
        assertEquals("uid-按键场景", event.getAsJsonObject("data").getAsJsonArray("sceneActions").get(0).getAsJsonObject()
                .get("sceneUid").getAsString());
    }

    @Test
    public void aTouchPanelKeyRunsASceneOfItsGateway() {
        StandInServer server = HomeDeviceFlow.backend();
        SmartSceneFlow.addScene(server.store(), "云端场景");
        JsonObject local = SmartSceneFlow.addScene(server.store(), "网关场景");
        local.addProperty("carryingMethod", "gatedevice-G4-" + SmartSceneFlow.GATEWAY);
        JsonObject panel = HomeDeviceFlow.device(server, "PAD", "触控面板");
        panel.addProperty("devParams", "{\"type\":1,\"map\":[{\"name\":\"回家键\",\"typeKey\":1}]}");
        ProjectSquareActivity project = SmartSceneFlow.project();
        HomeDeviceFlow.tapRow(project, "触控面板");
        SwitchPADNewActivity device = AppDriver.open(SwitchPADNewActivity.class);

        // Long press the key; its content lists only the scenes the panel's gateway runs.
        device.findViewById(R.id.tv_onekey_one).performLongClick();
        PadTouchSetActivity key = AppDriver.open(PadTouchSetActivity.class);
        MySceneActivity scenes = AppDriver.tap(key, R.id.lt_touchcontent, MySceneActivity.class);
        GridView grid = scenes.findViewById(R.id.grid_view);
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(grid) > 0, 10000));
        assertEquals(-1, SmartSceneFlow.position(grid, "云端场景"));
        SmartSceneFlow.tapItem(grid, "网关场景");
        ProjectFlow.returnResult(key, scenes);
        AppDriver.click(key, R.id.title_right);
        assertTrue(AppDriver.until(key::isFinishing, 10000));
        JsonObject params = JsonParser.parseString(panel.get("devParams").getAsString()).getAsJsonObject();
        JsonObject first = params.getAsJsonArray("map").get(0).getAsJsonObject();
        assertEquals("uid-网关场景", first.get("targetId").getAsString());
        assertEquals("scene", first.get("actionType").getAsString());
    }
}
