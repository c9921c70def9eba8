package com.solrelin.wywl.dxy.module.ebox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the box and energy screen tests share on top of RegionUi: tapping a list row that may lie
 * below the list's fold (the rows of these lists are tall), a choice in a bottom popup, and
 * handing a picker's result back to the screen that started it; the home's gateway online.
 */
public final class ElectricBoxUi {

    private ElectricBoxUi() {
    }

    /** Taps the row of the popup's list that reads text. */
    public static void choose(String text) {
        ListView list = RegionUi.popup().findViewById(R.id.lv_listview);
        View row = row(list, text);
        assertTrue("no choice " + text, row != null);
        int i = (Integer) row.getTag(R.id.lv_listview);
        list.performItemClick(row, i, list.getAdapter().getItemId(i));
        AppDriver.idle();
    }

    /**
     * Waits until the screen's list (by id) holds a row that reads text and taps it; the list
     * scrolls to it, as a finger would. Returns the row.
     */
    public static View tapRow(Activity screen, int listId, String text) {
        View row = row(screen, listId, text);
        ListView list = screen.findViewById(listId);
        int i = (Integer) row.getTag(R.id.lv_listview);
        list.performItemClick(row, i, list.getAdapter().getItemId(i));
        AppDriver.idle();
        return row;
    }

    /** Waits until the screen's list (by id) holds a row that reads text (below its fold too); the row. */
    public static View row(Activity screen, int listId, String text) {
        View[] row = new View[1];
        assertTrue("no row " + text, AppDriver.until(() -> {
            ListView list = screen.findViewById(listId);
            return list != null && list.isShown() && (row[0] = row(list, text)) != null;
        }, 10000));
        return row[0];
    }

    private static View row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (RegionUi.text(row, text) != null) {
                row.setTag(R.id.lv_listview, i);
                return row;
            }
        }
        return null;
    }

    /** Taps the view and waits for the toast that says text (a rule the screen checks). */
    public static void says(Activity screen, int viewId, String text) {
        AppDriver.click(screen, viewId);
        assertTrue("no toast " + text, RegionUi.toasted(text));
    }

    /** A box of the home, as the backend keeps it. */
    public static JsonObject box(Store store, JsonElement homeId, String name, int type) {
        JsonObject box = new JsonObject();
        box.add("homeId", homeId);
        box.addProperty("name", name);
        box.addProperty("type", type);
        box.addProperty("parentBox", 0);
        box.addProperty("parentCircuit", 0);
        return store.insert("eboxes", box);
    }

    /** A line of the box (type 0 main line, 1 branch) under parent, with no device. */
    public static JsonObject line(Store store, JsonObject box, String name, int type, int parent) {
        JsonObject line = new JsonObject();
        line.add("boxId", box.get("id"));
        line.add("homeId", box.get("homeId"));
        line.addProperty("name", name);
        line.addProperty("type", type);
        line.addProperty("devNo", "");
        line.addProperty("devName", "");
        line.addProperty("icon", "");
        line.addProperty("parentCircuit", parent);
        line.addProperty("enableStatistics", false);
        return store.insert("circuits", line);
    }

    /** Opens the project's tab at position (房间, 电箱, 网关). */
    public static void projectTab(Activity project, int position) {
        ((TabLayout) project.findViewById(R.id.project_tablayout)).getTabAt(position).view.performClick();
        AppDriver.idle();
    }

    /** Waits until the project's gateway grid shows a row that reads text and taps it. */
    public static void tapGateway(Activity project, String text) {
        com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow.awaitReports(text);
        GridView grid = project.findViewById(R.id.gv_gridview);
        assertTrue("no gateway " + text, AppDriver.until(() -> {
            // The grid makes its rows when laid out, as on a screen.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (RegionUi.text(grid.getChildAt(i), text) != null) {
                    return grid.performItemClick(grid.getChildAt(i), i, i);
                }
            }
            return false;
        }, 10000));
        AppDriver.idle();
    }

    /**
     * The project's gateway tab reads each gateway's online state: the home's gateway was put into
     * the store without one (DeviceControlSupport), as online it is.
     */
    public static void gatewaysOnline(Store store) {
        synchronized (store) {
            for (JsonObject gateway : store.table("gateways")) {
                if (!gateway.has("states")) {
                    JsonObject states = new JsonObject();
                    states.addProperty("connected", 1);
                    gateway.add("states", states);
                }
            }
        }
    }

    /** The picker finished with a result: it goes back to the screen that started it. */
    public static void result(Activity picker, Activity to) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(to).receiveResult(new Intent(to, picker.getClass()), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppDriver.idle();
    }
}
