package com.solrelin.wywl.dxy.module.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagedata.AlaimDataFragment;
import com.solrelin.wywl.dxy.module.pagedata.AlarmTotalDataFragment;
import com.solrelin.wywl.dxy.module.pagedata.EnergyDataFragment;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import standin.server.RegionRoutes;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataTabTest {

    /** The data tab shows the region's energy against yesterday, its alarm counts and each project's alarms. */
    @Test
    public void dataTabShowsTheRegionsEnergyAndAlarms() {
        Store store = TestServer.start().store();
        JsonObject area = store.find("areas", "name", RegionRoutes.FIRST_AREA);
        JsonObject home = store.findAll("homes", "areaId", area.get("id").getAsString()).get(0);
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        power(store, home, today, 1234);
        power(store, home, today.minusDays(1), 1000);

        MainActivity main = Tabs.signIn();
        AppDriver.click(main, R.id.rb_main_fenlei);
        View data = Tabs.fragment(main, DataFragment.class).getView();
        assertEquals(RegionRoutes.FIRST_AREA, Tabs.await(data, R.id.tv_quyu_text, RegionRoutes.FIRST_AREA));
        View energy = Tabs.fragment(main, EnergyDataFragment.class).getView();
        assertEquals("12.34", Tabs.await(energy, R.id.total_day, "12.34"));
        assertEquals("10.0", Tabs.text(energy, R.id.total_yes));
        assertEquals("23%", Tabs.text(energy, R.id.qushi_text));
        assertEquals("今日耗电总计：12.34kW·h", Tabs.text(energy, R.id.today_all_power));

        AppDriver.click(main, R.id.tab_item_text2);
        View alarms = Tabs.fragment(main, AlaimDataFragment.class).getView();
        List<JsonObject> warns = store.findAll("warns", "homeId", home.get("id").getAsString());
        assertEquals(String.valueOf(warns.size()), Tabs.await(alarms, R.id.tv_warm_total, String.valueOf(warns.size())));
        String month = today.toString().substring(0, 7);
        long thisMonth = warns.stream().filter(w -> w.get("kind").getAsString().equals("alarm")
                && w.get("time").getAsString().startsWith(month)).count();
        View total = Tabs.fragment(main, AlarmTotalDataFragment.class).getView();
        RecyclerView homes = total.findViewById(R.id.recycler);
        assertTrue(AppDriver.until(() -> homes.getChildCount() > 0, 5000));
        String row = "1|" + home.get("homename").getAsString() + "|" + RegionRoutes.FIRST_AREA + "|" + thisMonth + "|";
        assertTrue(Tabs.row(homes, 0), Tabs.row(homes, 0).startsWith(row));

        // The month picker (the AndroidPicker stand-in) asks again for the month picked.
        total.findViewById(R.id.select_date_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) ((ViewGroup) buttons.getChildAt(0)).getChildAt(1)).performClick();
        AppDriver.idle();
        assertEquals(month, Tabs.text(total, R.id.select_date_text).trim());
        assertTrue(AppDriver.until(() -> Tabs.row(homes, 0).startsWith(row), 5000));
    }

    private static void power(Store store, JsonObject home, LocalDate day, int power) {
        JsonObject log = new JsonObject();
        log.add("homeId", home.get("id"));
        log.addProperty("devno", "DXY-P14");
        log.addProperty("devName", "总闸");
        log.addProperty("roomName", "客厅");
        log.addProperty("circuitName", "照明");
        log.addProperty("category", "照明");
        log.addProperty("time", day + " 00:00:00");
        log.addProperty("power", power);
        store.insert("powerlogs", log);
    }
}
