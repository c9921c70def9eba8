package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxUi;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Box and line management of the electrical boxes: a floor box is added, its line management
 * opened from the box's row, a main line added with a device of the home linked to it; the rules
 * the two forms check; a box renamed and deleted, and the backend's answer to switching a line
 * whose device is gone. The box management screen is opened directly once the project is
 * open: no screen of the app starts it (the project settings' 电箱管理 opens the other box
 * management, module/ebox).
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricalBoxManageTest {

    private static ElectricalboxManageActivity openBoxes() {
        // The project 我的家 is opened first: it makes its home the current one.
        RegionUi.openMyHome(AppDriver.signIn());
        return Robolectric.buildActivity(ElectricalboxManageActivity.class).setup().get();
    }

    @Test
    public void addBoxThenALineLinkedToADevice() {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        JsonObject device = HomeDeviceFlow.device(server, "BKA", "照明开关");
        ElectricalboxManageActivity boxes = openBoxes();

        AddElectricBoxActivity addBox = AppDriver.tap(boxes, R.id.title_image_right, AddElectricBoxActivity.class);
        RegionUi.type(addBox, R.id.et_boxname, "一楼配电箱");
        AppDriver.click(addBox, R.id.lt_boxtype);
        ElectricBoxUi.choose("楼层配电箱");
        ElectricBoxUi.says(addBox, R.id.title_right, "添加成功");
        JsonObject box = store.find("eboxes", "name", "一楼配电箱");
        assertEquals(0, box.get("type").getAsInt());

        RegionUi.back(addBox, boxes);
        // The list leaves the screen while the home has no box (an empty view stands in its place).
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "一楼配电箱");
        ElectricBoxUi.choose("线路管理");
        ElectricalRoadManageActivity roads = AppDriver.open(ElectricalRoadManageActivity.class);
        // The new box's lines came: it has none yet.
        assertTrue(RegionUi.shows(roads, "还没有线路，快去添加吧"));
        AddElectricRoadActivity addRoad = AppDriver.tap(roads, R.id.title_image_right, AddElectricRoadActivity.class);
        RegionUi.type(addRoad, R.id.et_boxname, "照明总路");
        AppDriver.click(addRoad, R.id.lt_roadtype);
        ElectricBoxUi.choose("总路");
        LinkElectricRoadDeviceActivity link = AppDriver.tap(addRoad, R.id.lt_linkdev, LinkElectricRoadDeviceActivity.class);
        RegionUi.tapRow(link, R.id.lv_listview, "照明开关");
        ElectricBoxUi.result(link, addRoad);
        assertEquals("照明开关", ((TextView) addRoad.findViewById(R.id.tv_linkdev)).getText().toString());
        ElectricBoxUi.says(addRoad, R.id.title_right, "添加成功");
        JsonObject line = store.find("circuits", "name", "照明总路");
        assertNotNull(line);
        assertEquals(box.get("id"), line.get("boxId"));
        assertEquals(device.get("devNo"), line.get("devNo"));

        RegionUi.back(addRoad, roads);
        View row = ElectricBoxUi.tapRow(roads, R.id.lv_listview, "照明总路");
        AddElectricRoadActivity edit = AppDriver.open(AddElectricRoadActivity.class);
        assertEquals("编辑线路", ((TextView) edit.findViewById(R.id.title_middle)).getText().toString());
        // The line's switch turns its device on, through the backend and the device.
        row.findViewById(R.id.iv_switch).performClick();
        assertTrue(AppDriver.until(() -> store.find("devices", "devNo", device.get("devNo").getAsString())
                .getAsJsonObject("states").get("state").getAsInt() == 1, 10000));
    }

    @Test
    public void formsRefuseWhatIsMissing() {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        ElectricalboxManageActivity boxes = openBoxes();
        AddElectricBoxActivity addBox = AppDriver.tap(boxes, R.id.title_image_right, AddElectricBoxActivity.class);
        ElectricBoxUi.says(addBox, R.id.title_right, "请输入电箱名称");
        RegionUi.type(addBox, R.id.et_boxname, "二楼配电箱");
        ElectricBoxUi.says(addBox, R.id.title_right, "请选择电箱类型");
        AppDriver.click(addBox, R.id.lt_boxtype);
        ElectricBoxUi.choose("入户配电箱");
        ElectricBoxUi.says(addBox, R.id.title_right, "添加成功");

        RegionUi.back(addBox, boxes);
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "二楼配电箱");
        ElectricBoxUi.choose("线路管理");
        ElectricalRoadManageActivity roads = AppDriver.open(ElectricalRoadManageActivity.class);
        // The new box's lines came: it has none yet.
        assertTrue(RegionUi.shows(roads, "还没有线路，快去添加吧"));
        AddElectricRoadActivity addRoad = AppDriver.tap(roads, R.id.title_image_right, AddElectricRoadActivity.class);
        int lines = store.rows("circuits").size();
        ElectricBoxUi.says(addRoad, R.id.title_right, "请输入线路名称");
        RegionUi.type(addRoad, R.id.et_boxname, "厨房支路");
        ElectricBoxUi.says(addRoad, R.id.title_right, "请选择线路类型");
        ElectricBoxUi.says(addRoad, R.id.lt_linkdev, "请选择线路类型");
        AppDriver.click(addRoad, R.id.lt_roadtype);
        ElectricBoxUi.choose("支路");
        ElectricBoxUi.says(addRoad, R.id.title_right, "请输入编号");
        RegionUi.type(addRoad, R.id.et_roadnum, "2");
        ElectricBoxUi.says(addRoad, R.id.title_right, "请选择上级线路");
        ElectricBoxUi.says(addRoad, R.id.lt_uproad, "没有可选择的线路");
        assertEquals(lines, store.rows("circuits").size());
    }

    @Test
    public void boxIsRenamedAndDeletedAndALineWithoutItsDeviceSaysSo() {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        JsonObject box = ElectricBoxUi.box(store, store.find("homes", "homename", "我的家").get("id"), "车库电箱", 0);
        ElectricBoxUi.line(store, box, "车库总路", 0, 0).addProperty("devNo", "BKA-REMOVED");
        ElectricalboxManageActivity boxes = openBoxes();

        // The line's device was taken out of the home: switching the line shows the backend's answer.
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "车库电箱");
        ElectricBoxUi.choose("线路管理");
        ElectricalRoadManageActivity roads = AppDriver.open(ElectricalRoadManageActivity.class);
        ElectricBoxUi.row(roads, R.id.lv_listview, "车库总路").findViewById(R.id.iv_switch).performClick();
        assertTrue(RegionUi.toasted("设备不存在"));

        RegionUi.back(roads, boxes);
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "车库电箱");
        ElectricBoxUi.choose("编辑电箱");
        AddElectricBoxActivity edit = AppDriver.open(AddElectricBoxActivity.class);
        assertEquals("编辑电箱", ((TextView) edit.findViewById(R.id.title_middle)).getText().toString());
        RegionUi.type(edit, R.id.et_boxname, "车库配电箱");
        ElectricBoxUi.says(edit, R.id.title_right, "添加成功");
        assertEquals("车库配电箱", store.find("eboxes", "id", box.get("id").getAsString()).get("name").getAsString());

        RegionUi.back(edit, boxes);
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "车库配电箱");
        ElectricBoxUi.choose("编辑电箱");
        edit = AppDriver.open(AddElectricBoxActivity.class);
        AppDriver.click(edit, R.id.tv_delete);
        ElectricBoxUi.says(edit, R.id.tv_right, "删除成功");
        assertNull(store.find("eboxes", "id", box.get("id").getAsString()));
        assertNull(store.find("circuits", "name", "车库总路"));
    }
}
