package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxUi;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Energy prices: the tariff screen shows nothing set, a fixed price is saved and shows when the
 * tariff screen reads the settings again; saving with nothing set is refused. A peak and valley
 * period is added on its screen and listed, with the rules of that screen; the lines of the
 * home's boxes are chosen for the statistics. The energy settings screen is opened directly once
 * the project 我的家 is open (that makes its home the current one): no screen of the running app
 * starts it (its callers, the statistics fragments, are placed on no screen).
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyPricesTest {

    /** Signs in with no prices set for the home (the stand-in keeps them across tests). */
    private static TariffsetActivity openTariffs(Store store) {
        synchronized (store) {
            store.table("powerprices").clear();
        }
        RegionUi.openMyHome(AppDriver.signIn());
        EleEnergySetActivity energy = Robolectric.buildActivity(EleEnergySetActivity.class).setup().get();
        return AppDriver.tap(energy, R.id.lt_tariffset, TariffsetActivity.class);
    }

    private static String text(TariffsetActivity tariffs, int id) {
        return ((TextView) tariffs.findViewById(id)).getText().toString();
    }

    @Test
    public void fixedPriceIsSavedAndReadBack() {
        Store store = TestServer.start().store();
        TariffsetActivity tariffs = openTariffs(store);
        assertTrue(AppDriver.until(() -> "未设置".equals(text(tariffs, R.id.tv_tariffset)), 10000));
        assertEquals("固定电价", text(tariffs, R.id.tv_road));

        FixedPriceActivity fixed = AppDriver.tap(tariffs, R.id.lt_tariffset, FixedPriceActivity.class);
        RegionUi.type(fixed, R.id.et_boxname, "0.56");
        ElectricBoxUi.says(fixed, R.id.title_right, "保存成功");
        JsonObject prices = store.find("powerprices", "fixedPrice", "0.56");
        assertNotNull(prices);
        assertEquals(0, prices.get("calcType").getAsInt());
        assertEquals(ConstantData.HOOMID, prices.get("homeId").getAsInt());

        RegionUi.back(fixed, tariffs);
        assertTrue(AppDriver.until(() -> "0.56".equals(text(tariffs, R.id.tv_tariffset)), 10000));
    }

    @Test
    public void nothingSetIsRefused() {
        Store store = TestServer.start().store();
        TariffsetActivity tariffs = openTariffs(store);
        assertTrue(AppDriver.until(() -> "未设置".equals(text(tariffs, R.id.tv_tariffset)), 10000));
        ElectricBoxUi.says(tariffs, R.id.title_right, "请设置计价规则");

        FixedPriceActivity fixed = AppDriver.tap(tariffs, R.id.lt_tariffset, FixedPriceActivity.class);
        ElectricBoxUi.says(fixed, R.id.title_right, "请设置电价");
        assertTrue(store.rows("powerprices").isEmpty());
    }

    /** The tariff screen set to 峰谷电价 opens the list of its periods. */
    private static PeakandValleypriceActivity openPeriods(TariffsetActivity tariffs) {
        // once the screen has read the home's settings (a later read would undo the choice)
        assertTrue(AppDriver.until(() -> !text(tariffs, R.id.tv_road).isEmpty(), 10000));
        AppDriver.click(tariffs, R.id.lt_roadset);
        ElectricBoxUi.choose("峰谷电价");
        return AppDriver.tap(tariffs, R.id.lt_tariffset, PeakandValleypriceActivity.class);
    }

    /** The period screen's "+" opens a new period; the home's periods so far are read as it opens. */
    private static PeakandValleyPriceSetActivity newPeriod(PeakandValleypriceActivity periods) {
        PeakandValleyPriceSetActivity set = AppDriver.tap(periods, R.id.title_image_right, PeakandValleyPriceSetActivity.class);
        RegionUi.settle();
        return set;
    }

    /** Sets the hour on the time popup's picker (as the wheel is turned) and takes it. */
    private static void pickHour(PeakandValleyPriceSetActivity set, int viewId, int hour) {
        AppDriver.click(set, viewId);
        View popup = RegionUi.popup();
        ((NumberPicker) popup.findViewById(R.id.picker_hour)).setValue(hour);
        popup.findViewById(R.id.bt_start).performClick();
        AppDriver.idle();
    }

    @Test
    public void peakAndValleyPeriodIsSavedAndListed() {
        Store store = TestServer.start().store();
        TariffsetActivity tariffs = openTariffs(store);
        PeakandValleypriceActivity periods = openPeriods(tariffs);
        PeakandValleyPriceSetActivity set = newPeriod(periods);
        pickHour(set, R.id.lt_start, 8);
        pickHour(set, R.id.lt_end, 18);
        // The price keeps two decimals.
        RegionUi.type(set, R.id.et_boxname, "0.856");
        assertEquals("0.85", ((TextView) set.findViewById(R.id.et_boxname)).getText().toString());
        ElectricBoxUi.says(set, R.id.title_right, "设置电价成功");
        JsonObject prices = store.find("powerprices", "calcType", "1");
        JsonObject rule = prices.getAsJsonArray("powerPriceRules").get(0).getAsJsonObject();
        assertEquals("08:00", rule.get("startTime").getAsString());
        assertEquals("18:00", rule.get("endTime").getAsString());
        assertEquals(0.85, rule.get("price").getAsDouble(), 0.001);

        RegionUi.back(set, periods);
        assertTrue(RegionUi.shows(periods, "08:00至18:00"));
        RegionUi.back(periods, tariffs);
        assertTrue(AppDriver.until(() -> "1个时段".equals(text(tariffs, R.id.tv_tariffset)), 10000));
    }

    @Test
    public void peakAndValleyPeriodRules() {
        Store store = TestServer.start().store();
        TariffsetActivity tariffs = openTariffs(store);
        PeakandValleypriceActivity periods = openPeriods(tariffs);
        PeakandValleyPriceSetActivity set = newPeriod(periods);
        ElectricBoxUi.says(set, R.id.title_right, "请选择开始时间");
        pickHour(set, R.id.lt_start, 22);
        ElectricBoxUi.says(set, R.id.title_right, "请选择结束时间");
        pickHour(set, R.id.lt_end, 22);
        ElectricBoxUi.says(set, R.id.title_right, "请输入电价");
        RegionUi.type(set, R.id.et_boxname, "0.3");
        ElectricBoxUi.says(set, R.id.title_right, "开始时间和结束时间不能相同");
        // 22:00 to 06:00 runs over midnight; then 23:00 to 02:00 falls inside it.
        pickHour(set, R.id.lt_end, 6);
        ElectricBoxUi.says(set, R.id.title_right, "设置电价成功");
        set = newPeriod(periods);
        pickHour(set, R.id.lt_start, 23);
        pickHour(set, R.id.lt_end, 2);
        RegionUi.type(set, R.id.et_boxname, "0.2");
        ElectricBoxUi.says(set, R.id.title_right, "设置时间冲突");
        assertEquals(1, store.find("powerprices", "calcType", "1").getAsJsonArray("powerPriceRules").size());
    }

    @Test
    public void linesAreChosenForStatistics() {
        Store store = TestServer.start().store();
        JsonObject home = store.find("homes", "homename", "我的家");
        ElectricBoxUi.line(store, ElectricBoxUi.box(store, home.get("id"), "统计电箱", 0), "空调回路", 0, 0);

        RegionUi.openMyHome(AppDriver.signIn());
        EleEnergySetActivity energy = Robolectric.buildActivity(EleEnergySetActivity.class).setup().get();
        LinkElectricRoadActivity link = AppDriver.tap(energy, R.id.lt_roadset, LinkElectricRoadActivity.class);
        // The list leaves the screen until the boxes arrive (an empty view stands in its place).
        assertTrue(AppDriver.until(() -> link.findViewById(R.id.lv_listview) != null, 10000));
        RegionUi.tapRow(link, R.id.lv_listview, "空调回路");
        ElectricBoxUi.says(link, R.id.title_right, "设置成功");
        assertTrue(store.find("circuits", "name", "空调回路").get("enableStatistics").getAsBoolean());
        RegionUi.back(link, energy);
        assertTrue(AppDriver.until(() -> !"未设置".contentEquals(((TextView) energy.findViewById(R.id.tv_road)).getText()), 10000));
    }
}
