package com.solrelin.wywl.dxy.module.mesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.prosetting.SetGateWayActivity;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mesh light's settings as the user changes them: unlinking its gateway, renaming it, and
 * saving, each kept by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshSettingsTest {

    @Test
    public void aLightIsUnlinkedFromItsGatewayRenamedAndSaved() {
        StandInServer server = TestServer.start();
        JsonObject user = server.store().find("users", "phone", "13800000000");
        SPutils.put("token", server.store().issueToken(user));
        int homeId = server.store().rows("homes").get(0).get("id").getAsInt();
        ConstantData.HOOMID = homeId;
        JsonObject row = new JsonObject();
        row.addProperty("homeId", homeId);
        row.addProperty("category", "DP1B");
        row.addProperty("devName", "灯");
        row.addProperty("devNo", "A4C138000009");
        row.addProperty("gatewayNo", "GW0001");
        row.addProperty("gatewayCategory", "GMLT");
        row.addProperty("roomId", 0);
        row.addProperty("canWrite", "yes");
        server.store().insert("devices", row);
        // what the device list screen holds once it has read the home's devices
        DeviceDateBean light = JsonUtils.parseJsonToBean(row.toString(), DeviceDateBean.class);
        MyHomeDevices devices = new MyHomeDevices();
        devices.setData(new ArrayList<>(Collections.singletonList(light)));
        ConstantData.myHomeDevices = devices;
        MeshWebData.getInstance().setWebWithMeshData(devices.getData());

        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class,
                CommonSettingActivity.createStartIntent(RuntimeEnvironment.getApplication(), row.toString())).setup().get();
        assertEquals("灯", text(settings, R.id.meshSettingNameContent));

        // unlink the gateway on its own screen
        settings.findViewById(R.id.tv_mesh_link).performClick();
        ShadowActivity.IntentForResult toGateway = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SetGateWayActivity.class.getName(), toGateway.intent.getComponent().getClassName());
        SetGateWayActivity gateway = Robolectric.buildActivity(SetGateWayActivity.class, toGateway.intent).setup().get();
        assertEquals("GW0001", text(gateway, R.id.tv_gateway_devno));
        gateway.findViewById(R.id.tv_unlink).performClick();
        assertTrue("the gateway screen did not close", until(gateway::isFinishing));
        assertEquals("notbind", server.store().find("devices", "devNo", "A4C138000009").get("gatewayNo").getAsString());
        shadowOf(settings).receiveResult(toGateway.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(settings.getString(R.string.string_unlink_gateway), text(settings, R.id.tv_gateway_name));

        // rename through the name editor, then save
        settings.findViewById(R.id.meshSettingNameTitle).performClick();
        Intent toName = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertNotNull(toName);
        shadowOf(settings).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("name", "客厅灯"));
        idle();
        assertEquals("客厅灯", text(settings, R.id.meshSettingNameContent));
        settings.findViewById(R.id.title_right).performClick();
        assertTrue("saving did not close the screen", until(settings::isFinishing));
        assertEquals("客厅灯", server.store().find("devices", "devNo", "A4C138000009").get("devName").getAsString());
        MeshWebData.getInstance().setWebWithMeshData(Collections.emptyList());
    }

    @Test
    public void unlinkingADeviceTheServerDoesNotKnowShowsItsMessageAndStays() {
        StandInServer server = TestServer.start();
        SPutils.put("token", server.store().issueToken(server.store().find("users", "phone", "13800000000")));
        JsonObject gone = new JsonObject();
        gone.addProperty("devNo", "A4C1380000FF");
        gone.addProperty("gatewayNo", "GW0001");
        gone.addProperty("gatewayName", "网关");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetGateWayActivity.class).putExtra("device", gone.toString());
        SetGateWayActivity gateway = Robolectric.buildActivity(SetGateWayActivity.class, intent).setup().get();
        gateway.findViewById(R.id.tv_unlink).performClick();
        assertTrue("no message", until(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!gateway.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper while the stand-in server answers on its own thread. */
    private static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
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
