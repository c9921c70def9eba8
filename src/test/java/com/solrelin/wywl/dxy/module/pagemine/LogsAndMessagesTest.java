package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.solrelin.wywl.dxy.testsupport.TestServer;

import standin.server.AccountRoutes;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/** The sign-in log lists the account's sign-ins; the push switches are kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class LogsAndMessagesTest {

    @Test
    public void signInLogListsSignIns() throws Exception {
        StandInServer server = TestServer.start();
        LoginActivity login = MineTestSupport.typeAndLogin(AccountRoutes.PHONE, AccountRoutes.PASSWORD, true);
        MineTestSupport.await(login::isFinishing);
        int logins = server.store().findAll("loginlogs", "userId", 1).size();
        Intent intent = new Intent().putExtra("title", "登录日志");
        LoginLogActivity log = Robolectric.buildActivity(LoginLogActivity.class, intent).setup().get();
        RecyclerView list = log.findViewById(R.id.lv_listview);
        MineTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(logins, list.getAdapter().getItemCount());
    }

    @Test
    public void alarmPushSwitchIsSaved() throws Exception {
        StandInServer server = MineTestSupport.signedIn();
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        MineTestSupport.await(() -> server.store().find("pushsettings", "userId", "1") != null);
        Thread.sleep(200);
        MineTestSupport.await(() -> true);
        settings.findViewById(R.id.im_earlywarning).performClick();
        MineTestSupport.await(() -> server.store().find("pushsettings", "userId", "1")
                .get("pushDeviceAlarmToApp").getAsInt() == 0);
    }
}
