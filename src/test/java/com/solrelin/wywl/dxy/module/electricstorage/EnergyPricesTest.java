package com.solrelin.wywl.dxy.module.electricstorage;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.region.P15Ui;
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
 * tariff screen reads the settings again; saving with nothing set is refused. The energy
 * settings screen is opened directly: no screen of the running app starts it (its callers, the
 * statistics fragments, are placed on no screen).
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyPricesTest {

    /** Signs in with no prices set for the home (the stand-in keeps them across tests). */
    private static TariffsetActivity openTariffs(Store store) {
        synchronized (store) {
            store.table("powerprices").clear();
        }
        AppDriver.signIn();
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
        P15Ui.type(fixed, R.id.et_boxname, "0.56");
        AppDriver.click(fixed, R.id.title_right);
        assertTrue(P15Ui.toasted("保存成功"));
        JsonObject prices = store.find("powerprices", "fixedPrice", "0.56");
        assertNotNull(prices);
        assertEquals(0, prices.get("calcType").getAsInt());
        assertEquals(ConstantData.HOOMID, prices.get("homeId").getAsInt());

        P15Ui.back(fixed, tariffs);
        assertTrue(AppDriver.until(() -> "0.56".equals(text(tariffs, R.id.tv_tariffset)), 10000));
    }

    @Test
    public void nothingSetIsRefused() {
        Store store = TestServer.start().store();
        TariffsetActivity tariffs = openTariffs(store);
        assertTrue(AppDriver.until(() -> "未设置".equals(text(tariffs, R.id.tv_tariffset)), 10000));
        AppDriver.click(tariffs, R.id.title_right);
        assertTrue(P15Ui.toasted("请设置计价规则"));

        FixedPriceActivity fixed = AppDriver.tap(tariffs, R.id.lt_tariffset, FixedPriceActivity.class);
        AppDriver.click(fixed, R.id.title_right);
        assertTrue(P15Ui.toasted("请设置电价"));
        assertTrue(store.rows("powerprices").isEmpty());
    }
}
