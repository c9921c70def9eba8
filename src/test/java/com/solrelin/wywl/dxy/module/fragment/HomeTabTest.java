package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import standin.server.RegionRoutes;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** The home tab sums the stand-in's region; its project's security centre counts the home's alarms. */
    @Test
    public void homeTabShowsTheRegionAndTheProjectsSecurityCentre() {
        Store store = TestServer.start().store();
        JsonObject area = store.find("areas", "name", RegionRoutes.FIRST_AREA);
        List<JsonObject> homes = store.findAll("homes", "areaId", area.get("id").getAsString());
        String homeId = homes.get(0).get("id").getAsString();
        int devices = 0;
        for (JsonObject home : homes) {
            devices += store.findAll("devices", "homeId", home.get("id").getAsString()).size();
        }
        String month = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString().substring(0, 7);
        long alarms = store.findAll("warns", "homeId", homeId).stream()
                .filter(w -> w.get("kind").getAsString().equals("alarm") && w.get("time").getAsString().startsWith(month))
                .count();

        MainActivity main = Tabs.signIn();
        View home = Tabs.fragment(main, HomeDXYFragment.class).getView();
        RecyclerView regions = home.findViewById(R.id.reycleview);
        assertTrue(AppDriver.until(() -> regions.getChildCount() == 1, 5000));
        assertTrue(Tabs.row(regions, 0).startsWith(RegionRoutes.FIRST_AREA + "|"));
        assertEquals(String.valueOf(homes.size()), Tabs.text(home.findViewById(R.id.view_project), R.id.tv_data_num));
        assertEquals(String.valueOf(devices), Tabs.text(home.findViewById(R.id.view_device), R.id.tv_data_num));

        regions.getChildAt(0).performClick();
        RegionSquareActivity region = AppDriver.open(RegionSquareActivity.class);
        RecyclerView projects = region.findViewById(R.id.reycleview);
        assertTrue(AppDriver.until(() -> projects.getChildCount() == homes.size(), 5000));
        projects.getChildAt(0).performClick();
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        YongDianDataActivity data = AppDriver.tap(project, R.id.tv_electric, YongDianDataActivity.class);
        View security = Tabs.fragment(data, HomeSecurityCenterFragment.class).getView();
        assertEquals(String.valueOf(alarms), Tabs.await(security, R.id.tv_bjnum, String.valueOf(alarms)));
        assertEquals("正常", Tabs.text(security, R.id.tv_mczt));
    }
}
