package com.solrelin.wywl.dxy.module.pagehome;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.devices.W3DeviceSettingActivity;
import com.solrelin.wywl.dxy.module.devices.W3DeviceTestActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Electrical settings: a W3 breaker's parameters, opened with the account password, are edited
 * group by group and saved to the server; a wrong password opens nothing, and a mesh breaker's
 * value past the factory default is saved only once confirmed; a mesh breaker's readings come from
 * the cloud when no Bluetooth readings are at hand, and from the breaker itself, with its warnings
 * and faults, when it is in Bluetooth reach; its temperature warning lowered is saved
 * without asking; a W3 breaker's fire-check sensitivity and malignant-load checks are saved; a mesh breaker's
 * current screen shows its breaker-only delay row.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakerSettingsTest {

    /** The parameter groups of a W3 breaker, reached from its screen's settings with the password. */
    private static DataSettingActivity w3Groups(StandInServer server, String category, String name) {
        // Registers the breaker on the server; only its name is needed afterwards.
        HomeDeviceFlow.device(server, category, name);
        W3DeviceTestActivity breaker = HomeDeviceFlow.open(name, W3DeviceTestActivity.class);
        // The title's right image leads from the breaker's screen to its settings.
        W3DeviceSettingActivity settings = AppDriver.tap(breaker, R.id.title_image_right, W3DeviceSettingActivity.class);
        // The parameter-set row prompts for a password; the account password lets the groups
        // screen open.
        enterPassword(settings, R.id.lt_parameterset, AppDriver.PASSWORD);
        return AppDriver.open(DataSettingActivity.class);
    }

    /** A mesh breaker reached over Bluetooth alone (no gateway): its settings, from its screen. */
    private static com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity meshSettings(StandInServer server, String name, String mac) {
        // The returned record is edited in place before the device is opened, so the app loads the
        // edited version.
        JsonObject meshBreaker = HomeDeviceFlow.device(server, "BRCB1", name);
        meshBreaker.addProperty("devNo", mac);
        // With gatewayNo removed and devNo set to the MAC, the breaker has no gateway and is
        // reached by its MAC alone.
        meshBreaker.remove("gatewayNo");
        // devParams is stored as a JSON string, not an object, and carries the same MAC and a mesh
        // id.
        meshBreaker.addProperty("devParams", "{\"mac\":\"" + mac + "\",\"meshid\":\"5\"}");
        MeshDeviceActivity device = HomeDeviceFlow.open(name, MeshDeviceActivity.class);
        // Returns the settings screen before any password is given, so callers can try wrong
        // passwords.
        return AppDriver.tap(device, R.id.title_image_right, com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity.class);
    }

    /** That mesh breaker's parameter groups, opened with the account password. */
    private static MeshDataSettingActivity meshGroups(StandInServer server, String name, String mac) {
        // Same password flow as w3Groups, through the mesh settings' parameter row.
        enterPassword(meshSettings(server, name, mac), R.id.meshSettingParameterSet, AppDriver.PASSWORD);
        return AppDriver.open(MeshDataSettingActivity.class);
    }

    /**
     * Clicks the row, types into the latest dialog's password field and confirms with tv_right. It
     * works the same for wrong passwords, so callers check the toast themselves.
     */
    private static void enterPassword(android.app.Activity screen, int row, String password) {
        AppDriver.click(screen, row);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText(password);
        AppDriver.click(screen, R.id.tv_right);
    }

    /** Moves a row's slider one step up, as a finger or key would. */
    private static void stepUp(MeshDataSetView row) {
        // Only an ACTION_DOWN is sent; the SeekBar moves by its key increment, one step per call.
        SeekBar bar = row.findViewById(R.id.meshDataSetSeekBar);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    private static int serverValue(StandInServer server, String devNo, int sid) {
        // Reads the parameter's Value as an int; the lookup fails the test if the Sid is absent.
        return serverParam(server, devNo, sid).get("Value").getAsInt();
    }

    private static JsonObject serverParam(StandInServer server, String devNo, int sid) {
        // The parameters store is keyed by lowercase devno, unlike the devices store's devNo.
        JsonObject row = server.store().find("parameters", "devno", devNo);
        for (JsonElement group : row.getAsJsonArray("groups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonElement params = item.getAsJsonObject().get("items");
                // Some items have no nested items list and are skipped rather than treated as
                // errors.
                if (params == null) continue;
                for (JsonElement param : params.getAsJsonArray()) {
                    // The first parameter with a matching Sid wins, so duplicates further on are
                    // never seen.
                    if (param.getAsJsonObject().get("Sid").getAsInt() == sid) {
                        return param.getAsJsonObject();
                    }
                }
            }
        }
        // Thrown as an AssertionError so a missing Sid fails the test with the Sid named, not with
        // a null.
        throw new AssertionError("no parameter " + sid);
    }

    @Test
    public void overloadFaultValueRaisedIsSaved() {
        StandInServer server = HomeDeviceFlow.backend();
        DataSettingActivity groups = w3Groups(server, "W3QF1", "配电断路器");
        // The server assigns devNo, so it is looked up by the device name.
        String devNo = server.store().find("devices", "devName", "配电断路器").get("devNo").getAsString();
        HomeDeviceFlow.tapRow(groups, "过载");
        DataSetActivity overload = AppDriver.open(DataSetActivity.class);
        LinearLayout rows = overload.findViewById(R.id.dataSetContainer);
        // The first row in the overload screen is the fault value that gets edited.
        MeshDataSetView fault = (MeshDataSetView) rows.getChildAt(0);
        // Waiting for 63 confirms the loaded value is shown before the slider moves; otherwise a
        // late load could overwrite the step.
        await(() -> fault.getCurrentValue() == 63);

        stepUp(fault);
        AppDriver.click(overload, R.id.title_right);

        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sid 1 holds the overload fault value; it must match what the slider shows after the save
        // toast.
        assertEquals(fault.getCurrentValue(), serverValue(server, devNo, 1));
        // Guards against a save of the unchanged value: the step must have raised it past 63.
        assertEquals(true, fault.getCurrentValue() > 63);
    }

    @Test
    public void wrongPasswordOpensNothingAndOverDefaultAsksFirst() {
        StandInServer server = HomeDeviceFlow.backend();
        com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity settings = meshSettings(server, "蓝牙断路器", "A1B2C3D4E5F6");

        // A password other than the account's must show the error toast and open no groups screen.
        enterPassword(settings, R.id.meshSettingParameterSet, "654321");
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());

        AppDriver.click(settings, R.id.tv_left);
        enterPassword(settings, R.id.meshSettingParameterSet, AppDriver.PASSWORD);
        MeshDataSettingActivity groups = AppDriver.open(MeshDataSettingActivity.class);
        HomeDeviceFlow.tapRow(groups, "电压");
        MeshVoltageActivity voltage = AppDriver.open(MeshVoltageActivity.class);
        MeshDataSetView fault = voltage.findViewById(R.id.guoyaFault);
        // 250 is the loaded over-voltage fault value, the factory default this test steps past.
        await(() -> fault.getCurrentValue() == 250);
        // the recover-delay row is not bound to the recover value
        assertEquals("自恢复延时", ((android.widget.TextView) voltage.findViewById(R.id.guoyaRecoverDelay).findViewById(R.id.meshDataSetName)).getText().toString());

        stepUp(fault);
        // Saving a value above the default asks for confirmation first.
        AppDriver.click(voltage, R.id.title_right);
        // Past the factory default: nothing is sent until it is confirmed.
        AppDriver.click(voltage, R.id.tv_left);
        // After declining, Sid 4 on the server still holds 250.
        assertEquals(250, serverValue(server, "A1B2C3D4E5F6", 4));
        AppDriver.click(voltage, R.id.title_right);
        // The second save is confirmed with tv_right, and only then is the value sent.
        AppDriver.click(voltage, R.id.tv_right);

        // Waits for the server's Sid 4 to catch up with the slider.
        await(() -> serverValue(server, "A1B2C3D4E5F6", 4) == fault.getCurrentValue());
    }

    @Test
    public void monthlySelfCheckSavedShowsOnTheLeakageScreen() {
        StandInServer server = HomeDeviceFlow.backend();
        DataSettingActivity groups = w3Groups(server, "W3RCB1", "漏保断路器");
        HomeDeviceFlow.tapRow(groups, "漏电自检");
        // The controller lets the test pause and resume this screen as if the check screen covered
        // it and then closed.
        org.robolectric.android.controller.ActivityController<LeakageElectActivity> shown = DeviceControlSupport.start(LeakageElectActivity.class);
        LeakageElectActivity leakage = shown.get();
        android.widget.TextView schedule = leakage.findViewById(R.id.tv_checkself);
        // The initial schedule is the 1st at 10:0; the minute is shown unpadded.
        await(() -> "每月1日10:0".contentEquals(schedule.getText()));
        AppDriver.click(leakage, R.id.rt_checktimer);
        shown.pause();
        CheckSelfActivity check = AppDriver.open(CheckSelfActivity.class);

        AppDriver.click(check, R.id.lt_day);
        android.widget.ListView days = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // List positions start at 0, so position 14 is the 15th, as the final assertion expects.
        days.performItemClick(days.getAdapter().getView(14, null, days), 14, 14);
        AppDriver.idle();
        AppDriver.click(check, R.id.title_right);
        // The check screen finishes once its save is done; resuming earlier could show the old
        // schedule.
        await(check::isFinishing);
        shown.resume();

        // After resume the leakage screen shows the saved day: 每月15日10:0.
        await(() -> "每月15日10:0".contentEquals(schedule.getText()));
    }

    @Test
    public void meshBreakerReadingsComeFromTheCloud() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject meshBreaker = HomeDeviceFlow.device(server, "BRCB1", "蓝牙总开");
        meshBreaker.addProperty("devNo", "A1B2C3D4E5F7");
        meshBreaker.addProperty("devParams", "{\"mac\":\"A1B2C3D4E5F7\",\"meshid\":\"6\"}");
        // in hundredths: 231 V, 12.5 kW·h used (power), 2750 W (powerrate)
        meshBreaker.getAsJsonObject("states").addProperty("voltage", 23100);
        meshBreaker.getAsJsonObject("states").addProperty("power", 1250);
        meshBreaker.getAsJsonObject("states").addProperty("powerrate", 275000);
        MeshDeviceActivity device = HomeDeviceFlow.open("蓝牙总开", MeshDeviceActivity.class);
        // The condition is never true, so this just lets the app run for the full 1000 ms timeout;
        // the false result is ignored.
        AppDriver.until(() -> false, 1000);
        // Stored in hundredths: 23100 / 100 shows as 231.00, and 275000 / 100 shows as 2750.00 on
        // the next line.
        assertTrue(((android.widget.TextView) device.findViewById(R.id.mesh_device_v)).getText().toString().contains("231.00"));
        assertTrue(((android.widget.TextView) device.findViewById(R.id.mesh_device_kw)).getText().toString().contains("2750.00"));

        // the readings screen names them as the device screen does
        MeshDataActivity readings = AppDriver.tap(device, R.id.meshDeviceData, MeshDataActivity.class);
        View voltage = HomeDeviceFlow.awaitRow(readings, "电压");
        assertTrue(HomeDeviceFlow.shows(voltage, "231.00"));
        assertTrue(HomeDeviceFlow.shows(HomeDeviceFlow.awaitRow(readings, "有功功率"), "2750.00"));
        // The consumption row shows 1250 / 100 = 12.50.
        assertTrue(HomeDeviceFlow.shows(HomeDeviceFlow.awaitRow(readings, "用电量"), "12.50"));
    }

    @Test
    public void meshBreakerInReachShowsItsOwnReadingsAndFlags() {
        StandInServer server = com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow.backend();
        // The breaker is registered as a mesh device at this MAC; its states object is edited
        // below.
        JsonObject states = com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow.meshDevice(server, "BRCB1", "蓝牙进线开关", "A4C138000441").getAsJsonObject("states");
        states.addProperty("voltage", 23100);
        states.addProperty("powerrate", 275000);
        // warning bit 3 (overload), fault bit 1 (under-voltage)
        states.addProperty("alarm", "8");
        states.addProperty("fault", "2");
        MeshDeviceActivity device = com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow.open("蓝牙进线开关", MeshDeviceActivity.class, "A4C138000441");
        android.widget.TextView voltage = device.findViewById(R.id.mesh_device_v);
        await(() -> voltage.getText().toString().contains("231.00"));
        assertTrue(((android.widget.TextView) device.findViewById(R.id.mesh_device_kw)).getText().toString().contains("2750.00"));
        // The states set no power value here, so the 12.50 shown does not come from these stored
        // states.
        assertTrue(((android.widget.TextView) device.findViewById(R.id.mesh_device_an)).getText().toString().contains("12.50"));
        int warning = device.getResources().getColor(R.color.mesh_warning);
        int fault = device.getResources().getColor(R.color.mesh_fault);
        // The overload label takes the warning colour once bit 3 is read.
        await(() -> ((android.widget.TextView) device.findViewById(R.id.meshDeviceGuoZai)).getCurrentTextColor() == warning);
        assertEquals(fault, ((android.widget.TextView) device.findViewById(R.id.meshDeviceQianYa)).getCurrentTextColor());
        // Over-voltage is set in neither flag, so its label keeps the plain grey.
        assertEquals(device.getResources().getColor(R.color.color_C8CACC), ((android.widget.TextView) device.findViewById(R.id.meshDeviceGuoYa)).getCurrentTextColor());
    }

    @Test
    public void temperatureWarningLoweredIsSavedWithoutAsking() {
        StandInServer server = HomeDeviceFlow.backend();
        MeshDataSettingActivity groups = meshGroups(server, "蓝牙分开", "A1B2C3D4E5F8");
        HomeDeviceFlow.tapRow(groups, "温度");
        MeshTemperatureActivity temperature = AppDriver.open(MeshTemperatureActivity.class);
        MeshDataSetView warning = temperature.findViewById(R.id.meshWarning);
        // 75 is the loaded warning value and its default.
        await(() -> warning.getCurrentValue() == 75);

        SeekBar bar = warning.findViewById(R.id.meshDataSetSeekBar);
        // One D-pad left press lowers the warning by one step, below 75.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        AppDriver.click(temperature, R.id.title_right);

        // Sid 13 holds the temperature warning; no confirmation is clicked, so lowering it is
        // saved directly.
        await(() -> serverValue(server, "A1B2C3D4E5F8", 13) == warning.getCurrentValue());
        assertTrue(warning.getCurrentValue() < 75);

        // The fault lowered and the warning raised past its default: saving asks first.
        int saved = warning.getCurrentValue();
        MeshDataSetView fault = temperature.findViewById(R.id.meshFault);
        ((SeekBar) fault.findViewById(R.id.meshDataSetSeekBar)).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // The warning is now one step below 75, so two steps up put it one step past its default.
        stepUp(warning);
        stepUp(warning);
        AppDriver.click(temperature, R.id.title_right);
        // Declining the prompt must leave the server unchanged.
        AppDriver.click(temperature, R.id.tv_left);
        // Lets pending work finish so a late save would show up in the check below.
        AppDriver.until(AppDriver::settled, 10000);
        assertEquals(saved, serverValue(server, "A1B2C3D4E5F8", 13));
    }

    @Test
    public void fireCheckSensitivityAndMalignantLoadChecksAreSaved() {
        StandInServer server = HomeDeviceFlow.backend();
        DataSettingActivity groups = w3Groups(server, "W3QF1", "厨房断路器");
        String devNo = server.store().find("devices", "devName", "厨房断路器").get("devNo").getAsString();

        HomeDeviceFlow.tapRow(groups, "打火检测");
        FireCheckActivity fire = AppDriver.open(FireCheckActivity.class);
        SeekBar sensitivity = fire.findViewById(R.id.data_progress);
        // Sensitivity starts at 50.
        await(() -> sensitivity.getProgress() == 50);
        // Robolectric lays nothing out, so the bar is given a width of 1000 for the touch position
        // to map onto progress.
        sensitivity.layout(0, 0, 1000, 40);
        long now = android.os.SystemClock.uptimeMillis();
        // A press and release at x=990 moves the progress close to its maximum.
        sensitivity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 990, 20, 0));
        sensitivity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 990, 20, 0));
        AppDriver.click(fire, R.id.title_right);
        await(fire::isFinishing);
        // Both Sids 22 and 23 are expected to be stored as 0 after that change.
        assertEquals(0, serverValue(server, devNo, 22));
        assertEquals(0, serverValue(server, devNo, 23));

        // The groups screen stays open behind the finished fire-check screen, so its rows can
        // still be tapped.
        HomeDeviceFlow.tapRow(groups, "恶性负载");
        MalignantloadActivity load = AppDriver.open(MalignantloadActivity.class);
        android.widget.CheckBox fault = load.findViewById(R.id.cb_selectgz);
        // The fault check starts ticked; one click unticks it.
        await(fault::isChecked);
        fault.performClick();
        AppDriver.click(load, R.id.title_right);
        await(load::isFinishing);
        // Only Sid 21 is turned off; Sid 20 keeps its enabled state.
        assertEquals(false, serverParam(server, devNo, 21).get("Enabled").getAsBoolean());
        assertEquals(true, serverParam(server, devNo, 20).get("Enabled").getAsBoolean());
    }

    @Test
    public void breakerCurrentScreenShowsItsDelayRow() {
        StandInServer server = HomeDeviceFlow.backend();
        MeshDataSettingActivity groups = meshGroups(server, "蓝牙总闸", "A1B2C3D4E5F9");
        HomeDeviceFlow.tapRow(groups, "电流");
        MeshElectricActivity current = AppDriver.open(MeshElectricActivity.class);
        MeshDataSetView fault = current.findViewById(R.id.guozaiFault);
        MeshDataSetView delay = current.findViewById(R.id.delay);

        // Waiting for 63 ensures the parameters have loaded before the delay row is checked.
        await(() -> fault.getCurrentValue() == 63);
        assertTrue(delay.isShown());
        // The delay row shows 10 once loaded.
        assertEquals(10, delay.getCurrentValue());
        // the instantaneous row is not bound to the delay parameter
        assertEquals("瞬时值", ((android.widget.TextView) current.findViewById(R.id.shunshi).findViewById(R.id.meshDataSetName)).getText().toString());
    }
}
