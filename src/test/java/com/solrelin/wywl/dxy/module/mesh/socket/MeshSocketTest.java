package com.solrelin.wywl.dxy.module.mesh.socket;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mesh socket's screen hears the phone's Bluetooth go off and on and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshSocketTest {

    @Test
    public void theSocketScreenTellsWhenBluetoothGoesOffAndOn() {
        JsonObject socket = new JsonObject();
        socket.addProperty("category", "SK10S");
        socket.addProperty("devName", "插座");
        socket.addProperty("devNo", "A4C138000401");
        socket.addProperty("devParams", "{\"meshid\":\"3\"}");
        // the home's device list, as the home tab leaves it
        MeshWebData.getInstance().setWebWithMeshData(new ArrayList<>(Collections.singletonList(
                JsonUtils.parseJsonToBean(socket.toString(), DeviceDateBean.class))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocketActivity.class).putExtra("data", socket.toString());
        SocketActivity screen = Robolectric.buildActivity(SocketActivity.class, intent).setup().get();

        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("蓝牙已关闭", ShadowToast.getTextOfLatestToast());
        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("蓝牙已开启", ShadowToast.getTextOfLatestToast());
        MeshWebData.getInstance().setWebWithMeshData(Collections.emptyList());
    }
}
