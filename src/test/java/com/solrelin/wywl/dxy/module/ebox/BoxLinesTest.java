/*
 * Robolectric tests that walk the box screens against the backend's store. Each test seeds
 * devices, boxes and lines into the Store, signs in, and moves through the screens by tapping
 * views. It then reads the store back to check what was saved or switched. Under Robolectric a
 * screen started for a result gets nothing back when the started screen finishes, so each picker's
 * result is handed to its caller with ElectricBoxUi.result. The caller only sees the choice after
 * that hand-back. The private pick and confirm helpers wrap the device picker and the idle that
 * follows a button tap.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagehome.GatewayActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.view.DefaultBoxsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AccountRoutes;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The lines of a box as the user builds them: from the box's detail a main line is added, its
 * device, a branch and its upper line (a branch in a box of another project) are chosen on their
 * picker screens, the tree is saved and the box's detail shows it. The project's box tab shows
 * a box's lines and switches one. A gateway's screen makes a box of the home's devices, with the
 * main line chosen and the box named in its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxLinesTest {

    @Test
    public void mainLineWithBranchAndUpperLineIsSaved() {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        // The first device becomes the main line and the second its branch; their devNo values are
        // how the saved circuits are found afterwards.
        JsonObject main = HomeDeviceFlow.device(server, "BKA", "客厅总闸");
        JsonObject branch = HomeDeviceFlow.device(server, "BKA", "照明分路");
        JsonObject home = store.find("homes", "homename", "我的家");
        JsonObject box = ElectricBoxUi.box(store, home.get("id"), "客厅电箱", 1);
        // Another project of the account, whose box has a branch this box hangs from.
        JsonObject other = new JsonObject();
        // The user row with AccountRoutes.PHONE supplies ownerId, tying this home to that account;
        // store.insert gives the object the id that the next line reads.
        other.addProperty("homename", "配电房");
        other.add("ownerId", store.find("users", "phone", AccountRoutes.PHONE).get("id"));
        store.insert("homes", other);
        JsonObject upperBox = ElectricBoxUi.box(store, other.get("id"), "总配电箱", 0);
        JsonObject upperMain = ElectricBoxUi.line(store, upperBox, "进线总路", 0, 0);
        // The branch hangs under the upper main line's id, and the devName set here is the text
        // the upper-line picker is searched by below.
        ElectricBoxUi.line(store, upperBox, "二层分路", 1, upperMain.get("id").getAsInt()).addProperty("devName", "二层开关");

        ElectricBoxManageActivity boxes = ElectricBoxesTest.openBoxes(AppDriver.signIn());
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "客厅电箱");
        BoxDetailActivity detail = AppDriver.open(BoxDetailActivity.class);
        // The box's tree came: a box without lines shows one empty main line.
        ElectricBoxUi.row(detail, R.id.lv_listview, "总路1");
        // With no lines yet the detail shows the empty 总路1 row, and its confirm button opens the
        // add-main-line screen, which the title check confirms.
        RoadDetailActivity road = AppDriver.tap(detail, R.id.bt_confirm, RoadDetailActivity.class);
        assertEquals("添加总路", ((TextView) road.findViewById(R.id.title_middle)).getText().toString());

        pick(road, R.id.tv_addzl, "客厅总闸");
        pick(road, R.id.tv_addxj, "照明分路");
        // The upper line is picked in two levels: first the other project's box, then a line of
        // that box.
        SelectBoxSjDevicesActivity boxesAbove = AppDriver.tap(road, R.id.tv_addsj, SelectBoxSjDevicesActivity.class);
        ElectricBoxUi.tapRow(boxesAbove, R.id.lv_listview, "总配电箱");
        SelectBoxSjDevicesNextActivity linesAbove = AppDriver.open(SelectBoxSjDevicesNextActivity.class);
        // tapRow returns a row the adapter built for the lookup, so clicking its checkbox runs the
        // adapter's listener for that position.
        View upper = ElectricBoxUi.tapRow(linesAbove, R.id.lv_listview, "二层开关");
        upper.findViewById(R.id.checkbox).performClick();
        // Results go back innermost first: boxesAbove must already hold the line's result, or it
        // is not finishing and result's check fails.
        ElectricBoxUi.result(linesAbove, boxesAbove);
        ElectricBoxUi.result(boxesAbove, road);
        confirm(road.btConfirm);
        // Saving ends with the screen finishing, so waiting for that makes sure the circuits are
        // in the store before they are read.
        assertTrue(AppDriver.until(road::isFinishing, 10000));

        JsonObject saved = store.find("circuits", "devNo", main.get("devNo").getAsString());
        assertNotNull(saved);
        assertEquals(box.get("id"), saved.get("boxId"));
        // The main line's parent is the other project's 二层分路 branch, so the upper line chosen in
        // the picker reached the saved record.
        assertEquals(store.find("circuits", "name", "二层分路").get("id"), saved.get("parentCircuit"));
        // The branch picked through tv_addxj is saved under the main line, for example
        // parentCircuit equal to the main circuit's new id.
        assertEquals(saved.get("id"), store.find("circuits", "devNo", branch.get("devNo").getAsString()).get("parentCircuit"));
        RegionUi.back(road, detail);
        View shown = ElectricBoxUi.row(detail, R.id.lv_listview, "客厅总闸");
        // The detail row of the main line names its upper line in tv_sj_name.
        assertEquals("二层分路", ((TextView) shown.findViewById(R.id.tv_sj_name)).getText().toString());
    }

    @Test
    public void projectBoxTabSwitchesALine() {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        JsonObject device = HomeDeviceFlow.device(server, "BKA", "厨房总闸");
        // The main line is created without a device, and the device's devNo and devName are added
        // to it afterwards so its switch has a device to act on.
        JsonObject main = ElectricBoxUi.line(store, ElectricBoxUi.box(store, device.get("homeId"), "厨房电箱", 0), "厨房总路", 0, 0);
        main.add("devNo", device.get("devNo"));
        main.add("devName", device.get("devName"));
        // The project screens read each gateway's online state, so the home's gateway is marked
        // connected first.
        ElectricBoxUi.gatewaysOnline(store);

        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        ElectricBoxUi.projectTab(project, 1);
        // The box's own tab (boxes of other tests may come first).
        View boxes = RegionUi.fragment(project, ElectricboxDevicesFragment.class).getView();
        TabLayout boxTabs = boxes.findViewById(R.id.tab_layout);
        // Tabs may come in after the boxes load, so the search for the box's tab is retried until
        // it is found and clicked or ten seconds pass.
        assertTrue(AppDriver.until(() -> {
            for (int i = 0; i < boxTabs.getTabCount(); i++) {
                if ("厨房电箱".contentEquals(boxTabs.getTabAt(i).getText())) {
                    boxTabs.getTabAt(i).view.performClick();
                    return true;
                }
            }
            return false;
        }, 10000));
        AppDriver.idle();
        ViewPager pages = boxes.findViewById(R.id.vp_content);
        // The switch sits in the same row as the title, so it is reached through the title's
        // parent.
        TextView title = RegionUi.row(pages, "厨房总闸");
        ((View) title.getParent()).findViewById(R.id.iv_switch).performClick();
        AppDriver.idle();
        AppDriver.click(project, R.id.tv_right);
        // The switch's effect is checked in the backend: the device's states.state becomes 1.
        assertTrue(AppDriver.until(() -> store.find("devices", "devNo", device.get("devNo").getAsString())
                .getAsJsonObject("states").get("state").getAsInt() == 1, 10000));
    }

    @Test
    public void aGatewayMakesADefaultBox() {
        StandInServer server = HomeDeviceFlow.backend();
        Store store = server.store();
        JsonObject main = HomeDeviceFlow.device(server, "BKA", "配电总闸");
        // The gateway row is added only when the store has none with that devNo, so a second row
        // is never made.
        if (store.find("gateways", "devNo", "GW3000000001") == null) {
            // deepCopy leaves the factory row unchanged, and removing id lets insert give the copy
            // its own; the copy joins the main device's home, room and owner.
            JsonObject gateway = store.find("factorygateways", "devNo", "GW3000000001").deepCopy();
            gateway.remove("id");
            gateway.add("homeId", main.get("homeId"));
            gateway.add("roomId", main.get("roomId"));
            gateway.add("ownerId", main.get("ownerId"));
            store.insert("gateways", gateway);
        }
        ElectricBoxUi.gatewaysOnline(store);

        ProjectSquareActivity project = RegionUi.openMyHome(AppDriver.signIn());
        // Tab 2 is the project's gateway tab.
        ElectricBoxUi.projectTab(project, 2);
        ElectricBoxUi.tapGateway(project, "W3智能网关");
        GatewayActivity gateway = AppDriver.open(GatewayActivity.class);
        DefaultBoxsActivity make = AppDriver.tap(gateway, R.id.tv_makebox, DefaultBoxsActivity.class);
        // Confirming with no main line picked is refused with a toast and saves nothing.
        confirm(make.btConfirm);
        assertTrue(RegionUi.toasted("请选择总路"));

        pick(make, R.id.tv_addzl, "配电总闸");
        confirm(make.btConfirm);
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name instanceof DefaultBoxsDialog);
        ((EditText) name.findViewById(R.id.et_password)).setText("网关电箱");
        name.findViewById(R.id.tv_right).performClick();
        // Naming the box leads on to the box management screen, and the test waits for it before
        // reading the store.
        AppDriver.open(ElectricBoxManageActivity.class);
        JsonObject box = store.find("eboxes", "name", "网关电箱");
        assertNotNull(box);
        JsonObject line = store.find("circuits", "devNo", main.get("devNo").getAsString());
        assertEquals(box.get("id"), line.get("boxId"));
        // A box made from a gateway has its main line at the top: parentCircuit 0, no upper line.
        assertEquals(0, line.get("parentCircuit").getAsInt());
    }

    /** The view opens the device picker; the device is chosen there and handed back. */
    private static void pick(android.app.Activity from, int viewId, String device) {
        // The device picker is shared: the main line's device and the branch's device are both
        // chosen through it.
        SelectBoxZLDevicesActivity pick = AppDriver.tap(from, viewId, SelectBoxZLDevicesActivity.class);
        ElectricBoxUi.tapRow(pick, R.id.lv_listview, device);
        confirm(pick.btConfirm);
        // The picker must have finished with RESULT_OK before its result is passed back to the
        // screen that opened it.
        ElectricBoxUi.result(pick, from);
    }

    /** Taps the screen's confirm button (the rows of its list hold views of the same id). */
    private static void confirm(View button) {
        button.performClick();
        // Idling runs the work the click posted, such as a request's answer or a screen change,
        // before the test goes on.
        AppDriver.idle();
    }

}
