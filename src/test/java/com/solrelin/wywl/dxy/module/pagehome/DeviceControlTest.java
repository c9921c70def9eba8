package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Commands go out over MQTT through the device's gateway and the screen shows the state the
 * device reports back: a socket, a light, a panel's switch, an air conditioner; a panel key named
 * and saved; a floor heater's energy use by period. The curtains and key switches, the panels, and
 * the climate appliances are each walked through in one signed-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {

    @Test
    public void socketTurnedOnReadsBackOn() {
        StandInServer server = HomeDeviceFlow.backend();
        HomeDeviceFlow.device(server, "ZIP", "客厅插座");
        SwitchSocketActivity socket = HomeDeviceFlow.open("客厅插座", SwitchSocketActivity.class);
        TextView label = socket.findViewById(R.id.tv_switch);
        String turnOff = socket.getString(R.string.close);

        AppDriver.click(socket, R.id.lt_switch);

        // On, the button offers to turn it off.
        await(() -> turnOff.contentEquals(label.getText()));
    }

    @Test
    public void lightTurnedOnShowsItsControls() {
        StandInServer server = HomeDeviceFlow.backend();
        HomeDeviceFlow.device(server, "ZIL", "书房灯");
        // Brightness, colour and colour temperature show once the light reports it is on.
        Activity light = switchingOnTurns("书房灯", SwitchSmartLightActivity.class, R.id.iv_switch, R.id.lt_container, View.INVISIBLE, View.VISIBLE);
        // The brightness slider's top is the light's full 255.
        android.widget.SeekBar brightness = light.findViewById(R.id.seekbar_light);
        brightness.setProgress(brightness.getMax());
        assertEquals("100%", ((TextView) light.findViewById(R.id.tv_numlight)).getText().toString());
    }

    /**
     * Opens the device's screen, waits for the view to show it off, taps the switch and waits for
     * the view to show the state the device reports back.
     */
    private static Activity switchingOnTurns(String name, Class<? extends Activity> screen, int switchId, int viewId, int off, int on) {
        Activity device = HomeDeviceFlow.open(name, screen);
        View view = device.findViewById(viewId);
        await(() -> view.getVisibility() == off);

        AppDriver.click(device, switchId);

        await(() -> view.getVisibility() == on);
        return device;
    }

    @Test
    public void panelKeyNamedShowsOnThePanel() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject row = HomeDeviceFlow.device(server, "PAD", "客厅面板");
        // One key that runs a scene, with no name yet.
        row.addProperty("devParams", "{\"type\":1,\"map\":[{\"typeKey\":1,\"actionType\":\"scene\",\"actionName\":\"回家\",\"targetId\":\"S1\",\"name\":\"\"}]}");
        SwitchPADNewActivity panel = HomeDeviceFlow.open("客厅面板", SwitchPADNewActivity.class);
        TextView key = panel.findViewById(R.id.tv_onekey_one);
        assertEquals("未设置", key.getText().toString());
        key.performLongClick();
        PadTouchSetActivity keySet = AppDriver.open(PadTouchSetActivity.class);

        // A key needs a name before it is saved.
        AppDriver.click(keySet, R.id.title_right);
        assertEquals(keySet.getString(R.string.please_inputkeyname), ShadowToast.getTextOfLatestToast());

        AppDriver.click(keySet, R.id.lt_name);
        EditorRoomNameActivity rename = AppDriver.open(EditorRoomNameActivity.class);
        ((EditText) rename.findViewById(R.id.et_name)).setText("回家键");
        AppDriver.click(rename, R.id.title_right);
        DeviceControlSupport.returnResult(keySet, rename);
        AppDriver.click(keySet, R.id.title_right);
        await(keySet::isFinishing);
        DeviceControlSupport.returnResult(panel, keySet);

        assertEquals("回家键", key.getText().toString());
        assertTrue(row.get("devParams").getAsString().contains("\"name\":\"回家键\""));
    }

    @Test
    public void panelSwitchTurnedOnReadsBackOn() {
        StandInServer server = HomeDeviceFlow.backend();
        HomeDeviceFlow.device(server, "APAD", "卧室面板");
        ApadOnOffActivity panel = HomeDeviceFlow.open("卧室面板", ApadOnOffActivity.class);
        TextView first = panel.findViewById(R.id.tv_switch1);
        TextView second = panel.findViewById(R.id.tv_switch2);

        AppDriver.click(panel, R.id.lt_switch1);

        await(() -> panel.getString(R.string.open).contentEquals(first.getText()));
        assertEquals(panel.getString(R.string.close), second.getText().toString());
    }

    @Test
    public void conditionerSwitchedOnShowsItRunning() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject conditioner = HomeDeviceFlow.device(server, "ACC", "客厅空调");
        conditioner.getAsJsonObject("states").addProperty("ctemp", 26);
        // "Turned off" goes once the conditioner reports it runs.
        Activity screen = switchingOnTurns("客厅空调", SwitchConditionerActivity.class, R.id.tv_switch, R.id.tv_allready_close, View.VISIBLE, View.GONE);
        // It cools at 26 °C in a 26 °C room; a degree up reads back.
        TextView set = screen.findViewById(R.id.tv_current_setwd);
        assertEquals("26", set.getText().toString());
        assertEquals(screen.getString(R.string.ooling_mode), ((TextView) screen.findViewById(R.id.tv_mode_moshi)).getText().toString());
        AppDriver.click(screen, R.id.iv_add);
        await(() -> "27".contentEquals(set.getText()));
    }

    @Test
    public void floorHeaterShowsItsEnergyUseByPeriod() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject heater = HomeDeviceFlow.device(server, "FHT", "地暖");
        JsonObject states = heater.getAsJsonObject("states");
        states.addProperty("state", 1);
        states.addProperty("mode", "0");
        states.addProperty("temperature", 2300);
        FloorHeatingActivity screen = HomeDeviceFlow.open("地暖", FloorHeatingActivity.class);

        AppDriver.click(screen, R.id.tv_electric);
        FloorElectricityActivity use = AppDriver.open(FloorElectricityActivity.class);
        TextView total = use.findViewById(R.id.tv_total);
        // The stand-in meters 0.10 an hour (or a day) while the heater runs: 24 hours today.
        await(() -> "2.40".contentEquals(total.getText()));

        AppDriver.click(use, R.id.tv_week);
        await(() -> "0.70".contentEquals(total.getText()));
    }

    @Test
    public void curtainsAndKeySwitchesReadBackWhatTheyAreTold() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        DeviceControlSupport.devices(server, "ZIW", "阳台窗帘", "WP8", "客厅窗帘", "W8", "卧室窗帘");
        HomeDeviceFlow.device(server, "TU_wxkg", "无线开关").addProperty("puid", "wxkg");
        JsonObject sceneSwitch = HomeDeviceFlow.device(server, "TU_cjkg", "场景开关");
        sceneSwitch.addProperty("puid", "cjkg");
        sceneSwitch.addProperty("switchCount", 2);
        Activity project = DeviceControlSupport.project();

        // Opened, the curtain reports it is all the way open.
        SwitchTcurtainActivity tcurtain = DeviceControlSupport.open(project, "阳台窗帘", SwitchTcurtainActivity.class);
        TextView progress = tcurtain.findViewById(R.id.tv_progress);
        assertEquals("0%", progress.getText().toString());
        AppDriver.click(tcurtain, R.id.iv_curtain_open);
        await(() -> "100%".contentEquals(progress.getText()));

        // Sent to 100%, the curtain reports it there and its halves slide to the open ends.
        float open = -com.solrelin.wywl.dxy.utils.UIUtils.dip2px(117);
        SwitchIntelligentCurtainActivity curtain = DeviceControlSupport.open(project, "客厅窗帘", SwitchIntelligentCurtainActivity.class);
        View halfOpen = curtain.findViewById(R.id.curtain_left);
        AppDriver.click(curtain, R.id.openButton);
        await(() -> halfOpen.getTranslationX() == open);

        // Opened, the curtain reports it open: its halves stand at the open ends at once.
        SwitchW8IntelligentCurtainActivity w8 = DeviceControlSupport.open(project, "卧室窗帘", SwitchW8IntelligentCurtainActivity.class);
        View left = w8.findViewById(R.id.curtain_left);
        AppDriver.click(w8, R.id.openButton);
        await(() -> left.getTranslationX() == open);
        // Closed by hand, the curtain reports it closed: its halves go back.
        DeviceControlSupport.reports(server.store().find("devices", "devName", "卧室窗帘"), "{\"category\":\"W8\",\"state\":0,\"connected\":1,\"position\":0}");
        await(() -> left.getTranslationX() == 0);
        // Its bar's low thumb (at 45 once closed, the thumb 48 px wide) dragged to the left end and
        // let go: the curtain is sent all the way open, the 100% shown. The bar reports its place as
        // it is drawn, which the test does as the screen would.
        java.util.List<String> sent = DeviceControlSupport.commands();
        View bar = w8.findViewById(R.id.seekBar);
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0.45f * (bar.getWidth() - 48) + 24, 30, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 0, 30, 0));
        bar.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 30, 0));
        String shown = ((TextView) w8.findViewById(R.id.tv_percent)).getText().toString();
        assertEquals("100%", shown);
        await(() -> sent.stream().anyMatch(m -> m.startsWith("execute/G4/" + DeviceControlSupport.GATEWAY) && new String(java.util.Base64.getDecoder().decode(
                com.google.gson.JsonParser.parseString(m.split(" ", 2)[1]).getAsJsonObject().get("data").getAsString())).equals("{\"position\":" + shown.replace("%", "") + "}")));

        // A wireless key's click is given its action in the editor.
        SwitchModeKeyActivity modeKey = DeviceControlSupport.open(project, "无线开关", SwitchModeKeyActivity.class);
        AppDriver.click(modeKey, R.id.lt_click);
        AppDriver.open(EditorClickEventActivity.class);

        // A scene switch shows the keys the backend says it has; a key held picks its scene.
        SceneSwitchActivity scenes = DeviceControlSupport.open(project, "场景开关", SceneSwitchActivity.class);
        View firstRow = scenes.findViewById(R.id.rt_1);
        await(() -> firstRow.getVisibility() == View.VISIBLE);
        scenes.findViewById(R.id.switch_1).performLongClick();
        AppDriver.open(MyScenesSelectOneActivity.class);

        // A distribution box's code scanned and added: its devices are listed.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NETWORK_STATE);
        AddNewDeviceActivity add = AppDriver.tap(project, R.id.title_image_right, AddNewDeviceActivity.class);
        DefinedActivity scan = AppDriver.tap(add, R.id.iv_qrcode, DefinedActivity.class);
        scan.handleDecode(new com.huawei.hms.ml.scan.HmsScan("EB GW3 GW3000000001 GW3000000001"));
        QrcodeResultActivity result = AppDriver.open(QrcodeResultActivity.class);
        AppDriver.click(result, R.id.tv_commit);
        BoxDevicesActivity box = AppDriver.open(BoxDevicesActivity.class);
        android.widget.ExpandableListView boxDevices = box.findViewById(R.id.expandableLv);
        await(() -> boxDevices.getExpandableListAdapter() != null && boxDevices.getExpandableListAdapter().getChildrenCount(0) == 2);
    }

    @Test
    public void panelsShowAndSendTheirKeys() {
        StandInServer server = HomeDeviceFlow.backend();
        DeviceControlSupport.devices(server, "ZELP", "玄关面板", "MPAD", "多功能面板", "XPAD", "情景面板", "SPAD", "智能面板", "APADS8AND10", "空开面板");
        Activity project = DeviceControlSupport.project();

        // A key turned on reads back on: its lit label shows.
        SwitchZelpPadActivity zelp = DeviceControlSupport.open(project, "玄关面板", SwitchZelpPadActivity.class);
        View lit = zelp.findViewById(R.id.tv_name1);
        assertEquals(View.GONE, lit.getVisibility());
        AppDriver.click(zelp, R.id.bt_1);
        await(() -> lit.getVisibility() == View.VISIBLE);

        // A key held opens its settings.
        SwitchMPADNewActivity mpad = DeviceControlSupport.open(project, "多功能面板", SwitchMPADNewActivity.class);
        mpad.findViewById(R.id.tv_fourkey_one).performLongClick();
        AppDriver.open(PadTouchSetActivity.class);

        // Panels that only show themselves: online, as the device reports.
        PPadActivity ppad = DeviceControlSupport.open(project, "情景面板", PPadActivity.class);
        assertEquals(ppad.getString(R.string.online), ((TextView) ppad.findViewById(R.id.tv_state)).getText().toString());
        APADS8AND10Activity apad = DeviceControlSupport.open(project, "空开面板", APADS8AND10Activity.class);
        assertEquals("在线", ((TextView) apad.findViewById(R.id.tv_online)).getText().toString());

        // A panel's keys are given devices to control.
        SPadActivity spad = DeviceControlSupport.open(project, "智能面板", SPadActivity.class);
        AppDriver.click(spad, R.id.lt_adddevice);
        AppDriver.open(SpadDeviceLeadActivity.class);
    }

    @Test
    public void panelScreenOpensWithoutItsDevice() {
        HomeDeviceFlow.backend();
        PPadActivity ppad = org.robolectric.Robolectric.buildActivity(PPadActivity.class).setup().get();
        assertTrue(!ppad.isFinishing());
    }

    @Test
    public void climateAndAppliancesTakeTheirCommands() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        DeviceControlSupport.devices(server, "IRAIR", "空气净化器", "IRWATER", "热水器", "NAIR", "新风");
        JsonObject floor = HomeDeviceFlow.device(server, "FHT", "卧室地暖");
        // Its first two periods are stored: 06:00 and 00:30, both at 20.0℃.
        floor.addProperty("devParams", "{\"workmode\":1,\"periodtemp\":[100663496,1966280]}");
        java.util.List<String> sent = DeviceControlSupport.commands();
        Activity project = DeviceControlSupport.project();

        // Infrared appliances: the power key goes to the hub as the remote's key.
        AirCleanerActivity cleaner = DeviceControlSupport.open(project, "空气净化器", AirCleanerActivity.class);
        DeviceControlSupport.sends(sent, cleaner, R.id.iv_open, "AIR_Power");
        HeaterActivity heater = DeviceControlSupport.open(project, "热水器", HeaterActivity.class);
        DeviceControlSupport.sends(sent, heater, R.id.iv_open, "WH_Power");

        // Fresh air switched on reads back on: the button offers to switch it off.
        NewAirFlyActivity air = DeviceControlSupport.open(project, "新风", NewAirFlyActivity.class);
        TextView power = air.findViewById(R.id.tv_switch);
        AppDriver.click(air, R.id.tv_switch);
        await(() -> "关机".contentEquals(power.getText()));

        // Floor heating's periods saved reach the backend.
        FloorHeatingActivity heating = DeviceControlSupport.open(project, "卧室地暖", FloorHeatingActivity.class);
        AppDriver.click(heating, R.id.iv_shiduan_edit);
        FloorTimesModeActivity periods = AppDriver.open(FloorTimesModeActivity.class);
        assertEquals("06:00 | 20.0℃", ((TextView) periods.findViewById(R.id.tv_worktime1)).getText().toString());
        assertEquals("00:30 | 20.0℃", ((TextView) periods.findViewById(R.id.tv_worktime2)).getText().toString());
        AppDriver.click(periods, R.id.title_right);
        await(periods::isFinishing);
        assertTrue(floor.get("devParams").getAsString().contains("\"periodtemp\":[100663496,1966280,"));
    }
}
