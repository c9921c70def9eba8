package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagemine.AboutCompanyActivity;
import com.solrelin.wywl.dxy.module.pagemine.PersonActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** The mine tab shows the stand-in's account and version, and opens what it lists. */
    @Test
    public void mineTabShowsTheAccountAndOpensItsScreens() {
        MainActivity main = Tabs.signIn();
        AppDriver.click(main, R.id.rb_main_mine);
        View mine = Tabs.fragment(main, MineFragment.class).getView();
        assertEquals(AppDriver.PHONE, Tabs.await(mine, R.id.tv_phone, AppDriver.PHONE));
        assertEquals("用户0000", Tabs.text(mine, R.id.tv_nickname));
        assertEquals("当前版本V28.1.2", Tabs.await(mine, R.id.tv_version, "当前版本V28.1.2"));

        AppDriver.click(main, R.id.lt_update);
        assertTrue(AppDriver.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppDriver.tap(main, R.id.lt_help, AboutCompanyActivity.class);
        AppDriver.tap(main, R.id.rt_mine, PersonActivity.class);
    }
}
