package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagehome.DeviceSettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.pagehome.ProjectFlow;
import com.solrelin.wywl.dxy.module.pagehome.SwitchActivity;
import com.solrelin.wywl.dxy.module.pagehome.W3ZCarrierSetupActivity;
import com.solrelin.wywl.dxy.module.pagehome.W3ZClosingenablesettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.W3ZEventrecordActivity;
import com.solrelin.wywl.dxy.module.pagehome.W3ZSystemparamsActivity;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * W3 devices: a W3 breaker's screen shows its main-circuit readings from the server, and every
 * reading, group by group, on demand; a breaker at fault names today's alarms and opens their
 * details; a box monitor shows the phases it reports over MQTT, and one with no lines set sends the
 * user to set them up; an air conditioner not yet matched is matched to a remote of a brand it
 * searched for, which is saved on the device before its control screen opens; a W3Z's operator and
 * closing-enable settings are saved, read back and listed in its records.
 */
@RunWith(RobolectricTestRunner.class)
public class W3DevicesTest {

    @Test
    public void breakerShowsItsReadingsAndAllOfThemOnDemand() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF3", "总进线断路器");
        JsonObject states = breaker.getAsJsonObject("states");
        states.addProperty("electric", "12.5");
        states.addProperty("voltage", "220.3");
        states.addProperty("ntemp", "36");
        states.addProperty("powerrate", "2750");
        states.addProperty("power", "86.4");
        W3DeviceTestActivity screen = HomeDeviceFlow.open("总进线断路器", W3DeviceTestActivity.class);
        TextView current = screen.findViewById(R.id.tv_data_num1);

        assertTrue(AppDriver.until(() -> "12.50A".contentEquals(current.getText()), 10000));
        assertEquals("220.30V", ((TextView) screen.findViewById(R.id.tv_data_num2)).getText().toString());

        AppDriver.click(screen, R.id.tv_see_all);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        View list = sheet.getView().findViewById(R.id.lv_listview);
        assertTrue(AppDriver.until(() -> HomeDeviceFlow.shows(list, "用电量") && HomeDeviceFlow.shows(list, "86.40kWh"), 10000));
        // Turned while the sheet shows: the screen is made again, sheet and all.
        screen.recreate();
        AppDriver.idle();
    }

    @Test
    public void faultedBreakerNamesTodaysAlarmsAndOpensTheirDetails() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "W3QF1", "水泵断路器");
        breaker.getAsJsonObject("states").addProperty("fault", "1");
        JsonObject warn = new JsonObject();
        warn.add("devno", breaker.get("devNo"));
        warn.add("homeId", breaker.get("homeId"));
        warn.addProperty("warnTp", "过载");
        warn.addProperty("noticeContent", "过载故障:电流85A");
        warn.addProperty("roomname", "默认房间");
        warn.addProperty("kind", "fault");
        warn.addProperty("opStatus", 0);
        warn.addProperty("time", java.time.LocalDateTime.now(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.store().insert("warns", warn);
        W3DeviceTestActivity screen = HomeDeviceFlow.open("水泵断路器", W3DeviceTestActivity.class);
        TextView alarms = screen.findViewById(R.id.tv_alarmsnum);

        assertTrue(AppDriver.until(() -> "发生过载".contentEquals(alarms.getText()), 10000));
        W3DeviceFaultDetailsActivity details = AppDriver.tap(screen, R.id.ll2, W3DeviceFaultDetailsActivity.class);
        HomeDeviceFlow.awaitRow(details, "过载故障:电流85A");
        // the fault's row (3 stars) reused for an alarm (1 star) keeps no extra star
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.rv_recyclerview);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        details.logList.get(0).setALevel(1);
        ((androidx.recyclerview.widget.RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 0);
        assertEquals(null, row.itemView.findViewById(R.id.flames2).getBackground());
    }

    @Test
    public void boxMonitorShowsItsPhasesAndAsksForLinesFirst() {
        StandInServer server = HomeDeviceFlow.backend();
        HomeDeviceFlow.device(server, "X1GPAD", "配电箱监测");
        com.solrelin.wywl.dxy.module.devices.x1g.X1gActivity screen =
                HomeDeviceFlow.open("配电箱监测", com.solrelin.wywl.dxy.module.devices.x1g.X1gActivity.class);
        TextView connected = screen.findViewById(R.id.tv_connected);

        assertTrue(AppDriver.until(() -> "设备在线".contentEquals(connected.getText()), 10000));
        assertTrue(HomeDeviceFlow.shows(screen.getWindow().getDecorView(), "220.0"));
        AppDriver.open(com.solrelin.wywl.dxy.module.ebox.ElectricBoxManageActivity.class);
        assertEquals("请先设置线路", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void conditionerIsMatchedToABrandsRemoteAndSaved() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject conditioner = HomeDeviceFlow.device(server, "AirMateML", "卧室空调");
        com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerConfigureActivity brands =
                HomeDeviceFlow.open("卧室空调", com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerConfigureActivity.class);

        HomeDeviceFlow.awaitRow(brands, "格力");
        AppDriver.click(brands, R.id.ll_search);
        com.solrelin.wywl.dxy.module.devices.conditioner.SearchActivity2 search =
                AppDriver.open(com.solrelin.wywl.dxy.module.devices.conditioner.SearchActivity2.class);
        // A search with no match first: the next search's matches are still shown.
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("无此品牌");
        AppDriver.click(search, R.id.tv_cancle);
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("美");
        AppDriver.click(search, R.id.tv_cancle);
        HomeDeviceFlow.tapRow(search, "美的");
        com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerConfigureActivity2 match =
                AppDriver.open(com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerConfigureActivity2.class);
        TextView page = match.findViewById(R.id.tv_page);
        assertTrue(AppDriver.until(() -> "ID:201（1/2）".contentEquals(page.getText()), 10000));
        // The candidate remote's keys arrive next; the test key is pressed once they are in.
        assertTrue(AppDriver.until(() -> org.robolectric.util.ReflectionHelpers.getField(match, "iKeyList") != null, 10000));
        AppDriver.click(match, R.id.image);
        // The first candidate is turned down; the second, accepted, is the model saved.
        AppDriver.click(match, R.id.tv_no);
        assertEquals("ID:202（2/2）", page.getText().toString());
        assertTrue(AppDriver.until(() -> (int) org.robolectric.util.ReflectionHelpers.getField(match, "pagesType") == 2, 10000));
        AppDriver.click(match, R.id.image);
        AppDriver.click(match, R.id.tv_yes);

        AppDriver.open(com.solrelin.wywl.dxy.module.devices.conditioner.ConditionerActivity.class);
        assertTrue(conditioner.get("devParams").getAsString().contains("\"brand\":\"美的\""));
        assertTrue(conditioner.get("devParams").getAsString().contains("\"model\":\"美的 KFR-35GW\""));
    }

    @Test
    public void w3zOperatorAndClosingAreSavedReadBackAndLogged() {
        StandInServer server = HomeDeviceFlow.backend();
        // It reports to the platform itself: the home holds it among its gateways.
        JsonObject breaker = HomeDeviceFlow.gateway(server, "W3ZQF1", "直流断路器");
        breaker.addProperty("devType", 20);
        RegionSquareActivity region = HomeDeviceFlow.region();
        DeviceSettingActivity settings = w3zSettings(region);
        W3ZSystemparamsActivity params = AppDriver.tap(settings, R.id.lt_systemparams_w3z, W3ZSystemparamsActivity.class);
        HomeDeviceFlow.tapRow(params, "运营商设置");
        W3ZCarrierSetupActivity carrier = AppDriver.open(W3ZCarrierSetupActivity.class);
        // 取消 on the list keeps what is shown; then 电信租户 is picked and saved.
        AppDriver.click(carrier, R.id.lt_sydlcx);
        ProjectFlow.tapPopupText("取消");
        AppDriver.click(carrier, R.id.lt_sydlcx);
        ProjectFlow.tapPopupText("电信租户");
        AppDriver.click(carrier, R.id.title_right);
        assertTrue(AppDriver.until(carrier::isFinishing, 10000));
        HomeDeviceFlow.tapRow(params, "合闸使能设置");
        W3ZClosingenablesettingActivity closing = AppDriver.open(W3ZClosingenablesettingActivity.class);
        AppDriver.click(closing, R.id.lt_linshiup_time);
        ProjectFlow.tapPopupText("5天");
        AppDriver.click(closing, R.id.cb_hezhacontrol);
        AppDriver.click(closing, R.id.title_right);
        assertTrue(AppDriver.until(closing::isFinishing, 10000));

        // The project opened again reads them back, and the day's records list both saves.
        RegionUi.back(params, region);
        settings = w3zSettings(region);
        params = AppDriver.tap(settings, R.id.lt_systemparams_w3z, W3ZSystemparamsActivity.class);
        HomeDeviceFlow.tapRow(params, "运营商设置");
        assertEquals("电信租户", ((TextView) AppDriver.open(W3ZCarrierSetupActivity.class).findViewById(R.id.tv_carrier)).getText().toString());
        HomeDeviceFlow.tapRow(params, "合闸使能设置");
        W3ZClosingenablesettingActivity reread = AppDriver.open(W3ZClosingenablesettingActivity.class);
        assertEquals("5天", ((TextView) reread.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(((CheckBox) reread.findViewById(R.id.cb_hezhacontrol)).isChecked());
        W3ZEventrecordActivity records = AppDriver.tap(settings, R.id.lt_shijian_w3z, W3ZEventrecordActivity.class);
        HomeDeviceFlow.awaitRow(records, "合闸使能设置");
        HomeDeviceFlow.awaitRow(records, "运营商设置");
    }

    /** From the region: the project's 网关 tab, the W3Z's screen and its settings. */
    private static DeviceSettingActivity w3zSettings(RegionSquareActivity region) {
        SwitchActivity screen = HomeDeviceFlow.gatewayScreen(region, "直流断路器", "直流断路器", SwitchActivity.class);
        return AppDriver.tap(screen, R.id.title_image_right, DeviceSettingActivity.class);
    }
}
