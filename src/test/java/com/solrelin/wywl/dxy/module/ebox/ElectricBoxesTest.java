/*
 * Robolectric tests of the box management reached through the project settings. They cover adding
 * a box, the add screen's name length rules, and renaming a box from its detail, including a save
 * that fails while the server cannot be reached. Each test starts the test server, signs in,
 * reaches the box list through openBoxes, then checks the store's eboxes table and the screens'
 * text.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.module.region.ProjectSettingAcitvity;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Electrical boxes as the user meets them: project settings, box management, adding a box that
 * then shows in the list and opens its detail; the name rules of the add screen; a box renamed
 * from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricBoxesTest {

    /** Home tab, project 我的家, its settings, 电箱管理. */
    static ElectricBoxManageActivity openBoxes(Activity main) {
        ProjectSquareActivity project = RegionUi.openMyHome(main);
        // The settings screen is opened from the project screen's second right title image.
        ProjectSettingAcitvity settings = AppDriver.tap(project, R.id.title_image_right2, ProjectSettingAcitvity.class);
        // The 电箱管理 entry is found by its text anywhere in the settings window and clicked.
        RegionUi.text(settings.getWindow().getDecorView(), "电箱管理").performClick();
        return AppDriver.open(ElectricBoxManageActivity.class);
    }

    @Test
    public void addBoxShowsInListAndOpensDetail() {
        Store store = TestServer.start().store();
        ElectricBoxManageActivity boxes = openBoxes(AppDriver.signIn());
        AddEboxActivity add = AppDriver.tap(boxes, R.id.title_image_right, AddEboxActivity.class);
        RegionUi.type(add, R.id.et_name, "厨房电箱");
        AppDriver.click(add, R.id.title_right);
        assertTrue(RegionUi.toasted("添加成功"));
        JsonObject box = store.find("eboxes", "name", "厨房电箱");
        assertNotNull(box);
        // The new box belongs to the project it was added from, 我的家.
        assertEquals(store.find("homes", "homename", "我的家").get("id"), box.get("homeId"));

        RegionUi.back(add, boxes);
        // The list leaves the screen while the home has no box (an empty view stands in its place).
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "厨房电箱");
        BoxDetailActivity detail = AppDriver.open(BoxDetailActivity.class);
        // The detail gets the box's id as the boxId extra; a missing extra reads as 0 and fails
        // the check.
        assertEquals(box.get("id").getAsInt(), detail.getIntent().getIntExtra("boxId", 0));
    }

    @Test
    public void boxNameRules() {
        Store store = TestServer.start().store();
        ElectricBoxManageActivity boxes = openBoxes(AppDriver.signIn());
        AddEboxActivity add = AppDriver.tap(boxes, R.id.title_image_right, AddEboxActivity.class);
        // The count taken here is compared at the end: none of the three refused names may add a
        // box.
        int before = store.rows("eboxes").size();

        AppDriver.click(add, R.id.title_right);
        assertTrue(RegionUi.toasted("请填写电箱名称"));
        // The length rule is checked from bt_confirm as well as from title_right.
        RegionUi.type(add, R.id.et_name, "abcdefghijk");
        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("名称过长，请重新命名"));
        // Clearing the toasts keeps the next check from matching the same message shown a moment
        // ago.
        ShadowToast.reset();
        // Six Chinese characters are refused too, so the limit admits fewer than six of them.
        RegionUi.type(add, R.id.et_name, "一二三四五六");
        AppDriver.click(add, R.id.title_right);
        assertTrue(RegionUi.toasted("名称过长，请重新命名"));
        assertEquals(before, store.rows("eboxes").size());
    }

    @Test
    public void boxIsRenamedFromItsDetail() {
        Store store = TestServer.start().store();
        // The box is put straight into the store, so it is already in the list when the screen
        // opens.
        JsonObject box = ElectricBoxUi.box(store, store.find("homes", "homename", "我的家").get("id"), "阳台电箱", 0);
        ElectricBoxManageActivity boxes = openBoxes(AppDriver.signIn());
        ElectricBoxUi.tapRow(boxes, R.id.lv_listview, "阳台电箱");
        BoxDetailActivity detail = AppDriver.open(BoxDetailActivity.class);
        // The box's name heads its list; tapping it opens the name editor.
        ElectricBoxUi.row(detail, R.id.lv_listview, "阳台电箱").findViewById(R.id.lt_name).performClick();
        AddEboxActivity rename = AppDriver.open(AddEboxActivity.class);
        assertEquals("阳台电箱", ((TextView) rename.findViewById(R.id.et_name)).getText().toString());
        RegionUi.type(rename, R.id.et_name, "阳台配电箱");
        // The server out of reach: the detail keeps the old name.
        System.setProperty("dxy.server.url", "http://127.0.0.1:1/");
        // After the reset, the count below includes only the toast from the failed save; its text
        // is not checked.
        ShadowToast.reset();
        AppDriver.click(rename, R.id.title_right);
        assertTrue(AppDriver.until(() -> ShadowToast.shownToastCount() > 0, 10000));
        // The failed save leaves the detail's title at the old name.
        assertEquals("阳台电箱", ((TextView) detail.findViewById(R.id.title_middle)).getText().toString());
        // The test server is started again before the retry, which is then expected to reach the
        // store.
        TestServer.start();
        // A successful rename shows the same 添加成功 toast as adding a box.
        ElectricBoxUi.says(rename, R.id.title_right, "添加成功");
        assertEquals("阳台配电箱", store.find("eboxes", "id", box.get("id").getAsString()).get("name").getAsString());
        RegionUi.back(rename, detail);
        // After going back, the detail's title shows the new name.
        assertEquals("阳台配电箱", ((TextView) detail.findViewById(R.id.title_middle)).getText().toString());
    }
}
