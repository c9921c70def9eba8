package com.solrelin.wywl.dxy.module.mesh.light;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.LinkPanelActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.SingleLightActivity;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dual control of a light: its link-panel screen finds the panel key the light is linked to on the
 * server and opens that link to cancel it; with no link it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DualControlTest {

    @Test
    public void aLinkedLightOpensItsPanelLinkAndAnUnlinkedOneSaysItHasNone() {
        StandInServer server = TestServer.start();
        SPutils.put("token", server.store().issueToken(server.store().find("users", "phone", "13800000000")));
        int homeId = server.store().rows("homes").get(0).get("id").getAsInt();
        SPutils.putInt("homeid2", homeId);
        JsonObject panel = device(server, homeId, "LN2B", "面板", "A4C138000101");
        device(server, homeId, "DP1B", "灯", "A4C138000102");
        JsonObject link = new JsonObject();
        link.addProperty("homeId", homeId);
        link.addProperty("address", "49408");
        link.addProperty("type", 2);
        JsonArray items = new JsonArray();
        items.add(item("A4C138000101", 2));
        items.add(item("A4C138000102", null));
        link.add("items", items);
        server.store().insert("switchgroups", link);

        LinkPanelActivity linked = open(server.store().find("devices", "devNo", "A4C138000102"));
        linked.findViewById(R.id.bt_cancel_link).performClick();
        assertTrue("the link was not opened", until(() -> shadowOf(linked).peekNextStartedActivityForResult() != null));
        Intent toLink = shadowOf(linked).getNextStartedActivityForResult().intent;
        assertEquals(SingleLightActivity.class.getName(), toLink.getComponent().getClassName());
        SingleLightActivity single = Robolectric.buildActivity(SingleLightActivity.class, toLink).setup().get();
        assertEquals(panel.get("devName").getAsString(), text(single, R.id.tv_device_name));

        LinkPanelActivity unlinked = open(device(server, homeId, "DP1B", "台灯", "A4C138000103"));
        unlinked.findViewById(R.id.bt_cancel_link).performClick();
        assertTrue("no message", until(() -> unlinked.getString(R.string.string_no_link_panel).equals(ShadowToast.getTextOfLatestToast())));
    }

    private static LinkPanelActivity open(JsonObject light) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkPanelActivity.class).putExtra("data", light.toString());
        return Robolectric.buildActivity(LinkPanelActivity.class, intent).setup().get();
    }

    private static JsonObject device(StandInServer server, int homeId, String category, String name, String devNo) {
        JsonObject row = new JsonObject();
        row.addProperty("homeId", homeId);
        row.addProperty("category", category);
        row.addProperty("devName", name);
        row.addProperty("devNo", devNo);
        row.addProperty("roomId", 0);
        return server.store().insert("devices", row);
    }

    private static JsonObject item(String devNo, Integer keyIndex) {
        JsonObject item = new JsonObject();
        item.addProperty("devNo", devNo);
        item.addProperty("keyIndex", keyIndex);
        return item;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper while the stand-in server answers on its own thread. */
    private static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
