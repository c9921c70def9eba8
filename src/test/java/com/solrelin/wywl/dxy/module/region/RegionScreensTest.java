/*
 * Drives the region screens under Robolectric: adding a top-level region and a sub-region, finding
 * one by search, renaming through a popup, deleting, and the refusals shown by the add and delete
 * screens. Each test signs in, steps from screen to screen with AppDriver and RegionUi, and checks
 * the outcome both in toasts or views and in the store's areas records. In those records pid links
 * a sub-region to its parent, and 0 marks a top-level region. Toasts are read with
 * RegionUi.toasted, which clears them, so each such check waits for a new toast.
 */
package com.solrelin.wywl.dxy.module.region;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Regions as a signed-in user works with them from the home tab: add one, find it by search,
 * open its square and settings, add a sub-region, rename and delete it; and the rules the add and
 * delete screens keep.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionScreensTest {

    @Test
    public void addFindSetRenameAndDeleteARegion() {
        MainActivity main = AppDriver.signIn();
        // The store is kept to read the areas that the screens create.
        Store store = TestServer.start().store();

        AddregionActivity add = AppDriver.tap(main, R.id.iv_add, AddregionActivity.class);
        RegionUi.type(add, R.id.et_name, "东区");
        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("添加成功"));
        assertTrue(add.isFinishing());
        JsonObject area = store.find("areas", "name", "东区");
        // A region added from the home tab is top-level, so its pid is 0.
        assertEquals(0, area.get("pid").getAsInt());

        RegionUi.back(add, main);
        SearchActivity search = AppDriver.tap(main, R.id.lt_search, SearchActivity.class);
        RegionUi.type(search, R.id.et_search, "东");
        AppDriver.click(search, R.id.tv_cancle);
        // The search typed is 东, and tapRow waits for the 东区 row among the results, scrolling
        // through them if needed.
        RegionUi.tapRow(search, R.id.lv_listview, "东区");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        // A new region has no projects yet, so once the reply comes its square shows lt_empty.
        assertTrue(AppDriver.until(() -> square.findViewById(R.id.lt_empty).getVisibility() == View.VISIBLE, 10000));

        RegionSetActivity set = AppDriver.tap(square, R.id.title_image_right, RegionSetActivity.class);
        // The sub-region list is a RegionListFragment inside the settings screen, and its view is
        // kept for the delete step further down.
        View subList = RegionUi.fragment(set, RegionListFragment.class).getView();
        subList.findViewById(R.id.bt_confirm).performClick();
        AddregionActivity addSub = AppDriver.open(AddregionActivity.class);
        RegionUi.type(addSub, R.id.et_name, "东区一栋");
        AppDriver.click(addSub, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("添加成功"));
        // A sub-region added from the settings screen takes the region's id as its pid.
        assertEquals(area.get("id").getAsInt(), store.find("areas", "name", "东区一栋").get("pid").getAsInt());
        RegionUi.back(addSub, set);

        RegionEditeActivity edit = AppDriver.tap(set, R.id.title_image_right, RegionEditeActivity.class);
        // A name the server refuses (an empty one) is not reported as changed.
        AppDriver.click(edit, R.id.edit_view);
        ((EditText) RegionUi.popup().findViewById(R.id.et_content)).setText("");
        // ShadowToast.showedToast is called directly so the toast list is not reset between the
        // refusal check and the check that 修改成功 never showed.
        RegionUi.popup().findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.until(() -> ShadowToast.showedToast("区域名称不能为空"), 10000));
        assertFalse(ShadowToast.showedToast("修改成功"));
        AppDriver.click(edit, R.id.edit_view);
        ((EditText) RegionUi.popup().findViewById(R.id.et_content)).setText("东区新");
        RegionUi.popup().findViewById(R.id.tv_right).performClick();
        // The rename is awaited in the store first, and only then is the toast read and cleared.
        assertTrue(AppDriver.until(() -> "东区新".equals(store.find("areas", "id", area.get("id").getAsInt())
                .get("name").getAsString()), 10000));
        assertTrue(RegionUi.toasted("修改成功"));
        assertTrue(RegionUi.shows(edit, "东区新"));
        // The server keeps a region that still holds a sub-region and says why.
        AppDriver.click(edit, R.id.title_right);
        // title_right asks for the deletion and tv_right confirms it, but with 东区一栋 still under it
        // the region stays.
        AppDriver.click(edit, R.id.tv_right);
        assertTrue(RegionUi.toasted("请先删除或移出该区域下的项目或子区域"));
        assertNotNull(store.find("areas", "id", area.get("id").getAsInt()));
        RegionUi.back(edit, set);

        // The delete icon sits in the same row as the text, so it is found from the text view's
        // parent.
        View row = RegionUi.text(subList.findViewById(R.id.lv_listview), "东区一栋");
        assertNotNull(row);
        ((View) row.getParent()).findViewById(R.id.iv_delete).performClick();
        AppDriver.click(set, R.id.tv_right);
        assertTrue(RegionUi.toasted("删除成功"));
        assertNull(store.find("areas", "name", "东区一栋"));

        // With its only sub-region gone, the same two taps now delete the region itself.
        edit = AppDriver.tap(set, R.id.title_image_right, RegionEditeActivity.class);
        AppDriver.click(edit, R.id.title_right);
        AppDriver.click(edit, R.id.tv_right);
        assertTrue(RegionUi.toasted("删除成功"));
        assertTrue(AppDriver.until(() -> store.find("areas", "id", area.get("id").getAsInt()) == null, 10000));
        // The edit screen finishes with DeleteResultCode, and handing that code to the settings
        // screen makes it finish too.
        assertEquals(RegionEditeActivity.DeleteResultCode, shadowOf(edit).getResultCode());
        shadowOf(set).receiveResult(new android.content.Intent(set, RegionEditeActivity.class),
                RegionEditeActivity.DeleteResultCode, null);
        assertTrue(AppDriver.until(set::isFinishing, 3000));
    }

    @Test
    public void regionRulesNameAndDeletingOneThatHoldsProjects() {
        MainActivity main = AppDriver.signIn();

        AddregionActivity add = AppDriver.tap(main, R.id.iv_add, AddregionActivity.class);
        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("名称不为空"));
        // Eleven characters are refused as too long, and the screen stays open after both
        // refusals.
        RegionUi.type(add, R.id.et_name, "一二三四五六七八九十一");
        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("名称太长"));
        assertFalse(add.isFinishing());

        RegionUi.back(add, main);
        // A second of real time passes so the home tab's replies arrive before its list is tapped.
        RegionUi.settle();
        RegionUi.tapRow(main, R.id.reycleview, "默认区域");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        assertTrue(RegionUi.shows(square, "我的家"));
        RegionSetActivity set = AppDriver.tap(square, R.id.title_image_right, RegionSetActivity.class);
        RegionEditeActivity edit = AppDriver.tap(set, R.id.title_image_right, RegionEditeActivity.class);
        // Deleting 默认区域, which holds 我的家, is refused at once with a dialog, and the region stays
        // in the store.
        AppDriver.click(edit, R.id.title_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(RegionUi.text(dialog.getWindow().getDecorView(), "无法删除该区域"));
        assertNotNull(TestServer.start().store().find("areas", "name", "默认区域"));
    }

    @Test
    public void aSubRegionIsRenamedFromItsOwnSettings() {
        Store store = TestServer.start().store();
        // A sub-region 一号楼 is inserted into the store under 默认区域 before signing in, so the screens
        // load it.
        JsonObject top = store.find("areas", "name", "默认区域");
        JsonObject sub = new JsonObject();
        sub.addProperty("name", "一号楼");
        sub.add("pid", top.get("id"));
        store.insert("areas", sub);
        MainActivity main = AppDriver.signIn();
        RegionUi.tapRow(main, R.id.reycleview, "默认区域");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        RegionUi.tapRow(square, R.id.reycleview, "一号楼");
        RegionSquareActivity subSquare = AppDriver.open(RegionSquareActivity.class);
        assertTrue(AppDriver.until(() -> subSquare.findViewById(R.id.lt_empty).getVisibility() == View.VISIBLE, 10000));
        RegionSetActivity set = AppDriver.tap(subSquare, R.id.title_image_right, RegionSetActivity.class);
        RegionEditeActivity edit = AppDriver.tap(set, R.id.title_image_right, RegionEditeActivity.class);
        AppDriver.click(edit, R.id.edit_view);
        ((EditText) RegionUi.popup().findViewById(R.id.et_content)).setText("二号楼");
        RegionUi.popup().findViewById(R.id.tv_right).performClick();
        // The rename is awaited on the inserted object, and the parent's name must stay unchanged.
        assertTrue(AppDriver.until(() -> "二号楼".equals(sub.get("name").getAsString()), 10000));
        assertEquals("默认区域", top.get("name").getAsString());
    }
}
