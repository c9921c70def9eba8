package com.solrelin.wywl.dxy.module.electricalbox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagehome.P10Flow;
import com.solrelin.wywl.dxy.module.region.P15Ui;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Box and line management of the electrical boxes: a floor box is added, its line management
 * opened from the box's row, a main line added with a device of the home linked to it; then the
 * rules the two forms check. The box management screen is opened directly once the project is
 * open: no screen of the app starts it (the project settings' 电箱管理 opens the other box
 * management, module/ebox).
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricalBoxManageTest {

    private static ElectricalboxManageActivity openBoxes() {
        // The project 我的家 is opened first: it makes its home the current one.
        P15Ui.openMyHome(AppDriver.signIn());
        return Robolectric.buildActivity(ElectricalboxManageActivity.class).setup().get();
    }

    /** Taps the row of the popup's list that reads text. */
    private static void choose(String text) {
        tapRow(P15Ui.popup().findViewById(R.id.lv_listview), text);
    }

    /**
     * Waits until the screen's list holds a row that reads text and taps it (the list scrolls to
     * it, as a finger would); the row.
     */
    private static View tapRow(Activity screen, String text) {
        View[] row = new View[1];
        assertTrue("no row " + text, AppDriver.until(() -> {
            ListView list = screen.findViewById(R.id.lv_listview);
            return list != null && (row[0] = tapRow(list, text)) != null;
        }, 10000));
        return row[0];
    }

    private static View tapRow(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (P15Ui.text(row, text) != null) {
                list.performItemClick(row, i, i);
                AppDriver.idle();
                return row;
            }
        }
        return null;
    }

    @Test
    public void addBoxThenALineLinkedToADevice() {
        StandInServer server = P10Flow.backend();
        Store store = server.store();
        JsonObject device = P10Flow.device(server, "BKA", "照明开关");
        ElectricalboxManageActivity boxes = openBoxes();

        AddElectricBoxActivity addBox = AppDriver.tap(boxes, R.id.title_image_right, AddElectricBoxActivity.class);
        P15Ui.type(addBox, R.id.et_boxname, "一楼配电箱");
        AppDriver.click(addBox, R.id.lt_boxtype);
        choose("楼层配电箱");
        AppDriver.click(addBox, R.id.title_right);
        assertTrue(P15Ui.toasted("添加成功"));
        JsonObject box = store.find("eboxes", "name", "一楼配电箱");
        assertEquals(0, box.get("type").getAsInt());

        P15Ui.back(addBox, boxes);
        // The list leaves the screen while the home has no box (an empty view stands in its place).
        tapRow(boxes, "一楼配电箱");
        choose("线路管理");
        ElectricalRoadManageActivity roads = AppDriver.open(ElectricalRoadManageActivity.class);
        AddElectricRoadActivity addRoad = AppDriver.tap(roads, R.id.title_image_right, AddElectricRoadActivity.class);
        P15Ui.type(addRoad, R.id.et_boxname, "照明总路");
        AppDriver.click(addRoad, R.id.lt_roadtype);
        choose("总路");
        LinkElectricRoadDeviceActivity link = AppDriver.tap(addRoad, R.id.lt_linkdev, LinkElectricRoadDeviceActivity.class);
        P15Ui.tapRow(link, R.id.lv_listview, "照明开关");
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        shadowOf(addRoad).receiveResult(new Intent(addRoad, LinkElectricRoadDeviceActivity.class),
                Activity.RESULT_OK, shadowOf(link).getResultIntent());
        assertEquals("照明开关", ((TextView) addRoad.findViewById(R.id.tv_linkdev)).getText().toString());
        AppDriver.click(addRoad, R.id.title_right);
        assertTrue(P15Ui.toasted("添加成功"));
        JsonObject line = store.find("circuits", "name", "照明总路");
        assertNotNull(line);
        assertEquals(box.get("id"), line.get("boxId"));
        assertEquals(device.get("devNo"), line.get("devNo"));

        P15Ui.back(addRoad, roads);
        View row = tapRow(roads, "照明总路");
        AddElectricRoadActivity edit = AppDriver.open(AddElectricRoadActivity.class);
        assertEquals("编辑线路", ((TextView) edit.findViewById(R.id.title_middle)).getText().toString());
        // The line's switch turns its device on, through the backend and the device.
        row.findViewById(R.id.iv_switch).performClick();
        assertTrue(AppDriver.until(() -> store.find("devices", "devNo", device.get("devNo").getAsString())
                .getAsJsonObject("states").get("state").getAsInt() == 1, 10000));
    }

    @Test
    public void formsRefuseWhatIsMissing() {
        StandInServer server = P10Flow.backend();
        Store store = server.store();
        ElectricalboxManageActivity boxes = openBoxes();
        AddElectricBoxActivity addBox = AppDriver.tap(boxes, R.id.title_image_right, AddElectricBoxActivity.class);
        AppDriver.click(addBox, R.id.title_right);
        assertTrue(P15Ui.toasted("请输入电箱名称"));
        P15Ui.type(addBox, R.id.et_boxname, "二楼配电箱");
        AppDriver.click(addBox, R.id.title_right);
        assertTrue(P15Ui.toasted("请选择电箱类型"));
        AppDriver.click(addBox, R.id.lt_boxtype);
        choose("入户配电箱");
        AppDriver.click(addBox, R.id.title_right);
        assertTrue(P15Ui.toasted("添加成功"));

        P15Ui.back(addBox, boxes);
        tapRow(boxes, "二楼配电箱");
        choose("线路管理");
        ElectricalRoadManageActivity roads = AppDriver.open(ElectricalRoadManageActivity.class);
        AddElectricRoadActivity addRoad = AppDriver.tap(roads, R.id.title_image_right, AddElectricRoadActivity.class);
        int lines = store.rows("circuits").size();
        AppDriver.click(addRoad, R.id.title_right);
        assertTrue(P15Ui.toasted("请输入线路名称"));
        P15Ui.type(addRoad, R.id.et_boxname, "厨房支路");
        AppDriver.click(addRoad, R.id.title_right);
        assertTrue(P15Ui.toasted("请选择线路类型"));
        AppDriver.click(addRoad, R.id.lt_linkdev);
        assertTrue(P15Ui.toasted("请选择线路类型"));
        AppDriver.click(addRoad, R.id.lt_roadtype);
        choose("支路");
        AppDriver.click(addRoad, R.id.title_right);
        assertTrue(P15Ui.toasted("请输入编号"));
        P15Ui.type(addRoad, R.id.et_roadnum, "2");
        AppDriver.click(addRoad, R.id.title_right);
        assertTrue(P15Ui.toasted("请选择上级线路"));
        AppDriver.click(addRoad, R.id.lt_uproad);
        assertTrue(P15Ui.toasted("没有可选择的线路"));
        assertEquals(lines, store.rows("circuits").size());
    }
}
