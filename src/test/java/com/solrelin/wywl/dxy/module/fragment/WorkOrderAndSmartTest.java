package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.gongdan.AllWorkOrderFragment;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.RegionRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderAndSmartTest {

    /** The work order tab lists all orders of the first region for a picked date range; a project shows its smart tabs. */
    @Test
    public void workOrderTabTakesADateRangeAndAProjectShowsItsSmartTabs() {
        MainActivity main = Tabs.signIn();
        AppDriver.click(main, R.id.rb_main_workorder);
        WorkOrderFragment orders = Tabs.fragment(main, WorkOrderFragment.class);
        View view = orders.getView();
        assertEquals(RegionRoutes.FIRST_AREA, Tabs.await(view, R.id.select_area_tv, RegionRoutes.FIRST_AREA));
        assertTrue(Tabs.fragment(main, AllWorkOrderFragment.class).isVisible());
        assertNull(orders.myWorkOrderFragment);

        view.findViewById(R.id.select_data_tv).performClick();
        View pop = orders.selectDataPopUpWindow.getContentView();
        ((DatePicker) pop.findViewById(R.id.dp_start)).updateDate(2024, 0, 1);
        ((DatePicker) pop.findViewById(R.id.dp_end)).updateDate(2024, 0, 31);
        pop.findViewById(R.id.tv_sure).performClick();
        AppDriver.idle();
        assertEquals("2024-01-01 至 2024-01-31", Tabs.text(view, R.id.select_data_tv));
        assertFalse(orders.selectDataPopUpWindow.isShowing());

        AppDriver.click(main, R.id.rb_main_HomePage);
        RecyclerView regions = Tabs.fragment(main, HomeDXYFragment.class).getView().findViewById(R.id.reycleview);
        assertTrue(AppDriver.until(() -> regions.getChildCount() > 0, 5000));
        regions.getChildAt(0).performClick();
        RecyclerView projects = AppDriver.open(RegionSquareActivity.class).findViewById(R.id.reycleview);
        assertTrue(AppDriver.until(() -> projects.getChildCount() > 0, 5000));
        projects.getChildAt(0).performClick();
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        SmartSceneActivity scenes = AppDriver.tap(project, R.id.tv_scene, SmartSceneActivity.class);
        CommonTabLayout tabs = Tabs.fragment(scenes, SmartFragment.class).getView().findViewById(R.id.smart_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("场景", tabs.getTitleView(0).getText().toString());
    }
}
