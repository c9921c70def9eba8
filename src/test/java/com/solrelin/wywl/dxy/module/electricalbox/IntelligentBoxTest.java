package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.ebox.ElectricboxDevicesFragment;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxUi;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.devices.StandInDevices;
import standin.server.StandInServer;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The intelligent box (a gateway of the project, category EIBOX2) as the user meets it: the
 * project's gateway tab opens it, its safety state comes from the box over MQTT, its lines screen
 * lists the lines the box reports, a line is switched on through the backend and the device, and
 * the lines are synced to the backend, a branch under its main line and two sub-branches under it;
 * synced again, each is kept once, as the project's box tab lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligentBoxTest {

    private static final String BOX = "EIBOX2000001";

    @Test
    public void boxShowsItsStateAndSwitchesAndSyncsItsLines() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject breaker = HomeDeviceFlow.device(server, "BKA", "总闸");
        JsonObject branch = HomeDeviceFlow.device(server, "BKA", "照明分路");
        JsonObject bedroom = HomeDeviceFlow.device(server, "BKA", "卧室支路");
        JsonObject hall = HomeDeviceFlow.device(server, "BKA", "客厅支路");
        StandInDevices devices = addBox(server, breaker);
        devices.report("EIBOX2", BOX, "getNengHaodata", "{\"sivenData\":[1,2,3,4,5,6,25],\"sivenPaiHang\":[]}");
        devices.report("EIBOX2", BOX, "getLine",
                "[{\"busId\":1,\"connected\":1,\"EnableRemoteControl\":1,\"devNo\":\"" + breaker.get("devNo").getAsString()
                        + "\",\"alarm\":0,\"fault\":0,\"state\":0,\"type\":0,\"devName\":\"总闸\"},{\"busId\":2,\"connected\":1,"
                        + "\"EnableRemoteControl\":1,\"devNo\":\"" + branch.get("devNo").getAsString()
                        + "\",\"alarm\":0,\"fault\":0,\"state\":0,\"type\":1,\"devName\":\"照明分路\"}"
                        + subBranch(3, bedroom) + subBranch(4, hall) + "]");

        MainActivity home = AppDriver.signIn();
        ProjectSquareActivity project = RegionUi.openMyHome(home);
        ElectricBoxUi.projectTab(project, 2);
        ElectricBoxUi.tapGateway(project, "智能配电箱");
        IntelligentBoxActivity box = AppDriver.open(IntelligentBoxActivity.class);
        assertTrue(AppDriver.until(() -> "安全".contentEquals(((TextView) box.findViewById(R.id.tv_risk_no)).getText()), 10000));
        assertEquals("暂无风险", ((TextView) box.findViewById(R.id.tv_details)).getText().toString());
        // Today's 25 kWh stays under the top of the Y axis, and today's bar has today's weekday.
        assertTrue(AppDriver.until(() -> "今日耗电总计：25.0kWh".contentEquals(((TextView) box.findViewById(R.id.tv_today)).getText()), 10000));
        BarChart chart = box.findViewById(R.id.bar_chart1);
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= 25);
        String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        assertEquals(days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1] + "(今天)",
                chart.getXAxis().getValueFormatter().getAxisLabel(7, chart.getXAxis()));

        IntelligentBoxLineActivity lines = AppDriver.tap(box, R.id.tv_line, IntelligentBoxLineActivity.class);
        TextView row = RegionUi.row(lines.findViewById(R.id.rv_recyclerview), "总闸");
        assertNotNull(row);
        ((View) row.getParent()).findViewById(R.id.iv_switch).performClick();
        AppDriver.idle();
        AppDriver.click(lines, R.id.tv_right);
        assertTrue(AppDriver.until(() -> server.store().find("devices", "devNo", breaker.get("devNo").getAsString())
                .getAsJsonObject("states").get("state").getAsInt() == 1, 10000));

        AppDriver.click(lines, R.id.title_right);
        assertTrue(RegionUi.toasted("同步完成"));
        JsonObject synced = server.store().find("eboxes", "devNo", BOX);
        assertNotNull(synced);
        JsonObject main = server.store().find("circuits", "boxId", synced.get("id"));
        assertEquals("总闸", main.get("name").getAsString());
        // The branch is kept under its main line, and each of its two sub-branches under it.
        JsonObject kept = server.store().find("circuits", "devNo", branch.get("devNo").getAsString());
        assertEquals(main.get("id"), kept.get("parentCircuit"));
        for (JsonObject sub : new JsonObject[]{bedroom, hall}) {
            assertEquals(kept.get("id"), server.store().find("circuits", "devNo", sub.get("devNo").getAsString()).get("parentCircuit"));
        }

        // Synced again, the box still has its four lines once each, and its tab (the home's one box)
        // lists them so.
        AppDriver.click(lines, R.id.title_right);
        assertTrue(RegionUi.toasted("同步完成"));
        assertEquals(4, server.store().findAll("circuits", "boxId", synced.get("id")).size());
        project = RegionUi.openMyHome(home);
        ElectricBoxUi.projectTab(project, 1);
        View boxes = RegionUi.fragment(project, ElectricboxDevicesFragment.class).getView();
        ViewGroup page = (ViewGroup) RegionUi.row(boxes.findViewById(R.id.vp_content), "客厅支路").getParent();
        while (!(page instanceof RecyclerView)) {
            page = (ViewGroup) page.getParent();
        }
        assertEquals(1, page.getChildCount());
        for (String name : new String[]{"总闸", "照明分路", "卧室支路", "客厅支路"}) {
            assertEquals(name, 1, shown(page, name));
        }
    }

    @Test
    public void switchingALineWhoseDeviceIsGoneSaysSo() {
        StandInServer server = HomeDeviceFlow.backend();
        addBox(server, HomeDeviceFlow.device(server, "BKA", "总闸")).report("EIBOX2", BOX, "getLine",
                "[{\"busId\":1,\"connected\":1,\"EnableRemoteControl\":1,\"devNo\":\"BKA-REMOVED\",\"alarm\":0,"
                        + "\"fault\":0,\"state\":0,\"type\":0,\"devName\":\"车库总闸\"}]");
        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        ElectricBoxUi.projectTab(project, 2);
        ElectricBoxUi.tapGateway(project, "智能配电箱");
        IntelligentBoxActivity box = AppDriver.open(IntelligentBoxActivity.class);
        IntelligentBoxLineActivity lines = AppDriver.tap(box, R.id.tv_line, IntelligentBoxLineActivity.class);
        ((View) RegionUi.row(lines.findViewById(R.id.rv_recyclerview), "车库总闸").getParent()).findViewById(R.id.iv_switch).performClick();
        AppDriver.idle();
        AppDriver.click(lines, R.id.tv_right);
        assertTrue(RegionUi.toasted("设备不存在"));
    }

    /** The home's intelligent box (once), online, with the devices that answer for it. */
    private static StandInDevices addBox(StandInServer server, JsonObject device) {
        if (server.store().find("gateways", "devNo", BOX) == null) {
            JsonObject box = new JsonObject();
            box.add("homeId", device.get("homeId"));
            box.add("roomId", device.get("roomId"));
            box.addProperty("category", "EIBOX2");
            box.addProperty("devName", "智能配电箱");
            box.addProperty("devNo", BOX);
            box.addProperty("devType", 10);
            box.addProperty("icon", "");
            server.store().insert("gateways", box);
        }
        ElectricBoxUi.gatewaysOnline(server.store());
        return StandInDevices.start(TestBroker.start());
    }

    /** A sub-branch line of the box's report, of the device. */
    private static String subBranch(int busId, JsonObject device) {
        return ",{\"busId\":" + busId + ",\"connected\":1,\"EnableRemoteControl\":1,\"devNo\":\"" + device.get("devNo").getAsString()
                + "\",\"alarm\":0,\"fault\":0,\"state\":0,\"type\":2,\"devName\":\"" + device.get("devName").getAsString() + "\"}";
    }

    /** How many text views in the view read the text. */
    private static int shown(View view, String text) {
        int count = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }
}
