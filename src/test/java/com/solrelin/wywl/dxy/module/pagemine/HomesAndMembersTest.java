package com.solrelin.wywl.dxy.module.pagemine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Homes: create one, the name rule, and join one by a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class HomesAndMembersTest {

    @Test
    public void createHomeAsksToSwitchAndKeepsIt() throws Exception {
        StandInServer server = MineTestSupport.signedIn();
        MakeHomeActivity make = Robolectric.buildActivity(MakeHomeActivity.class).setup().get();
        ((EditText) make.findViewById(R.id.et_name)).setText("海边的家");
        make.findViewById(R.id.title_right).performClick();
        MineTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(server.store().find("homes", "homename", "海边的家"));
    }

    @Test
    public void emptyHomeNameIsRefused() throws Exception {
        StandInServer server = MineTestSupport.signedIn();
        int homes = server.store().rows("homes").size();
        MakeHomeActivity make = Robolectric.buildActivity(MakeHomeActivity.class).setup().get();
        make.findViewById(R.id.title_right).performClick();
        assertEquals(make.getString(R.string.please_inputhomename), ShadowToast.getTextOfLatestToast());
        assertEquals(homes, server.store().rows("homes").size());
    }

    @Test
    public void joinHomeByScannedCode() throws Exception {
        StandInServer server = MineTestSupport.signedIn();
        // Another account's home hands out the code, as its JoinCodeActivity would show it.
        JsonObject owner = new JsonObject();
        owner.addProperty("phone", "13700000009");
        owner.addProperty("password", "123456");
        owner.addProperty("nickname", "邻居");
        owner.addProperty("imgurl", "");
        owner.addProperty("roletype", "");
        server.store().insert("users", owner);
        JsonObject home = new JsonObject();
        home.addProperty("homename", "邻居的家");
        home.add("ownerId", owner.get("id"));
        home.add("members", new com.google.gson.JsonArray());
        server.store().insert("homes", home);
        JsonObject code = new JsonObject();
        code.addProperty("joinCode", "c0de");
        code.add("homeId", home.get("id"));
        code.addProperty("role", "member");
        code.addProperty("effectiveTime", "");
        server.store().insert("joincodes", code);

        Intent scanned = new Intent().putExtra("data", "{\"joinCode\":\"c0de\",\"homename\":\"邻居的家\"}");
        JoinHomeActivity join = Robolectric.buildActivity(JoinHomeActivity.class, scanned).setup().get();
        join.findViewById(R.id.bt_join).performClick();
        MineTestSupport.await(join::isFinishing);
        assertTrue(home.getAsJsonArray("members").toString().contains("13800000000"));
        join = Robolectric.buildActivity(JoinHomeActivity.class, scanned).setup().get();
        join.findViewById(R.id.bt_join).performClick();
        MineTestSupport.await(() -> "你已是该家庭成员".equals(ShadowToast.getTextOfLatestToast()));
    }
}
