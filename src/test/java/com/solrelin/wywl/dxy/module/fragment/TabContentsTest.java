/*
 * Tests, under Robolectric, that the main screen's tabs and the screens they open show what the
 * TestServer store holds. Most tests first compute their expected figures from the store's areas,
 * homes, devices, warns and evaluations tables, or seed powerlogs rows through the power helper.
 * They then sign in through AppDriver, drive the views, and read texts and rows through the Tabs
 * helpers. Answers arrive asynchronously, so checks poll with AppDriver.until or Tabs.await under
 * a timeout. One test registers a second account and expects its alarm, scene and work order lists
 * to stay empty.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.gongdan.AllWorkOrderFragment;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagedata.AlaimDataFragment;
import com.solrelin.wywl.dxy.module.pagedata.AlarmTotalDataFragment;
import com.solrelin.wywl.dxy.module.pagedata.EnergyDataFragment;
import com.solrelin.wywl.dxy.module.pagedata.StaticsTotalData2Fragment;
import com.solrelin.wywl.dxy.module.pagemine.AboutCompanyActivity;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;
import com.solrelin.wywl.dxy.module.pagemine.MessaAlarmActivity;
import com.solrelin.wywl.dxy.module.pagemine.PersonActivity;
import com.solrelin.wywl.dxy.module.pagemine.RegisterActivity;
import com.solrelin.wywl.dxy.module.pagemine.RegisterSetPasswordActivity;
import com.solrelin.wywl.dxy.module.pagemine.SceneActivity;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.module.securitycenter.SafetyAssessmentActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import standin.server.AccountRoutes;
import standin.server.RegionRoutes;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabContentsTest {

    /** The home tab sums the stand-in's region; its project's security centre counts the home's alarms and shows its assessment. */
    @Test
    public void homeTabShowsTheRegionAndTheProjectsSecurityCentre() {
        // The expected figures below are read from the same store the app's requests are answered
        // from, before signing in.
        Store store = TestServer.start().store();
        JsonObject area = store.find("areas", "name", RegionRoutes.FIRST_AREA);
        // The first home's id is the one whose alarms the security centre must count once the
        // first project row is tapped further down.
        List<JsonObject> homes = store.findAll("homes", "areaId", area.get("id").getAsString());
        String homeId = homes.get(0).get("id").getAsString();
        // Devices are summed over every home of the area, since the device tile counts the whole
        // region, not one project.
        int devices = 0;
        for (JsonObject home : homes) {
            devices += store.findAll("devices", "homeId", home.get("id").getAsString()).size();
        }
        // LocalDate.toString is ISO year-month-day, so the first seven characters are the
        // year-month prefix that warn times are matched against with startsWith.
        String month = LocalDate.now(ZoneId.systemDefault()).toString().substring(0, 7);
        // Only warns of kind "alarm" whose time falls in the current month count; other kinds and
        // earlier months are left out.
        long alarms = store.findAll("warns", "homeId", homeId).stream()
                .filter(w -> w.get("kind").getAsString().equals("alarm") && w.get("time").getAsString().startsWith(month))
                .count();

        MainActivity main = AppDriver.signIn();
        View home = Tabs.fragment(main, HomeDXYFragment.class).getView();
        RecyclerView regions = home.findViewById(R.id.reycleview);
        assertTrue(AppDriver.until(() -> regions.getChildCount() == 1, 5000));
        assertTrue(Tabs.row(regions, 0).startsWith(RegionRoutes.FIRST_AREA + "|"));
        // The project tile counts the area's homes, and the device tile counts the sum built
        // above.
        assertEquals(String.valueOf(homes.size()), Tabs.text(home.findViewById(R.id.view_project), R.id.tv_data_num));
        assertEquals(String.valueOf(devices), Tabs.text(home.findViewById(R.id.view_device), R.id.tv_data_num));

        regions.getChildAt(0).performClick();
        RegionSquareActivity region = AppDriver.open(RegionSquareActivity.class);
        RecyclerView projects = region.findViewById(R.id.reycleview);
        // The region screen must list one project row per home of the area before the first row is
        // tapped.
        assertTrue(AppDriver.until(() -> projects.getChildCount() == homes.size(), 5000));
        projects.getChildAt(0).performClick();
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        // The electricity data screen hosts HomeSecurityCenterFragment, whose view is searched for
        // the alarm count and status.
        YongDianDataActivity data = AppDriver.tap(project, R.id.tv_electric, YongDianDataActivity.class);
        View security = Tabs.fragment(data, HomeSecurityCenterFragment.class).getView();
        assertEquals(String.valueOf(alarms), Tabs.await(security, R.id.tv_bjnum, String.valueOf(alarms)));
        assertEquals("正常", Tabs.text(security, R.id.tv_mczt));

        // The arc opens the safety assessment; back on the centre, the arc shows the score it made.
        AppDriver.click(data, R.id.arc_progress);
        // Opening the assessment screen makes the app post an evaluation; the test waits for the
        // home's first stored evaluation, then takes the last row as the newest score.
        AppDriver.open(SafetyAssessmentActivity.class);
        assertTrue(AppDriver.until(() -> !store.findAll("evaluations", "homeId", homeId).isEmpty(), 5000));
        List<JsonObject> evaluations = store.findAll("evaluations", "homeId", homeId);
        String score = evaluations.get(evaluations.size() - 1).get("score").getAsString();
        // Pausing and resuming the data screen makes the centre read again, so the arc text is
        // expected to match the score just stored.
        Tabs.pauseAndResume(data);
        assertEquals(score, Tabs.await(security, R.id.arc_text_mark, score));
    }

    /** The mine tab shows the stand-in's account and version, and opens what it lists. */
    @Test
    public void mineTabShowsTheAccountAndOpensItsScreens() {
        MainActivity main = AppDriver.signIn();
        AppDriver.click(main, R.id.rb_main_mine);
        View mine = Tabs.fragment(main, MineFragment.class).getView();
        // The phone shown is the one AppDriver signed in with.
        assertEquals(AppDriver.PHONE, Tabs.await(mine, R.id.tv_phone, AppDriver.PHONE));
        assertEquals("用户0000", Tabs.text(mine, R.id.tv_nickname));
        assertEquals("当前版本V28.1.2", Tabs.await(mine, R.id.tv_version, "当前版本V28.1.2"));

        // The update check finds nothing newer, so the expected toast is the "already latest"
        // message.
        AppDriver.click(main, R.id.lt_update);
        assertTrue(AppDriver.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // These taps check only that each entry opens its screen of the given class.
        AppDriver.tap(main, R.id.lt_help, AboutCompanyActivity.class);
        AppDriver.tap(main, R.id.rt_mine, PersonActivity.class);
    }

    /** The data tab shows the region's energy against yesterday, its alarm counts and each project's alarms. */
    @Test
    public void dataTabShowsTheRegionsEnergyAndAlarms() {
        Store store = TestServer.start().store();
        JsonObject area = store.find("areas", "name", RegionRoutes.FIRST_AREA);
        JsonObject home = store.findAll("homes", "areaId", area.get("id").getAsString()).get(0);
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        // Today's log holds 1234 and yesterday's 1000; the energy tab shows these divided by 100,
        // as 12.34 and 10.0.
        power(store, home, today, 1234);
        power(store, home, today.minusDays(1), 1000);

        MainActivity main = AppDriver.signIn();
        AppDriver.click(main, R.id.rb_main_fenlei);
        View data = Tabs.fragment(main, DataFragment.class).getView();
        assertEquals(RegionRoutes.FIRST_AREA, Tabs.await(data, R.id.tv_quyu_text, RegionRoutes.FIRST_AREA));
        View energy = Tabs.fragment(main, EnergyDataFragment.class).getView();
        assertEquals("12.34", Tabs.await(energy, R.id.total_day, "12.34"));
        assertEquals("10.0", Tabs.text(energy, R.id.total_yes));
        // The trend is (1234 - 1000) / 1000 = 23.4%, shown as the whole percent 23%.
        assertEquals("23%", Tabs.text(energy, R.id.qushi_text));
        // The day's total under the chart shows once the totals above have come: the day tab asks again.
        energy.findViewById(R.id.tv_day).performClick();
        // Clicking the day tab makes the chart's total ask again; it is awaited only after the
        // totals above have arrived.
        assertEquals("今日耗电总计：12.34kW·h", Tabs.await(energy, R.id.today_all_power, "今日耗电总计：12.34kW·h"));
        // The project ranking sums the month's use of each project.
        RecyclerView ranking = Tabs.fragment(main, StaticsTotalData2Fragment.class).getView().findViewById(R.id.recycler);
        // The row starts with the rank 1. On any day but the first, yesterday is in the same
        // month, so the month sums to 1234 + 1000 = 2234, shown as 22.34. On the first, only
        // today's 12.34 counts.
        String used = "1|" + home.get("homename").getAsString() + "|" + (today.getDayOfMonth() > 1 ? "22.34|" : "12.34|");
        assertTrue(AppDriver.until(() -> ranking.getChildCount() == 1 && Tabs.row(ranking, 0).equals(used), 5000));

        // The second tab item switches the data tab from energy to alarms.
        AppDriver.click(main, R.id.tab_item_text2);
        View alarms = Tabs.fragment(main, AlaimDataFragment.class).getView();
        List<JsonObject> warns = store.findAll("warns", "homeId", home.get("id").getAsString());
        // The alarm total counts every warn of the home, of any kind and time, unlike the monthly
        // count below.
        assertEquals(String.valueOf(warns.size()), Tabs.await(alarms, R.id.tv_warm_total, String.valueOf(warns.size())));
        // The month's chart has a bar for each day of the month.
        alarms.findViewById(R.id.tv_month).performClick();
        lecho.lib.hellocharts.view.ColumnChartView chart = alarms.findViewById(R.id.chart);
        // After the month tab is clicked, the chart must hold one column per day, e.g. 30 columns
        // in a 30-day month.
        assertTrue(AppDriver.until(() -> chart.getColumnChartData().getColumns().size() == today.lengthOfMonth(), 5000));
        String month = today.toString().substring(0, 7);
        long thisMonth = warns.stream().filter(w -> w.get("kind").getAsString().equals("alarm")
                && w.get("time").getAsString().startsWith(month)).count();
        View total = Tabs.fragment(main, AlarmTotalDataFragment.class).getView();
        RecyclerView homes = total.findViewById(R.id.recycler);
        assertTrue(AppDriver.until(() -> homes.getChildCount() > 0, 5000));
        // The ranking row reads rank, home name, area name and this month's alarm count; only its
        // start is checked, because more columns follow.
        String row = "1|" + home.get("homename").getAsString() + "|" + RegionRoutes.FIRST_AREA + "|" + thisMonth + "|";
        // The row text doubles as the failure message, so a mismatch shows what was listed.
        assertTrue(Tabs.row(homes, 0), Tabs.row(homes, 0).startsWith(row));

        // The month picker (the AndroidPicker stand-in) asks again for the month picked.
        total.findViewById(R.id.select_date_text).performClick();
        // The month picker is the latest dialog; the button pressed is the second child of the
        // first group inside its content view.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) ((ViewGroup) buttons.getChildAt(0)).getChildAt(1)).performClick();
        AppDriver.idle();
        // With no other month chosen, the picker's label is the current year-month prefix, and the
        // ranking is expected to come back with the same first row.
        assertEquals(month, Tabs.text(total, R.id.select_date_text).trim());
        assertTrue(AppDriver.until(() -> Tabs.row(homes, 0).startsWith(row), 5000));
    }

    /**
     * Inserts one powerlogs row for the home at midnight of the day, built as the ISO date plus "
     * 00:00:00". The device and names are fixed; power is in the raw units the energy tab divides
     * by 100.
     */
    private static void power(Store store, JsonObject home, LocalDate day, int power) {
        JsonObject log = new JsonObject();
        log.add("homeId", home.get("id"));
        log.addProperty("devno", "DXY-0001");
        log.addProperty("devName", "总闸");
        log.addProperty("roomName", "客厅");
        log.addProperty("circuitName", "照明");
        log.addProperty("category", "照明");
        log.addProperty("time", day + " 00:00:00");
        log.addProperty("power", power);
        store.insert("powerlogs", log);
    }

    /**
     * A second account, registered through 注册, is in no home: the region's alarms and their
     * ranking, the work order tab and the scene notices hold nothing of 我的家.
     */
    @Test
    public void anAccountInNoHomeSeesNothingOfTheRegionsHomes() throws Exception {
        Store store = TestServer.start().store();
        AppDriver.signIn();
        // Signed in as the first account, a ticket order is created for home 1 through a
        // synchronous Retrofit call, so a work order exists that the new account must not see.
        assertTrue(RetrofitManager.getInstance().CreateTicketOrder(PostBody.toBody("{\"homeId\":1}")).execute().isSuccessful());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = AppDriver.tap(login, R.id.tv_register, RegisterActivity.class);
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) register.findViewById(R.id.et_phone)).setText("13911112222");
        AppDriver.click(register, R.id.cdb_getcode);
        // The test waits until the server has stored a verification code for the phone, then
        // enters the fixed AccountRoutes.SMS_CODE.
        assertTrue(AppDriver.until(() -> store.find("verifycodes", "phone", "13911112222") != null, 5000));
        ((EditText) register.findViewById(R.id.et_phonecode)).setText(AccountRoutes.SMS_CODE);
        RegisterSetPasswordActivity set = AppDriver.tap(register, R.id.bt_login, RegisterSetPasswordActivity.class);
        ((EditText) set.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) set.findViewById(R.id.et_password2)).setText("abc123");
        // Setting a matching password returns to login, where the new account then signs in.
        AppDriver.tap(set, R.id.bt_login, LoginActivity.class);
        MainActivity main = AppDriver.signIn("13911112222", "abc123");

        MessaAlarmActivity messages = AppDriver.tap(main, R.id.iv_message, MessaAlarmActivity.class);
        ((ViewPager) messages.findViewById(R.id.vp_viewpager)).setCurrentItem(1);
        AppDriver.idle();
        RecyclerView scenes = AppDriver.tap(messages, R.id.scene, SceneActivity.class).findViewById(R.id.lv_recyclerview);
        // assertFalse on until waits the full three seconds and passes only if no scene notice
        // appeared in that time; the later empty-list checks work the same way.
        assertFalse(AppDriver.until(() -> scenes.getAdapter().getItemCount() > 0, 3000));
        AppDriver.click(main, R.id.rb_main_fenlei);
        AppDriver.click(main, R.id.tab_item_text2);
        // The new account's alarm total must settle on "0".
        assertEquals("0", Tabs.await(Tabs.fragment(main, AlaimDataFragment.class).getView(), R.id.tv_warm_total, "0"));
        RecyclerView homes = Tabs.fragment(main, AlarmTotalDataFragment.class).getView().findViewById(R.id.recycler);
        assertFalse(AppDriver.until(() -> homes.getChildCount() > 0, 3000));
        AppDriver.click(main, R.id.rb_main_workorder);
        RecyclerView orders = Tabs.fragment(main, AllWorkOrderFragment.class).getView().findViewById(R.id.recyclerview);
        assertFalse(AppDriver.until(() -> orders.getAdapter().getItemCount() > 0, 3000));
    }

    /** The work order tab lists all orders of the first region for a picked date range; a project shows its smart tabs. */
    @Test
    public void workOrderTabTakesADateRangeAndAProjectShowsItsSmartTabs() {
        MainActivity main = AppDriver.signIn();
        AppDriver.click(main, R.id.rb_main_workorder);
        WorkOrderFragment orders = Tabs.fragment(main, WorkOrderFragment.class);
        View view = orders.getView();
        assertEquals(RegionRoutes.FIRST_AREA, Tabs.await(view, R.id.select_area_tv, RegionRoutes.FIRST_AREA));
        assertTrue(Tabs.fragment(main, AllWorkOrderFragment.class).isVisible());
        // Only the all-orders fragment has been created, so the my-orders field is still null.
        assertNull(orders.myWorkOrderFragment);

        view.findViewById(R.id.select_data_tv).performClick();
        // DatePicker.updateDate takes a zero-based month, so month 0 is January; the label shows
        // both dates as year-month-day joined by " 至 ".
        View pop = orders.selectDataPopUpWindow.getContentView();
        ((DatePicker) pop.findViewById(R.id.dp_start)).updateDate(2024, 0, 1);
        ((DatePicker) pop.findViewById(R.id.dp_end)).updateDate(2024, 0, 31);
        pop.findViewById(R.id.tv_sure).performClick();
        AppDriver.idle();
        assertEquals("2024-01-01 至 2024-01-31", Tabs.text(view, R.id.select_data_tv));
        // Confirming also dismisses the date popup.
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
        // The scene screen's SmartFragment carries a two-tab layout whose first title is expected
        // to be 场景.
        CommonTabLayout tabs = Tabs.fragment(scenes, SmartFragment.class).getView().findViewById(R.id.smart_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("场景", tabs.getTitleView(0).getText().toString());
    }
}
