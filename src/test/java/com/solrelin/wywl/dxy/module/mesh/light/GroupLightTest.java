package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.BleGroupLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshCWLightFragment;
import com.solrelin.wywl.dxy.testsupport.TestServer;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A light group's control screen picks the panel its members share (white lights with colour
 * temperature: the CW panel) and its lightness bar changes the group's lightness.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLightTest {

    @Test
    public void aGroupOfWhiteLightsGetsTheCwPanelAndItsLightnessBarWorks() {
        StandInServer server = TestServer.start();
        SPutils.put("token", server.store().issueToken(server.store().find("users", "phone", "13800000000")));
        int homeId = server.store().rows("homes").get(0).get("id").getAsInt();
        JsonArray lights = new JsonArray();
        for (String devNo : new String[]{"A4C138000201", "A4C138000202"}) {
            JsonObject light = new JsonObject();
            light.addProperty("homeId", homeId);
            light.addProperty("category", "DP2B");
            light.addProperty("devName", "灯" + devNo.substring(10));
            light.addProperty("devNo", devNo);
            server.store().insert("devices", light);
            lights.add(devNo);
        }
        JsonObject group = new JsonObject();
        group.addProperty("homeId", homeId);
        group.addProperty("category", "LGDP5B");
        group.addProperty("devName", "客厅灯组");
        group.addProperty("devNo", "LG49424");
        group.addProperty("devParams", "{\"address\":\"49424\"}");
        group.add("abilities", new JsonArray());
        server.store().insert("devices", group);
        JsonObject row = new JsonObject();
        row.addProperty("address", "49424");
        row.addProperty("devNo", "LG49424");
        row.add("lightDevNoList", lights);
        server.store().insert("lightgroups", row);
        DeviceDateBean groupDevice = JsonUtils.parseJsonToBean(group.toString(), DeviceDateBean.class);
        // what the device list holds once it has read the home's devices
        MyHomeDevices devices = new MyHomeDevices();
        devices.setData(new ArrayList<>(Collections.singletonList(groupDevice)));
        ConstantData.myHomeDevices = devices;
        MeshWebData.getInstance().setWebWithMeshData(devices.getData());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleGroupLightActivity.class).putExtra("data", group.toString());
        BleGroupLightActivity screen = Robolectric.buildActivity(BleGroupLightActivity.class, intent).setup().get();
        assertTrue("no control panel", until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flContainer) != null));
        Fragment panel = screen.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertEquals(MeshCWLightFragment.class, panel.getClass());

        SeekBar lightness = panel.getView().findViewById(R.id.lightCLightness);
        lightness.setProgress(70);
        shadowOf(lightness).getOnSeekBarChangeListener().onStopTrackingTouch(lightness);
        assertEquals("70%", ((TextView) panel.getView().findViewById(R.id.mLightnessText)).getText().toString());
        MeshWebData.getInstance().setWebWithMeshData(Collections.emptyList());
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
